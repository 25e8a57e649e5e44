/*
 * Loads, saves and removes entity configuration records through two DAOs, and turns each stored
 * WsConfigEntidade into a ConfigEntidadeEntity with ConfigEntidadeEntityFactory. The lookups by
 * name can also read a second configuration named "tipoidentificacao_" plus the entity name. They
 * combine it with identification records from IdentificacaoEntityRepository to rename, tag or drop
 * document fields. Every DAOException is rethrown wrapped in a RepositoryException, so callers
 * handle a single failure type.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IWsConfigEntidadeCampoDAO;
import com.dorrotec.sim3g.dao.api.IWsConfigEntidadeDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.querybuilder.IdentificacaoEntidadeQueryBuilder;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class ConfigEntidadeEntityRepository  implements IRepository<ConfigEntidadeEntity> {

	private IWsConfigEntidadeDAO entidadeDAO;
	private IWsConfigEntidadeCampoDAO campoDAO;
	
	/**
	 * Takes both DAOs ready-made, so the DAOFactory lookup in the no-argument constructor is not
	 * used.
	 */
	public ConfigEntidadeEntityRepository(IWsConfigEntidadeDAO entidadeDAO, IWsConfigEntidadeCampoDAO campoDAO) {
		this.entidadeDAO = entidadeDAO;
		this.campoDAO = campoDAO;
	}

	/**
	 * Obtains each DAO from DAOFactory by its entity class; the casts require the factory to
	 * return the matching DAO interface.
	 */
	public ConfigEntidadeEntityRepository() throws RepositoryException {
			try {
				this.entidadeDAO = (IWsConfigEntidadeDAO) DAOFactory.getDao(WsConfigEntidade.class);
				this.campoDAO = (IWsConfigEntidadeCampoDAO) DAOFactory.getDao(WsConfigEntidadeCampo.class);
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
	}

	public ConfigEntidadeEntity getByPk(long pk) throws RepositoryException {
		try {
			WsConfigEntidade entidade = entidadeDAO.findByPk(pk);
			return new ConfigEntidadeEntityFactory().create(entidade);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public void remove(ConfigEntidadeEntity entity) throws RepositoryException {
		try {
			// The stored record is looked up again by the entity's id, so getId() must not be
			// null.
			WsConfigEntidade entidade = entidadeDAO.findByPk(entity.getId().longValue());
			entidadeDAO.remove(entidade);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * A missing record starts as a new WsConfigEntidade. For an existing one, its field list is
	 * compared before and after the entity's state is copied in, so that stale fields can be
	 * deleted. ValidationException is wrapped like DAOException.
	 */
	public void add(ConfigEntidadeEntity entity) throws RepositoryException, LogicException {
		try {
			WsConfigEntidade entidade = entidadeDAO.findByPk(entity.getId().longValue());
			if(entidade == null) {
				entidade = new WsConfigEntidade();
			}
			// Holds a reference to the field list as it stood before toWsConfigEntidade runs; an
			// empty list stands in when the record has none.
			List<WsConfigEntidadeCampo> campos = new ArrayList<WsConfigEntidadeCampo>();
			if(entidade.getWsConfigEntidadeCampoList() != null) {
				campos = entidade.getWsConfigEntidadeCampoList();
			}
			entity.toWsConfigEntidade(entidade);
			List<WsConfigEntidadeCampo> itensAtuais = entidade.getWsConfigEntidadeCampoList();
			// Fields picked out by EntityListUtils.disjuncao from the old and new lists are
			// deleted first, then every current field is persisted.
			List<WsConfigEntidadeCampo> remover = EntityListUtils.disjuncao(campos, itensAtuais);
			
			for (WsConfigEntidadeCampo campo : remover) {
				campoDAO.remove(campo);
			}
			
			for (WsConfigEntidadeCampo campo : itensAtuais) {
				campoDAO.persist(campo);
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	public ConfigEntidadeEntity get(Identity<ConfigEntidadeEntity> idEntity) throws RepositoryException {
		return getByPk(idEntity.longValue());
	}
	
	/**
	 * Only applies when a "tipoidentificacao_" configuration exists for the name. The field whose
	 * trimmed name equals the default identification's trimmed sigla, for example "CPF " against
	 * "CPF", replaces the entity's field of that name. It is renamed "documentoidentificacao" and
	 * tagged with the identification's person type.
	 */
	public ConfigEntidadeEntity getEntidadeComDocumentoPadrao(String nomeEntidade) throws RepositoryException {
		try {
			
			WsConfigEntidade wsConfigEntidade = entidadeDAO.busca(nomeEntidade);
			ConfigEntidadeEntity entity = new ConfigEntidadeEntityFactory().create(wsConfigEntidade);
						
			WsConfigEntidade wsConfigEntidade2 = entidadeDAO.busca("tipoidentificacao_"+nomeEntidade);
			if(wsConfigEntidade2 != null) {
				
				IdentificacaoEntity identificacao = new IdentificacaoEntityRepository().getIdentificaoPadraoEntidade(nomeEntidade);
				if(identificacao != null) {
						
					// The document fields are read by a query on the second configuration's id
					// rather than from the record just loaded.
					QueryBuilder queryCampo = new QueryBuilder(WsConfigEntidadeCampo.class);
					queryCampo.field("wsConfigEntidade.idWsConfigEntidade", wsConfigEntidade2.getIdWsConfigEntidade());
					List <WsConfigEntidadeCampo>campos = queryCampo.getLista();

					for (WsConfigEntidadeCampo campo : campos) {					
						if(identificacao.getSigla().trim().equals(campo.getNomeCampo().trim())){							
							entity.removeConfigEntidadeCampo(campo.getNomeCampo());
							ConfigEntidadeCampoVO vo = ConfigEntidadeCampoVO.createFrom(campo).alteraNomeCampo("documentoidentificacao");						
							vo = vo.alteraTipoPessoa(identificacao.getTipoPessoa());
							entity.adicionaConfigEntidadeCampo(vo);
							// Only the first matching field is used.
							break;
						}					
					}
				}else{					
					// Without a default identification, the entity keeps no
					// "documentoidentificacao" field.
					entity.removeConfigEntidadeCampo("documentoidentificacao");					
				}
			}
			
			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	
	/**
	 * Same renaming as getEntidadeComDocumentoPadrao, but matched against the caller's documento,
	 * which must not be null. No person type is set, and nothing is removed when no field matches.
	 */
	public ConfigEntidadeEntity getEntidadeComDocumento(String nomeEntidade, String documento) throws RepositoryException {
		try {
			
			WsConfigEntidade wsConfigEntidade = entidadeDAO.busca(nomeEntidade);
			ConfigEntidadeEntity entity = new ConfigEntidadeEntityFactory().create(wsConfigEntidade);
						
			WsConfigEntidade wsConfigEntidade2 = entidadeDAO.busca("tipoidentificacao_"+nomeEntidade);
			if(wsConfigEntidade2 != null) {
					
					QueryBuilder queryCampo = new QueryBuilder(WsConfigEntidadeCampo.class);
					queryCampo.field("wsConfigEntidade.idWsConfigEntidade", wsConfigEntidade2.getIdWsConfigEntidade());
					List <WsConfigEntidadeCampo>campos = queryCampo.getLista();

					for (WsConfigEntidadeCampo campo : campos) {					
						if(documento.trim().equals(campo.getNomeCampo().trim())){							
							entity.removeConfigEntidadeCampo(campo.getNomeCampo());
							ConfigEntidadeCampoVO vo = ConfigEntidadeCampoVO.createFrom(campo).alteraNomeCampo("documentoidentificacao");						
							entity.adicionaConfigEntidadeCampo(vo);
							break;
						}					
					}
			}
			
			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Builds the entity from the "tipoidentificacao_" configuration, then drops the default
	 * identification's field. It keeps only fields whose name exactly equals, without trimming,
	 * the sigla of an active identification for the entity. Each kept field is re-added with that
	 * identification's person type.
	 */
	public ConfigEntidadeEntity getDocumentosEntidade(String nomeEntidade) throws RepositoryException {
		try {
			
			WsConfigEntidade wsConfigEntidade = entidadeDAO.busca("tipoidentificacao_"+nomeEntidade);
			ConfigEntidadeEntity entity = new ConfigEntidadeEntityFactory().create(wsConfigEntidade);

			IdentificacaoEntidadeQueryBuilder query = new IdentificacaoEntidadeQueryBuilder();			
			query.entidade(nomeEntidade);
			query.somenteAtivas();
			// Two separate repository instances are created: one for the active list and one for
			// the default lookup.
			List<IdentificacaoEntity> identificacoes = new IdentificacaoEntityRepository().getEntityList(query);
			IdentificacaoEntity identificacao = new IdentificacaoEntityRepository().getIdentificaoPadraoEntidade(nomeEntidade);
			if(identificacao != null){
				entity.removeConfigEntidadeCampo(identificacao.getSigla());
			}		
			for (ConfigEntidadeCampoVO vo : entity.getCampos()) {
				boolean documentoEncontrado = false;
				for (IdentificacaoEntity ident : identificacoes) {
					if(vo.getNomeCampo().equals(ident.getSigla())) {
						documentoEncontrado = true;
						vo = vo.alteraTipoPessoa(ident.getTipoPessoa());
						entity.adicionaConfigEntidadeCampo(vo);
						break;
					}
				}				
				if(!documentoEncontrado){
					entity.removeConfigEntidadeCampo(vo.getNomeCampo());					
				}				
			}
			
			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Builds the entity from the "tipoidentificacao_" configuration and drops the field named by
	 * the default identification's sigla. Each remaining field is then passed back to
	 * adicionaConfigEntidadeCampo.
	 */
	public ConfigEntidadeEntity getDocumentosEntidade(String nomeEntidade, String documentoPadrao) throws RepositoryException {
		try {
			
			WsConfigEntidade wsConfigEntidade = entidadeDAO.busca("tipoidentificacao_"+nomeEntidade);
			ConfigEntidadeEntity entity = new ConfigEntidadeEntityFactory().create(wsConfigEntidade);
			IdentificacaoEntity identificacao = new IdentificacaoEntityRepository().getIdentificaoPadraoEntidade(nomeEntidade);
			if(identificacao != null){
				entity.removeConfigEntidadeCampo(identificacao.getSigla());
			}
		
			for (ConfigEntidadeCampoVO vo : entity.getCampos()) {
				entity.adicionaConfigEntidadeCampo(vo);			
			}
			
			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Plain lookup by name; no document fields are adjusted.
	 */
	public ConfigEntidadeEntity getEntity(String nomeEntidade) throws RepositoryException {
		try {
			WsConfigEntidade wsConfigEntidade = entidadeDAO.busca(nomeEntidade);
			ConfigEntidadeEntity entity = new ConfigEntidadeEntityFactory().create(wsConfigEntidade);
			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
