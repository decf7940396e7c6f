/*
 * Builds, once per process, the 37 stickers named smile04_1 to smile04_37, each with the drawable
 * id found under that name. getInstance creates it on its first call and later returns the same
 * object, ignoring any new context.
 */
package com.renrevan.hotstickers.sticker;

import android.content.Context;

import java.util.ArrayList;

public class Smile04Set {

    private static Smile04Set instance = null;

    private Context context;
    public ArrayList stickers;

    public Smile04Set(Context context) {
        this.context = context;
        stickers = new ArrayList();
        for (int i = 0; i < 37; i++) {
            String name = "smile04_" + (i + 1);
            StickerItem item = new StickerItem(StickerUtils.getDrawableId(this.context, name), name);
            stickers.add(item);
        }

    }

    public static Smile04Set getInstance(Context context) {
        if(instance == null) {
            instance = new Smile04Set(context);
        }
        return instance;
    }

}
