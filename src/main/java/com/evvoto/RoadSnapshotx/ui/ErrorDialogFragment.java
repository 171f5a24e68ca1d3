/*
 * Shows a Dialog supplied from outside through setDialog, and onCreateDialog returns that same
 * object.
 */
package com.evvoto.RoadSnapshotx.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {

    private Dialog mDialog;

    public ErrorDialogFragment() {
        super();
        mDialog = null;
    }

    /**
     * Must be called before the fragment is created and shown. Otherwise onCreate turns dialog
     * display off and nothing appears.
     */
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the fragment has lost its dialog and shows none.
        if (mDialog == null)
            setShowsDialog(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialog;
    }
}
