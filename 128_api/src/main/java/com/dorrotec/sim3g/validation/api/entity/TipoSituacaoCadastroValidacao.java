/*
 * Sets up field validation for a TipoSituacaoCadastro by registering per-property validators and
 * values on EntityValidatorTemplate. It has no idnAtivo entry, and idnPadrao, its only flag, is
 * checked just for not null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSituacaoCadastroValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		TipoSituacaoCadastro builder = (TipoSituacaoCadastro) instance;
		
		get("idTipoSituacaoCadastro").add(new NotNullValidator()).value(new Long(builder.getIdTipoSituacaoCadastro()));
		get("idnPadrao").add(new NotNullValidator()).value(new Byte(builder.getIdnPadrao()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("sglTipoSituacaoCadastro").add(new LengthValidator().max(10L)).value(builder.getSglTipoSituacaoCadastro());
		get("corTexto").add(new LengthValidator().max(10L)).value(builder.getCorTexto());
		get("corFundo").add(new LengthValidator().max(10L)).value(builder.getCorFundo());
	}

}
