/*
 * Stores, loads and searches block records through the DAO that DAOFactory returns for Bloqueio,
 * turning each DAOException (and, on save, ValidationException) into RepositoryException. add
 * loads the row by the entity's key or starts a new one, lets BloqueioEntity.toBloqueio overwrite
 * its fields, persists it and copies the resulting key back. Single reads go through
 * BloqueioEntityFactory.createFrom, while pesquisar turns each row matched by a
 * BloqueioQueryBuilder into a BloqueioTO, the form BloqueioBusca works with.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IBloqueioDAO;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * BloqueioEntityRepository
 * <br> Repositório de bloqueios
 */
public class BloqueioEntityRepository implements IRepository<BloqueioEntity>{

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#add(com.dorrotec.model.api.IEntity)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void add(BloqueioEntity entity) throws RepositoryException {
		try {
			IBloqueioDAO bloqueioDAO = (IBloqueioDAO) DAOFactory.getDao(Bloqueio.class);
			// A new entity has key 0; when findByPk finds no row a fresh Bloqueio is created, so
			// add serves both as insert and update.
			Bloqueio bloqueio = bloqueioDAO.findByPk(entity.getId().longValue());

			if (bloqueio == null) {
				bloqueio = new Bloqueio();
			}
			entity.toBloqueio(bloqueio);
			bloqueioDAO.persist(bloqueio);
			// Writing the key back lets getId on the same entity point to the stored row after an
			// insert; this uses the package-level access to pk.
			entity.pk = bloqueio.getPK();
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#remove(com.dorrotec.model.api.IEntity)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void remove(BloqueioEntity entity) throws RepositoryException {
		try {
			IBloqueioDAO bloqueioDAO = (IBloqueioDAO) DAOFactory.getDao(Bloqueio.class);
			Bloqueio bloqueio = bloqueioDAO.findByPk(entity.pk);

			// A missing row means there is nothing to remove, so no error is raised.
			if (bloqueio != null) {
				bloqueioDAO.remove(bloqueio);
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#getByPk(long)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public BloqueioEntity getByPk(long pk) throws RepositoryException {
		try {
			Bloqueio bloqueio = (Bloqueio) DAOFactory.getDao(Bloqueio.class).findByPk(pk);
			// createFrom returns null for a null row, so an unknown key yields null rather than an
			// exception.
			return new BloqueioEntityFactory().createFrom(bloqueio);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IRepository#get(com.dorrotec.model.api.Identity)
	 */
	@Override
	public BloqueioEntity get(Identity<BloqueioEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the database.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	//=============================================================================
	// Recupera uma lista de Bloqueios que correspondem a pesquisa feita
	//=============================================================================
	@SuppressWarnings("unchecked")
	public List<BloqueioEntity> buscaBloqueio(BloqueioQueryBuilder bloqueioQuery) throws RepositoryException {
		List<BloqueioEntity> retorno = null;
		List<Bloqueio> bloqueios = null;
		try {
			bloqueios = DAOFactory.getDao(Bloqueio.class).execute(bloqueioQuery.getQueryObject());
			BloqueioEntityFactory factory = new BloqueioEntityFactory();
			// When the query matches nothing the result is an empty list, not null.
			retorno = new ArrayList<BloqueioEntity>();
			for (Bloqueio bloqueio : bloqueios) {
				retorno.add(factory.createFrom(bloqueio));
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return retorno;
	}

	//=============================================================================
	// Recupera a identidade do primeiro bloqueio encontrado, ou null
	//=============================================================================
	@SuppressWarnings("unchecked")
    public Identity<BloqueioEntity> getIdentity(BloqueioQueryBuilder bloqueioQuery) throws RepositoryException {
		try {
			List<Bloqueio> bloqueios = DAOFactory.getDao(Bloqueio.class).execute(bloqueioQuery.getQueryObject());
			// Only the first row in the query's order is used; an empty result gives null.
			return bloqueios.size() > 0 ? Identity.createFrom(bloqueios.get(0)) : null;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	//=============================================================================
	// Recupera os bloqueios da pesquisa convertidos em TO
	//=============================================================================
	@SuppressWarnings("unchecked")
	public List<BloqueioTO> pesquisar(BloqueioQueryBuilder qb) throws RepositoryException {
		try {
			List<BloqueioTO> retorno = new ArrayList<BloqueioTO>();
			List<Bloqueio> bloqueios = DAOFactory.getDao(Bloqueio.class).execute(qb.getQueryObject());
			for (Bloqueio bloqueio : bloqueios) {
                String id = stringOf(bloqueio);
				TipoBloqueio tipoBloqueio = bloqueio.getTipoBloqueio();
				Local local = bloqueio.getLocal();
				Local localFilial = bloqueio.getLocalFilial();
				Parceiro parceiro = bloqueio.getParceiro();
				// One row without a type aborts the whole search with this message key, so no
				// partial list is returned.
				if (tipoBloqueio == null){
					throw new RepositoryException("standard.parceiro.cliente.bloqueio.sem.tipo");
				}
				String sglSemaforo = null;
				if (tipoBloqueio != null){
					sglSemaforo = tipoBloqueio.getSglTipoSemaforo();
				}

	            ComboTO tipoBloqueioCombo = toComboTO(tipoBloqueio);
	            if(tipoBloqueioCombo != null && tipoBloqueio != null){
	                tipoBloqueioCombo.setSubDescricao(tipoBloqueio.getSglTipoBloqueio());
	                tipoBloqueioCombo.setOrdem(tipoBloqueio.getOrdem());
	            }
				ComboTO localCombo = toComboTO(local);
				// The client combo defaults to an empty ComboTO when there is no partner, whereas
				// the location and branch combos stay null in that case.
				ComboTO clienteCombo = new ComboTO();
				if (parceiro != null){
					clienteCombo = new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro());
				}
				ComboTO localFilialCombo = toComboTO(localFilial);
				String observacao = bloqueio.getObservacao();
				String descricaoTipoBloqueio = tipoBloqueio.getDescricao();
				String corFundo = tipoBloqueio.getCorFundo();
				// Only the value 1 counts as true for these indicators; 0, or any other value such
				// as 2, maps to false.
				boolean requerAprovacao = tipoBloqueio.getIdnRequerAprovacao() == 1?true:false;
				boolean requerAutorizacao = tipoBloqueio.getIdnRequerAutorizacao() == 1?true:false;
				boolean permiteIniciarPedido = tipoBloqueio.getIdnPermiteIniciarPedido() == 1?true:false;
				boolean permiteFinalizarPedido = tipoBloqueio.getIdnPermiteFinalizaPedido() == 1?true:false;

				// These flags tell whether the block is restricted to a location or a branch;
				// BloqueioBusca's OR groups match either such rows or ones with the dimension left
				// null.
				boolean paraLocal = bloqueio.getLocal()!=null?true:false;
				boolean paraFilial = bloqueio.getLocalFilial()!=null?true:false;

				BloqueioTO bloqueioTO = new BloqueioTO(paraLocal,tipoBloqueioCombo,sglSemaforo,observacao,id,clienteCombo,localCombo,localFilialCombo,corFundo);
				bloqueioTO.setDescricaoTipoBloqueio(descricaoTipoBloqueio);
				bloqueioTO.setRequerAprovacao(requerAprovacao);
				bloqueioTO.setRequerAutorizacao(requerAutorizacao);
				bloqueioTO.setPermiteIniciarPedido(permiteIniciarPedido);
				bloqueioTO.setPermiteFinalizarPedido(permiteFinalizarPedido);
				bloqueioTO.setParaFilial(paraFilial);
				retorno.add(bloqueioTO);
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Returns null for a null argument; otherwise the argument must also implement IDescricao, or
	 * the cast throws ClassCastException.
	 */
	private ComboTO toComboTO(IPrimaryKey ipk){
        ComboTO to = null;

        if (ipk == null)
            return to;

        IDescricao descricao = (IDescricao) ipk;
        String desc = descricao.getDescricao();
        to = new ComboTO(ipk.getPK(), desc);
        return to;
    }
	
	/**
	 * Gives the key as a decimal string, e.g. key 42 becomes "42", and null for a null argument.
	 */
	private String stringOf(IPrimaryKey ipk) {
        return ipk != null ? String.valueOf(ipk.getPK()) : null;
    }

}
