/*
 * Shows a date as the text of a spinner-styled button and opens a DatePickerDialog when the button
 * is tapped, keeping the chosen Date in a field. The constructor first creates the listeners, then
 * builds the dialog around them, records the picker's default maximum, loads the starting date and
 * finally applies an optional CamposTO for visibility, editability and initial text. Picking a
 * date goes through the dialog's date-set listener, which stores the Date, refreshes the text and
 * notifies an OnDataChangedListener. An empty button text stands for no date, and getDate returns
 * null in that case whatever the date field holds.
 */
package com.dorrotec.android.view.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.widget.dinamico.AComponenteDinamico;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.CamposTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang.StringUtils;

public class WsDatePicker extends Button {

    private Date date;
    private SimpleDateFormat format;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private DatePickerDialog dialog;
    private OnDataChangedListener onDataChangedListener;
    private CamposTO configuration;
    /**
     * The picker's own maximum as first created, kept so that setMaxDate(null) can restore it.
     */
    private long defaultMaxDate;

    public WsDatePicker(Context context) {
        this(context, null, 0, null, null);
    }

    public WsDatePicker(Context context, CamposTO configuration) {
        this(context, null, 0, null, configuration);
    }

    public WsDatePicker(Context context, Date date) {
        this(context, null, 0, date, null);
    }

    public WsDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0, null, null);
    }

    public WsDatePicker(Context context, AttributeSet attrs, Date date) {
        this(context, attrs, 0, date, null);
    }

    @AComponenteDinamico
    public WsDatePicker(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, null);
    }

    public WsDatePicker(Context context, AttributeSet attrs,
                        int defStyle, Date date) {
        this(context, attrs, defStyle, date, null);
    }

    public WsDatePicker(Context context, AttributeSet attrs,
                        int defStyle, Date date, CamposTO configuration) {
        // A zero defStyle falls back to the platform spinner style, giving the button a dropdown
        // look.
        super(context, attrs, defStyle == 0 ? android.R.attr.spinnerStyle
                : defStyle);

        // Must run before the dialog is built, because the dialog takes dateSetListener in its
        // constructor and would otherwise receive null.
        createActions();

        // The dialog starts on the current date; setDate below moves it to the given date.
        final Calendar calendar = GregorianCalendar.getInstance();
        final int dia = calendar.get(Calendar.DAY_OF_MONTH);
        final int mes = calendar.get(Calendar.MONTH);
        final int ano = calendar.get(Calendar.YEAR);

        dialog = new DatePickerDialog(context, dateSetListener,
                ano, mes, dia) {
            // Button texts and click handlers are replaced after super.show, once the dialog's
            // buttons exist, so this runs on every opening.
            @Override
            public void show() {
                super.show();

                Button button;

                button = this.getButton(Dialog.BUTTON_NEGATIVE);
                button.setText(AppMessages.get("button.cancelar"));
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                button = this.getButton(Dialog.BUTTON_POSITIVE);
                button.setText(AppMessages.get("button.definir"));
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clearing focus lets a value still being edited in the picker be
                        // committed before it is read.
                        dialog.getDatePicker().clearFocus();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // On Lollipop and later, the picked values are stored directly through
                            // setDate, with the month zero-based as the picker gives it; the
                            // onClick call below also delivers them to dateSetListener.
                            setDate(
                                newDate(
                                    dialog.getDatePicker().getYear(),
                                    dialog.getDatePicker().getMonth(),
                                    dialog.getDatePicker().getDayOfMonth()
                                )
                            );
                        }

                        // DatePickerDialog.onClick with BUTTON_POSITIVE passes the picker's values
                        // to dateSetListener, which updates the date, the text and the change
                        // listener on every API level.
                        dialog.onClick(null, BUTTON_POSITIVE);
                        dialog.dismiss();
                    }
                });
            }
        };

        // Read before any setMaxDate call, so it holds the picker's default.
        defaultMaxDate = dialog.getDatePicker().getMaxDate();

        // A null date leaves the text empty, so getDate returns null until a date is picked.
        setDate(date);

        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        setTextColor(Color.BLACK);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        setFocusableInTouchMode(false);

        this.configuration = configuration;
        if (configuration != null) {

            if (!configuration.isVisivel()) {
                this.setVisibility(View.GONE);
            }

            if (!configuration.isEditavel()) {
                this.setEnabled(false);
                // A disabled button does not fire its click listener, so the dialog can no longer
                // be opened.
                this.setOnTouchListener(null);
            }

            if (configuration.getValue() != null) {
                // The configured value replaces the text that setDate wrote but not the date
                // field, so while this text is non-empty getDate returns whatever setDate stored.
                this.setText(configuration.getValue().toString());
            }
        }
    }

    public void setMinDate(Date minDate) {
        if (this.dialog != null) {
            if (minDate != null) {
                this.dialog.getDatePicker().setMinDate(minDate.getTime());
            } else {
                // A null minimum resets the picker to 0 milliseconds, the start of the epoch.
                this.dialog.getDatePicker().setMinDate(0l);
            }
        }
    }

    public void setMaxDate(Date maxDate) {
        if (this.dialog != null) {
            if (maxDate != null) {
                this.dialog.getDatePicker().setMaxDate(maxDate.getTime());
            } else {
                this.dialog.getDatePicker().setMaxDate(defaultMaxDate);
            }
        }
    }

    /**
     * Calendar months are zero-based, and fields not set here, such as the time of day, keep the
     * values of the current time.
     */
    private Date newDate(int year, int month, int day) {
        final Calendar data = Calendar.getInstance();
        data.set(year, month, day);
        return data.getTime();
    }

    public CamposTO getConfiguration() {
        return this.configuration;
    }

    public boolean isObrigatorio() {

        if (configuration != null) {
            return configuration.isObrigatorio();
        }

        return false;
    }

    private void createActions() {
        setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {

            @Override
            public void onClickHandler(View view) throws Exception {
                dialog.show();
            }
        });

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // monthOfYear arrives from the picker zero-based and is passed on unchanged, with
                // the day first and the year last.
                date = DateUtil.newDate(dayOfMonth, monthOfYear, year);
                setText(DateUtil.dateToString(date));

                if (onDataChangedListener != null) {
                    onDataChangedListener.onValueChanged(date);
                }
            }
        };
    }

    public void setDate(Date date) {
        if (date != null) {
            this.date = date;
            setText(DateUtil.dateToString(this.date));
        } else {
            // With no date, the field is still filled from DateUtil.newDate and the text is
            // cleared; the empty text is what makes getDate report null.
            this.date = DateUtil.newDate();
            setText("");
        }

        final Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(this.date);
        final int dia = calendar.get(Calendar.DAY_OF_MONTH);
        final int mes = calendar.get(Calendar.MONTH);
        final int ano = calendar.get(Calendar.YEAR);

        // Makes the dialog open on the stored date the next time it is shown.
        dialog.updateDate(ano, mes, dia);
    }

    public void setFormat(SimpleDateFormat format) {
        this.format = format;
    }

    public void setText(String text) {
        // When a format is set and the text is non-empty, the shown text is the formatted date
        // field with its first letter capitalized, and the argument is used only if formatting
        // throws; the date field must therefore be updated before this is called.
        if (format != null && !StringUtils.isEmpty(text)) {
            try {
                final String formated = format.format(date);
                super.setText(StringUtils.capitalize(formated));
            } catch (Exception e) {
                e.printStackTrace();
                super.setText(text);
            }
        } else {
            super.setText(text);
        }
    }

    public Date getDate() {
        // Checks the shown text rather than the date field, so a button with empty text reports no
        // date.
        return getText().equals("") ? null : date;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    /**
     * Later date picks update only the text and the date field; nothing is notified.
     */
    public void removeOnDataChangedListener() {
        this.onDataChangedListener = null;
    }
}
