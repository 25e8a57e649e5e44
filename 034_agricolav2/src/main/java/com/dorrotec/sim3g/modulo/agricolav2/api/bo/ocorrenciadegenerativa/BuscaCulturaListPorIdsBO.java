/*
 * Turns the array of culture ids under IDCULTURALIST into Cultura entities and stores them as
 * CULTURALIST, so the occurrence-saving chain can work with entities rather than ids.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.ArrayList;
import java.util.List;

public class BuscaCulturaListPorIdsBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		// Runs only when no culture list is present yet and ids were supplied; an existing
		// CULTURALIST is left untouched.
		if (contexto.getUnsafe("CULTURALIST")==null && contexto.getUnsafe("IDCULTURALIST")!=null) {
			Long[] ids = (Long[]) contexto.get("IDCULTURALIST");
			IDAOFactoryService fcty = DAOFactory.getFactory();
			ICulturaDAO dao = (ICulturaDAO) fcty.getDaoByEntity(Cultura.class);
			List culturas = new ArrayList(ids.length);
			for (int i = 0; i < ids.length; i++) {
				Long id = ids[i];
				// Null ids are skipped, so the list can be shorter than the array. Whatever
				// findByPk returns is added as is.
				if (id != null) {
					IPrimaryKey cultura = dao.findByPk(id);
					culturas.add(cultura);
				}
			}
			contexto.set("CULTURALIST", culturas);
		}
	}

}
