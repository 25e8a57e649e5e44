/*
 * Loads packaging data for a set of product ids, either grouped by product or indexed by packaging
 * id. Both lookups are limited to active product-packaging links. The two methods run
 * independently of each other and keep no state between calls.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.query.EmbalagemQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.query.ProdutoEmbalagemQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaBuscaProdutoEmbalagem {

	public CdaBuscaProdutoEmbalagem(ICdaAggregate aggregate) {
	}

	/**
	 * Mapa com os dados de embalagem dos produtos da lista.
	 */
	public Map<Long, List<ProdutoEmbalagem>> buscarProdutoEmbalagemMap(Set<Long> idProdutos) throws WSException {
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();

		// The query returns only active product-packaging rows for the given ids. Grouping below
		// is by the id of each row's product.
		List<ProdutoEmbalagem> lista = ProdutoEmbalagemQueryBuilder.and()
				.produtos(idProdutos)
				.somenteAtivos()
				.getLista();

		Map<Long, List<ProdutoEmbalagem>> retorno = new HashMap<Long, List<ProdutoEmbalagem>>();
		for (ProdutoEmbalagem pe : lista) {
			long idProduto = pe.getProduto().getIdProduto();
			// The list for this product is appended to and stored back under the same id, so a
			// product with three active packagings ends up with three entries in its list.
			List<ProdutoEmbalagem> list = ModelUtil.isEmpty(retorno.get(idProduto));
			list.add(pe);
			retorno.put(idProduto, list);
		}

		// Stops the timer started at the top of the method and prints the elapsed milliseconds.
		cronometro.pararEImprimirMillisegundos();
		return retorno;
	}

	public Map<Long, Embalagem> buscarEmbalagemMap(Set<Long> idProdutos) throws WSException {
		Map<Long, Embalagem> retorno = new HashMap<Long, Embalagem>();
		// Packagings are filtered through a nested product-packaging query on the same ids with
		// the active-only filter. The map is keyed by packaging id, so a packaging reached from
		// several products is stored once, and the last one put wins.
		List<Embalagem> lista = EmbalagemQueryBuilder.and()
				.add(ProdutoEmbalagemQueryBuilder.and()
						.produtos(idProdutos)
						.somenteAtivos())
				.getLista();
		for (Embalagem embalagem : lista) {
			retorno.put(embalagem.getIdEmbalagem(), embalagem);
		}
		return retorno;
	}
}
