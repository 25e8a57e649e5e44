/*
 * Carries one grouping entry of an indicator, meaning a column, its position and its identifier,
 * to and from XML as an IndicadorAgrupamento transfer object tagged with a fixed enum constant.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

@XStreamAlias("indicadorAgrupamento")
public class IndicadorAgrupamentoXmlTO extends AEntityXmlTO<IndicadorAgrupamento, IndicadorAgrupamentoXmlTO> {
	private String coluna;
	private long ordem;
	/**
	 * The identifier is a primitive long, so an unset value reads as 0, not null.
	 */
	private long idIndicadorAgrupamento;

	public long getIdIndicadorAgrupamento() {
		return idIndicadorAgrupamento;
	}
	public void setIdIndicadorAgrupamento(final long idIndicadorAgrupamento) {
		this.idIndicadorAgrupamento = idIndicadorAgrupamento;
	}

	public String getColuna() {
		return coluna;
	}
	public void setColuna(final String coluna) {
		this.coluna = coluna;
	}

	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	/**
	 * Always returns the same constant, which marks instances of this class for the shared export
	 * code.
	 */
	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR_AGRUPAMENTO;
	}

}
