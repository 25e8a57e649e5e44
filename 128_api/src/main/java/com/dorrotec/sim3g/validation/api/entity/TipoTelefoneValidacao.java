/*
 * Sets up field validation for a TipoTelefone. After the cast, the id is boxed as Long and four
 * flags as Byte, and each property name gets its validators and value. idnAtivo uses IdnValidator,
 * while idnPadrao, idnDisponivelCadastro and idnExportadoERP get only NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoTelefoneValidacao extends EntityValidatorTemplate {

	protected void configure(Object instance) {
		TipoTelefone builder = (TipoTelefone) instance;
		
		get("idTipoTelefone").add(new NotNullValidator()).value(new Long(builder.getIdTipoTelefone()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("codigo").add(new LengthValidator().max(45L)).value(builder.getCodigo());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
		get("idnPadrao").add(new NotNullValidator()).value(new Byte(builder.getIdnPadrao()));
		get("idnDisponivelCadastro").add(new NotNullValidator()).value(new Byte(builder.getIdnDisponivelCadastro()));
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(builder.getIdnExportadoERP()));
	}

}
