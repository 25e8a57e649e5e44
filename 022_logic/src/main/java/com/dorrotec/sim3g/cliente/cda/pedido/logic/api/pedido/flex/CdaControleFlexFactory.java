/*
 * Builds a CdaContaFlexLogic for a ControleFlex: it loads the Flex by id through the DAO, loads
 * the account's movements, and wraps each movement linked to an order product into a VO keyed by
 * that product's id. It also gives the raw movements to cacheBuscas as a map. A null ControleFlex
 * yields null, with no lookups and the cache left untouched.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.flex;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.util.api.exception.WSException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CdaControleFlexFactory {
	
	/**
	 * @param controleFlex
	 * @param sglOrigem
	 * @param cacheBuscas
	 * @param idUsuario
	 * @param idPedido
	 * @return CdaContaFlexLogic
	 * @throws WSException
	 */
	public CdaContaFlexLogic createFrom(final ControleFlex controleFlex, final String sglOrigem, 
			final CdaCacheBuscas cacheBuscas,
			final long idUsuario, final long idPedido) throws WSException{
		final CdaContaFlexLogic logic;
		// Callers must handle the null result. In this case cacheBuscas keeps its previous
		// movement map.
		if(controleFlex == null){
			logic = null;
		}else{
			final long idControleFlex = controleFlex.getIdControleFlex();
			final Flex flex = DAOFactory.getDao(Flex.class).findByPk(controleFlex.getFlex().getIdFlex());
			final Map<Long, ControleFlexMovimento> controleFlexMovimentoItemMap = new HashMap<Long, ControleFlexMovimento>();
			final WsComponentItens<CdaControleFlexMovimentoVO, ControleFlexMovimento> movimentoMap = 
				WsComponentItens.createNew();
			final List<ControleFlexMovimento> lista = CdaAggregateServiceLogic.buscarMovimentoList(idControleFlex);
			if(ModelUtil.listNotEmpty(lista)){
				/* TRANSFORMAR EM MAP */
				for (final ControleFlexMovimento cfm : lista) {
					final PedidoProduto pp = cfm.getPedidoProduto();
					// Movements with no order product are left out of both maps. In the HashMap, a
					// later movement for the same product id replaces an earlier one.
					if(pp != null){
						final long idPedidoProduto = pp.getIdPedidoProduto();
						movimentoMap.adicionar(idPedidoProduto, CdaControleFlexMovimentoVO.createFrom(cfm));
						controleFlexMovimentoItemMap.put(idPedidoProduto, cfm);
					}
				}				
			}
			/* ATUALIZANDO O CACHE DO FLEX */
			cacheBuscas.setControleFlexMovimentoItemMap(controleFlexMovimentoItemMap);
			/* ATUALIZANDO O CONTROLE DO FLEX */
			logic = CdaContaFlexLogic.createNew(idUsuario, idPedido,
					sglOrigem, flex, controleFlex, movimentoMap);
		}
		return logic;
	}

}
