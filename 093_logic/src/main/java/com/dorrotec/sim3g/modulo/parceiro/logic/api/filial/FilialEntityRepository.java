/*
 * Resolves branch locations, stored as Local records, for users and served locations, and maps
 * them to FilialEntity, Identity, ComboTO, LocalTO or raw Local results. Most lookups build a
 * FilialQueryBuilder, LocalQueryBuilder or a user or local link query builder, run its query
 * object through the DAO obtained from DAOFactory or IDAOFactoryService, and wrap DAOException in
 * RepositoryException. The default-branch searches read a configuration parameter through
 * IGetParam to pick which restrictions apply. If no single default branch is found, they fall back
 * to the complementary-order branch list and accept it only when it holds exactly one entry. The
 * product-per-branch methods persist, list and remove JalveRix records, using JalveRixTO for input
 * and output.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.filial;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ILocalFilialDAO;
import com.dorrotec.sim3g.dao.api.IJalveRixDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioFilialDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.JalveRixTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FilialEntityRepository implements IRepository<FilialEntity> {

	/**
	 * Always throws, so branches cannot be added through this repository.
	 */
	@Override
	public void add(FilialEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	/**
	 * Always throws, so branches cannot be removed through this repository.
	 */
	@Override
	public void remove(FilialEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	/**
	 * Loads the Local by primary key and builds the entity with FilialEntityFactory; a DAO failure
	 * surfaces as RepositoryException.
	 */
	@Override
	public FilialEntity getByPk(long pk) throws RepositoryException {
		try {
			Local filial = DAOFactory.getDao(Local.class).findByPk(pk);
			return new FilialEntityFactory().createFrom(filial);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * A null identity yields null without touching the database; otherwise the identity's long
	 * value is used as the primary key.
	 */
	@Override
	public FilialEntity get(Identity<FilialEntity> idEntity) throws RepositoryException {
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}	
	
	/**
	 * Returns null when nothing matches and throws RepositoryException when more than one Local
	 * matches, so callers needing a single result must restrict the query enough.
	 */
	public Identity<FilialEntity> getIdentity(FilialQueryBuilder query) throws RepositoryException {
		Identity<FilialEntity> identity = null;
		try {
			List<Local> filialList = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
			if (filialList.size() == 1) {
				identity = Identity.createFrom(filialList.get(0));
			} else if (filialList.size() > 1) {
				throw new RepositoryException("A busca por filial retornou mais de um registro");
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return identity;
	}	
	
	/**
	 * Unlike getIdentity, several matches give null instead of an exception; exactly one match is
	 * reloaded by primary key through getByPk.
	 */
	public FilialEntity getEntity(FilialQueryBuilder query) throws RepositoryException {
		try {
			List<Local> filialList = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
			return filialList.size() > 0 && filialList.size() == 1 ? getByPk(filialList.get(0).getPK()) : null;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Active branches of the user whose type matches one of the given codes, as combo items; the
	 * third ComboTO argument is true only for the user's default branch.
	 */
	public List<ComboTO> buscaFiliaisPermitidasParaAtendimento(Identity<UsuarioEntity> idUsuarioEntity, String[] sglsTipoLocal) throws RepositoryException, DAOException {
		FilialQueryBuilder query = new FilialQueryBuilder();
		query.usuario(idUsuarioEntity, true);
		FilialQueryBuilder queryOR = new FilialQueryBuilder();
		// Each code is added to a separate builder, which is then nested in the main query; an
		// empty array adds no type restriction to it.
		for (String sigla : sglsTipoLocal) {
			queryOR.tipoLocal(sigla);
		}
		query.add(queryOR);
		query.somenteAtivos();
		
		List<Local> filiais = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
		
		// A second query reads the user's branch links marked as default; only the first returned
		// link is used.
		UsuarioFilialQueryBuilder ufQuery = new UsuarioFilialQueryBuilder();
		ufQuery.usuario(idUsuarioEntity, true);
		ufQuery.idnPadrao();
		List<UsuarioFilial> filiaiasPadrao = ufQuery.<UsuarioFilial>getLista();
		// Stays 0 when the user has no default link, so no combo item is flagged unless a branch
		// has primary key 0.
		long pkPadrao = 0;
		if (filiaiasPadrao != null && filiaiasPadrao.size() > 0) {
			pkPadrao = filiaiasPadrao.get(0).getLocalFilial().getPK();
		}

		List<ComboTO> list = new ArrayList<ComboTO>();
		for(Local filial : filiais) {
			ComboTO combo = new ComboTO(filial.getPK(), filial.getDescricao(), filial.getPK() == pkPadrao);
			list.add(combo);
		}
		return ModelUtil.configureComboToList(list, true, true);
	}	
	
	/**
	 * idUsuarioEntity must not be null because its long value is read directly; a null or empty
	 * type array leaves the branch type unrestricted, while several codes go into an OR group.
	 */
	private LocalQueryBuilder criaConsultaFiliaisParaAtendimento(Identity<UsuarioEntity> idUsuarioEntity, String[] sglsTipoLocal, boolean hierarquia) {
		LocalQueryBuilder query = LocalQueryBuilder.and();
		query.usuarioFilial(idUsuarioEntity.longValue(), hierarquia);
		query.somenteAtivos();
		if (sglsTipoLocal != null && sglsTipoLocal.length > 0) {
			LocalQueryBuilder queryTipoLocal = LocalQueryBuilder.or();
			for (int i = 0; i < sglsTipoLocal.length; i++) {
				queryTipoLocal.tipoLocal(sglsTipoLocal[i]);		
			}
			query.add(queryTipoLocal);
		}
		return query;
	}	

    /**
     * Uses the non-hierarchical user link and adds the user's default flag, then keeps only the
     * ids.
     */
    public Identity<FilialEntity> buscaIdentityFilialPadraoParaAtendimento(Identity<UsuarioEntity> idUsuarioEntity, String[] sglsTipoLocal) throws RepositoryException {
    	try {
    		LocalQueryBuilder query = criaConsultaFiliaisParaAtendimento(idUsuarioEntity, sglsTipoLocal, false);
    		query.usuarioFilialPadrao(idUsuarioEntity.longValue());
    		Set<Long> locais = DAOFactory.getDao(Local.class).getIdSet(query.getQueryObject());
    		// With several ids, the result is the first element produced by the set's iterator; an
    		// empty set gives null.
    		return locais.size() > 0 ? Identity.<FilialEntity> createFrom(locais.iterator().next()) : null;
    	} catch (DAOException e) {
    		throw new RepositoryException(e);
    	}
    }
    
  /**
   * Reads the user's branch links for one branch type and filters in memory, keeping only links
   * whose idnPadrao equals 1.
   */
  public List<FilialEntity> buscaFilialPadraoListParaUsuario(String sglTipoLocal, Identity<UsuarioEntity> idUsuarioEntity) throws RepositoryException {
  	try {
  	UsuarioFilialQueryBuilder query = new UsuarioFilialQueryBuilder(IRestriction.AND);
     	query.usuario(idUsuarioEntity, true);
     	query.tipoLocal(sglTipoLocal);
     	IUsuarioFilialDAO dao = (IUsuarioFilialDAO)DAOFactory.getDao(UsuarioFilial.class);
     	List<UsuarioFilial> lista = dao.execute(query.getQueryObject());
     	List<FilialEntity> retorno = new ArrayList<FilialEntity>();
     	for (UsuarioFilial usuarioFilial : lista) {
			if (usuarioFilial.getIdnPadrao() == 1) {
				// The entity is built from the link's Local, not from the link itself.
				FilialEntity filial = new FilialEntityFactory().createFrom(usuarioFilial.getLocalFilial());
		     	retorno.add(filial);
			}
		}
     	return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}	  	
  	}
     	     
    /**
     * Lists active branches of the given type, with extra restrictions chosen by the value of the
     * named parameter. Any exception, including a parameter lookup failure, is wrapped in
     * RepositoryException.
     */
    public List<ComboTO> buscaFiliaisParaPedidoComplemento(String sglTipoLocal, Identity<LocalAggregate> localAtendido, Identity<UsuarioEntity> usuario, String parametroPedidoComplementoModeloUnidadeEmpresa) throws RepositoryException {
    	try {
    		IGetParam getParam = ServiceManager.get(IGetParam.class);
    		String parametroValor = getParam.getString(parametroPedidoComplementoModeloUnidadeEmpresa);
    		
    		// An unset parameter behaves as UELF.
    		if (parametroValor == null) { 
    			parametroValor = "UELF";
    		}
    		FilialQueryBuilder query = FilialQueryBuilder.and();
    		query.tipoLocal(sglTipoLocal);
    		query.somenteAtivos();

    		// USFI restricts by user and LOFI by served location. If the identity that a mode
    		// needs is null, the result is an empty list instead of an unrestricted search. Any
    		// other unrecognised value adds no restriction beyond type and active status.
    		if (parametroValor.equals("USFI")) { 
    			if (usuario == null) { return new ArrayList<ComboTO>(); }
    			query.usuario(usuario, true);
    		} else if (parametroValor.equals("LOFI")) {
    			if (localAtendido == null) { return new ArrayList<ComboTO>(); }
    			query.local(localAtendido);
    		} else if (parametroValor.equals("UELF")) {
    			if (usuario == null || localAtendido == null) { return new ArrayList<ComboTO>(); }
    			FilialQueryBuilder subQuery = FilialQueryBuilder.or();
    			subQuery.usuario(usuario, true);
    			subQuery.local(localAtendido);
    			query.add(subQuery);
    		} else if (parametroValor.equals("UOLF")) {
    			if (usuario == null || localAtendido == null) { return new ArrayList<ComboTO>(); }
    			FilialQueryBuilder subQuery = FilialQueryBuilder.or();
    			subQuery.usuario(usuario, true);
    			subQuery.local(localAtendido);
    			query.add(subQuery);
    		}
    		
    		return getListPorQueryBuilder(query);
    	} catch (Exception e) {
    		throw new RepositoryException(e);
    	}
    }
    
    /**
     * Runs a LocalQueryBuilder and passes the combo list through ModelUtil.configureComboToList
     * with both flags true, which getListPorQueryBuilder does not do.
     */
    public List<ComboTO> buscaFiliaisPorQueryBuilder(LocalQueryBuilder query) throws RepositoryException {
    	try {
    		List<Local> locais = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
    		return ModelUtil.configureComboToList(ModelUtil.iDescricaoToComboTO(locais), true, true);
    	} catch (DAOException e) {
    		throw new RepositoryException(e);
    	}
    	
    }    

    /**
     * Returns the descriptions as combo items without the configureComboToList step.
     */
    public List<ComboTO> getListPorQueryBuilder(FilialQueryBuilder query) throws RepositoryException {
    	try {
    		List<Local> locais = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
    		return ModelUtil.iDescricaoToComboTO(locais);
    	} catch (DAOException e) {
    		throw new RepositoryException(e);
    	}
    	
    }

    /**
     * Each LocalTO gets the primary key both as a string and as a number, plus enrollment number
     * and description, in query order.
     */
    public List<LocalTO> getLocalTOListPorQueryBuilder(FilialQueryBuilder query) throws RepositoryException {
    	try {
    		List<Local> locais = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
    		List<LocalTO> list = new ArrayList<LocalTO>(locais.size());
    		for (Iterator<Local> iterator = locais.iterator(); iterator.hasNext();) {
    			Local local = iterator.next();
    			LocalTO lTO = new LocalTO(String.valueOf(local.getPK()), local.getPK());
    			lTO.setMatricula(local.getNumeroMatricula());
    			lTO.setDescricao(local.getDescricao());
    			list.add(lTO);
    		}
    		
    		return list;
    	} catch (DAOException e) {
    		throw new RepositoryException(e);
    	}
    	
    }    
    
    /**
     * Returns the DAO result list as received.
     */
    public List<Local> getListLocalPorQueryBuilder(FilialQueryBuilder query) throws RepositoryException {
    	try {
    		List<Local> locais = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
    		return locais;
    	} catch (DAOException e) {
    		throw new RepositoryException(e);
    	}
    }
    
   /**
    * Same in-memory idnPadrao == 1 filter as the user variant, but over location-to-branch links,
    * mapping each kept link's branch.
    */
   public List<FilialEntity> buscaFilialPadraoListParaLocal(String sglTipoLocal, Identity<LocalAggregate> idLocalEntity) throws RepositoryException {
  	 	try {
    	 	LocalFilialQueryBuilder query = new LocalFilialQueryBuilder(IRestriction.AND);
     	 	query.local(idLocalEntity);
     	 	query.sglTipoFilial(sglTipoLocal);
     	 	ILocalFilialDAO dao = (ILocalFilialDAO)DAOFactory.getDao(LocalFilial.class);
     	 	List<LocalFilial> lista = dao.execute(query.getQueryObject());
     	 	List<FilialEntity> retorno = new ArrayList<FilialEntity>();
     	 	for (LocalFilial localFilial : lista) {
						if (localFilial.getIdnPadrao() == 1) {
							FilialEntity filial = new FilialEntityFactory().createFrom(localFilial.getFilial());
					     	retorno.add(filial);
						}
					}
     	 	return retorno;
   		} catch (DAOException e) {
   			throw new RepositoryException(e);
   		}
     	
     }    
    
   
   
    /**
     * Finds one default branch identity in up to three steps: mode-specific restrictions, a
     * user-default retry for UELF and UOLF, then the complementary-order list if that list has
     * exactly one entry. Missing identities throw here, unlike in
     * buscaFiliaisParaPedidoComplemento.
     */
    public Identity<FilialEntity> buscaFilialIdentityPadrao(String sglTipoLocal, Identity<LocalAggregate> localAtendido, Identity<UsuarioEntity> usuario, String parametroPedidoComplementoModeloUnidadeEmpresa) throws RepositoryException {
       	try {
    		IGetParam getParam = ServiceManager.get(IGetParam.class);
    		String parametroValor = getParam.getString(parametroPedidoComplementoModeloUnidadeEmpresa);
    		
    		if (parametroValor == null) { 
    			parametroValor = "UELF";
    		}
    		FilialQueryBuilder query = FilialQueryBuilder.and();
    		query.tipoLocal(sglTipoLocal);
    		query.somenteAtivos();
    		FilialQueryBuilder subQuery;
    		Identity<FilialEntity> idn = null;
    		// USFI uses the user's default flag and LOFI the location's default flag; both skip
    		// the early lookup and go straight to the final getIdentity.
    		if (parametroValor.equals("USFI")) { 
    			if (usuario == null) { throw new RepositoryException("Usuario informado para a pesquisa esta null");  }
    			query.usuario(usuario, true);
    			query.padraoUsuario();
    		} else if (parametroValor.equals("LOFI")) {
    			if (localAtendido == null) { throw new RepositoryException("Local informado para a pesquisa esta null");  }
    			query.local(localAtendido);
    			query.padrao();
    		} else if (parametroValor.equals("UELF")) {
    			if (usuario == null || localAtendido == null) { throw new RepositoryException("Usuario ou local informado para a pesquisa estao null"); }
    			query.local(localAtendido);
    			query.padrao();
    			query.usuario(usuario, true);
    			// More than one match here throws, so the later fallbacks are not reached.
    			idn = getIdentity(query);
    			if (idn == null || idn.isNew()) {
    				query = FilialQueryBuilder.and();
    				query.tipoLocal(sglTipoLocal);
    				query.local(localAtendido);
    				query.usuario(usuario, true);
    				query.padraoUsuario();
    				query.somenteAtivos();
    				
    			} else {
    				return idn;
    			}
    		} else if (parametroValor.equals("UOLF")) {
    			if (usuario == null || localAtendido == null) { throw new RepositoryException("Usuario ou local informado para a pesquisa estao null"); }
    			subQuery = FilialQueryBuilder.or();
    			subQuery.local(localAtendido);
    			subQuery.padrao();
    			subQuery.usuario(usuario, true);
    			query.add(subQuery);
    			idn = getIdentity(query);
    			if (idn == null || idn.isNew()) {
    				subQuery = FilialQueryBuilder.or();
    				subQuery.local(localAtendido);
    				subQuery.usuario(usuario, true);
    				subQuery.padraoUsuario();
    				query = FilialQueryBuilder.and();
    				query.tipoLocal(sglTipoLocal);
    				query.somenteAtivos();
    				query.add(subQuery);
    			} else {
    				return idn;
    			}
    		}
    		// Se deu para buscar diretamente retorna a identidade;
    		Identity<FilialEntity> filialPadrao = getIdentity(query);
    		
    		// Se não localizou uma filial padrão busca as várias para uso em pedido complemento
    		if (filialPadrao == null) {
    			// Only reached when the last getIdentity found nothing. A single listed branch
    			// becomes the result, while two or more leave null.
    			List<ComboTO> lista = buscaFiliaisParaPedidoComplemento(sglTipoLocal, localAtendido, usuario, parametroPedidoComplementoModeloUnidadeEmpresa);
    			// Se deu para buscar e achou só um então a primeira é a filial padrão, se tem mais de uma não da para decidir então tem nulo
    			if (lista.size() > 0 && lista.size() == 1) {
    				return new Identity<FilialEntity>(Long.valueOf(lista.get(0).getId()));
    			}
    		}
    		return filialPadrao;
    	} catch (Exception e) {
    		throw new RepositoryException(e);
    	}
    }     
    
    
    /**
     * Follows the same steps as buscaFilialIdentityPadrao but returns the loaded entity. The final
     * lookup uses getEntity, so several matches there give null and reach the fallback instead of
     * throwing.
     */
    public FilialEntity buscaFilialPadrao(String sglTipoLocal, Identity<LocalAggregate> localAtendido, Identity<UsuarioEntity> usuario, String parametroPedidoComplementoModeloUnidadeEmpresa) throws RepositoryException {
       	try {
    		IGetParam getParam = ServiceManager.get(IGetParam.class);
    		String parametroValor = getParam.getString(parametroPedidoComplementoModeloUnidadeEmpresa);
    		
    		if (parametroValor == null) { 
    			parametroValor = "UELF";
    		}
    		FilialQueryBuilder query = FilialQueryBuilder.and();
    		query.tipoLocal(sglTipoLocal);
    		query.somenteAtivos();
    		if (parametroValor.equals("USFI")) { 
    			if (usuario == null) { throw new RepositoryException("Usuario informado para a pesquisa esta null");  }
    			query.usuario(usuario, true);
    			query.padraoUsuario();
    		} else if (parametroValor.equals("LOFI")) {
    			if (localAtendido == null) { throw new RepositoryException("Local informado para a pesquisa esta null");  }
    			query.local(localAtendido);
    			query.padrao();
    		} else if (parametroValor.equals("UELF")) {
    			// The early getIdentity can still throw when more than one branch matches the
    			// combined restrictions.
    			if (usuario == null || localAtendido == null) { throw new RepositoryException("Usuario ou local informado para a pesquisa estao null"); }
    			query.local(localAtendido);
    			query.padrao();
    			query.usuario(usuario, true);
    			Identity<FilialEntity> filial = getIdentity(query);
    			if (filial == null || filial.isNew()) {
    				query = FilialQueryBuilder.and();
    				query.tipoLocal(sglTipoLocal);
    				query.local(localAtendido);
    				query.usuario(usuario, true);
    				query.padraoUsuario();
    				query.somenteAtivos();
    				
    			} else {
    				return get(filial);
    			}
    		} else if (parametroValor.equals("UOLF")) {
    			if (usuario == null || localAtendido == null) { throw new RepositoryException("Usuario ou local informado para a pesquisa estao null"); }
    			FilialQueryBuilder subQuery = FilialQueryBuilder.or();
    			subQuery.local(localAtendido);
    			subQuery.padrao();
    			subQuery.usuario(usuario, true);
    			query.add(subQuery);
    			Identity<FilialEntity> filial = getIdentity(query);
    			if (filial == null || filial.isNew()) {
    				subQuery = FilialQueryBuilder.or();
    				subQuery.local(localAtendido);
    				subQuery.usuario(usuario, true);
    				subQuery.padraoUsuario();
    				query = FilialQueryBuilder.and();
    				query.tipoLocal(sglTipoLocal);
    				query.somenteAtivos();
    				query.add(subQuery);
    			} else {
    				return get(filial);
    			}
    		}
    		// Se deu para buscar diretamente retorna a entidade;
    		FilialEntity entity = getEntity(query); 
    		
    		// Se não localizou uma filial padrão busca as várias para uso em pedido complemento
    		if (entity == null) {
    			// The single combo entry's id is loaded through get, so the fallback result is a
    			// full entity.
    			List<ComboTO> lista = buscaFiliaisParaPedidoComplemento(sglTipoLocal, localAtendido, usuario, parametroPedidoComplementoModeloUnidadeEmpresa);
    			// Se deu para buscar e achou só um então a primeira é a filial padrão, se tem mais de uma não da para decidir então tem nulo
    			if (lista.size() > 0 && lista.size() == 1) {
    				Identity<FilialEntity> filial = new Identity<FilialEntity>(Long.valueOf(lista.get(0).getId()));
    				entity = get(filial);
    			}
    		}
    		return entity;
    	} catch (Exception e) {
    		throw new RepositoryException(e);
    	}
    }	
    
    
    
    /**
     * filial must not be null; the combo carries only primary key and description.
     */
    public ComboTO getFilialComboTO(Identity<FilialEntity> filial) throws RepositoryException {
    	try {
    		Local local = DAOFactory.getDao(Local.class).findByPk(filial.longValue());
    		return new ComboTO(local.getPK(), local.getDescricao());
    	} catch (DAOException e) {
    		throw new RepositoryException(e);
    	}
    }	
    
    /**
     * A null DAO result gives an empty list; identities are built from primary keys in query
     * order.
     */
    public List<Identity<FilialEntity>> getIdentityList(FilialQueryBuilder query) throws RepositoryException {
    	try {
    		List<Identity<FilialEntity>> retorno = new ArrayList<Identity<FilialEntity>>(0);
    		List<Local> list = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
    		if (list != null) {
    			for (Local local : list) {
    				retorno.add(new Identity<FilialEntity>(local.getPK()));
    			}
    		}
    		return retorno;
    	} catch (DAOException e) {
    		throw new RepositoryException(e);
    	}
    }
    
    /**
     * Persists one JalveRix per TO, in list order. Records persisted before a failing item
     * are not undone here.
     */
    public List<JalveRixTO> gravarFilialProdutoWeb(Long idProduto, List<JalveRixTO> toList) throws DAOException, ValidationException {
    	// Both DAOs come from the OSGi-registered factory service, not from DAOFactory.
    	IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
    	IJalveRixDAO pacoteProdutoDAO = (IJalveRixDAO) daoFactory.getDaoByEntity(JalveRix.class);
    	ILocalDAO localDAO = (ILocalDAO) daoFactory.getDaoByEntity(Local.class);
    	
    	List<JalveRixTO> toRetorno = new ArrayList<JalveRixTO>(toList.size());
    	// One Produto instance carrying only the primary key is shared by every record in the
    	// loop.
    	Produto produto = new Produto();
    	produto.setPK(idProduto);
    	for (JalveRixTO to : toList) {
    		JalveRix pf = new JalveRix();
    		String chave = to.getChave();
			// A null, empty or "0" key leaves the id unset; any other key must parse as a long or
			// NumberFormatException stops the loop.
			if (chave != null && chave.length() > 0 && !chave.equals("0")) {
    			pf.setIdJalveRix(Long.valueOf(chave));
    		}
    		String idFilial = to.getIdFilial();
			ComboTO segmento = to.getSegmento();
			// The branch is loaded for each item so its description and enrollment number can be
			// echoed back; idFilial must be numeric and not null.
			Local filial = localDAO.findByPk(Long.valueOf(idFilial));
			pf.setLocalFilial(filial);
    		pf.setProduto(produto);
    		if (segmento != null) {
    			long idSegmento = segmento.getIdLong();
    			Segmento seg = new Segmento();
    			seg.setIdSegmento(idSegmento);
    			pf.setSegmento(seg);
    		} 
    		BigDecimal quantidade = to.getQuantidade();
			pf.setQuantidade(quantidade);
    		
    		pacoteProdutoDAO.persist(pf);
    		// The key is read after persist, so it reflects the id the record holds at that point;
    		// the product id fills both the id and code positions.
    		JalveRixTO toRet = new JalveRixTO(String.valueOf(pf.getIdJalveRix()), 
					idFilial, 
					String.valueOf(idProduto), 
					String.valueOf(idProduto), 
					filial.getDescricao(), 
					filial.getNumeroMatricula(), 
					segmento, 
					quantidade);
    		toRetorno.add(toRet);
    	}    	
    	return toRetorno;
    }

	/**
	 * Lists the product's records as TOs, copying branch and segment fields only when those
	 * associations are present.
	 */
	public List<JalveRixTO> buscaProdutosFilial(Long idProduto) throws DAOException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IJalveRixDAO daoByEntity = (IJalveRixDAO) daoFactory.getDaoByEntity(JalveRix.class);
		Produto produto = new Produto();
		produto.setIdProduto(idProduto);
		List<JalveRix> busca = daoByEntity.busca(produto);
		List<JalveRixTO> toList = new ArrayList<JalveRixTO>(busca.size());
		for (Iterator<JalveRix> iterator = busca.iterator(); iterator.hasNext();) {
			JalveRix pf = iterator.next();
			JalveRixTO jalveRixTO = new JalveRixTO();
			// The key is the record's primary key as a string, the form gravarFilialProdutoWeb
			// parses back.
			jalveRixTO.setChave(String.valueOf(pf.getPK()));
			jalveRixTO.setIdProduto(String.valueOf(idProduto));
			jalveRixTO.setCodProduto(String.valueOf(idProduto));
			Local localFilial = pf.getLocalFilial();
			if (localFilial != null) {
				jalveRixTO.setIdFilial(String.valueOf(localFilial.getPK()));
				jalveRixTO.setDescricao(localFilial.getDescricao());
				jalveRixTO.setMatricula(localFilial.getNumeroMatricula());
			}
			Segmento segmento = pf.getSegmento();
			if (segmento != null) {
				ComboTO segmentoTO = new ComboTO(segmento.getPK(), segmento.getDescricao());
				jalveRixTO.setSegmento(segmentoTO);
			}
			jalveRixTO.setQuantidade(pf.getQuantidade());
			toList.add(jalveRixTO);
		}
		return toList;
	}

	/**
	 * Removes by handing the DAO a record that holds only the given id.
	 */
	public void removerFilialProdutoWeb(Long idFilialProduto, Long idFilial, Long idProduto) throws DAOException {
		IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
		IJalveRixDAO daoByEntity = (IJalveRixDAO) daoFactory.getDaoByEntity(JalveRix.class);
		JalveRix pf = new JalveRix();
		pf.setIdJalveRix(idFilialProduto);
		daoByEntity.remove(pf);
	}    
    
    
    /**
     * Selects the outcome with the two flags: exactly one match gives its identity; no match or
     * several matches throw WSException when the matching flag is set and otherwise log the
     * resolved message and return null.
     */
    public Identity<FilialEntity> getIdentity(FilialQueryBuilder query, boolean notificarRegistroFaltando, boolean notificarRegistroDuplicado) throws WSException {
    	Identity<FilialEntity> identity = null;
    		List<Local> filialList = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
    		// A null DAO result is handled as no match.
    		if (filialList != null && filialList.size() > 0) {
    			if (filialList.size() == 1) {
    				identity = Identity.createFrom(filialList.get(0));
    			} else if (notificarRegistroDuplicado) {
    		    	throw new WSException ("registro.duplicado", new Object[] { Local.class.getSimpleName() });
    			} else {
    				Log.getLogger(AppMessages.get("registro.duplicado", new Object[]{ Local.class.getSimpleName() }));
    			}
    		} else if (notificarRegistroFaltando) {
    			throw new WSException ("registro.faltando", new Object[] { Local.class.getSimpleName() });
    		} else {
    			Log.getLogger(AppMessages.get("registro.faltando", new Object[]{ Local.class.getSimpleName() }));
    		}
    	return identity;
    }
    
}
