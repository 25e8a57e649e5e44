/*
 * Deletes an order together with its dependent records, all in one shared context that must hold
 * PEDIDO. It first checks the order's origin link, then runs the child deletion commands one after
 * another. Next it removes credit limit and quota movements through optional services, then
 * authorizations and taxes, and updates partner positivation. The order itself is removed last,
 * after everything that refers to it. The controlaCota flag is forwarded only to the product item
 * deletion.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IPedidoAutorizacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoImpostoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.modulo.limitecredito.api.service.ILimiteCreditoExcluiMovimentosService;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IAtualizarParceiroPositivacaoService;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.aprovacao.ExcluiPedidoAprovacaoBO;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.entrega.ExcluiPedidoEntregaPorPedidoBO;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.ExcluiControleFlexMovimentacaoComRecalculosPorPedidoBO;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto.ExcluiPedidoProdutoPorPedidoBO;
import com.dorrotec.sim3g.modulo.pedido.impl.controlecota.service.IControleCotaExcluiMovimentosService;
import com.dorrotec.util.api.service.IGetParam;

import java.util.Iterator;
import java.util.List;

public class ExcluiPedidoBO implements ICommand {
	
	/**
	 * Forwarded only to ExcluiPedidoProdutoPorPedidoBO; the quota movement removal further down
	 * does not depend on it.
	 */
	private boolean controlaCota;
	
	public ExcluiPedidoBO(boolean controlaCota) {
		this.controlaCota = controlaCota;
	}

	/**
	 * The no-argument form deletes with controlaCota set to false.
	 */
	public ExcluiPedidoBO() {
		this(false);
	}
	
	@Override
	public void execute(Context contexto) throws Exception {
		
		Pedido pedido = (Pedido)contexto.get("PEDIDO");
		IPedidoDAO dao = (IPedidoDAO)DAOFactory.getDao(Pedido.class);
		// This check runs before any deletion, so if it throws, nothing has been removed yet.
		dao.verificaExistenciaPedidoOrigem(pedido);
		
		// Each sub-command below gets the same context, so keys one of them sets (for example
		// CHAVECONTEXTO) remain visible to the next.
		new ExcluiControleFlexMovimentacaoComRecalculosPorPedidoBO().execute(contexto);
		
		// EXCLUIR PEDIDOPRODUTO
		new ExcluiPedidoProdutoPorPedidoBO(controlaCota).execute(contexto);
		
		// EXCLUIR PEDIDOOPERACAO
		new ExcluiPedidoOperacaoBO().execute(contexto);
		
		// EXCLUIR PEDIDOPARCELA
		new ExcluiPedidoParcelaBO().execute(contexto);			
		
		// EXCLUIR PEDIDO ENTREGA
		new ExcluiPedidoEntregaPorPedidoBO().execute(contexto);
				
		// EXCLUIR PEDIDO APROVACAO
		new ExcluiPedidoAprovacaoBO().execute(contexto);
		
		// EXCLUIR PEDIDO VINCULO COMISSÃO
		new ExcluiPedidoVinculoComissaoBO().execute(contexto);
		
		//EXCLUI O MOVIMENTO DE LIMITE DE CREDITO
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		// Credit limit movements are removed only when this parameter is set and the service is
		// available; otherwise the step is skipped.
		String parametro = getParam.getString("sim3g.limitecredito.modelo");
		if(parametro != null) {
			ILimiteCreditoExcluiMovimentosService limiteCreditoService = ServiceManager.get(ILimiteCreditoExcluiMovimentosService.class,false);
			if(limiteCreditoService != null) {
				limiteCreditoService.excluiMovimentos(pedido.getPK());					
			}
		}
		
		//EXCLUI O MOVIMENTO DO CONTROLE DE COTA
		IControleCotaExcluiMovimentosService controleCotaService = ServiceManager.get(IControleCotaExcluiMovimentosService.class,false);
		// The quota service lookup may return null, in which case no quota movements are removed.
		if(controleCotaService != null) {
			controleCotaService.excluiMovimentos(pedido.getPK());
		}
		
		// EXCLUI AUTORIZACOES
		List paList = pedido.getPedidoAutorizacaoList();
		if(paList != null) {
			// Each authorization in the order's list is removed through its own DAO; a null list
			// skips the step.
			IPedidoAutorizacaoDAO pedidoAutorizacaoDAO = (IPedidoAutorizacaoDAO)DAOFactory.getDao(PedidoAutorizacao.class);
			for (Iterator iterator = paList.iterator(); iterator.hasNext();) {
				PedidoAutorizacao pedidoAutorizacao = (PedidoAutorizacao) iterator.next();
				pedidoAutorizacaoDAO.remove(pedidoAutorizacao);
			}
		}

		List piList = pedido.getPedidoImpostoList();
		if(piList != null) {
			// Each tax entry is removed the same way; a null list skips the step.
			IPedidoImpostoDAO pedidoImpostoDAO = (IPedidoImpostoDAO)DAOFactory.getDao(PedidoImposto.class);
			for (Iterator it = piList.iterator(); it.hasNext();) {
				PedidoImposto pedidoImposto = (PedidoImposto) it.next();
				pedidoImpostoDAO.remove(pedidoImposto);
			}
		}
		
		IAtualizarParceiroPositivacaoService parceiroPosService = ServiceManager
				.get(IAtualizarParceiroPositivacaoService.class, false);
		if (parceiroPosService != null) {
			// The order must have a partner, a location and a user here, or dereferencing their
			// keys throws a NullPointerException.
			Identity<?> cliente = Identity.createFrom(pedido.getParceiro().getPK());
			Identity<?> local = Identity.createFrom(pedido.getLocal().getPK());
			Identity<?> usuario = Identity.createFrom(pedido.getUsuario().getPK());
			parceiroPosService.removerParceiroPositivacao(cliente, local, usuario);
		}
		
		// The order is removed only after all of its dependents above have been removed.
		dao.remove(pedido);
	}

}
