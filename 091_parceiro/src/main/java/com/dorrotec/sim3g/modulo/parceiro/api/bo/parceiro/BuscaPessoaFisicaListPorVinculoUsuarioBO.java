/*
 * Reads USUARIO and the optional IDNENVIACLIENT flag from the context, asks the PessoaFisica DAO
 * for the records tied to that user, and stores the list under PESSOAFISICALIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IPessoaFisicaDAO;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaPessoaFisicaListPorVinculoUsuarioBO implements ICommand {
	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario) ctx.get("USUARIO");
		Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");

		// Only the value 1 is kept; null, 0 or any other byte is sent to the DAO as -1.
		if (!Byte.valueOf((byte) 1).equals(idnEnviaClient)) {
			idnEnviaClient = new Byte((byte) -1);
		}

		IDAOFactoryService df = DAOFactory.getFactory();

		IPessoaFisicaDAO dao = (IPessoaFisicaDAO) df.getDaoByEntity(PessoaFisica.class);
		List lst = dao.busca(usuario, idnEnviaClient);

		ctx.set("PESSOAFISICALIST", lst);
	}
}
