/*
 * Checks a new sale price against an item's minimum and maximum prices. The whole check runs
 * inside the constructor, so building an instance either succeeds or throws the matching order
 * price exception.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.exception.PrecoMaximoPedidoException;
import com.dorrotec.sim3g.modulo.pedido.api.exception.PrecoMinimoPedidoException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class ValidarPrecoMinimoMaximoException {

    IPrecoMinimoEMaximo item;

    public ValidarPrecoMinimoMaximoException(IPrecoMinimoEMaximo item,
	    BigDecimal novoPreco) throws LogicException {
	super();
	this.item = item;
	this.valid(novoPreco);
    }

    private void valid(BigDecimal precoVenda) throws LogicException {
	BigDecimal precoMinimo = this.item.getPrecoMinimo();
	BigDecimal precoMaximo = this.item.getPrecoMaximo();

	// A null or zero minimum means there is no lower bound. For example, a minimum of 10 rejects
	// 9.99 and accepts exactly 10.
	if (precoMinimo != null
		&& precoMinimo.compareTo(DecimalUtils.zero()) != 0) {
	    if (precoVenda.compareTo(precoMinimo) < 0) {
		throw new PrecoMinimoPedidoException(precoMinimo);
	    }
	}

	// The upper bound works the same way and is checked only after the minimum passes.
	if (precoMaximo != null
		&& precoMaximo.compareTo(DecimalUtils.zero()) != 0) {
	    if (precoVenda.compareTo(precoMaximo) > 0) {
		throw new PrecoMaximoPedidoException(precoMaximo);
	    }
	}
    }
}
