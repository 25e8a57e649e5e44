/*
 * Builds Android form screens from two kinds of field descriptions: registration operations
 * (OperacaoCadastroTO) and dynamic fields (CampoTO). Each createComponent call replaces the shared
 * layout through init and dispatches on the component type. The chosen builder adds a label and a
 * padded widget, fills it from the answer maps given to the constructor, and records the widget in
 * one of two registries keyed by id. For dynamic fields, whether the widget is enabled comes from
 * isHabilitado, which combines a parameter read once in the constructor with the client id in
 * CadastroParceiroContext. Callers read the widgets back through the two registry getters after
 * building.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsRadioGroupView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.exception.InvalidComponentTypeException;
import com.dorrotec.sim3g.modulo.lead.api.to.OperacaoCadRespostaTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.api.to.CampoRespostaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.CampoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.OperacaoCadOpcoesTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.OperacaoCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DynamicComponentFactory {

	/**
	 * Container for the component currently being built; init replaces it on every createComponent
	 * call, so a layout returned earlier is not changed by later calls.
	 */
	private LinearLayout layout;
	/**
	 * Options per operation id; when an id has no entry, the checkbox, combobox and radio builders
	 * for operations add nothing to the layout.
	 */
	private Map<Long, List<OperacaoCadOpcoesTO>> opcoes;
	/**
	 * Existing answers per operation id; text widgets use only the first answer's description, and
	 * the option helpers also receive whether this map holds any answer at all.
	 */
	private Map<Long, List<OperacaoCadRespostaTO>> respostas;
	/**
	 * Existing answers for dynamic fields, looked up by CampoTO.getIdCampo rather than by
	 * operation id.
	 */
	private Map<Long, CampoRespostaTO> respostasCamposDinamicos;
	private Context activity;
	/**
	 * Registry of widgets built from OperacaoCadastroTO, keyed by operation id; it grows across
	 * createComponent calls and is never cleared here.
	 */
	private Map<Long, DynamicComponentCreated> createdComponent;
	/**
	 * Registry of widgets built from CampoTO, keyed by getIdCampo; like the other registry it
	 * accumulates over calls.
	 */
	private Map<Long, DynamicComponentCreated> createdComponentCamposDinamicos;
	/**
	 * Pixel sizes for 8 dp and 16 dp, computed once for the device density and reused as padding
	 * by every builder.
	 */
	private int dpi_8;
	private int dpi_16;
	/**
	 * True only when the parameter text equals "1" ignoring case; the lookup default "0" and any
	 * lookup failure leave it false, which makes isHabilitado use the exported-client rule.
	 */
	private boolean isUtilizaComportamentoCadastroEdicao;
	private boolean isCadastro;

	/**
	 * Construtor do factory.
	 * 
	 * @param activity
	 */
	public DynamicComponentFactory(Context activity,
			Map<Long, List<OperacaoCadOpcoesTO>> opcoes,
			Map<Long, List<OperacaoCadRespostaTO>> respostas,
			Map<Long, CampoRespostaTO> respostasCamposDinamicos,
			boolean isCadastro) {

		this.activity = activity;
		this.opcoes = opcoes;
		this.respostas = respostas;
		this.respostasCamposDinamicos = respostasCamposDinamicos;
		createdComponent = new HashMap<Long, DynamicComponentCreated>();
		createdComponentCamposDinamicos = new HashMap<Long, DynamicComponentCreated>();

		// valores para a definicao dos paddings
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// applyDimension multiplies by the density and the cast truncates, e.g. 8 dp at density
		// 1.5 gives 12 px and 16 dp at density 2.0 gives 32 px.
		dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
				dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				16, dm);
		IGetParam getParam;
		try {
			getParam = ServiceManager
					.get(IGetParam.class);
			this.isUtilizaComportamentoCadastroEdicao = StringUtils
					.equalsIgnoreCase(
							getParam
									.getString(
											ConfigParametros.SIM3G_CLIENTE_IDNCOMPORTAMENTO_CADASTRO_EDICAO,
											"0"), "1");
		} catch (WSException e) {
			// The failure is only printed, so construction carries on with the behaviour flag left
			// false.
			e.printStackTrace();
		}

		this.isCadastro = isCadastro;

	}

	/**
	 * Creates a fresh vertical container, filling its parent both ways and painted with the screen
	 * background colour; every create* helper adds to this container, so init must run before any
	 * of them.
	 */
	private void init() {
		layout = new WsLinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		LayoutParams layoutParams = WsParamsUtils.MATCH_MATCH;
		layout.setLayoutParams(layoutParams);
	}

	/**
	 * Obtem o componente conforme definido no objeto
	 * {@link OperacaoCadastroTO}. Caso exista opcoes associadas a essa operacao
	 * e o componente eh um RadioGroup ou de outro tipo de selecao, os itens
	 * tambem sao criados.
	 * 
	 * @param operacaoCadastro
	 * @return layout contendo o componente criado.
	 */
	public View createComponent(OperacaoCadastroTO operacaoCadastro)
			throws InvalidComponentTypeException {
		// A new container per call keeps the widgets of one operation apart from those of the
		// previous call.
		init();
		// A missing type is rejected before the switch, and the message carries the type code so
		// the bad entry can be identified.
		if (operacaoCadastro.getTipoComponente() == null) {
			throw new InvalidComponentTypeException(AppMessages
					.get("standard.parceiro.invalid.component.type.exception",
							new Object[] { operacaoCadastro.getSglTipoComponente() }));
		}
		switch (operacaoCadastro.getTipoComponente()) {
		case CHECKBOX:
			createCheckBox(operacaoCadastro);
			break;
		case COMBOBOX:
			createComboBox(operacaoCadastro);
			break;
		case DATEPICKER:
			createDatePicker(operacaoCadastro);
			break;
		case EDITTEXT:
			createEditText(operacaoCadastro);
			break;
		case EDITTEXTDECIMAL:
			createEditTextDecimal(operacaoCadastro);
			break;
		case EDITTEXTNUMERICO:
			createEditTextNumerico(operacaoCadastro);
			break;
		case RADIOGROUP:
			createRadioGroup(operacaoCadastro);
			break;
		// Any other type returns the empty container without registering a widget.
		default:
			break;
		}

		return layout;
	}

	/**
	 * Cria o componente conforme informado no objeto {@link CampoTO}. Caso
	 * existam opções associadas a esse campo e o componente é um RadioGroup
	 * ou de outro tipo de seleção, os itens também são criados.
	 * 
	 * @param campoDinamicoTO
	 * @return layout contendo o componente criado.
	 */
	public View createComponent(CampoTO campoDinamicoTO) {
		// Same reset as the operation overload, so each dynamic field gets its own container.
		init();
		// The field kind is chosen by exact, case-sensitive comparison of this code; a code
		// matching no branch returns an empty container.
		String tipoCampo = campoDinamicoTO.getSglCampoTipo();
		if (tipoCampo.equals("CBO")) {
			createComboBox(campoDinamicoTO);
		} else if (tipoCampo.equals("DTP")) {
			createDatePicker(campoDinamicoTO);
		} else if (tipoCampo.equals("LBL")) {
			// A label field shows its default value as text and registers no widget, so it never
			// appears in the dynamic-field registry.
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
			if (campoDinamicoTO.getMascara() != null) {
				if(campoDinamicoTO.getMascara().contains("(99)")) {
					createFoneText(campoDinamicoTO);
				}else if(campoDinamicoTO.getMascara().equalsIgnoreCase("email")){
					createEmailText(campoDinamicoTO);
				}else {
					createEditText(campoDinamicoTO);
				}
			} else {
				createEditText(campoDinamicoTO);
			}
		}
		return layout;
	}

	/**
	 * Field title above a widget: side padding of 16 dp and top padding of 8 dp, with no bottom
	 * padding so the title sits close to its widget.
	 */
	private void createComponentLabel(String descricao) {
		WsLabel label = new WsLabel(activity, descricao, false);
		label.setPadding(dpi_16, dpi_8, dpi_16, 0);
		label.setWsLabelStyle(1);
		LayoutParams layoutParams = WsParamsUtils.MATCH_WRAP;
		layout.addView(label, layoutParams);
	}

	/**
	 * Standalone text with weight 1 and padding on every side, used for label-type fields that
	 * have no widget beneath them.
	 */
	private void createComponentLabelWithSeparator(String descricao) {
		WsLabel label = new WsLabel(activity, descricao);
		label.setTypeface(null, Typeface.NORMAL);
		label.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		label.setPadding(dpi_16, dpi_8, dpi_16, dpi_8);
		layout.addView(label);
	}

	/**
	 * Returns the description of the first answer for the operation; the default is kept when the
	 * answer list is missing, empty, starts with null or has a null description. For example,
	 * answers [null, "x"] still give the default, because only index 0 is read.
	 */
	private String getResposta(OperacaoCadastroTO to, String defaultValue) {
		String resposta = defaultValue;
		List<OperacaoCadRespostaTO> operacaoCadRespostaTOList = respostas
				.get(to.getId());
		if (operacaoCadRespostaTOList != null
				&& operacaoCadRespostaTOList.size() != 0
				&& operacaoCadRespostaTOList.get(0) != null) {
			final OperacaoCadRespostaTO operacaoCadRespostaTO = operacaoCadRespostaTOList
					.get(0);
			resposta = operacaoCadRespostaTO.getDescricao();
			if (resposta == null) {
				resposta = defaultValue;
			}
		}
		return resposta;
	};

	/**
	 * Same lookup for dynamic fields: a missing answer record or a null answer text gives the
	 * default.
	 */
	private String getResposta(CampoTO to, String defaultValue) {
		String resposta = defaultValue;
		CampoRespostaTO campoRespostaTO = respostasCamposDinamicos.get(to
				.getIdCampo());
		if (campoRespostaTO != null) {
			resposta = campoRespostaTO.getResposta();
			if (resposta == null) {
				resposta = defaultValue;
			}
		}
		return resposta;
	};
	
	/**
	 * As soon as an answer record exists, a ComboTO is built from its fixed-option id and
	 * description, so the default is used only when there is no record at all.
	 */
	private ComboTO getRespostaComboTO(CampoTO to, ComboTO defaultValue) {
		ComboTO resposta = defaultValue;
		CampoRespostaTO campoRespostaTO = respostasCamposDinamicos.get(to
				.getIdCampo());
		if (campoRespostaTO != null) {
			String texto = campoRespostaTO.getDescricaoCampoOpcaoFixo();
			long id = campoRespostaTO.getIdCampoOpcaoFixo();
			resposta = new ComboTO(id, texto);
		}
		return resposta;
	};
	
	/**
	 * Like getRespostaComboTO, but the selection is taken from the answer's product id and product
	 * description.
	 */
	private ComboTO getResposaPesEnt(CampoTO to, ComboTO defaultValue) {
		ComboTO resposta = defaultValue;
		CampoRespostaTO campoRespostaTO = respostasCamposDinamicos.get(to
				.getIdCampo());
		if (campoRespostaTO != null) {
			String texto = campoRespostaTO.getDescricaoProduto();
			long id = campoRespostaTO.getIdProduto();
			resposta = new ComboTO(id, texto);
		}
		return resposta;
	};

	/**
	 * The option helper builds the checkboxes directly into the layout and returns their views,
	 * which are registered together under the operation id.
	 */
	private void createCheckBox(OperacaoCadastroTO operacaoCadastro) {
		if (opcoes.get(operacaoCadastro.getId()) != null) {
			createComponentLabel(operacaoCadastro.getDescricao());

			long id = operacaoCadastro.getId();
			addToCreatedComponent(
					operacaoCadastro,
					DynamicComponentOptions.defineCheckBoxOptions(activity,
							layout, opcoes.get(id), respostas.get(id),
							!respostas.isEmpty()));
		}
	}

	/**
	 * The spinner is tagged with the operation id and is added to the layout before its options
	 * and current answer are applied.
	 */
	private void createComboBox(OperacaoCadastroTO operacaoCadastro) {
		if (opcoes.get(operacaoCadastro.getId()) != null) {
			createComponentLabel(operacaoCadastro.getDescricao());

			WsLinearLayout lay = new WsLinearLayout(activity);
			WsSpinner spinner = new WsSpinner(activity);
			long id = operacaoCadastro.getId();
			spinner.setTag(id);
			lay.addView(spinner, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(dpi_16, 0, dpi_16, 0);
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);
			DynamicComponentOptions.defineComboBoxOptions(activity, spinner,
					opcoes.get(id), respostas.get(id), !respostas.isEmpty());
			addToCreatedComponent(operacaoCadastro, spinner);
		}
	}
	
	/**
	 * Built only when the field may be viewed (flag equal to 1) and has at least one option;
	 * otherwise nothing is added and nothing is registered.
	 */
	private void createComboBox(final CampoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			if (ModelUtil.listNotEmpty(campoTO.getListOpcoes())) {
				createComponentLabel(campoTO.getDescricao());
	
				WsLinearLayout lay = new WsLinearLayout(activity);
				final WsSpinner spinner = new WsSpinner(activity);
				// Dynamic-field widgets are tagged with the field description, not with its id.
				spinner.setTag(campoTO.getDescricao());
				lay.addView(spinner, WsParamsUtils.MATCH_WRAP);
				lay.setPadding(dpi_16, 0, dpi_16, 0);
				layout.addView(lay, WsParamsUtils.MATCH_WRAP);
				
				String valorPadrao = campoTO.getValorPadrao();
				ComboTO defaultValue = null;
				// A non-empty default value becomes a ComboTO whose id is that text, so it can
				// preselect an option when no answer record exists.
				if (valorPadrao != null && valorPadrao.length() > 0) {
					defaultValue = new ComboTO(valorPadrao, "");
				}
				final ComboTO resposta = getRespostaComboTO(campoTO, defaultValue);
				// With a selection, the option list is built with the true flag and the selection
				// id is passed to setDados; with no answer and no default, both calls take
				// different flag arguments.
				if (resposta != null) {
					spinner.setDados(ModelUtil.configurarComboTOList(
							campoTO.getListOpcoes(), true), resposta.getId());
				} else {
					spinner.setDados(ModelUtil.configurarComboTOList(
							campoTO.getListOpcoes(), false), true);
				}
				// a mensagem da opcao nao eh exibida na selecao inicial
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					// The spinner reports its initial selection through onItemSelected, so the
					// first call only clears this flag; a message then shows only when the user
					// changes the selection later.
					boolean primeiraVez = true;

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						final Map<String, String> mensagemMap = campoTO.getMensagemMap();
						final ComboTO selectedItem = spinner.getSelectedItem();
						final String s;
						// Messages are keyed by the selected option id; an option without an
						// entry, or with an empty text, shows no toast.
						if (mensagemMap != null && mensagemMap.get(selectedItem.getId()) != null) {
							s = mensagemMap.get(selectedItem.getId());
						} else {
							s = null;
						}
						if (!primeiraVez && StringUtil.isNotEmpty(s)) {
							Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
						}
						primeiraVez = false;
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				// Enabled state comes from isHabilitado: the edit or register permission when the
				// behaviour flag is set, the exported-client check otherwise.
				WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), spinner);				
				addToCreatedComponent(campoTO, spinner);
			}
		}
	}
	
	/**
	 * Product-entry field: like the dynamic combobox, but with no default value, the false list
	 * flag in both branches and no option messages.
	 */
	private void createPesEnt(CampoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			if (ModelUtil.listNotEmpty(campoTO.getListOpcoes())) {
				createComponentLabel(campoTO.getDescricao());

				WsLinearLayout lay = new WsLinearLayout(activity);
				final WsSpinner spinner = new WsSpinner(activity);
				spinner.setTag(campoTO.getDescricao());
				lay.addView(spinner, WsParamsUtils.MATCH_WRAP);
				lay.setPadding(dpi_16, 0, dpi_16, 0);
				layout.addView(lay, WsParamsUtils.MATCH_WRAP);
				
				// Only an existing answer preselects a product; without one, setDados gets the
				// option list alone.
				final ComboTO resposta = getResposaPesEnt(campoTO, null);
				if (resposta != null) {
					spinner.setDados(ModelUtil.configurarComboTOList(
							campoTO.getListOpcoes(), false), resposta.getId());
				} else {
					spinner.setDados(ModelUtil.configurarComboTOList(
							campoTO.getListOpcoes(), false));
				}
				WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), spinner);
				addToCreatedComponent(campoTO, spinner);
			}
		}
	}

	/**
	 * Operation date field: built without checking options and filled from the first answer's
	 * description, or left empty.
	 */
	private void createDatePicker(OperacaoCadastroTO operacaoCadastro) {
		createComponentLabel(operacaoCadastro.getDescricao());

		final WsDatePicker datePicker = new WsDatePicker(activity);
		LayoutParams layoutParams = WsParamsUtils.MATCH_WRAP;
		datePicker.setLayoutParams(layoutParams);
		datePicker.setTag(operacaoCadastro.getId());

		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.addView(datePicker, WsParamsUtils.MATCH_WRAP);
		lay.setPadding(dpi_16, 0, dpi_16, 0);

		layout.addView(lay, WsParamsUtils.MATCH_WRAP);

		datePicker.setText(getResposta(operacaoCadastro, ""));
		addToCreatedComponent(operacaoCadastro, datePicker);
	}

	/**
	 * The answer text is applied twice, as visible text and, after DateUtil.stringToDate, as the
	 * picker's date, so both start from the same value.
	 */
	private void createDatePicker(CampoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());
			final WsDatePicker datePicker = new WsDatePicker(activity);			
			datePicker.setTag(campoTO.getDescricao());
			
			final WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(datePicker, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(dpi_16, 0, dpi_16, 0);
	
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);
			datePicker.setText(getResposta(campoTO, ""));
			datePicker.setDate(DateUtil.stringToDate(getResposta(campoTO, "")));
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), datePicker);				
			addToCreatedComponent(campoTO, datePicker);
		}
	}

	/**
	 * Operation text fields use a text area capped at the operation's maximum characters, or at
	 * 4000 when none is given.
	 */
	private void createEditText(OperacaoCadastroTO operacaoCadastro) {
		createComponentLabel(operacaoCadastro.getDescricao());

		int max = 4000;
		if (operacaoCadastro.getQtdMaxCaracteres() != null) {
			max = operacaoCadastro.getQtdMaxCaracteres().intValue();
		}

		WsTextArea editText = new WsTextArea(activity, null, max, true, true);
		editText.setTag(operacaoCadastro.getId());

		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.addView(editText, WsParamsUtils.MATCH_WRAP);
		lay.setPadding(dpi_16, 0, dpi_16, 0);

		layout.addView(lay, WsParamsUtils.MATCH_WRAP);

		editText.setText(getResposta(operacaoCadastro, ""));
		addToCreatedComponent(operacaoCadastro, editText);
	}

	/**
	 * The length cap is 4000 unless DecimalUtils.diferenteDeZero accepts the field's tamanhoMax,
	 * in which case its integer value is used.
	 */
	private void createEditText(CampoTO campoTO) {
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
			lay.setPadding(dpi_16, 0, dpi_16, 0);
	
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);
			editText.setText(getResposta(campoTO, ""));
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), editText);
			addToCreatedComponent(campoTO, editText);
		}
	}
	
	/**
	 * Phone field: same length rule as the text field, with a phone keyboard and a formatter
	 * attached as a text watcher.
	 */
	private void createFoneText(CampoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());
	
			int max = 4000;
			if (DecimalUtils.diferenteDeZero(campoTO.getTamanhoMax())) {
				max = campoTO.getTamanhoMax().intValue();
			}
	
			WsEditText editText = new WsEditText(activity);
			editText.setMaxLength(max);
			editText.setTag(campoTO.getDescricao());
			editText.setInputType(InputType.TYPE_CLASS_PHONE);
			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(editText, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(dpi_16, 0, dpi_16, 0);
	
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);
			// The answer is set before the formatter is attached, so the watcher does not run on
			// the prefilled text, only on later edits.
			editText.setText(getResposta(campoTO, ""));
			// The formatter receives the field through a WeakReference, so it does not keep the
			// EditText strongly reachable by itself.
			BrPhoneNumberFormatter brPhoneNumberFormatter = new BrPhoneNumberFormatter(
					new WeakReference<EditText>(editText));
			editText.addTextChangedListener(brPhoneNumberFormatter);
	
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), editText);
			addToCreatedComponent(campoTO, editText);
		}
	}
	
	/**
	 * Email field: same length rule, with the email-address keyboard variation on a text input
	 * class.
	 */
	private void createEmailText(CampoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());
	
			int max = 4000;
			if (DecimalUtils.diferenteDeZero(campoTO.getTamanhoMax())) {
				max = campoTO.getTamanhoMax().intValue();
			}

			WsEditText editText = new WsEditText(activity);
			editText.setMaxLength(max);
			editText.setTag(campoTO.getDescricao());
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(editText, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(dpi_16, 0, dpi_16, 0);
	
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);
			editText.setText(getResposta(campoTO, ""));
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), editText);
			addToCreatedComponent(campoTO, editText);
		}
	}

	/**
	 * Operation decimal field: a numeric keypad widget with the general number of decimal places
	 * from DecimalUtils.
	 */
	private void createEditTextDecimal(OperacaoCadastroTO operacaoCadastro) {
		createComponentLabel(operacaoCadastro.getDescricao());

		WsEditTextNumericoTeclado editText = new WsEditTextNumericoTeclado(
				activity, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, true, true);
		editText.setTag(operacaoCadastro.getId());

		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.addView(editText, WsParamsUtils.MATCH_WRAP);
		lay.setPadding(dpi_16, 0, dpi_16, 0);

		layout.addView(lay, WsParamsUtils.MATCH_WRAP);

		// When a maximum is given it becomes the digit limit and the calculator is switched off;
		// without one the constructor's settings stay.
		if (operacaoCadastro.getQtdMaxCaracteres() != null) {
			editText.setMaxDigitos(operacaoCadastro.getQtdMaxCaracteres()
					.intValue());
			editText.setHabilitaCalculadora(false);
		}
		// A missing answer becomes "0" before parsing, so the field starts at zero rather than
		// blank.
		editText.setValue(DecimalUtils.parseDecimal(getResposta(
				operacaoCadastro, "0")));
		addToCreatedComponent(operacaoCadastro, editText);
	}

	/**
	 * Operation integer field: same as the decimal field but built with 0 decimal places and
	 * parsed with DecimalUtils.parse.
	 */
	private void createEditTextNumerico(OperacaoCadastroTO operacaoCadastro) {
		createComponentLabel(operacaoCadastro.getDescricao());

		WsEditTextNumericoTeclado editText = new WsEditTextNumericoTeclado(
				activity, 0, true, true);
		editText.setTag(operacaoCadastro.getId());

		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.setPadding(dpi_16, 0, dpi_16, 0);

		lay.addView(editText, WsParamsUtils.MATCH_WRAP);
		layout.addView(lay, WsParamsUtils.MATCH_WRAP);

		if (operacaoCadastro.getQtdMaxCaracteres() != null) {
			editText.setMaxDigitos(operacaoCadastro.getQtdMaxCaracteres()
					.intValue());
			editText.setHabilitaCalculadora(false);
		}
		editText.setValue(DecimalUtils.parse(getResposta(operacaoCadastro, "0")));
		addToCreatedComponent(operacaoCadastro, editText);
	}

	/**
	 * Operation radio group: options and answers for the id go to the option helper, which adds
	 * the buttons and applies any answer.
	 */
	private void createRadioGroup(OperacaoCadastroTO operacaoCadastro) {
		if (opcoes.get(operacaoCadastro.getId()) != null) {
			createComponentLabel(operacaoCadastro.getDescricao());

			WsRadioGroup radioGroup = new WsRadioGroup(activity);
			long id = operacaoCadastro.getId();
			radioGroup.setTag(id);
			radioGroup.setPadding(dpi_16, 0, dpi_16, 0);
			LayoutParams layoutParams = WsParamsUtils.MATCH_WRAP;
			layout.addView(radioGroup, layoutParams);

			DynamicComponentOptions.defineRadioButtons(activity, radioGroup,
					opcoes.get(id), respostas.get(id));
			addToCreatedComponent(operacaoCadastro, radioGroup);
		}
	}
	
	/**
	 * Dynamic radio group, built under the same view and non-empty option conditions as the
	 * dynamic combobox.
	 */
	private void createRadioGroup(final CampoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			if (ModelUtil.listNotEmpty(campoTO.getListOpcoes())) {
				createComponentLabel(campoTO.getDescricao());
				
				// An empty ComboTO is the default selection when no answer record exists.
				ComboTO selected = getRespostaComboTO(campoTO, new ComboTO());						
				WsRadioGroupView radioGroup = new WsRadioGroupView(campoTO.getListOpcoes(), selected);
				radioGroup.setTag(campoTO.getDescricao());
				radioGroup.setPadding(dpi_16, 0, dpi_16, 0);
				// Unlike the spinner listener, this one has no first-call guard: each reported
				// change to an option with a non-empty message shows a toast.
				radioGroup.setWsOnCheckedChangeListener(new WsRadioGroupView.WsOnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(ComboTO comboTO) {
						final Map<String, String> mensagemMap = campoTO.getMensagemMap();
						final String s;
						if (mensagemMap != null && mensagemMap.get(comboTO.getId()) != null) {
							s = mensagemMap.get(comboTO.getId());
						} else {
							s = null;
						}
						if (StringUtil.isNotEmpty(s)) {
							Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
						}
						
					}
				});
				LayoutParams layoutParams = WsParamsUtils.MATCH_WRAP;
				layout.addView(radioGroup, layoutParams);
				WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), radioGroup);
				addToCreatedComponent(campoTO, radioGroup);
			}
		}
	}

	/**
	 * Switch field: the description and the switch share one horizontal row, the description takes
	 * weight 1 and the switch weight 0, which pushes the switch to the right end.
	 */
	private void createSwitch(CampoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			final WsLinearLayout lay = new WsLinearLayout(activity);
			lay.setOrientation(LinearLayout.HORIZONTAL);
			lay.setGravity(Gravity.CENTER_VERTICAL);
			final WsLabel descricao = new WsLabel(activity, campoTO.getDescricao());
			descricao.setTypeface(null, Typeface.NORMAL);
			descricao.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
			lay.addView(descricao);
			final Switch sw = new Switch(activity);
			sw.setTextOff(AppMessages.get("nao"));
			sw.setTextOn(AppMessages.get("sim"));
			final LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
			sw.setLayoutParams(layoutParams);
			lay.addView(sw);
			
			final String valorPadrao = campoTO.getValorPadrao();
			// Boolean.valueOf is true only for "true" ignoring case, so an answer or default of
			// "1", "sim" or null leaves the switch off.
			sw.setChecked(Boolean.valueOf(getResposta(campoTO, valorPadrao)));
			lay.setPadding(dpi_16, dpi_8, dpi_16, dpi_8);			
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);
			
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), sw);
			addToCreatedComponent(campoTO, sw);
		}
	}

	/**
	 * Text area built without checking the view permission; its text is the answer or, failing
	 * that, the default value.
	 */
	private void createTextArea(CampoTO campoTO) {
		createComponentLabel(campoTO.getDescricao());

		final WsTextArea view = new WsTextArea(activity);
		final String valor = getResposta(campoTO, campoTO.getValorPadrao());
		view.setText(valor);
		final BigDecimal tamanhoMax = campoTO.getTamanhoMax();
		// A limit is set only when tamanhoMax passes diferenteDeZero and is at most 4000, e.g. 500
		// caps the field at 500 characters while 5000 sets no limit here.
		if (DecimalUtils.diferenteDeZero(tamanhoMax)
				&& tamanhoMax.intValue() <= 4000) {
			view.setMaxLength(tamanhoMax.intValue());
		}
		view.setPadding(dpi_16, 0, dpi_16, 0);
		layout.addView(view, WsParamsUtils.MATCH_WRAP);
		WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), view);
		addToCreatedComponent(campoTO, view);
	}

	/**
	 * Numeric field: a non-empty mask is applied and the length limit is skipped; without a mask
	 * the same 4000 ceiling rule as the text area applies.
	 */
	private void createNumberField(CampoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());
			final WsEditTextNumerico view = new WsEditTextNumerico(activity);
			
			final String mascara = campoTO.getMascara();
			final boolean temMascara = StringUtils.isEmpty(mascara) ? false : true; 
			if (temMascara) {
				view.setMascara(mascara);
			} else {
				final BigDecimal tamanhoMax = campoTO.getTamanhoMax();
				if (DecimalUtils.diferenteDeZero(tamanhoMax) && tamanhoMax.intValue() <= 4000) {
					view.setMaxLength(tamanhoMax.intValue());
				}	
			}
			
			final String valor = getResposta(campoTO, campoTO.getValorPadrao());
			view.setText(valor);
			
			final WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(view, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(dpi_16, 0, dpi_16, 0);
	
			layout.addView(lay, WsParamsUtils.MATCH_WRAP);
			
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), view);
			addToCreatedComponent(campoTO, view);
		}
	}
	
	private void createTimePicker(final CampoTO campoTO) {
		if (campoTO.getIdnPermiteVisualizar() == 1) {
			createComponentLabel(campoTO.getDescricao());
			// The stored value must have the form H:M with integer parts, e.g. "9:5" gives 9 hours
			// and 5 minutes; an empty answer and empty default fall back to "00:00".
			final String valor = getResposta(campoTO, campoTO.getValorPadrao());
			final String strHoraMin = StringUtil.isEmpty(valor) ? "00:00" : valor;
			final String[] horaMin = strHoraMin.split(":");
			final Integer horas = Integer.valueOf(horaMin[0]);
			final Integer minutos = Integer.valueOf(horaMin[1]);
			// A label styled as an edit text shows the time, and a tap on it opens the picker
			// dialog.
			final WsLabel view = new WsLabel(activity, null, android.R.attr.editTextStyle, null);
			view.setText(strHoraMin);
			view.setTypeface(null, Typeface.NORMAL);
			view.setGravity(Gravity.CENTER | Gravity.RIGHT);
			view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog always starts at the hour and minute parsed at build time, not at
					// the last value chosen, because they are captured once here.
					final TimePickerDialog dialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker tpView, int hourOfDay, int minute) {
							// Single digits are zero-padded, e.g. 7 and 5 become "07:05", so the
							// text stays in HH:mm form.
							final String horas = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
							final String minutos = minute < 10 ? ":0" + minute : ":" + minute;
							view.setText(horas + minutos);
						}
					}, horas, minutos, true);
					dialog.show();
				}
			});
			
			final WsLinearLayout lay = new WsLinearLayout(activity);
			lay.addView(view, WsParamsUtils.MATCH_WRAP);
			lay.setPadding(dpi_16, 0, dpi_16, 0);

			layout.addView(lay, WsParamsUtils.MATCH_WRAP);
			
			WsAndroidViewUtil.enableDisableView(isHabilitado(campoTO), view);
			// The label is registered as the widget, so the chosen time is read back from its
			// text.
			addToCreatedComponent(campoTO, view);
		}
	}

	/**
	 * Single-view overloads wrap the view in a one-element list so both registries store the same
	 * shape of entry.
	 */
	private void addToCreatedComponent(OperacaoCadastroTO operacaoCadastroTO,
			View view) {
		List<View> listView = new ArrayList<View>();
		listView.add(view);
		addToCreatedComponent(operacaoCadastroTO, listView);
	}
	
	private void addToCreatedComponent(CampoTO campoTO, View view) {
		List<View> listView = new ArrayList<View>();
		listView.add(view);
		addToCreatedComponent(campoTO, listView);
	}

	/**
	 * A second entry with the same operation id replaces the earlier one.
	 */
	private void addToCreatedComponent(OperacaoCadastroTO operacaoCadastroTO,
			List<View> listView) {
		createdComponent.put(operacaoCadastroTO.getId(),
				new DynamicComponentCreated(listView, operacaoCadastroTO));
	}
	
	/**
	 * Keyed by getIdCampo; a field built twice keeps only its latest widgets.
	 */
	private void addToCreatedComponent(CampoTO campoTO, List<View> listView) {
		createdComponentCamposDinamicos.put(campoTO.getIdCampo(),
				new DynamicComponentCreated(listView, campoTO));
	}

	/**
	 * Returns the live registry itself, so later createComponent calls keep adding to what the
	 * caller holds.
	 */
	public Map<Long, DynamicComponentCreated> getCreatedComponent() {
		return createdComponent;
	}

	public Map<Long, DynamicComponentCreated> getCreatedComponentCamposDinamicos() {
		return createdComponentCamposDinamicos;
	}
	
	/**
	 * Editing means CadastroParceiroContext holds a client id that is neither null nor 0. When the
	 * behaviour flag is on, editing requires the edit permission equal to 1 and registering
	 * requires the register permission equal to 1. For example, client id 42 with edit permission
	 * 0 disables the field. When the flag is off, only an exported client disables it.
	 */
	private boolean isHabilitado(CampoTO campoTO) {
		boolean habilitado = true;
		final boolean isEdicao;
		if (CadastroParceiroContext.getIdCliente() != null && CadastroParceiroContext.getIdCliente() != 0) {
			isEdicao = true;
		} else {
			isEdicao = false;
		}
		if (isUtilizaComportamentoCadastroEdicao) {
			if (isEdicao) {
				if (campoTO.getIdnPermiteEditar() != 1) {
					habilitado = false;
				}
			} else {
				if (campoTO.getIdnPermiteCadastrar() != 1) {
					habilitado = false;
				}
			}
		} else {
			if (campoTO.isClienteExportado()) {
				habilitado = false;
			}
		}
		return habilitado;
	}

}
