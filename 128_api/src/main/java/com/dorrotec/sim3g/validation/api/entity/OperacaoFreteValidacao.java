package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoFrete;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OperacaoFrete. Only the id and the operacao reference are checked, both for non-null.
 */
public class OperacaoFreteValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OperacaoFreteValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OperacaoFrete entity = (OperacaoFrete) object;
		
		get("idOperacaoFrete").add(new NotNullValidator()
		).value(new Long(entity.getIdOperacaoFrete()));
		
		get("operacao").add(new NotNullValidator()
		).value(entity.getOperacao());
		
	}
}
