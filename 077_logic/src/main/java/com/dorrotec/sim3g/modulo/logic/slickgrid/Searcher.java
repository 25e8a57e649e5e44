package com.dorrotec.sim3g.modulo.logic.slickgrid;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a query from named field conditions. When a termo is set, it also adds a nested query
 * that matches the termo against every String field.
 */
public class Searcher<QUERY extends QueryBuilder> {

	private static String	IDNATIVO	= "idnAtivo";

	private static String	IDNPADRAO	= "idnPadrao";

	private String			orTermo;

	private Map<String, Object>					fields	= new HashMap<String, Object>();

	private Class<IPrimaryKey>						entity;

	private QueryBuilder<IQueryBuilder>			query;

	@SuppressWarnings("unchecked")
	public Searcher(Class entity, QueryBuilder query) {
		this.entity = entity;
		this.query = query;
	}

	public Searcher(Class entity) {
		this(entity, new QueryBuilder(entity));
	}

	/**
	 * Create Query using condition fields and return this List
	 * 
	 * @return List
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List getList() throws Exception {
		QueryBuilder<IQueryBuilder> query = execute();
		return query.getLista();
	}

	/**
	 * Execute
	 * 
	 * @return QueryBuilder
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public QUERY execute() throws Exception {
		QueryBuilder<IQueryBuilder> queryOR = new QueryBuilder(entity, 2);
		Object val;
		for (Map.Entry<String, Object> field : fields.entrySet()) {
			val = field.getValue();
			// Null and empty-string values add no condition. A Byte array adds one only when it
			// has exactly one element and its key is idnAtivo or idnPadrao.
			if (val != null && !val.toString().equals("")) {
				if (val instanceof String) {
					query.field(field.getKey(), val.toString(), false);
				}
				if (val instanceof Long) {
					query.field(field.getKey(), (Long) val);
				}
				if (val instanceof Byte[]) {
					Byte[] arr = (Byte[]) val;
					if (arr.length == 1) {
						if (field.getKey().equals(IDNATIVO)) {
							query.idnAtivo(arr[0]);
						}
						if (field.getKey().equals(IDNPADRAO)) {
							query.idnPadrao(arr[0]);
						}
					}
				}
			}
			if(orTermo != null && !orTermo.equals("")){
				String key = field.getKey();
				// With a termo set, every key in fields must be declared on the entity class
				// itself, otherwise this throws NoSuchFieldException.
				Field f = entity.getDeclaredField(key);
				if(f.getType().equals(String.class)){
					queryOR.field(field.getKey(), orTermo, false);
				}
			}
		}
		if(orTermo != null && !orTermo.equals("")){
			query.addQuery(queryOR);
		}
		return (QUERY) query;
	}

	/**
	 * Set searcher field and condition value
	 * 
	 * @param key
	 * @param val
	 * @return Searcher
	 */
	public Searcher<QUERY> set(String key, Object val) {
		fields.put(key, val);
		return this;
	}

	/**
	 * Set searcher idnAtivo field and condition
	 * 
	 * @param val
	 * @return Searcher
	 */
	public Searcher<QUERY> idnAtivo(Byte[] val) {
		fields.put(IDNATIVO, val);
		return this;
	}

	/**
	 * Set searcher idnPadrao field and condition
	 * 
	 * @param val
	 * @return Searcher
	 */
	public Searcher<QUERY> idnPadrao(Byte[] val) {
		fields.put(IDNPADRAO, val);
		return this;
	}
	
	/**
	 * Set termo to make the like query in entity
	 * @param termo
	 * @return Searcher
	 */
	public Searcher<QUERY> termo(String termo){
		this.orTermo = termo;
		return this;
	}
}
