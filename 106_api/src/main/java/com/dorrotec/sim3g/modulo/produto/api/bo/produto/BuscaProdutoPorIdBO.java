/*
 * Command that loads one Produto through the generic DAO's findByPk, using the Long stored under
 * IDPRODUTO, and writes it to PRODUTO.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class BuscaProdutoPorIdBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Long idproduto = (Long)contexto.get("IDPRODUTO");
		
		contexto.set("PRODUTO", DAOFactory.getFactory().getDaoByEntity(Produto.class).findByPk(idproduto));
	}
}
