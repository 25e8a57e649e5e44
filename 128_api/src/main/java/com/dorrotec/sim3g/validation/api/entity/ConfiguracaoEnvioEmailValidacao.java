/*
 * Sets up validation for a ConfiguracaoEnvioEmail: configure casts the model and, for each
 * property, calls get with its name, adds checks and passes the value. The id and the two
 * references, configuracaoEnvio and usuario, get a NotNullValidator. sglTipoEnvio is the only text
 * property and gets a NotEmptyStringValidator plus a max of 20.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvioEmail;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ConfiguracaoEnvioEmail Entity validation class
*/
public class ConfiguracaoEnvioEmailValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ConfiguracaoEnvioEmail entity = (ConfiguracaoEnvioEmail) model;
		this.get("idConfiguracaoEnvioEmail").add(new NotNullValidator()).value(new Long(entity.getIdConfiguracaoEnvioEmail()));
		this.get("configuracaoEnvio").add(new NotNullValidator()).value(entity.getConfiguracaoEnvio());
		this.get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		this.get("sglTipoEnvio").add(new LengthValidator().max(20L)).add(new NotEmptyStringValidator()).value(entity.getSglTipoEnvio());
	}
}
