/*
 * Read-only repository for mix awards. Lookups go through the MixPremiacao DAO and are converted
 * by MixPremiacaoEntityFactory. Adding and removing always throw RepositoryException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.mixpremiacao.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.mixpremiacao.model.MixPremiacaoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.mixpremiacao.model.MixPremiacaoEntityFactory;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Repositorio de MixPremiacaoEntity.
 * 
 * Função: realizar as consultas do modelo de dominio que 
 * nao sao refletidas no repositorio hibernate.
 * <ul>
 * <li> Busca por chave prim&aacute;ria.</li>
 * <ul>
 * 
 *  
 */
public class MixPremiacaoEntityRepository extends EntityRepository<MixPremiacaoEntity> {
	
	/**
	 * Default constructor.
	 * 
	 * @throws RepositoryException
	 */
	public MixPremiacaoEntityRepository() throws RepositoryException {
		super(MixPremiacao.class, new MixPremiacaoEntityFactory());
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.model.impl.EntityRepository#add(com.dorrotec.model.api.IEntity)
	 */
	@Override
	public void add(MixPremiacaoEntity entity) throws ValidationException, WSException {
		// Every add attempt fails, so new awards cannot be stored through this class.
		throw new RepositoryException("N\u00e3o implementado.");
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.model.impl.EntityRepository#remove(com.dorrotec.model.api.IEntity)
	 */
	@Override
	public void remove(MixPremiacaoEntity entity) throws RepositoryException {
		throw new RepositoryException("N\u00e3o implementado.");
	}

	/* (sem Javadoc)
	 * @see com.dorrotec.model.impl.EntityRepository#getByPk(long)
	 */
	@Override
	public MixPremiacaoEntity getByPk(long pk) throws RepositoryException {
		try{
			// The record is loaded through the DAO and converted by a fresh factory. It does not
			// use the factory passed to the super constructor.
			MixPremiacao premiacao = (MixPremiacao) DAOFactory.getDao(MixPremiacao.class).findByPk(pk);

			return new MixPremiacaoEntityFactory().createFrom(premiacao);
		}catch(DAOException e){
			// DAO failures are wrapped, so callers only need to handle RepositoryException.
			throw new RepositoryException(e);
		}
	}

	/* (sem Javadoc)
	 * @see com.dorrotec.model.impl.EntityRepository#get(com.dorrotec.model.api.Identity)
	 */
	@Override
	public MixPremiacaoEntity get(Identity<MixPremiacaoEntity> idEntity) throws RepositoryException {
		// A null identity yields null instead of an exception; otherwise the call delegates to
		// getByPk.
		return (idEntity == null ? null : this.getByPk(idEntity.longValue()));
	}
}
