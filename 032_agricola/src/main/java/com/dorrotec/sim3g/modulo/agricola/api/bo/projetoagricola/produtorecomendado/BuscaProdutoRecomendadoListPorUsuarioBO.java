/*
 * Loads the recommended products of the user in USUARIO and stores them under
 * PRODUTORECOMENDADOLIST, using the same client-send flag rule as the product-application lookup
 * by user.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.List;

public class BuscaProdutoRecomendadoListPorUsuarioBO implements ICommand {

	@SuppressWarnings("rawtypes")
	@Override
	public void execute(Context ctx) throws Exception {
		List lst;
		Usuario usuario;
		Byte idnEnviaClient;
		IProdutoRecomendadoDAO dao;

		usuario = (Usuario) ctx.get("USUARIO");
		idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
		// Anything other than 1, a null read included, becomes -1, so the DAO receives only 1 or
		// -1.
		if (!Byte.valueOf((byte) 1).equals(idnEnviaClient))
			idnEnviaClient = new Byte((byte) -1);

		// The generic DAO for ProdutoRecomendado is cast to IProdutoRecomendadoDAO to reach the
		// user-based busca.
		dao = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
		lst = dao.busca(usuario, idnEnviaClient);
		ctx.set("PRODUTORECOMENDADOLIST", lst);
	}
}
