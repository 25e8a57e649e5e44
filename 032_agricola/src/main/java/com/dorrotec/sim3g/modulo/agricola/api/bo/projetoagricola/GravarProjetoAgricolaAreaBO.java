/*
 * Persists an area under its project, both read from the context, then adds the area to the
 * project's area list and persists the project too.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.EntityListUtils;

public class GravarProjetoAgricolaAreaBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
        ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");

        area.setProjetoAgricola(projeto);
        DAOFactory.getDao(ProjetoAgricolaArea.class).persist(area);

        // The area is linked and saved before the project's list is rebuilt with it, so the
        // project persisted next carries the area.
        projeto.setProjetoAgricolaAreaList(EntityListUtils.uniao(area,projeto.getProjetoAgricolaAreaList()));
        DAOFactory.getDao(ProjetoAgricola.class).persist(projeto);
    }
}
