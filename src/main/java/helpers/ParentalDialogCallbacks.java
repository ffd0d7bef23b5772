package helpers;

import android.app.Dialog;

/**
 * What ParentalControlDialog tells its caller.
 */
public class ParentalDialogCallbacks {

    /** The PIN dialog: onConfirm after the right PIN, onCancel when the user backs out. */
    public interface DialogListener {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog);
    }

    /** A yes/no dialog: onConfirm when the user says yes. */
    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
