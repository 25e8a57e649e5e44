/*
 * Describes one series of an indicator, with its label, source column, colour, position, series
 * type and value axis, for XML export and import through XStream. It also carries a mask, a unit
 * of measure and a list of series parameter objects, each an IndicadorSerieParamXmlTO. The
 * accessors only store and return values, and getEEntityXmlTO returns a fixed constant for the
 * base class.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

import java.util.List;

/**
 * The class alias sets the XML element name to indicadorSerie.
 */
@XStreamAlias("indicadorSerie")
public class IndicadorSerieXmlTO extends AEntityXmlTO<IndicadorSerie, IndicadorSerieXmlTO> {
	private String descricao;
	private String coluna;
	private String cor;
	/**
	 * The position is a primitive long, so an unset value reads as 0.
	 */
	private long ordem;
	private String sglTipoSerie;
	private String sglEixoDeValor;
	/**
	 * The mascara and unidadeMedida aliases match the element names used in
	 * IndicadorGraficoTabelaXmlTO.
	 */
	@XStreamAlias("mascara")
	private MascaraXmlTO mascaraXmlTO;
	@XStreamAlias("unidadeMedida")
	private UnidadeMedidaXmlTO unidadeMedidaXmlTO;
	/**
	 * Each parameter in the list is written with that class's own alias, indicadorSerieParam,
	 * under this list element.
	 */
	@XStreamAlias("indicadorSerieParamList")
	private List<IndicadorSerieParamXmlTO> indicadorSerieParamXmlTOList;

	/**
	 * This getter overrides one declared in the base class, so the descricao field backs that
	 * contract.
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

	public String getCor() {
		return cor;
	}
	public void setCor(final String cor) {
		this.cor = cor;
	}

	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public MascaraXmlTO getMascaraXmlTO() {
		return mascaraXmlTO;
	}
	public void setMascaraXmlTO(final MascaraXmlTO mascara) {
		this.mascaraXmlTO = mascara;
	}

	public UnidadeMedidaXmlTO getUnidadeMedidaXmlTO() {
		return unidadeMedidaXmlTO;
	}
	public void setUnidadeMedidaXmlTO(final UnidadeMedidaXmlTO unidadeMedida) {
		this.unidadeMedidaXmlTO = unidadeMedida;
	}

	public String getSglTipoSerie() {
		return sglTipoSerie;
	}
	public void setSglTipoSerie(final String sglTipoSerie) {
		this.sglTipoSerie = sglTipoSerie;
	}

	public String getSglEixoDeValor() {
		return sglEixoDeValor;
	}
	public void setSglEixoDeValor(final String sglEixoDeValor) {
		this.sglEixoDeValor = sglEixoDeValor;
	}

	/**
	 * Returns a constant that identifies a series, whatever the field values.
	 */
	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR_SERIE;
	}
	public List<IndicadorSerieParamXmlTO> getIndicadorSerieParamXmlTOList() {
		return indicadorSerieParamXmlTOList;
	}
	public void setIndicadorSerieParamXmlTOList(
			final List<IndicadorSerieParamXmlTO> indicadorSerieParamXmlTOList) {
		this.indicadorSerieParamXmlTOList = indicadorSerieParamXmlTOList;
	}

}
