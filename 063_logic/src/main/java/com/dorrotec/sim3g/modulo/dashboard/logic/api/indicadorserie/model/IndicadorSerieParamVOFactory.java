/*
 * Builds IndicadorSerieParamVO instances in three ways: an empty one with key 0, a copy of a
 * persisted entity, or one built from two raw ids.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.model;

import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;
import com.dorrotec.util.api.to.ComboTO;

public class IndicadorSerieParamVOFactory  {

	public IndicadorSerieParamVO createNew() {
		return new IndicadorSerieParamVO(0, null, null);
	}
		
	public IndicadorSerieParamVO createFrom(IndicadorSerieParam ipk) {
		ComboTO indicadorSerie = new ComboTO(ipk.getIndicadorSerie());
		ComboTO indicadorParametro = new ComboTO(ipk.getIndicadorParametro());
		return new IndicadorSerieParamVO(ipk.getPK(), indicadorSerie, indicadorParametro);
	}
	
	public IndicadorSerieParamVO create(Long idIndicadorSerie, Long idIndicadorParametro) {
		// Only the ids are supplied, with null as the second ComboTO argument, and the key stays
		// 0.
		ComboTO indicadorSerie = new ComboTO(idIndicadorSerie, null);
		ComboTO indicadorParametro = new ComboTO(idIndicadorParametro, null);
		return new IndicadorSerieParamVO(0, indicadorSerie, indicadorParametro);
	}
}
