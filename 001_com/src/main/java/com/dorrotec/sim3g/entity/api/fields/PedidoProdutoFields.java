/*
 * Provides one accessor that returns the QuantidadeFaturada BigDecimal of a PedidoProduto passed
 * as an Object, for callers that read decimal fields generically.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public interface PedidoProdutoFields {

	public static class GetQuantidadeFaturada implements IRetornaBigDecimal {
 		@Override
		public BigDecimal getBigDecimal(Object bean) {
			return ((PedidoProduto)bean).getQuantidadeFaturada();
		}
	}
}
