/*
 * Value object that pairs a payment type's description and code, which the ValueVO base holds,
 * with the unit label shown next to it; the label may be null, as for the comodato entry.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.locacao;

import com.dorrotec.entity.util.api.ValueVO;

public class TipoPagamentoVO extends ValueVO {
    private static final long serialVersionUID = 1L;
	private String unidadeMedida;
    
    public TipoPagamentoVO(String descricao, Object value, String unidadeMedida) {
        super(descricao, value);
        this.unidadeMedida = unidadeMedida;
    }
    
    public String getUnidadeMedida() {
    	return this.unidadeMedida;
    }
}
