/*
 * Builds, once per process, the 33 stickers named smile02_1 to smile02_33, each with the drawable
 * id found under that name. getInstance creates it on its first call and later returns the same
 * object, ignoring any new context.
 */
package com.renrevan.hotstickers.sticker;

import android.content.Context;

import java.util.ArrayList;

public class Smile02Set {

    private static Smile02Set instance = null;

    private Context context;
    public ArrayList stickers;

    public Smile02Set(Context context) {
        this.context = context;
        stickers = new ArrayList();
        for (int i = 0; i < 33; i++) {
            String name = "smile02_" + (i + 1);
            StickerItem item = new StickerItem(StickerUtils.getDrawableId(this.context, name), name);
            stickers.add(item);
        }

    }

    public static Smile02Set getInstance(Context context) {
        if(instance == null) {
            instance = new Smile02Set(context);
        }
        return instance;
    }

}
