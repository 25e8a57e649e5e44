/*
 * Runs generic searches and id lookups for an entity class that is loaded by name, and hands every
 * result to a listener instead of returning it. search reads field lists, flags and paging from
 * the request parameters and picks a strategy from the enum. It fetches that strategy as a
 * service, lets it build and run the query, then serializes the rows as a shortcut list or as a
 * grid with a count. findById turns ids into id and description pairs, either by trying single
 * columns in turn or by joining several getter values. The entity class, user id and listener are
 * fixed at construction, while strategy and toList are overwritten by each search.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IDefaultSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.listener.IDefaultSearchListener;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.EDefaultStrategyImpl;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IDefaultSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DefaultSearchFacade implements IDefaultSearchFacade {

	private String clazzSimpleName;

	private List<Method> methods = new ArrayList<Method>(0);
	
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	
	private IDefaultSearchStrategy strategy = null;
	
	private Class<?> clazz;
	
	private long idUsuario;
	
	private IDefaultSearchListener listener;
	
	private String sk;
	/**
	 * Construtor chamado pelo Factory.
	 */
	public DefaultSearchFacade(long idUsuario, String entityNameFull) throws Exception {	
		
		// Class.forName throws ClassNotFoundException for an unknown name, so a bad entity name
		// stops construction.
		clazz = Class.forName(entityNameFull);
		
		this.idUsuario = idUsuario;
		// One listener per facade; getEventDelegator exposes this same object through its
		// delegator interface.
		listener = EventDelegatorFactory.createEventDelegator(IDefaultSearchListener.class);
	}


	public DefaultSearchFacade(String sk, long idUsuario, String entityNameFull) throws Exception {

		this.sk = sk;
		this.idUsuario = idUsuario;

		clazz = Class.forName(entityNameFull);
		listener = EventDelegatorFactory.createEventDelegator(IDefaultSearchListener.class);
	}
	/**
	 * Takes the same values as the constructor above in a different order; the first constructor
	 * leaves sk null.
	 */
	public DefaultSearchFacade(String sk, String entityNameFull, long idUsuario) throws Exception {

		this.sk = sk;

		clazz = Class.forName(entityNameFull);
		listener = EventDelegatorFactory.createEventDelegator(IDefaultSearchListener.class);
		this.idUsuario = idUsuario;
	}

	public EventDelegatorFactory.IEventDelegator<IDefaultSearchListener> getEventDelegator() {
		
		// The cast relies on the object from createEventDelegator also implementing
		// IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IDefaultSearchListener>) listener;
	}
	
	@Override
	public void search(IParams params) throws Exception {

		// A missing array becomes an empty list, so the strategy never receives a null field list;
		// Arrays.asList returns fixed-size lists.
		List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
		List<String> fieldGridList = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));
		boolean searchShortcut = params.getBoolean("searchShortcut");
		String ordenarPor = params.getString("ordenarPor");
		boolean idnConfirmado = params.getBoolean("idnConfirmado");
		boolean concatenaColunasDescricao = params.getBoolean("concatenaColunasDescricao");

		// com colunas concatenadas, avisa o listener e desativa a pesquisa por atalho
		if (concatenaColunasDescricao && searchShortcut) {
			listener.atualizaValor("concatenaColunasDescricao", concatenaColunasDescricao);
			searchShortcut = false;
		}
		
		// DEFAULT is used unless strategy is present and is not the literal text "null";
		// Enum.valueOf throws IllegalArgumentException for a name that is not in the enum.
		Class strategyClass = EDefaultStrategyImpl.DEFAULT.getStrategy();
		String strategyName = params.getString("strategy");
		if(strategyName != null && !strategyName.equals("null")){
			strategyClass = EDefaultStrategyImpl.valueOf(strategyName).getStrategy();
		}
		
		
		long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);

		// The strategy instance comes from the service registry, keyed by the class chosen above.
		strategy = (IDefaultSearchStrategy) ServiceManager.get(strategyClass);
		
		IQueryBuilder query = strategy.getQuery(fieldList, params, idUsuario);

		if ( idnConfirmado ) {
			query.idnConfirmado();
		}

		// The count is read before first and rowsPg are applied, and it is the value the grid
		// serializer receives.
		int count = query.getCount();	
		
		// With the defaults (first 0, rowsPg 25) the caller gets rows 0 to 24; first 50 with
		// rowsPg 25 returns the third page.
		query.setFirstResult(params.getInteger("first", 0));
		query.setMaxResults(params.getInteger("rowsPg", 25));
		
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
		
		Boolean concatenaColunasDescricao = params.getBoolean("concatenaColunasDescricao");

		// A null flag would throw when it is unboxed here, so callers must always send
		// concatenaColunasDescricao.
		if (!concatenaColunasDescricao) {
			List<Long> idList = Arrays.asList(params.getLongArray("idSearch[]") == null ? new Long[0] : params.getLongArray("idSearch[]"));
			
			String field = params.getString("fieldColumn");

			IDAO dao = DAOFactory.getDao(clazz);

			// Example: fieldColumn "sigla#nome" tries sigla first and stops if the first combo has
			// a non-empty description, otherwise it tries nome. If no column qualifies, tolist
			// holds the result of the last column.
			String[] fields = field.split("#");

			for (String string : fields) {
				tolist = dao.getComboTO(idList, string);
				if (tolist.size() > 0 && tolist.get(0).getDescricao().length() > 0) {
					break;
				}
			}
		} else {
			// Here fieldsGrid is a single comma-separated string, unlike the fieldsGrid[] array
			// that search reads.
			String fieldsGrid = params.getString("fieldsGrid");

			String[] fields = fieldsGrid.split(",");
	
			List<Long> idList = Arrays.asList(params.getLongArray("idSearch[]") == null ? new Long[0] : params.getLongArray("idSearch[]"));

			IDAO dao = DAOFactory.getDao(clazz);

			List<IPrimaryKey> entityList = (List<IPrimaryKey>) dao.findByPkList(idList);

			if (ModelUtil.listNotEmpty(entityList)) {
				for (Object entity : entityList) {
					StringBuilder descricao = new StringBuilder();
					for (int i=0;i<fields.length;i++) {
						String fieldName = fields[i];
						
						// The getter name is built from the field, so "dataInicio" becomes
						// getDataInicio. A field without a public no-arg getter throws
						// NoSuchMethodException and aborts the whole lookup.
						Method method = entity.getClass().getMethod("get".concat(StringUtils.capitalize(fieldName)));
						Object value = method.invoke(entity);
						
						// Null values are skipped without adding a separator, so the values 12,
						// null and "Soja" produce "12 - Soja".
						if (value!= null) {
							if (descricao.length() > 0) {
								descricao.append(" - ");
							}
							
							// BigDecimal and Date values go through the shared formatters, and
							// related entities contribute their own description.
							if ( value instanceof BigDecimal ) {
								descricao.append(DecimalUtils.formatar((BigDecimal) value));
							} else if ( value instanceof Date ) {
								descricao.append(DateUtil.dateToString((Date) value));
							} else if ( value instanceof IDescricao) {
								descricao.append(((IDescricao) value).getDescricao());
							} else {
								descricao.append(value.toString());	
							}
						}
					}
					
					// An entity whose chosen fields are all null still gets an entry, with an
					// empty description.
					tolist.add(new ComboTO(((IPrimaryKey) entity).getPK(), descricao.toString()));
				}
			}
		}
		// Both branches end here, and an empty id list still sends an empty list together with the
		// entity's simple name.
		listener.serializeDefault(tolist, clazz.getSimpleName());
	}
}
