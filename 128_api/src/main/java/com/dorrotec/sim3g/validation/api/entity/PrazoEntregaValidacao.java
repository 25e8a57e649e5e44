/*
 * Configures validation for a PrazoEntrega. The id, wrapped with new Long, and the localFilial
 * reference each get a NotNullValidator. The two codes sglTipoPrazo and sglTipoEntrega each get a
 * LengthValidator with max 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PrazoEntrega;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PrazoEntregaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		final PrazoEntrega prazoEntrega = (PrazoEntrega) entity;
		this.get("idPrazoEntrega").add(new NotNullValidator()).value(new Long(prazoEntrega.getIdPrazoEntrega()));
		// Both sgl codes have only the length rule attached, with no not-null or not-empty
		// validator.
		this.get("sglTipoPrazo").add(new LengthValidator().max(10)).value(prazoEntrega.getSglTipoPrazo());
		this.get("sglTipoEntrega").add(new LengthValidator().max(10)).value(prazoEntrega.getSglTipoEntrega());
		this.get("localFilial").add(new NotNullValidator()).value(prazoEntrega.getLocalFilial());

	}
}
