/*
 * Loads product packagings as value objects ordered by packaging factor, either grouped per
 * product id or as one flat list, and only when the aggregate sells by packaging. Both methods
 * read packagings through the product configuration taken from the aggregate given to the
 * constructor. They share one comparator that treats a missing factor as one.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaProdutoEmbalagemVO;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaBuscaEmbalagem {

	private ICdaAggregate aggregate;
	private final transient IPedidoConfigLogic configuracao;

	public CdaBuscaEmbalagem(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
		this.configuracao = aggregate.getConfiguracao();
	}

	/**
	 * Exposes the product configuration flag for whether packaging search is done per product; the
	 * two lookups here do not read it.
	 */
	public boolean isEmbalagemBuscaPorProduto() {
		return configuracao.getConfigProduto().isEmbalagemBuscaPorProduto();
	}

	public Map<Long, List<CdaProdutoEmbalagemVO>> buscarEmbalagemMapPorProduto(Set<Long> idProdutos) throws WSException {
		Map<Long, List<CdaProdutoEmbalagemVO>> retorno;
		// When sale by packaging is off, or no ids are given, an empty map is returned without any
		// lookup.
		if (!aggregate.isUtilizaVendaPorEmbalagem()) {
			retorno = new HashMap<>(0);
		} else if (idProdutos == null || idProdutos.isEmpty()) {
			retorno = new HashMap<>(0);
		} else {
			List<ProdutoEmbalagem> lista = configuracao.getConfigProduto().buscarProdutoEmbalagemPorProdutoList(idProdutos);
			retorno = new HashMap<>();
			if (ModelUtil.listNotEmpty(lista)) {
				List<CdaProdutoEmbalagemVO> voList = new ArrayList<>(lista.size());
				for (ProdutoEmbalagem pe : lista) {
					voList.add(CdaProdutoEmbalagemVO.createFrom(pe));
				}
				// Sorting before grouping keeps each product's list in ascending factor order,
				// because entries are appended in the sorted sequence; e.g. factors 12, null and 6
				// for one product end up as null (taken as 1), 6, 12.
				Collections.sort(voList, comparador);
				for (CdaProdutoEmbalagemVO vo : voList) {
					List<CdaProdutoEmbalagemVO> list = retorno.get(vo.getIdProduto());
					if (list == null) {
						list = new ArrayList<>();
						retorno.put(vo.getIdProduto(), list);
					}
					list.add(vo);
				}
			}
		}
		return retorno;
	}

	public List<CdaProdutoEmbalagemVO> buscarEmbalagemList() throws WSException {
		List retorno;
		if (!aggregate.isUtilizaVendaPorEmbalagem()) {
			retorno = new ArrayList<>(0);
		} else {
			// An empty id set is passed in place of product ids, so the result rests on what the
			// configuration lookup returns for no ids.
			List<ProdutoEmbalagem> lista = configuracao.getConfigProduto().buscarProdutoEmbalagemPorProdutoList(new HashSet<Long>(0));
			if (!ModelUtil.listNotEmpty(lista)) {
				retorno = new ArrayList<>();
			} else {
				retorno = new ArrayList<>(lista.size());
				List<CdaProdutoEmbalagemVO> voList = new ArrayList<>(lista.size());
				for (ProdutoEmbalagem pe : lista) {
					retorno.add(CdaProdutoEmbalagemVO.createFrom(pe));
				}
				Collections.sort(retorno, comparador);
			}
		}
		return retorno;
	}

	/**
	 * Orders by packaging factor, ascending; a null counts as BigDecimal.ONE on either side, so it
	 * ties with a factor of 1, and since compareTo ignores scale, 1.00 ties too.
	 */
	private final Comparator<CdaProdutoEmbalagemVO> comparador = new Comparator<CdaProdutoEmbalagemVO>() {
		@Override
		public int compare(CdaProdutoEmbalagemVO o1, CdaProdutoEmbalagemVO o2) {
			BigDecimal fatorEmbalagem1 = o1.getFatorEmbalagem() == null ? BigDecimal.ONE : o1.getFatorEmbalagem();
			return fatorEmbalagem1.compareTo(o2.getFatorEmbalagem() == null ? BigDecimal.ONE : o2.getFatorEmbalagem());
		}
	};

}
