/*
 * Command that fetches products of the TipoProduto stored under TIPOPRODUTO, also passing the
 * IDNATIVO byte to the DAO, and writes the resulting list to PRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

import java.util.List;

public class BuscaProdutoListPorTipoProdutoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		TipoProduto tipo = (TipoProduto)contexto.get("TIPOPRODUTO");
		// Read through getUnsafe and passed on unchanged, so a missing or null flag reaches the
		// DAO as null.
		Byte idnAtivo = (Byte)contexto.getUnsafe("IDNATIVO");
		IProdutoDAO dao = (IProdutoDAO)DAOFactory.getDao(Produto.class);
		List lst = dao.busca(tipo, idnAtivo);
		contexto.set("PRODUTOLIST", lst);
	}
}
