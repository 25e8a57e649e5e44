/*
 * Builds a product purchase history from order items and hands it to listeners instead of
 * returning it. getDadosIniciaisProdutoHistorico supplies the default screen data: active clients
 * sorted by description, plus a date range ending today. buscarProdutoHistoricoTO reads its filter
 * settings from IGetParam, queries order items, sorts them newest first and groups them by month
 * label, or under one label, and then by product id. Each group becomes a summary through
 * processarAgrupamentoPedidoProduto, and the per-month lists go to
 * listener.atualizarListaProdutos. The date used for filtering, sorting, grouping and display
 * comes from the same "DATAPEDIDO", "DATAFATURAMENTO" or "ITEM_DATAFATURAMENTO" parameter.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produto.consulta.facade;

import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.produto.facade.IConsultaProdutoHistoricoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produto.facade.IConsultaProdutoHistoricoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.ConsultaProdutoHistoricoTO;
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.DadosIniciaisConsultaProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.PedidoProdutoHistoricoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.query.PedidoProdutoQueryBuilder;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConsultaProdutoHistoricoFacade implements IConsultaProdutoHistoricoFacade {

	/**
	 * One instance per facade, filled in place and returned by every call to
	 * getDadosIniciaisProdutoHistorico, so each call overwrites the data that earlier callers
	 * received.
	 */
	private DadosIniciaisConsultaProdutoTO retorno = new DadosIniciaisConsultaProdutoTO();
	/**
	 * Created through EventDelegatorFactory. Results of buscarProdutoHistoricoTO are dispatched
	 * through this delegator.
	 */
	private IConsultaProdutoHistoricoFacadeListener listener;

	protected ConsultaProdutoHistoricoFacade() {
		listener = EventDelegatorFactory.createEventDelegator(IConsultaProdutoHistoricoFacadeListener.class);
	}
	
	/**
	 * Casts the listener proxy to its delegator type so callers can register listeners on it.
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IConsultaProdutoHistoricoFacadeListener> getEventDelegatorPedidoListener() {
		return (EventDelegatorFactory.IEventDelegator<IConsultaProdutoHistoricoFacadeListener>) this.listener;
	}

	@Override
	public DadosIniciaisConsultaProdutoTO getDadosIniciaisProdutoHistorico() throws WSException {
		
		ClienteEntityRepository repository = new ClienteEntityRepository();
		ClienteQueryBuilder query = new ClienteQueryBuilder();		
		query.somenteAtivos();
		
		List<ComboTO> list = repository.getComboTOList(query);
		
		// Sorts the combo entries alphabetically by description, ignoring case.
		Collections.sort(list, new Comparator<ComboTO>() {				
			public int compare(ComboTO o1, ComboTO o2) {				
				return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
			}
			});
		
		retorno.setClientePedidoList(list);	
		retorno.setPeriodoDe(getPeriodoDe());
		retorno.setPeriodoAte(DateUtil.newDate());
		
		return retorno;
	}
	
	private Date getPeriodoDe() throws WSException {
		IGetParam getParam = ServiceManager.get(IGetParam.class); 
		String qtdeDias = getParam.getString("sim3g.consulta.qtdediasconsultapadrao");		
		
		// Takes the configured number of days as a negative offset from today: "30" gives the date
		// 30 days ago, and a missing parameter gives today. A non-numeric value throws
		// NumberFormatException.
		Date dataDE = DateUtil.add(DateUtil.newDate(), qtdeDias != null ? Integer.parseInt(qtdeDias) * -1 : 0);
		return DateUtil.corrigeHorario(dataDE);
	}

	
	@Override
	public void buscarProdutoHistoricoTO(Date dataDE, Date dataATE, HashSet<Long> clientes, boolean agruparPorMes) throws WSException {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		
		String sglTipoSituacaoPedido = getParam.getString("sim3gm.venda.pedido.historico.item.sgltiposituacaopedido","PP");
		String sglTipoSituacaoPedidoProduto = getParam.getString("sim3g.pedido.historico.item.sgltipositpedidoproduto","TODOS");
		String sglFiltroData = getParam.getString("sim3gm.venda.pedido.historico.item.data","DATAPEDIDO");
		Integer qntPedidos = getParam.getInt("sim3gm.venda.pedido.historico.item.quantidadepedido",15);
		
		PedidoAggregateQueryBuilder pedidoQuery = PedidoAggregateQueryBuilder.and();
		PedidoProdutoQueryBuilder produtoQuery = PedidoProdutoQueryBuilder.and();
		
		if(clientes != null && clientes.size() > 0) {
			pedidoQuery.cliente(clientes);
		}
		
		if(!StringUtil.isEmpty(sglFiltroData) && !sglFiltroData.equals("DATAPEDIDO")) {
			
			if(sglFiltroData.equals("DATAFATURAMENTO")) {
				// Billing-date mode bounds the order's own dataFaturamento. Each bound is added
				// only when it is non-null, so a null dataDE or dataATE leaves that side open.
				RestrictionGroup groupData = new RestrictionGroup(IRestriction.AND);
				if(dataDE != null) {
					groupData.add(new Restriction(IRestriction.GE, "dataFaturamento", dataDE));
				}			
				
				if(dataATE != null) {
					groupData.add(new Restriction(IRestriction.LE, "dataFaturamento", dataATE));
				}
				
				pedidoQuery.getQueryObject().getGroup().add(groupData);				
			} else if(sglFiltroData.equals("ITEM_DATAFATURAMENTO")) {
				produtoQuery.dataFaturamento(dataDE, dataATE);			
			} else {
				pedidoQuery.data(dataDE, dataATE);				
			}			
		} else{
			pedidoQuery.data(dataDE, dataATE);			
		}	
		
		// The order criteria built above are attached to the item query, so only items of matching
		// orders are returned.
		produtoQuery.pedido(pedidoQuery);
		
		//Pedidos
		if(sglTipoSituacaoPedido.contains(",")){
			PedidoProdutoQueryBuilder queryOR = PedidoProdutoQueryBuilder.or();
			String[] sgls = sglTipoSituacaoPedido.split(",");
				for (int i = 0; i < sgls.length; i++) {
					String sglTipoSituacao = sgls[i].trim();
					queryOR.tipoSituacaoPedido(sglTipoSituacao);					
				}
				produtoQuery.addQuery(queryOR).getQueryObject();
		} else {
			produtoQuery.tipoSituacaoPedido(sglTipoSituacaoPedido);			
		}
		
		//Produtos
		if(!sglTipoSituacaoPedidoProduto.equals("TODOS")){
			if(sglTipoSituacaoPedidoProduto.contains(",")){
				PedidoProdutoQueryBuilder queryOR = PedidoProdutoQueryBuilder.or();
				String[] sgls = sglTipoSituacaoPedidoProduto.split(",");
					for (int i = 0; i < sgls.length; i++) {
						String sglTipoSituacao = sgls[i].trim();
						queryOR.tipoSituacaoPedidoProduto(sglTipoSituacao);					
					}
					produtoQuery.addQuery(queryOR);
			} else {
				produtoQuery.tipoSituacaoPedidoProduto(sglTipoSituacaoPedidoProduto);
			}
		}
		
		List<PedidoProduto> pedidoProdutoList = produtoQuery.getLista();
				
		final BigDecimal valorZero = BigDecimal.ZERO;
		final BigDecimal quantidadeZero = BigDecimal.ZERO;
		final BigDecimal precoZero = BigDecimal.ZERO;
		final BigDecimal descontoZero = BigDecimal.ZERO;
		// Sorts newest first: pp2 is compared against pp1. In both billing modes, items without a
		// billing date go after dated ones, and two undated items compare equal. Otherwise the
		// order date decides, with ties broken by order time. Because the grouping loop below
		// appends in this order, each product's history list ends up newest first.
		Collections.sort(pedidoProdutoList, new Comparator<PedidoProduto>() {			
			public int compare(PedidoProduto pp1, PedidoProduto pp2) {
				int compareTo = -1;
				if(!StringUtil.isEmpty(sglFiltroData) && !sglFiltroData.equals("DATAPEDIDO")) {
					if(sglFiltroData.equals("DATAFATURAMENTO")) {
						if(pp2.getPedido().getDataFaturamento() == null || pp1.getPedido().getDataFaturamento() == null) {
							compareTo = pp1.getPedido().getDataFaturamento() != null ? -1 : (pp2.getPedido().getDataFaturamento() != null ? 1 : 0);
						} else {
							compareTo = DateUtil.compareTo(pp2.getPedido().getDataFaturamento(), pp1.getPedido().getDataFaturamento());							
						}						
					} else if (sglFiltroData.equals("ITEM_DATAFATURAMENTO")) {
						if(pp2.getDataFaturamento() == null || pp1.getDataFaturamento() == null) {
							compareTo = pp1.getDataFaturamento() != null ? -1 : (pp2.getDataFaturamento() != null ? 1 : 0);
						} else {
							compareTo = DateUtil.compareTo(pp2.getDataFaturamento(), pp1.getDataFaturamento());							
						}						
					} else {
						compareTo = DateUtil.compareTo(pp2.getPedido().getDataPedido(), pp1.getPedido().getDataPedido());
						if (compareTo == 0) {
							compareTo = TimeUtils.compareTo(pp2.getPedido().getHoraPedido(), pp1.getPedido().getHoraPedido());
						}
					}
				} else {
					compareTo = DateUtil.compareTo(pp2.getPedido().getDataPedido(), pp1.getPedido().getDataPedido());
					if (compareTo == 0) {
						compareTo = TimeUtils.compareTo(pp2.getPedido().getHoraPedido(), pp1.getPedido().getHoraPedido());
					}
				}				
				return compareTo;
			}
		});
		
		// Month label such as "jan/24", formatted in the default locale. The same formatter parses
		// the labels back later, so both steps use one pattern.
		SimpleDateFormat sdf = new SimpleDateFormat("MMM/yy");
		
		List<ConsultaProdutoHistoricoTO> retorno = new ArrayList<ConsultaProdutoHistoricoTO>();
		Map<Long, List<ConsultaProdutoHistoricoTO>> mapRetorno = new HashMap<>();		
		Map<String, Map<Long, List<PedidoProduto>>> mapPedidoProduto = new HashMap<>();
		
		for(PedidoProduto pedidoProduto : pedidoProdutoList) {
			
			Pedido pedido = pedidoProduto.getPedido();
			
			Date dataPedido; 
			if(!StringUtil.isEmpty(sglFiltroData) && !sglFiltroData.equals("DATAPEDIDO")) {
				
				if(sglFiltroData.equals("DATAFATURAMENTO")) {
					dataPedido = pedido.getDataFaturamento();
				} else if(sglFiltroData.equals("ITEM_DATAFATURAMENTO")) {
					dataPedido = pedidoProduto.getDataFaturamento();					
				} else {
					dataPedido = pedido.getDataPedido();
				}				
			} else {
				dataPedido = pedido.getDataPedido();
			}
			
			// When grouping is off, every item falls under the single key "0", so each product is
			// aggregated over the whole period.
			String s;
			
			if(agruparPorMes) {
				s = sdf.format(dataPedido);
			} else {
				s = "0";
			}	
			
			long idProduto = pedidoProduto.getProduto().getIdProduto();						
			//MapPedidoProduto
			if(!mapPedidoProduto.containsKey(s)) {
				mapPedidoProduto.put(s, new HashMap<Long, List<PedidoProduto>>());				
			}
			
			if(!mapPedidoProduto.get(s).containsKey(idProduto)) {
				mapPedidoProduto.get(s).put(idProduto, new ArrayList<PedidoProduto>());
			}
			
			mapPedidoProduto.get(s).get(idProduto).add(pedidoProduto);	
			
		}
				
		// Converts each month label back to milliseconds of the first day of that month, which
		// becomes the result key. Without grouping, or if parsing fails, the key is 0. Because
		// mapRetorno is a HashMap, its months are not kept in any order.
		for(Map.Entry<String, Map<Long, List<PedidoProduto>>> entry : mapPedidoProduto.entrySet()) {
			
			Long mesAno = 0L;
			try {
				mesAno = agruparPorMes ? sdf.parse(entry.getKey()).getTime() : 0L;
			} catch (ParseException e) {}
			 
			if(!mapRetorno.containsKey(mesAno)) {
				mapRetorno.put(mesAno, new ArrayList<ConsultaProdutoHistoricoTO>());
			}
			
			for (Map.Entry<Long, List<PedidoProduto>> entry1 : entry.getValue().entrySet()) {
				ConsultaProdutoHistoricoTO produto = processarAgrupamentoPedidoProduto(entry1.getValue());		
				// A null summary means the group could not be aggregated, and it is left out.
				if(produto != null) {
					mapRetorno.get(mesAno).add(produto);
				}				
			}
		}
		
		// Drops months whose products all produced null summaries, so listeners get only non-empty
		// lists.
		for (Iterator<Map.Entry<Long, List<ConsultaProdutoHistoricoTO>>> it = mapRetorno.entrySet().iterator(); it.hasNext();) {
			if (it.next().getValue().size() == 0) {
				it.remove();
			}
		} 
				
		listener.atualizarListaProdutos(mapRetorno);
		
	}
	
	/**
	 * Aggregates the items of one product, all sharing one product id, into a summary. Parameters
	 * are read again on every call. The product id, code and description come from the last item,
	 * which is equivalent because the items share one product.
	 */
	private ConsultaProdutoHistoricoTO processarAgrupamentoPedidoProduto(List<PedidoProduto> pedidoProdutoList) throws WSException {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		boolean isUtilizaQuantidadeFaturada = getParam.getBoolean("sim3g.pedido.pedidoproduto.considerarcampofaturado", false);
		String sglFiltroData = getParam.getString("sim3gm.venda.pedido.historico.item.data","DATAPEDIDO");
		
		BigDecimal decimal = BigDecimal.ZERO;
		
		BigDecimal precoVendaMedia = BigDecimal.ZERO;
		BigDecimal quantidadeTotal = BigDecimal.ZERO;	
		BigDecimal valorTotal = BigDecimal.ZERO;	
		String codigoProduto = null;
		String descricao = null;
		long idProduto = 0;
		
		ArrayList<PedidoProdutoHistoricoTO> listPedidoProdutoHistoricoTO = new ArrayList<>(); 
		
		BigDecimal menorPreco = null;
		BigDecimal maiorPreco = null;
		
		for (PedidoProduto pedidoProduto : pedidoProdutoList) {

			Produto produto = pedidoProduto.getProduto();
			Pedido pedido = pedidoProduto.getPedido();					
			
			long idPedido = pedido.getIdPedido();
			long idPedidoProduto = pedidoProduto.getIdPedidoProduto();
			String numeroPedido = pedido.getNumeroPedido();
			
			//Qual data será exibida?
			Date dataPedido;	
			if(!StringUtil.isEmpty(sglFiltroData) && !sglFiltroData.equals("DATAPEDIDO")) {
				
				if(sglFiltroData.equals("DATAFATURAMENTO")) {
					dataPedido = pedido.getDataFaturamento();
				} else if(sglFiltroData.equals("ITEM_DATAFATURAMENTO")) {
					dataPedido = pedidoProduto.getDataFaturamento();					
				} else {
					dataPedido = pedido.getDataPedido();
				}  		
			} else {
				dataPedido = pedido.getDataPedido();
			}
			
			idProduto = produto.getIdProduto();
			codigoProduto = produto.getCodigo();
			descricao = produto.getDescricao();
			
			// When the billed-fields parameter is on, billed quantity and billed price replace the
			// ordered quantity and sale price for every total and for the history row.
			final BigDecimal quantidade = isUtilizaQuantidadeFaturada ? pedidoProduto.getQuantidadeFaturada() : pedidoProduto.getQuantidade();			
			final BigDecimal precoFaturado = isUtilizaQuantidadeFaturada ? pedidoProduto.getPrecoFaturado() : pedidoProduto.getPrecoVenda();						
			
			// Tracks the lowest and highest unit price seen. The first item sets both.
			if (menorPreco == null || menorPreco.compareTo(precoFaturado) > 0) {
				menorPreco = precoFaturado;
			}
			
			if (maiorPreco == null || maiorPreco.compareTo(precoFaturado) < 0) {
				maiorPreco = precoFaturado;
			}
			
			quantidadeTotal = DecimalUtils.somar(quantidadeTotal, quantidade);
			// Prices are summed unweighted, giving a simple average per item. For example, 3 units
			// at 10 and 5 units at 12 give a total quantity of 8, a value of 90, an average price
			// of 11 and an average quantity of 4.
			precoVendaMedia = DecimalUtils.somar(precoVendaMedia, precoFaturado);
			valorTotal = DecimalUtils.somar(valorTotal, DecimalUtils.mul(quantidade, precoFaturado));
			
			listPedidoProdutoHistoricoTO.add(new PedidoProdutoHistoricoTO(idPedido, idPedidoProduto, numeroPedido, dataPedido, quantidade, precoFaturado, pedidoProduto.getPercentualDesconto(), pedidoProduto.getPercentualAcrescimo()));				
		}	
		
		// The item count, used as the divisor for both averages. There is one history row per
		// item.
		final BigDecimal quantidade = new BigDecimal(listPedidoProdutoHistoricoTO.size());
		
		ConsultaProdutoHistoricoTO to = null;
		
		// A summary is built only when there is at least one item and the total quantity is not
		// negative. Otherwise null is returned and the caller discards the group.
		if (!DecimalUtils.igualNullOuZero(quantidade) && !DecimalUtils.menorQueZero(quantidadeTotal)) {
			
			final BigDecimal quantidadeMedia = DecimalUtils.arrendonda(DecimalUtils.div(quantidadeTotal,quantidade),2,0);
			precoVendaMedia = DecimalUtils.arrendonda(DecimalUtils.div(precoVendaMedia,quantidade),1,0);			
			
			to = new ConsultaProdutoHistoricoTO(
				idProduto, 
				codigoProduto, 
				descricao, 
				valorTotal, 
				quantidadeTotal, 
				quantidadeMedia, 
				precoVendaMedia, 
				menorPreco, 
				maiorPreco, 
				listPedidoProdutoHistoricoTO);
		}
		
		return to;
	}
	
}
