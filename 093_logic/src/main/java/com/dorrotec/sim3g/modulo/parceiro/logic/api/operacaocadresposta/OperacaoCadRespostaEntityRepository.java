/*
 * Stores, deletes and reads questionnaire answers (OperacaoCadResposta) through an
 * IOperacaoCadRespostaDAO. The single add saves one entity: it loads the existing row by key or
 * creates one, then fills it from the entity. The batch add turns a list of transfer objects into
 * entities and decides for each whether to save, skip or remove it. New ids come from the DAO
 * factory. The read methods convert rows into entities or transfer objects.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadresposta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IOperacaoCadRespostaDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;
import com.dorrotec.sim3g.modulo.lead.api.to.OperacaoCadRespostaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglAmbienteExibicao;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro.OperacaoCadastroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadopcoes.OperacaoCadOpcoesEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadresposta.query.OperacaoCadRespostaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class OperacaoCadRespostaEntityRepository implements IRepository<OperacaoCadRespostaEntity> {

	/**
	 * Supplies the next id for answers created by the batch add.
	 */
	private IDAOFactoryService factory = DAOFactory.getFactory();
	
	/**
	 * Set once in the constructor and used by remove, removeByContato and
	 * getRespostaOperacaoCadastro.
	 */
	private IOperacaoCadRespostaDAO dao;
	
	public OperacaoCadRespostaEntityRepository() throws DAOException {
		this.dao = (IOperacaoCadRespostaDAO) DAOFactory.getDao(OperacaoCadResposta.class);
	}
	
	public void add(OperacaoCadRespostaEntity entity) throws ValidationException, WSException{
		IOperacaoCadRespostaDAO dao = (IOperacaoCadRespostaDAO) DAOFactory.getDao(OperacaoCadResposta.class);
		// Upsert: if no row has this key, a new model is created carrying the entity's pk, so the
		// entity's key is kept instead of being generated.
		OperacaoCadResposta operacaoCadResposta = dao.findByPk(entity.getId().longValue());
		
		if (operacaoCadResposta == null) {
			operacaoCadResposta = new OperacaoCadResposta();
			operacaoCadResposta.setPK(entity.pk);
		}
		
		// Copies all entity fields onto the row, overwriting its previous values, before
		// persisting.
		entity.toOperacaoCadResposta(operacaoCadResposta);
		dao.persist(operacaoCadResposta);
	}

	/**
	 * Does nothing for a null or empty list. All rows in one call share the same timestamp and
	 * user. Depending on localExibicao, exactly one of partner, location or contact is set from
	 * idOrigem. A null localExibicao makes the switch throw a NullPointerException, which the
	 * final catch wraps.
	 */
	public void add(List<OperacaoCadRespostaTO> operacaoCadRespostaTOList, ESglAmbienteExibicao sglAmbienteExibicao, ESglLocalExibicao localExibicao, Long idOrigem, Long idUsuario) throws RepositoryException {
		try {
			if (operacaoCadRespostaTOList != null && operacaoCadRespostaTOList.size() > 0) {
				Date dataResposta  = DateUtil.newDate();
				Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
				Identity<ClienteEntity> parceiro = null;
				Identity<FilialEntity> local = null;
				Identity<ContatoEntity> contatoPessoa = null;
				
				switch (localExibicao) {
					case CONTATO:
						contatoPessoa = Identity.createFrom(idOrigem);
						
						// An idOrigem that yields a new identity cannot anchor the answer, so the
						// whole batch is aborted before any row is written.
						if (contatoPessoa.isNew()) {
							throw new LogicException();
						}
						
						break;
					case LOCAL:
						local = Identity.createFrom(idOrigem);
						
						if (local.isNew()) {
							throw new LogicException();
						}
						
						break;
					case PARCEIRO:
						parceiro = Identity.createFrom(idOrigem);
						
						if (parceiro.isNew()) {
							throw new LogicException();
						}
						
						break;
				}
				for (OperacaoCadRespostaTO to : operacaoCadRespostaTOList) {
					// Only items flagged as changed are saved or removed.
					if (to.isAlterado()) {
						long id = to.getId();
						// An id of 0 marks an answer that has not been stored yet.
						boolean isNew = id == 0;
						Identity<OperacaoCadastroEntity> operacaoCadastro = Identity.createFrom(to.getIdOperacaoCadastro());
						Identity<OperacaoCadOpcoesEntity> operacaoCadOpcoes = Identity.createFrom(to.getIdOperacaoCadOpcao());
						// With no option and no description, a new item is skipped. An existing
						// one is marked deleted, so clearing an answer removes its row.
						if (ModelUtil.isEmptyAndIsNew(operacaoCadOpcoes) && to.getDescricao() == null) {
							if (isNew) {
								continue;
							} else {
								to.setDeleted(true);
							}
						}
						// New answers take their id from the factory. Existing ones, including
						// those being deleted, keep their id.
						if (isNew) {
							id = factory.getNextId(OperacaoCadResposta.class);
						}
						// The environment enum is stored through toString. The export flag is 0,
						// so re-saving an existing row resets its flag to 0.
						OperacaoCadRespostaEntity entity = new OperacaoCadRespostaEntity(id, operacaoCadOpcoes, operacaoCadastro, usuario, parceiro, local, contatoPessoa, dataResposta, sglAmbienteExibicao.toString(), to.getDescricao(), (byte) 0);
						
						if (!to.isDeleted()) {
							add(entity);
						} else {
							// Deletion only needs the id; the rest of the entity is ignored.
							this.remove(entity);
						}
					}
				}
			}
		} catch (LogicException e) {
			// Every LogicException here comes from the origin check above; it is logged and then
			// rethrown wrapped.
			Log.getLogger(getClass()).error("idOrigem = null");
			throw new RepositoryException(e);
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
	}

	public void remove(OperacaoCadRespostaEntity entity) throws RepositoryException {
		try {
			// A missing row is silently ignored.
			OperacaoCadResposta resposta = dao.findByPk(entity.getId().longValue());
			
			if (resposta != null)
				dao.remove(resposta);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public void removeByContato(Long idContato) throws RepositoryException {
		try {
			// Selects all answers linked to the contact and deletes them one by one; when there
			// are no matches, nothing happens.
			OperacaoCadRespostaQueryBuilder query = OperacaoCadRespostaQueryBuilder.and();
			query.contatoPessoa(idContato);
			List<OperacaoCadResposta> respostas = query.getLista();
			
			for(OperacaoCadResposta resposta : respostas) {
				dao.remove(resposta);
			}
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public OperacaoCadRespostaEntity getByPk(long pk) throws RepositoryException {

		try {
			// Returns null when no row has this key, because the factory maps null to null.
			IOperacaoCadRespostaDAO dao = (IOperacaoCadRespostaDAO) DAOFactory.getDao(OperacaoCadResposta.class);
			OperacaoCadResposta resposta = dao.findByPk(pk);
			return (OperacaoCadRespostaEntity) new OperacaoCadRespostaEntityFactory().createFrom(resposta);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}

	public OperacaoCadRespostaEntity get(Identity<OperacaoCadRespostaEntity> idEntity) throws RepositoryException {
		return getByPk(idEntity.longValue());
	}

	public List<OperacaoCadRespostaTO> getRespostaOperacaoCadastro(Set<Long> idsOperacaoCadastro, ESglLocalExibicao localExibicao, Long idLocalOrigem) throws RepositoryException {
		try {
			List<OperacaoCadRespostaTO> list;
			// Without an origin id, an empty list is returned and no query runs.
			if (idLocalOrigem == null) {
				list = new ArrayList<OperacaoCadRespostaTO>(0);
			} else {
				OperacaoCadRespostaQueryBuilder query = OperacaoCadRespostaQueryBuilder.and();
				// Combines the operation-id IN filter with one origin filter chosen by
				// localExibicao, using AND.
				query.operacaoCadastro(idsOperacaoCadastro);
				
				switch (localExibicao) {
					case CONTATO:
						query.contatoPessoa(idLocalOrigem);
						break;
					case LOCAL:
						query.local(idLocalOrigem);
						break;
					case PARCEIRO:
						query.parceiro(idLocalOrigem);
						break;
				}
				
				List<OperacaoCadResposta> lista = dao.execute(query.getQueryObject());
				list = toTO(lista);
			}
			
			return list;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	private OperacaoCadRespostaTO toTO(OperacaoCadResposta operacaoCadastro) {
		return OperacaoCadRespostaTO.createFrom(operacaoCadastro);
	}
	
	/**
	 * Builds a new list in the same order as the query result.
	 */
	private List<OperacaoCadRespostaTO> toTO(List<OperacaoCadResposta> operacaoCadastroList) {
		List<OperacaoCadRespostaTO> OperacaoCadRespostaTOList = new ArrayList<OperacaoCadRespostaTO>();
		
		for (OperacaoCadResposta operacaoCadastro : operacaoCadastroList) {
			OperacaoCadRespostaTOList.add(toTO(operacaoCadastro));
		}
		
		return OperacaoCadRespostaTOList;
	}
}
