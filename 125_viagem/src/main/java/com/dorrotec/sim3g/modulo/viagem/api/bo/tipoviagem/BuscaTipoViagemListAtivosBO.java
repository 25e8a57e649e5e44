/*
 * Stores the result of the trip-type DAO's buscaAtivos query under TIPOVIAGEMLIST.
 * BuscaTipoViagemListBO fills that same key with the unfiltered list, so whichever runs last wins.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.tipoviagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoViagemDAO;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

public class BuscaTipoViagemListAtivosBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		IDAOFactoryService f = DAOFactory.getFactory();
		contexto.set("TIPOVIAGEMLIST", ((ITipoViagemDAO) f.getDaoByEntity(TipoViagem.class)).buscaAtivos());
	}
	
}
