/*
 * Gathers the getLocalFilial values of every Estoque in ESTOQUELIST into one list with
 * EntityListUtils.uniao and stores that list under LOCALFILIALLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuscaLocalFilialEstoqueProdutoBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		// When no stock list is present, the product stock lookup fills ESTOQUELIST first, so the
		// get below finds a list.
		if(contexto.getUnsafe("ESTOQUELIST") == null)
			(new BuscaEstoqueListPorProdutoBO()).execute(contexto);
			
		
		List estoques = (List)contexto.get("ESTOQUELIST");		
		// An empty stock list leaves this empty.
		List locais = new ArrayList(0);
		Iterator iterator = estoques.iterator();
		while(iterator.hasNext()) {
			Estoque e = (Estoque) iterator.next();
			locais = EntityListUtils.uniao(e.getLocalFilial(), locais);
		}
		
		contexto.set("LOCALFILIALLIST", locais);		
	}
}
