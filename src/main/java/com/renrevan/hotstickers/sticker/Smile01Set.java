/*
 * Builds, once per process, the 36 stickers named smile01_1 to smile01_36, each with the drawable
 * id found under that name. getInstance creates it on its first call and later returns the same
 * object, ignoring any new context.
 */
package com.renrevan.hotstickers.sticker;

import android.content.Context;

import java.util.ArrayList;

public class Smile01Set {

    private static Smile01Set instance = null;

    private Context context;
    public ArrayList stickers;

    public Smile01Set(Context context) {
        this.context = context;
        stickers = new ArrayList();
        for (int i = 0; i < 36; i++) {
            String name = "smile01_" + (i + 1);
            StickerItem item = new StickerItem(StickerUtils.getDrawableId(this.context, name), name);
            stickers.add(item);
        }

    }

    public static Smile01Set getInstance(Context context) {
        if(instance == null) {
            instance = new Smile01Set(context);
        }
        return instance;
    }

}
