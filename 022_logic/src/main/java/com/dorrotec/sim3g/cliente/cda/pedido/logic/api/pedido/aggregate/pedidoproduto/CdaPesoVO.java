/*
 * Holds a product's average weight, defaulting to zero when none is given, and turns a quantity
 * into a total weight.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CdaPesoVO {

    private BigDecimal pesoMedio = BigDecimal.ZERO;

    public CdaPesoVO(BigDecimal pesoMedio) {
	if (pesoMedio != null) {
	    this.pesoMedio = pesoMedio;
	}
    }

    public BigDecimal getPesoTotal(BigDecimal quantidade) {
	// Total is quantity times average weight, so 3 units at 0.5 gives 1.5.
	return DecimalUtils.mul(quantidade, pesoMedio);
    }

    public BigDecimal getPesoMedio() {
	return pesoMedio;
    }

    @Override
    public String toString() {

	if (System.getProperty("sim3g.debug") == null) {
	    return super.toString();
	}

	Gson create = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create();
	return create.toJson(this);
    }

}
