/*
 * Loads every trip type through the DAO's getList and stores the list in the context under
 * TIPOVIAGEMLIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.tipoviagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoViagemDAO;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

import java.util.List;

public class BuscaTipoViagemListBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		IDAOFactoryService factory = DAOFactory.getFactory();
		ITipoViagemDAO dao = (ITipoViagemDAO) factory.getDaoByEntity(TipoViagem.class);
		// No active filter is applied here, unlike BuscaTipoViagemListAtivosBO, although both
		// commands write the same key.
		List tipoViagemList = dao.getList();			
		contexto.set("TIPOVIAGEMLIST", tipoViagemList);
	}

}
