// Stands in for the Cast framework's OptionsProvider; the app's CastOptions record is app.cast.ConfigRecord.
package com.google.android.gms.cast.framework;

import android.content.Context;

import app.cast.ConfigRecord;

import java.util.List;

/** Gives the framework the app's cast options; named in the manifest meta-data. */
public interface OptionsProvider {
    /**
     * Returns ConfigRecord here; the framework's interface returns CastOptions.
     */
    ConfigRecord getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
