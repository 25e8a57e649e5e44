/*
 * Registers NotNullValidator checks on the id, viagem, motivo and idnExportadoErp of a
 * ViagemMotivo. Each one-line chain picks the property by name, adds the validator and supplies
 * the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ViagemMotivo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemMotivoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {
		final ViagemMotivo dm =  ( ViagemMotivo ) domainModel;
		this.get("idViagemMotivo").add(new NotNullValidator()).value(new Long(dm.getIdViagemMotivo()));
		this.get("viagem").add(new NotNullValidator()).value(dm.getViagem());
		this.get("motivo").add(new NotNullValidator()).value(dm.getMotivo());
		// The flag is wrapped in a Byte before it is passed to value.
		this.get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(dm.getIdnExportadoErp()));
	}
}
