package app.listeners;

/**
 * Set on a guide row (TvGuideView) to reach the guide that holds it; the row scrolls the guide's
 * timeline through it.
 */
public interface EpgFocusListener {
}
