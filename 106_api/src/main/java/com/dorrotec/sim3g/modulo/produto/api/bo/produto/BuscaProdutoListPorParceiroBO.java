/*
 * Command that reads the Parceiro stored under PARCEIRO, asks the product DAO for that partner's
 * products and writes the returned list to PRODUTOLIST, where later steps sharing the context can
 * find it.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public class BuscaProdutoListPorParceiroBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
		IProdutoDAO dao = (IProdutoDAO)DAOFactory.getDao(Produto.class);
		List lst = dao.busca(parceiro);
		contexto.set("PRODUTOLIST", lst);
	}

}
