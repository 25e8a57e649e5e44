/*
 * Reads the LocalArea under "LOCALAREA" and publishes its subareas as "LOCALAREASUBAREALIST",
 * fetched through the LocalAreaSubArea DAO. When that read yields null, the key still receives a
 * list, so later commands can iterate it without checking for null.
 */
package com.dorrotec.sim3g.modulo.areafixa.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Busca a lista de subáreas de um local área e coloca no contexto
 *
 */
public class BuscaLocalAreaSubAreaListPorLocalAreaBO implements ICommand {

	public void execute(Context contexto) throws Exception {		
		
		LocalArea localArea = (LocalArea) contexto.getUnsafe("LOCALAREA"); 	
		List<LocalAreaSubArea> localAreaSubAreaList;
		if(localArea != null) { 
			ILocalAreaSubAreaDAO dao = (ILocalAreaSubAreaDAO) DAOFactory.getDao(LocalAreaSubArea.class);
			localAreaSubAreaList = dao.buscaPorLocalArea(localArea); 
		} else { //localArea = null
			// An empty list of capacity zero stands in for "no subareas" when there is no
			// LocalArea to query.
			localAreaSubAreaList = new ArrayList<LocalAreaSubArea>(0);
		}
		contexto.set("LOCALAREASUBAREALIST", localAreaSubAreaList);

	}

}
