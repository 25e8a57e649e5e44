/*
 * Adds rules to the base area validation. tamanhoArea must be non-null and non-negative.
 * unidadeMedidaArea must be non-null. An optional minimum size given at construction adds a range
 * check on tamanhoArea.
 */
package com.dorrotec.sim3g.modulo.areafixa.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.validation.api.entity.LocalAreaValidacao;
import com.dorrotec.validation.api.type.NotNegativeValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;

public class LocalAreaValidacaoLogica extends LocalAreaValidacao{
	
	/**
	 * Null means no minimum. The value is fixed per instance and read on each configure call.
	 */
	private BigDecimal tamanhoAreaMinimo;
	
	public LocalAreaValidacaoLogica(BigDecimal tamanhoAreaMinimo) {
		this.tamanhoAreaMinimo = tamanhoAreaMinimo;
	}
	
	public LocalAreaValidacaoLogica() {
		// With no argument, the size is checked only for null and sign.
		this(null);
	}

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		
		// With a minimum of 10, a size of 5 passes the non-negative rule but fails the range rule
		// added below.
		LocalArea la = (LocalArea)obj;
		
		get("tamanhoArea")
		.add(new NotNullValidator())
		.add(new NotNegativeValidator())
		
		.value(la.getTamanhoArea());
		
		//se houver um tamanho minimo definido para a área..
		if (tamanhoAreaMinimo != null) {
			get("tamanhoArea")
			.add(new RangeDecimalValidator("areafixa.validation.tamanhoarea.valorminimo", null)
					.min(tamanhoAreaMinimo));
		}
		
		get("unidadeMedidaArea")
		.add(new NotNullValidator())
		.value(la.getUnidadeMedidaArea());
		
	}
}
