/*
 * Feeds a RecyclerView with reminder rows, each a 24-hour time picker and a delete button above a
 * strip of seven toggleable day circles, all built in code. The adapter holds a list of
 * RegistroPontoLembrete items and sorts it by reminder time string on add, remove and
 * atualizarRegistros. Binding a row resets every day circle, selects the days named in the item's
 * comma-separated day string, and then attaches listeners tied to that item. Deleting or changing
 * the time calls back into the owning RegistroPontoLembreteActivity to remove or save the item,
 * while tapping a day only rewrites the item's day string in memory. atualizarRegistros must run
 * before add or remove, since the list field starts out null.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnHoraChangedListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRoundTextView;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;
import com.dorrotec.sim3g.modulo.registroponto.android.api.holder.RegistroPontoLembreteViewHolder;
import com.dorrotec.util.api.AppMessages;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RegistroPontoLembreteListViewAdapter extends RecyclerView.Adapter<RegistroPontoLembreteViewHolder> {

	/**
	 * Owning activity, taken from the constructor's context; it is the Context for every view
	 * built here and the target of the remove and save calls.
	 */
	private RegistroPontoLembreteActivity mActivity;
	/**
	 * Reminders shown, in the order set by atualizarRegistros; null until that method first runs,
	 * which getItemCount treats as zero rows.
	 */
	private List<RegistroPontoLembrete> registros;
	/**
	 * Reassigned on each getLayout call, so it refers only to the day strip of the most recently
	 * created row.
	 */
	private WsLinearLayout layoutDias;

	/**
	 * Pixel sizes of 8dp and 4dp for the current screen density, truncated to int; used only for
	 * padding.
	 */
	private int dpi_8;
	private int dpi_4;
	private DisplayMetrics dm;

	/**
	 * Hex background of an unselected day circle; a selected circle uses the green value below,
	 * with white text instead of dark gray.
	 */
	final String defaultBackgroundColor = "#ffffff";
	final String greenBackgroundColor = "#00796B";

	public RegistroPontoLembreteListViewAdapter(Context context) {
		// The cast throws ClassCastException when the adapter is created with any Context other
		// than a RegistroPontoLembreteActivity.
		mActivity = (RegistroPontoLembreteActivity) context;
		dm = mActivity.getResources().getDisplayMetrics();
		// applyDimension returns a float and the cast drops the fraction: at density 2.625, 8dp
		// gives 21 px and 4dp gives 10.5, stored as 10.
		dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
	}

	@Override
	public RegistroPontoLembreteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Rows are built in code, so parent and viewType are ignored and every row has the same
		// structure.
		View view = getLayout();
		RegistroPontoLembreteViewHolder holder = new RegistroPontoLembreteViewHolder(mActivity, view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RegistroPontoLembreteViewHolder holder, int position) {
		RegistroPontoLembrete item = registros.get(position);

		holder.tpHora.setValue(item.getHorarioLembrete());

		// Days are stored as a string such as "1,5,", with 1 to 7 in the order of getDiaInicial;
		// split drops the trailing empty piece, giving "1" and "5". A lone "-" means no days.
		String[] diasSelecionados = item.getDiaSemana().split(",");

		// Each circle is reset to unselected first because a recycled holder still shows the state
		// of the item it displayed before.
		holder.wsRoundTextViewDomingo.setSelected(false);
		holder.wsRoundTextViewDomingo.setHexBgColor(defaultBackgroundColor);
		holder.wsRoundTextViewDomingo.setText(AppMessages.get("diasemana.domingo.inicial"), Color.DKGRAY);

		holder.wsRoundTextViewSegunda.setSelected(false);
		holder.wsRoundTextViewSegunda.setHexBgColor(defaultBackgroundColor);
		holder.wsRoundTextViewSegunda.setText(AppMessages.get("diasemana.segunda.inicial"), Color.DKGRAY);

		holder.wsRoundTextViewTerca.setSelected(false);
		holder.wsRoundTextViewTerca.setHexBgColor(defaultBackgroundColor);
		holder.wsRoundTextViewTerca.setText(AppMessages.get("diasemana.terca.inicial"), Color.DKGRAY);

		holder.wsRoundTextViewQuarta.setSelected(false);
		holder.wsRoundTextViewQuarta.setHexBgColor(defaultBackgroundColor);
		holder.wsRoundTextViewQuarta.setText(AppMessages.get("diasemana.quarta.inicial"), Color.DKGRAY);

		holder.wsRoundTextViewQuinta.setSelected(false);
		holder.wsRoundTextViewQuinta.setHexBgColor(defaultBackgroundColor);
		holder.wsRoundTextViewQuinta.setText(AppMessages.get("diasemana.quinta.inicial"), Color.DKGRAY);

		holder.wsRoundTextViewSexta.setSelected(false);
		holder.wsRoundTextViewSexta.setHexBgColor(defaultBackgroundColor);
		holder.wsRoundTextViewSexta.setText(AppMessages.get("diasemana.sexta.inicial"), Color.DKGRAY);

		holder.wsRoundTextViewSabado.setSelected(false);
		holder.wsRoundTextViewSabado.setHexBgColor(defaultBackgroundColor);
		holder.wsRoundTextViewSabado.setText(AppMessages.get("diasemana.sabado.inicial"), Color.DKGRAY);

		for (String dia : diasSelecionados) {

			// Blank pieces and the "-" placeholder are skipped; other pieces go to parseInt as
			// they are, so they must be bare digits, and numbers outside 1 to 7 fall to the
			// default case and select nothing.
			if (dia.trim().isEmpty() || dia.trim().equals("-")) {
				continue;
			}
			int diaI = Integer.parseInt(dia);

			switch (diaI) {
			case 1:
				holder.wsRoundTextViewDomingo.setSelected(true);
				holder.wsRoundTextViewDomingo.setHexBgColor(greenBackgroundColor);
				holder.wsRoundTextViewDomingo.setText(AppMessages.get("diasemana.domingo.inicial"), Color.WHITE);
				break;
			case 2:
				holder.wsRoundTextViewSegunda.setSelected(true);
				holder.wsRoundTextViewSegunda.setHexBgColor(greenBackgroundColor);
				holder.wsRoundTextViewSegunda.setText(AppMessages.get("diasemana.segunda.inicial"), Color.WHITE);
				break;
			case 3:
				holder.wsRoundTextViewTerca.setSelected(true);
				holder.wsRoundTextViewTerca.setHexBgColor(greenBackgroundColor);
				holder.wsRoundTextViewTerca.setText(AppMessages.get("diasemana.terca.inicial"), Color.WHITE);
				break;
			case 4:
				holder.wsRoundTextViewQuarta.setSelected(true);
				holder.wsRoundTextViewQuarta.setHexBgColor(greenBackgroundColor);
				holder.wsRoundTextViewQuarta.setText(AppMessages.get("diasemana.quarta.inicial"), Color.WHITE);
				break;
			case 5:
				holder.wsRoundTextViewQuinta.setSelected(true);
				holder.wsRoundTextViewQuinta.setHexBgColor(greenBackgroundColor);
				holder.wsRoundTextViewQuinta.setText(AppMessages.get("diasemana.quinta.inicial"), Color.WHITE);
				break;
			case 6:
				holder.wsRoundTextViewSexta.setSelected(true);
				holder.wsRoundTextViewSexta.setHexBgColor(greenBackgroundColor);
				holder.wsRoundTextViewSexta.setText(AppMessages.get("diasemana.sexta.inicial"), Color.WHITE);
				break;
			case 7:
				holder.wsRoundTextViewSabado.setSelected(true);
				holder.wsRoundTextViewSabado.setHexBgColor(greenBackgroundColor);
				holder.wsRoundTextViewSabado.setText(AppMessages.get("diasemana.sabado.inicial"), Color.WHITE);
				break;
			default:
				break;
			}
		}
		// Listeners are attached on every bind so the item they capture matches this position;
		// setOnClickListener replaces the listener left from the holder's previous item.
		addActions(holder, item);
	}

	@Override
	public int getItemCount() {
		return registros != null ? registros.size() : 0;
	}

	private View getLayout() {
		WsLinearLayout layout = new WsLinearLayout(mActivity);

		// The day circles below get ids 1 to 7, the same numbers used in the day string and in the
		// switch of onBindViewHolder.
		layout.setId(10);
		layout.setPadding(dpi_8, 0, dpi_8, 0);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout layoutTimePicker = new WsLinearLayout(mActivity);
		layoutTimePicker.setOrientation(LinearLayout.HORIZONTAL);
		layoutTimePicker.setId(30);
		layoutTimePicker.setPadding(0, 0, 0, dpi_8);

		// Whatever time the picker starts with, onBindViewHolder overwrites it with the item's
		// time through setValue.
		WsTimePicker tpHora = new WsTimePicker(mActivity, 0, 0, true, true, true, true);
		tpHora.setId(50);
		tpHora.setIs24HourView(true);
		tpHora.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

		WsImageButton btnExcluir = new WsImageButton(mActivity, null, android.R.attr.icon);
		btnExcluir.setScaleType(ImageView.ScaleType.CENTER);
		btnExcluir.setId(40);
		btnExcluir.setImageResource(R2.drawable.ic_mono_remover_dp24);
		btnExcluir.setBackgroundResource(R2.drawable.bs_list_selector);

		layoutTimePicker.addViewMatchMatch(tpHora, 0.1f);
		layoutTimePicker.addViewMatchMatch(btnExcluir, 0.9f);

		layout.addView(layoutTimePicker);

		layoutDias = new WsLinearLayout(mActivity);
		layoutDias.setPadding(dpi_4, dpi_4, dpi_4, dpi_8);
		layoutDias.setId(20);

		// Builds one circle per day 1 to 7, each wrapped in its own layout of dp_42 by dp_42
		// pixels and styled as unselected.
		for (int diaSemana = 1; diaSemana < 8; diaSemana++) {

			String dia = getDiaInicial(diaSemana);
			WsLinearLayout layoutDia = new WsLinearLayout(mActivity);
			// getDimension returns the resource already converted to pixels for this screen.
			int dimension = (int) mActivity.getResources().getDimension(R2.dimen.dp_42);

			WsRoundTextView wsRoundTextView = new WsRoundTextView(mActivity);
			wsRoundTextView.setId(diaSemana);
			wsRoundTextView.setBackgroundColor(Color.WHITE);
			wsRoundTextView.setPadding(0, 0, 4, 4);
			wsRoundTextView.setHexBgColor(defaultBackgroundColor);
			wsRoundTextView.setText(dia, Color.DKGRAY);

			layoutDia.addView(wsRoundTextView, dimension, dimension);
			layoutDias.addViewMatchMatch(layoutDia, 1);
		}

		layout.addView(layoutDias);

		return layout;
	}

	private void addActions(final RegistroPontoLembreteViewHolder holder, final RegistroPontoLembrete item) {

		holder.btnExcluir.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Removal runs only when the user answers OK; the activity drops the item first,
				// then remove takes it out of this list, re-sorts and refreshes the rows.
				WsDialog.showConfirmation(mActivity, null, AppMessages.get("registro.ponto.lembrete.remover"), new DialogOnResultListener() {
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							mActivity.removeRegistroPontoLembrete(item);
							remove(item);
							notifyDataSetChanged();
							// The toast is posted to the UI thread and uses the activity returned
							// by ActivityAtualHolder.getActivityAtual as its Context.
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast t = Toast.makeText(ActivityAtualHolder.getActivityAtual(), AppMessages.get("registro.ponto.lembrete.removido"), Toast.LENGTH_LONG);
									t.setGravity(Gravity.CENTER, 0, 0);
									t.setDuration(Toast.LENGTH_LONG);
									t.show();
								}
							});
						}

					}
				}, AppMessages.get("button.remover"), AppMessages.get("button.cancelar"));

			}

		});

		holder.tpHora.setOnHoraChangedListener(new OnHoraChangedListener() {
			public void onHoraChangedHandle(String hora) throws Exception {
				// Nothing happens when the picker reports the item's own time, so if setValue
				// reports the restored time here, no save follows.
				if (!item.getHorarioLembrete().equals(hora)) {
					// A time is rejected if any reminder in the list already has it; the item
					// itself cannot match because its stored time differs from hora.
					for (RegistroPontoLembrete registroPontoLembrete : getRegistros()) {
						if (registroPontoLembrete.getHorarioLembrete().equals(hora)) {
							// The picker is set back to the stored time, the info dialog's button
							// calls performClick on the picker, and return skips the save.
							holder.tpHora.setValue(item.getHorarioLembrete());
							final DialogOnClickListener onClickListener = new DialogOnClickListener() {
								public void onClickHandler(DialogInterface dialog, int which) throws Exception {
									holder.tpHora.performClick();
								}
							};
							WsDialog.showInfoDialog(AppMessages.get("registro.ponto.lembrete.existe"), onClickListener);
							return;
						}
					}
					// The item is changed in place and saved through the activity; the list is not
					// re-sorted here, so rows keep their order until the next add, remove or
					// atualizarRegistros.
					item.setHorarioLembrete(hora);
					mActivity.gravarRegistroPontoLembrete(item);
					notifyDataSetChanged();
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast t = Toast.makeText(ActivityAtualHolder.getActivityAtual(), AppMessages.get("registro.ponto.lembrete.atualizado"), Toast.LENGTH_LONG);
							t.setGravity(Gravity.CENTER, 0, 0);
							t.setDuration(Toast.LENGTH_LONG);
							t.show();
						}
					});
				}
			}
		});

		// Each circle passes its day number, 1 to 7 in the same order as getDiaInicial, to
		// marcarDesmarcar.
		holder.wsRoundTextViewDomingo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				marcarDesmarcar(holder.wsRoundTextViewDomingo, item, 1);
			}
		});

		holder.wsRoundTextViewSegunda.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				marcarDesmarcar(holder.wsRoundTextViewSegunda, item, 2);
			}
		});

		holder.wsRoundTextViewTerca.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				marcarDesmarcar(holder.wsRoundTextViewTerca, item, 3);
			}
		});

		holder.wsRoundTextViewQuarta.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				marcarDesmarcar(holder.wsRoundTextViewQuarta, item, 4);
			}
		});

		holder.wsRoundTextViewQuinta.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				marcarDesmarcar(holder.wsRoundTextViewQuinta, item, 5);
			}
		});

		holder.wsRoundTextViewSexta.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				marcarDesmarcar(holder.wsRoundTextViewSexta, item, 6);
			}
		});

		holder.wsRoundTextViewSabado.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				marcarDesmarcar(holder.wsRoundTextViewSabado, item, 7);
			}
		});
	}

	/**
	 * Toggles the circle's selected flag, then styles it and edits the item's day string to match,
	 * using the string read before the toggle. Only the item object changes; no activity method is
	 * called.
	 */
	private void marcarDesmarcar(WsRoundTextView wsRoundTextView, RegistroPontoLembrete item, int dia) {
		String diaSemana = item.getDiaSemana();
		wsRoundTextView.setSelected(!wsRoundTextView.isSelected());
		String text = getDiaInicial(dia);
		if (wsRoundTextView.isSelected()) {
			wsRoundTextView.setHexBgColor(greenBackgroundColor);
			wsRoundTextView.setText(text, Color.WHITE);
			marcar(item, diaSemana, dia);
		} else {
			wsRoundTextView.setHexBgColor(defaultBackgroundColor);
			wsRoundTextView.setText(text, Color.DKGRAY);
			desmarcar(item, diaSemana, dia);
		}
	}

	private void marcar(RegistroPontoLembrete item, String diaSemana, int dia) {
		// A match anywhere in the string counts as present, which works because each day is one
		// digit. Example: "-" with day 3 becomes "" and then "3,"; "1,5," with day 3 becomes
		// "1,5,3,", so days stay in tap order, not sorted.
		if (!diaSemana.contains(String.valueOf(dia))) {
			diaSemana = diaSemana.replace("-", "");
			diaSemana = diaSemana + dia + ",";
			item.setDiaSemana(diaSemana);
		}
	}

	private void desmarcar(RegistroPontoLembrete item, String diaSemana, int dia) {
		if (diaSemana.contains(String.valueOf(dia))) {
			// replaceAll takes a regex, but "3," has no special characters, so it removes that
			// exact text: "1,3,5," becomes "1,5,".
			diaSemana = diaSemana.replaceAll(String.valueOf(dia + ","), "");
			item.setDiaSemana(diaSemana);
			// An empty result, as when "3," loses day 3, is stored as the "-" placeholder that
			// onBindViewHolder skips.
			if (item.getDiaSemana().equals(" ") || item.getDiaSemana().equals("")) {
				item.setDiaSemana("-");
			}
		}
	}

	/**
	 * Maps 1 to 7 to the message keys diasemana.domingo.inicial through diasemana.sabado.inicial;
	 * any other number yields an empty string.
	 */
	private String getDiaInicial(int diaSemana) {
		String dia = "";
		switch (diaSemana) {
		case 1:
			dia = AppMessages.get("diasemana.domingo.inicial");
			break;
		case 2:
			dia = AppMessages.get("diasemana.segunda.inicial");
			break;
		case 3:
			dia = AppMessages.get("diasemana.terca.inicial");
			break;
		case 4:
			dia = AppMessages.get("diasemana.quarta.inicial");
			break;
		case 5:
			dia = AppMessages.get("diasemana.quinta.inicial");
			break;
		case 6:
			dia = AppMessages.get("diasemana.sexta.inicial");
			break;
		case 7:
			dia = AppMessages.get("diasemana.sabado.inicial");
			break;

		default:
			break;
		}
		return dia;
	}

	/**
	 * Appends the item, re-sorts the whole list and refreshes; atualizarRegistros must have set
	 * the list first, since the field starts null.
	 */
	public void add(RegistroPontoLembrete object) {
		registros.add(object);
		atualizarRegistros(registros);
		notifyDataSetChanged();
	}

	/**
	 * Removes the first element equal to object, or nothing if none matches, then re-sorts and
	 * refreshes.
	 */
	public void remove(RegistroPontoLembrete object) {
		registros.remove(object);
		atualizarRegistros(registros);
		notifyDataSetChanged();
	}

	/**
	 * Keeps the given list itself, not a copy, and sorts it in place, so the caller's list is
	 * reordered too. It does not notify the RecyclerView; add and remove do that afterward.
	 */
	public void atualizarRegistros(List<RegistroPontoLembrete> registrosLembrete) {
		registros = registrosLembrete;
		Collections.sort(registros, new Comparator<RegistroPontoLembrete>() {
			@Override
			public int compare(RegistroPontoLembrete o1, RegistroPontoLembrete o2) {
				// Ordering compares the time strings character by character, which matches clock
				// order only for fixed-width values, e.g. "08:30" before "14:00".
				return o1.getHorarioLembrete().compareTo(o2.getHorarioLembrete());
			}
		});
	}

	/**
	 * Returns the live list, so changes made through it skip both sorting and notification.
	 */
	public List<RegistroPontoLembrete> getRegistros() {
		return registros;
	}
}
