/*
 * Dialog button handler that dismisses the dialog first and then calls finish on the given
 * activity.
 */
package com.renrevan.hotstickers;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
