/*
 * Builds Android form views for dynamic fields described by CampoDinamicoTO, one field per call to
 * createComponent. Each call starts a fresh vertical layout and picks a builder from the field's
 * type code. The builder adds a label and a widget, fills it from the answers map keyed by field
 * id (or a default), and enables or disables it by the create-versus-edit mode. It then records
 * the widget under the field id in a map that grows across calls. The layout field is replaced on
 * every call, so each returned view must be taken before the next call.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.android.api;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dorrotec.android.util.BrPhoneNumberFormatter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumerico;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioGroupView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.CampoDinamicoTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.CampoRespostaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DynamicComponentFactory {
	private Context activity;
	/**
	 * Saved answers keyed by field id, used as they were passed in; a missing entry means the
	 * field falls back to its default value.
	 */
	private Map<Long, CampoRespostaTO> respostasCamposDinamicos;
	/**
	 * Grows across createComponent calls and is never cleared here; a second field with the same
	 * id replaces the earlier entry.
	 */
	private Map<Long, DynamicComponentCreated> createdComponentCamposDinamicos;
	/**
	 * Replaced by init on every createComponent call, so it only ever holds the current field's
	 * views.
	 */
	private LinearLayout layout;
	/**
	 * Pixel values, not dp; they are converted once in the constructor and read by every builder.
	 */
	private int padding_vertical;
	private int padding_horizontal;
	/**
	 * Picks which permission flag isHabilitado checks: the create flag when true, the edit flag
	 * when false.
	 */
	private boolean isCadastro;

	/**
	 * The paddings are 5dp and 12dp converted to pixels and truncated by the int cast; on a 2.0
	 * density screen they become 10 and 24, and at density 1.5 the 7.5 becomes 7.
	 */
	public DynamicComponentFactory(Context activity, Map<Long, CampoRespostaTO> respostasCamposDinamicos, boolean isCadastro) {
		this.activity = activity;
		this.respostasCamposDinamicos = respostasCamposDinamicos;
		this.createdComponentCamposDinamicos = new HashMap<Long, DynamicComponentCreated>();
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		this.padding_vertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
		this.padding_horizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
		this.isCadastro = isCadastro;
	}
	
	/**
	 * A new container is made on each call, so views returned by earlier calls are left alone.
	 */
	private void init() {
		this.layout = new WsLinearLayout(activity);
		this.layout.setOrientation(LinearLayout.VERTICAL);
		this.layout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.layout.setLayoutParams(WsParamsUtils.MATCH_MATCH);
	}
	
	/**
	 * The type code must not be null, since equals is called on it. An unknown code adds nothing
	 * and returns an empty layout. LBL only shows text and is never added to the
	 * created-components map.
	 */
	public View createComponent(final CampoDinamicoTO campoDinamicoTO) {
		this.init();
		
		String tipoCampo = campoDinamicoTO.getSglCampoTipo();
		if (tipoCampo.equals("CBO")) {
			createComboBox(campoDinamicoTO);
			
		} else if (tipoCampo.equals("DTP")) {
			createDatePicker(campoDinamicoTO);
			
		} else if (tipoCampo.equals("LBL")) {
			createComponentLabelWithSeparator(campoDinamicoTO.getValorPadrao());
			
		} else if (tipoCampo.equals("NBF")) {
			createNumberField(campoDinamicoTO);
			
		} else if (tipoCampo.equals("PESENT")) {
			createPesEnt(campoDinamicoTO);
			
		} else if (tipoCampo.equals("RDB")) {
			createRadioGroup(campoDinamicoTO);
			
		} else if (tipoCampo.equals("SWI")) {
			createSwitch(campoDinamicoTO);
			
		} else if (tipoCampo.equals("TMP")) {
			createTimePicker(campoDinamicoTO);
			
		} else if (tipoCampo.equals("TXA")) {
			createTextArea(campoDinamicoTO);
			
		} else if (tipoCampo.equals("TXT")) {
			// The mask decides the text variant: a mask containing "(99)", such as "(99)
			// 9999-9999", gives a phone field, "Email" in any case gives an email field, and any
			// other mask or no mask gives a plain text field.
			if (campoDinamicoTO.getMascara() != null) {
				if (campoDinamicoTO.getMascara().contains("(99)")) {
					createFoneText(campoDinamicoTO);
				} else if (campoDinamicoTO.getMascara().equalsIgnoreCase("email")) {
					createEmailText(campoDinamicoTO);
				} else {
					createEditText(campoDinamicoTO);
				}
			} else {
				createEditText(campoDinamicoTO);
			}
		}
		
		return layout;
	}
	
	/**
	 * Top padding only and no bottom padding, so the label sits directly above the widget added
	 * after it.
	 */
	private void createComponentLabel(String descricao) {
		WsLabel label = new WsLabel(activity, descricao, false);
		label.setPadding(this.padding_horizontal, this.padding_vertical, this.padding_horizontal, 0);
		label.setWsLabelStyle(WsLabel.STYLE_NOVOPADRAO);
        layout.addView(label, WsParamsUtils.MATCH_WRAP);
	}
	
	/**
	 * Full width with weight 1, and padded on all four sides because it stands alone with no
	 * widget below it.
	 */
	private void createComponentLabelWithSeparator(String descricao) {
		WsLabel label = new WsLabel(activity, descricao);
		label.setTypeface(null,Typeface.NORMAL);
		label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		label.setPadding(this.padding_horizontal, this.padding_vertical, this.padding_horizontal, this.padding_vertical);
		layout.addView(label);
	}
	
	/**
	 * The stored answer is returned only if the field has an entry and its answer is not null;
	 * otherwise the default is returned. No entry gives the default, a null answer gives the
	 * default, and an empty string is returned as it is.
	 */
	private String getResposta(CampoDinamicoTO to, String defaultValue) {
		CampoRespostaTO campoRespostaTO = this.respostasCamposDinamicos.get(to.getIdCampo());
		if (campoRespostaTO != null) {
			String resposta = campoRespostaTO.getResposta();
			if (resposta == null) {
				resposta = defaultValue;
			}
			defaultValue = resposta;
		}
		return defaultValue;
	}
	/**
	 * If an entry exists, its fixed-option id and description always win over the default, even
	 * when they are empty; without an entry the default, possibly null, is returned.
	 */
	private ComboTO getRespostaComboTO(CampoDinamicoTO to, ComboTO defaultValue) {
		CampoRespostaTO campoRespostaTO = this.respostasCamposDinamicos.get(to.getIdCampo());
		if (campoRespostaTO != null) {
			String texto = campoRespostaTO.getDescricaoCampoOpcaoFixo();
			long id = campoRespostaTO.getIdCampoOpcaoFixo();
			defaultValue = new ComboTO(id, texto); 
		}
		return defaultValue;
	}

	/**
	 * Same rule as getRespostaComboTO, but the pair is built from the answer's product id and
	 * description instead of the fixed option.
	 */
	private ComboTO getResposaPesEnt(CampoDinamicoTO to, ComboTO defaultValue) {
		CampoRespostaTO campoRespostaTO = this.respostasCamposDinamicos.get(to.getIdCampo());
		if (campoRespostaTO != null) {
			String texto = campoRespostaTO.getDescricaoProduto();
			long id = campoRespostaTO.getIdProduto();
			defaultValue = new ComboTO(id, texto);
		}
		return defaultValue;
	}
	
	/**
	 * Built only when viewing is allowed and there is at least one option. The initial selection
	 * is the saved option, or else valorPadrao used as the option id with empty text. When neither
	 * exists, the list is built and set using the other flag values.
	 */
	private void createComboBox(final CampoDinamicoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1 && ModelUtil.listNotEmpty(campoTO.getListOpcoes())) {
			createComponentLabel(campoTO.getDescricao());

			WsLinearLayout lay = new WsLinearLayout(activity);
			final WsSpinner spinner = new WsSpinner(activity);
			spinner.setTag(campoTO.getDescricao());
			lay.addView(spinner, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(this.padding_horizontal, 0, this.padding_horizontal, 0);
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);

			ComboTO defaultValue = null;
			String valorPadrao = campoTO.getValorPadrao();
			if (valorPadrao != null && valorPadrao.length() > 0) {
				defaultValue = new ComboTO(valorPadrao, "");
			}
			ComboTO resposta = getRespostaComboTO(campoTO, defaultValue);
			if (resposta != null) {
				spinner.setDados(ModelUtil.configurarComboTOList(campoTO.getListOpcoes(), true), resposta.getId());
			} else {
				spinner.setDados(ModelUtil.configurarComboTOList(campoTO.getListOpcoes(), false), true);
			}

			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// A Spinner reports its first selection as soon as it is filled. This flag skips
				// the message for that callback, so a toast only appears after the user picks an
				// item.
				boolean primeiraVez = true;

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					Map<String, String> mensagemMap = campoTO.getMensagemMap();
					String mensagem = null;
					ComboTO selectedItem = spinner.getSelectedItem();
					// Messages are looked up by the selected item's id; an item without a message,
					// or with an empty one, shows nothing.
					if (mensagemMap != null && mensagemMap.get(selectedItem.getId()) != null) {
						mensagem = mensagemMap.get(selectedItem.getId());
					}
					if (!primeiraVez) {
						if (StringUtil.isNotEmpty(mensagem)) {
							Toast.makeText(DynamicComponentFactory.this.activity, mensagem, Toast.LENGTH_LONG).show();
						}
					}
					primeiraVez = false;
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), spinner);
			
			addToCreatedComponent(campoTO, spinner);
		}
	}
	/**
	 * Uses the same layout as the combo box, but the saved selection is the answer's product.
	 * There is no valorPadrao fallback and no selection message listener.
	 */
	private void createPesEnt(final CampoDinamicoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1 && ModelUtil.listNotEmpty(campoTO.getListOpcoes())) {
			createComponentLabel(campoTO.getDescricao());

			WsLinearLayout lay = new WsLinearLayout(activity);
			final WsSpinner spinner = new WsSpinner(activity);
			spinner.setTag(campoTO.getDescricao());
			lay.addView(spinner, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(this.padding_horizontal, 0, this.padding_horizontal, 0);
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);

			ComboTO resposta = getResposaPesEnt(campoTO, null);
			if (resposta != null) {
				spinner.setDados(ModelUtil.configurarComboTOList(campoTO.getListOpcoes(), false), resposta.getId());
			} else {
				spinner.setDados(ModelUtil.configurarComboTOList(campoTO.getListOpcoes(), false));
			}
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), spinner);
			
			addToCreatedComponent(campoTO, spinner);
		}
	}
	
	/**
	 * The same answer string sets both the shown text and the picker's date; with no answer both
	 * get an empty string.
	 */
	private void createDatePicker(final CampoDinamicoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());

			WsDatePicker datePicker = new WsDatePicker(activity);
			datePicker.setTag(campoTO.getDescricao());
			
			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(datePicker, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(this.padding_horizontal, 0, this.padding_horizontal, 0);
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);

			datePicker.setText(getResposta(campoTO, ""));
			datePicker.setDate(DateUtil.stringToDate(getResposta(campoTO, ""))); 
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), datePicker);
			
			addToCreatedComponent(campoTO, datePicker);
		}
	}

	/**
	 * The length limit defaults to 4000 and is replaced by any non-zero tamanhoMax, truncated to
	 * int, with no upper cap. The initial text is the saved answer or "", never valorPadrao.
	 */
	private void createEditText(final CampoDinamicoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());

			int max = 4000;
			if (DecimalUtils.diferenteDeZero(campoTO.getTamanhoMax())) {
				max = campoTO.getTamanhoMax().intValue();
			}
			WsEditText editText = new WsEditText(activity);
			editText.setMaxLength(max);
			editText.setTag(campoTO.getDescricao());
			
			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(editText, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(this.padding_horizontal, 0, this.padding_horizontal, 0);
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);

			editText.setText(getResposta(campoTO, ""));
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), editText);
			
			addToCreatedComponent(campoTO, editText);
		}
	}

	private void createFoneText(final CampoDinamicoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());

			int max = 4000;
			if (DecimalUtils.diferenteDeZero(campoTO.getTamanhoMax())) {
				max = campoTO.getTamanhoMax().intValue();
			}
			WsEditText editText = new WsEditText(activity);
			editText.setMaxLength(max);
			editText.setTag(campoTO.getDescricao());
			// Phone input type brings up a numeric phone keypad instead of the full keyboard.
			editText.setInputType(InputType.TYPE_CLASS_PHONE);

			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(editText, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(this.padding_horizontal, 0, this.padding_horizontal, 0);
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);

			// The text is set before the formatter is attached, so the saved value is shown as
			// stored. Only later edits go through the formatter.
			editText.setText(getResposta(campoTO, ""));
			// The formatter holds the field only through a WeakReference, so it does not keep the
			// EditText alive by itself.
			BrPhoneNumberFormatter brPhoneNumberFormatter = new BrPhoneNumberFormatter(new WeakReference<EditText>(editText));
			editText.addTextChangedListener(brPhoneNumberFormatter);
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), editText);
			
			addToCreatedComponent(campoTO, editText);
		}
	}
	
	private void createEmailText(final CampoDinamicoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());

			int max = 4000;
			if (DecimalUtils.diferenteDeZero(campoTO.getTamanhoMax())) {
				max = campoTO.getTamanhoMax().intValue();
			}
			WsEditText editText = new WsEditText(activity);
			editText.setMaxLength(max);
			editText.setTag(campoTO.getDescricao());
			// Text class combined with the email variation, so the keyboard offers email
			// characters such as @.
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(editText, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(this.padding_horizontal, 0, this.padding_horizontal, 0);
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);

			editText.setText(getResposta(campoTO, ""));
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), editText);
			
			addToCreatedComponent(campoTO, editText);
		}
	}
	
	/**
	 * The group starts on the saved option; with no saved answer it gets an empty ComboTO, so
	 * nothing is preselected.
	 */
	private void createRadioGroup(final CampoDinamicoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1 && ModelUtil.listNotEmpty(campoTO.getListOpcoes())) {
			createComponentLabel(campoTO.getDescricao());

			ComboTO selected = getRespostaComboTO(campoTO, new ComboTO());
			WsRadioGroupView radioGroup = new WsRadioGroupView(campoTO.getListOpcoes(), selected);
			radioGroup.setTag(campoTO.getDescricao());
			// Padding is set on the group itself, because it is added straight to the layout
			// without a wrapper.
			radioGroup.setPadding(this.padding_horizontal, 0, this.padding_horizontal, 0);
			// Unlike the combo box there is no first-time skip: each checked change whose option
			// id has a non-empty message shows it as a long toast.
			radioGroup.setWsOnCheckedChangeListener(new WsRadioGroupView.WsOnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(ComboTO comboTO) {
					Map<String, String> mensagemMap = campoTO.getMensagemMap();
					String mensagem = null;
					if (mensagemMap != null && mensagemMap.get(comboTO.getId()) != null) {
						mensagem = mensagemMap.get(comboTO.getId());
					}
					if (StringUtil.isNotEmpty(mensagem)) {
						Toast.makeText(DynamicComponentFactory.this.activity, mensagem, Toast.LENGTH_LONG).show();
					}
				}
			});
			layout.addView(radioGroup, WsParamsUtils.MATCH_WRAP);
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), radioGroup);
			
			addToCreatedComponent(campoTO, radioGroup);
		}
	}
	
	/**
	 * There is no separate label above it. The description and the switch share one horizontal
	 * row, and the label's weight of 1 takes the width the switch does not use.
	 */
	private void createSwitch(CampoDinamicoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.setOrientation(LinearLayout.HORIZONTAL);
			lay.setGravity(Gravity.CENTER_VERTICAL);
			
			WsLabel descricao = new WsLabel(activity, campoTO.getDescricao());
			descricao.setTypeface(null,Typeface.NORMAL);
			descricao.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
			lay.addView(descricao);
			
			Switch sw = new Switch(activity);
			sw.setTextOff(AppMessages.get("nao"));
			sw.setTextOn(AppMessages.get("sim"));
			
			sw.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f));
			lay.addView(sw);
			
			String valorPadrao = campoTO.getValorPadrao();
			// Boolean.valueOf is true only for "true" in any case: "TRUE" turns the switch on,
			// while "1", "sim", "" or null leave it off. The fallback here is valorPadrao, not "".
			sw.setChecked(Boolean.valueOf(getResposta(campoTO, valorPadrao)));
			lay.setPadding(this.padding_horizontal, this.padding_vertical, this.padding_horizontal, this.padding_vertical);
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);
			
			// Only the switch is enabled or disabled and recorded; the label next to it stays as
			// it is.
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), sw);
			addToCreatedComponent(campoTO, sw);
		}
	}

	/**
	 * Unlike the other builders, this one does not check getIdnPermiteVisualizar, so a text area
	 * is always added.
	 */
	private void createTextArea(final CampoDinamicoTO campoTO) {
		createComponentLabel(campoTO.getDescricao());

		WsTextArea view = new WsTextArea(activity);
		String valor = getResposta(campoTO, campoTO.getValorPadrao());
		view.setText(valor);
		
		BigDecimal tamanhoMax = campoTO.getTamanhoMax();
		// A limit is applied only for non-zero sizes up to 4000. A size of 5000, for example,
		// leaves the widget's own default in place.
		if (DecimalUtils.diferenteDeZero(tamanhoMax) && tamanhoMax.intValue() <= 4000) {
			view.setMaxLength(tamanhoMax.intValue());
		}
		view.setPadding(this.padding_horizontal, 0, this.padding_horizontal, 0);
		layout.addView(view, WsParamsUtils.MATCH_WRAP);
		WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), view);
		
		addToCreatedComponent(campoTO, view);
	}
	
	private void createNumberField(final CampoDinamicoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());

			WsEditTextNumerico view = new WsEditTextNumerico(activity);
			// A mask takes precedence: when one is present, tamanhoMax is ignored and no length
			// limit is set.
			boolean temMascara = !StringUtils.isEmpty(campoTO.getMascara());
			if (temMascara) {
				view.setMascara(campoTO.getMascara());
			} else {
				BigDecimal tamanhoMax = campoTO.getTamanhoMax();
				if (DecimalUtils.diferenteDeZero(tamanhoMax) && tamanhoMax.intValue() <= 4000) {
					view.setMaxLength(tamanhoMax.intValue());
				}
			}
			String valor = getResposta(campoTO, campoTO.getValorPadrao());
			view.setText(valor);

			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(view, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(this.padding_horizontal, 0, this.padding_horizontal, 0);
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);

			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), view);
			addToCreatedComponent(campoTO, view);
		}
	}
	
	private void createTimePicker(final CampoDinamicoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());

			// The value must be "H:M" made of integers, for example "9:05", which gives 9 and 5.
			// An empty value becomes "00:00". A value without a colon, or with non-numbers, throws
			// while parsing.
			String valor = getResposta(campoTO, campoTO.getValorPadrao());
			if (StringUtil.isEmpty(valor)) {
				valor = "00:00";
			}
			
			String[] horaMin = valor.split(":");
			final Integer horas = Integer.valueOf(horaMin[0]);
			final Integer minutos = Integer.valueOf(horaMin[1]);
			
			// A label drawn in edit-text style, with no drawables, so it looks like an input field
			// but can only be changed through the dialog.
			final WsLabel view = new WsLabel(activity, null, android.R.attr.editTextStyle, null);
			view.setText(valor);
			view.setTypeface(null,Typeface.NORMAL);
			view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog always opens at the first parsed hour and minute, not at a time
					// picked later, because horas and minutos are final captures. It uses 24-hour
					// mode.
					TimePickerDialog dialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker tpView, int hourOfDay, int minute) {
							// Both parts are padded to two digits, so hour 7 and minute 5 become
							// "07:05", the same format the parser above reads back.
							String horas = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
							String minuto = minute < 10 ? ":0" + minute : ":" + minute;
							view.setText(horas + minuto);
						}
					}, horas.intValue(), minutos.intValue(), true);
					dialog.show();
				}
			});

			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(view, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(this.padding_horizontal, 0, this.padding_horizontal, 0);
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);

			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), view);
			addToCreatedComponent(campoTO, view);
		}
	}
	
	/**
	 * Wraps a single widget in a one-item list, so each field is stored in the same way.
	 */
	private void addToCreatedComponent(final CampoDinamicoTO campoTO, View view) {
		List<View> listView = new ArrayList<View>();
		listView.add(view);
		
		addToCreatedComponent(campoTO, listView);
	}
	
	private void addToCreatedComponent(final CampoDinamicoTO campoTO, List<View> listView) {
		// put replaces any earlier entry for the same field id.
		createdComponentCamposDinamicos.put(campoTO.getIdCampo(), new DynamicComponentCreated(listView, campoTO));
	}

	/**
	 * Returns the live map, not a copy; it holds every widget built by this factory so far.
	 */
	public Map<Long, DynamicComponentCreated> getCreatedComponentCamposDinamicos() {
		return createdComponentCamposDinamicos;
	}

    /**
     * In create mode only getIdnPermiteCadastrar == 1 enables the field; otherwise only
     * getIdnPermiteEditar == 1 does. Any other value disables it.
     */
    public boolean isHabilitado(CampoDinamicoTO campoTO) {
        boolean isEnable = true;
        if (isCadastro) {
            isEnable = campoTO.getIdnPermiteCadastrar() == 1;
        } else {
            isEnable = campoTO.getIdnPermiteEditar() == 1;
        }
        return isEnable;
    }

	public int getPadding_vertical() {
		return padding_vertical;
	}

	/**
	 * Affects only views built after this call; widgets already added keep their padding.
	 */
	public void setPadding_vertical(int padding_vertical) {
		this.padding_vertical = padding_vertical;
	}

	public int getPadding_horizontal() {
		return padding_horizontal;
	}

	/**
	 * Like the vertical setter, applies only to views built later.
	 */
	public void setPadding_horizontal(int padding_horizontal) {
		this.padding_horizontal = padding_horizontal;
	}

    /**
     * Changes the mode for later createComponent calls and later isHabilitado checks; views
     * already built keep their enabled state.
     */
    public void setCadastro(boolean isCadastro) {
        this.isCadastro = isCadastro;
    }
}
