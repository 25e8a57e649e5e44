/*
 * Exposes a lower and an upper price bound as BigDecimal values.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import java.math.BigDecimal;

public interface IPrecoMinimoEMaximo {

	public BigDecimal getPrecoMinimo();
	public BigDecimal getPrecoMaximo();
	
}
