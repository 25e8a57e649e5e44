/*
 * Serves TipoPlantio records through PocketDAO by naming the entity class and returning a new
 * TipoPlantioValidacao whenever a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoPlantioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.sim3g.validation.api.entity.TipoPlantioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoPlantioDAO extends PocketDAO implements ITipoPlantioDAO 
{
	@Override
	public Class getAcessedClass() {
		return TipoPlantio.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TipoPlantioValidacao();
	}
}
