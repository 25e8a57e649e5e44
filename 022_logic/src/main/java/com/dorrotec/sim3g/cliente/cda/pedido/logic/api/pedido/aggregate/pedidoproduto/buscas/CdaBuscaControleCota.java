/*
 * Loads the quota controls for a set of products and returns them keyed by product id. Each
 * quota's future available balance comes from the quota service logic, which is built from the
 * same aggregate. The result is empty when quota management is disabled or no ids are given.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaControleCotaVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaControleCotaServiceLogic;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaBuscaControleCota {

	private ICdaAggregate aggregate;
	private final transient IPedidoConfigLogic configuracao;
	private final transient CdaControleCotaServiceLogic controleCotaServiceLogic;

	
	public CdaBuscaControleCota(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
		this.configuracao = aggregate.getConfiguracao();
		this.controleCotaServiceLogic = new CdaControleCotaServiceLogic(aggregate);		
	}

	
	/**
	 * The configuration check repeats the one in CdaBusca, so a direct caller also gets an empty
	 * map while the feature is off.
	 */
	public Map<Long, CdaControleCotaVO> buscarControleCotaMapPorProduto(Set<Long> idProdutos) throws WSException {
		
		Map<Long, CdaControleCotaVO> retorno;
		if (!configuracao.getConfigGeralLogic().getHabilitarGerenciamentoCota().isAtivo()) {
			retorno = new HashMap<>(0);
		} else if (idProdutos == null || idProdutos.isEmpty()) {
			retorno = new HashMap<>(0);
		} else {
			List<ControleCota> lista = configuracao.getConfigProduto().buscarControleCotaProdutoList(idProdutos);
			retorno = new HashMap<>();
			if (ModelUtil.listNotEmpty(lista)) {
				List<CdaControleCotaVO> voList = new ArrayList<>(lista.size());
				CdaControleCotaVO vo;
				for (ControleCota cc : lista) {
					vo = CdaControleCotaVO.createFrom(cc);
					// Future available balance is computed per quota from the order id, the quota
					// id and its current available balance, and is stored on the returned VO,
					// which replaces the one created above.
					vo = vo.alterarSaldoDisponivelFuturo(
							this.controleCotaServiceLogic.buscaValorDisponivelFuturo(
									this.aggregate.getId().longValue(),
									vo.getIdControleCota(),
									vo.getSaldoDisponivel()
									));
					
					voList.add(vo);
				}
				// ordena do maior para o menor saldo disponivel
				Collections.sort(voList, new Comparator<CdaControleCotaVO>() {
					@Override
					public int compare(CdaControleCotaVO o1, CdaControleCotaVO o2) {
						return o2.getSaldoDisponivel().compareTo(o1.getSaldoDisponivel());
					}
				});
				// Entries are inserted from highest to lowest balance, so when several quotas
				// share a product the last one put, the lowest balance, is kept. Example: product
				// 5 with balances 100 and 40 maps to the quota with 40.
				for (CdaControleCotaVO vo2 : voList) {
					retorno.put(vo2.getIdProduto(), vo2);
				}
			}
		}
		return retorno;
	}
	
	
}
