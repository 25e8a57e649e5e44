/*
 * Registers validation rules for an AjudaConfig: a not-null check on the id wrapped in a Long, and
 * a length limit of 45 plus a non-empty check on each of corFundo, corTitulo and corDescricao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AjudaConfig;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AjudaConfig
 */
public class AjudaConfigValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-AjudaConfig argument throws ClassCastException here, and a null one throws
		// NullPointerException at getIdAjudaConfig.
		AjudaConfig obj = (AjudaConfig) object;
		get("idAjudaConfig").add(new NotNullValidator()).value(new Long(obj.getIdAjudaConfig()));
		get("corFundo").add(new LengthValidator().max(45L)).add(new NotEmptyStringValidator()).value(obj.getCorFundo());
		get("corTitulo").add(new LengthValidator().max(45L)).add(new NotEmptyStringValidator()).value(obj.getCorTitulo());
		get("corDescricao").add(new LengthValidator().max(45L)).add(new NotEmptyStringValidator()).value(obj.getCorDescricao());
	}
}
