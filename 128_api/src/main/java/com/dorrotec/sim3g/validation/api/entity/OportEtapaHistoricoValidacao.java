/*
 * Registers the validation rules for an OportEtapaHistorico. After the cast, configure requires
 * the id and data to be non-null and attaches two validators to hora.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OportEtapaHistorico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class OportEtapaHistoricoValidacao extends EntityValidatorTemplate {

	/**
	 * hora gets both a maximum length of 8 and NotEmptyStringValidator, chained under the same
	 * field name and given the same value.
	 */
	protected void configure(Object entity) {

		OportEtapaHistorico oportEtapaHistorico = (OportEtapaHistorico)entity;

		get("idOportEtapaHistorico").add(new NotNullValidator()).value(new Long(oportEtapaHistorico.getIdOportEtapaHistorico()));
        get("data").add(new NotNullValidator()).value(oportEtapaHistorico.getData());
        get("hora").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(oportEtapaHistorico.getHora());
	}
}
