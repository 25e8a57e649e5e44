/*
 * Sets up validation for a CampoOpcaoFk. The boxed id has a not-null rule. campoValor and
 * campoDescricao share a length cap of 45 with no emptiness rule. The idnSomenteAtivos flag is
 * boxed into a Byte and must not be null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFk;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampoOpcaoFkValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampoOpcaoFk campoOpcaoFk = (CampoOpcaoFk) entity;
		get("idCampoOpcaoFk")
			.add(new NotNullValidator())
			.value(new Long(campoOpcaoFk.getIdCampoOpcaoFk()));
		get("campoValor")
			.add(new LengthValidator().max(45L))
			.value(campoOpcaoFk.getCampoValor());
		get("campoDescricao")
			.add(new LengthValidator().max(45L))
			.value(campoOpcaoFk.getCampoDescricao());
		get("idnSomenteAtivos")
			.add(new NotNullValidator())
			.value(new Byte(campoOpcaoFk.getIdnSomenteAtivos()));
		
		
	}
}
