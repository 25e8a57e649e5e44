/*
 * XStream-mapped holder of an indicator dimension's description, column and order; AEntityXmlTO is
 * typed with the entity and this TO, and getEEntityXmlTO returns the dimension constant.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

/**
 * XML form of an IndicadorDimensao under "indicadorDimensao"; the owning indicator is not written.
 */
@XStreamAlias("indicadorDimensao")
public class IndicadorDimensaoXmlTO extends AEntityXmlTO<IndicadorDimensao, IndicadorDimensaoXmlTO> {

	private String descricao;
	private String coluna;
	/**
	 * ordem is a primitive long, so an absent element leaves 0 rather than null.
	 */
	private long ordem;

	/**
	 * Overrides the base accessor, so the description is reachable through an AEntityXmlTO
	 * reference.
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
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

	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR_DIMENSAO;
	}

}
