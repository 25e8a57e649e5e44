/*
 * Reads WAgrParceiro data through the DAO that DAOFactory returns for that class, either turning
 * rows into entities or ComboTO entries, or passing lists and counts from IWAgrParceiroDAO
 * straight through. The casts to IWAgrParceiroDAO depend on that DAO implementing the interface.
 * The IRepository methods and getComboTOList wrap DAOException in RepositoryException, while the
 * list and count methods let it escape. add and remove always throw.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.model.wagrparceiro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IWAgrParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WAgrParceiro;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class WAgrParceiroEntityRepository implements IRepository<WAgrParceiroEntity> {

	@Override
	public void add(WAgrParceiroEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(WAgrParceiroEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public WAgrParceiroEntity getByPk(long pk) throws RepositoryException {
		try {
			WAgrParceiro agrParceiro = (WAgrParceiro) DAOFactory.getDao(WAgrParceiro.class)
					.findByPk(pk);
			return new WAgrParceiroEntityFactory().create(agrParceiro);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public WAgrParceiroEntity get(Identity<WAgrParceiroEntity> idEntity) throws RepositoryException {
		// A null identity returns null without reaching the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	/**
	 * Runs the caller's query and maps each row to a ComboTO of its PK and the partner's
	 * getNomeParceiroFantasia value; an empty result gives an empty list. A row with a null
	 * parceiro makes the loop throw a NullPointerException.
	 */
	public List<ComboTO> getComboTOList(IQueryBuilder query) throws RepositoryException {
		try {
			List<WAgrParceiro> lista = DAOFactory.getDao(WAgrParceiro.class).execute(
					query.getQueryObject());
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			for (WAgrParceiro agrParceiro : lista) {
				retorno.add(new ComboTO(agrParceiro.getPK(), agrParceiro.getParceiro().getNomeParceiroFantasia()));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Unlike getList() and getList(String), this returns Parceiro objects, not WAgrParceiro rows.
	 */
	public List<Parceiro> getList(Usuario usuario) throws DAOException {
		IWAgrParceiroDAO dao = (IWAgrParceiroDAO) DAOFactory.getDao(WAgrParceiro.class);
		return dao.getListusuario(usuario);
	}

	public int getListCount(Usuario usuario) throws DAOException {
		IWAgrParceiroDAO dao = (IWAgrParceiroDAO) DAOFactory.getDao(WAgrParceiro.class);
		return dao.getCount(usuario);
	}
	
	

	public List<WAgrParceiro> getList() throws DAOException {
		IWAgrParceiroDAO dao = (IWAgrParceiroDAO) DAOFactory.getDao(WAgrParceiro.class);
		return dao.getListWAgrParceiro();
	}
	
	public List<WAgrParceiro> getList(String parceiro) throws DAOException {
		IWAgrParceiroDAO dao = (IWAgrParceiroDAO) DAOFactory.getDao(WAgrParceiro.class);
		return dao.getListWAgrParceiro(parceiro);
	}
	
	/**
	 * Passes both the user and the parceiro string to getListusuario and, like getList(Usuario),
	 * returns Parceiro objects.
	 */
	public List<Parceiro> getList(Usuario usuario, String parceiro) throws DAOException {
		IWAgrParceiroDAO dao = (IWAgrParceiroDAO) DAOFactory.getDao(WAgrParceiro.class);
		return dao.getListusuario(usuario, parceiro);
	}
}
