/*
 * Fetches the project areas tied to the user under USUARIO, filtered by the byte flag under
 * IDNENVIACLIENT, and stores them under PROJETOAGRICOLAAREALIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

public class BuscaProejtoAgricolaAreaListPorVinculoUsuarioBO implements
		ICommand {

	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario) ctx.get("USUARIO");
		// Both keys are read with get rather than getUnsafe, so they must be set before this
		// command runs.
		Byte idnEnviaClient =(Byte) ctx.get("IDNENVIACLIENT");
		 IProjetoAgricolaAreaDAO dao =(IProjetoAgricolaAreaDAO)DAOFactory.getDao(ProjetoAgricolaArea.class);
		 List lst = dao.busca(usuario, idnEnviaClient); 

		 ctx.set("PROJETOAGRICOLAAREALIST",lst);

	}
}
