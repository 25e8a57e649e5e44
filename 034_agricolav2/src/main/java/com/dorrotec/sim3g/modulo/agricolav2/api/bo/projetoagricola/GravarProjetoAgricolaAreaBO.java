/*
 * Links the context area to its project and persists the area. It then adds the area to the
 * project's area list and persists the project, so both sides of the relation are saved.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.EntityListUtils;

public class GravarProjetoAgricolaAreaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ProjetoAgricolaArea area = (ProjetoAgricolaArea)contexto.get("PROJETOAGRICOLAAREA");
		ProjetoAgricola projeto = (ProjetoAgricola)contexto.get("PROJETOAGRICOLA");
		area.setProjetoAgricola(projeto);
		
		DAOFactory.getDao(ProjetoAgricolaArea.class).persist(area);
		
		// uniao merges the area into the existing list, and the result replaces the project's list
		// before the project is saved.
		projeto.setProjetoAgricolaAreaList(EntityListUtils.uniao(area, projeto.getProjetoAgricolaAreaList()));
		DAOFactory.getDao(ProjetoAgricola.class).persist(projeto);
	}
}
