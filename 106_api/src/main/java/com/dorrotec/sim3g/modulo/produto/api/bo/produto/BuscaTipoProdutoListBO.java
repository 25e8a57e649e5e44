/*
 * Command that writes the TipoProduto list from the generic DAO's getList to TIPOPRODUTOLIST,
 * storing a null result as it is.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

import java.util.List;

public class BuscaTipoProdutoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		List lst = DAOFactory.getFactory().getDaoByEntity(TipoProduto.class).getList();
		contexto.set("TIPOPRODUTOLIST", lst);
	}
}
