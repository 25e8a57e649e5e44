/*
 * Sets up field validation for a TipoReferencia. configure casts the incoming object, then for
 * each property name attaches validators and supplies that getter's value, through calls chained
 * on EntityValidatorTemplate.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoReferencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoReferenciaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		// An object of any other type throws ClassCastException here. A null instance passes the
		// cast but fails with NullPointerException at the first getter.
		TipoReferencia builder = (TipoReferencia) instance;
		
		get("idTipoReferencia").add(new NotNullValidator()).value(new Long(builder.getIdTipoReferencia()));
		get("descricao").add(new LengthValidator().max(80L)).value(builder.getDescricao());
		get("codigo").add(new LengthValidator().max(20L)).value(builder.getCodigo());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
	}

}
