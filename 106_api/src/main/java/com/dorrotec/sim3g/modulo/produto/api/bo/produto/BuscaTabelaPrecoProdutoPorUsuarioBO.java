/*
 * Command that fetches the price-table entries for the Produto stored under PRODUTO and a user
 * obtained by first running BuscaUsuarioDonoDaBase on the same context. The entries are written to
 * TABELAPRECOPRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioDonoDaBase;

import java.util.List;

public class BuscaTabelaPrecoProdutoPorUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Produto produto = (Produto)contexto.get("PRODUTO");
		// This must run before USUARIO is read: it shares this context, so any USUARIO it writes
		// is the one passed to the DAO below.
		new BuscaUsuarioDonoDaBase().execute(contexto);
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		ITabelaPrecoProdutoDAO dao = (ITabelaPrecoProdutoDAO)DAOFactory.getFactory().getDaoByEntity(TabelaPrecoProduto.class);
		List tabela = dao.buscaTabelaPrecoProdutoPorProdutoPorUsuario(produto, usuario);
		
		contexto.set("TABELAPRECOPRODUTOLIST", tabela);
	}
}
