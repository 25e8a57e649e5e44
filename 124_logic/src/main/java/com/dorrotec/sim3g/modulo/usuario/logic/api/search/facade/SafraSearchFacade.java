/*
 * Searches and looks up Safra entities for one user. search defaults the order to descricao,
 * counts the matches first, and fetches rows only when there is at least one match. Grid requests
 * get paging and ordering; shortcut requests get neither. findById removes duplicate ids and asks
 * the DAO for id and descricao combos in one call.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ISafraSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.listener.ISafraSearchListener;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISafraSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SafraSearchFacade implements ISafraSearchFacade {
	
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	
	private ISafraSearchStrategy strategy = null;
	
	/**
	 * The entity class is fixed to Safra for queries, results and DAO lookups.
	 */
	private Class<?> clazz = Class.forName(Safra.class.getName().toString());
	
	private long idUsuario;
	
	private ISafraSearchListener listener;
	
	/**
	 * Construtor chamado pelo Factory.
	 */
	public SafraSearchFacade(long idUsuario) throws Exception {	
		this.idUsuario = idUsuario;
		listener = EventDelegatorFactory.createEventDelegator(ISafraSearchListener.class);
	}
	
	public EventDelegatorFactory.IEventDelegator<ISafraSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ISafraSearchListener>) listener;
	}
	
	@Override
	public void search(IParams params) throws Exception {

		List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
		List<String> fieldGridList = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));
		boolean searchShortcut = params.getBoolean("searchShortcut");
		String ordenarPor = params.getString("ordenarPor");
		
		// A missing order, or the literal text "null", falls back to descricao, so the grid always
		// has an order column.
		if (StringUtil.isEmpty(ordenarPor) || ordenarPor.equalsIgnoreCase("null") ) {
			ordenarPor = "descricao";
		}
		
		long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);

		strategy = ServiceManager.get(ISafraSearchStrategy.class);
		
		IQueryBuilder query = strategy.getQuery(fieldList, params, idUsuario);
		
		// This count decides whether rows are fetched at all and is what the grid receives as the
		// total.
		int count = query.count();
		
		// When count is 0, toList is not reassigned, so the listener gets the list kept on this
		// instance, which is empty on the first call.
		if (count > 0) {
			
			// Shortcut searches skip paging and the explicit order, so the strategy receives the
			// full match set.
			if (!searchShortcut) {
				
				query.setFirstResult(params.getInteger("first", 0));
				query.setMaxResults(params.getInteger("rowsPg", 25));
				// The grid sorts by the field name in ordenarPor, for example descricao.
				query.setOrder(new QueryOrder(ordenarPor));
			}
			
			toList = strategy.getResult(query, searchShortcut, fieldGridList, new ArrayList<>(0), clazz, columnIndexOrder);
		}
		
		if (searchShortcut) {
			
			listener.serializeSearchShortcut(toList);
			
		} else {
			
			listener.serializeSearchGrid(toList, fieldGridList, count);
		}
	}

	@Override
	public void findById(IParams params) throws Exception {
		
		List<ComboTO> tolist = new ArrayList<ComboTO>();
		
		// The HashSet drops duplicate ids, so sending 3, 3 and 7 looks up only 3 and 7, in no set
		// order.
		Set<Long> ids = new HashSet<Long>(Arrays.asList(params.getLongArray("idSafraSearch[]") == null ? new Long[0] : params.getLongArray("idSafraSearch[]")));

		// An empty set skips the DAO, and an empty list is serialized.
		if ( ids != null && !ids.isEmpty() ) {
			IDAO dao = DAOFactory.getDao(clazz);
			tolist = dao.getComboTOListByPks(ids, "descricao");	
		}

		listener.serializeSafra(tolist);
	}
}
