/*
 * Defines the checks for a WsConfigPedidoFormula: after casting the argument, configure registers
 * each property by name with its validators and current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFormula;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigPedidoFormulaValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsConfigPedidoFormula entityObj = (WsConfigPedidoFormula) object;
		
		this.get("idWsConfigPedidoFormula")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigPedidoFormula()));
		this.get("identificador")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getIdentificador());
		this.get("descricao")
			.add(new LengthValidator().max(new Long(120))).value(entityObj.getDescricao());
		// formula has the largest cap in this class, 4000, and like identificador must not be an
		// empty string.
		this.get("formula")
			.add(new LengthValidator().max(new Long(4000))).add(new NotEmptyStringValidator()).value(entityObj.getFormula());
		this.get("idnAtivo")
			.add(new IdnValidator()).value(new Byte(entityObj.getIdnAtivo()));
		// contexto is capped at 20 here, tighter than the 80 used for contexto in the
		// WsConfigPedidoCampo and WsConfigRelatorio rules.
		this.get("contexto")
			.add(new LengthValidator().max(new Long(20))).add(new NotEmptyStringValidator()).value(entityObj.getContexto());
	}	
}
