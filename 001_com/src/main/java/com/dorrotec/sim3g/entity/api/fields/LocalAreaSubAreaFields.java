/*
 * Bundles accessor objects that each pull one property from a LocalAreaSubArea handed over as an
 * Object. Each exposes the value through the IRetorna interface for descriptions, decimals or
 * strings.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;

import java.math.BigDecimal;

public interface LocalAreaSubAreaFields {

	public static class GetTipoArea implements IRetornaIDescricao {
 		@Override
		public IDescricao getIDescricao(Object bean) {
			return ((LocalAreaSubArea)bean).getTipoArea();
		}
	}
	
	/**
	 * Returns the BigDecimal the entity's getter gives, with no rounding or change of scale
	 * applied here.
	 */
	public static class GetTamanhoArea implements IRetornaBigDecimal {
 		@Override
		public BigDecimal getBigDecimal(Object bean) {
			return ((LocalAreaSubArea)bean).getTamanhoArea();
		}
	}
	
	/**
	 * Reads a different getter from GetTamanhoArea, so the two values can differ. Both casts
	 * require a LocalAreaSubArea.
	 */
	public static class GetTamanhoAreaNecessario implements IRetornaBigDecimal {
 		@Override
		public BigDecimal getBigDecimal(Object bean) {
			return ((LocalAreaSubArea)bean).getTamanhoAreaNecessario();
		}
	}
	
	public static class GetObservacao implements IRetornaString {
 		@Override
		public String getString(Object bean) {
			return ((LocalAreaSubArea)bean).getObservacao();
		}
	}
}
