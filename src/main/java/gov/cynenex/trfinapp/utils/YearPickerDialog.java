/*
 * A DialogFragment that shows one NumberPicker of years inside an AlertDialog. It reports the
 * chosen year through a DatePickerDialog.OnDateSetListener, so callers can use the same listener
 * type as for full dates.
 */
package gov.cynenex.trfinapp.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import gov.cynenex.trfinapp.R;

import java.util.Calendar;

/**
 * Picks a year only (from 1900 to this year, starting at this year). The chosen year goes to the
 * listener as a date of 1 January of that year.
 */
public class YearPickerDialog extends DialogFragment {
    private static final int MIN_YEAR = 1900;

    /**
     * The listener is kept only in this instance, not in arguments or saved state. A recreated
     * fragment has none until setListener is called again.
     */
    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The upper bound is read from the clock each time the dialog is built.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        NumberPicker yearPicker = new NumberPicker(requireContext());
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(thisYear);
        yearPicker.setValue(thisYear);
        // Without wrapping, scrolling stops at 1900 and at this year instead of cycling.
        yearPicker.setWrapSelectorWheel(false);

        return new AlertDialog.Builder(requireContext())
                .setView(yearPicker)
                .setPositiveButton(R.string.action_confirm1, (dialog, which) -> {
                    if (listener != null) {
                        // The view argument is null. Calendar.JANUARY is 0, matching the
                        // listener's zero-based month, so picking 1985 calls onDateSet(null, 1985,
                        // 0, 1).
                        listener.onDateSet(null, yearPicker.getValue(), Calendar.JANUARY, 1);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
