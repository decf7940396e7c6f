/*
 * Forwards a dialog item click to one of two listeners by position: item 0 goes to the first, item
 * 1 to the second, and any other item is ignored.
 */
package com.renrevan.hotstickers.sticker;

import android.content.DialogInterface;

class DualClickListener implements DialogInterface.OnClickListener {

    final DialogInterface.OnClickListener firstListener;
    final DialogInterface.OnClickListener secondListener;

    DualClickListener(DialogInterface.OnClickListener first, DialogInterface.OnClickListener second) {
        this.firstListener = first;
        this.secondListener = second;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        DialogInterface.OnClickListener target;
        switch (which) {
            case 0:
                target = firstListener;
                break;
            case 1:
                target = secondListener;
                break;
            default:
                // With three or more dialog items, picks past the second reach neither listener.
                return;
        }

        // The index is passed through unchanged, so the second listener sees which equal to 1.
        target.onClick(dlg, which);
    }

}
