/*
 * Contract of a chaining builder for entity queries. Filter methods each add a condition and
 * return the builder, while paging, order and distinct are held as settings. getQueryObject turns
 * the collected state into a QueryObject. The methods that run it through the data layer (rows,
 * count, one row, combo entries or ids) all declare DAOException. Paging and order can be set both
 * through chaining methods and through plain setters.
 */
package com.dorrotec.dao.api.querybuilder;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface IQueryBuilder {
	public IQueryBuilder somenteAtivos();

	public IQueryBuilder idnPadrao(Byte idnPadrao);

	public IQueryBuilder descricao(String descricao, Boolean iniciaCom);

	public IQueryBuilder descricao(String field, String descricao, Boolean iniciaCom);

	public IQueryBuilder codigo(String codigo, Boolean iniciaCom);

	public IQueryBuilder field(String field, String termo, Boolean iniciaCom);

	public IQueryBuilder fieldEQ(String field, String termo);

	public IQueryBuilder fieldNE(String field, String termo);

	public IQueryBuilder fieldNE(String field, Long termo);

	public IQueryBuilder fieldGE(String field, Object value);

	public IQueryBuilder fieldGT(String field, Object value);

	public IQueryBuilder fieldLE(String field, Object value);

	public IQueryBuilder fieldLT(String field, Object value);

	public IQueryBuilder fieldByObject(String field, Object termo);

	public IQueryBuilder field(String field, Long pk);

	public IQueryBuilder in(String field, Set<Long> pks);

	public IQueryBuilder fieldIN(String field, Set<String> values);

	public IQueryBuilder in(String field, QueryObject object);

	public IQueryBuilder not_in(String field, QueryObject object);

	/**
	 * The projection names what the subquery yields; QueryBuilder writes it onto the given
	 * subquery before taking its QueryObject, so the caller's subquery is changed by this call.
	 */
	public IQueryBuilder in(String field, String projection, IQueryBuilder subQuery);

	public IQueryBuilder in(String field, IQueryBuilder subQuery);

	public IQueryBuilder notIn(String field, String restriction, IQueryBuilder subQuery);

	public IQueryBuilder not_in(String field, Set<Long> pks);

	public IQueryBuilder notExists(String field, String restriction, IQueryBuilder subQuery);

	public IQueryBuilder fieldIsNotNul(String field);

	public IQueryBuilder fieldIsNull(String field);

	public IQueryBuilder idnAtivo(Byte idnAtivo);

	public IQueryBuilder addProjection(String projection);

	public IQueryBuilder addQuery(IQueryBuilder query);

	public IQueryBuilder clear();

	public QueryObject getQueryObject();

	/**
	 * In QueryBuilder getCount only delegates to count, so both return the same value.
	 */
	public Integer getCount() throws DAOException;

	public Integer count() throws DAOException;

	public <W extends IPrimaryKey> List<W> getLista() throws DAOException;

	public IQueryBuilder distinct(boolean distinct);

	public IQueryBuilder firstResult(int firstResult);

	public IQueryBuilder maxResults(int maxResults);

	public IQueryBuilder order(QueryOrder order);

	public void setMaxResults(int maxResults);

	public void setFirstResult(int firstResult);

	public void setOrder(QueryOrder order);

	public <W extends IPrimaryKey> W getUniqueResult() throws DAOException;

	/**
	 * The three flags decide whether zero rows raise an error, whether the first of several rows
	 * is returned, and whether several rows raise an error; QueryBuilder shows how they combine.
	 */
	public <W extends IPrimaryKey> W getUniqueResult(boolean notificarRegistroNulo,
			boolean retornarPrimeiroRegistro, boolean notificarRegistroDuplicado) throws DAOException;

	public List<ComboTO> getComboList() throws DAOException;
	
	public Set<Long> getIds() throws DAOException;
	
	/**
	 * In QueryBuilder this only sets firstResult to first and maxResults to rowsPg.
	 */
	public IQueryBuilder paginacao(int first, int rowsPg);

	public IQueryBuilder idnConfirmado();
	public IQueryBuilder idnVerificado();

}
