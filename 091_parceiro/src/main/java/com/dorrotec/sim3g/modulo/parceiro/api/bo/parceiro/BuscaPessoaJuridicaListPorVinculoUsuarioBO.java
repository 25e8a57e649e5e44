/*
 * Reads USUARIO and the optional IDNENVIACLIENT flag from the context, queries the PessoaJuridica
 * DAO for that user's records, and stores the list under PESSOAJURIDICALIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IPessoaJuridicaDAO;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaPessoaJuridicaListPorVinculoUsuarioBO implements ICommand {
	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario) ctx.get("USUARIO");
		Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");

		// Only the value 1 passes through unchanged; a missing flag, 0 or any other byte becomes
		// -1 before the DAO call.
		if (!Byte.valueOf((byte) 1).equals(idnEnviaClient)) {
			idnEnviaClient = new Byte((byte) -1);
		}

		IDAOFactoryService df = DAOFactory.getFactory();
		IPessoaJuridicaDAO dao = (IPessoaJuridicaDAO) df.getDaoByEntity(PessoaJuridica.class);
		List lst = dao.busca(usuario, idnEnviaClient);

		ctx.set("PESSOAJURIDICALIST", lst);
	}
}
