/*
 * Builds a QueryBuilder query on GrupoProduto that filters by parent group and active status, then
 * stores the result list under "GRUPOPRODUTOLIST".
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

import java.util.ArrayList;
import java.util.List;

/**
 * Busca os grupos de produto ativos filhos do grupo superior informado,
 * ou os grupos sem superior quando nenhum for informado.
*/
public class BuscaGrupoProdutoSuperiorListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		List retorno = new ArrayList(0);
        QueryBuilder query = new QueryBuilder(GrupoProduto.class);
		
        Long idGrupoProdutoSuperior = (Long)contexto.getUnsafe("IDGRUPOPRODUTOSUPERIOR");
		
		// Both null and 0 mean "no parent". With id 5 only the children of group 5 are returned.
		// With 0 or null, only top-level groups whose parent is null are returned.
		if(idGrupoProdutoSuperior != null && idGrupoProdutoSuperior.longValue() != 0){
			query.field("grupoProdutoSuperior.idGrupoProduto", idGrupoProdutoSuperior);
		}else{
			query.fieldIsNull("grupoProdutoSuperior.idGrupoProduto");
		}
	   	
        // The active filter applies in both branches, so inactive children and inactive top-level
        // groups never appear.
        query.somenteAtivos();
        
        retorno = query.getLista();
		
		contexto.set("GRUPOPRODUTOLIST",retorno);
	}

}
