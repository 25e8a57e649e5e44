package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoMix;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OperacaoMix. The id, valor, operacao and idnPadrao must be non-null. observacao is
 * limited to 4000 in length.
 */
public class OperacaoMixValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OperacaoMixValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OperacaoMix entity = (OperacaoMix) object;
		
		get("idOperacaoMix").add(new NotNullValidator()
		).value(new Long(entity.getIdOperacaoMix()));
		
		get("valor").add(new NotNullValidator()
		).value(entity.getValor());
		
		get("observacao").add(new LengthValidator().max(4000)
		).value(entity.getObservacao());
		
		get("operacao").add(new NotNullValidator()
		).value(entity.getOperacao());
		
		get("idnPadrao").add(new NotNullValidator()
		).value(new Byte(entity.getIdnPadrao()));
		
	}
}
