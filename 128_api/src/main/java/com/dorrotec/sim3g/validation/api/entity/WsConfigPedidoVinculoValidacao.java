/*
 * Declares the checks for a WsConfigPedidoVinculo: the argument is cast, then every property is
 * registered under its name with validators and its current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigPedidoVinculoValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsConfigPedidoVinculo entityObj = (WsConfigPedidoVinculo) object;
		
		this.get("idWsConfigPedidoVinculo")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigPedidoVinculo()));
		// wsConfigPedidoNivel is passed without wrapping and needs only to be non-null.
		this.get("wsConfigPedidoNivel")
			.add(new NotNullValidator()).value(entityObj.getWsConfigPedidoNivel());
		// nomeEntidade and nomeEntidadeVinculo are both required, non-empty and at most 80
		// characters; restrictionType follows the same pattern with a cap of 10.
		this.get("nomeEntidade")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getNomeEntidade());
		this.get("nomeEntidadeVinculo")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getNomeEntidadeVinculo());
		this.get("restrictionType")
			.add(new LengthValidator().max(new Long(10))).add(new NotEmptyStringValidator()).value(entityObj.getRestrictionType());
		// Of the two flags, idnAtivo uses IdnValidator and idnNotIn gets only NotNullValidator.
		this.get("idnAtivo")
			.add(new IdnValidator()).value(new Byte(entityObj.getIdnAtivo()));
		this.get("idnNotIn")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnNotIn()));
		// descricao is required here, non-empty with an 80-character cap.
		this.get("descricao")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getDescricao());
		this.get("ordem")
			.add(new NotNullValidator()).value(new Long(entityObj.getOrdem()));
	}	
}
