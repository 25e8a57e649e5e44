/*
 * Reads the user from "USUARIO", asks the group DAO for that user's product groups, and stores the
 * list under "GRUPOPRODUTOLIST".
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Busca a lista de grupos de produto do usuário.
 */
public class BuscaGrupoProdutoListPorUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		Usuario usuario = (Usuario)contexto.get("USUARIO");

		IGrupoProdutoDAO dao = (IGrupoProdutoDAO)DAOFactory.getDao(GrupoProduto.class);


		// Called once per user by BuscaGrupoProdutoListPorUsuarioListBO, which reads this key
		// right after each run.
		contexto.set("GRUPOPRODUTOLIST",dao.busca(usuario));
	}

}
