/*
 * Links a series of an indicator to one indicator parameter for XML export. Its only state is the
 * nested parameter object.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

@XStreamAlias("indicadorSerieParam")
public class IndicadorSerieParamXmlTO extends AEntityXmlTO<IndicadorSerieParam, IndicadorSerieParamXmlTO> {
	/**
	 * The alias writes the nested parameter as an element named indicadorParametro; it stays null
	 * until the setter is called.
	 */
	@XStreamAlias("indicadorParametro")
	private IndicadorParametroXmlTO indicadorParametroXmlTO;

	/**
	 * Returns a constant that marks this entity type whatever the nested parameter holds.
	 */
	@Override
	public EEntityXmlTO getEEntityXmlTO() {
		return EEntityXmlTO.INDICADOR_SERIE_PARAM;
	}

	public IndicadorParametroXmlTO getIndicadorParametroXmlTO() {
		return indicadorParametroXmlTO;
	}
	public void setIndicadorParametroXmlTO(final IndicadorParametroXmlTO indicadorParametroXmlTO) {
		this.indicadorParametroXmlTO = indicadorParametroXmlTO;
	}

}
