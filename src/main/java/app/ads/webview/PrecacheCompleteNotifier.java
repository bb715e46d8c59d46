package app.ads.webview;

import java.util.HashMap;

public final class PrecacheCompleteNotifier implements Runnable {
    public final MediaPrecacher owner;
    public final String sourceUrl;
    public final String cachedUrl;
    public final int totalBytes;

    public PrecacheCompleteNotifier(MediaPrecacher owner, String sourceUrl, String cachedUrl, int totalBytes) {
        this.owner = owner;
        this.sourceUrl = sourceUrl;
        this.cachedUrl = cachedUrl;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        HashMap<String, String> eventInfo = new HashMap<>();
        eventInfo.put("event", "precacheComplete");
        eventInfo.put("src", this.sourceUrl);
        eventInfo.put("cachedSrc", this.cachedUrl);
        eventInfo.put("totalBytes", Integer.toString(this.totalBytes));
        MediaPrecacher.dispatchEvent(this.owner, "onPrecacheEvent", eventInfo);
    }
}
