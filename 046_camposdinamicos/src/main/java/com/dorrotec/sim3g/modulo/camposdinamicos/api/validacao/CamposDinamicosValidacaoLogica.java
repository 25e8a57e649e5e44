package com.dorrotec.sim3g.modulo.camposdinamicos.api.validacao;

import com.dorrotec.sim3g.entity.api.enums.ECamposTipo;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.CampoDinamicoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Esta classe contém a validação lógica comum aos campos dinâmicos.
 * Caso exista alguma mudança para tipo de campo novo, deverá ser criado um método de configuração para este novo tipo.
 * A modificação destas configurações comuns deverá ser realizada aqui.
 * */
public class CamposDinamicosValidacaoLogica extends EntityValidatorTemplate {

	/**
	 * Replaced by the constructor argument, which must not be null because configure iterates it.
	 */
	private List<CampoDinamicoTO> campos = new ArrayList<CampoDinamicoTO>(0);
	
	public CamposDinamicosValidacaoLogica(List<CampoDinamicoTO> campos) {
		this.campos = campos;
		}
	
	@Override
	protected void configure(Object obj) {
		
		// Every campo needs a non-null sglCampoTipo, or equals throws. A type matching none of the
		// constants gets no validation at all.
		for (CampoDinamicoTO to : campos) {
			//De acordo com o campo adicionar suas validações.
			String sglCampoTipo = to.getSglCampoTipo();
			if(sglCampoTipo.equals(ECamposTipo.TEXTFIELD.getSglCampo())){
				configureTextField(to);
			}else if(sglCampoTipo.equals(ECamposTipo.TEXTAREA.getSglCampo())){
				configureTextAreaField(to);
			}else if(sglCampoTipo.equals(ECamposTipo.NUMBERFIELD.getSglCampo())){
				configureNumberFieldField(to);
			}else if(sglCampoTipo.equals(ECamposTipo.DATEPICKER.getSglCampo())){
				configureDatePickerField(to);
			}else if(sglCampoTipo.equals(ECamposTipo.TIME.getSglCampo())){
				configureTimePickerField(to);
			}else if(sglCampoTipo.equals(ECamposTipo.COMBOBOX.getSglCampo())){
				configureComboBoxField(to);
			}else if(sglCampoTipo.equals(ECamposTipo.PESQUISA.getSglCampo())){
				// PESQUISA fields get the same rules as combo boxes.
				configureComboBoxField(to);
			}else if(sglCampoTipo.equals(ECamposTipo.RADIOBUTTON.getSglCampo())){
				configureRadioButtonField(to);
			}else if(sglCampoTipo.equals(ECamposTipo.SWITCH.getSglCampo())){
				configureSwitchField(to);
			}
		}
		
	}

	private void configureSwitchField(CampoDinamicoTO to) {
		//se o campo é obrigatório, adicionar a validação de campo não preenchido.
		validaIdnObrigatorio(to);
	}

	private void configureRadioButtonField(CampoDinamicoTO to) {
		//se o campo é obrigatório, adicionar a validação de campo não preenchido.
		validaIdnObrigatorio(to);
	}

	private void configureComboBoxField(CampoDinamicoTO to) {
		//se o campo é obrigatório, adicionar a validação de campo não preenchido.
		validaIdnObrigatorio(to);
	}
	
	/**
	 * Only idnObrigatorio equal to exactly 1 makes the field required. Any other value adds no
	 * checks. A required field must be both non-null and not an empty string.
	 */
	private void validaIdnObrigatorio(CampoDinamicoTO to) {
		if(to.getIdnObrigatorio()==1){
			this.get(to.getIdentificadorCampo()).add(new NotNullValidator())
						.add(new NotEmptyStringValidator())
						.value(to.getValor());
		}
	}

	/**
	 * Configuração das validações do campo com tipo TextField:
	 * obrigatoriedade e tamanho mínimo e máximo.
	 *   */
	protected void configureTextField(CampoDinamicoTO to){
		
		//se o campo é obrigatório adicionar a validação de campo não preenchido.
		validaIdnObrigatorio(to);
		
		//validar tamanho mínimo e máximo
		if(!StringUtil.isEmpty(to.getValor())){
			// Length is checked only when a value is present, so an empty optional field never
			// fails the minimum length.
			validarTamanhoMinMax(to, to.getValor());
		}
		
	}
	
	protected void configureDatePickerField(CampoDinamicoTO to){
		
		//se o campo é obrigatório adicionar a validação de campo não preenchido.
		validaIdnObrigatorio(to);
		
	}
	
	protected void configureTimePickerField(CampoDinamicoTO to){
		
		//se o campo é obrigatório adicionar a validação de campo não preenchido.
		validaIdnObrigatorio(to);
		
	}
	
	
	/**
	 * Configuração das validações do campo com tipo TextArea:
	 * obrigatoriedade e tamanho mínimo e máximo.
	 *   */
	protected void configureTextAreaField(CampoDinamicoTO to){

		//se o campo é obrigatório adicionar a validação de campo não preenchido.
		validaIdnObrigatorio(to);

		//validar tamanho mínimo e máximo
		if(!StringUtil.isEmpty(to.getValor())){
			validarTamanhoMinMax(to, to.getValor());
		}
		
	}
	
	/**
	 * Configuração das validações do campo com tipo NumberField:
	 * obrigatoriedade, valor mínimo e máximo (sem máscara) e tamanho mínimo e máximo.
	 *   */
	protected void configureNumberFieldField(CampoDinamicoTO to){
		
		//se o campo é obrigatório adicionar a validação de campo não preenchido.
		validaIdnObrigatorio(to);
		
		//se tiver valor Max
		if(StringUtil.isEmpty(to.getMascara()) && !StringUtil.isEmpty(to.getValor()) && to.getValorMax()!=null){
			// Range checks run only when the field has no mask and has a value. A masked field
			// gets no range check. Max and min are added independently, so either bound may be
			// absent.
			this.get(to.getIdentificadorCampo()).add(new RangeDecimalValidator().maxNoFormat(to.getValorMax()))
						.value(DecimalUtils.parseObject(to.getValor()));
		}
		//se tiver valor Min
		if(StringUtil.isEmpty(to.getMascara()) && !StringUtil.isEmpty(to.getValor()) && to.getValorMin()!=null){
			this.get(to.getIdentificadorCampo()).add(new RangeDecimalValidator().min(to.getValorMin()))
						.value(DecimalUtils.parseObject(to.getValor()));
		}
		
		//validar tamanho mínimo e máximo
		if(!StringUtil.isEmpty(to.getValor())) {
			// A value made wholly of a plain signed number, such as "42" or "-3.5", is replaced by
			// an empty string, so it skips the length check. A value such as "1,5" is left as is
			// and is length-checked.
			String valor = StringUtil.replaceAll(to.getValor(), "^([\\-]?[0-9]+([\\.]?[0-9]+))$", "");
			if(!StringUtil.isEmpty(valor)) {
				validarTamanhoMinMax(to, valor);
			}
		}
		
	}
	
	/**
	 * A null or non-positive tamanhoMax or tamanhoMin means no limit on that side. Both limits can
	 * apply to the same field.
	 */
	private void validarTamanhoMinMax(CampoDinamicoTO to, String valor) {
		
		//acima do máximo
		if(to.getTamanhoMax()!=null && to.getTamanhoMax().compareTo(DecimalUtils.zero())>0){
			// The maximum-length message is passed as the second constructor argument, while the
			// minimum-length message below is passed as the first.
			this.get(to.getIdentificadorCampo()).add(new LengthValidator(null, AppMessages.get("standard.camposdinamicos.validation.geral.tamanhomax.maximo")).max(to.getTamanhoMax().longValue()))
						.value(valor);
		}
		//abaixo do mínimo
		if(to.getTamanhoMin()!=null && to.getTamanhoMin().compareTo(DecimalUtils.zero())>0){
			this.get(to.getIdentificadorCampo()).add(new LengthValidator(AppMessages.get("standard.camposdinamicos.validation.geral.tamanhomin.minimo"), null).min(to.getTamanhoMin().longValue()))
			.value(valor);
		}
	}
	
}
