/*
 * Sets up field validation for a TipoSituacaoSemente. The id is boxed as Long and checked not
 * null, and idnAtivo is boxed as Byte for IdnValidator. descricao gets a maximum of 80 and a
 * non-empty check, and the sigla a maximum of 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSituacaoSementeValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		// null passes this cast but fails at the first getter with NullPointerException.
		TipoSituacaoSemente builder = (TipoSituacaoSemente) instance;
		
		get("idTipoSituacaoSemente").add(new NotNullValidator()).value(new Long(builder.getIdTipoSituacaoSemente()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("sglTipoSituacaoSemente").add(new LengthValidator().max(10L)).value(builder.getSglTipoSituacaoSemente());
	}

}
