/*
 * Sets up field validation for a TipoSituacaoAnotacao. After the cast, each property name gets its
 * validators and its getter's value, with IdnValidator on idnAtivo but only NotNullValidator on
 * the idnNovo and idnFinalizado flags.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSituacaoAnotacaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		// A null instance passes this cast and fails with NullPointerException at the first
		// getter, while other types throw ClassCastException.
		TipoSituacaoAnotacao builder = (TipoSituacaoAnotacao) instance;
		
		get("idTipoSituacaoAnotacao").add(new NotNullValidator()).value(new Long(builder.getIdTipoSituacaoAnotacao()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
		get("idnNovo").add(new NotNullValidator()).value(new Byte(builder.getIdnNovo()));
		get("idnFinalizado").add(new NotNullValidator()).value(new Byte(builder.getIdnFinalizado()));
	}

}
