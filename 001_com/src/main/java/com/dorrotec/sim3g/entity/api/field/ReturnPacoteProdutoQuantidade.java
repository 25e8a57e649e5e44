/*
 * Casts the argument to PacoteProduto and returns its getQuantidade BigDecimal directly, so null
 * quantities pass through.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;

import java.math.BigDecimal;

public class ReturnPacoteProdutoQuantidade implements IRetornaBigDecimal {
    public BigDecimal getBigDecimal(Object obj) {
        return ((PacoteProduto)obj).getQuantidade();
    }
}
