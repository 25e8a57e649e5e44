/*
 * Stores quota transfers through the generic DAO layer and rebuilds them as entities. add writes
 * an entity's fields onto a new or existing row and gives the entity its key. getByPk, get and
 * busca read rows back through one shared mapping method. mapeiaPorDestino returns lighter
 * transfer objects indexed by destination control. DAO and validation failures surface as
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecotatransferencia.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;
import com.dorrotec.sim3g.modulo.pedido.api.controlecotatransferencia.to.ControleCotaTransferenciaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControleCotaTransferenciaEntityRepository implements IRepository<ControleCotaTransferenciaEntity> {
	
	@Override
	public void add(ControleCotaTransferenciaEntity entity) throws RepositoryException, LogicException {
		try {
			IDAO dao = DAOFactory.getDao(ControleCotaTransfere.class);
			IDAO controleDAO = DAOFactory.getDao(ControleCota.class);
			
			// A null id means insert; otherwise the stored row is loaded and overwritten, so add
			// serves as both insert and update.
			ControleCotaTransfere transferencia =
				entity.id == null ? new ControleCotaTransfere() : (ControleCotaTransfere) dao.findByPk(entity.id.longValue());
			transferencia.setData(entity.data);
			// Released is stored as byte 1 and unreleased as 0, the encoding that
			// criaTransferencia and the query builder's pending filter read back.
			transferencia.setIdnLiberado((byte)(entity.liberado ? 1 : 0));
			transferencia.setMotivo(entity.motivo);
			transferencia.setQuantidadeEfetivada(entity.quantidadeEfetivada);
			transferencia.setQuantidadePrevista(entity.quantidadePrevista);
			// Origin and destination identities are resolved to their control rows by key. A null
			// identity leaves that link as it already was on the row.
			if (entity.origem != null) {
				ControleCota controle = (ControleCota) controleDAO.findByPk(entity.origem.longValue());
				transferencia.setControleCotaOrigem(controle);
			}
			if (entity.destino != null) {
				ControleCota controle = (ControleCota) controleDAO.findByPk(entity.destino.longValue());
				transferencia.setControleCotaDestino(controle);
			}
			dao.persist(transferencia);
			// Writing the key back lets a later add on the same object update the row instead of
			// inserting again.
			entity.id = new Identity<ControleCotaTransferenciaEntity>(transferencia.getPK());
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
		
	}

	@Override
	public void remove(ControleCotaTransferenciaEntity entity) throws RepositoryException {
		// Removal always fails with this exception.
		throw new RepositoryException("Não implementado.");
	}
	
	@Override
	public ControleCotaTransferenciaEntity getByPk(long pk) throws RepositoryException {
		try {
			ControleCotaTransfere transferencia =
				(ControleCotaTransfere) DAOFactory.getDao(ControleCotaTransfere.class).findByPk(pk);
			return criaTransferencia(transferencia);
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public ControleCotaTransferenciaEntity get(Identity<ControleCotaTransferenciaEntity> idEntity) throws RepositoryException {
		// A null identity yields null without a database read.
		return idEntity == null ? null : this.getByPk(idEntity.longValue());
	}
	
	private ControleCotaTransferenciaEntity criaTransferencia(ControleCotaTransfere transferencia) {
		ControleCotaTransferenciaEntity entity = new ControleCotaTransferenciaEntity();
		entity.data = transferencia.getData();
		// The destination and origin controls must both be present on the row, since their keys
		// are read unconditionally.
		entity.destino = new Identity<ControleCotaAggregate>(transferencia.getControleCotaDestino().getPK());
		entity.origem = new Identity<ControleCotaAggregate>(transferencia.getControleCotaOrigem().getPK());
		entity.id = new Identity<ControleCotaTransferenciaEntity>(transferencia.getPK());
		entity.motivo = transferencia.getMotivo();
		entity.quantidadeEfetivada = transferencia.getQuantidadeEfetivada();
		entity.quantidadePrevista = transferencia.getQuantidadePrevista();
		// Any stored value other than 1 reads as not released.
		entity.liberado = transferencia.getIdnLiberado() == (byte) 1;
		return entity;
	}
	
	public Map<Long,ControleCotaTransferenciaTO> mapeiaPorDestino(ControleCotaTransferenciaQueryBuilder qb) throws RepositoryException {
		try {
			IDAO dao = DAOFactory.getDao(ControleCotaTransfere.class);
			List<ControleCotaTransfere> dados = dao.execute(qb.getQueryObject());
			// Only id, origin, destination and planned quantity are copied. Entries are keyed by
			// destination, so when several transfers share a destination, the one later in the
			// query result replaces the earlier ones.
			Map<Long, ControleCotaTransferenciaTO> retorno = new HashMap<Long, ControleCotaTransferenciaTO>(dados.size());
			for (ControleCotaTransfere t : dados) {
				ControleCotaTransferenciaTO to = new ControleCotaTransferenciaTO();
				to.setId(t.getPK());
				to.setDestino(t.getControleCotaDestino().getPK());
				to.setOrigem(t.getControleCotaOrigem().getPK());
				to.setQuantidadePrevista(t.getQuantidadePrevista());
				retorno.put(to.getDestino(), to);
			}
			return retorno;
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Pending here means not yet released and leaving the given origin control.
	 */
	public List<ControleCotaTransferenciaEntity> buscaPendentesPara(Identity<ControleCotaAggregate> cotaOrigem)
		throws RepositoryException
	{
		ControleCotaTransferenciaQueryBuilder qb = ControleCotaTransferenciaQueryBuilder.and();
		return busca(qb.somentePendentes().origem(cotaOrigem));
	}
	
	public List<ControleCotaTransferenciaEntity> busca(ControleCotaTransferenciaQueryBuilder qb) throws RepositoryException {
		try {
			IDAO dao = DAOFactory.getDao(ControleCotaTransfere.class);
			List<ControleCotaTransfere> transferencias =
				dao.execute(qb.getQueryObject());
			List<ControleCotaTransferenciaEntity> retorno = new ArrayList<ControleCotaTransferenciaEntity>();
			// Each row is mapped in query order into a new list, which is empty when nothing
			// matches.
			for (ControleCotaTransfere cct : transferencias) {
				retorno.add(criaTransferencia(cct));
			}
			return retorno;
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
