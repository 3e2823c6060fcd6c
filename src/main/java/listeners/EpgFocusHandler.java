/*
 * Stores the guide controller and a mode, both fixed at construction; the class declares no
 * methods of its own.
 */
package listeners;

import app.listeners.EpgFocusListener;

import guide.GuideController;

/**
 * The EpgFocusListener of a guide row: holds the guide controller (mode 26).
 */
public final class EpgFocusHandler implements EpgFocusListener {
    public final GuideController controller;
    public final int mode;

    public EpgFocusHandler(GuideController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }
}
