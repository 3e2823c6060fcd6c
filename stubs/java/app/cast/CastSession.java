// Stands in for the Cast framework's Session, the base of every session kind.
package app.cast;

/** A session with a receiver device. */
public abstract class CastSession {
}
