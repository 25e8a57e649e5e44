/*
 * Sets up field validation for a TipoSituacaoAtividade. The cast object's id and ordem are boxed
 * as Long and checked not null, and the idnExportadoERP flag is boxed as Byte with the same check.
 * descricao and the sigla get length maximums of 80 and 10, and idnAtivo uses IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSituacaoAtividadeValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		TipoSituacaoAtividade builder = (TipoSituacaoAtividade) instance;

		get("idTipoSituacaoAtividade").add(new NotNullValidator()).value(new Long(builder.getIdTipoSituacaoAtividade()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("ordem").add(new NotNullValidator()).value(new Long(builder.getOrdem()));
		get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(builder.getIdnExportadoERP()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
		get("sglTipoSituacaoAtividade").add(new LengthValidator().max(10L)).value(builder.getSglTipoSituacaoAtividade());
	}

}
