package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OperacaoCondiPagamento. The id, operacao and valor must be non-null. No length limits
 * are declared.
 */
public class OperacaoCondiPagamentoValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OperacaoCondiPagamentoValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OperacaoCondiPagamento entity = (OperacaoCondiPagamento) object;
		
		get("idOperacaoCondiPagamento").add(new NotNullValidator()
		).value(new Long(entity.getIdOperacaoCondiPagamento()));
		
		get("operacao").add(new NotNullValidator()
		).value(entity.getOperacao());
		
		get("valor").add(new NotNullValidator()
		).value(entity.getValor());
		
	}
}
