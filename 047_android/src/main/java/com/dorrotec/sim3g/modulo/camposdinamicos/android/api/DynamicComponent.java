/*
 * Builds a scrolling vertical form from the fields the facade lists, delegating each widget to
 * DynamicComponentFactory, and later reads those widgets back into CampoRespostaTO answers keyed
 * by field id. The constructor needs a Context that is also an IActivity whose handler is an
 * AndroidHandlerValidation. feedCamposDinamicosTOList walks the factory's created-components map,
 * builds rules in a fresh validator, stores the answers in the facade and then validates.
 * configureHandle registers each field's parent view with the handler, and
 * atualizarCamposEditaveis re-enables or disables views according to the current isCadastro.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.android.api;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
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
import com.dorrotec.sim3g.modulo.camposdinamicos.api.enums.ECampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.exception.InvalidComponentTypeException;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.CampoDinamicoTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.CampoRespostaTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.facade.CamposDinamicosFacade;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.RangeLongValidator;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DynamicComponent.
 * Classe responsável por criar uma View a partir componentes de campos dinâmicos.
 */
public class DynamicComponent {

	private Context activity;
	private ECampoDinamicoContexto sglLocalExibicaoCamposDinamicos;
	private CamposDinamicosFacade facade;
	private DynamicComponentFactory dynamicComponentFactory;
	/**
	 * Taken from the activity's handler in the constructor; configureHandle registers field views
	 * with it.
	 */
	private AndroidHandlerValidation handler;
	/**
	 * Boxed and replaceable through setIsCadastro; isValidar reads it on every call, so a change
	 * affects the next validation immediately.
	 */
	private Boolean isCadastro;
	/**
	 * Stays null until resetValidator runs, and every getResposta* method adds rules to it, so it
	 * must be reset before answers are read.
	 */
	private EntityValidatorTemplate val;

	/**
	 * Inicia o construtor de DynamicComponent.
	 * @param activity
	 * @param sglLocalExibicaoCamposDinamicos
	 * @param idLocalOrigem
	 * @param isCadastro
	 * @param facade
	 * @throws Exception
	 */
	public DynamicComponent(Context activity,
							ECampoDinamicoContexto sglLocalExibicaoCamposDinamicos,
							Long idLocalOrigem, boolean isCadastro, CamposDinamicosFacade facade) throws Exception {
		this.activity = activity;
		this.sglLocalExibicaoCamposDinamicos = sglLocalExibicaoCamposDinamicos;
		this.facade = facade;
		// The factory receives the answers the facade already holds, so the facade must be loaded
		// before this component is built.
		this.dynamicComponentFactory = new DynamicComponentFactory(activity, facade.getRespostaCamposDinamicos(), isCadastro);
		// A Context that is not an IActivity fails here with a ClassCastException, as does a
		// handler of another type.
		this.handler = (AndroidHandlerValidation) ((IActivity) activity).getHandler();
		this.isCadastro = isCadastro;
	}
	
	/**
	 * Retorna o view de um WsLinearLayout com todos os componentes criados para exibição.
	 * @return linearlayoutPrincipal
	 * @throws InvalidComponentTypeException 
	 * */
	public View getViewDynamicComponent() throws InvalidComponentTypeException {
		// Two layouts are needed: the outer one fills the screen and holds the ScrollView, and the
		// inner one holds the field widgets inside the scroll.
		WsLinearLayout linearlayoutPrincipal = getConfiguredLayout();
		WsLinearLayout linearlayoutComponent = getConfiguredLayout();
		
		// ScrollView para os componentes ficarem na parte de cima da View 
		ScrollView scrollView = new ScrollView(activity);
		
		// Fields are added in the order the facade returns them, one factory-built view per field.
		for (CampoDinamicoTO campoDinamicoTO : facade.getCampos()) {
			linearlayoutComponent.addViewMatchWrap(dynamicComponentFactory.createComponent(campoDinamicoTO));
		}
		
		scrollView.addView(linearlayoutComponent);
		linearlayoutPrincipal.addView(scrollView);
		
		return linearlayoutPrincipal;
	}

	public DynamicComponentFactory getDynamicComponentFactory() {
		return dynamicComponentFactory;
	}
	
	/**
	 * Each call returns a new vertical layout with the screen background colour and match-parent
	 * sizing, so the two layouts above never share an instance.
	 */
	private WsLinearLayout getConfiguredLayout() {
		WsLinearLayout linearLayout = new WsLinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		linearLayout.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		
		return linearLayout;
	}

	/**
	 * Preenche lista de campos dinâmicos.
	 * @throws ValidationException
	 */
	public void feedCamposDinamicosTOList() throws ValidationException {
		// Starting a new validator discards rules from an earlier call, so repeated submissions do
		// not pile up duplicate rules.
		resetValidator();
		facade.setRespostaCamposDinamicos(getCampoRespostaTOList());
		// Validation runs only after the answers are stored, so the facade holds the new answers
		// even when this call throws ValidationException.
		val.isValid(null);
	}

	public CamposDinamicosFacade getFacade() {
		return facade;
	}

	/**
	 * The cast is unchecked: a first view of another type fails with ClassCastException where the
	 * result is assigned, and an empty view list fails on get(0).
	 */
	private <T extends View> T getFirstView(Map.Entry<Long, DynamicComponentCreated> component) {
		return (T) component.getValue().getViewList().get(0);
	}
	/**
	 * The length rule is added even for empty text; the required rule is checked against "" and so
	 * fails whenever isValidar holds.
	 */
	private void getRespostaEditText(Map.Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		WsEditText editText = getFirstView(component);
		String valor = editText.getText().toString();

		CampoDinamicoTO campoDinamicoTO = component.getValue().getCampoTO();
		String desCampoDinamico = campoDinamicoTO.getDescricao();

		addValidatorLength(valor, campoDinamicoTO, desCampoDinamico);

		if(!StringUtil.isEmpty(valor)) {
			resposta.setResposta(valor);
		}
		else if(isValidar(component.getValue().getCampoTO())) {
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}
	private void getRespostaTextArea(Map.Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		WsTextArea editText = getFirstView(component);
		String valor = editText.getText().toString();

		CampoDinamicoTO campoDinamicoTO = component.getValue().getCampoTO();
		String desCampoDinamico = campoDinamicoTO.getDescricao();

		addValidatorLength(valor, campoDinamicoTO, desCampoDinamico);

		if(!StringUtil.isEmpty(valor)){
			resposta.setResposta(valor);
		}
		else if(isValidar(campoDinamicoTO)) {
			val.get(desCampoDinamico).add(new NotEmptyStringValidator()).value("");
		}
	}
	/**
	 * The chosen time is read from the label's text, and no length rule is added here.
	 */
	private void getRespostaTimePicker(Map.Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		WsLabel label = getFirstView(component);
		String valor = label.getText().toString();
		if(!StringUtil.isEmpty(valor)){
			resposta.setResposta(valor);
		}
		else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}
	/**
	 * The answer is always "true" or "false", so the switch always yields a non-empty answer.
	 */
	private void getRespostaSwitch(Map.Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		Switch sw = getFirstView(component);
		String valor = "false";
		if(sw.isChecked()) {
			valor = "true";
		}
		if(!StringUtil.isEmpty(valor)){
			resposta.setResposta(valor);
		}
		else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}
	/**
	 * A selected id of null or 0 counts as no choice; a real choice is stored as the fixed option
	 * id, not as text.
	 */
	private void getRespostaRadioGroup(Map.Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		WsRadioGroupView radioGroup = getFirstView(component);
		Long valor = radioGroup.getSelectedItem().getIdLong();
		if(valor != null && valor.compareTo(0L)!=0) {
			resposta.setIdCampoOpcaoFixo(valor);
		}else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}
	/**
	 * The selected id is stored as idProduto; null or 0 means nothing chosen.
	 */
	private void getRespostaPesEnt(Map.Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		WsSpinner ws = getFirstView(component);

		Long valor = ws.getSelectedItem().getIdLong();
		if(valor != null && valor.compareTo(0L)!=0) {
			resposta.setIdProduto(valor);
		}else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}

	/**
	 * Length is checked on the decimal's plain string, so 12.50 counts as five characters, and
	 * range on longValue, which truncates 12.9 to 12. The required check uses isObrigatorio
	 * directly and skips the visibility and cadastro rules of isValidar.
	 */
	private void getRespostaNumberField(Map.Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		WsEditTextNumerico numberField = getFirstView(component);
		BigDecimal vall = numberField.getValue();

		CampoDinamicoTO campoDinamicoTO = component.getValue().getCampoTO();
		String desCampoDinamico = campoDinamicoTO.getDescricao();

		addValidatorLength(vall.toString(), campoDinamicoTO, desCampoDinamico);
		addValidatorRangeLong(vall.longValue(), campoDinamicoTO, desCampoDinamico);

		String valor = DecimalUtils.formatar(vall);

		if(!StringUtil.isEmpty(valor)){
			resposta.setResposta(valor);
		}
		else if(campoDinamicoTO.isObrigatorio()){
			val.get(desCampoDinamico).add(new NotEmptyStringValidator()).value("");
		}
	}

	/**
	 * A null or negative minimum becomes 0 and a null or non-positive maximum becomes 4000; for
	 * NBF fields a maximum of 30 is cut to 18, while 10 stays 10.
	 */
	private void addValidatorLength(String valor, CampoDinamicoTO campoDinamicoTO, String desCampoDinamico){
		BigDecimal tamanhoMin;
		if (campoDinamicoTO.getTamanhoMin() != null && campoDinamicoTO.getTamanhoMin().intValue() >= 0) {
			tamanhoMin = campoDinamicoTO.getTamanhoMin();
		} else  {
			tamanhoMin = BigDecimal.ZERO;
		}

		BigDecimal tamanhoMax;
		if (campoDinamicoTO.getTamanhoMax() != null && campoDinamicoTO.getTamanhoMax().intValue() > 0){
			tamanhoMax = campoDinamicoTO.getTamanhoMax();
		}else{
			tamanhoMax = BigDecimal.valueOf(4000);
		}

		// Campos numéricos são limitados a 18 dígitos
		BigDecimal maxNumberField = BigDecimal.valueOf(18);
		if("NBF".equals(campoDinamicoTO.getSglCampoTipo()) && tamanhoMax.compareTo(maxNumberField) > 0){
			tamanhoMax = maxNumberField;
		}

		// String.valueOf turns a null description into the key "null".
		val.get(String.valueOf(desCampoDinamico)).add(
				new LengthValidator().min(tamanhoMin.longValue()).max(tamanhoMax.longValue())
		).value(valor);
	}

	/**
	 * Each bound is set only when the field defines it, and both go through longValue, so a
	 * minimum of 1.5 becomes 1.
	 */
	private void addValidatorRangeLong(Long valor, CampoDinamicoTO campoDinamicoTO, String campoDinamico){
		BigDecimal valorMin = campoDinamicoTO.getValorMin();
		BigDecimal valorMax = campoDinamicoTO.getValorMax();

		RangeLongValidator rangeInt = new RangeLongValidator();
		if(valorMin != null){
			rangeInt.min(valorMin.longValue());
		}
		if(valorMax != null){
			rangeInt.max(valorMax.longValue());
		}

		val.get(String.valueOf(campoDinamico)).add(
				rangeInt
		).value(valor);
	}
	/**
	 * The date is turned into text with DateUtil, and an empty result is treated as a missing
	 * answer.
	 */
	private void getRespostaDatePicker(Map.Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		WsDatePicker datePicker = getFirstView(component);
		Date data = datePicker.getDate();
		String valor = DateUtil.dateToString(data);
		if(!StringUtil.isEmpty(valor)){
			resposta.setResposta(valor);
		}
		else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}
	private void getRespostaComboBox(Map.Entry<Long, DynamicComponentCreated> component, CampoRespostaTO resposta, Long id) {
		WsSpinner ws = getFirstView(component);
		// A null selection becomes 0, which the check below treats the same as choosing nothing.
		Long valor = ws.getSelectedItem() != null ? ws.getSelectedItem().getIdLong() : 0L;

		if(valor != null && valor.compareTo(0L)!=0) {
			resposta.setIdCampoOpcaoFixo(valor);
		}
		else if(isValidar(component.getValue().getCampoTO())){
			val.get(component.getValue().getCampoTO().getDescricao()).add(new NotEmptyStringValidator()).value("");
		}
	}

	/**
	 * Iterates the components the factory created rather than facade.getCampos(), so only fields
	 * that have widgets get an answer, one per field id.
	 */
	private Map<Long, CampoRespostaTO> getCampoRespostaTOList() {
		Map<Long, CampoRespostaTO> campoRespostaList = new HashMap<Long, CampoRespostaTO>();
		for (Map.Entry<Long, DynamicComponentCreated> component : dynamicComponentFactory.getCreatedComponentCamposDinamicos().entrySet()) {
			CampoRespostaTO resposta = new CampoRespostaTO();

			Long id = component.getKey();
			resposta.setIdCampo(id);

			// Pega o identificador da resposta já existente se houver.
			resposta.setIdCampoResposta(facade.getRespostaCamposDinamicos().get(id) != null ? facade.getRespostaCamposDinamicos().get(id).getIdCampoResposta() : Long.valueOf(0));
			
			// A null type code throws NullPointerException in the first comparison; an unknown
			// code leaves the answer with only its ids, and it is still stored.
			String tipoCampo = component.getValue().getCampoTO().getSglCampoTipo();
			
			if (tipoCampo.equals("CBO")){
				getRespostaComboBox(component, resposta, id);
			}
			if (tipoCampo.equals("DTP")){
				getRespostaDatePicker(component, resposta, id);
			}
			if (tipoCampo.equals("NBF")){
				getRespostaNumberField(component, resposta, id);
			}
			if (tipoCampo.equals("PESENT")){
				getRespostaPesEnt(component, resposta, id);
			}
			if (tipoCampo.equals("RDB")){
				getRespostaRadioGroup(component, resposta, id);
			}
			if (tipoCampo.equals("SWI")){
				getRespostaSwitch(component, resposta, id);
			}
			if (tipoCampo.equals("TMP")){
				getRespostaTimePicker(component, resposta, id);
			}
			if (tipoCampo.equals("TXA")){
				getRespostaTextArea(component, resposta, id);
			}
			if (tipoCampo.equals("TXT")){
				getRespostaEditText(component, resposta, id);
			}
			
			campoRespostaList.put(resposta.getIdCampo(), resposta);
		}
		return campoRespostaList;
	}

	/**
	 * A view's parent is only set once it has been added to a layout, so this must run after
	 * getViewDynamicComponent; components with no views are skipped.
	 */
	public void configureHandle() {
		for (DynamicComponentCreated component : dynamicComponentFactory.getCreatedComponentCamposDinamicos().values()) {
			if(!component.getViewList().isEmpty()) {
				View view = component.getViewList().get(0);
				View parent = (View) view.getParent();
				handler.add(String.valueOf(component.getCampoTO().getDescricao()), component.getCampoTO().getDescricao(), (parent));
			}
		}
	}

	/**
	 * Verifica se o campo deve ser validado como obrigatório.
	 * @param campo
	 * @return
	 */
	private boolean isValidar(CampoDinamicoTO campo) {
		// Example: a required field with visualizar 1 and cadastrar 0 is validated when isCadastro
		// is false or null but skipped when it is true. Flags count as true only when they equal
		// 1, and a null campo is never validated.
		boolean validar = false;

		if(campo != null) {
			boolean obrigatorio = campo.isObrigatorio();
			boolean visivel =  campo.getIdnPermiteVisualizar() == 1 ? true : false;
			boolean permiteCadastrar = campo.getIdnPermiteCadastrar() == 1 ? true : false;

			if(obrigatorio && visivel) {
				validar = isCadastro != null && isCadastro ? permiteCadastrar : true;
			}
		}
		return validar;
	}

	public void resetValidator(){
		// Must be called before any answer reading, because val starts null;
		// feedCamposDinamicosTOList does this itself.
		val = new EmptyEntityValidator();
	}

	public void atualizarCamposEditaveis() {
		// The factory gets the current flag first, so isHabilitado below decides with it.
		this.dynamicComponentFactory.setCadastro(isCadastro);
		for(CampoDinamicoTO campoDinamicoTO: this.facade.getCampos()){
			DynamicComponentCreated dynamicComponentCreated = this.dynamicComponentFactory.getCreatedComponentCamposDinamicos().get(campoDinamicoTO.getIdCampo());
			if(dynamicComponentCreated != null){
				List<View> viewList = dynamicComponentCreated.getViewList();
				for(View view: viewList){
					// Every view of the field gets the same enabled state; fields without a
					// created component are skipped.
					WsAndroidViewUtil.enableDisableView(dynamicComponentFactory.isHabilitado(campoDinamicoTO), view);
				}
			}
		}
	}

	/**
	 * isValidar sees the new value at once, but the factory only receives it when
	 * atualizarCamposEditaveis runs.
	 */
	public void setIsCadastro(Boolean isCadastro) {
		this.isCadastro = isCadastro;
	}
}
