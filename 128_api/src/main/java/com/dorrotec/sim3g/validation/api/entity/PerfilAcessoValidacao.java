/*
 * Sets up validation for a PerfilAcesso: configure casts the object and registers each field by
 * name with its validators and current value. The id and the idnAdministrador, idnPontoObrigatorio
 * and idnPromotor flags are wrapped and marked NotNull. idnAtivo is the one flag checked with
 * IdnValidator instead. descricao is capped at 80 and must not be an empty string, while
 * sglPerfilAcesso and sglAcaoSelecaoCliente carry only caps of 10 and 20.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PerfilAcessoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		// A non-PerfilAcesso argument throws ClassCastException here.
		PerfilAcesso perfilAcesso = (PerfilAcesso) value;
		
		get("idPerfilAcesso").add(new NotNullValidator()).value(new Long(perfilAcesso.getIdPerfilAcesso()));
		get("idnAdministrador").add(new NotNullValidator()).value(new Byte(perfilAcesso.getIdnAdministrador()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(perfilAcesso.getIdnAtivo()));
		get("sglPerfilAcesso").add(new LengthValidator().max(10)).value(perfilAcesso.getSglPerfilAcesso());
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(perfilAcesso.getDescricao());
		get("idnPontoObrigatorio").add(new NotNullValidator()).value(new Byte(perfilAcesso.getIdnPontoObrigatorio()));
		get("idnPromotor").add(new NotNullValidator()).value(new Byte(perfilAcesso.getIdnPromotor()));
		get("sglAcaoSelecaoCliente").add(new LengthValidator().max(20)).value(perfilAcesso.getSglAcaoSelecaoCliente());
	}
}
