/*
 * Validates a fixed-option entity by casting the object given to configure and registering, per
 * named field, validators and the value to check: an id, a parent field, and a non-empty
 * description with a length limit of 80.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao;

import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoConfigCampoOpcaoFixoValidacaoLogica extends EntityValidatorTemplate {

	protected void configure(Object ent) {
		
		// The cast assumes a WsConfigCampoOpcaoFixo, so any other object throws ClassCastException
		// before a single field is registered.
		WsConfigCampoOpcaoFixo entCampoOpcaoFixo = (WsConfigCampoOpcaoFixo) ent;
		
		get("idCampoOpcaoFixo").add(new NotNullValidator()).value(new Long(entCampoOpcaoFixo.getIdWsConfigCampoOpcaoFixo()));
		
		get("campo").add(new NotNullValidator()).value(entCampoOpcaoFixo.getWsConfigCampo());

		get("descricaoOpcaoFixo").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entCampoOpcaoFixo.getDescricao());

	}
}
