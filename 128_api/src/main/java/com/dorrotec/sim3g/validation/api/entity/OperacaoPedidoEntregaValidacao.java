package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoPedidoEntrega;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OperacaoPedidoEntrega. The id, idnCargaFechada and operacao must be non-null.
 * sglTipoTransporte has only a length limit of 10, with no non-empty check.
 */
public class OperacaoPedidoEntregaValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OperacaoPedidoEntregaValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OperacaoPedidoEntrega entity = (OperacaoPedidoEntrega) object;
		
		get("idOperacaoPedidoEntrega").add(new NotNullValidator()
		).value(new Long(entity.getIdOperacaoPedidoEntrega()));
		
		get("sglTipoTransporte").add(new LengthValidator().max(10)
		).value(entity.getSglTipoTransporte());
		
		get("idnCargaFechada").add(new NotNullValidator()
		).value(new Byte(entity.getIdnCargaFechada()));
		
		get("operacao").add(new NotNullValidator()
		).value(entity.getOperacao());
		
	}
}
