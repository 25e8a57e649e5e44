package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OfertaLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OfertaLocal. The id, oferta and local must all be non-null. No other checks are
 * declared.
 */
public class OfertaLocalValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OfertaLocalValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OfertaLocal entity = (OfertaLocal) object;
		
		get("idOfertaLocal").add(new NotNullValidator()
		).value(new Long(entity.getIdOfertaLocal()));
		
		get("oferta").add(new NotNullValidator()
		).value(entity.getOferta());
		
		get("local").add(new NotNullValidator()
		).value(entity.getLocal());
		
	}
}
