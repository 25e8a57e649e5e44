/*
 * Registers validation for a WsConfigPedidoGeral: the argument is cast, then the id, chave, label
 * and idnAtivo are each bound by name to validators and their value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigPedidoGeralValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsConfigPedidoGeral entityObj = (WsConfigPedidoGeral) object;
		
		this.get("idWsConfigPedidoGeral")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigPedidoGeral()));
		// chave must be non-empty text of at most 80 characters, while label allows up to 200 and
		// may be empty.
		this.get("chave")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getChave());
		this.get("label")
			.add(new LengthValidator().max(new Long(200))).value(entityObj.getLabel());
		this.get("idnAtivo")
			.add(new IdnValidator()).value(new Byte(entityObj.getIdnAtivo()));
	}	
}
