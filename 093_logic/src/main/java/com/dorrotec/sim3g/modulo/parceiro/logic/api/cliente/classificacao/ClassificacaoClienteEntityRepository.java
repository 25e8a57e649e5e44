/*
 * Stores and reads customer classifications through the ClassificacaoParceiro DAO. It maps records
 * either to ClassificacaoClienteEntity objects or to ComboTO pairs of key and description. The
 * constructor fetches the DAO that add() uses, while the read methods fetch one from DAOFactory on
 * each call. Query methods turn a ClassificacaoClienteQueryBuilder into a QueryObject for the DAO,
 * and DAO failures come back wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IClassificacaoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.querybuilder.ClassificacaoClienteQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClassificacaoClienteEntityRepository implements IRepository<ClassificacaoClienteEntity> {

	private IClassificacaoParceiroDAO dao = null;
	
	public ClassificacaoClienteEntityRepository() throws DAOException{
		dao = (IClassificacaoParceiroDAO) DAOFactory.getDao(ClassificacaoParceiro.class);
	}
	
	@Override
	public void add(ClassificacaoClienteEntity entity)
			throws RepositoryException, LogicException {
		try {
			ClassificacaoParceiro cp = null;
			// A pk of 0 means the entity was never stored, so a new record is created; otherwise
			// the stored record is loaded and updated in place.
			if (entity.pk == 0){
				cp = new ClassificacaoParceiro();
			} else {
				cp = (ClassificacaoParceiro)dao.findByPk(entity.pk);
			}
			// Only descricao, ordem and the active flag are copied; the entity's desconto,
			// classificacao and sigla are not written.
			cp.setDescricao(entity.descricao);
			cp.setOrdem(entity.ordem);
			cp.setIdnAtivo((byte) (entity.ativo ? 1 : 0));
			dao.persist(cp);
			// Copying the key back after persist makes getId() return the stored key, and a later
			// add() updates that record instead of inserting another.
			entity.pk = cp.getPK();
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e){
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(ClassificacaoClienteEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public ClassificacaoClienteEntity getByPk(long pk) throws RepositoryException {
		try {
			ClassificacaoParceiro classificacao = (ClassificacaoParceiro) DAOFactory.getDao(ClassificacaoParceiro.class).findByPk(pk);
			return new ClassificacaoClienteEntityFactory().createFrom(classificacao);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ClassificacaoClienteEntity get(Identity<ClassificacaoClienteEntity> idEntity) throws RepositoryException {
		// A null identity returns null without querying.
		return (idEntity == null) ? null : getByPk(idEntity.longValue());
	}

	public List<ComboTO> get(ClassificacaoClienteQueryBuilder query) throws RepositoryException{
		try {
			List<ClassificacaoParceiro> listaParceiro = DAOFactory.getDao(ClassificacaoParceiro.class).execute(query.getQueryObject());
			// Results keep the order the DAO returns them in.
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			for (ClassificacaoParceiro cp : listaParceiro){
				retorno.add(new ComboTO(cp.getPK(), cp.getDescricao()));
			}
			return retorno;
		} catch (DAOException e){
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> getOrdenado(ClassificacaoClienteQueryBuilder query) throws RepositoryException{
		try {
			List<ClassificacaoParceiro> listaParceiro = DAOFactory.getDao(ClassificacaoParceiro.class).execute(query.getQueryObject());
			
			// Sorted by ordem, then by descricao
			Collections.sort(listaParceiro, new Comparator<ClassificacaoParceiro>() {
				@Override
				public int compare(ClassificacaoParceiro cpl, ClassificacaoParceiro cpr) {
					// For example, ordens 2 and 1 compare as 1, so the record with ordem 1 comes
					// first; equal ordens fall back to comparing descriptions as strings.
					return (cpl.getOrdem() < cpr.getOrdem())
							?-1:(cpl.getOrdem() == cpr.getOrdem()
									? cpl.getDescricao().compareTo(cpr.getDescricao())
									: 1);
				}
			});
			
			// Capacity is preset to the result size because every record becomes one ComboTO.
			List<ComboTO> retorno = new ArrayList<ComboTO>(listaParceiro.size());
			for (ClassificacaoParceiro cp : listaParceiro){
				retorno.add(new ComboTO(cp.getPK(), cp.getDescricao()));
			}
			return retorno;
		} catch (DAOException e){
			throw new RepositoryException(e);
		}
	}
	
	public List<ClassificacaoClienteEntity> getEntityList(ClassificacaoClienteQueryBuilder qb) throws RepositoryException{
		try {
			List<ClassificacaoParceiro> lista = DAOFactory.getDao(ClassificacaoParceiro.class).execute(qb.getQueryObject() );
			List<ClassificacaoClienteEntity> retorno = new ArrayList<ClassificacaoClienteEntity>(0);
			for (ClassificacaoParceiro cp : lista){
				// Unlike the factory's createFrom, this mapping leaves sigla null.
				ClassificacaoClienteEntity cc = new ClassificacaoClienteEntity(cp.getPK(), (cp.getIdnAtivo()==1), cp.getPercentualDesconto(), cp.getDescricao(), cp.getSglClassificacao(), cp.getOrdem());
				retorno.add(cc);
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
}
