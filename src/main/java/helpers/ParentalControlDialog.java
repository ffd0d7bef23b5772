/*
 * Stateless static dialog helpers. Recording runs parentalControlCheck or parentalControlCheck247,
 * then checkThenRecord, then either show (the PIN dialog) or startRecording directly;
 * startRecording runs only on a correct PIN or when the channel is not under parental control.
 * showConfirmDialog is a separate yes/no dialog that calls its listener only on OK.
 */
package helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.DatabaseHelper;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.mthree.two.seven.R;

import util.constants.AppConstants;

/**
 * The parental-control PIN dialog, the yes/no dialog, and the start of a recording behind the PIN
 * check.
 */
public class ParentalControlDialog {

    /** Records the channel; a channel under parental control asks for the PIN first. */
    public static void parentalControlCheck(Context context, LiveChannelModel channel, String name, String url, ConnectionInfoModel connection) {
        // Only the parental flag and the connection id are taken from the channel; name and url
        // are passed through as given.
        checkThenRecord(context, channel.isParental_control(), channel.getConnection_id(), name, url);
    }

    /** parentalControlCheck for a 24/7 channel. */
    public static void parentalControlCheck247(Context context, LiveChannelModel247 channel, String name, String url, ConnectionInfoModel connection) {
        checkThenRecord(context, channel.isParental_control(), channel.getConnection_id(), name, url);
    }

    private static void checkThenRecord(Context context, boolean parentalControl, long connectionId, String name, String url) {
        // A flagged channel records only from onConfirm, and that runs only after the entered PIN
        // matches.
        if (parentalControl) {
            show(context, new ParentalDialogCallbacks.DialogListener() {
                // Cancelling does nothing, so no recording starts and nothing is written.
                @Override
                public void onCancel(Dialog dialog) {
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    startRecording(context, connectionId, name, url);
                }
            });
        } else {
            startRecording(context, connectionId, name, url);
        }
    }

    /**
     * Sends the stream to the recording plugin (another app) with the channel name and the
     * recording folder, and counts the channel as recording: in the preferences' current
     * recordings and in the database.
     */
    private static void startRecording(Context context, long connectionId, String name, String url) {
        // The plugin is reached with an explicit package. If it is not installed, startActivity
        // throws ActivityNotFoundException before the bookkeeping lines below, so nothing is
        // recorded as running.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(AppConstants.PACKAGE_RECORD_PLUGIN);
        intent.putExtra("name", name);
        // The folder is read at send time, so it is the user's chosen path or PrefManager's
        // default folder.
        intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
        intent.putExtra("pkgname", context.getPackageName());
        context.startActivity(intent);
        // Current recordings form a set keyed by name, so two recordings with the same name take a
        // single entry there.
        MyApplication.getInstance().getPrefManager().addCurrentRecording(name);
        DatabaseHelper.getInstance(context).addRecording(connectionId, name, url);
    }

    /** Asks for the parental PIN kept in the preferences. */
    public static void show(Context context, ParentalDialogCallbacks.DialogListener listener) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_parental_control);
        EditText password = dialog.findViewById(R.id.edit_password);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // The entered text must equal the stored PIN exactly, with spaces counted. The dialog
            // is dismissed before onConfirm runs, so the listener can open new UI without this
            // dialog staying on top.
            if (password.getText().toString().equals(MyApplication.getInstance().getPrefManager().getParentalPassword())) {
                dialog.dismiss();
                listener.onConfirm(dialog);
            } else {
                // A wrong PIN leaves the dialog open so the user can try again; neither listener
                // method is called.
                Toast.makeText(context, R.string.str_wrong_password, Toast.LENGTH_SHORT).show();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            // Dismissed first and then reported, matching the order of the OK path.
            listener.onCancel(dialog);
        });
        dialog.show();
    }

    public static void showConfirmDialog(Context context, String message, ParentalDialogCallbacks.ConfirmListener listener) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        // Reuses the delete-alert layout, with its instruction text replaced by message.
        dialog.setContentView(R.layout.dialog_delete_alert);
        ((TextView) dialog.findViewById(R.id.text_instruction)).setText(message);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirm(dialog);
        });
        // Cancel only closes the dialog; the listener is not told.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        // Set after setContentView and before show, so the dialog fills the screen instead of
        // wrapping its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
