/*
 * Reads an array of type-product ids from the context, asks the type-product DAO for the matching
 * records and stores the resulting list under TIPOPRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

import java.util.Arrays;
import java.util.List;

public class BuscaTipoProdutoListPorIdsBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Long[] arrayIds = (Long[]) contexto.get("IDTIPOPRODUTOARRAY");
		
		ITipoProdutoDAO dao = (ITipoProdutoDAO) DAOFactory.getDao(TipoProduto.class);
        // Arrays.asList wraps the array without copying it, and a null array fails here with a
        // NullPointerException.
        List tiposProduto = dao.busca(Arrays.asList(arrayIds));
        contexto.set("TIPOPRODUTOLIST", tiposProduto);
	}
}
