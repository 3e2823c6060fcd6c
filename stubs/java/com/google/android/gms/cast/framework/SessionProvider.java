// Stands in for the Cast framework's SessionProvider.
package com.google.android.gms.cast.framework;

/** Makes sessions of a kind other than cast. */
public abstract class SessionProvider {
}
