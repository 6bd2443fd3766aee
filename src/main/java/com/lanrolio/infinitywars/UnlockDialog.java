/*
 * Dialog offering two ways to unlock. The positive button dismisses the dialog and notifies
 * ADS_UNLOCK_PRESSED. The negative button first reveals an email field. A second press checks the
 * address, writes it to Firebase, sets the email_used preference and notifies
 * EMAIL_UNLOCK_PRESSED. Once email_used is true the negative button is hidden, so the email route
 * can be taken once for each preferences store.
 */
package com.lanrolio.infinitywars;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class UnlockDialog extends AppCompatDialogFragment {
    EditText mEmailEditText;
    /**
     * When false, the next negative press reveals the field; when true, it submits the field.
     */
    boolean isEmailFieldVisible = false;
    /**
     * Null until the first negative press; sendEmail relies on it being set.
     */
    private DatabaseReference mFirebaseRef;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_unlock, null);
        Button positiveButton = view.findViewById(R.id.button_positive);
        positiveButton.setOnClickListener(new PositiveButtonListener());

        Button negativeButton = view.findViewById(R.id.button_negative);
        negativeButton.setOnClickListener(new NegativeButtonListener());

        boolean isEmailUsed = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("email_used", false);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if (isEmailUsed) negativeButton.setVisibility(View.INVISIBLE);

        mEmailEditText = view.findViewById(R.id.email);

        // The buttons come from the custom view, not the builder, so the listeners decide when to
        // dismiss; a bad email keeps the dialog open.
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }

    public void sendEmail(String email) {
        String formattedEmail = email.replaceAll("\\.", ","); // Replace All dot symbols with comma. Necessary to use email as a child node ID (because you cannot use dot symbols in node IDs)
        // Stores true under emails/<formattedEmail>; the same address sent twice writes the same
        // node.
        mFirebaseRef.child("emails").child(formattedEmail).setValue(true);

    }

    private class NegativeButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (!isEmailFieldVisible) {
                ((Button) view).setText(R.string.dialog_unlock_alt_negative_button_text);
                mEmailEditText.setVisibility(View.VISIBLE);
                isEmailFieldVisible = true;
                // The database reference is obtained only here, so Firebase is used only after the
                // user chooses the email route.
                mFirebaseRef = FirebaseDatabase.getInstance().getReference();
            } else {
                String newEmail = mEmailEditText.getText().toString();
                // Empty or malformed input shows a toast and leaves the field visible for another
                // try.
                if (!newEmail.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
                    sendEmail(newEmail);
                    // Persisted so that the negative button is hidden the next time onCreateDialog
                    // runs.
                    PreferenceManager.getDefaultSharedPreferences(getContext())
                            .edit()
                            .putBoolean("email_used", true)
                            .apply();
                    NotifyHelper.getInstance().notifyObservers("com.ascendik.screenfilterlibrary.util.EMAIL_UNLOCK_PRESSED");
                    dismiss();
                } else {
                    Toast.makeText(getContext(), getString(R.string.toast_incorrect_email_format), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    private class PositiveButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Dismisses before notifying, the reverse of the order on the email path.
            UnlockDialog.this.dismiss();
            NotifyHelper.getInstance().notifyObservers("com.ascendik.screenfilterlibrary.util.ADS_UNLOCK_PRESSED");
        }
    }
}
