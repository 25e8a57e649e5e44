package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OfertaLocalFilial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OfertaLocalFilial. The id and both references, oferta and localFilial, must be
 * non-null. No length limits apply.
 */
public class OfertaLocalFilialValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OfertaLocalFilialValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OfertaLocalFilial entity = (OfertaLocalFilial) object;
		
		get("idOfertaLocalFilial").add(new NotNullValidator()
		).value(new Long(entity.getIdOfertaLocalFilial()));
		
		get("oferta").add(new NotNullValidator()
		).value(entity.getOferta());
		
		get("localFilial").add(new NotNullValidator()
		).value(entity.getLocalFilial());
		
	}
}
