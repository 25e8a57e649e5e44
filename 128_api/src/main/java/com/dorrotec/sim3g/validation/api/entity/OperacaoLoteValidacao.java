package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoLote;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OperacaoLote. The id and both references, lote and operacao, must be non-null.
 */
public class OperacaoLoteValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OperacaoLoteValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OperacaoLote entity = (OperacaoLote) object;
		
		get("idOperacaoLote").add(new NotNullValidator()
		).value(new Long(entity.getIdOperacaoLote()));
		
		get("lote").add(new NotNullValidator()
		).value(entity.getLote());
		
		get("operacao").add(new NotNullValidator()
		).value(entity.getOperacao());
		
	}
}
