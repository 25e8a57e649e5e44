/*
 * Fetches the contacts linked to the Usuario under USUARIO, starting from DATAINICIAL and filtered
 * by the IDNENVIACLIENT flag, and stores them under CONTATOPESSOALIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaContatoPessoaPorUsuarioBO implements ICommand {

	public void execute(Context ctx) throws Exception {

		Usuario usuario = (Usuario)ctx.get("USUARIO");
		Date dataInicial = (Date)ctx.get("DATAINICIAL");
		Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");

		// Only a flag of exactly 1 is passed on; null, 0 or any other value becomes -1, so the DAO
		// always receives either 1 or -1.
		if(idnEnviaClient == null || idnEnviaClient.byteValue() != (byte)1){
			idnEnviaClient = new Byte((byte) -1);
		}

		IContatoPessoaDAO dao = (IContatoPessoaDAO)DAOFactory.getFactory().getDaoByEntity(ContatoPessoa.class);

		List contatos = dao.busca(usuario, idnEnviaClient, dataInicial);

		ctx.set("CONTATOPESSOALIST", contatos);

	}

}
