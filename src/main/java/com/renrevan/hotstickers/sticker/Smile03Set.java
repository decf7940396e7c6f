/*
 * Builds, once per process, the 46 stickers named smile03_1 to smile03_46, each with the drawable
 * id found under that name. getInstance creates it on its first call and later returns the same
 * object, ignoring any new context.
 */
package com.renrevan.hotstickers.sticker;

import android.content.Context;

import java.util.ArrayList;

public class Smile03Set {

    private static Smile03Set instance = null;

    private Context context;
    public ArrayList stickers;

    public Smile03Set(Context context) {
        this.context = context;
        stickers = new ArrayList();
        for (int i = 0; i < 46; i++) {
            String name = "smile03_" + (i + 1);
            StickerItem item = new StickerItem(StickerUtils.getDrawableId(this.context, name), name);
            stickers.add(item);
        }

    }

    public static Smile03Set getInstance(Context context) {
        if(instance == null) {
            instance = new Smile03Set(context);
        }
        return instance;
    }

}
