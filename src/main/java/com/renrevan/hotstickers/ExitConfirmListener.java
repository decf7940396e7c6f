/*
 * Dialog button handler that dismisses the dialog and then finishes the given activity, closing
 * that screen.
 */
package com.renrevan.hotstickers;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
