/*
 * Command that reads the sub-area stored in the shared context under LOCALAREASUBAREA, asks the
 * crop DAO for that sub-area's crop records, and stores the list under LOCALAREASUBAREACULTURALIST
 * for later steps.
 */
package com.dorrotec.sim3g.modulo.areafixa.api.bo.subarea;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalAreaSubAreaCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;

import java.util.ArrayList;
import java.util.List;

/**
 * Obtem lista de Cultura cultivada na área.
 * 
 * <p>Utiliza o objecto no contexto com o nome  <i>LOCALAREASUBAREA</i>.</p>
 * 
 * <p>E grava no objecto <i>LOCALAREASUBAREACULTURALIST</i>.</p>
 * 
 */
public class BuscaLocalAreaSubAreaCulturaListPorLocalAreaSubAreaBO implements ICommand {

	
	public void execute(Context contexto) throws Exception {
		// The cast fails if the context holds something other than a LocalAreaSubArea under this
		// key.
		LocalAreaSubArea localAreaSubArea = (LocalAreaSubArea) contexto.getUnsafe("LOCALAREASUBAREA");
		ILocalAreaSubAreaCulturaDAO dao = (ILocalAreaSubAreaCulturaDAO) DAOFactory.getDao(LocalAreaSubAreaCultura.class);
		
		List localAreaSubAreaCulturaList;
		// A missing sub-area skips the query, but the output key is still set, to an empty list,
		// so readers never find it absent.
		if (localAreaSubArea != null) {										 
			localAreaSubAreaCulturaList = dao.buscaPorLocalAreaSubArea(localAreaSubArea);
		} else {
			localAreaSubAreaCulturaList = new ArrayList(0);
		}
		contexto.set("LOCALAREASUBAREACULTURALIST", localAreaSubAreaCulturaList);
	}
}
