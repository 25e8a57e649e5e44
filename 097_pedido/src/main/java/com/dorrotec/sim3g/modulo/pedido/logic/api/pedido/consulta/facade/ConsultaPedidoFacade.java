/*
 * Runs order and invoice searches for the order query screens and sends the results to a listener
 * instead of returning them. The constructor builds one event delegator for
 * IConsultaPedidoFacadeListener. Each search method fills a query builder from the filter
 * arguments, passes its query object to a repository, wraps the resulting list in a hash transfer
 * object and fires the matching listener event. Deletion checks in-transit state, the environment
 * the order came from and its situation before running ExcluiPedidoBO inside a transaction.
 * getEventDelegatorPedidoListener returns that same delegator, cast to IEventDelegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.consulta.facade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.ESglPedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisPedidoConsultaTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalHashTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemHashTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.ExcluiPedidoBO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.NotaFiscalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.NotaFiscalRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiponotafiscal.TipoNotaFiscalEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido.TipoSituacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido.TipoSituacaoPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido.TipoSituacaoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Facade para pesquisar pedidos conforme filtros seleciondados pelo usuário.
 */
public class ConsultaPedidoFacade implements IConsultaPedidoFacade {

	/**
	 * Search results, refreshed rows and deletion outcomes are all delivered through this object;
	 * callers see them only by listening to it.
	 */
	private IConsultaPedidoFacadeListener listener;

	protected ConsultaPedidoFacade() {
		// The created delegator implements the listener interface; getEventDelegatorPedidoListener
		// casts this same object to IEventDelegator, so that cast depends on what
		// createEventDelegator returns.
		listener = EventDelegatorFactory.createEventDelegator(IConsultaPedidoFacadeListener.class);
	}

	/**
	 * Fills the screen's initial filters: combos of active order types, order situations, harvests
	 * (Safra) and invoice types. Each combo goes through ModelUtil.configureComboToList with both
	 * flags true. The default period runs from five days ago to now.
	 */
	public DadosIniciaisPedidoConsultaTO getDadosIniciaisPedidoListagemTO() throws Exception {
		DadosIniciaisPedidoConsultaTO retorno = new DadosIniciaisPedidoConsultaTO();

		TipoPedidoEntityRepository repository = new TipoPedidoEntityRepository();
		TipoPedidoQueryBuilder query = new TipoPedidoQueryBuilder();
		query.somenteAtivos();
		List<ComboTO> list = repository.buscaListComboTO(query);
		list = ModelUtil.configureComboToList(list, true, true);
		retorno.setTipoPedidoList(list);

		TipoSituacaoPedidoEntityRepository repositorySituacao = new TipoSituacaoPedidoEntityRepository();
		TipoSituacaoPedidoQueryBuilder querySituacao = new TipoSituacaoPedidoQueryBuilder();
		querySituacao.somenteAtivos();
		list = ModelUtil.configureComboToList(repositorySituacao.buscaListComboTO(querySituacao), true, true);
		retorno.setTipoSituacaoList(list);

		IQueryBuilder querySafra = new QueryBuilder(Safra.class);
		querySafra.somenteAtivos();
		List<ComboTO> safraList = querySafra.getComboList();
		retorno.setSafraList(ModelUtil.configureComboToList(safraList, true, true));

		IQueryBuilder queryTipoNF = new QueryBuilder(TipoNotaFiscal.class);
		queryTipoNF.somenteAtivos() ;
		List<ComboTO> tipoNFList = queryTipoNF.getComboList();
		retorno.setTipoNotaFiscalList(ModelUtil.configureComboToList(tipoNFList, true, true));

		retorno.setPeriodoDe(getPeriodoDe());
		retorno.setPeriodoAte(DateUtil.newDate());

		retorno.setPeriodoDe(getPeriodoDe());
		retorno.setPeriodoAte(DateUtil.newDate());

		return retorno;
	}

	/**
	 * Calendar.add rolls across month boundaries, so March 3 minus five days gives February 26 in
	 * a non-leap year; the result then passes through DateUtil.corrigeHorario.
	 */
	private Date getPeriodoDe() throws WSException {
		GregorianCalendar cal = new GregorianCalendar();
		cal.add(Calendar.DAY_OF_MONTH, -5);
		return DateUtil.corrigeHorario(cal.getTime());
	}

	/**
	 * Deve realizar a consulta de pedido conform os parâmetros informados e seus
	 * resultados devem ser informados através do listener
	 *
	 * @param isPedidosTransmitidos Indica se deve exibir apenas os pedidos tranmitidos
	 */
	public void buscaPedido(Date dataDE, Date dataATE, ComboTO tipoPedidoSelecionado, ComboTO situacaoSelecionado,
			String idSafra, boolean isPedidosTransmitidos,
			long cliente, long local, boolean isPedidoNaoExportado, boolean isTodos,
			ComboTO sglOrigemPedido) throws Exception {

		PedidoAggregateRepository repository = new PedidoAggregateRepository();
		List<PedidoResumoListagemTO> lista = null;
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();

		// The start date is validated against the end date as its maximum before any filter is
		// built; isValid(null) decides what happens on failure.
		EntityValidatorTemplate validador = new EmptyEntityValidator();
		validador.get("dataInicial").add(new RangeDateValidator().max(dataATE)).value(dataDE);
		validador.isValid(null);

		// The date filter is applied only when both ends are given; a range with one end missing
		// adds no date restriction at all.
		if (dataDE != null && dataATE != null) {
			query.data(dataDE, dataATE);
		}

		if (tipoPedidoSelecionado != null) {
			// Combo ids are wrapped in an Identity typed with the model class, which is the form
			// the query builder's filter methods take.
			Identity<TipoPedidoEntity> idTipoPedido = new Identity<TipoPedidoEntity>(TipoPedido.class, tipoPedidoSelecionado.getIdLong());
			query.tipoPedido(idTipoPedido);
		}

		if (situacaoSelecionado != null) {
			Identity<TipoSituacaoPedidoEntity> idTipoSitacaoPedido = new Identity<TipoSituacaoPedidoEntity>(TipoSituacaoPedido.class, situacaoSelecionado.getIdLong());
			query.tipoSituacaoPedido(idTipoSitacaoPedido);
		}

		// Zero means "no filter" for cliente and local, so an id of 0 can never be searched for.
		if(cliente != 0){
			Identity<ClienteEntity> idCliente = new Identity<ClienteEntity>(Parceiro.class, cliente);
			query.cliente(idCliente);
		}

		if(local != 0){
			Identity<LocalAggregate> idLocal = new Identity<LocalAggregate>(Local.class, local);
			query.local(idLocal);
		}

		// The origin filter needs both the combo and its id to be non-null; an empty selection
		// adds nothing.
		if(sglOrigemPedido != null && sglOrigemPedido.getId() != null){
			query.origemPedido(sglOrigemPedido.getId());
		}

		// With isTodos set, neither the transmission filter nor the export filter is added.
		// Otherwise, asking for non-exported orders forces transmitidos(true) and ignores
		// isPedidosTransmitidos.
		if (!isTodos) {
			if (isPedidoNaoExportado) {
				query.exportadoERP(false);
				//pedidos não exportados devem ser transmitidos, obrigatório!
				query.transmitidos(true);
			}
			else {
				query.transmitidos(isPedidosTransmitidos);
			}
		}

		if (idSafra != null) {
			// Long.valueOf throws NumberFormatException if idSafra is not numeric text; a null
			// idSafra skips the harvest filter.
			Long safra = Long.valueOf(idSafra);
			query.safra(safra);
		}

		lista = repository.listParaConsulta(query.getQueryObject());

		// The list is wrapped in a hash transfer object and pushed to the listener; the method
		// itself returns nothing.
		PedidoResumoListagemHashTO hash = new PedidoResumoListagemHashTO(lista);
		listener.atualizaListaPedido(hash);
	}

	/**
	 * Looks up exactly the orders in ids, with no date, type or status filters, and sends them
	 * through the same listener event as buscaPedido.
	 */
	public void buscarPedidos(Set<Long> ids) throws Exception {

		PedidoAggregateRepository repository = new PedidoAggregateRepository();
		List<PedidoResumoListagemTO> lista = null;
		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();

		query.pedidos(ids);

		lista = repository.listParaConsulta(query.getQueryObject());

		PedidoResumoListagemHashTO hash = new PedidoResumoListagemHashTO(lista);
		listener.atualizaListaPedido(hash);
	}

	public void buscarPedidosDoAtendimento(long idAtendimento) throws Exception {

		// An id of 0 skips the search entirely, so the listener receives no event and the
		// displayed list is left unchanged.
		if (idAtendimento != 0) {
			Identity<AtendimentoEntity> at = Identity.createFrom(idAtendimento);
			PedidoAggregateRepository repository = new PedidoAggregateRepository();
			List<PedidoResumoListagemTO> lista = null;
			PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();

			query.atendimento(at);

			lista = repository.listParaConsulta(query.getQueryObject());

			PedidoResumoListagemHashTO hash = new PedidoResumoListagemHashTO(lista);
			listener.atualizaListaPedido(hash);
		}
	}

	/**
	 * Follows the same pattern as buscaPedido, but for invoices: it uses the same date-range
	 * validation and the rule that zero means no filter. Results go to atualizaListaNF.
	 */
	public void buscaNF(Date dataDE, Date dataATE, ComboTO tipoSelecionado, long cliente, long local, long usuarioLogado) throws Exception {
		EntityValidatorTemplate validador = new EmptyEntityValidator();
		validador.get("dataInicial").add(new RangeDateValidator().max(dataATE)).value(dataDE);
		validador.isValid(null);

		List<NotaFiscalTO> lista = null;
		NotaFiscalRepository repository = new NotaFiscalRepository();
		NotaFiscalQueryBuilder query = new NotaFiscalQueryBuilder();

		if (dataDE != null && dataATE != null) {
			query.data(dataDE, dataATE);
		}

		if (tipoSelecionado != null) {
			Identity<TipoNotaFiscalEntity> idTipoNF = new Identity<TipoNotaFiscalEntity>(TipoNotaFiscal.class, tipoSelecionado.getIdLong());
			query.tipoNotaFiscal(idTipoNF);
		}

		if(cliente != 0){
			Identity<ClienteEntity> idCliente = new Identity<ClienteEntity>(Parceiro.class, cliente);
			query.cliente(idCliente);
		}

		if(local != 0){
			Identity<LocalAggregate> idLocal = new Identity<LocalAggregate>(Local.class, local);
			query.local(idLocal);
		}

		// A non-zero logged-in user restricts invoices to that user's locations; the meaning of
		// the true argument is left to NotaFiscalQueryBuilder.
		if(usuarioLogado != 0){
			Identity<UsuarioEntity> idUsuario = Identity.createFrom(usuarioLogado);
			query.locaisDoUsuario(idUsuario, true);
		}


		lista = repository.list(query.getQueryObject());
		NotaFiscalHashTO hash = new NotaFiscalHashTO(lista);
		listener.atualizaListaNF(hash);
	}

	public EventDelegatorFactory.IEventDelegator<IConsultaPedidoFacadeListener> getEventDelegatorPedidoListener() {
		// The cast is unchecked and succeeds only because the constructor's delegator also
		// implements IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IConsultaPedidoFacadeListener>) listener;
	}

    /* Exclui um pedido
     * @see com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoFacade#excluirPedido(long)
     */
    public void excluirPedido(long idPedido) throws Exception {
        // Deletion is reported only through the listener: excluiPedidoLista on success,
        // erroExcluiPedido with a message key when refused. Exceptions are thrown only when the
        // deletion itself fails.
        PedidoAggregateRepository repository = new PedidoAggregateRepository();
        ICommand exclusaoBO;
        Context contexto = new Context();
		IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
		String sglAmbiente = servico.getSglAmbienteOrigem();
        Pedido pedido;
        pedido = repository.getByPK(idPedido);

       // An order that is currently in transit is refused before any other check.
       if(repository.emTransito(idPedido)) {
    	   listener.erroExcluiPedido(AppMessages.get("sync.interrompida.pedido.emsincronizacao"));
       } else if (pedido.getSglOrigemPedido().equals(sglAmbiente)) {
	        // Deletion is allowed for situation "PP" unless the order is transmitted, unmodified
	        // and in transit at once. It is always allowed for situation "NF".
	        if (((pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido().equals("PP")) &&
	            (!(repository.isTransmitido(idPedido) && !repository.isModificado(idPedido) && repository.emTransito(idPedido)))) ||
	            (pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido().equals("NF"))){
	            // Any Throwable rolls the transaction back, logs its message and is rethrown
	            // wrapped in an Exception, so the listener is told about the removal only after a
	            // successful commit.
	            try {
	                DAOFactory.getFactory().beginTransaction();
	            	exclusaoBO = new ExcluiPedidoBO();
	                // ExcluiPedidoBO receives the loaded order under the context key "PEDIDO".
	                contexto.set("PEDIDO", pedido);
	                exclusaoBO.execute(contexto);
	                DAOFactory.getFactory().commitTransaction();
	            } catch (Throwable e) {
	            	DAOFactory.getFactory().rollBackTransaction();
					Log.getLogger(this.getClass()).error(e.getMessage());
	            	throw new Exception(e);
	            }
	            listener.excluiPedidoLista(idPedido);
	        } else {
	        	listener.erroExcluiPedido(AppMessages.get("standard.pedido.msg.excluir.pedido.finalizado"));
	        }
       } else {
    	   listener.erroExcluiPedido(AppMessages.get("standard.pedido.msg.excluir.pedido.outroambiente"));
       }
    }

    /**
     * Each approval is converted to a VO labelled with its ESglPedidoAprovacao constant. A null
     * code falls back to PEDIDO_PADRAO, and an unknown code makes valueOf throw
     * IllegalArgumentException.
     */
    public List getPedidoAprovacaoList(long idPedido) throws Exception {
    	PedidoAggregateRepository repository = new PedidoAggregateRepository();
        Pedido pedido;
        pedido = repository.getByPK(idPedido);
        List<PedidoAprovacao> pedidoAprovacaoList = pedido.getPedidoAprovacaoList();
        List<PedidoAprovacaoVO> pedidoAprovacaoVOList = new ArrayList<PedidoAprovacaoVO>();
        if (pedidoAprovacaoList != null) {
	        Iterator<PedidoAprovacao> i = pedidoAprovacaoList.iterator();
	        while(i.hasNext()) {
	        	PedidoAprovacao pedidoAprovacao = i.next();
				String sglTipoAprovacao = pedidoAprovacao.getSglTipoAprovacao();
				
				if(sglTipoAprovacao != null)
					pedidoAprovacaoVOList.add(PedidoAprovacaoVO.createFrom(ESglPedidoAprovacao.valueOf(sglTipoAprovacao).toString(), pedidoAprovacao));
				else
					pedidoAprovacaoVOList.add(PedidoAprovacaoVO.createFrom(ESglPedidoAprovacao.PEDIDO_PADRAO.toString(), pedidoAprovacao));
	        }
        }
        // The VOs go to the listener, but the method returns the original entity list, which is
        // null when the order has no approval list.
        listener.atualizarPedidoAprovacaoList(pedidoAprovacaoVOList);
        return pedidoAprovacaoList;
    }

	/**
	 * Refreshes a single row: if the primary key is still found, the first match is sent to
	 * atualizaPedido; otherwise the row is removed with excluiPedidoLista.
	 */
	public void notificaPedido(Long chavePedido) throws Exception {

		PedidoAggregateQueryBuilder query = new PedidoAggregateQueryBuilder();
		PedidoAggregateRepository repository = new PedidoAggregateRepository();

		query.pk(chavePedido);
		List<PedidoResumoListagemTO> listParaConsulta = repository.listParaConsulta(query.getQueryObject());

		if (listParaConsulta != null && listParaConsulta.size() > 0) {
			listener.atualizaPedido(listParaConsulta.get(0));
		}
		else {
			listener.excluiPedidoLista(chavePedido);
		}
	}

	/**
	 * Reduces approval situations to one code. The first "RP" or "CA" found wins at once;
	 * otherwise it returns "PD" if any "PD" appears, and "AP" if none does. For example, [PD, AP,
	 * CA] gives "CA", [AP, PD] gives "PD", and a null or empty list gives null.
	 */
	public String getSglTipoAprovacao(List<PedidoAprovacaoVO> list) {
		if (list != null && list.size() > 0) {
			String s = "AP";
			Iterator<PedidoAprovacaoVO> i = list.iterator();
			while (i.hasNext()) {
				PedidoAprovacaoVO pa = i.next();
				if (pa.getSglTipoSituacaoAprovacao().equals("RP")) {
					return "RP";
				}
				else if (pa.getSglTipoSituacaoAprovacao().equals("CA")) {
					return "CA";
				}
				else if (pa.getSglTipoSituacaoAprovacao().equals("PD")) {
					s = "PD";
				}
			}
			return s;
		}
		else {
			return null;
		}
	}

	public void buscaPedido(Date dataDE, Date dataATE, ComboTO tipoPedidoSelecionado, ComboTO situacaoSelecionado, String idSafra, boolean isTransmitido, long cliente, long local, boolean isPedidoNaoExportado, boolean isTodos) throws Exception {
	}

}
