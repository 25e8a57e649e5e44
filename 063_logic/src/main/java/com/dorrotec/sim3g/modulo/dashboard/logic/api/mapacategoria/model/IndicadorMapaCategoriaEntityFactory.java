/*
 * Creates IndicadorMapaCategoriaEntity objects by writing their package-private fields: createNew
 * makes a blank category with a generated id for a saved indicador, and createFrom copies a stored
 * IndicadorMapaCategoria.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.util.api.exception.WSException;

import org.apache.commons.lang.Validate;

public class IndicadorMapaCategoriaEntityFactory
		implements IFactory<IndicadorMapaCategoria> {

	public IndicadorMapaCategoriaEntity createNew(
			Identity<IIndicadorAggregate> indicador) throws WSException {

		// Validate throws IllegalArgumentException for a null or new indicador, so a category is
		// created only for an indicador that already has an id.
		Validate.notNull(indicador,
				"IndicadorMapaCategoria: o indicador n\u00e3o pode ser nulo.");
		Validate.isTrue(!indicador.isNew(),
				"IndicadorMapaCategoria: o indicador n\u00e3o pode ser novo.");

		IndicadorMapaCategoriaEntity entity = new IndicadorMapaCategoriaEntity();

		// Icon, icon id, description and rgb stay null until set through the entity's methods.
		entity.idIndicadorMapaCategoria = ModelUtil.generateId(IndicadorMapaCategoria.class);
		entity.indicador = indicador;

		return entity;
	}

	@Override
	public IndicadorMapaCategoriaEntity createFrom(IndicadorMapaCategoria model) {
		IndicadorMapaCategoriaEntity entity = new IndicadorMapaCategoriaEntity();
		entity.idIndicadorMapaCategoria = model.getPK();
		entity.icone = model.getIcone();
		// A missing MarcadorIcone yields a null idIcone rather than a failure.
		entity.idIcone = model.getMarcadorIcone() != null ? Long.valueOf(model.getMarcadorIcone().getIdMarcadorIcone()) : null;
		entity.descricao = model.getDescricao();
		entity.rgb = model.getRgb();
		// Here the owning indicador comes from the stored row, whereas createNew takes it from the
		// caller.
		entity.indicador = Identity.createFrom(model.getIndicador());

		return entity;
	}

}
