/*
 * Sets up validation for a CampoOpcaoFixo. The boxed id and the campo reference get not-null
 * rules. valor is capped at 100 and mensagem at 120, with length only. descricao combines a cap of
 * 80 with a not-empty rule, so it is the only text field here that must carry content.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampoOpcaoFixoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampoOpcaoFixo campoOpcaoFixo = (CampoOpcaoFixo) entity;
		get("idCampoOpcaoFixo")
			.add(new NotNullValidator())
			.value(new Long(campoOpcaoFixo.getIdCampoOpcaoFixo()));
		get("campo")
			.add(new NotNullValidator())
			.value(campoOpcaoFixo.getCampo());
		get("valor")
			.add(new LengthValidator().max(100L))
			.value(campoOpcaoFixo.getValor());
		get("descricao")
			.add(new LengthValidator().max(80L))
			.add(new NotEmptyStringValidator())
			.value(campoOpcaoFixo.getDescricao());
		get("mensagem")
			.add(new LengthValidator().max(120L))
			.value(campoOpcaoFixo.getMensagem());
		
		
	}
}
