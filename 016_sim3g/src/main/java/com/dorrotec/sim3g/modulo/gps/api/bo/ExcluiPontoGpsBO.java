/*
 * Deletes one GPS point. It removes PONTOGPS from the point list of PONTOGPSAREA, persists the
 * area, and then removes the point.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.util.api.EntityListUtils;

public class ExcluiPontoGpsBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PontoGps pontoGps = (PontoGps)contexto.get("PONTOGPS");
		PontoGpsArea pontoGpsArea = (PontoGpsArea)contexto.get("PONTOGPSAREA");
        
        EntityListUtils.removeEntityFromList(pontoGps, pontoGpsArea.getPontoGpsList());
        
        IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
        IPontoGpsAreaDao pontoGpsAreaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
        
        // The area is saved without the point before the point is removed, so the stored list no
        // longer refers to the deleted point.
        pontoGpsAreaDao.persist(pontoGpsArea);
        pontoGpsDao.remove(pontoGps);
	}

}
