/*
 * Immutable record of one notification action: an action string, a content description and an icon
 * resource id, each set once in the constructor.
 */
package service;

/**
 * Cast notification action record (action, content description from field 4, icon resource from
 * field 3), read by ParcelCreator kind 28.
 */
public final class EndpointRecord {
    public final String action;
    public final String contentDescription;
    public final int iconResId;

    /**
     * The parameter order does not follow the field numbers in the class note: the description
     * (field 4) comes before the icon (field 3).
     */
    public EndpointRecord(String action, String contentDescription, int iconResId) {
        this.action = action;
        this.contentDescription = contentDescription;
        this.iconResId = iconResId;
    }
}
