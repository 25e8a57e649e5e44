/*
 * Stores under PONTOGPSLIST the points of the PONTOGPSAREA area, in the order that the DAO's
 * buscaOrdenado returns them.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

public class BuscaPontoGpsListOrdenadoPorPontoGpsArea implements ICommand {

	public void execute(Context contexto) throws Exception {
		PontoGpsArea area = (PontoGpsArea) contexto.get("PONTOGPSAREA");
        IPontoGpsDao pontoGpsDao = (IPontoGpsDao)DAOFactory.getDao(PontoGps.class);
        
        contexto.set("PONTOGPSLIST", pontoGpsDao.buscaOrdenado(area));        

	}	

}
