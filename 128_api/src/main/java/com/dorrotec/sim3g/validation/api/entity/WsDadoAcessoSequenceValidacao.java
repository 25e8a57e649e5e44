/*
 * Registers rules for a WsDadoAcessoSequence: configure casts the argument and binds each property
 * name to its validators and current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoSequence;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsDadoAcessoSequenceValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsDadoAcessoSequence entityObj = (WsDadoAcessoSequence) object;
		
		this.get("idWsDadoAcessoSequence")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsDadoAcessoSequence()));
		// The four range bounds, nextIdBegin, nextIdEnd and the two extra ones, each get only a
		// non-null check, and no rule here relates one bound to another.
		this.get("nextIdBegin")
			.add(new NotNullValidator()).value(new Long(entityObj.getNextIdBegin()));
		this.get("nextIdEnd")
			.add(new NotNullValidator()).value(new Long(entityObj.getNextIdEnd()));
		this.get("nextIdExtraBegin")
			.add(new NotNullValidator()).value(new Long(entityObj.getNextIdExtraBegin()));
		this.get("nextIdExtraEnd")
			.add(new NotNullValidator()).value(new Long(entityObj.getNextIdExtraEnd()));
		// serial is capped at 255 characters and may be empty.
		this.get("serial")
			.add(new LengthValidator().max(new Long(255))).value(entityObj.getSerial());
	}	
}
