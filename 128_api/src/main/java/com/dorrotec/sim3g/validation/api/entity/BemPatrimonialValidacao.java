/*
 * Validation for a patrimonial asset covers its flags, quantity, unit value, location, type and
 * texts. Each property is named through get, given validators through add and bound to the
 * entity's value through value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BemPatrimonialValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		BemPatrimonial entity = (BemPatrimonial) ent;
		
		get("idBemPatrimonial").
			add(new NotNullValidator()).
			value(new Long(entity.getIdBemPatrimonial()));//LongPK

		get("idnAtivo").
			add(new IdnValidator()).
			value(new Byte(entity.getIdnAtivo()));//Byte

		get("idnExportado").
			add(new NotNullValidator()).
			value(new Byte(entity.getIdnExportado()));

		get("quantidade").
			add(new NotNullValidator()).
			value(entity.getQuantidade());

		get("valorUnitario").
			add(new NotNullValidator()).
			value(entity.getValorUnitario());

		get("observacao").
			add(new LengthValidator().max(new Long(4000))).
			value(entity.getObservacao());

		get("local").
			add(new NotNullValidator()).
			value(entity.getLocal());

		get("tipoBemPatrimonial").
			add(new NotNullValidator()).
			value(entity.getTipoBemPatrimonial());

		get("descricao").
			add(new LengthValidator().max(new Long(80))).
			add(new NotEmptyStringValidator()).
			value(entity.getDescricao());

	}
}
