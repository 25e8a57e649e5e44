/*
 * Turns the Long ids under "IDCULTURALIST" into Cultura objects loaded with the Cultura DAO's
 * findByPk and stores them under "CULTURALIST".
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.ArrayList;
import java.util.List;

public class BuscaCulturaListPorIdsBO
    implements ICommand
{
	@Override
	public void execute(Context contexto)
		throws Exception
	{
		// Runs only when "CULTURALIST" is still unset and ids are present, so a list the caller
		// already supplied is kept as is.
		if (contexto.getUnsafe("CULTURALIST") == null && contexto.getUnsafe("IDCULTURALIST") != null) {
			Long[] ids = (Long[]) contexto.get("IDCULTURALIST");

			IDAOFactoryService fcty = DAOFactory.getFactory();
			ICulturaDAO dao = (ICulturaDAO) fcty.getDaoByEntity(Cultura.class);

			List culturas = new ArrayList(ids.length);

			for (int i = 0; i < ids.length; i++) {
				Long id = ids[i];
				// Null ids are skipped. For example, {1, null, 3} gives two lookups and a list of
				// two entries.
				if (id != null) {
					IPrimaryKey cultura = dao.findByPk(id);
					culturas.add(cultura);
				}
			}

			contexto.set("CULTURALIST", culturas);
		}
	}
}
