/*
 * Sets up validation for a ConfiguracaoMenu: configure casts the model, then for each property
 * calls get with its name, adds checks and passes in the entity's value. No property here gets a
 * NotEmptyStringValidator, so text properties are checked only by a LengthValidator. The id and
 * the four idn flags are boxed and given only a NotNullValidator. No IdnValidator appears in this
 * class.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ConfiguracaoMenu Entity validation class
*/
public class ConfiguracaoMenuValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ConfiguracaoMenu entity = (ConfiguracaoMenu) model;
		this.get("idConfiguracaoMenu").add(new NotNullValidator()).value(new Long(entity.getIdConfiguracaoMenu()));
		this.get("profile").add(new LengthValidator().max(80L)).value(entity.getProfile());
		// imagem, imagemLogin and logotipoLogin share the 5242880 bound. ordemMenu and
		// ordemMenuCliente use 4000, and the other text properties use 80.
		this.get("imagem").add(new LengthValidator().max(5242880L)).value(entity.getImagem());
		this.get("imagemLogin").add(new LengthValidator().max(5242880L)).value(entity.getImagemLogin());
		this.get("logotipoLogin").add(new LengthValidator().max(5242880L)).value(entity.getLogotipoLogin());
		this.get("idnMenuExpandido").add(new NotNullValidator()).value(new Byte(entity.getIdnMenuExpandido()));
		this.get("idnListarItens").add(new NotNullValidator()).value(new Byte(entity.getIdnListarItens()));
		this.get("idnDashboardCards").add(new NotNullValidator()).value(new Byte(entity.getIdnDashboardCards()));
		this.get("sglModuloDestino").add(new LengthValidator().max(80L)).value(entity.getSglModuloDestino());
		this.get("contexto").add(new LengthValidator().max(80L)).value(entity.getContexto());
		this.get("ordemMenu").add(new LengthValidator().max(4000L)).value(entity.getOrdemMenu());
		this.get("ordemMenuCliente").add(new LengthValidator().max(4000L)).value(entity.getOrdemMenuCliente());
		this.get("acaoRapida").add(new LengthValidator().max(80L)).value(entity.getAcaoRapida());
		// idnMenuPorPadraoAberto comes last but follows the same Byte-plus-NotNullValidator
		// pattern as the other three flags.
		this.get("idnMenuPorPadraoAberto").add(new NotNullValidator()).value(new Byte(entity.getIdnMenuPorPadraoAberto()));
	}
}
