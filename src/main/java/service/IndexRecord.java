package service;

/**
 * Cast image hints record (image type, width, height), read by ParcelCreator kind 27.
 */
public final class IndexRecord {

    public IndexRecord(int type, int width, int height) {
    }
}
