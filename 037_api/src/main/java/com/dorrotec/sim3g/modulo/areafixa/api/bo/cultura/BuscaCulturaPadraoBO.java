/*
 * Fetches the default Cultura through findCulturaPadrao and stores it under "CULTURA" for later
 * commands in the same context.
 */
package com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

public class BuscaCulturaPadraoBO implements ICommand {	
		
	public void execute(Context contexto) throws Exception {	

		IDAOFactoryService fcty = DAOFactory.getFactory();
		ICulturaDAO dao = (ICulturaDAO) fcty.getDaoByEntity(Cultura.class);
		// Whatever the DAO returns, including null, is stored as it is.
		Cultura cultura = dao.findCulturaPadrao();
		contexto.set("CULTURA", cultura);
	}

}
