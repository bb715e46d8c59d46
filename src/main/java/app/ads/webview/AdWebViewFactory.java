package app.ads.webview;

import android.content.Context;

import app.support.Helpers;

import com.google.android.gms.internal.ads.zzbbg;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdWebViewFactory {
    /**
     * Creates the WebView that shows ads: {@link AdWebViewImplV2} when its switch is on,
     * otherwise {@link AdWebViewImpl}.
     *
     * @return the ad WebView
     * @throws WebViewInitException if the WebView cannot be created
     */
    public static AdWebView newAdWebView(
            Context context,
            WebViewSize versionInfo,
            String appUber,
            boolean evenQuery,
            boolean init_android_tv_ownership,
            CallbackHandler callbackHandler,
            MapLoader map_loader,
            zzbbg zzcsc,
            app.ads.common.AdapterStatusTracker adapter_status,
            app.ads.common.SemaphoreHolder semaphore,
            BundleVersion bundle_version,
            WebViewEventListener zzdcd,
            boolean banner) throws WebViewInitException {
        Flags.initialize(context);
        if (WebViewSwitches.USE_V2.get()) {
            try {
                return (AdWebView) Helpers.drainToSupplier(
                        new AdWebViewImplV2(
                                context,
                                versionInfo,
                                appUber,
                                evenQuery,
                                init_android_tv_ownership,
                                callbackHandler,
                                map_loader,
                                zzcsc,
                                null,
                                adapter_status,
                                semaphore,
                                bundle_version,
                                zzdcd,
                                banner));
            } catch (Throwable throwable) {
                SharedState sharedState = app.ads.common.AdsRuntime.instance.sharedState;
                CrashReporter.getInstance(sharedState.context, sharedState.versionInfo)
                        .report(throwable, "AdWebViewFactory.newAdWebView2");
                throw new WebViewInitException("Webview initialization failed.", throwable);
            }
        } else {
            try {
                return (AdWebView) Helpers.drainToSupplier(
                        new AdWebViewImpl(
                                context,
                                versionInfo,
                                appUber,
                                evenQuery,
                                init_android_tv_ownership,
                                callbackHandler,
                                map_loader,
                                zzcsc,
                                adapter_status,
                                semaphore,
                                bundle_version,
                                zzdcd,
                                banner));
            } catch (Throwable throwable) {
                throw new WebViewInitException("Webview initialization failed.", throwable);
            }
        }
    }
}
