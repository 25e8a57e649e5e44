/*
 * Sets up field validation for a TipoSituacaoDocumento. The id is boxed as Long, and idnAtivo and
 * prioridade as Byte. descricao and sglTipoSemaforo each get a length maximum plus a non-empty
 * check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoDocumento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSituacaoDocumentoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		TipoSituacaoDocumento builder = (TipoSituacaoDocumento) instance;

		get("idTipoSituacaoDocumento").add(new NotNullValidator()).value(new Long(builder.getIdTipoSituacaoDocumento()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("sglTipoSemaforo").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(builder.getSglTipoSemaforo());
		get("prioridade").add(new NotNullValidator()).value(new Byte(builder.getPrioridade()));
	}

}
