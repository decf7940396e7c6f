/*
 * Choice dialog handler for declining a deletion; it dismisses the dialog and leaves the favorite
 * in place.
 */
package com.renrevan.hotstickers.grid;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    DeleteCancelListener(GalleryLongClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
