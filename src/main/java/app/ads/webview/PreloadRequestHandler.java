package app.ads.webview;

import com.google.android.gms.internal.ads.zzasp;

public final class PreloadRequestHandler implements PreloadHandler {
    public final PreloadService owner;

    public PreloadRequestHandler(PreloadService owner) {
        this.owner = owner;
    }

    @Override
    public final PendingResult handlePreload(zzasp args) {
        PreloadServer server = owner.server;
        String url = args.l;

        synchronized (server.lock) {
            PreloadException err;
            if (!(server.state == 1 || server.state == 3)) {
                err = new PreloadException(2);
                return new ImmediateFuture.Failed<>(err);
            }

            if (!server.started) {
                server.state = 3;
                server.started = true;
                server.requestUrl = url;
                server.connection.begin();
                server.result.future.addListener(
                        () -> server.onResult(),
                        AdExecutors.DEFAULT);
            }

            return server.result;
        }
    }
}
