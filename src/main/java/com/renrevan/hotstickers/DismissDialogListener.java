/*
 * Dialog button handler that only dismisses the dialog it belongs to, leaving the activity
 * running.
 */
package com.renrevan.hotstickers;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
    }
}
