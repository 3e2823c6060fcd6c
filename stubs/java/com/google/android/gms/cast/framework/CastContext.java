// Stands in for the Cast framework's CastContext.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;

import app.cast.ConfigRecord;

/** The app's one cast context, built from the options provider the manifest names. */
public final class CastContext {
    public static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static CastContext instance;

    private final ConfigRecord castOptions;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext(ConfigRecord castOptions) {
        this.castOptions = castOptions;
    }

    /** Throws IllegalStateException when the manifest names no usable options provider. */
    public static synchronized CastContext getSharedInstance(Context context) {
        // Being synchronized, this may be called from any thread, whereas the Cast framework
        // throws IllegalStateException when it is called off the main thread.
        if (instance == null) {
            try {
                String name = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString(OPTIONS_PROVIDER_KEY);
                OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
                instance = new CastContext(provider.getCastOptions(context.getApplicationContext()));
            } catch (Exception e) {
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
        }
        return instance;
    }

    public ConfigRecord getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
