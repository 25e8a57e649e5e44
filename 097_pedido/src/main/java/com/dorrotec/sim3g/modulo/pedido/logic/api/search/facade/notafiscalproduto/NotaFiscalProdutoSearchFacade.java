/*
 * Searches invoice product records from request parameters and reports results only through a
 * listener delegator. search reads field lists, paging and ordering, maps grid field names to
 * entity fields through EParamsNotaFiscalProdutoSearch, gets a query from the strategy service,
 * and enforces the configured result limit. It then builds rows and serializes them in shortcut or
 * grid form. findById loads invoices by key through a DAO and serializes key/number pairs.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.search.facade.notafiscalproduto;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EParamsNotaFiscalProdutoSearch;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.modulo.pedido.api.search.facade.notafiscal.INotaFiscalProdutoSearchFacade;
import com.dorrotec.sim3g.modulo.pedido.api.search.listener.notafiscal.INotaFiscalProdutoSearchListener;
import com.dorrotec.sim3g.modulo.pedido.api.search.strategy.notafiscal.INotaFiscalProdutoSearchStrategy;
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

public class NotaFiscalProdutoSearchFacade implements INotaFiscalProdutoSearchFacade {
	private INotaFiscalProdutoSearchStrategy strategy;
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	/**
	 * Class object for NotaFiscalProduto, passed to getResult as the type the rows are read from.
	 */
	@SuppressWarnings("unchecked")
	private Class<?> clazz = Class.forName(NotaFiscalProduto.class.getName().toString());
	private long idUsuario;

	private INotaFiscalProdutoSearchListener listener;
	
	public NotaFiscalProdutoSearchFacade(long idUsuario) throws Exception{
		this.idUsuario = idUsuario;
		// Created once per facade; both public methods send their output through this delegator.
		listener = EventDelegatorFactory.createEventDelegator( INotaFiscalProdutoSearchListener.class );
	}
	
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<INotaFiscalProdutoSearchListener> getEventDelegator(){
		return (EventDelegatorFactory.IEventDelegator<INotaFiscalProdutoSearchListener>) listener;
	}
	
	@Override
	public void search(IParams params) throws Exception {
		List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0]: params.getStringArray("fieldsSearch[]"));
		List<String> fieldGridList = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0]: params.getStringArray("fieldsGrid[]"));
		final boolean searchShortcut = params.getBoolean("searchShortcut");
		final String ordenarPor = params.getString("ordenarPor");
		
		final int first = params.getInteger("first");
		final int rowsPg = params.getInteger("rowsPg");
		// The ordering index is computed against the grid names as sent, not against the mapped
		// entity fields built below.
		final long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);
		// Maps the grid field names to the entity fields used to read the results
		List<String> fieldGridMethodList = new ArrayList<String>(fieldGridList.size());
		// Grid names not known to EParamsNotaFiscalProdutoSearch are dropped, so for grid
		// ["a","x"] with only "a" known the mapped list has one entry and can be shorter than
		// fieldGridList.
		for (String field : fieldGridList) {
			if(EParamsNotaFiscalProdutoSearch.contains(field)){
				// The name is upper-cased before valueOf, so the enum constant found depends on
				// the upper-case form of the grid name.
				EParamsNotaFiscalProdutoSearch eField = EParamsNotaFiscalProdutoSearch.valueOf(field.toUpperCase());
				fieldGridMethodList.add(eField.getField());
			}
		}
		strategy = ServiceManager.get(INotaFiscalProdutoSearchStrategy.class);
		IQueryBuilder query = strategy.getQuery(fieldList, params, idUsuario).paginacao(first, rowsPg);
		
		int count = query.getCount();
		// An oversized count throws PesquisaMaxResultsException here, before any rows are built or
		// serialized.
		verificaQuantidadeMaximaPesquisa(count);

		// Rows are built from the mapped entity fields, while the grid serializer below still
		// receives the original grid names.
		toList = strategy.getResult(query, searchShortcut, fieldGridMethodList, new ArrayList<Method>(0), clazz, columnIndexOrder);
		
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
		// A missing id array becomes an empty list, which serializes an empty list of pairs.
		List<String> idList = Arrays.asList(params.getStringArray("idNotaFiscalSearch[]") == null ? new String[0]: params.getStringArray("idNotaFiscalSearch[]"));
		// Lookups go through a DAO for NotaFiscal, so the ids are invoice keys and each pair
		// carries the invoice number.
		IDAO dao = DAOFactory.getDao(NotaFiscal.class);
		for(String id:idList){
			// A non-numeric id makes new Long throw NumberFormatException and aborts the call; a
			// key with no record returns null and is skipped.
			NotaFiscal retorno = (NotaFiscal) dao.findByPk(new Long(id));
			if(retorno != null)
				tolist.add(new ComboTO(retorno.getPK(), retorno.getNumeroNotaFiscal()));
		}
		
		listener.serializeNotasFiscalProdutoList(tolist);
	}
	
	private void verificaQuantidadeMaximaPesquisa(int qtdPesquisa) throws WSException {
		// Read on every search with a default of 1000; a count equal to the limit is allowed, one
		// more throws.
		int maxResultPesquisa =  ServiceManager.get(IGetParam.class).getInt("sim3g.web.pesquisas.maximoresultados", 1000);
		if(qtdPesquisa > maxResultPesquisa){
			throw new PesquisaMaxResultsException(maxResultPesquisa, qtdPesquisa);
		}
	}
}
