/*
 * Declares the validation rules for a WsConfigEntidade: configure casts the incoming object and,
 * field by field, calls get with the property name, attaches validators with add and hands over
 * the field's current value with value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigEntidadeValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsConfigEntidade entityObj = (WsConfigEntidade) object;
		
		this.get("idWsConfigEntidade")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigEntidade()));
		// nomeEntidade has a length cap of 80, so an 81-character name exceeds the bound, and it
		// must not be an empty string.
		this.get("nomeEntidade")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getNomeEntidade());
		// Each of the four idnPermite flags gets only NotNullValidator.
		this.get("idnPermiteVisualizar")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnPermiteVisualizar()));
		this.get("idnPermiteEditar")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnPermiteEditar()));
		this.get("idnPermiteCadastrar")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnPermiteCadastrar()));
		this.get("idnPermiteExcluir")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnPermiteExcluir()));
	}	
}
