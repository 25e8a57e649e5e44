/*
 * XStream-mapped holder of an indicator column's type, column name and fallback value;
 * getEEntityXmlTO names its entity kind for code working through AEntityXmlTO.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

/**
 * XML form of an IndicadorColuna under "indicadorColuna"; the owning indicator is not written.
 */
@XStreamAlias("indicadorColuna")
public class IndicadorColunaXmlTO extends AEntityXmlTO<IndicadorColuna, IndicadorColunaXmlTO> {

	/**
	 * tipo is free text, not an enum, so any value round-trips through the XML unchecked.
	 */
	private String tipo;
	private String coluna;
	/**
	 * valorSeVazio is kept as given; no code in this class substitutes it for an empty value.
	 */
	private String valorSeVazio;

	public String getTipo() {
		return tipo;
	}
	public void setTipo(final String tipo) {
		this.tipo = tipo;
	}

	public String getColuna() {
		return coluna;
	}
	public void setColuna(final String coluna) {
		this.coluna = coluna;
	}

	public String getValorSeVazio() {
		return valorSeVazio;
	}
	public void setValorSeVazio(final String valorSeVazio) {
		this.valorSeVazio = valorSeVazio;
	}

	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR_COLUNA;
	}

}
