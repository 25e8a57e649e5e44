/*
 * Defines the validation rules for a DocumentoParceiro. The id must be non-null, valor is capped
 * at 200, and observacao at 255.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DocumentoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: DocumentoParceiro
 */
public class DocumentoParceiroValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		DocumentoParceiro obj = (DocumentoParceiro) object;

		get("idDocumentoParceiro").add(new NotNullValidator()).value(new Long(obj.getIdDocumentoParceiro()));
		get("valor").add(new LengthValidator().max(200)).value(obj.getValor());
		get("observacao").add(new LengthValidator().max(255)).value(obj.getObservacao());

	}
}
