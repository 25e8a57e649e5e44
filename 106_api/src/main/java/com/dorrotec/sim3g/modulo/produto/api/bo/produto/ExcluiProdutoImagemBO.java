/*
 * Removes the ProdutoImagem stored under PRODUTOIMAGEM through its DAO and writes nothing back to
 * the context.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;

public class ExcluiProdutoImagemBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
			
		ProdutoImagem produtoImagem = (ProdutoImagem)contexto.get("PRODUTOIMAGEM");
		
		DAOFactory.getDao(ProdutoImagem.class).remove(produtoImagem);
	}
}
