/*
 * Holds one sticker: its drawable resource id, the name it was looked up by, and an optional
 * caption.
 */
package com.renrevan.hotstickers.sticker;

import java.io.Serializable;

public class StickerItem implements Serializable {
    public int resourceId;
    public String name;
    public String caption;

    public StickerItem(int resourceId, String name, String caption) {
        this.resourceId = resourceId;
        this.name = name;
        this.caption = caption;
    }

    /**
     * Caption is left null here; both the set classes and the database loader use this form.
     */
    public StickerItem(int resourceId, String name) {
        this.resourceId = resourceId;
        this.name = name;
    }
}
