/*
 * Manages the movements of one flex control. It lists them from the DAO or from
 * ControleFlexAggregate objects, creates blank rows, and saves edited rows back into the
 * aggregate. The read paths turn each movement VO into a ControleFlexMovimentacaoTO and fill in
 * order and product data from a DAO cache map keyed by movement pk. The save path converts TOs to
 * ControleFlexMovimentoVO, applies them to the aggregate, stores it and rebuilds the TOs. Results
 * reach the client through the IFlexMovimentacaoListener delegator, and byte flags map to VO
 * booleans in both directions with the same convention.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.dao.api.IWsAmbienteDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexMovimentacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexMovimentacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexMovimentacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.IControleFlexMovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexMovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *
 * Implementa a Facade de Movimentacao de Flex.
 */
public class FlexMovimentacaoFacade implements IFlexMovimentacaoFacade {

	/**
	 * Page size used by getMovimentos.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Control id that the paged buscaMovimentos filters by, whatever idControleFlex is passed to
	 * it.
	 */
	private Identity<ControleFlexAggregate> controleFLex; 
	private IFlexMovimentacaoListener listener;
	private SlickGridComponent<ControleFlexMovimentacaoTO> slickGrid;
	private Identity<UsuarioEntity> idUsuario;
	
    /**
     * Creates the listener and grid; the public constructor creates only the listener.
     */
    FlexMovimentacaoFacade(Identity<ControleFlexAggregate> controleFLex)throws Exception{
    	this.controleFLex = controleFLex;
		this.listener = EventDelegatorFactory.createEventDelegator(IFlexMovimentacaoListener.class);
		this.slickGrid = new SlickGridComponent<ControleFlexMovimentacaoTO>(ControleFlexMovimento.class);
    }
    
    
    /**
     * Sets the user identity and creates the listener; slickGrid stays null with this constructor.
     */
    public FlexMovimentacaoFacade(Long idControleFLex, Long idUsuario) {
    	this.controleFLex = new Identity<ControleFlexAggregate>(idControleFLex);
    	this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
    	this.listener = EventDelegatorFactory.createEventDelegator(IFlexMovimentacaoListener.class);
    }
    
	public EventDelegatorFactory.IEventDelegator<IFlexMovimentacaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IFlexMovimentacaoListener>) listener;
	} 
	
	/**
	 * First page, rows 0 to 24, with every filter null.
	 */
	public void getMovimentos() throws DAOException {
		buscaMovimentos(null,null,null,null,null,null,null,null,null,null,null,0,defaultRowsPg);
	}

	public void buscaMovimentos(Long idControleFlex, String pedido, BigDecimal valorDe, BigDecimal valorAte, Byte[] idnAtivo, Byte[] idnProcessado, Byte[] idnLiberado, String termo, Long [] origem, Date dataDe, Date dataAte, int first, int rowPg)  throws DAOException{
    	IControleFlexMovimentoDAO dao = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);
		
    	// With origem null, ambientes stays null and is passed on as null; otherwise the origin
    	// pks are replaced by their ambiente codes before querying.
    	List<String> ambientes = null;
    	if (origem!=null) {
			IWsAmbienteDAO ambienteDAO = (IWsAmbienteDAO)DAOFactory.getDao(WsAmbiente.class);
			ambientes = ambienteDAO.getSglAmbientesByPK(origem);
		}

		List<ControleFlexMovimentacaoTO> list = dao.busca(controleFLex.longValue(), pedido, valorDe, valorAte, idnAtivo, idnProcessado, idnLiberado, termo, ambientes, dataDe, dataAte, first, rowPg, ControleFlexMovimentacaoTO.class);
		
		
		int count = dao.getCount(controleFLex.longValue(), pedido, valorDe, valorAte, idnAtivo, idnProcessado, idnLiberado, termo, ambientes, dataDe, dataAte, first, rowPg);
		
		// The count is sent before the page of items.
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}


	/**
	 * Builds the initial grid for one flex and control. Aggregates come from a repository query,
	 * and order and product data for every movement come from one cache map fetched up front
	 * rather than per movement.
	 */
	public void buscaMovimentos(Long idFlex, Long idControleFlex) throws Exception{
		
		List<ControleFlexMovimentacaoTO> toList = new ArrayList<ControleFlexMovimentacaoTO>();
		ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();
		query.flex(idFlex);
		query.controleFlex(idControleFlex);
		ControleFlexAggregateRepository cfaRep = new ControleFlexAggregateRepository();
		List<ControleFlexAggregate> cfaList = cfaRep.getList(query, new Boolean(false));
		IControleFlexMovimentoDAO dao = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);
		Map<Long, Object[]> cache = dao.getCacheParaControleFlexMovimento(idFlex,idControleFlex);
		
		//para cada elemento da lista
		for(ControleFlexAggregate cfa : cfaList){
			List<IControleFlexMovimentoVO> movimentos = cfa.getMovimentos();
			for(IControleFlexMovimentoVO vo : movimentos){
				//para cada movimento do agregado
				ControleFlexMovimentacaoTO to = new ControleFlexMovimentacaoTO();
				// A movement with no cache entry still yields a row, with idPedido 0, no order
				// number, produto null and idPedidoProduto 0.
				Object[] objs = cache.get(vo.getPk());
				
				long pkPedido;
				if (objs!=null && objs[1]!=null){
					// Cache array slots read here: 1 feeds pkPedido, 2 numPedido, 3
					// pkPedidoProduto, 4 pkProduto and 5 the product description. Slot 0 is not
					// read.
					pkPedido = (Long)objs[1]; 
				} else {
					pkPedido = 0l;
				}
				String numPedido;
				if (objs!=null && objs[2]!=null){
					numPedido = (String)objs[2]; 
				} else {
					numPedido = null;
				}
			
				to.setNumeroPedido(numPedido);
				to.setIdPedido(pkPedido);
				
				long pkPedidoProduto;
				if (objs!=null && objs[3]!=null){
					pkPedidoProduto = (Long)objs[3]; 
				} else {
					pkPedidoProduto = 0l;
				}
				if(pkPedidoProduto != 0){
					long pkProduto;
					String s;
					// objs is non-null here, because pkPedidoProduto is nonzero only when objs[3]
					// was read.
					if(objs[4] != null){
						pkProduto = (Long)objs[4];
					}else{
						pkProduto = 0l;
					}
					if(objs[5] != null){
						s = (String)objs[5];
					}else{
						s = null;
					}
					to.setProduto(new ComboTO(pkProduto,s));
					to.setIdPedidoProduto(pkPedidoProduto);
				}else{
					to.setProduto(null);
					to.setIdPedidoProduto(new Long(0));
				}
				
				to.setPk(vo.getPk());
				to.setData(vo.getDataUltimaAtualizacao());
				// The flag is inverted: necessitaLiberacao true becomes liberado 0, while
				// processado and situacao map true to 1.
				to.setLiberado(vo.necessitaLiberacao()?(byte)0:(byte)1);
				to.setOrigem(vo.getSglOrigem());
				to.setProcessado(vo.isIdnProcessado()?(byte)1:(byte)0);
				to.setSituacao(vo.isAtivo()?(byte)1:(byte)0);
				to.setValorPrevisto(vo.getValorPrevisto());
				to.setObservacao(vo.getObservacao());
				
			
				toList.add(to);
			}
		}		
		
		// Sent as initial data, unlike the paged search, which uses atualizaCount and
		// atualizaItems.
		listener.dadosIniciais(toList);
	}

	public void novoMovimento(Long idFlex, Long idControleFlex,String idNewRow){
		ControleFlexMovimentacaoTO to = new ControleFlexMovimentacaoTO();
		// Defaults for a blank row are active, unprocessed and liberado 1. pk stays null, so
		// gravarMovimentos treats the row as pk 0.
		to.setData(DateUtil.newDate());
		to.setProcessado((byte)0);
		to.setLiberado((byte)1);
		to.setSituacao((byte)1);
		
		// idNewRow is handed back with the row so the client can match the response to it.
		listener.atualizaNovoMovimento(to,idNewRow);
	}

	/**
	 * Loads the aggregate for idControleFlex and applies each TO as an update or an insert. It
	 * then stores the aggregate once and pushes the rebuilt rows and the blocked list to the
	 * listener.
	 */
	public void gravarMovimentos(Long idFlex, Long idControleFlex, List<ControleFlexMovimentacaoTO> toList) throws Exception {
		
		//recupera o agregado
		ControleFlexAggregateRepository rep = new ControleFlexAggregateRepository();
		ControleFlexAggregate cfa = rep.getByPk(idControleFlex, false);
		// Gets the same aggregate added once for each row left unapplied, and this list is what
		// the blocking message receives.
		List<ControleFlexAggregate> cfaList = new ArrayList<ControleFlexAggregate>(); 
		//inicializar o modelo, adicionando ou atualizando movimentos
		String situacaoPedido = null;
		boolean existe = false;
		for(ControleFlexMovimentacaoTO to : toList){
			
			// A null pk becomes 0 so it can go into the VO and be compared with existing movement
			// pks.
			Long pk = 0L; 
			if(to.getPk()== null)
				pk = 0l;
			else
				pk = to.getPk();
			Long idPedido = 0l;
			
			if(to.getIdPedido() == null){
				idPedido = 0l;
			}else
				idPedido = to.getIdPedido();
			
			//buscar sglTipoSituacaoPedido
			Pedido pedido = new PedidoAggregateRepository().getByPK(idPedido);

			if(pedido != null && pedido.getPK() != 0)
				situacaoPedido = pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido(); 
			
			Long idPedidoProduto = 0l;
			
			if (to.getIdPedidoProduto() == null)
				idPedidoProduto = 0l;
			else
				idPedidoProduto = to.getIdPedidoProduto(); 
			
			BigDecimal valor = to.getValorPrevisto();
			
			byte liberado = to.getLiberado();
			
			Date data = to.getData();
			String origem = to.getOrigem();
			byte processado = to.getProcessado();
			byte situacao = to.getSituacao();
			String observacao = to.getObservacao();
			Long idUsuario;
			if(to.getUsuario() == null)
				idUsuario = 0L;
			else
				idUsuario = to.getUsuario().getIdLong();

			BigDecimal valorAProcessar = to.getValorAProcessar();
			BigDecimal valorProcessado = to.getValorProcessado();
			
			// Byte flags become booleans: liberado 0, processado 1 and situacao 1 each give true,
			// the reverse of the mapping in criaToList.
			ControleFlexMovimentoVO vo = new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, liberado==(byte)0, data, origem, processado==(byte)1, situacao==(byte)1, idUsuario, observacao, valorAProcessar, valorProcessado);
			
			List<IControleFlexMovimentoVO> movimentoList = cfa.getMovimentos();
			
			// loop na lista movimentos para verificar se e alteracao
			for(IControleFlexMovimentoVO vos : movimentoList){
				if(vos.getPk() == pk.longValue())
					existe = true;
			}
			
			// verificar sglTipoSituacaoPedido do pedido
			if(situacaoPedido != null && situacaoPedido.equals("NF") && liberado == 1){
				cfaList.add(cfa);
			}else{
				if(existe){
					cfa.atualizaMovimento(vo);
				}else{
					cfa.adicionaMovimento(vo);
				}
			}
			// Both are declared outside the loop, so they are cleared here; otherwise one row's
			// "NF" situation or pk match would carry over to the next row.
			situacaoPedido = null;
			existe = false;
		}
		//gravar o agregamento
		rep.add(cfa);
		//inicializa o movimento TO para enviar
		
		listener.atualizaMovimentosGravado(criaToList(cfa));
		//repassa os registros bloqueados para exibir a mensagem
		listener.exibeMensagemBloqueioLiberacaoFlex(cfaList);

	}
	
	/**
	 * Rebuilds TOs from the aggregate's movements after saving. Order and product data come from
	 * the DAO cache when the aggregate has both a flex and an id; otherwise, or on a cache miss,
	 * each movement with an order or product loads it separately.
	 */
	private List<ControleFlexMovimentacaoTO> criaToList(ControleFlexAggregate cfa) throws Exception {
		List<ControleFlexMovimentacaoTO> toList = new ArrayList<ControleFlexMovimentacaoTO>();
		ControleFlexAggregateRepository rep = new ControleFlexAggregateRepository();
		List<IControleFlexMovimentoVO> movimentoList = cfa.getMovimentos();
		Map<Long, Object[]> cacheCfm =  null;
		if (cfa.getFlex()!=null && cfa.getId()!=null) {
			IControleFlexMovimentoDAO dao = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);
			cacheCfm = dao.getCacheParaControleFlexMovimento(cfa.getFlex().longValue(),cfa.getId().longValue());
		} 

		for(IControleFlexMovimentoVO vo : movimentoList){
			ControleFlexMovimentacaoTO to = new ControleFlexMovimentacaoTO();
			to.setData(vo.getDataUltimaAtualizacao());
			to.setLiberado(vo.necessitaLiberacao()?(byte)0:(byte)1);
			to.setOrigem(vo.getSglOrigem());
			to.setPk(vo.getPk());
			to.setProcessado(vo.isIdnProcessado()?(byte)1:(byte)0);
			to.setSituacao(vo.isAtivo()?(byte)1:(byte)0);
			to.setValorPrevisto(vo.getValorPrevisto());
			to.setObservacao(vo.getObservacao());
			
						
			Object[] array;
			if (cacheCfm!=null) {
				array = cacheCfm.get(vo.getPk());
			} else {
				array = null;
			}
			// A movement whose order is 0 keeps pkPedido 0 and numPedido null.
			long pkPedido=0;
			String numPedido=null;
			if (vo.getPedido()!=0) {
				if(array != null){
					if (array[1]!=null) {
						pkPedido = (Long)array[1]; 
					} else {
						pkPedido = 0L;
					}
					if (array[2]!=null) {
						numPedido = (String)array[2]; 
					} else {
						numPedido = null;
					}
				}else{
					// Cache-miss path: loads the order by pk for this one movement.
					Pedido pedido = new PedidoAggregateRepository().getByPK(vo.getPedido());
					pkPedido = pedido.getPK();
					numPedido = pedido.getNumeroPedido();
				}
			} 
			to.setNumeroPedido(numPedido);
			to.setIdPedido(pkPedido); 
			
			
			if(vo.getPedidoProduto()!=0){
				long idPp;
				long idPrd;
				String descPrd;
				if(array != null){
				
					if (array[3]!=null) 
						idPp = (Long)array[3]; 
					else
						idPp = 0l;
					
					if(array[4] != null)
						idPrd = (Long)array[4];
					else
						idPrd = 0l;
					
					if(array[5] != null)
						descPrd = (String)array[5];
					else
						descPrd = null;
					
				}else{
					// Loads the order-product through the aggregate repository, and the product
					// combo takes that product's pk and description.
					PedidoProduto pp = rep.getPedidoProduto(vo.getPedidoProduto());

					idPp = pp.getPK();
					idPrd = pp.getProduto().getPK();
					descPrd = pp.getProduto().getDescricao();
				}

				to.setProduto(new ComboTO(idPrd,descPrd));
				to.setIdPedidoProduto(idPp);		
			} else {
				// produto is not set here, while buscaMovimentos sets it to null explicitly.
				to.setIdPedidoProduto(0l);
			}

			toList.add(to);
		}

		return toList;
	} 
}
