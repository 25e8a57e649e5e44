/*
 * Saves the GPS area stored in the context under PONTOGPSAREA, then each of its points, but only
 * when the area is present and its key is still zero.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.util.Iterator;

public class GravaPontoGpsAreaComPontosGpsBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		PontoGpsArea pga = (PontoGpsArea) contexto.getUnsafe("PONTOGPSAREA");
		
		if (pga != null){
			
			// Se ainda não foi persistido...
			if (pga.getPK()==0L){
				IPontoGpsDao pontoGpsDao = (IPontoGpsDao)DAOFactory.getDao(PontoGps.class);
				
				// Grava o ponto GPS área.
				new GravaPontoGpsAreaBO().execute(contexto);
				
				// The area is saved first, through GravaPontoGpsAreaBO on the same context, and
				// the points are persisted only after that.
				for (Iterator it = pga.getPontoGpsList().iterator(); it.hasNext();) {
					PontoGps ponto = (PontoGps) it.next();
					pontoGpsDao.persist(ponto);
				}
			}
		}
	}

}
