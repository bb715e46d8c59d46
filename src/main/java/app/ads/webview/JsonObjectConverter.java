package app.ads.webview;

import java.io.StringReader;

import org.json.JSONObject;

import app.support.Helpers;

public final class JsonObjectConverter implements AsyncTransform {
    public final AdResponseLoader handler;

    public JsonObjectConverter(AdResponseLoader handler) {
        this.handler = handler;
    }

    @Override
    public final PendingResult apply(Object responseBody) throws AdLoadException {
        AdResponseLoader handler = this.handler;
        JSONObject json = (JSONObject) responseBody;

        AdRequestTarget stringConverterFactory = handler.requestTarget;

        AdRequestContext converter = new AdRequestContext(stringConverterFactory);
        ParsedResponse reader = ParsedResponse.parse(new StringReader(json.toString()));

        return Helpers.immediateFuture(new ServerResponse(converter, reader));
    }
}
