/*
 * Casts the argument to PedidoOperacao and returns its getValor BigDecimal directly, without null
 * handling.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;

import java.math.BigDecimal;

public class ReturnPedidoOperacaoValor implements IRetornaBigDecimal {
    public BigDecimal getBigDecimal(Object obj) {
        return ((PedidoOperacao)obj).getValor();
    }
}
