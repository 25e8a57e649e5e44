/*
 * Maps each product id to a weight value object holding the product's average weight, but only
 * when the weight option is active in the general configuration; otherwise the map is empty. The
 * elapsed time is printed in both cases.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPesoVO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contexto utilizado para obter os dados do peso do produto
 */
public class CdaBuscaPeso {

	private final transient IPedidoConfigLogic configuracao;

	public CdaBuscaPeso(ICdaAggregate aggregate) {
		this.configuracao = aggregate.getConfiguracao();
	}

	public Map<Long, CdaPesoVO> buscarPesoVOMap(List<Produto> produtoList) {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		Map<Long, CdaPesoVO> retorno = new HashMap<>();
		if(configuracao.getConfigGeralLogic().getPeso().isAtivo()) {
			// Each product gives one entry; a later product with the same id replaces the earlier
			// one in the map.
			for (Produto produto : produtoList) {
				Long idProduto = produto.getIdProduto();
				BigDecimal pesoMedio = produto.getPesoMedio();
				retorno.put(idProduto, new CdaPesoVO(pesoMedio));
			}
		}
		c.pararEImprimirMillisegundos();
		return retorno;
	}

	
}
