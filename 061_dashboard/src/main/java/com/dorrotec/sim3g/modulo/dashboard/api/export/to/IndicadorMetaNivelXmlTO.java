/*
 * XStream-mapped form of one goal level of an indicator: description, colour text, percentage and
 * order, tagged by getEEntityXmlTO as INDICADOR_META_NIVEL for code working through AEntityXmlTO.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;
import java.math.BigDecimal;

/**
 * XML form of an IndicadorMetaNivel under "indicadorMetaNivel"; the owning indicator is not written.
 */
@XStreamAlias("indicadorMetaNivel")
public class IndicadorMetaNivelXmlTO extends AEntityXmlTO<IndicadorMetaNivel, IndicadorMetaNivelXmlTO> {

	private String descricao;
	private String cor;
	/**
	 * As a BigDecimal, percentual is written as exact decimal text and may be null; ordem, a
	 * primitive, cannot be null.
	 */
	private BigDecimal percentual;
	private long ordem;

	/**
	 * Overrides the base accessor so the description is reachable through AEntityXmlTO.
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getCor() {
		return cor;
	}
	public void setCor(final String cor) {
		this.cor = cor;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}
	public void setPercentual(final BigDecimal percentual) {
		this.percentual = percentual;
	}

	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR_META_NIVEL;
	}

}
