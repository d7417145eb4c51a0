/*
 * Clears the error on the fragment's mTilCode layout on every text change, so an invalid-code
 * message disappears as soon as the user edits. The before and after callbacks do nothing.
 */
package com.elvonix.bip_app.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class DoctorCodeTextWatcher
        implements TextWatcher {
    final DoctorCodeDialogFragment fragment;

    DoctorCodeTextWatcher(DoctorCodeDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        this.fragment.mTilCode.setError(null);
    }
}
