/*
 * Builds, once per process, the 24 stickers named smile05_1 to smile05_24, each with the drawable
 * id found under that name. getInstance creates it on its first call and later returns the same
 * object, ignoring any new context.
 */
package com.renrevan.hotstickers.sticker;

import android.content.Context;

import java.util.ArrayList;

public class Smile05Set {

    private static Smile05Set instance = null;

    private Context context;
    public ArrayList stickers;

    public Smile05Set(Context context) {
        this.context = context;
        stickers = new ArrayList();
        for (int i = 0; i < 24; i++) {
            String name = "smile05_" + (i + 1);
            StickerItem item = new StickerItem(StickerUtils.getDrawableId(this.context, name), name);
            stickers.add(item);
        }

    }

    public static Smile05Set getInstance(Context context) {
        if(instance == null) {
            instance = new Smile05Set(context);
        }
        return instance;
    }

}
