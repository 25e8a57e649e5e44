/*
 * Builds a commission VO for each product id when per-item commission is enabled in the order
 * configuration. Products already in the order keep their stored percentage and value; new
 * products start at zero with the product's candidate commissions.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaComissaoVO;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaBuscaComissao {

	/**
	 * Configuration is read from the aggregate once, at construction time.
	 */
	private final transient IPedidoConfigLogic configuracao;
	
	public CdaBuscaComissao(ICdaAggregate aggregate) {
		this.configuracao = aggregate.getConfiguracao(); 
	}

	/**
	 * Returns an empty map when per-item commission is off. Otherwise the map has one entry per id
	 * in idProdutos.
	 */
	public Map<Long, CdaComissaoVO> buscarComissaoVOMap(boolean isFinalizado, Set<Long> idProdutos, Map<String, PedidoProduto> pedidoProdutoMap) {
		Map<Long, CdaComissaoVO> retorno = new HashMap<>();
		if (configuracao.getConfigGeralLogic().getComissaoPorItem().isAtivo()) {

			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			Map<Long, List<Comissao>> comissaoMap = configuracao.getConfigProduto().buscarComissaoPorProdutoMap(idProdutos);
			Map<String, String> formulaMap = configuracao.getFormulaMap();
			
			for (Long idProduto : idProdutos) {
				PedidoProduto pedidoProduto;
				// Order items are looked up by the product id converted to a string, matching how
				// the caller keys pedidoProdutoMap.
				if (pedidoProdutoMap != null) {
					pedidoProduto = pedidoProdutoMap.get(idProduto.toString());
				} else {
					pedidoProduto = null;
				}
				if (pedidoProduto != null) {
					
					Long idComissao = null;
					BigDecimal percentualComissao = pedidoProduto.getPercentualComissao();
					BigDecimal valorComissao = pedidoProduto.getValorComissao();
					
					List<Comissao> comissaoList = new ArrayList<>();
					//adiciona comissao aplicada ao produto
					if (isFinalizado) {
						Comissao comissaoProduto = pedidoProduto.getComissao();
						if (comissaoProduto != null) {
							idComissao = comissaoProduto.getIdComissao();
							comissaoList.add(comissaoProduto);
						}
					} else {
						//adiciona a lista de comissão do produto
						comissaoList = ModelUtil.isEmpty(comissaoMap.get(idProduto));
					}
					
					retorno.put(idProduto, new CdaComissaoVO(idComissao, percentualComissao, valorComissao, formulaMap, comissaoList));
				} else {
					// A product not yet in the order gets a VO with no selected commission and
					// zero percentage and value. Example: product 7 absent from pedidoProdutoMap
					// yields (null, 0, 0, formulas, list for 7); that list is null when 7 has no
					// entry in comissaoMap.
					List<Comissao> comissaoList = comissaoMap.get(idProduto);
					retorno.put(idProduto, new CdaComissaoVO(null, BigDecimal.ZERO, BigDecimal.ZERO, formulaMap, comissaoList));
				}
			}
			c.pararEImprimirMillisegundos();
		}
		return retorno;
	}
	
	
}
