/*
 * Registers the field checks for a fixed field option: the id and owning field must be non-null,
 * and the description, checked under the key descricaoOpcaoFixo, must be a non-empty string within
 * the 80 length limit.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao;

import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampoOpcaoFixoValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// The object is cast without a type check, so anything other than a CampoOpcaoFixo throws
		// ClassCastException before any rule is registered.
		CampoOpcaoFixo entity = (CampoOpcaoFixo) object;

		get("idCampoOpcaoFixo").add(new NotNullValidator()).value(new Long(entity.getIdCampoOpcaoFixo()));
		get("campo").add(new NotNullValidator()).value(entity.getCampo());
		get("descricaoOpcaoFixo").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());

	}

}
