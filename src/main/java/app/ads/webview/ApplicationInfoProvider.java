package app.ads.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.support.Helpers;

public final class ApplicationInfoProvider implements DependencyFactory {
    public final DependencyProvider<Context> contextProvider;

    public ApplicationInfoProvider(DependencyProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ApplicationInfo provideApplicationInfo(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        Helpers.checkNotNull(applicationInfo, "Cannot return null from a non-@Nullable @Provides method");
        return applicationInfo;
    }

    @Override
    public final Object get() {
        return provideApplicationInfo(contextProvider.get());
    }
}
