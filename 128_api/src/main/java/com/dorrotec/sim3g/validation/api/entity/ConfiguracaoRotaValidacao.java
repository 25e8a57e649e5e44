/*
 * Sets up validation for a ConfiguracaoRota: configure casts the model and requires a non-null id.
 * It checks direcionarParaTela only with a LengthValidator set to max 80, so that property gets no
 * emptiness or null validator here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConfiguracaoRota;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ConfiguracaoRota Entity validation class
*/
public class ConfiguracaoRotaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ConfiguracaoRota entity = (ConfiguracaoRota) model;
		this.get("idConfiguracaoRota").add(new NotNullValidator()).value(new Long(entity.getIdConfiguracaoRota()));
		this.get("direcionarParaTela").add(new LengthValidator().max(80L)).value(entity.getDirecionarParaTela());
	}
}
