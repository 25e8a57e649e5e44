/*
 * Looks up one product type by the "SIGLA" value in the context and publishes it as "TIPOPRODUTO"
 * for later commands.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.estoque;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

/**
 * Busca o tipo de produto pela sigla informada.
 */
public class BuscaTipoProdutoPorSiglaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		String sigla = (String)contexto.get("SIGLA");
		ITipoProdutoDAO dao = (ITipoProdutoDAO)DAOFactory.getDao(TipoProduto.class);
		// The DAO result is stored as it is, so a sigla with no match leaves whatever the DAO
		// returns.
		TipoProduto tp  = dao.busca(sigla);
		contexto.set("TIPOPRODUTO",tp);		

	}

}
