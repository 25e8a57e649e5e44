/*
 * Loads every active NivelTecnologico through findTodosAtivos and stores the list under
 * "NIVELTECNOLOGICOLIST". The DAO comes from the factory by entity class, as in the cultura
 * commands.
 */
package com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.INivelTecnologicoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;

import java.util.List;

public class BuscaNiveisTecnologicosAtivosBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		IDAOFactoryService fcty = DAOFactory.getFactory();
		INivelTecnologicoDAO dao = (INivelTecnologicoDAO) fcty.getDaoByEntity(NivelTecnologico.class);
		// The raw List is passed on exactly as returned, with no filtering here.
		List retorno = dao.findTodosAtivos();
		contexto.set("NIVELTECNOLOGICOLIST", retorno);
	}

}
