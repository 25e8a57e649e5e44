/*
 * Sets up field validation for a TipoServico using get/add/value calls chained on
 * EntityValidatorTemplate. Unlike the other classes here, it validates no idnAtivo flag and uses
 * no IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoServicoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		TipoServico builder = (TipoServico) instance;
		
		get("idTipoServico").add(new NotNullValidator()).value(new Long(builder.getIdTipoServico()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("codigo").add(new LengthValidator().max(10L)).value(builder.getCodigo());
		get("sglTipoServico").add(new LengthValidator().max(10L)).value(builder.getSglTipoServico());
	}

}
