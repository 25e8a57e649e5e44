/*
 * Sets up validation for a WsConfigPedidoFiltro by casting the argument and registering, per
 * property name, a validator chain and the field's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigPedidoFiltroValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsConfigPedidoFiltro entityObj = (WsConfigPedidoFiltro) object;
		
		this.get("idWsConfigPedidoFiltro")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigPedidoFiltro()));
		// fieldName must be non-empty and at most 80 characters; valorDefault shares the 80 cap
		// but may be empty.
		this.get("fieldName")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getFieldName());
		this.get("valorDefault")
			.add(new LengthValidator().max(new Long(80))).value(entityObj.getValorDefault());
		// idnAtivo goes through IdnValidator, while idnValorNull and ordem only get a non-null
		// check.
		this.get("idnAtivo")
			.add(new IdnValidator()).value(new Byte(entityObj.getIdnAtivo()));
		this.get("idnValorNull")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnValorNull()));
		this.get("ordem")
			.add(new NotNullValidator()).value(new Long(entityObj.getOrdem()));
	}	
}
