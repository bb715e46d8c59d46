package app.ads.webview;

import java.security.GeneralSecurityException;

public final class AesGcmKeyManager extends KeyFormatFactory {
    public AesGcmKeyManager(AesGcmKeyType keyType, Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final void validateKey(ProtoMessage keyMessage) throws GeneralSecurityException {
        AesGcmKeyFormat keyFormat = (AesGcmKeyFormat) keyMessage;
        // Check the key size.
        int keySize = keyFormat.zzhtj;
        KeyValidators.validateAesKeySize(keySize);

        int ivSize = keyFormat.getParams().zzhtw;
        if (ivSize != 12 && ivSize != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    @Override
    public final Object createKey(ProtoMessage keyMessage) {
        AesGcmKeyFormat format = (AesGcmKeyFormat) keyMessage;
        ProtoMessageBase.Builder keyBuilder = (AesGcmKey.Builder) AesGcmKey.zzhtz.createBuilder();
        byte[] keyBytes = SecureRandoms.randomBytes(format.zzhtj);
        ProtoBytes keyValue = ProtoBytes.copyFrom(keyBytes, 0, keyBytes.length);
        // The builder copies its message before each change once it has been built.
        if (keyBuilder.isBuilt) {
            keyBuilder.copyOnWrite();
            keyBuilder.isBuilt = false;
        }
        ((AesGcmKey) keyBuilder.instance).zzhtg = keyValue;
        AesGcmParams params = format.getParams();
        if (keyBuilder.isBuilt) {
            keyBuilder.copyOnWrite();
            keyBuilder.isBuilt = false;
        }
        AesGcmKey.setParams((AesGcmKey) keyBuilder.instance, params);
        if (keyBuilder.isBuilt) {
            keyBuilder.copyOnWrite();
            keyBuilder.isBuilt = false;
        }
        ((AesGcmKey) keyBuilder.instance).zzhtf = 0;
        return (AesGcmKey) (ProtoMessageBase) keyBuilder.build();
    }

    @Override
    public final ProtoMessage parseKey(ProtoBytes byteString) {
        ExtensionRegistry registry = ExtensionRegistry.getEmpty();
        return (AesGcmKeyFormat) ProtoMessageBase.parseFrom(AesGcmKeyFormat.zzhua, byteString, registry);
    }
}
