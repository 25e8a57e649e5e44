/*
 * Requires the id, harvest and culture of a SafraCultura to be present.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validações para a entidade SafraCultura
 * 
 */
public class SafraCulturaValidacaoLogica extends EntityValidatorTemplate {

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	protected void configure(final Object obj) {
		// The primitive id is boxed into a Long so it can be handed to NotNullValidator as an
		// Object.
		final SafraCultura entity = (SafraCultura) obj;

		get("idSafraCultura").add(new NotNullValidator()).value(
		        new Long(entity.getIdSafraCultura()));

		get("safra").add(new NotNullValidator()).value(entity.getSafra());

		get("cultura").add(new NotNullValidator()).value(entity.getCultura());
	}

}
