/*
 * Creates IndicadorMapaIntervaloEntity instances either fresh for a saved indicator, with a newly
 * generated key, or rebuilt from a persisted IndicadorMapaIntervalo row. Both paths write the
 * entity's package-private fields directly.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.util.api.exception.WSException;

import org.apache.commons.lang.Validate;

public class IndicadorMapaIntervaloEntityFactory implements IFactory<IndicadorMapaIntervalo>  {

	/**
	 * Commons Lang Validate throws IllegalArgumentException for a null or unsaved indicator before
	 * anything is built. The new entity gets only a key and the indicator; icon, icon id and rgb
	 * stay null and intervalo stays 0 until the alterar methods set them.
	 */
	public IndicadorMapaIntervaloEntity createNew(Identity<IIndicadorAggregate> idIndicador) throws WSException {
		Validate.notNull(idIndicador, "IndicadorMapaCategoria: o indicador não pode ser nulo.");
		Validate.isTrue(!idIndicador.isNew(), "IndicadorMapaCategoria: o indicador não pode ser novo.");
		IndicadorMapaIntervaloEntity entity = new IndicadorMapaIntervaloEntity();
		entity.idIndicadorMapaIntervalo = ModelUtil.generateId(IndicadorMapaIntervalo.class);
		entity.indicador = idIndicador;
		return entity;
	}

	@Override
	public IndicadorMapaIntervaloEntity createFrom(IndicadorMapaIntervalo indicadorMapaIntervalo) {
		IndicadorMapaIntervaloEntity entity = new IndicadorMapaIntervaloEntity();
		entity.idIndicadorMapaIntervalo = indicadorMapaIntervalo.getPK();
		entity.icone = indicadorMapaIntervalo.getIcone();
		// Without a marker icon, idIcone stays null, which later maps back to no marker in
		// toIndicadorMapaIntervalo.
		if(indicadorMapaIntervalo.getMarcadorIcone() != null){
			entity.idIcone = indicadorMapaIntervalo.getMarcadorIcone().getIdMarcadorIcone();
		}
		entity.rgb = indicadorMapaIntervalo.getRgb();
		entity.intervalo = indicadorMapaIntervalo.getIntervalo();
		// The indicator link is kept as an identity built from the row's indicador, not as the
		// related object.
		entity.indicador  = Identity.createFrom(indicadorMapaIntervalo.getIndicador());
		return entity;
	}

}
