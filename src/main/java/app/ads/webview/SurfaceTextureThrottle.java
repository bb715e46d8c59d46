package app.ads.webview;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

@TargetApi(14)
public final class SurfaceTextureThrottle {
    public final long minIntervalNanos;
    public long lastTimestamp;
    public boolean firstFrame;

    public SurfaceTextureThrottle() {
        minIntervalNanos = TimeUnit.MILLISECONDS.toNanos(
                ClientSingleton.instance.flagStore.get(Flags.FRAME_UPDATE_INTERVAL_MS));
        firstFrame = true;
    }

    public final void onFrameAvailable(SurfaceTexture surfaceTexture, FrameCallback callback) {
        if (callback == null) {
            return;
        }

        long timestamp = surfaceTexture.getTimestamp();
        if (firstFrame) {
            firstFrame = false;
        } else if (Math.abs(timestamp - lastTimestamp) < minIntervalNanos) {
            return;
        }

        lastTimestamp = timestamp;
        UiThread.HANDLER.post(new FrameCallbackRunnable(callback));
    }
}
