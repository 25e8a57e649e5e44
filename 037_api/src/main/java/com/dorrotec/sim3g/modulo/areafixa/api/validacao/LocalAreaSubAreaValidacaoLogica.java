/*
 * Adds two field rules to the base sub-area validation: tipoArea must be non-null, and descricao
 * must be non-null and non-empty.
 */
package com.dorrotec.sim3g.modulo.areafixa.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.validation.api.entity.LocalAreaSubAreaValidacao;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalAreaSubAreaValidacaoLogica extends LocalAreaSubAreaValidacao{

	@Override
	protected void configure(Object obj) {
		// The base rules are set up first, and these are added after them.
		super.configure(obj);
		
		LocalAreaSubArea subarea = (LocalAreaSubArea)obj;
		
		get("tipoArea").add(new NotNullValidator()).value(subarea.getTipoArea());
    	get("descricao").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(subarea.getDescricao());
    	
	}

}
