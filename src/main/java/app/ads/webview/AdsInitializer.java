package app.ads.webview;

import android.content.Context;
import android.text.TextUtils;

import app.support.Helpers;

import com.google.android.gms.internal.ads.zzaif;
import com.google.android.gms.internal.ads.zzbbg;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdsInitializer {

    public final Context context;
    public final WeakReference<Context> contextRef;
    public final zzbbg configMetadata;
    public final ScheduledExecutorService scheduler;
    public final long startTimeNanos;
    public final ResultFuture<Boolean> initFuture;
    public final Executor executor;
    public final InitializationTracker initHelper;
    public final InitializationSettings settings;
    public final Executor listenerExecutor;
    public Map<String, zzaif> adapterStatuses;
    public boolean enabledFlag;
    public boolean started;
    public boolean enabled;

    public AdsInitializer(
            Executor listenerExecutor,
            Context context,
            WeakReference<Context> contextRef,
            Executor executor,
            InitializationSettings settings,
            ScheduledExecutorService scheduler,
            InitializationTracker initHelper,
            zzbbg configMetadata) {
        this.started = false;
        this.enabledFlag = false;
        this.initFuture = new ResultFuture<>();
        this.adapterStatuses = new ConcurrentHashMap<>();
        this.enabled = true;
        this.settings = settings;
        this.context = context;
        this.contextRef = contextRef;
        this.executor = executor;
        this.scheduler = scheduler;
        this.listenerExecutor = listenerExecutor;
        this.initHelper = initHelper;
        this.configMetadata = configMetadata;
        startTimeNanos = app.ads.common.AdsRuntime.instance.clock.now();
        adapterStatuses.put(
                "com.google.android.gms.ads.MobileAds",
                new zzaif("com.google.android.gms.ads.MobileAds", false, 0, ""));
    }

    public final PendingResult<String> getUserAgentFuture() {
        synchronized (this) {
            SettingsStoreImpl adVersion =
                    (SettingsStoreImpl) app.ads.common.AdsRuntime.instance.sharedState.getSettingsStore();
            String userAgent = adVersion.getAppSettings().data;
            if (!TextUtils.isEmpty(userAgent)) {
                return Helpers.immediateFuture(userAgent);
            }

            // No stored value yet: complete the future once the settings store reports one.
            ResultFuture<String> settingsFuture = new ResultFuture<>();
            adVersion = (SettingsStoreImpl) app.ads.common.AdsRuntime.instance.sharedState.getSettingsStore();
            adVersion.listeners.add(new AppSettingsListener(this, settingsFuture));
            return settingsFuture;
        }
    }

    public static void putStatusFor(
            AdsInitializer initializer, String adapterClass, boolean isInitialized, String message, int latency) {
        initializer.adapterStatuses.put(
                adapterClass, new zzaif(adapterClass, isInitialized, latency, message));
    }

    public final void startInitialization() {
        if (ClientSingleton.instance.flagStore.get(Flags.INITIALIZATION_ENABLED)
                && !InitializationSwitches.DISABLED.get()) {
            if (configMetadata.d >= ClientSingleton.instance.flagStore.get(Flags.INITIALIZATION_MIN_VERSION)
                    && enabled) {
                if (started) {
                    return;
                }
                synchronized (this) {
                    if (started) {
                        return;
                    }
                    initHelper.start();

                    initFuture.future.addListener(
                            new InitCompletionListener(this),
                            executor);
                    started = true;
                    PendingResult<String> userAgent = getUserAgentFuture();
                    scheduler.schedule(
                            new InitTimeoutTask(this),
                            ClientSingleton.instance.flagStore.get(Flags.INITIALIZATION_TIMEOUT_SECONDS),
                            TimeUnit.SECONDS);

                    userAgent.addListener(
                            new CallbackListener<>(userAgent, new AppSettingsCallback(this)),
                            executor);
                    return;
                }
            }
        }
        if (!started) {
            adapterStatuses.put(
                    "com.google.android.gms.ads.MobileAds",
                    new zzaif("com.google.android.gms.ads.MobileAds", true, 0, ""));
            initFuture.set(false);
            started = true;
        }
    }

    public final void putStatus(
            String adapterClass, boolean isInitialized, String message, int latency) {
        adapterStatuses.put(adapterClass, new zzaif(adapterClass, isInitialized, latency, message));
    }

    public final List<zzaif> getAdapterStatuses() {
        List<zzaif> response = new ArrayList<>();
        for (String adapterClass : adapterStatuses.keySet()) {
            zzaif curInfo = adapterStatuses.get(adapterClass);
            response.add(new zzaif(adapterClass, curInfo.c, curInfo.d, curInfo.e));
        }
        return response;
    }
}
