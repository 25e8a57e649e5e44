/*
 * Runs quote searches for an order's price index and publishes each result list to registered
 * listeners. Reads come from the order aggregate passed to the constructor, and changing the
 * chosen quote is delegated to the order facade, which must first be set through setFacadePedido.
 * Both search overloads validate the date range, build a CotacaoIndexadorQueryBuilder, count
 * matches, and fetch rows only when the count stays within the configured cap. Results are never
 * returned; they go out through the listener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.model;

import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.CotacaoIndexadorTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.DadosIniciaisCotacaoIndexadorTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade.ICotacaoIndexadorFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade.ICotacaoIndexadorListener;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade.IPedidoCotacaoIndexadorFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.query.CotacaoIndexadorQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CotacaoIndexadorFacade implements ICotacaoIndexadorFacade{

	private IPedidoCotacaoIndexadorAggregate pedidoAggregate;
	private IPedidoCotacaoIndexadorFacade facadePedido;
	private ICotacaoIndexadorListener listener;

	public CotacaoIndexadorFacade(IPedidoCotacaoIndexadorAggregate pedidoAggregate) {
		this.pedidoAggregate = pedidoAggregate;
		// The delegator is created as an ICotacaoIndexadorListener, so one call on it reaches
		// every listener added through adicionarListener.
		this.listener = EventDelegatorFactory.createEventDelegator(ICotacaoIndexadorListener.class);
	}
	
	@Override
	public DadosIniciaisCotacaoIndexadorTO getDadosIniciaisCotacaoIndexador() {
		DadosIniciaisCotacaoIndexadorTO to = new DadosIniciaisCotacaoIndexadorTO();
		
		to.setDataInicio(this.pedidoAggregate.getIdentificacao().getDataPedido());
		// The end date is the order date passed through DateUtil.add with 30, so the initial range
		// is anchored on the order date.
		to.setDataFim(DateUtil.add(this.pedidoAggregate.getIdentificacao().getDataPedido(), 30));
		// With no index on the order the description is null rather than an error.
		to.setDescricaoIndexador(this.pedidoAggregate.getIndexador() == null ? null : this.pedidoAggregate.getIndexador().getDescricao());
			
		return to;
	}

	@Override
	public Date getDataCotacaoIndexador() {
		return this.pedidoAggregate.getDataCotacaoIndexador();
	}

	public void setFacadePedido(IPedidoCotacaoIndexadorFacade facadePedido) {
		this.facadePedido = facadePedido;
	}

	@Override
	public void alterarCotacaoIndexador(String idCotacaoIndexador)
			throws Exception {
		// Throws NullPointerException if setFacadePedido has not been called first.
		this.facadePedido.alterarCotacaoIndexador(idCotacaoIndexador);
	}

	@Override
	public void pesquisarCotacaoIndexadorList(Date dataInicio, Date dataFim) throws Exception {
		List<CotacaoIndexadorTO> cotacaoIndexadorList = new ArrayList<CotacaoIndexadorTO>();
		
		// With no index on the order, no query runs and listeners receive the empty list created
		// above.
		if(pedidoAggregate.getIndexador() != null){
			EntityValidatorTemplate validator = new EmptyEntityValidator();
			
			// Sets the end date as the value checked against a minimum of the start date.
			validator.get("dataFim").add(new RangeDateValidator().min(dataInicio)).value(dataFim);

			validator.isValid(null);
			
			CotacaoIndexadorQueryBuilder query =  new CotacaoIndexadorQueryBuilder();		
			query.indexador(pedidoAggregate.getIndexador().getId());
			query.data(dataInicio, dataFim);
			
			int count = new CotacaoIndexadorEntityRepository().getCount(query);
			// The cap comes from the parameter service, defaulting to 500. With the default, a
			// count of 500 still fetches, while 501 throws PesquisaMaxResultsException, and
			// listeners are then not called.
			int maxResultPesquisa = ServiceManager.get(IGetParam.class).getInt("sim3g.android.pesquisas.maximoresultados", 500);
			
			if (count > maxResultPesquisa) {
				throw new PesquisaMaxResultsException(maxResultPesquisa, count);
			} else {
				// A second repository instance runs the same query to load the rows once the count
				// passes.
				cotacaoIndexadorList = new CotacaoIndexadorEntityRepository().getCotacaoIndexadorTOList(query);
			}
		}
		
		listener.atualizarCotacaoIndexadorList(cotacaoIndexadorList);
	}

	
	@Override
	public void adicionarListener(ICotacaoIndexadorListener listener) {
		((EventDelegatorFactory.IEventDelegator)this.listener).addListener(listener);		
	}

	
	@Override
	public void removerListener(ICotacaoIndexadorListener listener) {
		((EventDelegatorFactory.IEventDelegator)this.listener).removeListener(listener);

	}

	/**
	 * Same flow as the two-date search, with the query further limited to one branch.
	 */
	@Override
	public void pesquisarCotacaoIndexadorList(Date dataInicio, Date dataFim, String idFilial) throws Exception {
		List<CotacaoIndexadorTO> cotacaoIndexadorList = new ArrayList<CotacaoIndexadorTO>();
		
		if(pedidoAggregate.getIndexador() != null){
			EntityValidatorTemplate validator = new EmptyEntityValidator();
			
			validator.get("dataFim").add(new RangeDateValidator().min(dataInicio)).value(dataFim);

			validator.isValid(null);
			
			CotacaoIndexadorQueryBuilder query =  new CotacaoIndexadorQueryBuilder();		
			query.indexador(pedidoAggregate.getIndexador().getId());
			query.data(dataInicio, dataFim);
			// idFilial must be a decimal number string; null or non-numeric text throws
			// NumberFormatException before any query runs.
			query.filial(Long.valueOf(idFilial));
			
			int count = new CotacaoIndexadorEntityRepository().getCount(query);
			int maxResultPesquisa = ServiceManager.get(IGetParam.class).getInt("sim3g.android.pesquisas.maximoresultados", 500);
			
			if (count > maxResultPesquisa) {
				throw new PesquisaMaxResultsException(maxResultPesquisa, count);
			} else {
				cotacaoIndexadorList = new CotacaoIndexadorEntityRepository().getCotacaoIndexadorTOList(query);
			}
		}
		
		listener.atualizarCotacaoIndexadorList(cotacaoIndexadorList);
	}
	
}
