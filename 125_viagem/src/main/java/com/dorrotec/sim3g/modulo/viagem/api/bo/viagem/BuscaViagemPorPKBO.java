/*
 * Loads the trip by the IDVIAGEM id through the trip DAO and stores it under the trip key. A trip
 * already set by the caller or an earlier step is kept, and then the id is never read.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemDAO;
import com.dorrotec.sim3g.entity.api.model.Viagem;

/**
 * Busca uma viagem por PK
 * 
 */
public class BuscaViagemPorPKBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		if (contexto.getUnsafe("VIAGEM") == null) {
			Long idviagem = (Long) contexto.get("IDVIAGEM");
			IDAOFactoryService fcty = DAOFactory.getFactory();
			IViagemDAO viagemDao = (IViagemDAO) fcty.getDaoByEntity(Viagem.class);
			Viagem viagem = (Viagem) viagemDao.findByPk(idviagem);
			contexto.set("VIAGEM", viagem);
		}
	}

}
