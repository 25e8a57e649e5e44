/*
 * Wraps a list of FinanceiroTituloTO rows with a total amount and a total count, all fixed in the
 * constructor. Having no setters, the fields cannot be reassigned, but the list stays the caller's
 * reference.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

import java.math.BigDecimal;
import java.util.List;

public class FinanceiroTituloListaTO {

    private List<FinanceiroTituloTO> titulos;
    private BigDecimal valorTotal;
    private long quantidadeTotal;

    public FinanceiroTituloListaTO(List<FinanceiroTituloTO> titulos, BigDecimal valorTotal, long quantidadeTotal) {
        this.titulos = titulos;
        this.valorTotal = valorTotal;
        this.quantidadeTotal = quantidadeTotal;
    }

    public List<FinanceiroTituloTO> getTitulos() {
        return titulos;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    public long getQuantidadeTotal() {
        return quantidadeTotal;
    }
}
