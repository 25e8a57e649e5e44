/*
 * Runs Cidade searches and id lookups for one user and hands every result to a listener instead of
 * returning it. search asks the ICidadeSearchStrategy service for a query and counts the matches.
 * It may then page and order the query, turns it into TableTO rows and sends them to the listener
 * in shortcut or grid form. findById loads each requested Cidade from CidadeEntityRepository and
 * sends id/description pairs to the same listener, which callers reach through getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.search.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.modulo.localizacao.api.search.facade.ICidadeSearchFacade;
import com.dorrotec.sim3g.modulo.localizacao.api.search.listener.ICidadeSearchListener;
import com.dorrotec.sim3g.modulo.localizacao.api.search.strategy.ICidadeSearchStrategy;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CidadeSearchFacade implements ICidadeSearchFacade{

	private List<Method> methods = new ArrayList<Method>(0);
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	/**
	 * Looked up again on every search call and kept here; it stays null until the first search.
	 */
	private ICidadeSearchStrategy strategy= null;
	/**
	 * Holds the Cidade class; getResult receives it on each search.
	 */
	private Class<?> clazz = Class.forName(Cidade.class.getName().toString());
	
	/**
	 * Fixed at construction and passed to the strategy's getQuery on each search.
	 */
	private long idUsuario;
	
	
	private ICidadeSearchListener listener;
	public CidadeSearchFacade(long idUsuario) throws Exception{
		this.idUsuario = idUsuario;
		this.listener = EventDelegatorFactory.createEventDelegator(ICidadeSearchListener.class);
	}
	/**
	 * Returns the object that search and findById send results to, seen through its
	 * IEventDelegator type; the cast works only if createEventDelegator returned an object that
	 * implements that type.
	 */
	public EventDelegatorFactory.IEventDelegator<ICidadeSearchListener> getEventDelegator(){
		return (EventDelegatorFactory.IEventDelegator<ICidadeSearchListener>) this.listener;
	}
	@Override
	public void search(IParams params) throws Exception {

		// A missing array parameter becomes an empty list, so the strategy and listener never get
		// a null field list.
		List<String> fieldList  = Arrays.asList(params.getStringArray("fieldsSearch[]")== null?new String[0]:params.getStringArray("fieldsSearch[]"));
		List<String> fieldGridList  = Arrays.asList(params.getStringArray("fieldsGrid[]")== null?new String[0]:params.getStringArray("fieldsGrid[]"));
		boolean searchShortcut =params.getBoolean("searchShortcut");
		String ordenarPor = params.getString("ordenarPor");
		this.strategy = ServiceManager.get(ICidadeSearchStrategy.class);
		IQueryBuilder query= this.strategy.getQuery(fieldList, params,idUsuario);
		// Counted before paging is set, so count is the total number of matches and not the size
		// of one page; only the grid form receives it.
		int count = query.getCount();
		if(!searchShortcut){
			// Defaults when absent are offset 0 and 25 rows; e.g. first=50, rowsPg=25 asks for 25
			// rows starting at offset 50. Shortcut searches skip paging and ordering, and
			// ordenarPor is then ignored.
			query.setFirstResult(params.getInteger("first", 0));
			query.setMaxResults(params.getInteger("rowsPg", 25));
			query.setOrder(new QueryOrder(ordenarPor));
		}
		this.toList = this.strategy.getResult(query,searchShortcut,fieldGridList, new ArrayList<>(0), this.clazz,-1L);
		if(searchShortcut)
			this.listener.serializeSearchShortcut(toList);
		else
			this.listener.serializeSearchGrid(toList, fieldGridList,count);
	}
	@Override
	public void findById(IParams params) throws Exception {
		List<ComboTO> tolist =new ArrayList<>();
		// A missing parameter gives an empty list, and the listener then receives an empty list.
		List<String> idList  = Arrays.asList(params.getStringArray("idCidadeSearch[]")== null?new String[0]:params.getStringArray("idCidadeSearch[]"));
		CidadeEntityRepository repository = new CidadeEntityRepository();
		for (String id : idList){
			// Each id must parse as a long: one non-numeric entry throws NumberFormatException and
			// nothing is serialized. Ids with no entity are skipped, and repeated ids give
			// repeated entries.
			CidadeEntity retorno= repository.getByPk(Long.parseLong(id));
			if (retorno!=null)
				tolist.add(new ComboTO(retorno.getId().longValue(), retorno.getDescricao()));
		}
		this.listener.serializeCidade(tolist);
	}
	
}
