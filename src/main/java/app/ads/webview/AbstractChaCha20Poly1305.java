package app.ads.webview;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import app.support.Helpers;

public abstract class AbstractChaCha20Poly1305 implements AeadPrimitive {

    public final ChaChaCipher keyCipher;
    public final ChaChaCipher payloadCipher;

    public abstract ChaChaCipher createCipher(byte[] key, int counter) throws InvalidKeyException;

    public AbstractChaCha20Poly1305(byte[] key) throws InvalidKeyException {
        this.payloadCipher = createCipher(key, 1);
        this.keyCipher = createCipher(key, 0);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        if (plaintext.length > Integer.MAX_VALUE - payloadCipher.nonceSizeInBytes() - 16) {
            throw new GeneralSecurityException("plaintext too long");
        }
        ByteBuffer output = ByteBuffer.allocate(payloadCipher.nonceSizeInBytes() + plaintext.length + 16);
        encrypt(output, plaintext, aad);
        return output.array();
    }

    private void encrypt(ByteBuffer output, byte[] plaintext, byte[] aad)
            throws GeneralSecurityException {
        if (output.remaining() < payloadCipher.nonceSizeInBytes() + plaintext.length + 16) {
            throw new IllegalArgumentException("Given ByteBuffer output is too small");
        }
        int outputPosition = output.position();
        payloadCipher.encryptInto(output, plaintext);
        ((Buffer) output).position(outputPosition);

        byte[] publicNonce = new byte[payloadCipher.nonceSizeInBytes()];
        output.get(publicNonce);
        ((Buffer) output).limit(output.limit() - 16);
        byte[] tag = computeTag(publicNonce, aad, output);
        ((Buffer) output).limit(output.limit() + 16);
        output.put(tag);
    }

    private byte[] computeTag(byte[] publicNonce, byte[] aad, ByteBuffer ciphertext)
            throws GeneralSecurityException {
        if (aad == null) {
            aad = new byte[0];
        }
        ByteBuffer serializedKeyBlock = keyCipher.keyStreamBlock(publicNonce, 0);
        byte[] polyKey = new byte[32];
        serializedKeyBlock.get(polyKey);
        int aadPaddedLength;
        if (aad.length % 16 == 0) {
            aadPaddedLength = aad.length;
        } else {
            aadPaddedLength = aad.length + 16 - aad.length % 16;
        }
        int ciphertextLength = ciphertext.remaining();
        int ciphertextRemainder = ciphertextLength % 16;
        int paddedLength = (ciphertextRemainder == 0
                ? ciphertextLength
                : ciphertextLength + 16 - ciphertextRemainder) + aadPaddedLength;
        ByteBuffer dataStructureBuffer =
                ByteBuffer.allocate(paddedLength + 16).order(ByteOrder.LITTLE_ENDIAN);

        // put the aad and pad to multiple of 16
        dataStructureBuffer.put(aad);
        ((Buffer) dataStructureBuffer).position(aadPaddedLength);

        // put the ciphertext and pad to multiple of 16
        dataStructureBuffer.put(ciphertext);
        ((Buffer) dataStructureBuffer).position(paddedLength);

        // put the sizes
        dataStructureBuffer.putLong(aad.length);
        dataStructureBuffer.putLong(ciphertextLength);

        byte[] dataStructureEncoded = dataStructureBuffer.array();

        // Poly1305 over the encoded data, with the key's r part clamped into 26-bit limbs.
        long r0 = Helpers.load26(polyKey, 0, 0) & 0x3ffffffL;
        long r1 = Helpers.load26(polyKey, 3, 2) & 0x3ffff03L;
        long r2 = Helpers.load26(polyKey, 6, 4) & 0x3ffc0ffL;
        long r3 = Helpers.load26(polyKey, 9, 6) & 0x3f03fffL;
        long r4 = Helpers.load26(polyKey, 12, 8) & 0xfffffL;
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        byte[] block = new byte[17];
        long h1 = 0L;
        int offset = 0;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        while (offset < dataStructureEncoded.length) {
            int blockLength = Math.min(16, dataStructureEncoded.length - offset);
            System.arraycopy(dataStructureEncoded, offset, block, 0, blockLength);
            block[blockLength] = 1;
            if (blockLength != 16) {
                blockLength++;
                Arrays.fill(block, blockLength, 17, (byte) 0);
            }
            long m0 = Helpers.load26(block, 0, 0) + h0;
            long m1 = Helpers.load26(block, 3, 2) + h1;
            long m2 = Helpers.load26(block, 6, 4) + h2;
            long m3 = Helpers.load26(block, 9, 6) + h3;
            long m4 = h4 + (Helpers.load26(block, 12, 8) | block[16] << 24);
            long d0 = m4 * s1 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)));
            long d1 = m4 * s2 + (m3 * s3 + (m2 * s4 + (m1 * r0 + m0 * r1))) + (d0 >> 26);
            long d2 = m4 * s3 + (m3 * s4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (d1 >> 26);
            long d3 = m4 * s4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (d2 >> 26);
            long d4 = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (d3 >> 26);
            h4 = d4 & 0x3ffffffL;
            long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            offset += 16;
            h2 = d2 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h0 = carry & 0x3ffffffL;
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
        }
        long c2 = h2 + (h1 >> 26);
        long acc2 = c2 & 0x3ffffffL;
        long c3 = h3 + (c2 >> 26);
        long acc3 = c3 & 0x3ffffffL;
        long c4 = h4 + (c3 >> 26);
        long acc4 = c4 & 0x3ffffffL;
        long c0 = (c4 >> 26) * 5L + h0;
        long acc0 = c0 & 0x3ffffffL;
        long acc1 = (h1 & 0x3ffffffL) + (c0 >> 26);
        long g0 = acc0 + 5L;
        long g1 = (g0 >> 26) + acc1;
        long g2 = acc2 + (g1 >> 26);
        long g3 = acc3 + (g2 >> 26);
        long g4 = acc4 + (g3 >> 26) - 67108864L;
        long keepMask = g4 >> 63;
        long reduceMask = ~keepMask;
        long f1 = acc1 & keepMask | g1 & 0x3ffffffL & reduceMask;
        long f2 = acc2 & keepMask | g2 & 0x3ffffffL & reduceMask;
        long f3 = acc3 & keepMask | g3 & 0x3ffffffL & reduceMask;
        long word0 = Helpers.load32(polyKey, 16)
                + ((acc0 & keepMask | g0 & 0x3ffffffL & reduceMask | f1 << 26) & 0xffffffffL);
        long word1 = Helpers.load32(polyKey, 20) + ((f1 >> 6 | f2 << 20) & 0xffffffffL) + (word0 >> 32);
        long word2 = Helpers.load32(polyKey, 24) + ((f2 >> 12 | f3 << 14) & 0xffffffffL) + (word1 >> 32);
        long word3 = Helpers.load32(polyKey, 28)
                + (((acc4 & keepMask | g4 & reduceMask) << 8 | f3 >> 18) & 0xffffffffL) + (word2 >> 32)
                & 0xffffffffL;
        byte[] tag = new byte[16];
        Helpers.storeUint32(tag, word0 & 0xffffffffL, 0);
        Helpers.storeUint32(tag, word1 & 0xffffffffL, 4);
        Helpers.storeUint32(tag, word2 & 0xffffffffL, 8);
        Helpers.storeUint32(tag, word3, 12);
        return tag;
    }
}
