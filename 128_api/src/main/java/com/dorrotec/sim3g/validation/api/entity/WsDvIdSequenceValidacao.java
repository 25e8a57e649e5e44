/*
 * Declares the checks for a WsDvIdSequence, registering the id, four range bounds and serial by
 * name with their validators and values.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsDvIdSequenceValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsDvIdSequence entityObj = (WsDvIdSequence) object;
		
		this.get("idWsDvIdSequence")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsDvIdSequence()));
		// nextIdBegin, nextIdEnd, nextIdExtraBegin and nextIdExtraEnd each get only
		// NotNullValidator, with the same layout as the WsDadoAcessoSequence rules.
		this.get("nextIdBegin")
			.add(new NotNullValidator()).value(new Long(entityObj.getNextIdBegin()));
		this.get("nextIdEnd")
			.add(new NotNullValidator()).value(new Long(entityObj.getNextIdEnd()));
		this.get("nextIdExtraBegin")
			.add(new NotNullValidator()).value(new Long(entityObj.getNextIdExtraBegin()));
		this.get("nextIdExtraEnd")
			.add(new NotNullValidator()).value(new Long(entityObj.getNextIdExtraEnd()));
		// serial has a 255-character cap and no emptiness check.
		this.get("serial")
			.add(new LengthValidator().max(new Long(255))).value(entityObj.getSerial());
	}	
}
