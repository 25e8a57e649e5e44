/*
 * A ValueVO with a description and a value that also carries a unit-of-measure label, which may be
 * null, readable through getUnidadeMedida.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.locacao;

import com.dorrotec.entity.util.api.ValueVO;

public class TipoPagamentoVO
    extends ValueVO
{
	private static final long serialVersionUID = 1L;

	private String unidadeMedida;

	public TipoPagamentoVO(String descricao, Object value, String unidadeMedida)
	{
		super(descricao, value);
		this.unidadeMedida = unidadeMedida;
	}

	public String getUnidadeMedida()
	{
		return unidadeMedida;
	}
}
