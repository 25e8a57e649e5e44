/*
 * Persists the project from the context, stamping the current time when it has no date, and then
 * makes sure its Local lists it.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Date;

public class GravarProjetoAgricolaBO implements ICommand {

	public void execute(Context contexto) throws Exception {	
		
		ProjetoAgricola prj = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		
		if (prj.getData()==null) {
			prj.setData(new Date(System.currentTimeMillis()));
		}
		
		DAOFactory.getDao(ProjetoAgricola.class).persist(prj);
		
		Local local = prj.getLocal();
		// The Local is persisted only when the project is not yet in its list, so repeated saves
		// do not add it twice.
		if (!EntityListUtils.contains(prj,local.getProjetoAgricolaList())) {			
			local.getProjetoAgricolaList().add(prj);
			DAOFactory.getDao(Local.class).persist(local);
		}		
	}

}
