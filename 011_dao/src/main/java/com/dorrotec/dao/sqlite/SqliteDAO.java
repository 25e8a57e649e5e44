/*
 * Implements IDAO on top of one ORMLite Dao keyed by Long, turning each SQLException into a
 * DAOException after printing its stack trace. Plain reads and writes map straight onto Dao calls.
 * execute, getCount and getIdSet hand a QueryObject to SqliteParseQueryObject to build the query,
 * then add offset, limit or a single id column. Wherever this class names the id column, it uses
 * "id" plus the simple name of the class the Dao serves.
 */
package com.dorrotec.dao.sqlite;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.IDeleteSqlImpl;
import com.dorrotec.util.api.to.ISearchParams;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class SqliteDAO implements IDAO {

	Dao<IPrimaryKey, Long> dao;
	/**
	 * Taken from dao.getDataClass() once, in the constructor. Its simple name builds the id column
	 * name; for example, a class Cliente gives the column idCliente.
	 */
	private Class acessedClass;

	public SqliteDAO(Dao<IPrimaryKey, Long> dao) {
		this.dao = dao;
		this.acessedClass = dao.getDataClass();
	}

	public EntityValidator getValidador() {
		return null;
	}

	public Class getAcessedClass() {
		return acessedClass;
	}

	/**
	 * Deletes by the element's key only, so any instance carrying the same key removes the stored
	 * row.
	 */
	public void remove(IPrimaryKey element) throws DAOException {
		try {
			dao.deleteById(element.getPK());
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	public IPrimaryKey persist(IPrimaryKey element, boolean separateSession) throws DAOException, ValidationException {
		throw new DAOException("Não implementado");
	}

	public IPrimaryKey persist(IPrimaryKey element, boolean separateSession, boolean flush) throws DAOException,
			ValidationException {
		throw new DAOException("Não implementado");
	}

	/**
	 * createOrUpdate inserts when no row has the element's id and updates otherwise. The method
	 * itself returns null, so callers keep using the element they passed in.
	 */
	public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {

		try {
			
			dao.createOrUpdate(element);
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
		return null;
	}

	/**
	 * Treats an entity as removed when findByPk finds no row for its key; database errors reach
	 * the caller as DAOException from findByPk.
	 */
	public boolean isExcluida(IPrimaryKey entidade) throws DAOException {
		IPrimaryKey ipk = findByPk(entidade.getPK());
		return ipk == null;
	}

	public List getList() throws DAOException {
		try {
			List<IPrimaryKey> result = dao.queryForAll();
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	/**
	 * Filters on the column idnAtivo being true. An entity class without that column fails inside
	 * the query, and the failure surfaces as DAOException.
	 */
	public List getListAtivos() throws DAOException {
		try {
			return dao.queryBuilder().where().eq("idnAtivo", true).query();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	/**
	 * When iniciaCom is true, the descricao column must equal the text exactly. When iniciaCom is
	 * false or null, the text is used as a LIKE pattern unchanged, so wildcards must already be in
	 * descricao; for example, "ab%" matches "abc".
	 */
	public List busca(String descricao, Boolean iniciaCom) throws DAOException {
		try {
			return iniciaCom != null && iniciaCom ? dao.queryBuilder().where().eq("descricao", descricao).query()
					: dao.queryBuilder().where().like("descricao", descricao).query();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	/**
	 * Makes the same choice as busca but on the codigo column: an exact match when iniciaCom is
	 * true, and the raw LIKE pattern otherwise.
	 */
	public List buscaPorCodigo(String descricao, Boolean iniciaCom) throws DAOException {
		try {
			return iniciaCom != null && iniciaCom ? dao.queryBuilder().where().eq("codigo", descricao).query() : dao
					.queryBuilder().where().like("codigo", descricao).query();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	public Iterator getIterator() throws DAOException {
		return this.getList().iterator();
	}

	public IPrimaryKey findByPk(long primaryKey) throws DAOException {
		try {
			return dao.queryForId(primaryKey);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	public boolean containsPk(long primaryKey) throws DAOException {
		try {
			return dao.idExists(primaryKey);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	/**
	 * Looks up all the given keys in one query with an IN clause on the id column; keys without a
	 * row are simply absent from the result.
	 */
	public List findByPkList(List lstPKs) throws DAOException {
		try {
			return dao.queryBuilder().where().in("id"+getAcessedClass().getSimpleName(), lstPKs).query();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	public boolean isTransmitida(IPrimaryKey entidade) throws DAOException {
		return true;
	}

	public boolean isAtualizada(IPrimaryKey entidade) throws DAOException {
		return false;
	}

	public List buscaPorEntidadeList(List entityList, String propertyName) throws DAOException {
		throw new DAOException("Não implementado");
	}

	public List buscaIdListPorIdSet(Set idSet, String propertyName) throws DAOException {
		throw new DAOException("Não implementado");
	}

	public IConsulta criaConsulta() throws DAOException {
		throw new DAOException("Não implementado");
	}

	public List buscaPorIdListEWsVersao(List idList, long wsVersao) throws DAOException {
		throw new DAOException("Não implementado");
	}

	public Long buscaUltimoWsVersao() throws DAOException {
		throw new DAOException("Não implementado");
	}

	/**
	 * Applies the offset before the limit on the builder produced by SqliteParseQueryObject. Any
	 * exception is wrapped in DAOException, including the unchecked ones the parser throws for
	 * unsupported restrictions.
	 */
	public List execute(QueryObject queryObject) throws DAOException {
		try {
			QueryBuilder<IPrimaryKey, Long> queryBuilder = new SqliteParseQueryObject(dao, queryObject).getQueryBuilder();
			
			configureFirstResults(queryObject, queryBuilder);

			configureMaxResults(queryObject, queryBuilder);
			
			return queryBuilder.query();
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	/**
	 * A value of -1 or below leaves the query unlimited, while 0 passes the check and is applied
	 * as a limit.
	 */
	private void configureMaxResults(QueryObject queryObject, QueryBuilder<IPrimaryKey, Long> executableCriteria) {
		if (queryObject.getMaxResults() > -1) {
			executableCriteria.limit((long)queryObject.getMaxResults());
		}
	}

	/**
	 * Follows the same rule as configureMaxResults: any value above -1, including 0, is set as the
	 * offset.
	 */
	private void configureFirstResults(QueryObject queryObject, QueryBuilder<IPrimaryKey, Long> executableCriteria)
			throws SQLException {
		if (queryObject.getFirstResult() > -1) {
			executableCriteria.offset((long)queryObject.getFirstResult());
		}
	}

	public List execute(QueryObject queryObject, boolean idnFiltrarPorPk) throws DAOException {
		return execute(queryObject);
	}

	/**
	 * Counts only the rows matching the restrictions; first result and max results are not
	 * applied. intValue keeps only the low 32 bits of the count.
	 */
	public int getCount(QueryObject queryObject) throws DAOException {
		try {
			QueryBuilder<IPrimaryKey, Long> queryBuilder = new SqliteParseQueryObject(dao, queryObject).getQueryBuilder();
			
			Long count = queryBuilder.countOf();

			return count.intValue();

		} catch (Exception e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public Set<Long> getIdSet(QueryObject queryObject) throws DAOException {
		try {
			QueryBuilder<IPrimaryKey, Long> queryBuilder = new SqliteParseQueryObject(dao, queryObject).getQueryBuilder();

			queryBuilder.selectColumns("id"+getAcessedClass().getSimpleName());
			
			configureFirstResults(queryObject, queryBuilder);

			configureMaxResults(queryObject, queryBuilder);
			
			List<IPrimaryKey> query = queryBuilder.query();
			
			Set<Long> retorno = new HashSet<Long>();
			
			for (IPrimaryKey pk : query) {
				retorno.add(pk.getPK());
			}
			return retorno;

		} catch (Exception e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	/**
	 * Collects keys from an in-memory list without touching the database. Elements that are not an
	 * IPrimaryKey, including null, are skipped.
	 */
	public Set<Long> getIdSet(List elementList) {
		Set<Long> retorno = new HashSet<Long>();

		for (Iterator iterator = elementList.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			if (object instanceof IPrimaryKey) {
				IPrimaryKey element = (IPrimaryKey) object;

				retorno.add(element.getPK());
			}
		}

		return retorno;
	}

	public void limparCahe() throws DAOException {
		throw new DAOException("Não implementado!!");
	}

	public boolean emTransito(IPrimaryKey entidade) throws DAOException {
		return false;
	}

	public void refresh(IPrimaryKey element) throws DAOException {

		try {
			dao.refresh( element );
		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e);
		}
	}

	public List<ComboTO> getComboTO(List<Long> pks, String fieldProjection) throws DAOException {
		return null;
	}

	/**
	 * callBatchTasks runs the whole loop as one batch task on the Dao. An element that is not an
	 * IPrimaryKey throws ClassCastException, which stops the loop and fails the call.
	 */
	public void insertBatch(final List list) throws Exception {
		Boolean callBatchTasks = dao.callBatchTasks(new Callable<Boolean>() {
		    @Override
			public Boolean call() throws Exception {
		    	
		    	for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					Object object = iterator.next();
					dao.createOrUpdate( (IPrimaryKey)object );
				}
		    	
		        return true;
		    }
		});
		
		if( callBatchTasks ){
			System.out.println( "Registros persistidos!" );
		}

		
	}

	/**
	 * Deletes every row whose id is in nidsDeleted with a single prepared DELETE. searchParams and
	 * idp are not read here, and an SQLException leaves the method as an unchecked
	 * RuntimeException.
	 */
	public void deleteBatch(Long[] nidsDeleted, ISearchParams searchParams, IDeleteSqlImpl idp) {

		try {
			DeleteBuilder<IPrimaryKey, Long> deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().in("id"+getAcessedClass().getSimpleName(), Arrays.asList(nidsDeleted));
			PreparedDelete<IPrimaryKey> pd = deleteBuilder.prepare();
			this.dao.delete( pd);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public List findByTempTable(String tempTable, long idWsDvId) {
		throw new RuntimeException("Não implementado");
	}

	public List findByTempTable(String tempTable, long idWsDvId, long wsVersao) {
		throw new RuntimeException("Não implementado");
	}

	public long getFkforIPrimariKey(IPrimaryKey key, String fkField) {
		return 0;
	}

	public List<ComboTO> getComboTOListByPks(Set<Long> pks, String projection) throws Exception {
		throw new DAOException("Não implementado");
	}

}
