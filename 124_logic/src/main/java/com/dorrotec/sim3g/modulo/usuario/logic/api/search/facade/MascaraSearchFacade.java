/*
 * Searches and looks up Mascara entities for one user. search gets the strategy service, lets it
 * build the query, applies paging, counts and fetches rows, then serializes a shortcut list or a
 * grid. findById loads each requested id on its own and calls the getPK method and the getter
 * named by fieldColumn through reflection. It sends trimmed id and value pairs to the listener.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IMascaraSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.listener.IMascaraSearchListener;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IMascaraSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MascaraSearchFacade implements IMascaraSearchFacade {

	private IMascaraSearchStrategy strategy;
	
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	
	/**
	 * The entity class is fixed to Mascara, so all lookups and results use this type.
	 */
	private Class<?> clazz = Class.forName(Mascara.class.getName().toString());
	
	private long idUsuario;
	
	private IMascaraSearchListener listener;
	
	/**
	 * Construtor chamado pelo Factory.
	 */
	public MascaraSearchFacade(long idUsuario) throws Exception {	
		this.idUsuario = idUsuario;
		listener = EventDelegatorFactory.createEventDelegator(IMascaraSearchListener.class);
	}
	
	public EventDelegatorFactory.IEventDelegator<IMascaraSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IMascaraSearchListener>) listener;
	}
	
	@Override
	public void search(IParams params) throws Exception {

		List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
		List<String> fieldGridList = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));
		boolean searchShortcut = params.getBoolean("searchShortcut");
		String ordenarPor = params.getString("ordenarPor");
		// The defaults are 0 and 25, which give the first 25 rows.
		int first = params.getInteger("first", 0);
		int rowsPg = params.getInteger("rowsPg", 25);
		
		long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);

		strategy = ServiceManager.get(IMascaraSearchStrategy.class);
		
		// Paging is set through paginacao before getCount runs, so here the count is read after
		// the limits are applied.
		IQueryBuilder query = strategy.getQuery(fieldList, params, idUsuario).paginacao(first, rowsPg);

		int count = query.getCount();	
		
		toList = strategy.getResult(query, searchShortcut, fieldGridList, new ArrayList<>(0), clazz, columnIndexOrder);
		
		if (searchShortcut) {
			
			listener.serializeSearchShortcut(toList);
			
		} else {
			
			listener.serializeSearchGrid(toList, fieldGridList, count);
		}
	}

	@Override
	public void findById(IParams params) throws Exception {
		
		List<ComboTO> tolist = new ArrayList<ComboTO>();
		
		// The ids arrive as strings and are parsed one by one inside the loop.
		List<String> idList = Arrays.asList(params.getStringArray("idMascaraSearch[]") == null ? new String[0] : params.getStringArray("idMascaraSearch[]"));

		clazz.getMethods();
		
		String prefix = "get";
		
		// fieldColumn picks the value getter: for example "codigo" becomes getCodigo. A missing
		// getter throws NoSuchMethodException before any lookup runs.
		String methodName = prefix + StringUtil.ucfirst(params.getString("fieldColumn"));

		// A null parameter-type array selects the no-argument getter.
		Method methodPK   = clazz.getMethod("getPK", (Class<?>[])null);
		Method methodValue = clazz.getMethod(methodName, (Class<?>[])null);
		
		IDAO dao = DAOFactory.getDao(clazz);
		
		for (String id : idList) {
		
			// Long.parseLong throws NumberFormatException on a non-numeric id, which stops the
			// whole call.
			IPrimaryKey object = dao.findByPk(Long.parseLong(id));
			
			Object o = null;
			Object valueObject = null; 
			
			if (object != null) {
	            o = methodPK.invoke(object, (Object[])null);
	            valueObject = methodValue.invoke(object, (Object[])null);
			}
			
			// An id with no entity, or with a null value, is left out of the result without any
			// error.
			if (valueObject != null) {
				tolist.add(new ComboTO(o.toString(), valueObject.toString().trim()));
			}
		}
		
		listener.serializeMascaras(tolist);
	}
}
