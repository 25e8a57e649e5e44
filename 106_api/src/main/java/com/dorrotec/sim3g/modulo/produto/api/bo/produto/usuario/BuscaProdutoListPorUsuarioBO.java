/*
 * Looks up the products linked to the user stored under "USUARIO" through the product DAO and
 * publishes that list under "PRODUTOLIST" for the caller to read from the same context.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaProdutoListPorUsuarioBO implements ICommand
{ 
	public void execute( Context contexto ) throws Exception 
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
		contexto.set("PRODUTOLIST", dao.busca(usuario));
	}

}
