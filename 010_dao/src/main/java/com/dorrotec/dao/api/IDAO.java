package com.dorrotec.dao.api;

import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.IDeleteSqlImpl;
import com.dorrotec.util.api.to.ISearchParams;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Data access for one entity class, reported by getAcessedClass; instances come from
 * IDAOFactoryService.getDaoByEntity or DAOFactory.getDao.
 */
public interface IDAO {

	public abstract List busca(String campo, Boolean ativos) throws DAOException;

	public abstract List buscaIdListPorIdSet(Set setIds, String campoEntidadeCombo) throws DAOException;

	public abstract List buscaPorCodigo(String codigo, Boolean ativos) throws DAOException;

	public abstract List buscaPorEntidadeList(List entidades, String campoEntidadeCombo) throws DAOException;
	
	/**
	 * Filters by the given ids together with a long wsVersao value.
	 */
	public abstract List buscaPorIdListEWsVersao(List ids, long wsVersao) throws DAOException;

	public abstract Long buscaUltimoWsVersao() throws DAOException;

	public abstract boolean containsPk(long pk) throws DAOException;

	public abstract <T extends IConsulta> T criaConsulta() throws DAOException;

	/**
	 * Faz insert através do entitymanager, porém não adiciona no cache das entidades
	 * 
	 * @param pks entidades para ser feito o insert
	 * @throws Exception
	 */
	public abstract void insertBatch(List pks) throws Exception;

	/**
	 * Unlike the other writes, this declares no checked exception, so callers never receive a
	 * DAOException from it.
	 */
	public abstract void deleteBatch(Long[] entityIDArray, ISearchParams searchParams, IDeleteSqlImpl deleteSql);

	/**
	 * Retorna se entidade esta em transito
	 * 
	 * @param baseEntity
	 * @return boolean
	 * @throws DAOException
	 */
	boolean emTransito(IPrimaryKey baseEntity) throws DAOException;

	public abstract List execute(QueryObject queryObject) throws DAOException;

	public abstract List execute(QueryObject queryObject, boolean myResult) throws DAOException;

	/**
	 * T is picked by the caller and not checked; a mismatch surfaces as ClassCastException at the
	 * caller's assignment.
	 */
	public abstract <T extends IPrimaryKey> T findByPk(long primaryKey) throws DAOException;

	public abstract List findByPkList(List pksEntidades) throws DAOException;

	/**
	 * Neither findByTempTable overload declares a checked exception.
	 */
	public abstract List findByTempTable(String nomeTabela, long primeiraPk);

	public abstract List findByTempTable(String nomeTabela, long primeiraPk, long basePk);

	public abstract Class getAcessedClass();

	public abstract List<ComboTO> getComboTO(List<Long> seusIds, String campoEntidadeCombo) throws DAOException;

	/**
	 * Returna um lista de ComboTo de acordo com as PKs repassadas como parâmetro
	 * 
	 * @param pks
	 * @param campoEntidadeCombo
	 * @return List<ComboTO>
	 * @throws Exception
	 */
	public abstract List<ComboTO> getComboTOListByPks(Set<Long> pks, String campoEntidadeCombo) throws Exception;

	/**
	 * Returns int, while IConsulta.count returns long.
	 */
	public abstract int getCount(QueryObject queryObj) throws DAOException;

	public abstract long getFkforIPrimariKey(IPrimaryKey baseDomain, String typeOfFK);

	/**
	 * Works on the given list and declares no DAOException, unlike the QueryObject overload.
	 */
	public abstract Set<Long> getIdSet(List baseDomainList);

	public abstract Set<Long> getIdSet(QueryObject queryObject) throws DAOException;

	public abstract Iterator getIterator() throws DAOException;

	public abstract <T extends IPrimaryKey> List<T> getList() throws DAOException;

	public abstract List getListAtivos() throws DAOException;

	public abstract EntityValidator getValidador();

	public abstract boolean isAtualizada(IPrimaryKey baseDomain) throws DAOException;
	/**
	 * Verifica se determinada entidade esta marcada para exclusão
	 * @param entity
	 * @return
	 * @throws DAOException
	 */
	boolean isExcluida(IPrimaryKey entity) throws DAOException;

	/**
	 * Retorna se entidade esta Transmitida
	 * 
	 * @param baseEntity
	 * @return boolean
	 * @throws DAOException
	 */
	boolean isTransmitida(IPrimaryKey baseEntity) throws DAOException;

	public abstract void limparCahe() throws DAOException;

	/**
	 * The persist overloads return the entity typed by the caller, and they can also fail with
	 * ValidationException, not just DAOException.
	 */
	public abstract <T extends IPrimaryKey> T persist(IPrimaryKey baseDomain) throws DAOException, ValidationException;

	public abstract <T extends IPrimaryKey> T persist(IPrimaryKey baseDomain, boolean ignoreVersion) throws DAOException, ValidationException;

	public abstract <T extends IPrimaryKey> T persist(IPrimaryKey baseDomain, boolean ignoreVersion, boolean rollbackOnError) throws DAOException,
	        ValidationException;

	/**
	 * refresh and remove act on an entity already held by the caller.
	 */
	public abstract void refresh(IPrimaryKey entity) throws DAOException;

	public abstract void remove(IPrimaryKey baseDomainShell) throws DAOException;

}
