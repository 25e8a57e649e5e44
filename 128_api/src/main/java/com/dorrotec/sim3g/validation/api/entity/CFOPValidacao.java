/*
 * Validation for a CFOP record requires a non-null id and sends the idnAtivo flag through
 * IdnValidator. The six text properties carry only length bounds.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CFOPValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		CFOP entity = (CFOP) ent;
		
		get("idCFOP").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCFOP()));//LongPK

		get("descricao").
			add(new LengthValidator().max(new Long(4000))).
			value(entity.getDescricao());

		get("descricaoClassifica").
			add(new LengthValidator().max(new Long(4000))).
			value(entity.getDescricaoClassifica());

		get("codigoComplemento").
			add(new LengthValidator().max(new Long(20))).
			value(entity.getCodigoComplemento());

		get("codigoAliquotaUF").
			add(new LengthValidator().max(new Long(20))).
			value(entity.getCodigoAliquotaUF());

		get("sglCondicionaICMS").
			add(new LengthValidator().max(new Long(10))).
			value(entity.getSglCondicionaICMS());

		get("observacao").
			add(new LengthValidator().max(new Long(4000))).
			value(entity.getObservacao());

		get("idnAtivo").
			add(new IdnValidator()).
			value(new Byte(entity.getIdnAtivo()));//Byte

	}
}
