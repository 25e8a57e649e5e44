/*
 * Answers order lookups for a single order or a filtered list, returning CdaConsultaPedidoTO views
 * filled with product, approval and delivery data. Both paths load the orders first. They then
 * fetch the child rows for all loaded order ids through three private batch helpers, each
 * returning a map keyed by order id, and hand each order's entries to its transfer object. The
 * list path first turns request parameters into restrictions on a PedidoAggregateQueryBuilder, and
 * the consultation configuration decides which optional filters are honoured. It also sums value,
 * weight and quantity figures into a counter map returned with the rows; no state is kept between
 * calls.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.consulta.CdaSearchReturn;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoRepository;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.to.CdaConsultaPedidoTO;
import com.dorrotec.sim3g.entity.api.enums.EPedidoSituacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.query.PedidoEntregaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.query.PedidoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.pedido.PedidoConfigConfiguracaoConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.pedido.IPedidoConfigConsultaPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Has no fields, so every call builds its own queries and DAO and calls cannot affect each other.
 */
public class CdaConsultaPedidoAndRepository implements ICdaConsultaPedidoRepository{

    /**
     * Loads one order by id and passes a one-element id set to the same batch helpers as getList,
     * so a single order is assembled exactly like one row of the list.
     */
    @Override
    public CdaConsultaPedidoTO getPedido(long idPedido) throws WSException {
        Pedido pedido;
        pedido = PedidoAggregateQueryBuilder.and()
                .field("idPedido", idPedido)
                .getUniqueResult(true, true, true);
        
        IDAO dao = DAOFactory.getDao(Pedido.class);
        Set<Long> idPedidos = new HashSet<Long>();
        idPedidos.add(pedido.getIdPedido());
        
        CdaConsultaPedidoTO to = new CdaConsultaPedidoTO(pedido);
        
        to.setTransmitido(dao.isTransmitida(pedido));
        
        Map<Long, List<PedidoProduto>> pedidoProdutoMap = buscarProdutos(idPedidos);
        // The lookup yields null when the order has no product rows, because the helper creates
        // keys only for ids that have rows; the same holds for approvals and delivery below.
        List<PedidoProduto> pedidoProdutoList = pedidoProdutoMap.get(idPedido);
        to.atualizarPedidoProdutoList(pedidoProdutoList);
        
        Map<Long, List<PedidoAprovacao>> aprovacoes = buscarAprovacoes(idPedidos);
        List<PedidoAprovacao> pedidoAprovacaoList = aprovacoes.get(idPedido);
        to.atualizarPedidoAprovacao(pedidoAprovacaoList);
        
        Map<Long, PedidoEntrega> entregasMap = buscarEntregas(idPedidos);
        PedidoEntrega pedidoEntrega = entregasMap.get(idPedido);
        to.atualizarEntrega(pedidoEntrega);
        
        return to;
    }
    
    /**
     * Builds the filtered order query from param, runs it, then fills and totals the results. When
     * param is null, none of the restrictions in the block below are added and idParceiro is not
     * used, so the query runs as created by and().
     */
    @Override
    public CdaSearchReturn<CdaConsultaPedidoTO> getList(long idUsuario, Long idParceiro, IParams param) throws WSException {
        IPedidoConfigLogic configuracao = ServiceManager.get(IPedidoConfigLogic.class); 
       
        IPedidoConfigConsultaPedidoLogic configConsultaPedido = configuracao.getConfigConsultaPedido();
    	
        // The configuration decides, per optional filter, whether it is shown (isExibirFiltro); a
        // filter key present in param is ignored unless its configuration entry has that flag set.
        PedidoConfigConfiguracaoConsultaTO configTO = configConsultaPedido.getConfiguracaoConsultaTO(true);
        PedidoAggregateQueryBuilder query = PedidoAggregateQueryBuilder.and();
        
        if(param != null) {
	        String numeroPedido = param.getString("numeroPedido");
	        // Text filters are applied only when non-empty, so an empty or missing value leaves
	        // that field unrestricted.
	        if(!StringUtil.isEmpty(numeroPedido)) {
	        	query.fieldEQ("numeroPedido", numeroPedido);
	        }
	        
	        String usuarioAprovador = param.getString("usuarioAprovador");
	        if(StringUtils.isNotEmpty(usuarioAprovador)) {
	        	query.field("numeroPedidoUsuario", usuarioAprovador, Boolean.FALSE);
	        }
	        
	        String numeroPedidoERP = param.getString("numeroPedidoERP");
	        if(!StringUtil.isEmpty(numeroPedidoERP)) {
	        	query.fieldEQ("numeroPedidoERP", numeroPedidoERP);
	        }
	        
	        String numeroPedidoCliente = param.getString("numeroPedidoCliente");
	        if(!StringUtil.isEmpty(numeroPedidoCliente)) {
	        	query.fieldEQ("numeroPedidoCliente", numeroPedidoCliente);
	        }
	        
	        String numeroNotaFiscalOrigem = param.getString("numeroNotaFiscalOrigem");
	        if(!StringUtil.isEmpty(numeroNotaFiscalOrigem)) {
	            query.fieldEQ("numeroNotaFiscalOrigem", numeroNotaFiscalOrigem);
	        }
	        
	        // The lower bound uses fieldGE and the upper uses fieldLE, so both ends of the order
	        // date range are inclusive after DateUtil adjusts the supplied dates.
	        Date dataPedidode = param.getDate("dataPedidode");
	        if ( dataPedidode != null ) {
	            query.fieldGE("dataPedido", DateUtil.corrigeHorarioInicioDia(dataPedidode)); 
	        }
	        
	        Date dataPedidoate = param.getDate("dataPedidoate");
	        if ( dataPedidoate != null ) {
	            query.fieldLE("dataPedido", DateUtil.corrigeHorarioFimDia(dataPedidoate)); 
	        }
	        
	        Date entregade = param.getDate("entregade");
	        Date entregaate = param.getDate("entregaate");
	        
	        Date carregamentode = param.getDate("carregamentode");
	        Date carregamentoate = param.getDate("carregamentoate");
	        
	        // Delivery and loading date ranges share one PedidoEntregaQueryBuilder, which is
	        // attached to the order query only when at least one of the four dates is given.
	        if( (entregade != null || entregaate != null) || (carregamentode != null || carregamentoate != null) ) {
	        	PedidoEntregaQueryBuilder entregaQuery = PedidoEntregaQueryBuilder.and();
	        	
	        	if(entregade != null || entregaate != null) {
		        	// A range given only a start date is closed at the current date; for example,
		        	// entregade set and entregaate missing filters deliveries from entregade up to
		        	// today.
		        	if(entregaate == null) {
		        		entregaate = new Date();
		        	}
		        	
		        	entregaQuery.fieldGE("P_PE.dataEntrega", DateUtil.corrigeHorarioInicioDia(entregade));
		        	entregaQuery.fieldLE("P_PE.dataEntrega", DateUtil.corrigeHorarioFimDia(entregaate));
	        	}
	        	
	        	if(carregamentode != null || carregamentoate != null) {
		        	// The loading date range gets the same defaulting as the delivery range: a
		        	// missing end becomes the current date.
		        	if(carregamentoate == null) {
		        		carregamentoate = new Date();
		        	}
		        	
		        	entregaQuery.fieldGE("P_PE.dataCarregamento", DateUtil.corrigeHorarioInicioDia(carregamentode));
		        	entregaQuery.fieldLE("P_PE.dataCarregamento", DateUtil.corrigeHorarioFimDia(carregamentoate));
	        	}
	        	
	        	query.pedidoEntrega(entregaQuery.getQueryObject());
	        }
	        
	        
	        // Explicit professional ids replace the default user scope. With a non-empty
	        // usuarioProfissional set, orders must match one of those professionals. Otherwise
	        // they must belong to the calling user, following the hierarchy only when hierarquia
	        // is true (false when absent), or name that user as professional.
	        Set<Long> idsUsuarioProfissional = param.getLongSet("usuarioProfissional");
	        Boolean hierarquia = param.getBoolean("hierarquia");
	        if ( hierarquia == null ) {
	            hierarquia = false;
	        }
	        
	        if ( idsUsuarioProfissional != null && idsUsuarioProfissional.size() > 0 ){
	        	query.add(PedidoAggregateQueryBuilder.or().profissional(idsUsuarioProfissional));
	        } else {
	            Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
	            
	            query.add(PedidoAggregateQueryBuilder.or()
	            		.usuario(usuario, hierarquia)
	            		.profissional(usuario));
	        }
	        
	        if ( configTO.getSegmento().isExibirFiltro() && (param.contains("segmento")) ) {
	            query.segmento(param.getLongSet("segmento"));
	        }
	        
	        // A client filter from param takes precedence; only when it is not applied does
	        // idParceiro, if given, pin the query to that single client.
	        if ( configTO.getCliente().isExibirFiltro() && (param.contains("cliente")) ) {
                query.cliente(param.getLongSet("cliente"));
	        } else if(idParceiro != null){
	        	
	        	Identity<ClienteEntity> parceiro = Identity.createFrom(idParceiro);
	        	query.cliente(parceiro);
	        	
	        }
	        
	        if ( configTO.getLocal().isExibirFiltro() && (param.contains("local")) ) {
	            query.local(param.getLongSet("local"));
	        }

            if ( configTO.getLocalCobranca().isExibirFiltro() && (param.contains("localCobranca")) ) {
	            query.localCobranca(param.getLongSet("localCobranca"));
	        }
            
	        if ( configTO.getLocalFilialVenda().isExibirFiltro() && (param.contains("localFilialVenda")) ) {
	            query.unidadeVenda(param.getLongSet("localFilialVenda"));
	        }
	        
            if ( configTO.getLocalFilialFaturamento().isExibirFiltro() && (param.contains("localFilialFaturamento")) ) {
	            query.unidadeFaturamento(param.getLongSet("localFilialFaturamento"));
	        }

            if ( configTO.getTipoFrete().isExibirFiltro() && (param.contains("tipoFrete")) ) {
                Set<Long> longSet = param.getLongSet("tipoFrete");
                // An empty or missing tipoFrete set adds no restriction; otherwise an IN
                // restriction on the freight type id is put into a fresh delivery query object.
                if (longSet != null && longSet.size() > 0) {
                    // Filters the deliveries by the selected freight type ids
                    PedidoEntregaQueryBuilder entregaQuery = PedidoEntregaQueryBuilder.and();
                    entregaQuery.getQueryObject().getGroup().add( 
                            new Restriction( IRestriction.IN, "tipoFrete.idTipoFrete", longSet ) );
                    query.pedidoEntrega(entregaQuery.getQueryObject());
                }   
            }

	        if ( configTO.getTipoSituacaoPedido().isExibirFiltro() && (param.contains("tipoSituacaoPedido")) ) {
	            query.situacao(param.getLongSet("tipoSituacaoPedido"));
	        }
	        
	        if ( configTO.getTipoPedido().isExibirFiltro() && (param.contains("tipoPedido")) ) {
                query.tipoPedido(param.getLongSet("tipoPedido"));
	        }
	        
	        if ( configTO.getCondicaoPagamento().isExibirFiltro() && (param.contains("condicaoPagamento")) ) {
                query.condicaoPagamento(param.getLongSet("condicaoPagamento"));
	        }
	        
	        if ( configTO.getTabelaPreco().isExibirFiltro() && (param.contains("tabelaPreco")) ) {
                query.tabelaPreco(param.getLongSet("tabelaPreco"));
	        }
	        
	        if ( configTO.getTipoCobranca().isExibirFiltro() && (param.contains("tipoCobranca")) ) {
                query.tipoCobranca(param.getLongSet("tipoCobranca"));
	        }
	        
	        if ( configTO.getTabelaPreco().isExibirFiltro() && (param.contains("tipologia")) ) {
                query.tipologia(param.getLongSet("tipologia"));
	        }
	        
	        if ( configTO.getOperacao().isExibirFiltro() && (param.contains("operacao")) ) {
	            query.operacao(param.getLongSet("operacao"));
            }
	        
            if ( configTO.getControleFlex().isExibirFiltro() && (param.contains("controleFlex")) ) {
                query.controleFlex(param.getLongSet("controleFlex"));
            }
            
	        if ( configTO.getAmbienteOrigem().isExibirFiltro() && (param.contains("ambienteOrigem")) ) {
                Set<Long> ids = param.getLongSet("ambienteOrigem");
                if (ids != null && ids.size() > 0) {
                    // Origin environments are resolved from their ids to rows. Orders are kept
                    // when sglOrigemPedido equals the sigla of any of those environments, through
                    // an OR group used as an idPedido IN subquery.
                    List<WsAmbiente> lista = new QueryBuilder(
                            WsAmbiente.class).in( "idWsAmbiente", ids).getLista();
                    PedidoAggregateQueryBuilder orAmbiente = PedidoAggregateQueryBuilder.or();
                    
                    for (WsAmbiente ambiente : lista) {
                        orAmbiente.fieldEQ("sglOrigemPedido", ambiente.getSglAmbiente());
                    }
                    
                    query.in("idPedido", orAmbiente);
                }
           }
            
	        String sglTipoSituacaoAprovacao = param.getString("situacao"); 
	        if ((configTO.getTipoSituacaoAprovacao().isExibirFiltro() && (param.contains("tipoSituacaoAprovacao"))) || (sglTipoSituacaoAprovacao != null && !sglTipoSituacaoAprovacao.equals("TODOS"))) {
	            Set<Long> idsTipoSituacaoAprovacao = param.getLongSet("tipoSituacaoAprovacao");

	            query.situacaoAprovacao(idsTipoSituacaoAprovacao);
	            if (sglTipoSituacaoAprovacao != null) {
	                query.sglPedidoAprovacao(sglTipoSituacaoAprovacao);
	            }
	        }
	        
	        if ( configTO.getTipoAprovacao().isExibirFiltro() && (param.contains("tipoAprovacao")) ) {
	            query.tipoAprovacao(param.getLongSet("tipoAprovacao"));
	          }

	        Long status = param.getLong("status",0L);
	        boolean isTodos = String.valueOf(status != 0 ? status: 0L).equals(EPedidoSituacao.getValor(EPedidoSituacao.TODOS.toString()));
	        boolean isTransmitido = String.valueOf(status != 0 ? status: 0L).equals(EPedidoSituacao.getValor(EPedidoSituacao.TR.toString()));
	        boolean isPedidoNaoExportado = String.valueOf(status != 0 ? status: 0L).equals(EPedidoSituacao.getValor(EPedidoSituacao.NE.toString()));
	        if (!isTodos) {
	        		if(isPedidoNaoExportado) {
	        			query.exportadoERP(false);
	        			query.transmitidos(true);
	        		}else {
	        			query.transmitidos(isTransmitido);
	        		}
	        }
	        String hasTermo = param.getString("termo");
	        if(!StringUtil.isEmpty(hasTermo)) {
	        	
	        }
        }
        
        
        List<Pedido> pedidoList = query.getLista();
        
        IDAO dao = DAOFactory.getDao(Pedido.class);
        
        // All order ids are gathered once so each kind of child row is fetched in a single batch
        // query rather than once per order; only the transmitted check below still calls the DAO
        // for each order.
        Set<Long> idPedidos = ModelUtil.getIdSet(pedidoList);
        Map<Long, PedidoEntrega> entregasMap = buscarEntregas(idPedidos);
        Map<Long, List<PedidoProduto>> pedidoProdutoMap = buscarProdutos(idPedidos);
        Map<Long, List<PedidoAprovacao>> aprovacoes = buscarAprovacoes(idPedidos);
        
        // Totals start at zero, so an empty result returns zero counters and a count of 0.
        int count = pedidoList.size();
        BigDecimal valorTotal = BigDecimal.ZERO; 
        BigDecimal pesoTotal = BigDecimal.ZERO;
        BigDecimal quantidadeProdutos = BigDecimal.ZERO;
        BigDecimal quantidadeItens = BigDecimal.ZERO;
        
        // Most recent orders first
        Collections.sort(pedidoList, new Comparator<Pedido>() {
			@Override
			public int compare(Pedido o1, Pedido o2) {
				// Passing o2 before o1 reverses the natural date comparison, which yields
				// descending dataPedido.
				int compareTo = DateUtil.compareTo(o2.getDataPedido(), o1.getDataPedido());
				return compareTo;
			}
		});
        
        List<CdaConsultaPedidoTO> retorno = new ArrayList<>();
        // Each order's TO values are parsed with DecimalUtils.parseObject and added to the four
        // running totals while the result list is built in sorted order.
        for (Pedido pedido : pedidoList) {
        	
        	long idPedido = pedido.getIdPedido();
        	
        	CdaConsultaPedidoTO to = new CdaConsultaPedidoTO(pedido);
            to.setTransmitido(dao.isTransmitida(pedido));
            
            List<PedidoProduto> pedidoProdutoList = pedidoProdutoMap.get(idPedido);
            to.atualizarPedidoProdutoList(pedidoProdutoList);
            
            List<PedidoAprovacao> pedidoAprovacaoList = aprovacoes.get(idPedido);
            to.atualizarPedidoAprovacao(pedidoAprovacaoList);
            
            PedidoEntrega pedidoEntrega = entregasMap.get(idPedido);
            to.atualizarEntrega(pedidoEntrega);
            to.setNumeroPedidoUsuario(pedido.getNumeroPedidoUsuario());
            
            valorTotal = DecimalUtils.somar(valorTotal, DecimalUtils.parseObject(to.getValorTotal()));
            pesoTotal = DecimalUtils.somar(pesoTotal, DecimalUtils.parseObject(to.getPesoTotal()));
            quantidadeProdutos = DecimalUtils.somar(quantidadeProdutos, DecimalUtils.parseObject(to.getQuantidadeProduto()));
            quantidadeItens = DecimalUtils.somar(quantidadeItens, DecimalUtils.parseObject(to.getQuantidadeTotal()));
            
            retorno.add(to);
        }
        
        // Counters are returned as formatted strings keyed by name; count is the number of orders
        // the query returned.
        Map<String, String> contadores = new HashMap<String, String>();
        contadores.put("valorTotal", DecimalUtils.formatar(valorTotal, 1, true));
        contadores.put("pesoTotal", DecimalUtils.formatar(pesoTotal, 5));
        contadores.put("count", DecimalUtils.formatar(count, 3));
        contadores.put("quantidadeProdutos", DecimalUtils.formatar(quantidadeProdutos, 3));
        contadores.put("quantidadeItens", DecimalUtils.formatar(quantidadeItens, 2));
        
        return new CdaSearchReturn<CdaConsultaPedidoTO>(retorno, contadores);
	}
    
    /**
     * Overload without a partner that delegates with a null idParceiro, so clients can be
     * restricted only through the cliente key in param.
     */
    @Override
    public CdaSearchReturn<CdaConsultaPedidoTO> getList(long idUsuario,  IParams param) throws WSException {
        return getList(idUsuario, null, param);
    	
    }
    
    /**
     * Fetches the approvals of all given orders in one query and groups them by order id; orders
     * without approvals get no key. Rows keep query order within each list, and the put after each
     * add only matters the first time an id is seen.
     */
    private Map<Long, List<PedidoAprovacao>> buscarAprovacoes(Set<Long> idPedidos) throws DAOException {
        Map<Long, List<PedidoAprovacao>> retorno = new HashMap<>();

        List<PedidoAprovacao> list = PedidoAprovacaoQueryBuilder.and()
                .in("pedido.idPedido", idPedidos)
                .getLista();

        if ( !ModelUtil.listIsEmpty(list) ) {
            for (PedidoAprovacao pa : list) {
                long idPedido = pa.getPedido().getIdPedido();

                List<PedidoAprovacao> lista = retorno.get(idPedido);
                if ( lista == null ) {
                    lista = new ArrayList<PedidoAprovacao>();
                }
                lista.add(pa);

                retorno.put(idPedido, lista);
            }
        }

        return retorno;
    }
    
    /**
     * Groups product lines by order id in the same way as buscarAprovacoes, using the builder's
     * pedidoProdutoPorPedidos restriction.
     */
    private Map<Long, List<PedidoProduto>> buscarProdutos(Set<Long> idPedidos) throws WSException {
        Map<Long, List<PedidoProduto>> retorno = new HashMap<>();

        List<PedidoProduto> list = PedidoProdutoQueryBuilder.and()
                .pedidoProdutoPorPedidos(idPedidos)
                .getLista();

        if ( !ModelUtil.listIsEmpty(list) ) {
            for (PedidoProduto pp : list) {
                long idPedido = pp.getPedido().getIdPedido();

                List<PedidoProduto> lista = retorno.get(idPedido);
                if ( lista == null ) {
                    lista = new ArrayList<PedidoProduto>();
                }
                lista.add(pp);

                retorno.put(idPedido, lista);
            }
        }

        return retorno;
    }
    
    /**
     * Maps each order to one delivery; if the query returns several deliveries for one order, the
     * last in result order replaces the earlier ones.
     */
    private Map<Long, PedidoEntrega> buscarEntregas(Set<Long> idPedidos) throws WSException {
        Map<Long, PedidoEntrega> retorno = new HashMap<>();

        List<PedidoEntrega> list = PedidoEntregaQueryBuilder.and()
                .pedidos(idPedidos)
                .getLista();

        if ( !ModelUtil.listIsEmpty(list) ) {
            for (PedidoEntrega pe : list) {
                long idPedido = pe.getPedido().getIdPedido();

                retorno.put(idPedido, pe);
            }
        }

        return retorno;
    }
    
}
