/*
 * Looks up the price-table entry for the PRODUTO and TABELAPRECO in the context and publishes it
 * as TABELAPRECOPRODUTO. When no entry exists, it raises a business alert unless IGNOREEXCEPTION
 * is true.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

public class BuscaTabelaPrecoProdutoBO implements ICommand{
	private ITabelaPrecoProdutoDAO tppDAO;
	public BuscaTabelaPrecoProdutoBO() {
		try {
			// When the factory throws, the stack trace is printed and tppDAO stays null.
			tppDAO = (ITabelaPrecoProdutoDAO) DAOFactory.getDao(TabelaPrecoProduto.class);
		}catch(DAOException e){
			e.printStackTrace();
		}
	}	
	public void execute(Context contexto) throws Exception {
		Produto produto 			= (Produto)contexto.get("PRODUTO");
		TabelaPreco tabela 			= (TabelaPreco)contexto.get("TABELAPRECO");
		Boolean ignoreException 	= (Boolean)contexto.getUnsafe("IGNOREEXCEPTION");

		TabelaPrecoProduto tpp = tppDAO.busca(tabela, produto);

		// The entry is set before the check, so a caller that ignores the alert still finds the
		// null result under this key.
		contexto.set("TABELAPRECOPRODUTO", tpp);
		
		if((tpp == null) && ((ignoreException == null) || !ignoreException))
			throw new BusinessObjectException("pedido.pedidoproduto.alerta.tabelapreco");	
	}
}
