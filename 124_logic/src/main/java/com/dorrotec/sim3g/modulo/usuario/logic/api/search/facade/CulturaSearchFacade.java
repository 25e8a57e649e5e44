/*
 * Searches Cultura records for one user and sends the results to a per-instance listener. search
 * reads the field lists, ordering and paging from the request params, gets the query and the
 * result mapping from an ICulturaSearchStrategy service, and serializes either shortcut results or
 * a counted grid page. findById turns the requested ids into combo items ordered by descricao.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ICulturaSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.listener.ICulturaSearchListener;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ICulturaSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CulturaSearchFacade implements ICulturaSearchFacade {
	
	private List<Method> methods = new ArrayList<Method>(0);
	
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	
	private ICulturaSearchStrategy strategy = null;

	private ICulturaSearchListener listener;
	
	/**
	 * The Cultura class, used as the entity type for the strategy results and for the DAO lookup
	 * in findById.
	 */
	private Class<?> clazz = Class.forName(Cultura.class.getName().toString());
	
	private long idUsuario;
	
	public CulturaSearchFacade(long idUsuario) throws Exception {
		this.idUsuario = idUsuario;
		this.listener = EventDelegatorFactory.createEventDelegator(ICulturaSearchListener.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<ICulturaSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ICulturaSearchListener>) listener;
	}
	
	@SuppressWarnings("unused")
	@Override
	public void search(IParams params) throws Exception {
		// A missing array in the params becomes an empty list, so later code never sees null.
		List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
		List<String> fieldGridList = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));
		boolean searchShortcut = params.getBoolean("searchShortcut");
		String ordenarPor =params.getString("ordenarPor");
		// An empty value, or the literal text "null" in any case, falls back to ordering by
		// descricao.
		if(StringUtil.isEmpty(ordenarPor) || ordenarPor.equalsIgnoreCase("null")){
			ordenarPor = "descricao";
		}
		// Position of the ordering field among the grid columns, handed to the strategy with the
		// results.
		long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);
		strategy = ServiceManager.get(ICulturaSearchStrategy.class);
		IQueryBuilder query = strategy.getQuery(fieldList, params, idUsuario);
		// The count is taken before paging is applied, so it covers every match and not just the
		// current page.
		int count = query.count();
		
		// a pesquisa de atalho nao tem paginacao nem limite de resultados
		if (!searchShortcut) {
			// The defaults are row 0 and 25 rows; for example first=50 and rowsPg=25 returns
			// matches 51 to 75.
			query.setFirstResult(params.getInteger("first", 0));
			query.setMaxResults(params.getInteger("rowsPg", Integer.valueOf(25)));
			query.setOrder(new QueryOrder(ordenarPor));

		}
		
		toList = strategy.getResult(query, searchShortcut, fieldGridList,
				new ArrayList<>(0), clazz,columnIndexOrder);
	if (searchShortcut) {
			listener.serializeSearchShortcut(toList);
		} else {
			listener.serializeSearchGrid(toList, fieldGridList, count);
		}
	}
	
	public void findById(IParams params) throws Exception {
		List<ComboTO> tolist = new ArrayList<ComboTO>();
		// The HashSet drops duplicate ids; with no ids the DAO is skipped and an empty list is
		// still serialized.
		Set<Long> ids = new HashSet<Long>(Arrays.asList(params.getLongArray("idCulturaSearch[]") == null ? new Long[0] : params.getLongArray("idCulturaSearch[]")));
		if (ids != null && !ids.isEmpty()) {
			tolist = DAOFactory.getDao(clazz).getComboTOListByPks(ids, "descricao");
		}

		listener.serializeCultura(tolist);
	}
	
}
