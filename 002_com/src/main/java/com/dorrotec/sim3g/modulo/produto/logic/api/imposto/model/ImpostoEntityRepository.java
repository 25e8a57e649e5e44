package com.dorrotec.sim3g.modulo.produto.logic.api.imposto.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IImpostoDAO;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.modulo.produto.api.imposto.ImpostoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.imposto.query.ImpostoQueryBuilder;

import java.util.List;

/**
 * Repositório para "ImpostoEntity".
 */
public class ImpostoEntityRepository implements IRepository<ImpostoEntity> {

	/**
	 * Writes are unsupported here: add and remove always throw RepositoryException.
	 */
	@Override
	public void add(ImpostoEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(ImpostoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public ImpostoEntity getByPk(long pk) throws RepositoryException {
		try {
			// If the DAO yields null, the factory turns it into a null entity.
			Imposto imposto = (Imposto) DAOFactory.getDao(Imposto.class).findByPk(pk);
			return new ImpostoEntityFactory().createFrom(imposto);
		} catch (DAOException e) {
			// DAO failures surface as RepositoryException with the cause kept.
			throw new RepositoryException(e);
		}
	}

	@Override
	public ImpostoEntity get(Identity<ImpostoEntity> idEntity) throws RepositoryException {
		// A null identity returns null without reaching the DAO.
		return (idEntity == null ? null : getByPk(idEntity.longValue()));
	}

	/**
	 * Obtém a {@link Identity} de um "ImpostoEntity" conforme a consulta do
	 * "queryBuilder".
	 * 
	 * @param query
	 * 
	 * @return null caso não encontre ou a {@link Identity} encontrada.
	 * 
	 * @throws RepositoryException
	 */
	public Identity<ImpostoEntity> getIdentity(ImpostoQueryBuilder query) throws RepositoryException {
		try {
			List<Imposto> impostoList = DAOFactory.getDao(Imposto.class).execute(query.getQueryObject());
			// Only a single match yields an identity. Zero matches and several matches both return
			// null, so duplicates look the same as absence.
			return (impostoList.size() > 0 && impostoList.size() == 1 ? Identity.createFrom(impostoList.get(0)) : null);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Obtém a entidade de um "ImpostoEntity" conforme a consulta do
	 * "queryBuilder".
	 * 
	 * @param query
	 * 
	 * @return null caso não encontre ou a {@link ImpostoEntity} encontrado.
	 * 
	 * @throws RepositoryException
	 */
	public ImpostoEntity getEntity(ImpostoQueryBuilder query) throws RepositoryException {
		try {
			List<Imposto> impostoList = DAOFactory.getDao(Imposto.class).execute(query.getQueryObject());
			// Same single-match rule as getIdentity: duplicates return null.
			return (impostoList.size() > 0 && impostoList.size() == 1 ? new ImpostoEntityFactory().createFrom(impostoList.get(0))
					: null);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Obtém o imposto de um "ImpostoEntity" conforme a consulta do
	 * "queryBuilder".
	 * 
	 * @param query
	 * 
	 * @return null caso não encontre ou o {@link Imposto} encontrado.
	 * 
	 * @throws RepositoryException
	 */
	public Imposto get(ImpostoQueryBuilder query) throws RepositoryException {
		try {
			List<Imposto> impostoList = DAOFactory.getDao(Imposto.class).execute(query.getQueryObject());
			// Same single-match rule: duplicates return null rather than the first row.
			return (impostoList.size() > 0 && impostoList.size() == 1 ? impostoList.get(0) : null);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Retorna a lista paginada de impostos de acordo com os parâmetros
	 * passados.
	 * 
	 * @param termo
	 * @param descricao
	 * @param sglImposto
	 * @param datade
	 * @param dataate
	 * @param idnAtivo
	 * @param first
	 * @param rowsPg
	 * @param clazz
	 * 
	 * @return lista com TOs
	 * @throws DAOException
	 */
	public List<ImpostoTO> getList(final String termo, final String descricao, final String sglImposto,
			final String datade, final String dataate, final Byte[] idnAtivo, int first, int rowsPg, Class clazz)
			throws DAOException {
		// The cast depends on DAOFactory returning an IImpostoDAO for Imposto.class. getListCount
		// must get the same filters for the count to match this list.
		IImpostoDAO dao = (IImpostoDAO) DAOFactory.getDao(Imposto.class);
		return dao.getList(termo, descricao, sglImposto, datade, dataate, idnAtivo, first, rowsPg, clazz);
	}

	/**
	 * Conta os impostos de acordo com os parâmetros passados.
	 * 
	 * @param termo
	 * @param descricao
	 * @param sglImposto
	 * @param datade
	 * @param dataate
	 * @param idnAtivo
	 * 
	 * @return quantidade de registros
	 * 
	 * @throws DAOException
	 */
	public int getListCount(final String termo, final String descricao, final String sglImposto, final String datade,
			final String dataate, final Byte[] idnAtivo) throws DAOException {
		IImpostoDAO dao = (IImpostoDAO) DAOFactory.getDao(Imposto.class);
		return dao.getCount(termo, descricao, sglImposto, datade, dataate, idnAtivo);
	}

}
