/*
 * Translates a QueryObject's restriction group into an ORMLite QueryBuilder for one Dao. The
 * constructor walks the group recursively: parseRestriction adds each clause to the builder's
 * single Where, parseGroup combines them, and the result is installed with setWhere.
 * getQueryBuilder then adds the projected columns. When an IN or NOT_IN restriction has another
 * QueryObject as its value, that query runs at once through a Dao from ISqliteDAOFactoryService,
 * and the keys it returns are embedded as a literal list.
 */
package com.dorrotec.dao.sqlite;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dorrotec.dao.api.ISqliteDAOFactoryService;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.util.api.Clazz;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SqliteParseQueryObject<T extends IPrimaryKey>{

	/**
	 * Looked up from ServiceManager each time an instance is created, and used only for IN and
	 * NOT_IN subqueries.
	 */
	ISqliteDAOFactoryService sliteDaoFactory = ServiceManager.get(ISqliteDAOFactoryService.class );

	private QueryObject queryObject;
	private QueryBuilder<T, Long> query;
	private Dao<T, Long> dao;
	/**
	 * The one Where taken from query.where(). Every restriction is added to it, and parseGroup
	 * combines clauses on this same object.
	 */
	private Where<T, Long> queryWhere;

	public SqliteParseQueryObject(Dao<T, Long> dao, QueryObject queryObject) throws PersistenceException, SQLException {

		this.dao = dao;

		this.queryObject = queryObject;
		// query and queryWhere must exist before parseGroup runs, because parseRestriction builds
		// every clause on queryWhere.
		this.query = dao.queryBuilder();
		this.queryWhere = query.where();

		RestrictionGroup group = queryObject.getGroup();

		// An empty group makes parseGroup return null, and setWhere then receives that null.
		Where<T, Long> where = parseGroup(dao.getDataClass(), group);
		
		query.setWhere(where);
	}

	/**
	 * Applies the projections each time it is called; with no projections, this method adds no
	 * column selection.
	 */
	public QueryBuilder<T, Long> getQueryBuilder() {
		
		if (!queryObject.getProjections().isEmpty()) {
			String[] arr = new String[queryObject.getProjections().size()];
			query.selectColumns(queryObject.getProjections().toArray(arr));
		}

		return query;
	}

	/**
	 * Nested AND or OR restrictions recurse into parseGroup on the same Where. Clauses are folded
	 * from the left: an AND group with restrictions a, b and c gives t = a, then and(a, b), then
	 * and(and(a, b), c).
	 */
	private Where<T, Long> parseGroup(Class<T> entityClass, RestrictionGroup group ) throws PersistenceException, SQLException 
	{
		// AND joins restrictions with AND, OR with OR; any other type throws once a second
		// restriction is reached, while a one-restriction group never checks it.
		int type = group.getType();
		List restrictions = group.getRestrictions();

		Where t = null;

		if(restrictions.size()==0)
		{
			// nenhum criterio a aplicar
			// ignoramos
		}
		else
		{
			for(int i = 0;i<restrictions.size();i++)
			{
				IRestriction ir = (IRestriction)restrictions.get(i);

				int rtype = ir.getType();

				Where<T, Long> criterion;

				// tipos 1 (AND) e 2 (OR) sao grupos aninhados
				if (rtype == IRestriction.AND || rtype == IRestriction.OR)
				{
					criterion = parseGroup( entityClass, (RestrictionGroup) ir);
				}
				else
				{
					criterion = parseRestriction( entityClass, (Restriction) ir);
				}

				if(i==0)
				{
					t = criterion;
				}
				else
				{
					if(type==IRestriction.AND)
					{
						t = criterion.and(t, criterion);
					}
					else if(type==IRestriction.OR)
					{
						t = criterion.or(t, criterion);
					}
					else
					{
						throw new IllegalStateException( "Algo errado acontece" );
					}
				}
			}
		}

		return t;
	}

	@SuppressWarnings("unchecked")
	private Where<T, Long> parseRestriction( Class<T> entityClass, Restriction r ) throws PersistenceException, SQLException
	{
		String columnName = r.getField();

		// apenas nome do campo.
		// nunca será relativo à sub classe neste nivel
		if( columnName == null && (r.getType() == IRestriction.IS_TRANSMITTED) )
		{
			throw new IllegalArgumentException( "Restriction.IS_TRANSMITTED nao implementada - "+r.getType()+". Tente não passar ."+columnName);
		}

		// A dotted name such as cliente.nome is a join path; campo holds the part before the dot
		// and is named in the exception message.
		int index = columnName.indexOf( '.' );
		if( index != -1 )
		{
			// nao nos interessam campos de join aki na restricao...
			String prefixo;
			prefixo = columnName.substring(index + 1);
			String campo;
			campo = columnName.substring(0, index);
			
			// nao era pra ser suportado mesmo
			throw new PersistenceException("Campo " + campo + " não é um join válido");
		}

		Object whereValue = r.getValue();
		
		// The id column is recognised by the name id followed by the entity's simple name from
		// Clazz.getSimpleName, for example idCliente for a class Cliente.
		if( columnName.equals("id"+Clazz.getSimpleName(entityClass)) ){
			switch (r.getType()) {
			case IRestriction.EQ:
				// Unboxes the value as Long, so a value of another type, such as Integer, throws
				// ClassCastException.
				long id = (Long)whereValue;
				return queryWhere.eq(columnName, id);
			case IRestriction.NE:
				id = (Long)whereValue;
				return queryWhere.ne(columnName, id);
			case IRestriction.IN:
				// A long[] is boxed into a List through toList, so each id becomes its own value
				// in the IN list.
				if(whereValue instanceof long[])
					return queryWhere.in(columnName, toList((long[])whereValue));
				else if(whereValue instanceof QueryObject){
					// The nested QueryObject is parsed with a Dao for its own entity class and
					// executed right away. Its keys fill a set, so the outer query receives a
					// fixed id list; for example, sub-results with keys 4 and 9 become
					// in(idCliente, {4, 9}).
					QueryObject queryObject = (QueryObject)whereValue;
					Dao< IPrimaryKey, Long> daoSubQuery = this.sliteDaoFactory.getOrmLiteDao(queryObject.getEntityClass());
					SqliteParseQueryObject subQuery = new SqliteParseQueryObject<IPrimaryKey>(daoSubQuery, queryObject);
					QueryBuilder qb = subQuery.getQueryBuilder();
					List<IPrimaryKey> lista = qb.query();
					Set setIds = new HashSet();
					for (IPrimaryKey ipk : lista) {
						setIds.add(ipk.getPK());
					}
					return queryWhere.in(columnName, setIds);
				}else if(whereValue instanceof Set)
					return queryWhere.in(columnName, new HashSet<Object>((Set)whereValue) );
			case IRestriction.NOT_IN:
				if(whereValue instanceof long[]){
					return queryWhere.notIn(columnName, toList((long[]) whereValue));
				}
				else if(whereValue instanceof QueryObject){
					QueryObject queryObject = (QueryObject)whereValue;
					Dao< IPrimaryKey, Long> daoSubQuery = this.sliteDaoFactory.getOrmLiteDao(queryObject.getEntityClass());
					SqliteParseQueryObject subQuery = new SqliteParseQueryObject<IPrimaryKey>(daoSubQuery, queryObject);
					QueryBuilder qb = subQuery.getQueryBuilder();
					List<IPrimaryKey> lista = qb.query();
					Set setIds = new HashSet();
					for (IPrimaryKey ipk : lista) {
						setIds.add(ipk.getPK());
					}
					return queryWhere.notIn(columnName, setIds);
				}else if(whereValue instanceof Set)
					return queryWhere.notIn(columnName, new HashSet<Object>((Set)whereValue) );
			case IRestriction.DIVISIBLE:
				throw new IllegalArgumentException( "Restriction.DIVISIBLE nao implementada - "+r.getType()+". Tente não passar ."+columnName);
			case IRestriction.IS_NULL:
				throw new IllegalArgumentException( "Não foi definida operação para o comparador "+r.getType()+". Tente não passar ."+columnName);
			default:
				throw new IllegalArgumentException("Não foi definida operação para o comparador " + r.getType());
			}
		}

		switch (r.getType())
		{
		case IRestriction.EQ:
			// Columns other than the id column pass whereValue to ORMLite without any cast.
			return queryWhere.eq(columnName, whereValue);
		case IRestriction.NE:
			return queryWhere.ne(columnName, whereValue);
		case IRestriction.CONTAINS:
			// CONTAINS only prepends %, matching values that end with whereValue: "abc" becomes
			// "%abc". START_WITH passes the pattern unchanged.
			return queryWhere.like(columnName, "%" + whereValue);
		case IRestriction.START_WITH:
			return queryWhere.like(columnName, whereValue);
		case IRestriction.IS_NULL:
			// IS_NULL and IS_NOT_NULL ignore whereValue.
			return queryWhere.isNull(columnName);
		// GE, GT, LE and LT map one to one onto ORMLite's >=, >, <= and <.
		case IRestriction.GE:
			return queryWhere.ge(columnName, whereValue);
		case IRestriction.GT:
			return queryWhere.gt(columnName, whereValue);
		case IRestriction.LE:
			return queryWhere.le(columnName, whereValue);
		case IRestriction.LT:
			return queryWhere.lt(columnName, whereValue);
		case IRestriction.IN:
			if(whereValue instanceof long[]){
				return queryWhere.in(columnName, toList((long[])whereValue));
			}
			else if(whereValue instanceof QueryObject){
				// Handles the subquery the same way as on the id column: the nested query runs
				// immediately and only its keys reach the IN list.
				QueryObject queryObject = (QueryObject)whereValue;
				Dao< IPrimaryKey, Long> daoSubQuery = this.sliteDaoFactory.getOrmLiteDao(queryObject.getEntityClass());
				SqliteParseQueryObject subQuery = new SqliteParseQueryObject<IPrimaryKey>(daoSubQuery, queryObject);
				QueryBuilder qb = subQuery.getQueryBuilder();
				List<IPrimaryKey> lista = qb.query();
				Set setIds = new HashSet();
				for (IPrimaryKey ipk : lista) {
					setIds.add(ipk.getPK());
				}
				return queryWhere.in(columnName, setIds);
			}else if(whereValue instanceof Set)
				return queryWhere.in(columnName, new HashSet<Object>((Set)whereValue) );
		case IRestriction.NOT_IN:
			if(whereValue instanceof long[]){
				return queryWhere.notIn(columnName, toList((long[])whereValue));
			}
			else if(whereValue instanceof QueryObject){
				// Mirrors the IN subquery, except that notIn excludes the collected keys.
				QueryObject queryObject = (QueryObject)whereValue;
				Dao< IPrimaryKey, Long> daoSubQuery = this.sliteDaoFactory.getOrmLiteDao(queryObject.getEntityClass());
				SqliteParseQueryObject subQuery = new SqliteParseQueryObject<IPrimaryKey>(daoSubQuery, queryObject);
				QueryBuilder qb = subQuery.getQueryBuilder();
				List<IPrimaryKey> lista = qb.query();
				Set setIds = new HashSet();
				for (IPrimaryKey ipk : lista) {
					setIds.add(ipk.getPK());
				}
				return queryWhere.notIn(columnName, setIds);
			}else if(whereValue instanceof Set)
				return queryWhere.notIn(columnName, new HashSet<Object>((Set)whereValue) );
			break;
		case IRestriction.IS_NOT_NULL:
			return queryWhere.isNotNull(columnName);
		case IRestriction.EQ_IGNORE_CASE:
			// EQ_IGNORE_CASE builds the same equality as EQ.
			return queryWhere.eq(columnName, whereValue);
		}

		// Reached by unknown types and by NOT_IN with a value that is not long[], QueryObject or
		// Set.
		throw new IllegalArgumentException("Não foi definida operação para o comparador " + r.getType());
	}

	private String parseIds( long[] ids ) {
		if (ids == null) {
			return "null";
		}

		String retorno = "[";
		for (int i = 0; i < ids.length; i++) {
			if (i > 0) {
				retorno += ",";
			}
			retorno += ids[i];
		}

		retorno += "]";
		return retorno;
	}

	/**
	 * Boxes each long in order into a new ArrayList, keeping duplicates, so that ORMLite's in and
	 * notIn receive one value per id.
	 */
	private List<Long> toList( long[] values ) {
		List<Long> list = new ArrayList<Long>();
		for (long value : values) {
			list.add(value);
		}
		return list;
	}



}
