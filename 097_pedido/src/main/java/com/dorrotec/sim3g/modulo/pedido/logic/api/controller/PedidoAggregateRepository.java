/*
 * Reads Pedido entities through DAOFactory DAOs and query builders and turns them into summary and
 * listing transfer objects, wrapping DAOException in RepositoryException along the way. The
 * summary paths copy fields from each Pedido, add a freight amount when a freight service is
 * registered, count products and fold the PedidoAprovacao list into one approval code. Services
 * are fetched with ServiceManager.get(..., false), and every feature they drive handles a null
 * result by falling back to zero, to a plain row count or by skipping the step. Two service
 * references are kept in fields after the first successful lookup. The remaining methods are
 * single-pedido lookups by key that answer transmission, modification and in-transit questions or
 * build identification objects.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controller;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoUnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.ICalculaQuantidadeProdutoGradeService;
import com.dorrotec.sim3g.modulo.pedido.api.service.ICalculaValorFretePorPedidoService;
import com.dorrotec.sim3g.modulo.pedido.api.to.DesempenhoVendaTO;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IDesempenhoVendaService;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IExibeTipoFreteListagemService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.query.PedidoProdutoQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Repositorio
 * 
 *
 */
@SuppressWarnings("unchecked")
public class PedidoAggregateRepository {
	
	/**
	 * Filled by getServiceDesempenhoVenda on first use. While the lookup returns null, the lookup
	 * runs again on every call.
	 */
	private IDesempenhoVendaService serviceDesempenhoVenda;

	/**
	 * Filled by getServiceDescricaoTipoFrete, with the same retry-while-null behaviour as the
	 * field above.
	 */
	private IExibeTipoFreteListagemService serviceTipoFrete;

	/**
	 * Returns whatever the Pedido DAO's findByPk yields for the key. A DAO failure surfaces as
	 * RepositoryException.
	 */
	public Pedido getByPK(long pk) throws RepositoryException {
		try {
			Pedido d = DAOFactory.getDao(Pedido.class).findByPk(pk);
			return d;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	/**
	 * Builds one PedidoResumoTO per pedido returned by the consulta's ultimos(quantidade), keeping
	 * the DAO's order. Unlike the other summary paths, it adds no freight value and passes no
	 * unit-of-measure list.
	 */
	public List<PedidoResumoTO> ultimosPedidos(Identity<ClienteEntity> cliente, int quantidade) throws RepositoryException {
		try {

			List<PedidoResumoTO> retorno = new ArrayList<PedidoResumoTO>();
			// The cast needs the Pedido DAO's criaConsulta to return an IPedidoConsulta. The
			// consulta is narrowed to the cliente before ultimos runs.
			IPedidoConsulta consulta = (IPedidoConsulta) DAOFactory.getDao(Pedido.class).criaConsulta();
			consulta.cliente(cliente.longValue());

			List<Pedido> pedidos = consulta.ultimos(quantidade);
			for (Pedido p : pedidos) {
				long idPedido = p.getPK();
				String numeroPedido = p.getNumeroPedido();
				String numeroPedidoErp = p.getNumeroPedidoERP();
				String numeroPedidoCliente = p.getNumeroPedidoCliente();
				// usuario, parceiro, local, situação, tipo pedido and condição de pagamento are
				// dereferenced directly, so every returned pedido must have them. Only the filial
				// is optional here.
				String usuario = p.getUsuario().getNome();
				String nomeCliente = p.getParceiro().getNomeParceiro();
				String local = p.getLocal().getDescricao();
				String filial = null;
				if (p.getLocalFilialVenda() != null) {
					filial = p.getLocalFilialVenda().getDescricao();
				}
				BigDecimal valorTotal;
				// A null total becomes zero. quantidadeTotal below is passed on as it is, null
				// included.
				if (p.getValorTotal() != null) {
					valorTotal = p.getValorTotal();
				} else {
					valorTotal = DecimalUtils.zero();
				}

				BigDecimal quantidadeTotal = p.getQuantidadeTotal();
				// Counts item rows, not distinct products; two rows of the same product give 2.
				BigDecimal quantidadePedidoProduto = new BigDecimal(p.getPedidoProdutoList().size());
				Date data = p.getDataPedido();
				String situacaoPedido = p.getTipoSituacaoPedido().getDescricao();
				byte exportado = p.getIdnExportadoErp();
				String sglSituacaoPedido = p.getTipoSituacaoPedido().getSglTipoSituacaoPedido();
				String sglOrigem = p.getSglOrigemPedido();
				String sglTipoPedido = p.getTipoPedido().getSglTipoPedido();
				String tipoPedido = p.getTipoPedido().getDescricao();
				String condicaoPagamento = p.getCondicaoPagamento().getDescricao();
				
				String sglTipoAprovacao = "";
				String situacaoPedidoAprovacao = "";
				String sglSituacaoPedidoAprovacao = "";
				// Only the first approval in the list feeds the three approval fields. If it has
				// no situação, all three stay empty strings.
				if (p.getPedidoAprovacaoList() != null && p.getPedidoAprovacaoList().size() > 0) {
					PedidoAprovacao pedidoAprovacao = p.getPedidoAprovacaoList().get(0);
					if(pedidoAprovacao.getTipoSituacaoAprovacao() != null){
						situacaoPedidoAprovacao = pedidoAprovacao.getTipoSituacaoAprovacao().getDescricao();
						sglSituacaoPedidoAprovacao = pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
						sglTipoAprovacao = pedidoAprovacao.getChave();
					}
				}
				// A non-empty numeroPedidoCliente selects the constructor that carries it. A null
				// or empty value uses the overload without it.
				if (numeroPedidoCliente != null && !numeroPedidoCliente.isEmpty()){
					retorno.add(new PedidoResumoTO(idPedido, numeroPedido, numeroPedidoCliente, numeroPedidoErp, usuario, nomeCliente, local, filial, valorTotal,
							quantidadeTotal, data, situacaoPedido, sglSituacaoPedido, sglOrigem,situacaoPedidoAprovacao,sglSituacaoPedidoAprovacao, exportado,sglTipoPedido,tipoPedido,condicaoPagamento,sglTipoAprovacao,quantidadePedidoProduto));
				}else{
					retorno.add(new PedidoResumoTO(idPedido, numeroPedido, numeroPedidoErp, usuario, nomeCliente, local, filial, valorTotal,
							quantidadeTotal, data, situacaoPedido,  sglSituacaoPedido, sglOrigem, situacaoPedidoAprovacao,sglSituacaoPedidoAprovacao,exportado,sglTipoPedido,tipoPedido,condicaoPagamento,sglTipoAprovacao,quantidadePedidoProduto));											
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Busca os dados do Último pedido emitido de acordo com o cliente/local
	 * 
	 * @param idCliente
	 * @param idLocal
	 * @return
	 * @throws RepositoryException
	 */
	public PedidoResumoTO ultimoPedido(Identity<ClienteEntity> idCliente, Identity<LocalAggregate> idLocal) throws RepositoryException {

		// The local filter is added only for a non-null identity with a non-zero value, so null or
		// 0 searches every local of the cliente.
		PedidoAggregateQueryBuilder query = PedidoAggregateQueryBuilder.and();
		query.cliente(idCliente);
		if (idLocal != null && idLocal.longValue() != 0) {
			query.local(idLocal);
		}

		try {
			PedidoResumoTO to;
			List<Pedido> pedidos = DAOFactory.getDao(query.getQueryObject().getEntityClass()).execute(query.getQueryObject());
			if (pedidos.size() > 0) {
				// Sorts newest first: dataPedido descending, then horaPedido descending as a
				// string comparison when both horas are present. If either hora is null, the two
				// stay tied. For example, on the same date "14:00" sorts before "09:30".
				Collections.sort(pedidos, new Comparator<Pedido>() {

					@Override
					public int compare(Pedido o1, Pedido o2) {
						int compare = DateUtil.compareTo(o2.getDataPedido(), o1.getDataPedido());
						if (compare == 0 && o2.getHoraPedido() != null && o1.getHoraPedido() != null)
							compare = o2.getHoraPedido().compareTo(o1.getHoraPedido());

						return compare;
					}
				});

				// After the sort, index 0 is the most recent pedido. The other results are only
				// used for ordering.
				Pedido ultimo = pedidos.get(0);
				String cliente = ultimo.getParceiro().getNomeParceiro();
				String local = ultimo.getLocal().getDescricao();
				String situacao = ultimo.getTipoSituacaoPedido().getDescricao();
				Local localFilialVenda = ultimo.getLocalFilialVenda();
				String filial = null;
				if(localFilialVenda!=null) {
					filial = localFilialVenda.getDescricao();
				}
				String nrPedido = ultimo.getNumeroPedido();
				String numeroPedidoErp = ultimo.getNumeroPedidoERP();
				String numeroPedidoCliente = ultimo.getNumeroPedidoCliente();
				// valorTotal must be non-null here, because freight is added to it directly below
				// without a zero default.
				BigDecimal total = ultimo.getValorTotal();
				BigDecimal quantidadePedidoProduto = new BigDecimal(ultimo.getPedidoProdutoList().size());
				BigDecimal quantidade = ultimo.getQuantidadeTotal();
				Date data = ultimo.getDataPedido();
				String usuario = ultimo.getUsuario().getNome();
				String hora = ultimo.getHoraPedido();
				
				String situacaoPedidoAprovacao = "";
				String sglSituacaoPedidoAprovacao = "";
				String sglTipoAprovacao = "";
				if (ultimo.getPedidoAprovacaoList() != null && ultimo.getPedidoAprovacaoList().size() > 0) {
					PedidoAprovacao pedidoAprovacao = ultimo.getPedidoAprovacaoList().get(0);
					if(pedidoAprovacao.getTipoSituacaoAprovacao() != null){
						situacaoPedidoAprovacao = pedidoAprovacao.getTipoSituacaoAprovacao().getDescricao();
						sglSituacaoPedidoAprovacao = pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
						sglTipoAprovacao = pedidoAprovacao.getChave();
					}
				}
				
				// Freight from the optional service is added to the stored total; 100.00 plus
				// 12.50 gives 112.50. With no service, the addend is zero.
				BigDecimal valorFretePorItens = buscaValorFrete(ultimo);
				total = total.add(valorFretePorItens);
				
				byte exportado = ultimo.getIdnExportadoErp();
				String sglTipoPedido = "";
				String tipoPedido = "";
				if(ultimo.getTipoPedido() !=null){
					sglTipoPedido = ultimo.getTipoPedido().getSglTipoPedido();
					tipoPedido = ultimo.getTipoPedido().getDescricao();		
				}
				String condicaoPagamento = "";
				if(ultimo.getCondicaoPagamento()!=null){
					condicaoPagamento = ultimo.getCondicaoPagamento().getDescricao();
				}
				// An empty list is passed and never filled, so this summary carries no per-unit
				// breakdown, unlike the ones built by list.
				List<PedidoResumoUnidadeMedidaTO> resumoUnidadeTOList = new ArrayList<>();
				if(numeroPedidoCliente != null && !numeroPedidoCliente.isEmpty()){
					to = new PedidoResumoTO(ultimo.getPK(), nrPedido, numeroPedidoCliente, numeroPedidoErp,usuario, cliente, local, filial, total, quantidade, data, situacao, ultimo.getTipoSituacaoPedido().getSglTipoSituacaoPedido(), ultimo.getSglOrigemPedido(),situacaoPedidoAprovacao,sglSituacaoPedidoAprovacao,
							exportado,sglTipoPedido,tipoPedido,condicaoPagamento,sglTipoAprovacao,resumoUnidadeTOList,hora,quantidadePedidoProduto);				
				}else{
					to = new PedidoResumoTO(ultimo.getPK(), nrPedido, numeroPedidoErp,usuario, cliente, local, filial, total, quantidade, data, situacao,ultimo.getTipoSituacaoPedido().getSglTipoSituacaoPedido(),ultimo.getSglOrigemPedido(), situacaoPedidoAprovacao,sglSituacaoPedidoAprovacao,
							exportado,sglTipoPedido,tipoPedido,condicaoPagamento,sglTipoAprovacao,resumoUnidadeTOList,hora,quantidadePedidoProduto);
				}
			} else {
				// No matching pedido yields null rather than an exception.
				to = null;
			}
			return to;
		} catch (DAOException e) {
			e.printStackTrace();
			throw new RepositoryException(e);
		}
	}

	/**
	 * Busca os dados do último pedido emitido de acordo com o cliente/local
	 * 
	 * @param parceiroLocal
	 * @return
	 * @throws DAOException 
	 */
	public PedidoResumoTO ultimoPedido(ParceiroLocal parceiroLocal, final Date dataComparar, boolean diasMaisQue) throws DAOException {
		// Uses the same newest-first selection as the identity-based overload, but takes its keys
		// from a ParceiroLocal and lets DAOException through unwrapped. It also returns null when
		// the newest pedido falls on the wrong side of dataComparar.
		PedidoResumoTO to;
		
		Parceiro parceiro = parceiroLocal.getParceiro();
		Local local = parceiroLocal.getLocal();
		// Both identities are built from the ParceiroLocal. The non-zero check below then decides
		// whether the local filter applies.
		Identity<ClienteEntity> idCliente = Identity.createFrom(parceiro);
		Identity<LocalAggregate> idLocal = Identity.createFrom(local);
		
		PedidoAggregateQueryBuilder query = PedidoAggregateQueryBuilder.and();
		query.cliente(idCliente);
		if (idLocal != null && idLocal.longValue() != 0) {
			query.local(idLocal);
		}

		List<Pedido> pedidos;
		
		pedidos = DAOFactory.getDao(query.getQueryObject().getEntityClass()).execute(query.getQueryObject());
		
		if (pedidos.size() > 0) {
			Collections.sort(pedidos, new Comparator<Pedido>() {

				@Override
				public int compare(Pedido o1, Pedido o2) {
					int compare = DateUtil.compareTo(o2.getDataPedido(), o1.getDataPedido());
					if (compare == 0 && o2.getHoraPedido() != null && o1.getHoraPedido() != null)
						compare = o2.getHoraPedido().compareTo(o1.getHoraPedido());

					return compare;
				}
			});

			Pedido ultimo = pedidos.get(0);
			// The date filter looks only at the newest pedido. With diasMaisQue true, the result
			// is kept only when dataComparar is after that pedido's date; with false, only when
			// dataComparar is before it. Equal dates return null either way. For example, with
			// dataComparar on the 10th and the newest pedido on the 5th, true keeps the result and
			// false returns null.
			if (diasMaisQue) {
				if (DateUtil.compareTo(dataComparar, ultimo.getDataPedido()) <= 0) {
					return null;
				}
			} else if (DateUtil.compareTo(dataComparar, ultimo.getDataPedido()) >= 0) {
				return null;
			}
			
			// The cliente name and local description come from the ParceiroLocal passed in, not
			// from the selected pedido.
			String cliente = parceiro.getNomeParceiro();
			String descricaoLocal = local.getDescricao();
			String situacao = ultimo.getTipoSituacaoPedido().getDescricao();
			Local localFilialVenda = ultimo.getLocalFilialVenda();
			String filial = null;
			if(localFilialVenda!=null) {
				filial = localFilialVenda.getDescricao();
			}
			String nrPedido = ultimo.getNumeroPedido();
			String numeroPedidoErp = ultimo.getNumeroPedidoERP();
			String numeroPedidoCliente = ultimo.getNumeroPedidoCliente();
			BigDecimal total = ultimo.getValorTotal();
			BigDecimal quantidadePedidoProduto = new BigDecimal(ultimo.getPedidoProdutoList().size());
			BigDecimal quantidade = ultimo.getQuantidadeTotal();
			Date data = ultimo.getDataPedido();
			String usuario = ultimo.getUsuario().getNome();
			String hora = ultimo.getHoraPedido();
			
			String situacaoPedidoAprovacao = "";
			String sglSituacaoPedidoAprovacao = "";
			String sglTipoAprovacao = "";
			if (ultimo.getPedidoAprovacaoList() != null && ultimo.getPedidoAprovacaoList().size() > 0) {
				PedidoAprovacao pedidoAprovacao = ultimo.getPedidoAprovacaoList().get(0);
				if(pedidoAprovacao.getTipoSituacaoAprovacao() != null){
					situacaoPedidoAprovacao = pedidoAprovacao.getTipoSituacaoAprovacao().getDescricao();
					sglSituacaoPedidoAprovacao = pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
					sglTipoAprovacao = pedidoAprovacao.getChave();
				}
			}
			
			// Same freight addition as the other overload; valorTotal must be non-null.
			BigDecimal valorFretePorItens = buscaValorFrete(ultimo);
			total = total.add(valorFretePorItens);
			
			byte exportado = ultimo.getIdnExportadoErp();
			String sglTipoPedido = "";
			String tipoPedido = "";
			if(ultimo.getTipoPedido() !=null){
				sglTipoPedido = ultimo.getTipoPedido().getSglTipoPedido();
				tipoPedido = ultimo.getTipoPedido().getDescricao();		
			}
			String condicaoPagamento = "";
			if(ultimo.getCondicaoPagamento()!=null){
				condicaoPagamento = ultimo.getCondicaoPagamento().getDescricao();
			}
			List<PedidoResumoUnidadeMedidaTO> resumoUnidadeTOList = new ArrayList<>();
			if(numeroPedidoCliente != null && !numeroPedidoCliente.isEmpty()){
				to = new PedidoResumoTO(ultimo.getPK(), nrPedido, numeroPedidoCliente, numeroPedidoErp,usuario, cliente, descricaoLocal, filial, total, quantidade, data, situacao, ultimo.getTipoSituacaoPedido().getSglTipoSituacaoPedido(),ultimo.getSglOrigemPedido(), situacaoPedidoAprovacao,sglSituacaoPedidoAprovacao,
						exportado,sglTipoPedido,tipoPedido,condicaoPagamento,sglTipoAprovacao,resumoUnidadeTOList,hora,quantidadePedidoProduto);				
			}else{
				to = new PedidoResumoTO(ultimo.getPK(), nrPedido, numeroPedidoErp,usuario, cliente, descricaoLocal, filial, total, quantidade, data, situacao,ultimo.getTipoSituacaoPedido().getSglTipoSituacaoPedido(),ultimo.getSglOrigemPedido(), situacaoPedidoAprovacao,sglSituacaoPedidoAprovacao,
						exportado,sglTipoPedido,tipoPedido,condicaoPagamento,sglTipoAprovacao,resumoUnidadeTOList,hora,quantidadePedidoProduto);
			}
		} else {
			to = null;
		}
		return to;
	}

	/**
	 * Collects the matching ids first, then loads the summaries for those ids with one consulta
	 * call. Each summary is then stamped with an approval code from three id queries. The
	 * precedence is PD, then RP, then AP, then empty.
	 */
	public List<PedidoResumoTO> listHibernate(QueryObject query) throws RepositoryException {

		try {

			IDAO dao = DAOFactory.getDao(query.getEntityClass());

			// The caller's query is evaluated once. Each later query is limited to this id set
			// through an in-clause on idPedido.
			Set<Long> idPedidoSet = dao.getIdSet(query);

			Set<Long> idPedidoComAprovacaoPendenteSet = getPedidoAprovacaoPendenteList(idPedidoSet);
			Set<Long> idPedidoComAprovacaoReprovadoSet = getPedidoAprovacaoReprovadoList(idPedidoSet);
			Set<Long> idPedidoComAprovacaoAprovadoSet = getPedidoAprovacaoAprovadoList(idPedidoSet);
			
			IPedidoConsulta pedidoConsulta = (IPedidoConsulta) DAOFactory.getDao(Pedido.class).criaConsulta();
			// The consulta receives a blank PedidoResumoTO alongside the ids. The list it returns
			// is edited in place below.
			List<PedidoResumoTO> retorno = pedidoConsulta.listPedidoResumoTO(idPedidoSet, new PedidoResumoTO());
			
			for(PedidoResumoTO resumoTO :  retorno){
				// The three sets are built to be disjoint, and this else-if chain also applies the
				// PD, RP, AP order on its own terms. An id in none of the sets gets an empty code.
				if(idPedidoComAprovacaoPendenteSet.contains(resumoTO.getIdPedido())){
					resumoTO.setSglSituacaoPedidoAprovacao("PD");
				}else if(idPedidoComAprovacaoReprovadoSet.contains(resumoTO.getIdPedido())){
					resumoTO.setSglSituacaoPedidoAprovacao("RP");
				}else if (idPedidoComAprovacaoAprovadoSet.contains(resumoTO.getIdPedido())){
					resumoTO.setSglSituacaoPedidoAprovacao("AP");
				}else{
					resumoTO.setSglSituacaoPedidoAprovacao("");
				}
			}
			return retorno;

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Narrows the input ids to pedidos matched by an approval sub-query on code PD.
	 */
	private Set<Long> getPedidoAprovacaoPendenteList(Set<Long> idPedidoSet) throws DAOException {
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
		query.in("idPedido", idPedidoSet);
		PedidoAprovacaoQueryBuilder queryAPP = new PedidoAprovacaoQueryBuilder();
		queryAPP.sglTipoSituacaoAprovacao("PD");
		query.pedidoAprovacao(queryAPP);
		return DAOFactory.getDao(Pedido.class).getIdSet(query.getQueryObject());
	}
	
	/**
	 * Ids matched by an RP approval sub-query and excluded by a PD one, so a pedido carrying both
	 * codes is left to the PD set.
	 */
	private Set<Long> getPedidoAprovacaoReprovadoList(Set<Long> idPedidoSet) throws DAOException {
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
		query.in("idPedido", idPedidoSet);
		PedidoAprovacaoQueryBuilder queryARP = new PedidoAprovacaoQueryBuilder();
		queryARP.sglTipoSituacaoAprovacao("RP");
		query.pedidoAprovacao(queryARP);
		PedidoAprovacaoQueryBuilder queryAPP = new PedidoAprovacaoQueryBuilder();
		queryAPP.sglTipoSituacaoAprovacao("PD");
		query.notInPedidoAprovacao(queryAPP);
		return DAOFactory.getDao(Pedido.class).getIdSet(query.getQueryObject());
	}
	
	/**
	 * Ids matched on AP and excluded on both RP and PD, so each id can land in at most one of the
	 * three sets.
	 */
	private Set<Long> getPedidoAprovacaoAprovadoList(Set<Long> idPedidoSet) throws DAOException {
		
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
		query.in("idPedido", idPedidoSet);
		PedidoAprovacaoQueryBuilder queryAAP = new PedidoAprovacaoQueryBuilder();
		queryAAP.sglTipoSituacaoAprovacao("AP");
		query.pedidoAprovacao(queryAAP);
		PedidoAprovacaoQueryBuilder queryARP = new PedidoAprovacaoQueryBuilder();
		queryARP.sglTipoSituacaoAprovacao("RP");
		query.notInPedidoAprovacao(queryARP);
		PedidoAprovacaoQueryBuilder queryAPP = new PedidoAprovacaoQueryBuilder();
		queryAPP.sglTipoSituacaoAprovacao("PD");
		query.notInPedidoAprovacao(queryAPP);
		return DAOFactory.getDao(Pedido.class).getIdSet(query.getQueryObject());
	}

	/**
	 * Delegates with filtraPk false, which runs the query through IPedidoDAO.executar.
	 */
	public List<PedidoResumoTO> list(QueryObject query) throws RepositoryException {
		return list(query, false);
	}

	/**
	 * Builds the fullest summary: freight added to the total, the product count, per-unit quantity
	 * totals, and an approval code derived from the whole approval list instead of only its first
	 * entry. Here usuario is the name from getUsuarioProfissional, not from getUsuario as in the
	 * other summary paths.
	 */
	public List<PedidoResumoTO> list(QueryObject query, boolean filtraPk) throws RepositoryException {
		try {
			List<PedidoResumoTO> retorno = new ArrayList<PedidoResumoTO>();

			List<Pedido> pedidos = new ArrayList<Pedido>();
			// With filtraPk true, the generic DAO for the query's entity class runs execute with
			// the extra true flag. With false, the Pedido DAO is cast to IPedidoDAO and executar
			// is used.
			if(filtraPk){
				pedidos = DAOFactory.getDao(query.getEntityClass()).execute(query, true);
			}else{
				IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
				pedidos = dao.executar(query);
			}

			for (Pedido p : pedidos) {

				String cliente = p.getParceiro().getNomeParceiro();
				String usuario = p.getUsuarioProfissional().getNome();
				String local = p.getLocal().getDescricao();
				String situacaoPedido = p.getTipoSituacaoPedido().getDescricao();
				String sglSituacaoPedido = p.getTipoSituacaoPedido().getSglTipoSituacaoPedido();
				String sglOrigem = p.getSglOrigemPedido();
				String numeroPedidoCliente = p.getNumeroPedidoCliente();
				Local localFilialVenda = p.getLocalFilialVenda();
				String filial = null;
				if(localFilialVenda!=null) {
					filial = localFilialVenda.getDescricao();
				}
				String numeroPedido = p.getNumeroPedido();
				String numeroPedidoErp = p.getNumeroPedidoERP();
				BigDecimal valorTotal;
				// A null total becomes zero before freight is added, so this path tolerates a
				// missing valorTotal.
				if (p.getValorTotal() != null) {
					valorTotal = p.getValorTotal();
				} else {
					valorTotal = DecimalUtils.zero();
				}
				
				BigDecimal valorFretePorItens = buscaValorFrete(p);
				valorTotal = valorTotal.add(valorFretePorItens);
				BigDecimal quantidadeTotal = p.getQuantidadeTotal();
				Date data = p.getDataPedido();
				String hora = p.getHoraPedido();
				byte exportado = p.getIdnExportadoErp();
				String sglTipoPedido = "";
				String tipoPedido = "";
				if (p.getTipoPedido() != null) {
					sglTipoPedido = p.getTipoPedido().getSglTipoPedido();
					tipoPedido = p.getTipoPedido().getDescricao();
				}
				String condicaoPagamento = "";
				if (p.getCondicaoPagamento() != null) {
					condicaoPagamento = p.getCondicaoPagamento().getDescricao();
				}
				String situacaoPedidoAprovacao = "";
				List<PedidoAprovacao> pedidoAprovacaoList = p.getPedidoAprovacaoList();
				// The code comes from all approvals, while the key on the next line still comes
				// from the first approval only.
				String sglSituacaoPedidoAprovacao = verificaTipoSituacaoPedidoAprovacao(pedidoAprovacaoList);
				String sglTipoAprovacao = verificaSglTipoAprovacao(pedidoAprovacaoList);
				// Null when no item has a product with a sale unit, so the TO may receive null
				// instead of an empty list.
				List<PedidoResumoUnidadeMedidaTO> resumoUnidadeMedidaLista = recuperaResumoUnidadeMedida(p);

				BigDecimal quantidadePedidoProduto = buscarQuantidadePedidoProduto(p.getPedidoProdutoList());

				if (numeroPedidoCliente != null && !numeroPedidoCliente.isEmpty()) {
					retorno.add(new PedidoResumoTO(p.getPK(), numeroPedido, numeroPedidoCliente, numeroPedidoErp, usuario, cliente, local, filial, valorTotal,
							quantidadeTotal, data, situacaoPedido, sglSituacaoPedido, sglOrigem, situacaoPedidoAprovacao, sglSituacaoPedidoAprovacao, exportado,
							sglTipoPedido, tipoPedido, condicaoPagamento, sglTipoAprovacao, resumoUnidadeMedidaLista, hora, quantidadePedidoProduto));
				} else {
					retorno.add(new PedidoResumoTO(p.getPK(), numeroPedido, numeroPedidoErp, usuario, cliente, local, filial, valorTotal, quantidadeTotal, data,
							situacaoPedido, sglSituacaoPedido, sglOrigem, situacaoPedidoAprovacao, sglSituacaoPedidoAprovacao, exportado, sglTipoPedido, tipoPedido,
							condicaoPagamento, sglTipoAprovacao, resumoUnidadeMedidaLista, hora, quantidadePedidoProduto));
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * When the grade service is registered, the count is the number of distinct product keys:
	 * items for products 7, 7 and 9 give 2, while without the service the same list gives 3. The
	 * service only acts as a switch, and none of its methods are called. Every item must have a
	 * product when the service exists.
	 */
	private BigDecimal buscarQuantidadePedidoProduto(List<PedidoProduto> pedidoProdutoList) {

		// Se existir o service de contagem de produto em grade, conta os
		// produtos distintos; senão, conta todos os itens

		Set<Long> idProduto = new HashSet<Long>();
		BigDecimal quantidadePedidoProduto = DecimalUtils.zero();

		ICalculaQuantidadeProdutoGradeService service = ServiceManager.get(ICalculaQuantidadeProdutoGradeService.class, false);
		if (service != null) {
			for (PedidoProduto pp : pedidoProdutoList)
				idProduto.add(pp.getProduto().getPK());

			quantidadePedidoProduto = new BigDecimal(idProduto.size());
		} else {
			quantidadePedidoProduto = new BigDecimal(pedidoProdutoList.size());
		}
		return quantidadePedidoProduto;
	}

	/**
	 * Returns zero when no ICalculaValorFretePorPedidoService is registered, otherwise the
	 * service's value. Callers add the result to a total, so it must not be null. The lookup runs
	 * on every call and is not cached.
	 */
	private BigDecimal buscaValorFrete(Pedido p) {
		BigDecimal valorFrete = DecimalUtils.zero();
		ICalculaValorFretePorPedidoService service = ServiceManager.get(ICalculaValorFretePorPedidoService.class, false);
		if(service != null){
			valorFrete = service.buscaValorFrete(p);
		}
		return valorFrete;
	}
	
	/**
	 * Groups item quantidade by the key of the product's sale unit, summing with
	 * DecimalUtils.somar. Items without a product or a sale unit are skipped. For example, 2 and 3
	 * in unit 1 plus 4 in unit 5 give two entries, 5 and 4. Output order follows HashMap
	 * iteration, and an empty result returns null.
	 */
	private List<PedidoResumoUnidadeMedidaTO> recuperaResumoUnidadeMedida(Pedido p) {
		Map<Long, PedidoResumoUnidadeMedidaTO> mapUnidadeMedida = new HashMap<Long, PedidoResumoUnidadeMedidaTO>();

		List<PedidoProduto> pedidoProdutoList = p.getPedidoProdutoList();
		Iterator<PedidoProduto> it = pedidoProdutoList.iterator();
		while (it.hasNext()) {
			PedidoProduto pp = it.next();
			UnidadeMedida um;
			if (pp.getProduto() != null && pp.getProduto().getUnidadeMedidaVenda() != null) {
				um = pp.getProduto().getUnidadeMedidaVenda();
				if (!mapUnidadeMedida.containsKey(um.getPK())) {
					PedidoResumoUnidadeMedidaTO umTO = new PedidoResumoUnidadeMedidaTO(um.getPK(), um.getDescricao(), pp.getQuantidade());
					mapUnidadeMedida.put(um.getPK(), umTO);
				} else {
					PedidoResumoUnidadeMedidaTO umTO = mapUnidadeMedida.get(um.getPK());
					umTO.setQuantiade(DecimalUtils.somar(umTO.getQuantiade(), pp.getQuantidade()));
				}
			}
		}
		return (mapUnidadeMedida.size() > 0 ? new ArrayList<PedidoResumoUnidadeMedidaTO>(mapUnidadeMedida.values()) : null);
	}

	/**
	 * Folds the approvals into one code. The result is RP when any approval is RP and none is PD,
	 * PD when any is PD, AP for any other non-empty list, and an empty string for an empty list.
	 * So [AP, RP] gives RP, [RP, PD] gives PD and [CT] gives AP. The list must be non-null and
	 * every approval must have a situação.
	 */
	private String verificaTipoSituacaoPedidoAprovacao(List<PedidoAprovacao> pedidoAprovacaoList) {
		boolean pendentes = false;
		boolean existemAprovacoes = false;
		Iterator<PedidoAprovacao> iterator = pedidoAprovacaoList.iterator();
		while (iterator.hasNext()) {
			PedidoAprovacao pa = iterator.next();
			existemAprovacoes = true;
			String sgl = pa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
			if ("RP".equals(sgl)) {
				// Scans the whole list, so a PD placed after this RP still blocks the RP result.
				for (PedidoAprovacao pedidoAprovacao : pedidoAprovacaoList) {
					if (pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equals("PD")) {
						pendentes = true;
					}
				}
				if (pendentes == false) {
					return "RP";
				}
			}
			if ("PD".equals(sgl)) {
				pendentes = true;
			}
		}

		if (existemAprovacoes) {
			if (pendentes) {
				return "PD";
			} else if (!pendentes) {
				return "AP";
			}
		}
		return "";
	}

	/**
	 * Returns the chave of the first approval, or an empty string for a null or empty list.
	 */
	private String verificaSglTipoAprovacao(List<PedidoAprovacao> pedidoAprovacaoList) {
		String sglTipoAprovacao = "";
		if (pedidoAprovacaoList != null && pedidoAprovacaoList.size() > 0) {
			sglTipoAprovacao = pedidoAprovacaoList.get(0).getChave();
		}
		return sglTipoAprovacao;
	}
	
	/**
	 * Builds the richer listing row for each pedido the query matches. Each row carries divergence
	 * and cut flags from the items, sales performance figures, invoiced totals, transmission and
	 * update flags, and an optional freight type description. No result-count limit is applied
	 * here.
	 */
	public List<PedidoListagemTO> listaParaConsulta(QueryObject query) throws RepositoryException {

		try {

			List<PedidoListagemTO> retorno = new ArrayList<PedidoListagemTO>();

			// Answers isAtualizado per pedido id in the loop below.
			EntityRepository pedidoRepository = new EntityRepository(Pedido.class);

			IDAO dao = DAOFactory.getDao(query.getEntityClass());
			List<Pedido> pedidos = dao.execute(query);

			// Fetched once per call through the caching getter. Whether it is present only decides
			// whether the freight type description is filled.
			IExibeTipoFreteListagemService exibeDescricaoTipoFreteService = getServiceDescricaoTipoFrete();

			for (Pedido p : pedidos) {
				Pedido origemPedido = p.getPedidoOrigem();

				boolean isAtualizado = pedidoRepository.isAtualizado(Identity.createFrom(p.getIdPedido()));

				long idPedidoOrigem;
				// Without a pedidoOrigem, the origin id is 0.
				if (origemPedido != null) {
					idPedidoOrigem = origemPedido.getPK();
				} else {
					idPedidoOrigem = 0;
				}
				boolean isExisteDivergencia = false;
				boolean isExisteQtdCorte = false;
				BigDecimal quantidadePedidoProduto;
				BigDecimal precoFaturado;
				BigDecimal quantidadePendente;
				BigDecimal precoVenda;
				BigDecimal zero = DecimalUtils.zero();
				Set<Long> idProduto = new HashSet<Long>();
				List<PedidoProduto> itensPedido = p.getPedidoProdutoList();
				int size = itensPedido.size();
				for (int i = 0; i < size; i++) {
					PedidoProduto pp = itensPedido.get(i);
					precoVenda = pp.getPrecoVenda();
					quantidadePendente = pp.getQuantidadePendente();
					precoFaturado = pp.getPrecoFaturado();
					BigDecimal quantidadeCorte = pp.getQuantidadeCorte();
					
					// An item sets divergence when its quantidadePendente is above zero or its
					// precoVenda exceeds precoFaturado. A null on either side skips that test. A
					// precoVenda of 10 against a precoFaturado of 9 sets the flag; 9 against 10
					// does not.
					if ((quantidadePendente != null && quantidadePendente.compareTo(zero) > 0) || (precoVenda != null && (precoFaturado!= null && precoVenda.compareTo(precoFaturado) > 0))) {
						isExisteDivergencia = true;
					}

					// Any item with quantidadeCorte above zero sets the cut flag. The loop never
					// stops early, so both flags see every item.
					if (quantidadeCorte != null && quantidadeCorte.compareTo(zero) > 0) {
						isExisteQtdCorte = true;
					}
				}
				BigDecimal percentualDesVend = p.getPercentualDesempVenda();
				BigDecimal valorDesVend = p.getValorDesempVenda();

				// Stored performance figures are used as they are when either one is present. They
				// are recomputed from the items only when both are null.
				if (percentualDesVend == null && valorDesVend == null) {

					BigDecimal precoCusto;
					BigDecimal quantidade;

					BigDecimal precoCustoTotal = BigDecimal.ZERO;
					BigDecimal precoVendaTotal = BigDecimal.ZERO;
					for (PedidoProduto item : itensPedido) {
						quantidade = item.getQuantidade();
						BigDecimal itemPrecoVenda = item.getPrecoVenda();
						precoCusto = item.getPrecoCusto();

						// The cost and sale totals are sums of unit price times quantidade. For
						// example, items (cost 4, sale 6, qty 2) and (cost 1, sale 3, qty 5) give
						// 13 and 27.
						precoCustoTotal = DecimalUtils.somar(precoCustoTotal, DecimalUtils.multiplicar(precoCusto, quantidade));
						precoVendaTotal = DecimalUtils.somar(precoVendaTotal, DecimalUtils.multiplicar(itemPrecoVenda, quantidade));

						// Distinct product keys are collected only in this branch, so here the
						// count is distinct products whether or not the grade service exists.
						// Products 7, 7 and 9 give 2.
						idProduto.add(item.getProduto().getPK());
					}

					IDesempenhoVendaService serviceDesempenhoVenda2 = getServiceDesempenhoVenda();
					// Without the performance service, both figures become zero instead of staying
					// null.
					if (serviceDesempenhoVenda2 != null) {
						DesempenhoVendaTO dvto = serviceDesempenhoVenda2.calculaDesempenhoVenda(precoCustoTotal, precoVendaTotal);
						percentualDesVend = dvto.getPercentual();
						valorDesVend = dvto.getValor();
					} else {
						percentualDesVend = BigDecimal.ZERO;
						valorDesVend = BigDecimal.ZERO;
					}

					quantidadePedidoProduto = new BigDecimal(idProduto.size());
				} else {
					// Stored figures present: the count follows the grade-service rule of
					// buscarQuantidadePedidoProduto.
					quantidadePedidoProduto = buscarQuantidadePedidoProduto(itensPedido);
				}

				Parceiro parceiro = p.getParceiro();
				Local local = p.getLocal();
				TipoSituacaoPedido tipoSituacaoPedido = p.getTipoSituacaoPedido();
				String sglTipoPedido = null;
				long PK = p.getPK();
				long idParceiro = parceiro.getIdParceiro();
				long idLocal = local.getIdLocal();
				String numeroPedido = p.getNumeroPedido();
				String nomeParceiro = parceiro.getNomeParceiro();
				String descricaoLocal = local.getDescricao();
				String descricaoTipoSituacaoPedido = tipoSituacaoPedido.getDescricao();
				String sglOrigemPedido = p.getSglOrigemPedido();
				String numeroPedidoERP = p.getNumeroPedidoERP();
				getSglTipoAprovacao(p);
				String sglTipoSituacaoAprovacao = getSglTipoSituacaoAprovacao(p);
				String sglTipoSituacaoPedido = tipoSituacaoPedido.getSglTipoSituacaoPedido();
				boolean exportadoERP;
				// Only the byte value 1 maps to exported; every other value maps to false.
				if (p.getIdnExportadoErp() == 1) {
					exportadoERP = true;
				} else {
					exportadoERP = false;
				}

				// Transmission state comes from the same DAO that ran the query.
				boolean isTransmitido = dao.isTransmitida(p);
				BigDecimal valorTotal = p.getValorTotal();
				BigDecimal pesoTotal = p.getPesoTotal();
				
				BigDecimal quantidadeTotal = p.getQuantidadeTotal();

				Date dataTransmissao = p.getDataTransmissao();
				Date dataPedido = p.getDataPedido();

				String horaPedido = p.getHoraPedido();
				String numeroPedidoCliente = p.getNumeroPedidoCliente();

				String corTexto = p.getTipoSituacaoPedido().getCorTexto();
				String corFundo = p.getTipoSituacaoPedido().getCorFundo();
				
				if(p.getTipoPedido() != null){
					sglTipoPedido = p.getTipoPedido().getSglTipoPedido();
				}
				
				PedidoListagemTO pedidoListagemTO = new PedidoListagemTO(PK, idParceiro, idLocal, idPedidoOrigem, quantidadePedidoProduto, numeroPedido, nomeParceiro, descricaoLocal, descricaoTipoSituacaoPedido, sglOrigemPedido, numeroPedidoERP, sglTipoSituacaoAprovacao, sglTipoSituacaoPedido, exportadoERP,
						isTransmitido, valorTotal, quantidadeTotal, dataTransmissao, dataPedido, horaPedido, isExisteDivergencia, isExisteQtdCorte, isAtualizado, valorDesVend, percentualDesVend, numeroPedidoCliente, corFundo, corTexto);
				pedidoListagemTO.setSglTipoPedido(sglTipoPedido);
				// The description comes from the first PedidoEntrega's TipoFrete. It is set only
				// when the service exists, the list is non-empty and that TipoFrete is non-null;
				// otherwise the TO keeps its default.
				if (exibeDescricaoTipoFreteService != null) {
					List<PedidoEntrega> pedidoEntregaList = p.getPedidoEntregaList();
					if (ModelUtil.listNotEmpty(pedidoEntregaList)) {
						TipoFrete tipoFrete = pedidoEntregaList.get(0).getTipoFrete();
						if (tipoFrete != null) {
							pedidoListagemTO.setDescricaoTipoFrete(tipoFrete.getDescricao());
						}
					}
				}

				BigDecimal valorTotalFaturado = DecimalUtils.zero();
				BigDecimal quantidadePedidoItemsFaturado = DecimalUtils.zero();

				// Invoiced totals count only items whose situação code is ITNORM. They sum
				// quantidadeFaturada, and precoFaturado times quantidadeFaturada, multiplied again
				// by the product's quantidadeApresentacao when that is non-zero. A price of 2.50,
				// an invoiced quantity of 4 and an apresentação of 12 give 120.00.
				for (PedidoProduto pedidoProduto : itensPedido) {
					if (pedidoProduto != null && pedidoProduto.getTipoSitPedidoProduto() != null) {
						String ITNORM = "ITNORM";
						if (ITNORM.equals(pedidoProduto.getTipoSitPedidoProduto().getSglTipoSitPedidoProduto())) {
							quantidadePedidoItemsFaturado = DecimalUtils.somar(quantidadePedidoItemsFaturado, pedidoProduto.getQuantidadeFaturada());
							BigDecimal precoTotalFaturado = DecimalUtils.mul(pedidoProduto.getPrecoFaturado(), pedidoProduto.getQuantidadeFaturada());

							if (DecimalUtils.diferenteDeZero(pedidoProduto.getProduto().getQuantidadeApresentacao())) {
								precoTotalFaturado = DecimalUtils.mul(precoTotalFaturado, pedidoProduto.getProduto().getQuantidadeApresentacao());
							}

							valorTotalFaturado = DecimalUtils.somar(valorTotalFaturado, precoTotalFaturado);
						}
					}
				}

				pedidoListagemTO.setValorTotalFaturado(valorTotalFaturado);
				pedidoListagemTO.setQuantidadeItensFaturado(quantidadePedidoItemsFaturado);

				pedidoListagemTO.setPesoTotal(pesoTotal);

				retorno.add(pedidoListagemTO);
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Caches the service in the field after the first non-null lookup. A null result is not
	 * remembered, so the lookup repeats until a service appears.
	 */
	public IDesempenhoVendaService getServiceDesempenhoVenda() {
		if (serviceDesempenhoVenda == null) {
			serviceDesempenhoVenda = ServiceManager.get(IDesempenhoVendaService.class, false);
		}
		return serviceDesempenhoVenda;
	}

	/**
	 * Same lazy caching as getServiceDesempenhoVenda, applied to the freight type listing service.
	 */
	public IExibeTipoFreteListagemService getServiceDescricaoTipoFrete() {
		if (serviceTipoFrete == null) {
			serviceTipoFrete = ServiceManager.get(IExibeTipoFreteListagemService.class, false);
		}
		return serviceTipoFrete;
	}

	/**
	 * Counts before loading. If the query matches more rows than the limit read from parameter
	 * sim3g.android.pesquisas.maximoresultados (30 is the default passed to getInt), it throws
	 * PesquisaMaxResultsException with the limit and the count. The approval code uses
	 * getSglTipoSituacaoAprovacao.
	 */
	public List<PedidoResumoListagemTO> listParaConsulta(QueryObject query) throws RepositoryException {
		try {
			List<PedidoResumoListagemTO> retorno = new ArrayList<PedidoResumoListagemTO>();
			IDAO dao = DAOFactory.getDao(query.getEntityClass());

			EntityRepository pedidoRepository = new EntityRepository(Pedido.class);

			IGetParam getParam = ServiceManager.get(IGetParam.class);
			int maxResultPesquisa = getParam.getInt("sim3g.android.pesquisas.maximoresultados", 30);

			// With a limit of 30, a count of 31 throws before any pedido is loaded, while exactly
			// 30 proceeds.
			int size = dao.getCount(query);
			if (size > maxResultPesquisa) {
				throw new PesquisaMaxResultsException(maxResultPesquisa, size);
			}
			// execute runs only after the count check passes, so oversized searches never load
			// entities.
			for (Pedido p : (List<Pedido>) dao.execute(query)) {

				boolean isAtualizado = pedidoRepository.isAtualizado(Identity.createFrom(p.getIdPedido()));

				// The product count follows the grade-service rule and is narrowed to int for the
				// TO.
				BigDecimal quantidadePedidoProduto = buscarQuantidadePedidoProduto(p.getPedidoProdutoList());

				retorno.add(new PedidoResumoListagemTO(p.getPK(), p.getNumeroPedido(), p.getDataPedido(), p.getParceiro().getNomeParceiro(), p.getParceiro().getIdParceiro(),
						p.getLocal().getDescricao(), p.getLocal().getIdLocal(), p.getTipoSituacaoPedido().getDescricao(), p.getQuantidadeTotal(), p.getValorTotal(), quantidadePedidoProduto.intValue(), p.getNumeroPedidoERP(), p.getSglOrigemPedido(),
						getSglTipoSituacaoAprovacao(p), p.getTipoSituacaoPedido().getSglTipoSituacaoPedido(), p.getIdnExportadoErp() == 1, p.getDataTransmissao(), dao.isTransmitida(p), isAtualizado));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (WSException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Returns null for a null or empty list. Otherwise, the first RP, CT or CA met ends the scan
	 * with that code, so list order decides between those three. PD is returned only when none of
	 * them appears, and AP is the fallback. So [PD, CA] gives CA, [CT, RP] gives CT and [AP, PD]
	 * gives PD.
	 */
	public String getSglTipoAprovacao(Pedido p) {
		List pedidoAprovacaoList = p.getPedidoAprovacaoList();
		if (pedidoAprovacaoList != null && pedidoAprovacaoList.size() > 0) {
			String s = "AP";

			for (Iterator<PedidoAprovacao> i = pedidoAprovacaoList.iterator(); i.hasNext();) {
				PedidoAprovacao pa = i.next();
				String sglTipoSituacaoAprovacao = pa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();

				if (sglTipoSituacaoAprovacao.equals("RP")) {
					return "RP";
				} else if (sglTipoSituacaoAprovacao.equals("CT")) {
					return "CT";
				} else if (sglTipoSituacaoAprovacao.equals("CA")) {
					return "CA";
				} else if (sglTipoSituacaoAprovacao.equals("PD")) {
					s = "PD";
				}
			}
			return s;
		}
		return null;
	}

	/**
	 * Ranks all approvals with the fixed precedence RP, CT, CA, PD, regardless of list order, so
	 * [CA, RP] gives RP. With no approvals, the result is AP rather than null. When no flag is
	 * set, the code read from the last approval is returned as it is, even if it is none of the
	 * five.
	 */
	public String getSglTipoSituacaoAprovacao(Pedido p) {

		List pedidoAprovacaoList = p.getPedidoAprovacaoList();

		IGetParam param = ServiceManager.get(IGetParam.class);
		boolean isConsiderarSituacaoPedidoAprovacao = true;

		// If reading the parameter fails, the flag keeps its initial true, so each approval's own
		// situação is used. A successful read falls back to false.
		try {
			isConsiderarSituacaoPedidoAprovacao = param.getBoolean("sim3g.pedido.consulta.aprovacao.idnConsiderarSituacaoPedidoAprovacao", false);
		} catch (WSException e) {
			// The failure is logged and processing continues with the flag left at true.
			Log.getLogger(this.getClass()).error("Erro ao buscar parametro 'sim3g.pedido.consulta.aprovacao.idnConsiderarSituacaoPedidoAprovacao'", e);
		}

		boolean isReprovada = false;
		boolean isContestada = false;
		boolean isPendente = false;
		boolean isCancelada = false;
		String sglAtual = "AP";

		if (pedidoAprovacaoList != null && pedidoAprovacaoList.size() > 0) {
			for (Iterator<PedidoAprovacao> i = pedidoAprovacaoList.iterator(); i.hasNext();) {
				PedidoAprovacao pa = i.next();

				// With the flag off, the newest ObservacaoAprovacao decides each approval's code.
				// When the approval has no observations, the method falls back to the approval's
				// own situação.
				if (isConsiderarSituacaoPedidoAprovacao) {
					sglAtual = pa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
				} else {
					ObservacaoAprovacao obsA = getLastObservacaoAprovacao(pa);
					if (obsA != null) {
						sglAtual = obsA.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
					} else {
						sglAtual = pa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
					}
				}

				if (sglAtual.equals("RP")) {
					isReprovada = true;
				} else if (sglAtual.equals("CT")) {
					isContestada = true;
				} else if (sglAtual.equals("CA")) {
					isCancelada = true;
				} else if (sglAtual.equals("PD")) {
					isPendente = true;
				}
			}
			// The flags are resolved after the loop, which is why the rank does not depend on
			// where each code appears in the list.
			if (isReprovada) {
				sglAtual = "RP";
			} else if (isContestada) {
				sglAtual = "CT";
			} else if (isCancelada) {
				sglAtual = "CA";
			} else if (isPendente) {
				sglAtual = "PD";
			}
		}
		return sglAtual;
	}

	/**
	 * Reorders the approval's own observation list, newest first. The order is dataCadastro
	 * descending, then horaCadastro descending as strings with null read as empty, then, for equal
	 * horas, idObservacaoAprovacao ascending. It returns the head, or null when
	 * ModelUtil.listIsEmpty reports the list empty.
	 */
	private ObservacaoAprovacao getLastObservacaoAprovacao(PedidoAprovacao pedidoAprovacao) {
		List<ObservacaoAprovacao> observacaoAprovacaoList = pedidoAprovacao.getObservacaoAprovacaoList();
		if (ModelUtil.listIsEmpty(observacaoAprovacaoList)) {
			return null;
		} else {
			Collections.sort(observacaoAprovacaoList, new Comparator<ObservacaoAprovacao>() {

				@Override
				public int compare(ObservacaoAprovacao o1, ObservacaoAprovacao o2) {
					int compare;
					if (o1.getDataCadastro().after(o2.getDataCadastro())) {
						compare = -1;
					} else if (o1.getDataCadastro().before(o2.getDataCadastro())) {
						compare = 1;
					} else {
						// On an exact date and hora tie the lower id sorts first; ids 8 and 5
						// return 5.
						if (getString(o1.getHoraCadastro()).compareTo(getString(o2.getHoraCadastro())) == 0) {
							compare = Long.valueOf(o1.getIdObservacaoAprovacao()).compareTo(Long.valueOf(o2.getIdObservacaoAprovacao()));
						} else {
							compare = getString(o1.getHoraCadastro()).compareTo(getString(o2.getHoraCadastro())) * -1;
						}
					}
					return compare;
				}

				private String getString(String s) {
					return s == null ? "" : s;
				}
			});
			return observacaoAprovacaoList.get(0);
		}
	}

	/**
	 * Id 0 is answered false without any lookup. Otherwise the pedido is loaded and the DAO's
	 * isTransmitida decides; DAO failures surface as RepositoryException.
	 */
	public boolean isTransmitido(long idPedido) throws Exception {
		boolean z;
		if (idPedido == 0) {
			z = false;
		} else {
			try {
				Pedido pedido = DAOFactory.getDao(Pedido.class).findByPk(idPedido);
				z = DAOFactory.getDao(Pedido.class).isTransmitida(pedido);
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return z;
	}

	/**
	 * Same id-0 shortcut as isTransmitido, with the DAO's isAtualizada answering for the loaded
	 * pedido.
	 */
	public boolean isModificado(long idPedido) throws Exception {
		boolean isModificado;
		if (idPedido == 0) {
			isModificado = false;
		} else {
			try {
				Pedido pedido = DAOFactory.getDao(Pedido.class).findByPk(idPedido);
				isModificado = DAOFactory.getDao(Pedido.class).isAtualizada(pedido);
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return isModificado;
	}

	/**
	 * A null id and a pedido that is not found both give null. A LogicException from
	 * PedidoIdentificacaoVO.createFrom propagates unwrapped.
	 */
	public PedidoIdentificacaoVO getIdentificacao(Long idPedido) throws LogicException, RepositoryException {
		PedidoIdentificacaoVO vo = null;
		if (idPedido != null) {
			try {
				Pedido p = DAOFactory.getDao(Pedido.class).findByPk(idPedido);
				if (p != null) {
					vo = PedidoIdentificacaoVO.createFrom(p);
				}
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return vo;
	}

	/**
	 * Returns a list, empty when the DAO gives null or no rows. A LogicException from
	 * PedidoProdutoVO.createFrom is wrapped in the same way as DAO failures.
	 */
	public List<PedidoProdutoVO> getPedidoProdutoVOList(PedidoProdutoQueryBuilder query) throws RepositoryException {
		try {
			List<PedidoProduto> ppList = DAOFactory.getDao(PedidoProduto.class).execute(query.getQueryObject());
			List<PedidoProdutoVO> retorno = new ArrayList<PedidoProdutoVO>(0);
			if (ppList != null && ppList.size() > 0) {
				for (PedidoProduto pp : ppList) {
					retorno.add(PedidoProdutoVO.createFrom(pp));
				}
			}
			return retorno;
		} catch (LogicException le) {
			throw new RepositoryException(le);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Any exception, not only DAOException, is wrapped as RepositoryException.
	 */
	public int getCount(PedidoAggregateQueryBuilder query) throws RepositoryException {
		try {
			return DAOFactory.getDao(Pedido.class).getCount(query.getQueryObject());
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * True when at least one pedido is linked to the atendimento, decided by a count instead of
	 * loading rows.
	 */
	public boolean existePedidoAtendimento(Identity<AtendimentoEntity> idAtendimento) throws RepositoryException {
		PedidoAggregateQueryBuilder qb = new PedidoAggregateQueryBuilder();
		qb.atendimento(idAtendimento);
		return getCount(qb) > 0;
	}

	/**
	 * Same id-0 shortcut as isTransmitido, with the DAO's emTransito answering for the loaded
	 * pedido.
	 */
	public boolean emTransito(long idPedido) throws Exception {
		boolean z;
		if (idPedido == 0) {
			z = false;
		} else {
			try {
				Pedido pedido = DAOFactory.getDao(Pedido.class).findByPk(idPedido);
				z = DAOFactory.getDao(Pedido.class).emTransito(pedido);
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return z;
	}

}
