/*
 * Defines eleven validation rules for a Dispositivo. Most text fields share an 80 length cap, and
 * observacao allows 4000. identificador is the only field with two validators chained on one key.
 * Two byte flags are wrapped as Byte but checked differently, as described below.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: Dispositivo
 */
public class DispositivoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// The cast binds the argument to Dispositivo, so any other type throws ClassCastException.
		Dispositivo obj = (Dispositivo) object;

		get("idDispositivo").add(new NotNullValidator()).value(new Long(obj.getIdDispositivo()));
		get("descricao").add(new LengthValidator().max(80)).value(obj.getDescricao());
		get("marca").add(new LengthValidator().max(80)).value(obj.getMarca());
		get("modelo").add(new LengthValidator().max(80)).value(obj.getModelo());
		get("identificador").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(obj.getIdentificador());
		get("sistemaOperacional").add(new LengthValidator().max(80)).value(obj.getSistemaOperacional());
		get("versaoSO").add(new LengthValidator().max(80)).value(obj.getVersaoSO());
		get("idnBloqueioPermanente").add(new NotNullValidator()).value(new Byte(obj.getIdnBloqueioPermanente()));
		get("numero").add(new LengthValidator().max(80)).value(obj.getNumero());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
		get("observacao").add(new LengthValidator().max(4000)).value(obj.getObservacao());

	}
}
