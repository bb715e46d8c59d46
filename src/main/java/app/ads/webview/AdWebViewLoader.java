package app.ads.webview;

import app.support.Helpers;

import com.google.android.gms.internal.ads.zzvj;

public final class AdWebViewLoader implements AsyncTransform {
    public final WebViewAdLoader loader;
    public final ServerResponse requestData;
    public final AdConfig adRequest;

    public AdWebViewLoader(WebViewAdLoader loader, ServerResponse requestData, AdConfig adRequest) {
        this.loader = loader;
        this.requestData = requestData;
        this.adRequest = adRequest;
    }

    @Override
    public final PendingResult apply(Object responseBody) {
        WebViewAdLoader loader = this.loader;
        ServerResponse requestData = this.requestData;
        AdConfig adRequest = this.adRequest;

        zzvj adSize = Helpers.toAdSize(loader.context, adRequest.adSizes);

        AdWebView webView = loader.webViewFactory.create(adSize, false);
        AdComponentBuilder bridge = loader.componentBuilder;

        AdResponseInfo configs = new AdResponseInfo(requestData, adRequest, null);

        WebViewAdInfo controllerParams = new WebViewAdInfo(
                webView.getView(), webView, Helpers.toWebViewSize(
                adSize), adRequest.viewType, adRequest.viewOrientation, adRequest.viewTag
        );

        AdComponentFactory bridgeImpl = (AdComponentFactory) bridge;
        AdComponent controller = new AdComponent(bridgeImpl, configs, controllerParams, null);

        controller.webViewRenderer.get().attach(webView, false);
        controller.getEventSource().subscribe(new WebViewEventHandler(webView), AdExecutors.DEFAULT);

        WebViewRenderer adsTask = controller.webViewRenderer.get();

        AdContent size = adRequest.content;
        return FutureChains.transform(
                WebViewRenderer.render(
                        webView, size.html, size.baseUrl), new ComponentResultFunction(controller), AdExecutors.DEFAULT);
    }
}
