/*
 * Registers field validation for a WsConfigPedidoResumo by casting the argument and binding each
 * property name to validators and its current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoResumo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigPedidoResumoValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsConfigPedidoResumo entityObj = (WsConfigPedidoResumo) object;
		
		this.get("idWsConfigPedidoResumo")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigPedidoResumo()));
		// chave is required, non-empty and at most 80 characters long, whereas label has only the
		// 80-character cap.
		this.get("chave")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getChave());
		this.get("label")
			.add(new LengthValidator().max(new Long(80))).value(entityObj.getLabel());
		this.get("ordem")
			.add(new NotNullValidator()).value(new Long(entityObj.getOrdem()));
		// The three idn flags, idnVisivel, idnObrigatorio and idnExibeRelatorio, get only
		// NotNullValidator, as does ordem above.
		this.get("idnVisivel")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnVisivel()));
		this.get("idnObrigatorio")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnObrigatorio()));
		this.get("idnExibeRelatorio")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnExibeRelatorio()));
	}	
}
