/*
 * Sets the validation rules for a WsConfigPedidoTipoFiltro: configure casts the argument and
 * registers each property by name with its validator chain and value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigPedidoTipoFiltroValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsConfigPedidoTipoFiltro entityObj = (WsConfigPedidoTipoFiltro) object;
		
		this.get("idWsConfigPedidoTipoFiltro")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigPedidoTipoFiltro()));
		// wsConfigPedidoVinculo is handed over unwrapped and only has to be non-null.
		this.get("wsConfigPedidoVinculo")
			.add(new NotNullValidator()).value(entityObj.getWsConfigPedidoVinculo());
		// descricao is mandatory here, non-empty and at most 80 characters, and restrictionType
		// follows the same pattern with a cap of 10.
		this.get("descricao")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getDescricao());
		this.get("restrictionType")
			.add(new LengthValidator().max(new Long(10))).add(new NotEmptyStringValidator()).value(entityObj.getRestrictionType());
		// idnAtivo uses IdnValidator, while ordem below gets only a non-null check.
		this.get("idnAtivo")
			.add(new IdnValidator()).value(new Byte(entityObj.getIdnAtivo()));
		this.get("ordem")
			.add(new NotNullValidator()).value(new Long(entityObj.getOrdem()));
	}	
}
