package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OfertaTipoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OfertaTipoPedido. The id and both references, oferta and tipoPedido, must be non-null.
 * No length limits apply.
 */
public class OfertaTipoPedidoValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OfertaTipoPedidoValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OfertaTipoPedido entity = (OfertaTipoPedido) object;
		
		get("idOfertaTipoPedido").add(new NotNullValidator()
		).value(new Long(entity.getIdOfertaTipoPedido()));
		
		get("oferta").add(new NotNullValidator()
		).value(entity.getOferta());
		
		get("tipoPedido").add(new NotNullValidator()
		).value(entity.getTipoPedido());
		
	}
}
