/*
 * Command that takes the Usuario stored under USUARIO, asks the product DAO for the products tied
 * to that user and writes the list to PRODUTOLIST for the next steps.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaProdutoListPorUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		IProdutoDAO dao = (IProdutoDAO)DAOFactory.getDao(Produto.class);
		List lst = dao.busca(usuario);
		contexto.set("PRODUTOLIST", lst);
	}
}
