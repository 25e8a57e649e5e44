package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

/**
 * Classe Field ReturnPedidoProdutoValorFaturado.
 */
public class ReturnPedidoProdutoValorFaturado implements IRetornaBigDecimal {

    /**
     * Instancia um novo Field ReturnPedidoProdutoValorFaturado.
     */
    public ReturnPedidoProdutoValorFaturado() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {

        BigDecimal quantidadeFaturar = ((PedidoProduto) obj).getQuantidadeFaturada();

        // A null or zero billed quantity returns zero. compareTo ignores scale, so 0.00 also
        // counts as zero.
        if (quantidadeFaturar == null || quantidadeFaturar.compareTo(BigDecimal.valueOf(0)) == 0) {
            return BigDecimal.valueOf(0);
        }
        return ((PedidoProduto) obj).getPrecoFaturado();
    }
}
