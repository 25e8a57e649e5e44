/*
 * Configures checks for a WsConfigPedidoNivel, casting the argument and registering each property
 * name with validators and the field's current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigPedidoNivelValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsConfigPedidoNivel entityObj = (WsConfigPedidoNivel) object;
		
		this.get("idWsConfigPedidoNivel")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigPedidoNivel()));
		// wsConfigPedidoCampo is passed as returned by its getter, without wrapping, and only has
		// to be non-null.
		this.get("wsConfigPedidoCampo")
			.add(new NotNullValidator()).value(entityObj.getWsConfigPedidoCampo());
		this.get("idnAtivo")
			.add(new IdnValidator()).value(new Byte(entityObj.getIdnAtivo()));
		this.get("nomeEntidade")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getNomeEntidade());
		this.get("descricao")
			.add(new LengthValidator().max(new Long(80))).value(entityObj.getDescricao());
		// restrictionType is capped at 10 characters, so an 11-character value exceeds it, and it
		// must not be empty; descricao has an 80 cap and may be empty.
		this.get("restrictionType")
			.add(new LengthValidator().max(new Long(10))).add(new NotEmptyStringValidator()).value(entityObj.getRestrictionType());
		this.get("ordem")
			.add(new NotNullValidator()).value(new Long(entityObj.getOrdem()));
	}	
}
