/*
 * Reads the ParametroProdutivCusto entity and stores under USUARIOLIST the list the Usuario DAO's
 * busca overload returns for it.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;

public class BuscaUsuarioListPorParametroProdutivCustoBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		// The key is PRODUTIVIDADECUSTO, not the class name, so callers must store the entity
		// under that key.
		ParametroProdutivCusto produtividade = (ParametroProdutivCusto) contexto.get("PRODUTIVIDADECUSTO");

		contexto.set("USUARIOLIST", ((IUsuarioDAO)DAOFactory.getDao(Usuario.class)).busca(produtividade));
	}

}
