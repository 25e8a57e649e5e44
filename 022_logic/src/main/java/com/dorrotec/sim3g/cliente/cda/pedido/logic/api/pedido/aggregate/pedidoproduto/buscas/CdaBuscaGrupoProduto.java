/*
 * Maps each product id to the set of ids of its active product groups. It uses one query over
 * product-to-group links, filtered by the given products and by groups flagged active, and prints
 * the elapsed time.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtogrupoproduto.query.ProdutoGrupoProdutoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaBuscaGrupoProduto {

	public Map<Long, Set<Long>> buscarGrupoProdutoMap(Set<Long> idProdutos) throws WSException {

		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

		Map<Long, Set<Long>> retorno = new HashMap<>();
		
		ProdutoGrupoProdutoQueryBuilder query = ProdutoGrupoProdutoQueryBuilder.and()
				.produtos(idProdutos)
				.grupoProdutoIdnAtivo((byte) 1);
		List<ProdutoGrupoProduto> list = query.getLista();
		for (ProdutoGrupoProduto pgp : list) {
			Produto p = pgp.getProduto();
			GrupoProduto gp = pgp.getGrupoProduto();
			// Links missing either the product or the group are skipped, and products with no
			// active group get no key; a product with several links collects all its group ids in
			// one set, so duplicates collapse.
			if (p != null && gp != null) {
				Set<Long> ids = retorno.get(p.getIdProduto());
				if (ids == null) {
					ids = new HashSet<>();
				}
				ids.add(gp.getIdGrupoProduto());
				retorno.put(p.getIdProduto(), ids);
			}
		}
		
		c.pararEImprimirMillisegundos();

		return retorno;
	}

}
