/*
 * Finds the headquarters GPS area of a Local. execute reads LOCAL and stores the result under
 * PONTOGPSAREASEDE.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;

public class BuscaPontoGpsAreaSedePorLocalBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Local local = (Local)contexto.get("LOCAL");
		
		PontoGpsArea pontoSede = buscaPontoSede(local);
		contexto.set("PONTOGPSAREASEDE", pontoSede);
	}
	
	/**
	 * Returns the LocalArea's getPontoGpsAreaSede for the local. It returns null when the local is
	 * null or no LocalArea is found.
	 */
	public static PontoGpsArea buscaPontoSede(Local local) throws Exception {
		PontoGpsArea area = null;
		
		if(local != null) {
			ILocalDAO localDAO = (ILocalDAO) DAOFactory.getDao(Local.class);
			// Reloads the Local by primary key before the LocalArea lookup, so the lookup works on
			// the DAO's instance rather than the one passed in.
			Local local1 = (Local) localDAO.findByPk(local.getPK());
			LocalArea localArea = ObtemLocalAreaPorLocalBO.getLocalArea(local1);
			
			if (localArea != null) {
				area = localArea.getPontoGpsAreaSede();
			}
		}
		
		return area;
	}

}
