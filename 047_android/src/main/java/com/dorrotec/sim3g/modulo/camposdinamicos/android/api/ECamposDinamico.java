/*
 * Builds a scrollable Android form from a list of dynamic field descriptions, then reads back what
 * the user entered. getView sorts the list and maps each field's type code to an enum constant
 * through getCampoDinamico. It then calls that constant's build, which adds a numbered header from
 * getContentView, creates and fills the widget, registers it with the validation handler and
 * stores a Callback in the shared static map. getDados later asks every stored Callback for the
 * widget's current value, keyed by field id. The static enabled flag, set by habilitar or
 * desabilitar, is read while getView builds the fields, so it must be set before getView is
 * called.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.android.api;

import android.app.TimePickerDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TimePicker;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumerico;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioGroupView;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.CampoDinamicoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Each constant builds one kind of widget, and getCampoDinamico picks the constant whose name
 * equals the field's type code, ignoring case. Every constant except LBL follows the same steps:
 * header, widget, initial value, enabled state, validation wrapper, value getter.
 */
public enum ECamposDinamico {

	TXT {
		@Override
		public WsLinearLayout build(final ActionBarActivity mActivity, AndroidHandlerValidation handler, CampoDinamicoTO to, int position, boolean toggle) {
			// The header block comes first, and the widget's wrapper is appended to it last, so
			// the label always sits above the input.
			WsLinearLayout mContentView = getContentView(mActivity, to, position);

			//Criação do campo
			final WsEditText view = new WsEditText(mActivity);

			// A stored value takes precedence. The default is used only when the stored value is
			// empty, so an edited field never shows its default again.
			String valor = to.getValor();
			if(!StringUtil.isEmpty(valor)) {
				view.setText(valor);
			} else {
				String valorPadrao = to.getValorPadrao();
				if(!StringUtil.isEmpty(valorPadrao)) {
					view.setText(valorPadrao);
				}
			}

			// The length limit is applied only when the maximum is nonzero and at most 4000. For
			// example, 50 limits input to 50 characters, while 5000 leaves no limit set here.
			BigDecimal tamanhoMax = to.getTamanhoMax();
			if(DecimalUtils.diferenteDeZero(tamanhoMax) && tamanhoMax.intValue() <= 4000) {
				view.setMaxLength(tamanhoMax.intValue());
			}

			// The widget is editable only when both the form-wide toggle and the field's own
			// permiteEditar flag are true.
			toggleEnabled(to, view, toggle);

			//Wrap e validação
			WsLinearLayout mLayout = new WsLinearLayout(mActivity);
			mLayout.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, new String("ERROR"));
			mLayout.addViewMatchWrap(view);
			// The handler knows the field by its identificador and by a label such as "3)Nome" for
			// position 3 and description "Nome". The header uses "3) Nome" with a space.
			handler.add(to.getIdentificadorCampo(), position + ")" + to.getDescricao(), mLayout);

			//Getter
			callbacks.put(to.getIdCampo(), new Callback() {
				@Override
				public String getValor() {
					// The widget is read when getDados runs, not when build runs, so edits made
					// after the form is shown are returned.
					return view.getText().toString();
				}
			});

			mContentView.addViewMatchWrap(mLayout);
			return mContentView;
		}
	},
	TXA {
		@Override
		public WsLinearLayout build(final ActionBarActivity mActivity, AndroidHandlerValidation handler, CampoDinamicoTO to, int position, boolean toggle) {
			// Built exactly like TXT, including the stored-then-default value and the 4000 limit,
			// but with a multi-line text area.
			WsLinearLayout mContentView = getContentView(mActivity, to, position);

			//Criação do campo
			final WsTextArea view = new WsTextArea(mActivity);

			String valor = to.getValor();
			if(!StringUtil.isEmpty(valor)) {
				view.setText(valor);
			} else {
				String valorPadrao = to.getValorPadrao();
				if(!StringUtil.isEmpty(valorPadrao)) {
					view.setText(valorPadrao);
				}
			}

			BigDecimal tamanhoMax = to.getTamanhoMax();
			if(DecimalUtils.diferenteDeZero(tamanhoMax) && tamanhoMax.intValue() <= 4000) {
				view.setMaxLength(tamanhoMax.intValue());
			}

			toggleEnabled(to, view, toggle);

			//Wrap e validação
			WsLinearLayout mLayout = new WsLinearLayout(mActivity);
			mLayout.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, new String("ERROR"));
			mLayout.addViewMatchWrap(view);
			handler.add(to.getIdentificadorCampo(), position + ")" + to.getDescricao(), mLayout);

			//Getter
			callbacks.put(to.getIdCampo(), new Callback() {
				@Override
				public String getValor() {
					return view.getText().toString();
				}
			});

			mContentView.addViewMatchWrap(mLayout);
			return mContentView;
		}
	},
	RDB {
		@Override
		public WsLinearLayout build(final ActionBarActivity mActivity, AndroidHandlerValidation handler, CampoDinamicoTO to, int position, boolean toggle) {
			WsLinearLayout mContentView = getContentView(mActivity, to, position);

			//Criação do campo
			ComboTO selected = new ComboTO(to.getValor(), "");
			// The stored value is passed as the id of a ComboTO with an empty label to preselect
			// the matching option. No default value is consulted for radio groups.
			final WsRadioGroupView view = new WsRadioGroupView(to.getListOpcoes(),  selected);

			toggleEnabled(to, view, toggle);

			//Wrap e validação
			WsLinearLayout mLayout = new WsLinearLayout(mActivity);
			mLayout.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, new String("ERROR"));
			mLayout.addViewMatchWrap(view);
			handler.add(to.getIdentificadorCampo(), position + ")" + to.getDescricao(), mLayout);

			//Getter
			callbacks.put(to.getIdCampo(), new Callback() {
				@Override
				public String getValor() {
					// With nothing selected, an empty string is returned instead of null, so
					// getDados never holds null for this field.
					ComboTO selectedItem = view.getSelectedItem();
					String id = "";
					if(selectedItem != null) {
						id = selectedItem.getId();
					}
					return id;
				}
			});

			mContentView.addViewMatchWrap(mLayout);
			return mContentView;
		}
	},
	CBO {
		@Override
		public WsLinearLayout build(final ActionBarActivity mActivity, AndroidHandlerValidation handler, CampoDinamicoTO to, int position, boolean toggle) {
			WsLinearLayout mContentView = getContentView(mActivity, to, position);

			//Criação do campo
			final WsSpinner view = new WsSpinner(mActivity);

			List<ComboTO> list = to.getListOpcoes();
			String valor = to.getValor();
			// The spinner gets the options and the stored value to preselect. As with RDB, no
			// default value is used.
			view.setDados(list, valor);

			toggleEnabled(to, view, toggle);

			//Wrap e validação
			WsLinearLayout mLayout = new WsLinearLayout(mActivity);
			mLayout.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, new String("ERROR"));
			mLayout.addViewMatchWrap(view);
			handler.add(to.getIdentificadorCampo(), position + ")" + to.getDescricao(), mLayout);

			//Getter
			callbacks.put(to.getIdCampo(), new Callback() {
				@Override
				public String getValor() {
					ComboTO selectedItem = view.getSelectedItem();
					String id = "";
					if(selectedItem != null) {
						id = selectedItem.getId();
					}
					return id;
				}
			});

			mContentView.addViewMatchWrap(mLayout);
			return mContentView;
		}
	},
	SWI {
		@Override
		public WsLinearLayout build(final ActionBarActivity mActivity, AndroidHandlerValidation handler, CampoDinamicoTO to, int position, boolean toggle) {
			WsLinearLayout mContentView = getContentView(mActivity, to, position);

			//Criação do campo
			final Switch view = new Switch(mActivity);
			// The off and on captions come from message keys resolved through AppMessages.
			view.setTextOff(AppMessages.get("standard.demanda.lbl.visita.obrigatoriedade.nao"));
			view.setTextOn(AppMessages.get("standard.demanda.lbl.visita.obrigatoriedade.sim"));

			String valor = to.getValor();
			if(!StringUtil.isEmpty(valor)) {
				// Boolean.valueOf yields true only for "true" in any letter case. Any other
				// non-empty text leaves the switch off.
				view.setChecked(Boolean.valueOf(valor));
			} else {
				String valorPadrao = to.getValorPadrao();
				if(!StringUtil.isEmpty(valorPadrao)) {
					view.setChecked(Boolean.valueOf(valorPadrao));
				} else {
					view.setChecked(Boolean.FALSE);
				}
			}

			toggleEnabled(to, view, toggle);

			//Wrap e validação
			WsLinearLayout mLayout = new WsLinearLayout(mActivity);
			mLayout.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, new String("ERROR"));
			mLayout.addViewMatchWrap(view);
			handler.add(to.getIdentificadorCampo(), position + ")" + to.getDescricao(), mLayout);

			//Getter
			callbacks.put(to.getIdCampo(), new Callback() {
				@Override
				public String getValor() {
					// The getter returns "true" or "false", which the Boolean.valueOf reads above
					// accept on the next build.
					return String.valueOf(view.isChecked());
				}
			});

			mContentView.addViewMatchWrap(mLayout);
			return mContentView;
		}
	},
	DTP {
		@Override
		public WsLinearLayout build(final ActionBarActivity mActivity, AndroidHandlerValidation handler, CampoDinamicoTO to, int position, boolean toggle) {
			WsLinearLayout mContentView = getContentView(mActivity, to, position);

			//Criação do campo
			final WsDatePicker view = new WsDatePicker(mActivity);

			String valor = to.getValor();
			if(!StringUtil.isEmpty(valor)) {
				// The getter formats with DateUtil.dateToString, the counterpart of the
				// stringToDate read here, so the stored value round-trips through DateUtil.
				view.setDate(DateUtil.stringToDate(valor));
			} else {
				String valorPadrao = to.getValorPadrao();
				if(!StringUtil.isEmpty(valorPadrao)) {
					view.setDate(DateUtil.stringToDate(valorPadrao));
				}
			}

			toggleEnabled(to, view, toggle);

			//Wrap e validação
			WsLinearLayout mLayout = new WsLinearLayout(mActivity);
			mLayout.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, new String("ERROR"));
			mLayout.addViewMatchWrap(view);
			handler.add(to.getIdentificadorCampo(), position + ")" + to.getDescricao(), mLayout);

			//Getter
			callbacks.put(to.getIdCampo(), new Callback() {
				@Override
				public String getValor() {
					return DateUtil.dateToString(view.getDate());
				}
			});

			mContentView.addViewMatchWrap(mLayout);
			return mContentView;
		}
	},
	NBF {
		@Override
		public WsLinearLayout build(final ActionBarActivity mActivity, AndroidHandlerValidation handler, CampoDinamicoTO to, int position, boolean toggle) {
			WsLinearLayout mContentView = getContentView(mActivity, to, position);

			//Criação do campo
			final WsEditTextNumerico view = new WsEditTextNumerico(mActivity);

			String mascara = to.getMascara();
			boolean temMascara = !StringUtils.isEmpty(mascara);
			// A mask takes precedence over the maximum length. The length limit is applied only
			// when no mask is set.
			if(temMascara) {
				view.setMascara(mascara);
			} else {
				BigDecimal tamanhoMax = to.getTamanhoMax();
				if(DecimalUtils.diferenteDeZero(tamanhoMax) && tamanhoMax.intValue() <= 4000) {
					view.setMaxLength(tamanhoMax.intValue());
				}
			}

			String valor = to.getValor();
			if(!StringUtil.isEmpty(valor)) {
				view.setText(valor);
			} else {
				String valorPadrao = to.getValorPadrao();
				if(!StringUtil.isEmpty(valorPadrao)) {
					view.setText(valorPadrao);
				}
			}

			toggleEnabled(to, view, toggle);

			//Wrap e validação
			WsLinearLayout mLayout = new WsLinearLayout(mActivity);
			mLayout.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, new String("ERROR"));
			mLayout.addViewMatchWrap(view);
			handler.add(to.getIdentificadorCampo(), position + ")" + to.getDescricao(), mLayout);

			//Getter
			callbacks.put(to.getIdCampo(), new Callback() {
				@Override
				public String getValor() {
					// The numeric widget supplies its own string form through getStringValue
					// rather than the raw displayed text.
					return view.getStringValue();
				}
			});

			mContentView.addViewMatchWrap(mLayout);
			return mContentView;
		}
	},
	LBL {
		@Override
		public WsLinearLayout build(ActionBarActivity mActivity, AndroidHandlerValidation handler, CampoDinamicoTO to, int position, boolean toggle) {
			WsLinearLayout mContentView = getContentView(mActivity, to, position);

			//Criação do campo
			WsLabel view = new WsLabel(mActivity);
			// A read-only label that shows only the default value. It is not registered with the
			// handler, adds no Callback and ignores toggle, so getDados never includes it.
			view.setTypeface(null, Typeface.NORMAL);
			view.setGravity(Gravity.RIGHT);

			String valorPadrao = to.getValorPadrao();
			if(!StringUtil.isEmpty(valorPadrao)) {
				view.setText(valorPadrao);
			}

			mContentView.addViewMatchWrap(view);
			return mContentView;
		}
	},
	TMP {
		@Override
		public WsLinearLayout build(final ActionBarActivity mActivity, AndroidHandlerValidation handler, CampoDinamicoTO to, int position, boolean toggle) {
			WsLinearLayout mContentView = getContentView(mActivity, to, position);

			//Criação do campo
			String valor = to.getValor();
			// The time resolves to the stored value, else the default, else "00:00".
			if(StringUtil.isEmpty(valor)) {
				String valorPadrao = to.getValorPadrao();
				if(!StringUtil.isEmpty(valorPadrao)) {
					if(StringUtil.isEmpty(valor)) {
						valor = valorPadrao;
					}
				}
			}

			if(StringUtil.isEmpty(valor)) {
				valor = "00:00";
			}

			// "9:05" splits into hour 9 and minute 5. A value without ':' or with non-numeric
			// parts throws here, and getView catches it and skips the field.
			String[] horaMin = valor.split(":");
			final Integer horas = Integer.valueOf(horaMin[0]);
			final Integer minutos = Integer.valueOf(horaMin[1]);

			// The label uses the edit-text style and a clock icon, so it looks like an input but
			// is set only through the dialog below.
			final WsLabel view = new WsLabel(mActivity, null, android.R.attr.editTextStyle, null);
			view.setText(valor);
			view.setTypeface(null, Typeface.NORMAL);
			view.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			view.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_input_relogio, 0, 0, 0);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog opens at the hour and minute parsed when the field was built, not
					// at the text currently shown.
					TimePickerDialog dialog = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker tpView, int hourOfDay, int minute) {
							// Both parts are zero-padded to two digits, so hour 7 and minute 5
							// become "07:05". The final true argument makes the dialog use the
							// 24-hour format this parsing expects.
							String horas = hourOfDay < 10 ? ("0" + hourOfDay) : String.valueOf(hourOfDay);
							String min = minute < 10 ? (":0" + minute) : (":" + minute);
							view.setText(horas + min);
						}
					}, horas, minutos, true);
					dialog.show();
				}
			});

			if(StringUtil.isEmpty(valor)) {
				String valorPadrao = to.getValorPadrao();
				if(!StringUtil.isEmpty(valorPadrao)) {
					if(StringUtil.isEmpty(valor)) {
					}
				}
			}

			// Disabling the label also keeps its click listener from opening the dialog, provided
			// toggleView disables clicks.
			toggleEnabled(to, view, toggle);

			//Wrap e validação
			WsLinearLayout mLayout = new WsLinearLayout(mActivity);
			mLayout.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, new String("ERROR"));
			mLayout.addViewMatchWrap(view);
			handler.add(to.getIdentificadorCampo(), position + ")" + to.getDescricao(), mLayout);

			//Getter
			callbacks.put(to.getIdCampo(), new Callback() {
				@Override
				public String getValor() {
					// Returns the displayed text in HH:mm form, either the initial value or the
					// last time picked.
					return view.getText().toString();
				}
			});

			mContentView.addViewMatchWrap(mLayout);
			return mContentView;
		}
	};

	/**
	 * Builds one field block. position is the 1-based number shown in the header and the
	 * validation label. toggle is combined with the field's permiteEditar. Implementations add
	 * their value getter to callbacks under the field id.
	 */
	public abstract WsLinearLayout build(ActionBarActivity mActivity, AndroidHandlerValidation handler, CampoDinamicoTO to, int position, boolean toggle);

	/**
	 * Keyed by field id and shared by all screens. getView clears it first, so only getters from
	 * the latest getView call remain, and a repeated id replaces the earlier getter.
	 */
	private static final Map<Long, Callback> callbacks = new HashMap<>();

	/**
	 * Builds a fresh map on each call by invoking every stored Callback. The map is empty when
	 * getView has not run or built no readable field. Reading views this way is meant for the UI
	 * thread while the form exists.
	 */
	public static Map<Long, String> getDados() {
		Map<Long, String> map = new HashMap<>();
		if(!callbacks.isEmpty()) {
			Set<Map.Entry<Long, Callback>> entrySet = callbacks.entrySet();
			for(Map.Entry<Long, Callback> entry : entrySet) {
				Long idCampo = entry.getKey();
				Callback callback = entry.getValue();
				String valor = callback.getValor();
				map.put(idCampo, valor);
			}
		}
		return map;
	}

	/**
	 * Starts false, so fields are read-only until habilitar is called before getView.
	 */
	private static boolean enabled;

	public static void habilitar() {
		enabled = true;
	}

	public static void desabilitar() {
		enabled = false;
	}

	private static void toggleEnabled(CampoDinamicoTO to, View view, boolean toggle) {
		// Only the widget itself is toggled. The header and validation wrapper stay as they are.
		WsAndroidViewUtil.toggleView(view, toggle && to.isPermiteEditar());
	}

	/**
	 * Creates the vertical block and its header row. The bold description takes the remaining
	 * width (weight 1), and a red asterisk is added at its natural width only for mandatory
	 * fields.
	 */
	private static WsLinearLayout getContentView(ActionBarActivity mActivity, CampoDinamicoTO to, int position) {
		//Wrap
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(LinearLayout.VERTICAL);

		//Rótulo
		WsLinearLayout mHeaderView = new WsLinearLayout(mActivity);
		mHeaderView.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel lblDescricao = new WsLabel(mActivity, "", Typeface.BOLD);
		lblDescricao.setText(position + ") " + to.getDescricao());
		mHeaderView.addViewMatchWrap(lblDescricao, 1.0F);

		if(to.isObrigatorio()) {
			WsLabel lblObrigatorio = new WsLabel(mActivity);
			lblObrigatorio.setPadding(0, 0, 4, 0);
			lblObrigatorio.setText("*");
			lblObrigatorio.setTextColor(Color.RED);
			mHeaderView.addViewWrapWrap(lblObrigatorio, 0.0F);
		}
		mContentView.addViewMatchMatch(mHeaderView);
		return mContentView;
	}

	/**
	 * Clears the previous getters, sorts the list and builds one block per field, stacking them
	 * vertically inside a scroll view.
	 */
	public static WsLinearLayout getView(ActionBarActivity mActivity, AndroidHandlerValidation handler, List<CampoDinamicoTO> list) {
		// Clearing first means getDados reflects only the form built by this call.
		callbacks.clear();
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);

		//Criação dos campos dinâmicos
		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setOrientation(LinearLayout.VERTICAL);

		Resources resources = mActivity.getResources();
		// The dp_24 dimension in pixels is used for the top and bottom padding of each field
		// block.
		int dp16 = resources.getDimensionPixelSize(R2.dimen.dp_24);

		// Sorts the caller's list in place using CampoDinamicoTO's natural order, so the caller
		// sees the new order too.
		Collections.sort(list);
		int size = list.size();
		// position is incremented only after a successful build, so a skipped field leaves no gap
		// in the numbering.
		int position = 1;
		for(int i = 0; i < size; i++) {
			CampoDinamicoTO campo = list.get(i);
			String sglCampo = campo.getSglCampoTipo();
			try {
				ECamposDinamico campoDinamico = getCampoDinamico(sglCampo);
				WsLinearLayout build = campoDinamico.build(mActivity, handler, campo, position, enabled);
				//Posição
				if(i != size - 1) {
					build.setPadding(0, dp16, 0, dp16);
				} else {
					build.setPadding(0, dp16, 0, 150);
				}
				//Adiciona
				mLayout.addView(build, WsParamsUtils.MATCH_WRAP);
				position++;
			} catch(Exception e) {
				e.printStackTrace();
				System.out.println("Problemas ao criar o componente => " + campo.getDescricao() + " " + sglCampo);
			}
		}

		WsScrollView scrollView = new WsScrollView(mActivity);
		scrollView.addView(mLayout);
		mContentView.addViewMatchWrap(scrollView);
		return mContentView;
	}

	/**
	 * Returns CBO for the code "PESENT", otherwise the constant whose name equals the code
	 * ignoring case, and null when none matches. A null code throws at equalsIgnoreCase, and
	 * getView's catch handles it.
	 */
	private static ECamposDinamico getCampoDinamico(String sglCampo) {
		ECamposDinamico campoDinamico = null;
		if(sglCampo.equalsIgnoreCase("PESENT")) {
			return CBO;
		} else {
			ECamposDinamico[] eCamposDinamicos = ECamposDinamico.values();
			for(ECamposDinamico eCampoDinamico : eCamposDinamicos) {
				if(eCampoDinamico.name().equalsIgnoreCase(sglCampo)) {
					return eCampoDinamico;
				}
			}
			System.out.println("Componente nao implementado para a sgl " + sglCampo);
		}
		return campoDinamico;
	}

	/**
	 * Read-back hook created by each build and stored in callbacks. getValor returns the widget's
	 * current value as text.
	 */
	public static abstract class Callback {
		public abstract String getValor();
	}

}
