/*
 * Stores client–local links as ParceiroLocal records through the DAO layer and maps them back into
 * ClienteLocalEntity or, for searches, into ClienteLocalTO rows. add creates or updates depending
 * on the entity's pk, while remove and getByPk go through findByPk. busca runs a
 * ClienteLocalQueryBuilder query only after checking its count against a configured limit. DAO
 * failures, and validation failures in add, are rethrown wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class ClienteLocalEntityRepository implements IRepository<ClienteLocalEntity> {

	@Override
	public void add(ClienteLocalEntity entity) throws RepositoryException, LogicException {
		try {
			IDAO dao = DAOFactory.getDao(ParceiroLocal.class);
			ParceiroLocal local;
			// A pk of 0 marks a link not yet saved, so a new record is created. Any other pk loads
			// the stored record and overwrites its local and partner, which makes add serve as an
			// update too.
			if(entity.pk==0) {
				local = new ParceiroLocal();
			}else {
				local = (ParceiroLocal)dao.findByPk(entity.pk);
			}
			local.setLocal(ModelUtil.fromIdentity(entity.local, Local.class));
			local.setParceiro(ModelUtil.fromIdentity(entity.cliente, Parceiro.class));
			dao.persist(local);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(ClienteLocalEntity entity) throws RepositoryException {
		try {
			IDAO dao = DAOFactory.getDao(ParceiroLocal.class);
			// The record is loaded first because dao.remove takes the persistent object, not a
			// key.
			ParceiroLocal pl = (ParceiroLocal)dao.findByPk(entity.pk);
			dao.remove(pl);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ClienteLocalEntity get(Identity<ClienteLocalEntity> idEntity) throws RepositoryException {
		// A null identity yields null without a lookup.
		return idEntity==null? null : getByPk(idEntity.longValue());
	}

	@Override
	public ClienteLocalEntity getByPk(long pk) throws RepositoryException {
		try {
			ParceiroLocal pl = (ParceiroLocal)DAOFactory.getDao(ParceiroLocal.class).findByPk(pk);
			ClienteLocalEntity entity = new ClienteLocalEntity();
			// Only the PKs of partner and local are kept, so the entity holds identities rather
			// than the loaded objects.
			entity.pk = pl.getPK();
			entity.cliente = new Identity<>(pl.getParceiro().getPK());
			entity.local = new Identity<>(pl.getLocal().getPK());
			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<ClienteLocalTO> busca(ClienteLocalQueryBuilder qb) throws RepositoryException{
		try {
			// Takes the result cap from the parameter service, passing 2000 as the default to
			// getInt.
			int max = ServiceManager.get(IGetParam.class).getInt("sim3g.web.pesquisas.maximoresultados", 2000);
			
			// Counting before fetching keeps oversized results from being loaded. With a max of
			// 2000, a count of 2001 throws, while exactly 2000 passes because the test is strictly
			// greater.
			Integer count = qb.count();
			if(count>max) {
				// Raised as a DAOException so the catch below wraps it in RepositoryException like
				// any other data-access failure.
				throw new DAOException(AppMessages.get("exception.pesquisa.maxresults", max, count));
			}
			
			List<ParceiroLocal> vinculos = DAOFactory.getDao(ParceiroLocal.class).execute(qb.getQueryObject());
			List<ClienteLocalTO> retorno = new ArrayList<ClienteLocalTO>();
			for (ParceiroLocal pl : vinculos) {
				ComboTO cliente=null;
				ComboTO local=null;
				// A link with no partner or no local still produces a row, with null in that
				// ComboTO slot.
				if(pl.getParceiro()!=null) {
					cliente = new ComboTO(pl.getParceiro().getPK(),pl.getParceiro().getNomeParceiro());
				}
				if(pl.getLocal()!=null) {
					local = new ComboTO(pl.getLocal().getPK(),pl.getLocal().getDescricao());
				}
				retorno.add(new ClienteLocalTO(pl.getPK(),cliente,local));
			}
			return retorno;
			
		}catch (DAOException e) {
			throw new RepositoryException(e);
		}catch (WSException e) {
			throw new RepositoryException(e);
		}
	}
}
