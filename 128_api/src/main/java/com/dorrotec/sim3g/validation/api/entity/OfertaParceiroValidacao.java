package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OfertaParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OfertaParceiro. The id and both references, oferta and parceiro, must be non-null. No
 * length limits apply.
 */
public class OfertaParceiroValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OfertaParceiroValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OfertaParceiro entity = (OfertaParceiro) object;
		
		get("idOfertaParceiro").add(new NotNullValidator()
		).value(new Long(entity.getIdOfertaParceiro()));
		
		get("oferta").add(new NotNullValidator()
		).value(entity.getOferta());
		
		get("parceiro").add(new NotNullValidator()
		).value(entity.getParceiro());
		
	}
}
