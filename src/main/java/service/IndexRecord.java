/*
 * Immutable triple of image type, width and height. Each is an int fixed at construction, with no
 * range checks.
 */
package service;

/**
 * Cast image hints record (image type, width, height), read by ParcelCreator kind 27.
 */
public final class IndexRecord {
    public final int type;
    public final int width;
    public final int height;

    public IndexRecord(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
