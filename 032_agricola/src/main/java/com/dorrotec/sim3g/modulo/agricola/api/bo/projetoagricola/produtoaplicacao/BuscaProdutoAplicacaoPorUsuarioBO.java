/*
 * Loads the product applications of the user in USUARIO and stores the list under
 * PRODUTOAPLICACAO, filtered by a client-send flag.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

import java.util.List;

public class BuscaProdutoAplicacaoPorUsuarioBO implements ICommand {

	@SuppressWarnings("rawtypes")
	@Override
	public void execute(Context ctx) throws Exception {
		List lst;
		Usuario usuario;
		Byte idnEnviaClient;
		IDAOFactoryService fcty;
		IProdutoAplicacaoDAO dao;

		usuario = (Usuario) ctx.get("USUARIO");
		// IDNENVIACLIENT is read with getUnsafe. Any value other than 1, a null read included, is
		// replaced by -1 before the query, so the DAO only receives 1 or -1.
		idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
		if (!Byte.valueOf((byte) 1).equals(idnEnviaClient))
			idnEnviaClient = new Byte((byte) -1);
		fcty = DAOFactory.getFactory();
		// The DAO comes through the factory service obtained from DAOFactory.getFactory, looked up
		// by entity class.
		dao = (IProdutoAplicacaoDAO) fcty.getDaoByEntity(ProdutoAplicacao.class);
		lst = dao.busca(usuario, idnEnviaClient);
		ctx.set("PRODUTOAPLICACAO", lst);
	}
}
