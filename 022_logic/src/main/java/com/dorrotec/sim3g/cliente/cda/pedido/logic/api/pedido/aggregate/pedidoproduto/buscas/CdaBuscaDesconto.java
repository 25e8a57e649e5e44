/*
 * Builds, for a set of product ids, a map from each product id written as a string to its list of
 * discount value objects, but only when tiered discount is enabled in the general configuration.
 * The single method reads the discounts through the product configuration. When needed it sorts
 * them by product id and then by minimum quantity tier. It then groups them by the product id the
 * discount DAO reports for each discount.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaDescontoVO;
import com.dorrotec.sim3g.dao.api.IDescontoDAO;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaBuscaDesconto {

	private final transient IPedidoConfigLogic configuracao;

	public CdaBuscaDesconto(ICdaAggregate aggregate) {
		this.configuracao = aggregate.getConfiguracao();
	}

	public Map<String, List<CdaDescontoVO>> buscarDescontoMap(final Set<Long> idProdutos) throws WSException {
		Map<String, List<CdaDescontoVO>> retorno = new HashMap<>();

		boolean habilitarDescontoEscalonado = configuracao.getConfigGeralLogic().getHabilitarDescontoEscalonado().isAtivo();
		// A disabled setting, a null id set or an empty id set all give an empty, mutable map, so
		// callers need no null check.
		if (!habilitarDescontoEscalonado || idProdutos == null || idProdutos.isEmpty()) {
			return retorno;
		}

		List<Desconto> lista = configuracao.getConfigProduto().buscarDescontoPorProdutoList(idProdutos);
		if (!ModelUtil.listNotEmpty(lista)) {
			return retorno;
		}

		final IDescontoDAO dao = (IDescontoDAO) DAOFactory.getDao(Desconto.class);

		// Sorting runs only when the count of discounts differs from the count of ids; with equal
		// counts the list keeps the order the lookup returned it in.
		if (idProdutos.size() != lista.size()) {
			Collections.sort(lista, new Comparator<Desconto>() {
				public int compare(Desconto o1, Desconto o2) {
					Long idProduto1 = dao.getIdProduto(o1);
					Long idProduto2 = dao.getIdProduto(o2);
					int compareTo = 0;
					// If either product id is null, the two ids count as equal and the minimum
					// quantity tiers decide the order.
					if (idProduto1 != null && idProduto2 != null) {
						compareTo = idProduto1.compareTo(idProduto2);
					}
					if (compareTo == 0) {
						return DecimalUtils.compareTo(o1.getFaixaQuantidadeMinima(), o2.getFaixaQuantidadeMinima());
					}
					return compareTo;
				}
			});
		}

		for (Desconto desconto : lista) {
			Long idProduto = dao.getIdProduto(desconto);
			// Discounts whose product id comes back null are left out of the map.
			if (idProduto != null) {
				String chave = idProduto.toString();
				List<CdaDescontoVO> list = ModelUtil.isEmpty(retorno.get(chave));
				list.add(CdaDescontoVO.createFrom(desconto));
				retorno.put(chave, list);
			}
		}

		return retorno;
	}

}
