/*
 * Builds, once per process, the 8 stickers named smile07_1 to smile07_8, each with the drawable id
 * found under that name. getInstance creates it on its first call and later returns the same
 * object, ignoring any new context.
 */
package com.renrevan.hotstickers.sticker;

import android.content.Context;

import java.util.ArrayList;

public class Smile07Set {

    private static Smile07Set instance = null;

    private Context context;
    public ArrayList stickers;

    public Smile07Set(Context context) {
        this.context = context;
        stickers = new ArrayList();
        for (int i = 0; i < 8; i++) {
            String name = "smile07_" + (i + 1);
            StickerItem item = new StickerItem(StickerUtils.getDrawableId(this.context, name), name);
            stickers.add(item);
        }

    }

    public static Smile07Set getInstance(Context context) {
        if(instance == null) {
            instance = new Smile07Set(context);
        }
        return instance;
    }

}
