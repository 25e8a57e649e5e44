/*
 * Provides one accessor that returns the TamanhoArea BigDecimal of a ProjetoAgricolaArea passed as
 * an Object, through the IRetornaBigDecimal contract.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;

public interface ProjetoAgricolaAreaFields {
	
	public static class GetTamanhoArea implements IRetornaBigDecimal {
		@Override
		public BigDecimal getBigDecimal(Object bean) {
			return ((ProjetoAgricolaArea)bean).getTamanhoArea();
		}		
	}
}
