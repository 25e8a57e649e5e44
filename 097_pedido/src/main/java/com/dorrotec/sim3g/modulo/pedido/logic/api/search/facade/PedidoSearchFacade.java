/*
 * Runs an order search from request parameters and delivers the outcome through a listener instead
 * of returning it. search reads the field lists, paging and ordering values, gets a query from the
 * strategy service, and rejects it when the count passes the configured maximum. It then has the
 * strategy build table rows and passes them to the shortcut or grid serializer. findById loads
 * each requested order through the aggregate repository and serializes number pairs. The listener
 * is exposed to callers by getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.search.facade;

import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.search.facade.IPedidoSearchFacade;
import com.dorrotec.sim3g.modulo.pedido.api.search.listener.IPedidoSearchListener;
import com.dorrotec.sim3g.modulo.pedido.api.search.strategy.IPedidoSearchStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PedidoSearchFacade implements IPedidoSearchFacade {
	
	/**
	 * Looked up again from ServiceManager at the start of every search, so it always holds the
	 * service used by the latest call.
	 */
	private IPedidoSearchStrategy strategy;
	/**
	 * Holds the rows of the most recent search; each search call replaces it.
	 */
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	/**
	 * Class object for Pedido, passed to getResult as the type the result rows are read from; a
	 * lookup failure would surface from the constructor, which declares Exception.
	 */
	@SuppressWarnings("unchecked")
	private Class<?> clazz = Class.forName(Pedido.class.getName().toString());
	/**
	 * Passed to the strategy as the logged-in user when the query is built.
	 */
	private long idUsuario;

	private IPedidoSearchListener listener;
	
	public PedidoSearchFacade(long idUsuario) throws Exception{
		this.idUsuario = idUsuario;
		// The delegator is created once per facade and typed as the listener interface, so search
		// and findById can call the serializer methods on it directly.
		listener = EventDelegatorFactory.createEventDelegator( IPedidoSearchListener.class );
	}
	
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IPedidoSearchListener> getEventDelegator(){
		// The cast holds because listener is private and only set in the constructor, from
		// createEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IPedidoSearchListener>) listener;
	}
	
	@Override
	public void search(IParams params) throws Exception {
		// A missing array parameter becomes an empty list, so the strategy and SearchUtils never
		// receive null field lists.
		final List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0]: params.getStringArray("fieldsSearch[]"));
		final List<String> fieldGridList = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0]: params.getStringArray("fieldsGrid[]"));
		final boolean searchShortcut = params.getBoolean("searchShortcut");
		final String ordenarPor = params.getString("ordenarPor");
		
		final int first = params.getInteger("first");
		final int rowsPg = params.getInteger("rowsPg");
		// SearchUtils resolves the ordering field against the grid field names into the column
		// index later handed to getResult.
		final long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);

		strategy = ServiceManager.get(IPedidoSearchStrategy.class);
		// The strategy builds the filtered query, and paginacao applies the first-row and
		// page-size window from the request.
		IQueryBuilder query = strategy.getQuery(fieldList, params, idUsuario).paginacao(first, rowsPg);
		
		// The count is checked before any rows are built, so an oversized search throws
		// PesquisaMaxResultsException and nothing is serialized.
		int count = query.getCount();
		verificaQuantidadeMaximaPesquisa(count);

		toList = strategy.getResult(query, searchShortcut, fieldGridList, new ArrayList<Method>(0), clazz, columnIndexOrder);
		
		// The shortcut serializer gets only the rows; the grid serializer also gets the field
		// names and the total count for paging.
		if(searchShortcut){
			listener.serializeSearchShortcut(toList);
		}else{
			listener.serializeSearchGrid(toList, fieldGridList, count);
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void findById(IParams params) throws Exception {
		
		List<ComboTO> tolist = new ArrayList<ComboTO>();
		// Each id must parse as a long: a non-numeric id makes new Long throw
		// NumberFormatException and stops the call before anything is serialized.
		final List<String> idList = Arrays.asList(params.getStringArray("idPedidoSearch[]") == null ? new String[0]: params.getStringArray("idPedidoSearch[]"));
		PedidoAggregateRepository pedidoAggregateRepository = new PedidoAggregateRepository();
		for(String id:idList){
			Pedido retorno = pedidoAggregateRepository.getByPK(new Long(id));
			// Ids with no stored order are skipped, so for ids "5" and "9" where only 5 exists,
			// one ComboTO is serialized.
			if(retorno != null)
				tolist.add(new ComboTO(retorno.getPK(), retorno.getNumeroPedido()));
		}
		
		listener.serializePedidos(tolist);
	}

	private void verificaQuantidadeMaximaPesquisa(int qtdPesquisa) throws WSException {
		// The limit is read on every call and defaults to 1000; with that default a count of 1000
		// passes and 1001 throws.
		int maxResultPesquisa =  ServiceManager.get(IGetParam.class).getInt("sim3g.web.pesquisas.maximoresultados", 1000);
		if(qtdPesquisa > maxResultPesquisa){
			throw new PesquisaMaxResultsException(maxResultPesquisa, qtdPesquisa);
		}
	}

}
