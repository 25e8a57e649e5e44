/*
 * Sets up the checks for a ControleCotaTransfere. The id and the idnLiberado flag (converted with
 * new Long and new Byte), the date, and both the origin and destination ControleCota references
 * must be non-null. motivo carries only a maximum length of 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleCotaTransfereValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		// Each endpoint reference is checked on its own, and nothing here compares
		// controleCotaOrigem with controleCotaDestino.
		final ControleCotaTransfere entidade = (ControleCotaTransfere) entity;
		get("idControleCotaTransfere").add(new NotNullValidator()).value(new Long(entidade.getIdControleCotaTransfere()));
		get("idnLiberado").add(new NotNullValidator()).value(new Byte(entidade.getIdnLiberado()));
		get("data").add(new NotNullValidator()).value(entidade.getData());
		get("motivo").add(new LengthValidator().max(new Long(4000))).value(entidade.getMotivo());
		get("controleCotaOrigem").add(new NotNullValidator()).value(entidade.getControleCotaOrigem());
		get("controleCotaDestino").add(new NotNullValidator()).value(entidade.getControleCotaDestino());
	} 

}
