/*
 * Publishes under "CULTURALIST" the culturas that the Cultura DAO reports as having at least one
 * projeto agrícola. It writes the same key as BuscaCulturaListAtivasBO, so a screen reading
 * CULTURALIST gets whichever list its command chain placed there.
 */
package com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.List;

/**
 * Busca as culturas que tenham algum projeto agrícola
 * 
 */
public class BuscaCulturaListQueTenhamAlgumProjetoAgricolaBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		// All the work is in the private helper, which lets a DAOException pass up to the caller.
		buscaPorProjetoAgricola(contexto);			
		
	}
		
	private void buscaPorProjetoAgricola(Context contexto) throws DAOException{
		IDAOFactoryService fcty = DAOFactory.getFactory();
		ICulturaDAO dao = (ICulturaDAO) fcty.getDaoByEntity(Cultura.class);
		List culturaList = dao.buscaCulturaListqueTemanhamAlgumProjetoAgricola();		
		contexto.set("CULTURALIST", culturaList);
	}
}
