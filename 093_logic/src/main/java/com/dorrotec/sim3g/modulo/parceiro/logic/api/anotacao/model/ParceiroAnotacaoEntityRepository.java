/*
 * Maps ParceiroAnotacaoEntity objects to and from ParceiroAnotacao records through one
 * IParceiroAnotacaoDAO, fetched in the constructor and shared by every method. add either starts a
 * new record or loads the stored one, copies the entity's fields across, persists it and writes
 * the resulting key back into the entity. remove and getByPk look records up by key and wrap
 * DAOException in RepositoryException. getEntityList runs a ClienteAnotacaoQueryBuilder query and
 * converts each result with ParceiroAnotacaoEntityFactory.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IParceiroAnotacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NivelImportancia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnotacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.query.ClienteAnotacaoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ParceiroAnotacaoEntityRepository implements IRepository<ParceiroAnotacaoEntity> {
	/**
	 * Cast from the DAOFactory result, so a factory that returns another DAO type for
	 * ParceiroAnotacao fails with ClassCastException when the repository is constructed.
	 */
	private IParceiroAnotacaoDAO dao = null;
	
	public ParceiroAnotacaoEntityRepository() throws WSException {
		dao = (IParceiroAnotacaoDAO) DAOFactory.getDao(ParceiroAnotacao.class);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void add(ParceiroAnotacaoEntity entity) throws ValidationException, WSException {
		ParceiroAnotacao pa;
		// A pk of 0 marks an entity not yet stored; any other value is treated as the key of an
		// existing record to update.
		if (entity.pk==0) {
			pa = new ParceiroAnotacao();
		}else {
			pa = dao.findByPk(entity.pk);
		}
		pa.setDataCadastro(entity.dataCadastro);
		pa.setHoraCadastro(entity.horaCadastro);
		// Each reference is converted from the entity's Identity to the matching model class by
		// ModelUtil.fromIdentity; the entity's cliente becomes the record's parceiro.
		pa.setLocal(ModelUtil.fromIdentity(entity.local, Local.class));
		pa.setTipoSituacaoAnotacao(ModelUtil.fromIdentity(entity.tipoSituacaoAnotacao, TipoSituacaoAnotacao.class));
		pa.setNivelImportancia(ModelUtil.fromIdentity(entity.nivelImportancia, NivelImportancia.class));
		pa.setParceiro(ModelUtil.fromIdentity(entity.cliente,Parceiro.class));
		pa.setUsuario(ModelUtil.fromIdentity(entity.usuario,Usuario.class));
		pa.setObservacao(entity.observacao);
		pa.setTitulo(entity.titulo);
		
		dao.persist(pa);
		
		// Writing the key back means a second add with the same entity takes the findByPk branch
		// and updates, instead of inserting another record.
		entity.pk=pa.getPK();
	}

	@Override
	public void remove(ParceiroAnotacaoEntity entity) throws RepositoryException {
		// An entity with pk 0 was never stored, so nothing is looked up; a key with no matching
		// record is ignored rather than reported.
		if (entity.pk != 0) {
			try {
				ParceiroAnotacao pa = dao.findByPk(entity.pk);
				if (pa != null) {
					dao.remove(pa);
				}
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
	}

	@Override
	public ParceiroAnotacaoEntity getByPk(long pk) throws RepositoryException {
		try {
			ParceiroAnotacao pa = dao.findByPk(pk);
			return new ParceiroAnotacaoEntityFactory().create(pa);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public ParceiroAnotacaoEntity get(Identity<ParceiroAnotacaoEntity> idEntity) throws RepositoryException {
		return null;
	}

	public List<ParceiroAnotacaoEntity> getEntityList(ClienteAnotacaoQueryBuilder query) throws WSException {
		List<ParceiroAnotacao> paList = dao.execute(query.getQueryObject());
		// An empty query result gives an empty list, not null.
		List<ParceiroAnotacaoEntity> eList = new ArrayList<ParceiroAnotacaoEntity>(0);
		for (ParceiroAnotacao pa : paList) {
			ParceiroAnotacaoEntity entity = new ParceiroAnotacaoEntityFactory().create(pa);
			eList.add(entity);
		}
		return eList;
	}
}
