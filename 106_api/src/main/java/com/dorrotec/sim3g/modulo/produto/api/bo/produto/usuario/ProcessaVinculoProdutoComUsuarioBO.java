/*
 * Applies a user's link edits in two steps, removal first. For each product in "PRODUTOSREMOVIDOS"
 * the user-product link is removed through the DAO. Then "PRODUTOSADICIONADOS" is passed through
 * EntityListUtils.disjuncao against the user's current products, which come from running
 * BuscaProdutoListPorUsuarioBO on a fresh context. A new UsuarioProduto is persisted for each
 * remaining product. A null list skips its step.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class ProcessaVinculoProdutoComUsuarioBO implements ICommand {

	/**
	 * Assigned at the start of each execute and read by both helpers, so the helpers depend on
	 * execute having set it first.
	 */
	private IUsuarioProdutoDAO dao;
	
	public void execute(Context contexto) throws Exception 
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		List removidos = (List) contexto.get("PRODUTOSREMOVIDOS");
		List novos = (List) contexto.get("PRODUTOSADICIONADOS");
		dao = (IUsuarioProdutoDAO) DAOFactory.getDao(UsuarioProduto.class);
		
		removeVinculos(usuario, removidos);
		
		// Additions run after removals, so the current-product lookup inside adicionaVinculos is
		// issued after every removal call has been made.
		adicionaVinculos(usuario, novos);
	}

	private void removeVinculos(Usuario usuario, List removidos) throws Exception {
		if(removidos != null)
		{
			Iterator it = removidos.iterator();
			while (it.hasNext()) 
			{
				Produto prod = (Produto) it.next();
				dao.remove(usuario, prod);
			}
				
		}
	}

	private void adicionaVinculos(Usuario usuario, List adicionados) throws Exception 
	{
		if(adicionados != null)
		{
			// A separate Context keeps the lookup's "USUARIO" and "PRODUTOLIST" entries out of the
			// caller's context.
			Context ctx = new Context();
			ctx.set("USUARIO", usuario);
			new BuscaProdutoListPorUsuarioBO().execute(ctx);
			List atuais = (List) ctx.get("PRODUTOLIST");
			
			Iterator it = EntityListUtils.disjuncao(adicionados, atuais).iterator();
			while (it.hasNext()) 
			{
				Produto prod = (Produto) it.next();
				UsuarioProduto up = new UsuarioProduto();
				up.setUsuario(usuario );
				up.setProduto(prod);
				dao.persist(up);
			}				
		}
	}

}
