/*
 * Validates an IndicadorAgrupamento with its own rule set, which replaces the parent's rather than
 * extending it, since configure never calls super. Here coluna gets a non-null check instead of
 * the parent's 80 cap. A flag fixed at construction decides which NotNullValidator is built for
 * coluna.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IndicadorAgrupamentoValidacaoLogica extends IndicadorAgrupamentoValidacao { 

	/**
	 * Defaults to false, so the no-argument constructor yields the plain NotNullValidator on
	 * coluna. The field is not final and is read each time configure runs.
	 */
	boolean validarColuna = false;
	
	public IndicadorAgrupamentoValidacaoLogica(){
		
	}
	
	public IndicadorAgrupamentoValidacaoLogica(boolean validarColuna){
		this.validarColuna = validarColuna;
	}

	@Override
	protected void configure(Object target) {
		
		IndicadorAgrupamento validado = (IndicadorAgrupamento) target;
		
		get("idIndicadorAgrupamento").add(new NotNullValidator()).value(new Long(validado.getIdIndicadorAgrupamento()));
		
		get("indicador").add(new NotNullValidator()).value(validado.getIndicador());
		
		// When validarColuna is true, the coluna check is built with the argument
		// "validation.object.coluna.duplicate"; otherwise it uses the no-argument
		// NotNullValidator. Either way, coluna has no length cap in this class.
		if (validarColuna) {
			get("coluna").add(new NotNullValidator("validation.object.coluna.duplicate")).value(validado.getColuna());
		} else {
			get("coluna").add(new NotNullValidator()).value(validado.getColuna());
		}
		
		get("ordem").add(new NotNullValidator()).value(new Long(validado.getOrdem()));
	}
}
