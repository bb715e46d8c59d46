package app.ads.webview;

import com.google.android.gms.internal.ads.zzbbg;

public interface AdConfigProvider {

    zzbbg getConfig();
}
