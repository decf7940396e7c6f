/*
 * Choice dialog handler for declining to add a favorite; it dismisses the dialog without touching
 * the database.
 */
package com.renrevan.hotstickers.grid;

import android.content.DialogInterface;

class AddFavoriteCancelListener implements DialogInterface.OnClickListener {
    AddFavoriteCancelListener(GalleryLongClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
