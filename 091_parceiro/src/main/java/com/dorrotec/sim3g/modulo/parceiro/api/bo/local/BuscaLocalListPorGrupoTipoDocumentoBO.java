/*
 * Loads the Locals tied to the required "GRUPOTIPODOCUMENTO" through
 * ILocalDAO.busca(GrupoTipoDocumento) and stores them under "LOCALLIST". The group must be
 * present, because it is read with get.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;

public class BuscaLocalListPorGrupoTipoDocumentoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		GrupoTipoDocumento gtd = (GrupoTipoDocumento) contexto.get("GRUPOTIPODOCUMENTO");

		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
		contexto.set("LOCALLIST", dao.busca(gtd));
	}

}
