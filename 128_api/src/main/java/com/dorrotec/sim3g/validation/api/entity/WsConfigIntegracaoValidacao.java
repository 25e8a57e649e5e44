/*
 * Registers field rules for a WsConfigIntegracao in configure, pairing each property name with its
 * validators and the entity's current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigIntegracao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigIntegracaoValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		// The cast throws ClassCastException if configure receives any other type, before any rule
		// is registered.
		WsConfigIntegracao entityObj = (WsConfigIntegracao) object;
		
		this.get("idWsConfigIntegracao")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigIntegracao()));
		// erp, contexto, descricao, tabela, campo and valor carry only length caps and no
		// emptiness check, so each may be left empty.
		this.get("erp")
			.add(new LengthValidator().max(new Long(80))).value(entityObj.getErp());
		this.get("contexto")
			.add(new LengthValidator().max(new Long(80))).value(entityObj.getContexto());
		this.get("descricao")
			.add(new LengthValidator().max(new Long(200))).value(entityObj.getDescricao());
		this.get("tabela")
			.add(new LengthValidator().max(new Long(2000))).value(entityObj.getTabela());
		this.get("campo")
			.add(new LengthValidator().max(new Long(2000))).value(entityObj.getCampo());
		// The cap for valor is 5242880, that is 5 × 1024 × 1024, far above the 80 to 2000 used for
		// the other text fields.
		this.get("valor")
			.add(new LengthValidator().max(new Long(5242880))).value(entityObj.getValor());
		// idnAtivo uses IdnValidator rather than NotNullValidator.
		this.get("idnAtivo")
			.add(new IdnValidator()).value(new Byte(entityObj.getIdnAtivo()));
	}	
}
