/*
 * Builds the delivery facade for an order aggregate, either with one fresh main delivery or by
 * rebuilding or cloning the aggregate's deliveries from a list of stored PedidoEntrega rows. In
 * that list, a row with no parent carga is a delivery, and a row with a parent is a product item
 * belonging to that delivery. Each path fills the aggregate's delivery component, keyed by each
 * delivery's ordem. It also sets the delivery and product factories' sequences to the highest
 * ordem found. The returned facade holds the aggregate together with both factories and the
 * sequence state they carry.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.APedidoConfigEntregaAggregateFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.IPedidoConfigEntregaAggregateFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.PedidoConfigEntregaAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.produto.PedidoConfigPedidoProdutoEntregaFactory;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 1-) Neste caso, o pedido está vazio, e então utilizaremos o IPedidoConfigEntregaAggregateFactory para criar a entrega
 * principal!
 * 
 * 2-) Neste caso, o pedido já possui entregas, portanto será necessário alterar o sequence para a maior ordem das
 * entregas recebidas.
 * 
 * 3-) Caso a entrega tenha uma entrega pai associada, esta já deve estar no repo e o item será adicionado a ela, senão
 * será lançada uma exceção.
 */
public class PedidoConfigEntregaFacadeFactory
{

	/**
	 * Sigla given to the main delivery; it is also assigned when the only stored row has a blank
	 * sigla.
	 */
	private static final String ENTREGA_PRINCIPAL = "PRINCIPAL";
	
	/**
	 * Used for an order with no deliveries: resets the delivery sequence, creates the main
	 * delivery and registers it under its own ordem. Unlike the empty path of createFrom, no
	 * delivery date is set and the product factory's sequence is left as it is.
	 */
	public static IPedidoConfigEntregaFacade createNew(IPedidoConfigAggregate aggregate)
			throws WSException
	{
		WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> produtoEntregaComponent = aggregate.getEntregaComponent();
		IPedidoConfigEntregaAggregateFactory factoryEntrega = ServiceManager.get(IPedidoConfigEntregaAggregateFactory.class);
		// Resets the delivery sequence to 0 before the main delivery takes its ordem.
		factoryEntrega.alterarOrdem(0L);
		PedidoConfigEntregaAggregate entregaPrincipal = factoryEntrega.createNew(aggregate, ENTREGA_PRINCIPAL);
		produtoEntregaComponent.adicionar(entregaPrincipal.getOrdem(), entregaPrincipal);
		PedidoConfigPedidoProdutoEntregaFactory factoryProduto = PedidoConfigPedidoProdutoEntregaFactory.getInstance();
		return new PedidoConfigEntregaFacade(aggregate, factoryEntrega, factoryProduto);
	}
	
	public static IPedidoConfigEntregaFacade createFrom(IPedidoConfigAggregate aggregate, List<PedidoEntrega> pedidoEntregaList)
			throws WSException
	{
		WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent = aggregate.getEntregaComponent();
		IPedidoConfigEntregaAggregateFactory factoryEntrega = ServiceManager.get(IPedidoConfigEntregaAggregateFactory.class);
		factoryEntrega.alterarOrdem(0L);
		PedidoConfigPedidoProdutoEntregaFactory factoryProduto = PedidoConfigPedidoProdutoEntregaFactory.getInstance();
		factoryProduto.alterarOrdem(0L);
		IPedidoConfigEntregaFacade facade = null;
		// Rule 1 applies when there are no stored rows: a dated main delivery is created in their
		// place.
		if (ModelUtil.listIsEmpty(pedidoEntregaList))
		{
			try
			{// Regra 1-)
				Log.getLogger().warn("O pedido não possui uma entrega principal. Será gerada uma entrega");
				PedidoConfigEntregaAggregate entregaPrincipal = factoryEntrega.createNew(aggregate, ENTREGA_PRINCIPAL);
				entregaPrincipal = entregaPrincipal.alterarDataEntrega(DateUtil.newDate());
				entregaComponent.adicionar(entregaPrincipal.getOrdem(), entregaPrincipal);
			}
			catch (ValidationException e)
			{
				// If the main delivery cannot be created, the delivery plugin is switched off in
				// the configuration and null is returned, so callers must handle a missing facade.
				Log.getLogger().error("Não foi possivel criar a entrega principal, o plugin de entrega ficará inativo.", e);
				aggregate.getConfiguracao().getConfigGeralLogic().getPluginEntrega().setAtivo(false);
				return null;
			}
		} else
		{
			// Regra 2-)
			Long pedidoEntregaOrdem = 0L;
			// Captura da ordem da ultima entrega
			for (PedidoEntrega pe : pedidoEntregaList)
			{
				// Only top-level deliveries count toward this maximum. While the running value is
				// 0, any ordem is taken; after that only larger ones replace it, e.g. ordens 2, 5,
				// 3 give 5.
				if (pe.getPedidoEntregaCarga() == null)
				{
					if ((pedidoEntregaOrdem == 0) || (pedidoEntregaOrdem < pe.getOrdem()))
					{
						pedidoEntregaOrdem = pe.getOrdem();
					}
				}
			}
			factoryEntrega.alterarOrdem(pedidoEntregaOrdem);
			
			// Captura do ultimo sequencial de itens
			long pedidoProdutoEntregaOrdem = 0;
			for (PedidoEntrega pe : pedidoEntregaList)
			{
				if (pe.getPedidoEntregaCarga() == null)
				{
					PedidoConfigEntregaAggregate pedidoEntrega = factoryEntrega.createFrom(aggregate, pe);
					// A lone delivery with a blank sigla is treated as the main one; the size
					// check is on the whole list, so this applies only when there is exactly one
					// row in total.
					if ((pedidoEntregaList.size() == 1) && (StringUtils.isBlank(pedidoEntrega.getSglPedidoEntrega())))
					{
						pedidoEntrega = pedidoEntrega.alterarSglEntrega(ENTREGA_PRINCIPAL);
					}
					entregaComponent.adicionar(pedidoEntrega.getOrdem(), pedidoEntrega);
				} else
				{
					// Item rows only feed the highest item ordem, e.g. items 4 and 9 give 9, which
					// becomes the product factory's sequence.
					long ordem = pe.getOrdem();
					if (pedidoProdutoEntregaOrdem < ordem)
					{
						pedidoProdutoEntregaOrdem = ordem;
					}
				}
			}
			factoryProduto.alterarOrdem(pedidoProdutoEntregaOrdem);
			// This third pass runs after every delivery is registered, so an item finds its parent
			// whatever its position in the list.
			for (PedidoEntrega pe : pedidoEntregaList)
			{
				PedidoEntrega pedidoProdutoEntrega = pe.getPedidoEntregaCarga();
				if (pedidoProdutoEntrega != null)
				{
					// The parent is looked up by its ordem, the same key used when deliveries were
					// registered; a parent that was not loaded throws WSRuntimeException, as rule
					// 3 requires.
					PedidoConfigEntregaAggregate pedidoEntregaAggregate = entregaComponent.getItem(pedidoProdutoEntrega.getOrdem());
					if (pedidoEntregaAggregate == null)
					{
						throw new WSRuntimeException("A entrega superior não foi criada!");
					} else
					{
						IPedidoConfigPedidoProdutoEntregaVO produtoEntrega = factoryProduto
								.createFrom(pe);
						Identity<PedidoProduto> idPedidoProduto = produtoEntrega.getIdPedidoProduto();
						pedidoEntregaAggregate.adicionarProduto(idPedidoProduto, produtoEntrega);
					}
					// The parent delivery is registered again under the same ordem after each of
					// its products is added.
					entregaComponent.adicionar(pedidoEntregaAggregate.getOrdem(), pedidoEntregaAggregate);
				}
			}
		}
		
		facade = new PedidoConfigEntregaFacade(aggregate, factoryEntrega, factoryProduto);
		return facade;
	}
	
	/**
	 * Same outline as createFrom, but calls the clone methods, reaching the delivery factory's
	 * cloneFrom through the cast to APedidoConfigEntregaAggregateFactory. On the empty path, a
	 * ValidationException is only logged, and a facade is still returned.
	 */
	public static IPedidoConfigEntregaFacade cloneFrom(IPedidoConfigAggregate aggregate
			, List<PedidoEntrega> pedidoEntregaList) throws WSException					
	{
		WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent = aggregate.getEntregaComponent();
		APedidoConfigEntregaAggregateFactory factoryEntrega = (APedidoConfigEntregaAggregateFactory) ServiceManager.get(IPedidoConfigEntregaAggregateFactory.class);
		factoryEntrega.alterarOrdem(0L);
		PedidoConfigPedidoProdutoEntregaFactory factoryProduto = PedidoConfigPedidoProdutoEntregaFactory.getInstance();
		factoryProduto.alterarOrdem(0L);
		IPedidoConfigEntregaFacade facade = null;
		if (ModelUtil.listIsEmpty(pedidoEntregaList))
		{
			try
			{// Regra 1-)
				Log.getLogger().info("O pedido não possui uma entrega principal. Será gerada uma entrega");
				PedidoConfigEntregaAggregate entregaPrincipal = factoryEntrega.createNew(aggregate, ENTREGA_PRINCIPAL);
				entregaPrincipal = entregaPrincipal.alterarDataEntrega(DateUtil.newDate());
				entregaComponent.adicionar(entregaPrincipal.getOrdem(), entregaPrincipal);
			}
			catch (ValidationException e)
			{
				Log.getLogger().error(e.getMessage());
				e.printStackTrace();
			}
		} else
		{
			// Rows with a parent but no product fall into neither list and are not cloned.
			List<PedidoEntrega> cargas = getCargas(pedidoEntregaList);
			List<PedidoEntrega> items = getItemsCarga(pedidoEntregaList);
			factoryEntrega.alterarOrdem(recuperaMaiorOrdem(cargas));
			for(PedidoEntrega carga : cargas){
				PedidoConfigEntregaAggregate pedidoEntrega = factoryEntrega.cloneFrom(aggregate, carga);
				if ((pedidoEntregaList.size() == 1) && (StringUtils.isBlank(pedidoEntrega.getSglPedidoEntrega())))
				{
					pedidoEntrega = pedidoEntrega.alterarSglEntrega(ENTREGA_PRINCIPAL);
				}
				entregaComponent.adicionar(pedidoEntrega.getOrdem(), pedidoEntrega);
				
				// Set inside the loop, so the product sequence is put back to the highest item
				// ordem before each delivery's items are cloned.
				factoryProduto.alterarOrdem(recuperaMaiorOrdem(items));
				for (PedidoEntrega item : items)
				{
					// Items are matched to the current delivery through the parent's getPK(); an
					// item whose parent matches no delivery row is never attached.
					if(item.getPedidoEntregaCarga().getPK() == carga.getPK()){
						IPedidoConfigPedidoProdutoEntregaVO produtoEntrega = factoryProduto.cloneFrom(item);
						Identity<PedidoProduto> idPedidoProduto = produtoEntrega.getIdPedidoProduto();
						pedidoEntrega.adicionarProduto(idPedidoProduto, produtoEntrega);
						entregaComponent.adicionar(pedidoEntrega.getOrdem(), pedidoEntrega);
					}
				}						
			}
			
		}
		
		facade = new PedidoConfigEntregaFacade(aggregate, factoryEntrega, factoryProduto);
		return facade;
	}
	
	/**
	 * Rows that have both a parent delivery and a product.
	 */
	private static List<PedidoEntrega> getItemsCarga(List<PedidoEntrega> pedidoEntregaList){
		List<PedidoEntrega> items = new ArrayList<PedidoEntrega>();
		for (PedidoEntrega pe : pedidoEntregaList)
		{			
			if ((pe.getPedidoEntregaCarga() != null && pe.getPedidoProduto() != null))
			{		
				items.add(pe);					
			}
		}
		return items;
	}
	
	/**
	 * Rows without a parent delivery, which are the deliveries themselves.
	 */
	private static List<PedidoEntrega> getCargas(List<PedidoEntrega> pedidoEntregaList){
		List<PedidoEntrega> cargas = new ArrayList<PedidoEntrega>();
		for (PedidoEntrega pe : pedidoEntregaList)
		{			
			if (pe.getPedidoEntregaCarga() == null)
			{		
				cargas.add(pe);					
			}
		}
		return cargas;
	}
	
	/**
	 * Highest ordem in the list, never below 0: ordens 3, 7, 5 give 7, and an empty list gives 0.
	 */
	private static Long recuperaMaiorOrdem(List<PedidoEntrega> pedidoEntregaList){
		Long pedidoEntregaOrdem = 0L;
		for (PedidoEntrega pe : pedidoEntregaList)
		{
			if (pedidoEntregaOrdem < pe.getOrdem())
			{
				pedidoEntregaOrdem = pe.getOrdem();
			}
		}
		return pedidoEntregaOrdem;
	}

}
