/*
 * Handles the choice made in the send dialog built by StickerUtils.shareSticker. The clicked index
 * picks a target package for the prepared share intent, the dialog is dismissed, and a system
 * chooser is started with that intent.
 */
package com.renrevan.hotstickers.sticker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;
import android.widget.Toast;

import com.renrevan.hotstickers.R;

class ShareClickListener implements DialogInterface.OnClickListener {

    final Intent shareIntent;
    final Context context;

    ShareClickListener(Intent shareIntent, Context context) {
        this.shareIntent = shareIntent;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        // Indices follow the order of the choice array in StickerUtils.shareSticker: 0 WhatsApp, 1
        // Messenger, 2 Facebook, 3 SMS. Index 4, send to other, sets no package, so the chooser
        // lists every app that accepts the intent.
        switch (which) {
            case 0:
                shareIntent.setPackage(SocialApp.WHATSAPP.packageName);
                break;
            case 1:
                shareIntent.setPackage(SocialApp.FACEBOOK_MESSENGER.packageName);
                break;
            case 2:
                shareIntent.setPackage(SocialApp.FACEBOOK.packageName);
                break;
            case 3:
                // From SDK 19 on, the default SMS app is asked from Telephony instead of using a
                // fixed package.
                if (Build.VERSION.SDK_INT >= 19) {
                    shareIntent.setPackage(Telephony.Sms.getDefaultSmsPackage(context));
                } else {
                    shareIntent.setPackage(SocialApp.MESSANGER.packageName);
                }
                break;
        }
        dlg.dismiss();

        try {
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
        } catch (ActivityNotFoundException ex) {
            // Shown when no activity can handle the chooser intent; the message is a fixed string,
            // not a resource.
            Toast.makeText(context, "There are no social apps installed.", Toast.LENGTH_SHORT).show();
        }

    }

}
