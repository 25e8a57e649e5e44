/*
 * Reads user-operation rows through the OperacaoUsuario DAO and turns them into entities or combo
 * entries. Each query method takes an OperacaoUsuarioQueryBuilder, runs its query object through
 * the DAO, and maps the resulting rows either with OperacaoUsuarioEntityFactory or into ComboTO
 * pairs. Any DAOException, including one raised while obtaining the DAO, is rethrown wrapped in a
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.operacao.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IOperacaoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.operacao.query.OperacaoUsuarioQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Classe para realizar consultas na tabela de OperacaoUsuario.
 */
public class OperacaoUsuarioEntityRepository {
	
	/**
	 * Looked up once in the constructor and used only by getComboTO; the other read methods ask
	 * DAOFactory for the DAO on every call.
	 */
	private IOperacaoUsuarioDAO operacaoUsuarioDAO;
	
	public OperacaoUsuarioEntityRepository() throws RepositoryException {
		try {
			this.operacaoUsuarioDAO = (IOperacaoUsuarioDAO) DAOFactory.getDao(OperacaoUsuario.class);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public void add(OperacaoUsuarioEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	public void remove(OperacaoUsuarioEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	public OperacaoUsuarioEntity getByPk(long pk) throws RepositoryException {
		try {
			// If the DAO returns null for the key, the factory turns it into a null result.
			OperacaoUsuario operacaoUsuario = (OperacaoUsuario) DAOFactory.getDao(OperacaoUsuario.class).findByPk(pk);
			return new OperacaoUsuarioEntityFactory().createFrom(operacaoUsuario);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public OperacaoUsuarioEntity get(Identity<OperacaoUsuarioEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the DAO; otherwise the identity's long
		// value is used as the primary key.
		return (idEntity==null ? null : getByPk(idEntity.longValue()));
	}

	public List<OperacaoUsuarioEntity> getEntityList(OperacaoUsuarioQueryBuilder query) throws RepositoryException {
		try {
			List<OperacaoUsuarioEntity> retorno = new ArrayList(0);
			OperacaoUsuarioEntityFactory factory = new OperacaoUsuarioEntityFactory();
			List<OperacaoUsuario> operacoes = DAOFactory.getDao(OperacaoUsuario.class).execute(query.getQueryObject());
			// A null or empty result yields an empty list, never null. A null element in the DAO
			// list would be added to the result as a null entry.
			if(operacoes != null && operacoes.size() > 0) {
				for (OperacaoUsuario operacao : operacoes) {
					retorno.add(factory.createFrom(operacao));
				}
			}
			return retorno; 
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<ComboTO> buscarComboTOLista(OperacaoUsuarioQueryBuilder query) throws RepositoryException{
		try {
			List<OperacaoUsuario> operacaoUsuarioList = DAOFactory.getDao(OperacaoUsuario.class).execute(query.getQueryObject());
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			if(operacaoUsuarioList != null) {
				for(OperacaoUsuario op : operacaoUsuarioList) {
					long pk = op.getPK();
					String descricao = op.getOperacao().getDescricao();
					// The key is the row's primary key as text and the label is the linked
					// operation's description; for example, pk 42 becomes the key "42".
					retorno.add(new ComboTO(String.valueOf(pk), descricao));			
				}
			}
			return retorno;
		} catch(DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public ComboTO getComboTO(Identity<OperacaoUsuarioEntity> idOperacaoUsuario) throws RepositoryException {
		ComboTO retorno = null;
		if(idOperacaoUsuario != null) {
			try {
				OperacaoUsuario operacaoUsuario = (OperacaoUsuario) operacaoUsuarioDAO.findByPk(idOperacaoUsuario.longValue());
				if(operacaoUsuario != null) {
					// An unknown key leaves the result null, and a null identity skips the lookup
					// altogether.
					retorno = new ComboTO(operacaoUsuario.getPK(), operacaoUsuario.getOperacao().getDescricao());
				}
			}catch(DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return retorno;
	}
	
	public OperacaoUsuarioEntity getEntity(OperacaoUsuarioQueryBuilder query) throws RepositoryException {
		OperacaoUsuarioEntity retorno = null;
		try {
			OperacaoUsuarioEntityFactory factory = new OperacaoUsuarioEntityFactory();
			List<OperacaoUsuario> operacoes = DAOFactory.getDao(OperacaoUsuario.class).execute(query.getQueryObject());
			if(operacoes != null && operacoes.size() > 0) {
				// Only the first row is used, in whatever order the DAO returns. When there are
				// several matches, the choice depends on the query, and the warning below records
				// that case.
				retorno = factory.createFrom(operacoes.get(0));
				if(operacoes.size() > 1) {
					Logger.getLogger(OperacaoUsuarioEntityRepository.class.getName()).warning("A busca por OperacaoUsuario retornou mais de um registro.");
				}
			}
			return retorno; 
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
}
