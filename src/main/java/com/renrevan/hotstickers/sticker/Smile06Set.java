/*
 * Builds, once per process, the 26 stickers named smile06_1 to smile06_26, each with the drawable
 * id found under that name. getInstance creates it on its first call and later returns the same
 * object, ignoring any new context.
 */
package com.renrevan.hotstickers.sticker;

import android.content.Context;

import java.util.ArrayList;

public class Smile06Set {

    private static Smile06Set instance = null;

    private Context context;
    public ArrayList stickers;

    public Smile06Set(Context context) {
        this.context = context;
        stickers = new ArrayList();
        for (int i = 0; i < 26; i++) {
            String name = "smile06_" + (i + 1);
            StickerItem item = new StickerItem(StickerUtils.getDrawableId(this.context, name), name);
            stickers.add(item);
        }

    }

    public static Smile06Set getInstance(Context context) {
        if(instance == null) {
            instance = new Smile06Set(context);
        }
        return instance;
    }

}
