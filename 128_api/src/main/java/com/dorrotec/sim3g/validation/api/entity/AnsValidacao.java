/*
 * Registers validation rules for an Ans. Only descricao must be non-empty, with a limit of 80. url
 * and cor are capped at 80, observacao at 4000 and icone at 5242880, all with no emptiness check,
 * and the id is wrapped in a Long for a not-null check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.Ans;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see Ans
 */
public class AnsValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-Ans argument throws ClassCastException here, and a null one throws
		// NullPointerException at getIdAns.
		Ans obj = (Ans) object;
		get("idAns").add(new NotNullValidator()).value(new Long(obj.getIdAns()));
		get("url").add(new LengthValidator().max(80L)).value(obj.getUrl());
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("observacao").add(new LengthValidator().max(4000L)).value(obj.getObservacao());
		get("cor").add(new LengthValidator().max(80L)).value(obj.getCor());
		get("icone").add(new LengthValidator().max(5242880L)).value(obj.getIcone());
	}
}
