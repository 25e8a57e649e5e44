/*
 * A command that loads the credit limits of the user in the context and of that user's hierarchy,
 * filtered by a send-to-client flag, and stores them under LIMITECREDITOLIST.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILimiteCreditoDAO;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaLimiteCreditoListPorUsuarioESuaHierarquiaBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");

		// Only -1 passes through unchanged; null or any other value, such as 0 or 2, becomes 1, so
		// the DAO only ever receives -1 or 1.
		if (!new Byte((byte) -1).equals(idnEnviaClient))
			idnEnviaClient = new Byte((byte) 1);

		ILimiteCreditoDAO dao = (ILimiteCreditoDAO) DAOFactory.getDao(LimiteCredito.class);

		contexto.set("LIMITECREDITOLIST", dao.buscaPorUsuarioESuaHierarquia(usuario, idnEnviaClient));

	}

}
