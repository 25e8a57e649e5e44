/*
 * Deletes an order line and the records attached to it, then recomputes and saves its order. The
 * flex control movements go first, followed by the alimento, vestuario and agricola extension
 * records and then the line's operation records. The line is dropped from the PEDIDO's list and
 * that order is persisted before the line itself is removed. Finally PEDIDO is reloaded into the
 * context, its total is recalculated and it is saved again, so both PEDIDOPRODUTO and PEDIDO must
 * be in the context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoOperacaoDAO;
import com.dorrotec.sim3g.dao.api.IWAgrPedidoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IWAliPedidoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IWVesPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.CalculaValorTotalPedidoBO;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.ExcluiControleFlexMovimentacaoComRecalculosPorPedidoProdutoBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExcluiPedidoProdutoBO implements ICommand {
	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		PedidoProduto pedidoProduto = (PedidoProduto)contexto.get("PEDIDOPRODUTO");

		//controle flex
		new ExcluiControleFlexMovimentacaoComRecalculosPorPedidoProdutoBO().execute(contexto);
		
		if(pedidoProduto.getWaliPedidoProduto() != null) {
			IWAliPedidoProdutoDAO wAlidao = (IWAliPedidoProdutoDAO) DAOFactory.getDao(WAliPedidoProduto.class);
			wAlidao.remove(pedidoProduto.getWaliPedidoProduto());
		}
		if(pedidoProduto.getWvesPedidoProduto() != null){
			IWVesPedidoProdutoDAO wVesdao = (IWVesPedidoProdutoDAO) DAOFactory.getDao(WVesPedidoProduto.class);
			wVesdao.remove(pedidoProduto.getWvesPedidoProduto());
		}
		if(pedidoProduto.getWagrPedidoProduto() != null){
			IWAgrPedidoProdutoDAO wAgrdao = (IWAgrPedidoProdutoDAO) DAOFactory.getDao(WAgrPedidoProduto.class);
			wAgrdao.remove(pedidoProduto.getWagrPedidoProduto());
		}
		
		//pedidoproduto operacao
		if (pedidoProduto.getPedidoProdutoOperacaoList() != null) {
			IPedidoProdutoOperacaoDAO tmpDAO;
			tmpDAO = (IPedidoProdutoOperacaoDAO) DAOFactory
					.getDao(PedidoProdutoOperacao.class);
			List removerList = new ArrayList(0);

			// Removal goes over a copy, so changes that deleting makes to the entity's own list
			// cannot disturb the loop.
			removerList.addAll(pedidoProduto.getPedidoProdutoOperacaoList());
			Iterator it = removerList.iterator();
			while (it.hasNext()) {
				PedidoProdutoOperacao ppo = (PedidoProdutoOperacao) it.next();
				tmpDAO.remove(ppo);
			}//end while
		}

		Pedido pedido = (Pedido)contexto.get("PEDIDO");
		List ppList = pedido.getPedidoProdutoList();
		// Only the first entry with an equal PK is removed, and the order is persisted right
		// after, before the line row is deleted.
		for (int i= 0; i< ppList.size(); i++){
			PedidoProduto pp = (PedidoProduto)ppList.get(i);
			if(pp.getPK() == pedidoProduto.getPK()){
				pedido.getPedidoProdutoList().remove(i);
				DAOFactory.getDao(Pedido.class).persist(pedido);
				break;
			}//end if
		}//end for
			
		IPedidoProdutoDAO dao = (IPedidoProdutoDAO) DAOFactory.getDao(PedidoProduto.class);
		dao.remove(pedidoProduto);
				
		// The order is reloaded into the context under PEDIDO before its total is recalculated and
		// saved.
		new RecarregaEntidadeBO("PEDIDO").execute(contexto);
		
		//regrava o pedido
		new CalculaValorTotalPedidoBO().execute(contexto);
		new GravaEntidadeBO(Pedido.class).execute(contexto);
	}
}
