/*
 * Builds a scrollable Android form of dynamic registration items and custom fields, then reads the
 * user's answers back out of the created widgets. The constructor creates a CamposDinamicosFacade,
 * feeds its options and stored answers into a DynamicComponentFactory, and takes the validation
 * handler from the activity. getViewDynamicComponent creates the widgets.
 * feedCamposDinamicosTOList and configureHandle walk the factory's created-component maps. Answers
 * come in two families: OperacaoCadastroTO items become OperacaoCadRespostaTO objects, flagged as
 * altered against the stored answers, and CampoTO fields become CampoRespostaTO objects keyed by
 * field id. Validation rules pile up in a shared validator during collection and run once at the
 * end.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumerico;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsRadioGroupView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.exception.InvalidComponentTypeException;
import com.dorrotec.sim3g.modulo.lead.api.to.OperacaoCadRespostaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicao;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicaoCamposDinamicos;
import com.dorrotec.sim3g.modulo.parceiro.api.to.CampoRespostaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.CampoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.OperacaoCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.camposdinamicos.logic.CamposComportamentoCadastroEdicaoLogic;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.camposdinamicos.logic.CamposDinamicosFacade;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeLongValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class DynamicComponent {

	/**
	 * Also cast to IActivity in the constructors, so the context passed in must implement that
	 * interface.
	 */
	private Context activity;
	
	private DynamicComponentFactory dynamicComponentFactory;
	
	private CamposDinamicosFacade facade;
	
	private AndroidHandlerValidation handler;
	
	/**
	 * Null until getOperacaoCadRespostaTOList assigns a new EmptyEntityValidator, so every feed
	 * starts from an empty rule set. Every getResposta* helper and both addValidator* methods add
	 * rules to it.
	 */
	private EntityValidatorTemplate val;

	/**
	 * Read only by isValidar(CampoTO): in registration mode a mandatory field is checked only if
	 * it also allows registration.
	 */
	private Boolean isCadastro;
	
	/**
	 * Same as the other constructor, except that it always passes false for the exported-client
	 * flag to the facade.
	 */
	public DynamicComponent(Context activity, ESglLocalExibicao sglLocalExibicao,
			ESglLocalExibicaoCamposDinamicos sglLocalExibicaoCamposDinamicos, Long idLocalOrigem,
			Long idUsuario, boolean isCadastro) throws Exception {
		this.activity = activity;
		this.facade = new CamposDinamicosFacade(sglLocalExibicao, sglLocalExibicaoCamposDinamicos, idLocalOrigem, idUsuario, false);
		this.dynamicComponentFactory = new DynamicComponentFactory(activity, 
				facade.getOpcoes(), facade.getResposta(), facade.getCampoResposta(), isCadastro);
		// Throws ClassCastException if the activity does not implement IActivity or its handler is
		// not an AndroidHandlerValidation.
		handler = (AndroidHandlerValidation) ((IActivity) activity).getHandler();
		
		this.isCadastro = isCadastro;
		
	}
	
	/**
	 * Lets the caller choose the exported-client flag. The facade keeps it, and
	 * getViewDynamicComponent copies it onto each CampoTO.
	 */
	public DynamicComponent(Context activity, ESglLocalExibicao sglLocalExibicao,
			ESglLocalExibicaoCamposDinamicos sglLocalExibicaoCamposDinamicos, Long idLocalOrigem,
			Long idUsuario, boolean isClienteExportado, boolean isCadastro) throws Exception {
		
		this.activity = activity;
		this.facade = new CamposDinamicosFacade(sglLocalExibicao, sglLocalExibicaoCamposDinamicos, idLocalOrigem, idUsuario, isClienteExportado);
		this.dynamicComponentFactory = new DynamicComponentFactory(activity, 
				facade.getOpcoes(), facade.getResposta(), facade.getCampoResposta(), isCadastro);
		handler = (AndroidHandlerValidation) ((IActivity) activity).getHandler();
		
		this.isCadastro = isCadastro;
	}

	
	/**
	 * Nests the views as outer layout, then ScrollView, then child layout. All registration items
	 * go in first, in facade order, followed by all custom fields.
	 */
	public View getViewDynamicComponent() throws InvalidComponentTypeException {
		
		LinearLayout layout = getConfiguredLayout();
		
		LinearLayout childLayout = getConfiguredLayout();
		
		ScrollView scrollView = new ScrollView(activity);
		
		for (OperacaoCadastroTO operacaoCadastro : facade.getOperacaoCadastroTOList()) {
			childLayout.addView(dynamicComponentFactory.createComponent(operacaoCadastro));
		}
		
		for (CampoTO campoTO : facade.getCampoTOList()) {
			
			// Sets the flag to true or false on every field, so any value the CampoTO carried
			// before is overwritten by the facade's flag.
			if(facade.isClienteExportado()){
				campoTO.setClienteExportado(true);
			}else{
				campoTO.setClienteExportado(false);
			}
			
			childLayout.addView(dynamicComponentFactory.createComponent(campoTO));
		}

		// A ScrollView takes a single direct child, so all components are gathered in childLayout
		// before it is added.
		scrollView.addView(childLayout);
		layout.addView(scrollView);
		
		return layout;
	}

	/**
	 * Returns a new vertical, full-size layout with the screen background color on each call. The
	 * outer and inner containers share this setup.
	 */
	private LinearLayout getConfiguredLayout() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		layout.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		return layout;
	}
	
	public boolean isComponentesCadastrados(){
		return facade.isComponentesCadastrados();
	}
	
	/**
	 * Order matters. getOperacaoCadRespostaTOList creates the validator that
	 * getCampoRespostaTOList then adds rules to. Both lists reach the facade before isValid runs,
	 * so the facade keeps them even when validation throws ValidationException.
	 */
	public void feedCamposDinamicosTOList() throws ValidationException {	
		
		facade.setOperacaoCadRespostaTOList(getOperacaoCadRespostaTOList());

		facade.setCampoRespostaTOList(getCampoRespostaTOList());
		
		// Executa as validações acumuladas durante a coleta das respostas.
		val.isValid(null);
	}
	
	public CamposDinamicosFacade getFacade() {
		return this.facade;
	}
	
	/**
	 * Unchecked cast to whatever widget type the caller assigns. A wrong type fails with
	 * ClassCastException at the assignment, and an empty view list fails on get(0).
	 */
	@SuppressWarnings("unchecked")
	private <T extends View> T getFirstView(Entry<Long, DynamicComponentCreated> component) {
		return (T) component.getValue().getViewList().get(0);
	}
	
	/**
	 * A null or empty selected id leaves the option unset. If the item is mandatory, a
	 * NotNullValidator fed null is added under the item id, so isValid fails.
	 */
	private void getRespostaComboBox(Entry<Long, DynamicComponentCreated> component, OperacaoCadRespostaTO resposta, Long idOperacaoCadastro) {

		WsSpinner spinner =(WsSpinner) getFirstView(component);
		String sIdComboBox = spinner.getSelectedItem().getId();
		
		if (sIdComboBox != null && !sIdComboBox.equals("")) {
			Long idOperacaoCadOpcao = Long.valueOf(sIdComboBox);
			resposta.setIdOperacaoCadOpcao(idOperacaoCadOpcao);
		}else if(isValidar(component.getValue().getOperacaoCadastroTO())){
			val.get(String.valueOf(idOperacaoCadastro)).add(new NotNullValidator()).value(null);
		}
		
		// The first stored answer's option id is passed to setAlterado. With no stored answer the
		// response counts as altered.
		if (facade.getResposta().get(idOperacaoCadastro) != null 
				&& facade.getResposta().get(idOperacaoCadastro).size() > 0) {
			
			resposta.setAlterado(facade.getResposta().get(idOperacaoCadastro).get(0).getIdOperacaoCadOpcao());
		} else {
			resposta.setAlterado(true);
		}
	}

	/**
	 * Android returns -1 from getCheckedRadioButtonId when no button is checked. Otherwise the
	 * checked button's view id is used as the option id.
	 */
	private void getRespostaRadioGroup(Entry<Long, DynamicComponentCreated> component, OperacaoCadRespostaTO resposta, Long idOperacaoCadastro) {

		WsRadioGroup radioGroup = (WsRadioGroup) getFirstView(component);

		int idRadioGroup = radioGroup.getCheckedRadioButtonId();

		if (idRadioGroup != -1) {
			resposta.setIdOperacaoCadOpcao(Long.valueOf(idRadioGroup));
		}else if(isValidar(component.getValue().getOperacaoCadastroTO())){
			val.get(String.valueOf(idOperacaoCadastro)).add(new NotNullValidator()).value(null);
		}
		
		if (facade.getResposta().get(idOperacaoCadastro) != null && facade.getResposta().get(idOperacaoCadastro).size() > 0){		
			resposta.setAlterado(facade.getResposta().get(idOperacaoCadastro).get(0).getIdOperacaoCadOpcao());
		} else {	
			resposta.setAlterado(true);
		}
	}

	/**
	 * Builds one candidate per checkbox and collects the ids of the checked ones. A candidate is
	 * added only if its box is checked and no stored answer has the same option id. The facade
	 * then adds entries based on the selected ids. Example: stored {3,5}, checked {5,7}: only 7 is
	 * added here, and the facade receives [5,7].
	 */
	private void getRespostaCheckBox(Entry<Long, DynamicComponentCreated> component, Long idOperacaoCadastro, List<OperacaoCadRespostaTO> operacaoCadRespostaList) {

		List<Long> idsSelecionados = new ArrayList<Long>(0);

		for (View view : component.getValue().getViewList()) {

			WsCheckBox wsCheckBox = (WsCheckBox) view;
			
			OperacaoCadRespostaTO newResposta = new OperacaoCadRespostaTO();
			
			// Each checkbox's tag must hold its option id as a Long, or this cast fails.
			Long idOpcao = (Long) wsCheckBox.getTag();
			newResposta.setId(0L);
			newResposta.setIdOperacaoCadastro(idOperacaoCadastro);
			newResposta.setIdOperacaoCadOpcao(idOpcao);
			newResposta.setAlterado(true);
			newResposta.setDescricao(null);
			
			// When stored answers exist, a candidate whose option id matches one of them is marked
			// as not altered.
			List<OperacaoCadRespostaTO> respostas = facade.getResposta().get(idOperacaoCadastro);

			if (respostas != null) {

				for (OperacaoCadRespostaTO resposta : respostas) {
					if (resposta.getIdOperacaoCadOpcao().compareTo(idOpcao) == 0) {
						newResposta.setAlterado(false);
						break;
					}
				}
			}
			
			if (wsCheckBox.isChecked()) {
				idsSelecionados.add(idOpcao);
			}

			if (wsCheckBox.isChecked() && newResposta.isAlterado()) {
				operacaoCadRespostaList.add(newResposta);
			}
		}

		operacaoCadRespostaList.addAll(facade.getUnselectedCheckBox(idOperacaoCadastro, idsSelecionados));

		// Applied after the facade entries are added: a mandatory group with no box checked gets a
		// rule that always fails.
		if (idsSelecionados.isEmpty() && isValidar(component.getValue().getOperacaoCadastroTO())) {
			val.get(String.valueOf(idOperacaoCadastro)).add(new NotNullValidator()).value(null);
		}
	}

	/**
	 * DateUtil returns an empty string when no date is set. Only then is the mandatory rule added,
	 * fed "" so that it fails.
	 */
	private void getRespostaDatePicker(Entry<Long, DynamicComponentCreated> component, OperacaoCadRespostaTO resposta, Long idOperacaoCadastro) {

		WsDatePicker datePicker = (WsDatePicker) getFirstView(component);
		
		String date = DateUtil.dateToString(datePicker.getDate());
		
		if (!date.equals("")) {
			resposta.setDescricao(date);
		}else if(isValidar(component.getValue().getOperacaoCadastroTO())){
			val.get(String.valueOf(idOperacaoCadastro)).add(new NotEmptyStringValidator()).value("");
		}
		
		if (facade.getResposta().get(idOperacaoCadastro) != null 
				&& facade.getResposta().get(idOperacaoCadastro).size() > 0) {
			
			resposta.setAlterado(facade.getResposta().get(idOperacaoCadastro).get(0).getDescricao());
		} else {	
			resposta.setAlterado(true);
		}
	}

	/**
	 * The description is set even when the value is zero. For example, 12.50 becomes "12,50" once
	 * the dot is replaced by a comma.
	 */
	private void getRespostaEditTextNumerico(Entry<Long, DynamicComponentCreated> component, OperacaoCadRespostaTO resposta, Long idOperacaoCadastro) {

		WsEditTextNumericoTeclado editText = (WsEditTextNumericoTeclado) getFirstView(component);
		
		BigDecimal valorBigDecimal = editText.getValue();
		resposta.setDescricao(String.valueOf(valorBigDecimal).replace('.', ','));

		// For mandatory items, a value of exactly zero counts as not filled, so a NotZeroValidator
		// fed 0L is added and fails.
		if(valorBigDecimal.compareTo(BigDecimal.ZERO) == 0 && isValidar(component.getValue().getOperacaoCadastroTO()))
			val.get(String.valueOf(idOperacaoCadastro)).add(new NotZeroValidator()).value(0L);
		
		if (facade.getResposta().get(idOperacaoCadastro) != null
				&& facade.getResposta().get(idOperacaoCadastro).size() > 0) {
			resposta.setAlterado(facade.getResposta().get(idOperacaoCadastro).get(0).getDescricao());
		} else {
			resposta.setAlterado(true);
		}
	}

	/**
	 * Registration text items are read from a WsTextArea, not a WsEditText, and the text is
	 * compared against the stored description.
	 */
	private void getRespostaEditText(Entry<Long, DynamicComponentCreated> component, OperacaoCadRespostaTO resposta, Long idOperacaoCadastro) {

		WsTextArea editText = (WsTextArea) getFirstView(component);
		
		String text = editText.getText().toString();
		
		if (!StringUtil.isEmpty(text)) {
			resposta.setDescricao(text);
		}else if(isValidar(component.getValue().getOperacaoCadastroTO())){
			val.get(String.valueOf(idOperacaoCadastro)).add(new NotEmptyStringValidator()).value("");
		}
		
		if (facade.getResposta().get(idOperacaoCadastro) != null 
				&& facade.getResposta().get(idOperacaoCadastro).size() > 0) {
			
			resposta.setAlterado(facade.getResposta().get(idOperacaoCadastro).get(0).getDescricao());
		} else {	
			resposta.setAlterado(true);
		}
	}

	/**
	 * The length rule is added whether or not the field is mandatory. Rules are keyed by the field
	 * description, the same key configureHandle uses for the field's view.
	 */
	private void getRespostaEditText(Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		
		WsEditText editText = (WsEditText) getFirstView(component);
		
		String text = editText.getText().toString();

		CampoTO campoTO = component.getValue().getCampoTO();
		String descricao = campoTO.getDescricao();
		addValidatorLength(text, campoTO, descricao);
		
		if (!StringUtil.isEmpty(text)) {
			resposta.setResposta(text);
		} else if(isValidar(component.getValue().getCampoTO())) {
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}

	/**
	 * Same as the edit-text variant but reads a WsTextArea. An empty text only adds the failing
	 * rule when isValidar allows it.
	 */
	private void getRespostaTextArea(Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		
		WsTextArea editText = (WsTextArea) getFirstView(component);
		
		String text = editText.getText().toString();

		CampoTO campoTO = component.getValue().getCampoTO();
		String descricao = campoTO.getDescricao();

		addValidatorLength(text, campoTO, descricao);
		
		if (!StringUtil.isEmpty(text)) {
			resposta.setResposta(text);
		}else if(isValidar(campoTO)){
			val.get(descricao).add(new NotEmptyStringValidator()).value("");
		}
	}

	/**
	 * The chosen time is read from a label's text. An empty label means no time was picked.
	 */
	private void getRespostaTimePicker(Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		
		WsLabel label =  (WsLabel) getFirstView(component);

		String text = label.getText().toString();

		if (!StringUtil.isEmpty(text)) {
			resposta.setResposta(text);
		} else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}

	/**
	 * Stores the switch state as the string "true" or "false".
	 */
	private void getRespostaSwitch(Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		
		Switch sw = (Switch) getFirstView(component);
		
		String text;
		if(sw.isChecked()){
			text = "true";
		}else{
			text = "false";
		}

		if (!StringUtil.isEmpty(text)) {
			resposta.setResposta(text);
		} else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}

	/**
	 * A null or zero selected id means nothing is selected. Otherwise the id is stored as the
	 * fixed option.
	 */
	private void getRespostaRadioGroup(Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		
		WsRadioGroupView view = (WsRadioGroupView) getFirstView(component);

		Long idOpcaoFixa = view.getSelectedItem().getIdLong();
		
		if (idOpcaoFixa != null && idOpcaoFixa.compareTo(0L) != 0) {
			resposta.setIdCampoOpcaoFixo(idOpcaoFixa);
		}else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}

	/**
	 * The selected spinner item's id is stored as the product id. Null or zero counts as no
	 * selection.
	 */
	private void getRespostaPesEnt(Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {

		WsSpinner view = ((WsSpinner) getFirstView(component));

		Long idProduto = view.getSelectedItem().getIdLong();
		
		if (idProduto != null && idProduto.compareTo(0L) != 0) {
			resposta.setIdProduto(idProduto);
		}else if(isValidar(component.getValue().getCampoTO())){
			
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}

	/**
	 * The mandatory check here uses isObrigatorio directly, not isValidar, so visibility and
	 * registration permission do not affect it.
	 */
	private void getRespostaNumberField(Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {

		WsEditTextNumerico view = (WsEditTextNumerico) getFirstView(component);
		
		BigDecimal value = view.getValue();

		CampoTO campoTO = component.getValue().getCampoTO();
		String descricao = campoTO.getDescricao();
		// The length rule counts characters of BigDecimal.toString, point included. For example,
		// 1234.5 gives "1234.5", which is 6 characters.
		addValidatorLength(value.toString(), campoTO, descricao);
		// longValue drops the fraction, so 12.9 is checked against the range as 12.
		addValidatorRangeLong(value.longValue(), campoTO, descricao);
		
		String text = DecimalUtils.formatar(value);
		
		if (!StringUtil.isEmpty(text)) {
			resposta.setResposta(text);
		} else if(campoTO.isObrigatorio()){
			val.get(descricao).add(new NotEmptyStringValidator()).value("");
		}
	}

	/**
	 * Minimum length defaults to 0 when unset or negative, and maximum length defaults to 4000
	 * when unset or not positive. Example: a TXT field with max 0 gets 4000, and an NBF field with
	 * max 30 is capped at 18.
	 */
	private void addValidatorLength(String valor, CampoTO campoTO, String descricao) {

		BigDecimal tamanhoMin;
		if(campoTO.getTamanhoMin() != null && campoTO.getTamanhoMin().intValue() >= 0) {
			tamanhoMin = campoTO.getTamanhoMin();
		}else{
			tamanhoMin = BigDecimal.ZERO;
		}

		BigDecimal tamanhoMax;
		if(campoTO.getTamanhoMax() != null && campoTO.getTamanhoMax().intValue() > 0) {
			tamanhoMax = campoTO.getTamanhoMax();
		}
		else {
			tamanhoMax = BigDecimal.valueOf(4000L);
		}
		
		BigDecimal maxNumberField = BigDecimal.valueOf(18L);
		// Number fields never get a maximum length above 18 characters, even if the field's own
		// maximum is larger.
		BigDecimal aux = "NBF".equals(campoTO.getSglCampoTipo()) && tamanhoMax.compareTo(maxNumberField) > 0 ? maxNumberField : tamanhoMax;
		
		val.get(String.valueOf(descricao)).add(
				new LengthValidator()
					.min(tamanhoMin.longValue())
					.max(aux.longValue())).value(valor);
	}
	
	/**
	 * Each bound is applied only when the field defines it. Whatever RangeLongValidator does with
	 * an unset bound then holds.
	 */
	private void addValidatorRangeLong(Long valor, CampoTO campoTO, String descricao) {

		BigDecimal valorMin;
		if(campoTO.getValorMin() != null) {
			valorMin = campoTO.getValorMin();
		}else{
			valorMin = null;
		}

		BigDecimal valorMax;
		if(campoTO.getValorMax() != null) {
			valorMax = campoTO.getValorMax();
		}else {
			valorMax = null;
		}
		RangeLongValidator rangeLongValidator = new RangeLongValidator();
		if(valorMin != null) {
			rangeLongValidator.min(valorMin.longValue());
		}
		if(valorMax != null) {
			rangeLongValidator.max(valorMax.longValue());
		}
		
		val.get(String.valueOf(descricao)).add(rangeLongValidator).value(valor);
	}
	
	
	/**
	 * An empty date string leaves the answer unset. For fields that isValidar selects, an
	 * empty-string rule is added that fails.
	 */
	private void getRespostaDatePicker(Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {

		WsDatePicker view = (WsDatePicker) getFirstView(component);
		
		String text = DateUtil.dateToString(view.getDate());
		
		if (!StringUtil.isEmpty(text)) {
			resposta.setResposta(text);
		} else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}

	private void getRespostaComboBox(Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {		
			
		WsSpinner view = (WsSpinner) getFirstView(component);
		
		Long idOpcaoFixa;
				
		// A spinner with no selected item is treated as id 0, which falls through to the mandatory
		// check below.
		if(view.getSelectedItem() != null) {
			idOpcaoFixa = view.getSelectedItem().getIdLong();
		}
		else{
			idOpcaoFixa = 0L;
		}
		
		if (idOpcaoFixa != null && idOpcaoFixa.compareTo(0L) != 0) {
			resposta.setIdCampoOpcaoFixo(idOpcaoFixa);
		}else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}
	
	/**
	 * Resets the shared validator, then builds one response per created registration item, keyed
	 * by item id. The response id is the first stored answer's id, or 0L when the item has no
	 * stored answers.
	 */
	private List<OperacaoCadRespostaTO> getOperacaoCadRespostaTOList() {

		List<OperacaoCadRespostaTO> operacaoCadRespostaList = new ArrayList<OperacaoCadRespostaTO>(0);

		val = new EmptyEntityValidator();
		
		for (Entry<Long, DynamicComponentCreated> component : dynamicComponentFactory.getCreatedComponent().entrySet()) {

			OperacaoCadRespostaTO resposta = new OperacaoCadRespostaTO();
			
			Long key = component.getKey();
			
			resposta.setIdOperacaoCadastro(key);
			
			resposta.setId(facade.getResposta().get(key) != null ? facade.getResposta().get(key).get(0).getId() : 0L);
			
			resposta.setDescricao(null);

			// Types not listed here keep only the id and item id set above, and are still added
			// below.
			switch (component.getValue().getOperacaoCadastroTO().getTipoComponente()) {
			case DATEPICKER:
				getRespostaDatePicker(component, resposta, key);
				break;
			// Checkbox answers are added to the list by getRespostaCheckBox itself, so this shared
			// response is destroyed instead of filled.
			case CHECKBOX:

				getRespostaCheckBox(component, key, operacaoCadRespostaList);

				resposta.destroy();
				break;
			case EDITTEXT:
				getRespostaEditText(component, resposta, key);
				break;
			case COMBOBOX:
				getRespostaComboBox(component, resposta, key);
				break;
			case EDITTEXTNUMERICO:
			case EDITTEXTDECIMAL:
				getRespostaEditTextNumerico(component, resposta, key);
				break;
			case RADIOGROUP:
				getRespostaRadioGroup(component, resposta, key);
				break;
			}

			// The id was set to a stored id or 0L above, so it is null here only if it was cleared
			// after that.
			if(resposta.getId() != null) {
				operacaoCadRespostaList.add(resposta);
			}
		}

		return operacaoCadRespostaList;
	}
	
	/**
	 * Must run after getOperacaoCadRespostaTOList, because its helpers add rules to the validator
	 * created there. Field types not matched below still get a map entry holding only the field id
	 * and stored answer id.
	 */
	private Map<Long, CampoRespostaTO> getCampoRespostaTOList() {

		Map<Long, CampoRespostaTO> campoRespostaList = new HashMap<Long, CampoRespostaTO>();
		
		for (Entry<Long, DynamicComponentCreated> component : dynamicComponentFactory.getCreatedComponentCamposDinamicos().entrySet()) {
			
			CampoRespostaTO resposta = new CampoRespostaTO();
			
			Long key = component.getKey();
						
			resposta.setIdCampo(key);
			// An existing answer keeps its stored id, and a new one gets 0L.
			resposta.setIdCampoResposta(facade.getCampoResposta().get(key) != null ? facade.getCampoResposta().get(key).getIdCampoResposta() : 0L);
							
			String tipoCampo = component.getValue().getCampoTO().getSglCampoTipo();
						
			if (tipoCampo.equals("CBO")) {
				getRespostaComboBox(component, resposta, key);
			} else if (tipoCampo.equals("DTP")) {
				getRespostaDatePicker(component, resposta, key);
			} else if (tipoCampo.equals("NBF")) {
				getRespostaNumberField(component, resposta, key);
			} else if (tipoCampo.equals("PESENT")) {
				getRespostaPesEnt(component, resposta, key);
			} else if (tipoCampo.equals("RDB")) {
				getRespostaRadioGroup(component, resposta, key);
			}  else if (tipoCampo.equals("SWI")) {
				getRespostaSwitch(component, resposta, key);
			} else if (tipoCampo.equals("TMP")) {
				getRespostaTimePicker(component, resposta, key);
			} else if (tipoCampo.equals("TXA")) {
				getRespostaTextArea(component, resposta, key);
			} else if (tipoCampo.equals("TXT")) {
				getRespostaEditText(component, resposta, key);
			}

			campoRespostaList.put(resposta.getIdCampo(), resposta);
		}
		
		return campoRespostaList;
	}

	
	/**
	 * Registers one view per created component with the error handler, so validation messages can
	 * be shown next to the right widget. Components without views are skipped.
	 */
	public void configureHandle() {
		for(DynamicComponentCreated component : dynamicComponentFactory.getCreatedComponent().values()){
			
			
			if(!component.getViewList().isEmpty()){
				
				View view = component.getViewList().get(0);	
				
				// For a checkbox, its parent container is registered. For a text area, its inner
				// edit text is registered.
				if(view instanceof WsCheckBox){
					view = (View) view.getParent();
				}
				else if(view instanceof WsTextArea){
					view = ((WsTextArea)view).getEditText();
				}	
				
				handler.add(String.valueOf(component.getOperacaoCadastroTO().getId()), component.getOperacaoCadastroTO().getDescricao(), view);
	
			}
			
		}
		
		// Custom fields are registered under their description, the same key the validator rules
		// use, with the parent of the first view as the target.
		for(DynamicComponentCreated component : dynamicComponentFactory.getCreatedComponentCamposDinamicos().values()){
			
			if(!component.getViewList().isEmpty()){
				
				View view = component.getViewList().get(0);	
				View parentView = (View) view.getParent();
				handler.add(String.valueOf(component.getCampoTO().getDescricao()), component.getCampoTO().getDescricao(), parentView);
	
			}
			
		}

	}
	
	/**
	 * Copies one permission flag onto the other for every field, depending on the client's
	 * settings, then hands the updated list to the facade.
	 */
	public void manipularComportamentoCadastroEdicao(Long idCliente) {
		
		// A null client id is passed to the logic as 0.
		Long idClienteEfetivo = (idCliente == null ? 0 : idCliente);
		
		CamposComportamentoCadastroEdicaoLogic camposCadastroEdicaoLogic = 
				new CamposComportamentoCadastroEdicaoLogic(idClienteEfetivo);
		
		if(camposCadastroEdicaoLogic.isUtilizaComportamentoCadastroEdicao()) {
			
			camposCadastroEdicaoLogic.isUtilizaComportamentoCadastro();
			camposCadastroEdicaoLogic.isUtilizaComportamentoEdicao();
			
			List<CampoTO> camposTOList = facade.getCampoTOList();
			List<CampoTO> camposAtualizadosTOList = new ArrayList<CampoTO>();
			
			// Registration behavior makes each field's edit permission equal to its register
			// permission.
			if(camposCadastroEdicaoLogic.isUtilizaComportamentoCadastro()) {
				for (CampoTO campoTO : camposTOList) {
					campoTO.setIdnPermiteEditar(campoTO.getIdnPermiteCadastrar());
					camposAtualizadosTOList.add(campoTO);
				}
			}
			
			// Edit behavior makes each field's register permission equal to its edit permission.
			// If both behaviors apply, this runs after the first loop, so both flags end equal to
			// the original register permission.
			if(camposCadastroEdicaoLogic.isUtilizaComportamentoEdicao()) {
				for (CampoTO campoTO : camposTOList) {
					campoTO.setIdnPermiteCadastrar(campoTO.getIdnPermiteEditar());
					camposAtualizadosTOList.add(campoTO);
				}
			}
			
			facade.setCamposTOList(camposAtualizadosTOList);
		}
	}
	
	/**
	 * A field is validated only if it is mandatory and visible (flag 1). In registration mode it
	 * must also allow registration (flag 1). Example: mandatory, visible, registering, register
	 * flag 0 gives false. A null field gives false.
	 */
	private boolean isValidar(CampoTO campo) {
		boolean valida = false;
		if(campo!=null){
			boolean isObrigatorio = campo.isObrigatorio();
			boolean isVisivel = campo.getIdnPermiteVisualizar() == 1 ? true : false;
			boolean permiteCadastrar = campo.getIdnPermiteCadastrar() == 1 ? true : false;
			if(isObrigatorio && isVisivel){
				valida = (isCadastro != null && isCadastro) ? permiteCadastrar : true;
			}

		}
		return valida;
	}
	
	/**
	 * Registration items are validated purely by their mandatory flag, whatever the mode or
	 * visibility.
	 */
	private boolean isValidar(OperacaoCadastroTO operacaoCadastroTO) {
		return operacaoCadastroTO.isObrigatorio();
	}

}
