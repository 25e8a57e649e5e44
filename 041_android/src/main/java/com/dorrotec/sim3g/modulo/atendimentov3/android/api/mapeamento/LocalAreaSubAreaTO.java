/*
 * Area record in this package. It can be built only through the four-argument constructor, which
 * passes every value to the parent.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.mapeamento;

import java.math.BigDecimal;

/**
 * A sub-área mapeada do atendimento v3: a mesma do atendimento
 * (com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.LocalAreaSubAreaTO).
 */
public class LocalAreaSubAreaTO extends com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.LocalAreaSubAreaTO {

	/**
	 * A separate serial version for this subclass.
	 */
	private static final long serialVersionUID = 1L;

	public LocalAreaSubAreaTO(long idLocalAreaSubAreaTO, String tipoArea, String descricao, BigDecimal tamanho) {
		super(idLocalAreaSubAreaTO, tipoArea, descricao, tamanho);
	}
}
