/*
 * Shows a time as a zero-padded "HH:MM" button label and lets the user change it through one of
 * two dialogs. The constructors store hora, min and the flags, build an AlertDialog around the
 * layout from initGUI, and createActions makes a click open either that dialog or a
 * TimePickerDialog hosted by the inner DialogFragment. Both paths write the chosen values back
 * into hora and min, refresh the label through getHorario and notify the OnHoraChangedListener if
 * one is set. setValue pushes a time in directly, and getHora, getMin and getHorario read it out.
 */
package com.dorrotec.android.view.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnHoraChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class WsTimePicker extends Button {

	private Context context;
	private int hora;
	private int min;
	/**
	 * When true, the hour list built by initGUI stops at 23; otherwise it runs up to 99.
	 */
	private boolean apenasHoras = false;

	/**
	 * Chooses what a click opens: true opens the TimePickerDialog fragment, false the spinner
	 * AlertDialog; setTimePickerDialog can switch it to true after construction.
	 */
	private boolean withTimePickerDialog;

	private WsSpinner spnMin;
	private WsSpinner spnHora;

	private AlertDialog dialog;

	private WsButton btnCancelar;
	private WsButton btnDefinir;
	private OnHoraChangedListener onHoraChangedListener;

	/**
	 * Read when the TimePickerDialog is created; being a boolean field it starts as false, and
	 * setIs24HourView assigns it.
	 */
	public boolean is24HourView;

	public WsTimePicker(Context context) {
		this(context, false);
	}

	public WsTimePicker(Context context, boolean apenasHoras) {
		this(context, 0, 0, apenasHoras);
	}

	public WsTimePicker(Context context, boolean apenasHoras, int hora, int minutos) {
		this(context, hora, minutos, apenasHoras);
	}

	public WsTimePicker(Context context, int hora, int min) {
		this(context, hora, min, false);
	}

	public WsTimePicker(Context context, int hora, int min, boolean apenasHoras) {
		this(context, hora, min, apenasHoras, false);
	}

	public WsTimePicker(Context context, int hora, int min, boolean apenasHoras, boolean withTimePickerDialog) {
		this(context, hora, min, apenasHoras, withTimePickerDialog, true);
	}

	@SuppressLint("NewApi")
	public WsTimePicker(Context context, int hora, int min, boolean apenasHoras, boolean withTimePickerDialog,
			boolean is24HourView) {

		// The spinnerStyle attribute makes the button draw like a spinner, so the time reads as a
		// dropdown field.
		super(context, null, android.R.attr.spinnerStyle);
		this.context = context;
		this.hora = hora;
		this.min = min;
		this.apenasHoras = apenasHoras;
		this.withTimePickerDialog = withTimePickerDialog;
		// The label is set from the constructor values before any dialog exists, e.g. hora 7, min
		// 5 shows "07:05".
		setText(getHorario());

		// estilo da fonte
		setTextColor(Color.BLACK);
		setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		setFocusableInTouchMode(false);
		setGravity(Gravity.LEFT);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(AppMessages.get("tempo"));
		builder.setView(initGUI());
		dialog = builder.create();
		// initGUI runs a second time here; each call replaces spnHora, spnMin, btnCancelar and
		// btnDefinir, so after this line those fields point at the views the dialog actually
		// shows, and createActions must run afterwards to wire these buttons.
		dialog.setView(initGUI());

		createActions();
	}

	@SuppressLint("NewApi")
	public WsTimePicker(Context context, int hora, int min, boolean apenasHoras, boolean withTimePickerDialog,
			boolean is24HourView, boolean newStyle) {

		// Differs from the constructor above in using timePickerStyle, a vertically centred label
		// and a 40sp text size with no colour override.
		super(context, null, android.R.attr.timePickerStyle);

		this.context = context;
		this.hora = hora;
		this.min = min;
		this.apenasHoras = apenasHoras;
		this.withTimePickerDialog = withTimePickerDialog;
		setText(getHorario());

		// estilo da fonte
		setFocusableInTouchMode(false);
		setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		setTextSize(40f);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(AppMessages.get("tempo"));
		builder.setView(initGUI());
		dialog = builder.create();
		dialog.setView(initGUI());

		createActions();
	}

	public LinearLayout initGUI() {
		LinearLayout root = new LinearLayout(context);
		root.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		root.setOrientation(LinearLayout.VERTICAL);

		List<ComboTO> horas = new ArrayList<ComboTO>();
		// Hours are listed from 0 up to 99, or only up to 23 when apenasHoras is set; each entry's
		// key is the number and its label is zero-padded, e.g. 5 becomes "05".
		for (int i = 0; (i <= 99); i++) {
			if (i > 23 && apenasHoras) {
				break;
			}
			horas.add(new ComboTO(i, "" + (i < 10 ? "0" : "") + i));
		}
		spnHora = new WsSpinner(context, horas);
		// The stored hour is passed as a plain decimal string, e.g. hora 8 selects by "8".
		spnHora.selectItemByChave(hora + "");

		List<ComboTO> minutos = new ArrayList<ComboTO>();
		for (int i = 0; (i <= 59); i++) {
			minutos.add(new ComboTO(i, "" + (i < 10 ? "0" : "") + i));
		}
		spnMin = new WsSpinner(context, minutos);
		spnMin.selectItemByChave(min + "");

		WsLabel lblPonto = new WsLabel(context, ":");

		LinearLayout lytHoraMin = new LinearLayout(context);
		lytHoraMin.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytHoraMin.setOrientation(LinearLayout.HORIZONTAL);
		lytHoraMin.setGravity(Gravity.CENTER);
		int pixels = WsAndroidViewConfiguration.calculaPixels(10);
		lytHoraMin.setPadding(pixels, pixels, pixels, pixels);

		LinearLayout lytBotoes = new LinearLayout(context);
		lytBotoes.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytBotoes.setOrientation(LinearLayout.HORIZONTAL);
		lytBotoes.setGravity(Gravity.CENTER_HORIZONTAL);

		btnCancelar = new WsButton(context);
		btnCancelar.setText(AppMessages.get("button.cancelar"));
		btnCancelar.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);

		btnDefinir = new WsButton(context);
		btnDefinir.setText(AppMessages.get("button.definir"));
		btnDefinir.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);

		lytHoraMin.addView(spnHora);
		lytHoraMin.addView(lblPonto);
		lytHoraMin.addView(spnMin);

		lytBotoes.addView(btnCancelar);
		lytBotoes.addView(btnDefinir);

		root.addView(lytHoraMin);
		root.addView(lytBotoes);

		return root;
	}

	private void createActions() {

		this.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {

				// A fresh DialogFragment is shown through the fragment manager of the activity
				// held by ActivityAtualHolder each time the button is clicked.
				if (withTimePickerDialog) {
					WsTimerPickerDialog wsTimerPicker = new WsTimerPickerDialog();
					wsTimerPicker.show(ActivityAtualHolder.getActivityAtual().getFragmentManager(), "");
				} else {
					// Resets both spinners to the stored time before showing, because Cancelar
					// only dismisses; without this, selections from a cancelled edit would
					// reappear.
					spnHora.selectItemByChave(hora + "");
					spnMin.selectItemByChave(min + "");
					dialog.show();
				}
			}
		});
		btnCancelar.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {
				dialog.dismiss();
			}
		});
		btnDefinir.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {
				// The selected item ids are cast to int and become the new hour and minute, so the
				// label and the listener receive the same getHorario string.
				hora = (int) spnHora.getSelectedItemId();
				min = (int) spnMin.getSelectedItemId();
				setText(getHorario());

				if (onHoraChangedListener != null) {
					// This path calls onValueChanged, while the TimePickerDialog path calls
					// onHoraChangedHandle, so a listener must handle both to see every change.
					onHoraChangedListener.onValueChanged(getHorario());
				}

				dialog.dismiss();
			}
		});
	}

	public void setTimePickerDialog() {
		withTimePickerDialog = true;
	}

	public void setIs24HourView(boolean is24HourView) {
		this.is24HourView = is24HourView;
	}

	public int getHora() {
		return hora;
	}

	public int getMin() {
		return min;
	}

	/**
	 * Each part gets a leading zero only when below 10, so hora 9, min 30 gives "09:30" and hora
	 * 12, min 5 gives "12:05".
	 */
	public String getHorario() {
		StringBuffer sb = new StringBuffer("");

		if (hora < 10) {
			sb.append("0");
		}
		sb.append(hora);

		sb.append(":");

		if (min < 10) {
			sb.append("0");
		}
		sb.append(min);
		return sb.toString();
	}

	/**
	 * Expects "H:M" with integer parts: "09:05" sets hora 9 and min 5 and relabels to "09:05"; a
	 * string without ':' makes horaMin[1] throw ArrayIndexOutOfBoundsException and non-numeric
	 * parts throw NumberFormatException. The spinners receive the raw parts, leading zeros
	 * included.
	 */
	public void setValue(String tempo) {
		String[] horaMin = tempo.split(":");
		hora = Integer.valueOf(horaMin[0]);
		min = Integer.valueOf(horaMin[1]);

		spnHora.selectItemByChave(horaMin[0]);
		spnMin.selectItemByChave(horaMin[1]);

		setText(getHorario());
	}

	public void setOnHoraChangedListener(OnHoraChangedListener onHoraChangedListener) {
		this.onHoraChangedListener = onHoraChangedListener;
	}

	public void removeOnHoraChangedListener() {
		onHoraChangedListener = null;
	}

	/**
	 * Non-static, so it reads and writes the enclosing picker's hora, min, label and listener
	 * directly.
	 */
	public class WsTimerPickerDialog extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {

			// Opens at the stored time in the device default light theme, with is24HourView
			// choosing the clock format.
			TimePickerDialog timePickerDialog = new TimePickerDialog(WsTimePicker.this.getContext(),
					TimePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, this, hora, min, is24HourView);

			return timePickerDialog;
		}

		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

			// The picked time is stored first so getHorario formats the new values; an exception
			// from the label update or the listener goes to AndroidExceptionHandler, and the
			// fragment dismisses itself either way.
			hora = hourOfDay;
			min = minute;
			try {
				String horario = getHorario();
				setText(horario);

				if (onHoraChangedListener != null) {
					onHoraChangedListener.onHoraChangedHandle(horario);
				}

			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}

			this.dismiss();
		}
	}
}
