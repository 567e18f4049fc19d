package com.draranix.base.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class InputUtil {

    public interface OnSearchListener {
        void onSearch(String keyword);
    }

    private InputUtil() {
    }

    public static void hideIME(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)
            view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Turns the keyboard's action key into "search". Pressing it (or Enter) hides the keyboard and
     * hands the typed text to listener.
     */
    public static void setSearchAction(final EditText editText, final OnSearchListener listener) {
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setSingleLine(true);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                hideIME(editText);
                if (listener != null) {
                    listener.onSearch(editText.getText().toString());
                }
                return true;
            }
            return false;
        });
    }
}
