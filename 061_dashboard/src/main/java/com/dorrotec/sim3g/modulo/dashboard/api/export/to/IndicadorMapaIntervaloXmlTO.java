/*
 * Holds one interval of an indicator map, an icon name, a numeric interval, a colour string and a
 * nested marker icon object, so it can be written to and read from XML as an
 * IndicadorMapaIntervalo transfer object.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

/**
 * The XML element for this object is named indicadorMapaIntervalo because of the class alias.
 */
@XStreamAlias("indicadorMapaIntervalo")
public class IndicadorMapaIntervaloXmlTO extends AEntityXmlTO<IndicadorMapaIntervalo, IndicadorMapaIntervaloXmlTO> {
	private String icone;
	/**
	 * The interval is a primitive long, so it reads as 0 when never set.
	 */
	private long intervalo;
	private String rgb;
	/**
	 * The nested marker is written under the element name marcadorIcone and is null until set,
	 * separate from the plain icone string.
	 */
	@XStreamAlias("marcadorIcone")
	private MarcadorIconeXmlTO marcadorIconeXmlTO;

	public String getIcone() {
		return icone;
	}
	public void setIcone(final String icone) {
		this.icone = icone;
	}

	public long getIntervalo() {
		return intervalo;
	}
	public void setIntervalo(final long intervalo) {
		this.intervalo = intervalo;
	}

	public String getRgb() {
		return rgb;
	}
	public void setRgb(final String rgb) {
		this.rgb = rgb;
	}

	public MarcadorIconeXmlTO getMarcadorIconeXmlTO() {
		return marcadorIconeXmlTO;
	}
	public void setMarcadorIconeXmlTO(final MarcadorIconeXmlTO marcadorIconeXmlTO) {
		this.marcadorIconeXmlTO = marcadorIconeXmlTO;
	}

	/**
	 * Returns a fixed constant naming this entity type for the base class.
	 */
	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR_MAPA_INTERVALO;
	}

}
