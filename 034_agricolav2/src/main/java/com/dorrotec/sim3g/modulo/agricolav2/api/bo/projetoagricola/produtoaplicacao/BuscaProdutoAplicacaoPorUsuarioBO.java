/*
 * Loads product applications for the user in the context, passing along a normalized
 * send-to-client flag, and stores the DAO list under PRODUTOAPLICACAO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

import java.util.List;

public class BuscaProdutoAplicacaoPorUsuarioBO implements ICommand {

	@Override
	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario) ctx.get("USUARIO");
		Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
		// Only the value 1 passes through; a missing flag or any other value, such as 0, becomes
		// -1, so the DAO always receives either 1 or -1.
		if (idnEnviaClient == null || idnEnviaClient.byteValue() != (byte) 1)
			idnEnviaClient = new Byte((byte) -1);
		// The DAO is taken from the factory service by entity class rather than through the static
		// getDao used elsewhere.
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IProdutoAplicacaoDAO dao = (IProdutoAplicacaoDAO) fcty
				.getDaoByEntity(ProdutoAplicacao.class);
		List lst = dao.busca(usuario, idnEnviaClient);
		ctx.set("PRODUTOAPLICACAO", lst);
	}

}
