/*
 * DialogFragment that opens a Holo-styled DatePickerDialog and reports the chosen date both as
 * numbers and as dd-MM-yyyy text. Its arguments bundle sets the starting date and whether the
 * current moment caps the range from above or from below. The listener must be set with
 * setOnDateSetListener before a date is picked, or the choice is dropped.
 */
package com.elvalia.cmall.customview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogClass extends DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    /**
     * Keys read from the arguments in onCreateDialog; as non-final statics, they are shared by all
     * instances.
     */
    public static  String IS_MAX_CURRENT = "isMaxCurrent";
    public static String IS_MIN_CURRENT = "isMinCurrent";
    public static String DEFAULT_VALUE = "defaultValue";
    OnDateSetListener onDateSetListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // Use the given default value, or else the current date, as the date in the picker
        Bundle bundle = getArguments();
        // getArguments must not be null, so the fragment needs a bundle even with no keys set;
        // missing keys default to empty text and false.
        String defaultValue = bundle.getString(DEFAULT_VALUE, "");
        boolean isMaxCurrent = bundle.getBoolean(IS_MAX_CURRENT, false);
        boolean isMinCurrent = bundle.getBoolean(IS_MIN_CURRENT, false);

        final Calendar c = Calendar.getInstance();

        if (!defaultValue.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            java.util.Date date = null;
            try {
                // Text in dd-MM-yyyy, such as "05-03-Y", starts the picker at day 5 of month 3;
                // text that fails to parse leaves the calendar on today.
                date = sdf.parse(defaultValue);
                c.setTime(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = c.get(Calendar.YEAR);
        // Calendar months count from zero, so March is 2, which is also the form DatePickerDialog
        // takes.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datepickerdialog =  new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog,
                this, year, month, day);

        if (isMaxCurrent) {
            datepickerdialog.getDatePicker().setMaxDate(new Date().getTime());
        }

        if (isMinCurrent) {
            // The minimum is set one second before now, so today remains inside the allowed range.
            datepickerdialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }

        datepickerdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return datepickerdialog;

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Pass the chosen date on, formatted as dd-MM-yyyy
        String dateChoose = String.valueOf(year) + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", day);
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date dateConvert = formatter.parse(dateChoose.toString());
            SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy");
            String dateDisplay =formatter1.format(dateConvert);

            if (onDateSetListener != null) {
                // The listener gets the raw picker values, with month still counting from zero,
                // along with the formatted text.
                onDateSetListener.onDateSet(year, month, day, dateDisplay);
            }
        } catch (android.net.ParseException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }


    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day, String dateDisplay);
    }

}
