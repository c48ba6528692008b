/*
 * Wraps AlertDialog.Builder in a chained API: each setter returns this, and show() builds and
 * displays the dialog. Button callbacks receive the wrapper, so they can call getInputFieldText to
 * read what the user typed.
 */
package com.fenvarix.dieci.customviews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Alert built step by step: title, message, an optional input field and two buttons. Either
 * button dismisses the dialog after its callback.
 */
public class CustomDialog {

    public interface OnPositiveButtonClick {
        void positiveButtonClick(CustomDialog customDialog);
    }

    public interface OnNegativeButtonClick {
        void negativeButtonClick(CustomDialog customDialog);
    }

    private final AlertDialog.Builder builder;
    private EditText input;

    public CustomDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public CustomDialog title(String title) {
        builder.setTitle(title);
        return this;
    }

    public CustomDialog message(String message) {
        builder.setMessage(message);
        return this;
    }

    public CustomDialog input(String hint) {
        // Calling input twice replaces the field, so only the last one is shown and read.
        input = new EditText(builder.getContext());
        input.setHint(hint);
        builder.setView(input);
        return this;
    }

    public CustomDialog positiveButton(String text, final OnPositiveButtonClick callback) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.positiveButtonClick(CustomDialog.this);
            }
        });
        return this;
    }

    public CustomDialog negativeButton(String text, final OnNegativeButtonClick callback) {
        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.negativeButtonClick(CustomDialog.this);
            }
        });
        return this;
    }

    public void show() {
        // Builder.show creates a new dialog on each call, so calling show() twice gives two
        // dialogs.
        builder.show();
    }

    public String getInputFieldText() {
        // Returns "" when no input field was added, so callers need no null check.
        return input == null ? "" : input.getText().toString();
    }
}
