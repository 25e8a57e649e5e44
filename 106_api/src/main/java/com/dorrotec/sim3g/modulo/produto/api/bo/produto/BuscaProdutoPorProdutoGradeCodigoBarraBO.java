/*
 * Command that searches products by the barcode stored under PRODUTOCODIGOBARRA through the DAO's
 * product-grade barcode lookup and writes the matches to PRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public class BuscaProdutoPorProdutoGradeCodigoBarraBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String codigoBarra = (String)contexto.get("PRODUTOCODIGOBARRA");
		
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getFactory().getDaoByEntity(Produto.class);
	
		Boolean iniciaCom = (Boolean)contexto.getUnsafe("INICIACOM");
		// A null INICIACOM is replaced by false, so the DAO always receives a non-null flag.
		if(iniciaCom==null) iniciaCom = new Boolean(false);
		
		List produtos = dao.buscaPorProdutoGradeCodigoBarra(codigoBarra, iniciaCom);
		contexto.set("PRODUTOLIST", produtos);
	}
}
