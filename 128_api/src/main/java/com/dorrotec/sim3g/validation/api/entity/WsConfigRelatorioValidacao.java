/*
 * Registers validation for a WsConfigRelatorio, casting the argument and binding each property
 * name to its validators and current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigRelatorio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigRelatorioValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		// Any other type passed to configure fails this cast with ClassCastException.
		WsConfigRelatorio entityObj = (WsConfigRelatorio) object;
		
		this.get("idWsConfigRelatorio")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigRelatorio()));
		// contexto, chave and valor are all required, non-empty and no longer than 80 characters.
		this.get("contexto")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getContexto());
		this.get("chave")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getChave());
		this.get("valor")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getValor());
		// exemplo and ajuda have only length caps, 80 and 255, so both may be empty.
		this.get("exemplo")
			.add(new LengthValidator().max(new Long(80))).value(entityObj.getExemplo());
		this.get("ajuda")
			.add(new LengthValidator().max(new Long(255))).value(entityObj.getAjuda());
	}	
}
