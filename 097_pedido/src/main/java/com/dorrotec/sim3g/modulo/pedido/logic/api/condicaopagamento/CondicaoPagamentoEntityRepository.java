/*
 * Maps CondicaoPagamento rows to domain entities, combo items and transfer objects, and saves or
 * deletes the rows that link a CondicaoPagamento to locals, users, partners, price tables,
 * TipoCobranca and TipoPedido. Each method gets its DAO from DAOFactory on every call, so the
 * class holds no state between calls. Read methods load the CondicaoPagamento by primary key or
 * run the query object of a CondicaoPagamentoQueryBuilder, then walk its child lists to build
 * results. Most read methods wrap DAOException in RepositoryException. The save and remove methods
 * for link rows throw DAOException directly, and most save methods rethrow ValidationException
 * inside a RuntimeException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ILocalCondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoCondicaoPagtoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ITipoCobraCondPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedCondPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagtoParcelaTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.LocalCondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TabelaPrecoCondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoCobraCondPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoPedCondPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.buscas.IBuscaCondicaoPagamentoListParaPedidoStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.vo.LocalCondicaoPagamentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IRepository for CondicaoPagamentoEntity and adds many non-interface lookups and
 * link-row save and remove operations. The class has no fields, so one instance can be shared or
 * created per use.
 */
public class CondicaoPagamentoEntityRepository implements IRepository<CondicaoPagamentoEntity> {

    @Override
    public void add(CondicaoPagamentoEntity entity) throws RepositoryException {
        try {
            // The DAO is cast to ICondicaoPagamentoDAO because persist and the other typed calls
            // are reached through that interface.
            ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory
                    .getDao(CondicaoPagamento.class);
            // The row passed to persist is the one loaded by the entity's id, not one built from
            // the entity's own values. The entity's id must therefore be non-null, or longValue
            // throws.
            CondicaoPagamento condicaoPagamento = (CondicaoPagamento) dao.findByPk(entity.getId().longValue());
            dao.persist(condicaoPagamento);
        } catch (DAOException e) {
            // DAOException and ValidationException are both wrapped, so callers only have to
            // handle RepositoryException.
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public void remove(CondicaoPagamentoEntity entity) throws RepositoryException {
        try {
            ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory
                    .getDao(CondicaoPagamento.class);
            // The row is loaded by the entity's id and that loaded instance is handed to remove.
            // If no row has that id, findByPk's result is passed on as it is.
            CondicaoPagamento condicaoPagamento = (CondicaoPagamento) dao.findByPk(entity.getId().longValue());
            dao.remove(condicaoPagamento);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public CondicaoPagamentoEntity getByPk(long pk) throws RepositoryException {
       // Delegates with carregaLocais false, so locaisVinculados is left as the factory created
       // it.
       return getByPk(pk, false);
    }
    
    /**
     * Builds the entity through CondicaoPagamentoEntityFactory. When carregaLocais is true it also
     * fills locaisVinculados from the row's LocalCondicaoPagamento list. LogicException from the
     * factory is wrapped like DAOException.
     */
    public CondicaoPagamentoEntity getByPk(long pk, boolean carregaLocais) throws RepositoryException {
        try {
            CondicaoPagamento condicaoPagamento = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(pk);
            CondicaoPagamentoEntityFactory condicaoPagamentoEntityFactory = new CondicaoPagamentoEntityFactory();
            CondicaoPagamentoEntity entity = condicaoPagamentoEntityFactory.createFrom(condicaoPagamento);
            if(carregaLocais) {
              // carregaLocais sets the map on the same entity instance and returns it, so the
              // assignment only keeps the reference.
              entity = carregaLocais(entity, condicaoPagamento.getLocalCondicaoPagamentoList());
            }
            return entity;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (LogicException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public CondicaoPagamentoEntity get(Identity<CondicaoPagamentoEntity> condicaoPgto) throws RepositoryException {
       return get(condicaoPgto, false);
    }
    
    public CondicaoPagamentoEntity get(Identity<CondicaoPagamentoEntity> condicaoPgto, boolean carregaLocais) throws RepositoryException {
        // Returns null without touching the database when the identity is null or its value is 0.
        // Any other value goes to getByPk. For example, an identity of 0 gives null, and one of 42
        // loads row 42.
        return (condicaoPgto != null && condicaoPgto.longValue() != 0) ? getByPk(condicaoPgto.longValue(), carregaLocais) : null;            
    }
    
    /**
     * Replaces locaisVinculados with a new map keyed by each link row's primary key. The map is
     * sized to the list, so an empty list gives an empty map, not null. If two link rows share a
     * PK, the later one overwrites the earlier entry.
     */
    private CondicaoPagamentoEntity carregaLocais(CondicaoPagamentoEntity condicaoPagamentoEntity, List<LocalCondicaoPagamento> locais){
        condicaoPagamentoEntity.locaisVinculados = new HashMap<Long, LocalCondicaoPagamentoVO>(locais.size());
        for(LocalCondicaoPagamento ltp : locais){
          // Each of the three identities stays null when the link has no local, filial or usuario.
          // The VO therefore carries only the references that are present.
          Identity<LocalAggregate> local = null;
          Identity<FilialEntity> filial = null;
          Identity<UsuarioEntity> usuario = null;
          
          if(ltp.getLocal() != null){
            // Raw Identity construction from the related row's PK. Only the id is kept, not the
            // loaded Local.
            local = new Identity(ltp.getLocal().getPK());
          }
          
          if(ltp.getLocalFilial() != null){
            // The filial is stored as a Local row on the link (getLocalFilial), but here it is
            // typed as Identity<FilialEntity>.
            filial = new Identity(ltp.getLocalFilial().getPK());
          }
          
          if(ltp.getUsuario() != null){
            usuario = new Identity(ltp.getUsuario().getPK());
          }
          
          LocalCondicaoPagamentoVO vo = new LocalCondicaoPagamentoVO(ltp.getPK(), local, usuario, filial);
          // Keyed by the link PK, so two links to the same local with different PKs are both kept.
          // For example, PKs 5 and 7 give two entries.
          condicaoPagamentoEntity.locaisVinculados.put(ltp.getPK(), vo);
        }
        return condicaoPagamentoEntity;
        
    }
    
    /**
     * The filtering rules live in an IBuscaCondicaoPagamentoListParaPedidoStrategy service looked
     * up through ServiceManager on each call. This method only supplies the pedido aggregate and
     * the DAO and returns the strategy's combo list.
     */
    public List<ComboTO> buscaPermitidosParaPedido(IPedidoAggregate pedidoAggr) throws RepositoryException {
        try {
            IBuscaCondicaoPagamentoListParaPedidoStrategy buscaParaPedido = ServiceManager.get(IBuscaCondicaoPagamentoListParaPedidoStrategy.class);
            ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
            return buscaParaPedido.exec(pedidoAggr, dao);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
    
    /**
     * Returns the identity of the row marked as padrao only if that row is active. An inactive
     * padrao row and a missing one both give null, so callers cannot tell the two cases apart.
     */
    public Identity<CondicaoPagamentoEntity> buscaPadraoParaPedido() throws RepositoryException {
        try {
            ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
            CondicaoPagamento condicaoPagamentoPadrao = dao.buscaPadrao();
            // The check is idnAtivo == 1 exactly, so any other stored value counts as inactive.
            return condicaoPagamentoPadrao != null && condicaoPagamentoPadrao.getIdnAtivo() == 1 ? Identity.<CondicaoPagamentoEntity>createFrom(condicaoPagamentoPadrao) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
    
    /**
     * Runs the builder's query and turns only the first result into an entity. Which row is first
     * depends on the ordering in the query object. An empty result gives null.
     */
    public CondicaoPagamentoEntity get(CondicaoPagamentoQueryBuilder query) throws RepositoryException {
        try {
            List<CondicaoPagamento> condicoes = DAOFactory.getDao(CondicaoPagamento.class).execute(query.getQueryObject());
            return condicoes.size() > 0 ? new CondicaoPagamentoEntityFactory().createFrom(condicoes.get(0)) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (LogicException e) {
            throw new RepositoryException(e);
        }
    }
    
    /**
     * Same first-result rule as get(query), but it returns just the identity and never calls the
     * entity factory, so no LogicException can arise.
     */
    public Identity<CondicaoPagamentoEntity> getIdentity(CondicaoPagamentoQueryBuilder query) throws RepositoryException {
        try {
            List<CondicaoPagamento> condicoes = DAOFactory.getDao(CondicaoPagamento.class).execute(query.getQueryObject());
            return condicoes.size() > 0 ? Identity.<CondicaoPagamentoEntity>createFrom(condicoes.get(0)) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
    
    
 /**
  * Returns an empty ArrayList, never null, when the query finds nothing. Otherwise ModelUtil turns
  * each row into a ComboTO through its default-description interface.
  */
 public List<ComboTO> getList(CondicaoPagamentoQueryBuilder query) throws RepositoryException {
        
        try {
            List<ComboTO> retorno = new ArrayList<ComboTO>(0);
            
            List<CondicaoPagamento> condicoes = DAOFactory.getDao(CondicaoPagamento.class).execute(query.getQueryObject());
            
            if (condicoes.size() > 0) {
                // The empty placeholder list is replaced, not added to, when there are results.
                retorno = ModelUtil.iDescricaoPadraoToComboTO(condicoes);
            }
            
            return retorno;
            
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
        
    }
    
    /**
     * Recupera Condição de Pagamento Combo TO pelo Id de Condição
     * @param idCondicaoPagamento
     * @return
     * @throws RepositoryException
     */
    public ComboTO getComboTO(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) throws RepositoryException {
			// Stays null when the identity is null or no row exists for its id.
			ComboTO retorno = null;

			if (idCondicaoPagamento != null) {
				try {
					CondicaoPagamento cp =  ((CondicaoPagamento)DAOFactory.getDao(CondicaoPagamento.class).findByPk(
							idCondicaoPagamento.longValue()));
					if (cp != null) {
						// The third ComboTO argument marks the item as the padrao when idnPadrao
						// is exactly 1. The query-based overload below does not pass this flag.
						retorno = new ComboTO(cp.getPK(), cp.getDescricao(),
								cp.getIdnPadrao() == 1);
					}
				} catch (DAOException e) {
					throw new RepositoryException(e);
				}		 
			}

			return retorno;
    }
    
    /**
     * Recupera Condição de Pagamento Combo TO pela query
     * @param query
     * @return
     * @throws RepositoryException
     */
    public ComboTO getComboTO(CondicaoPagamentoQueryBuilder query) throws RepositoryException {
        ComboTO retorno = null;

        // A null builder gives null without a database call.
        if (query != null) {
            try {
                List<CondicaoPagamento> lista =  DAOFactory.getDao(CondicaoPagamento.class).execute(query.getQueryObject());

                // Only the first row of the result is used. Its ComboTO is built without the
                // padrao flag.
                if(lista != null && lista.size() > 0){
                  CondicaoPagamento cp = lista.get(0);
                  retorno = new ComboTO(cp.getPK(), cp.getDescricao());
                }
            } catch (DAOException e) {
                throw new RepositoryException(e);
            }        
        }

        return retorno;
}
 
    
    /**
     * Recupera lista de condicões de pagamento pela query.
     * @param query
     * @return
     * @throws RepositoryException
     */
    public List<CondicaoPagamentoEntity> getEntityList(CondicaoPagamentoQueryBuilder query) throws RepositoryException {
        try {
            // Starts empty so that a null or empty DAO result gives an empty list, not null.
            List<CondicaoPagamentoEntity> retorno = new ArrayList<CondicaoPagamentoEntity>(0);
            
            List<CondicaoPagamento> list = DAOFactory.getDao(CondicaoPagamento.class).execute(query.getQueryObject());
            if(list != null){
              for(CondicaoPagamento condicaoPagamento : list){
                // A new factory is made per row. A LogicException on any row ends the whole call
                // as RepositoryException, and no partial list is returned.
                retorno.add(new CondicaoPagamentoEntityFactory().createFrom(condicaoPagamento));
              }
            }
            return retorno;
            
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (LogicException e) {
            throw new RepositoryException(e);
        }
    }
    
    
    public int getCount(CondicaoPagamentoQueryBuilder query) throws RepositoryException {
        try {
            // A null builder counts as 0 without asking the DAO.
            return query != null ? DAOFactory.getDao(CondicaoPagamento.class).getCount(query.getQueryObject()) : 0;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }


    /**
     * Busca todos os locais de Parceiro/Filial/Local amarrados à uma Condição de Pagamento
     * @param idCondicaoPagamento
     * @return
     * @throws RepositoryException
     */
    public List<LocalCondicaoPagamentoTO> buscaLocaisVinculados(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) throws RepositoryException {
        
        // idCondicaoPagamento must be non-null, because longValue is called on it without a check.
        try {
            List<LocalCondicaoPagamentoTO> retorno = new ArrayList<LocalCondicaoPagamentoTO>();
            
            CondicaoPagamento condicaoPagamento = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(idCondicaoPagamento.longValue());
            
            // Reads the link rows through the loaded CondicaoPagamento's child list. The returned
            // order is the order of that list.
            List<LocalCondicaoPagamento> locais = condicaoPagamento.getLocalCondicaoPagamentoList();
            for (LocalCondicaoPagamento ltp : locais) {
                
                Local local = ltp.getLocal();
                Usuario usuario = ltp.getUsuario();
                Parceiro parceiro = ltp.getParceiro();
                Local localFilial = ltp.getLocalFilial();
                
                // Each TO gets the link PK. It gets cliente, filial, local and usuario combos only
                // for the references that are set, so absent ones stay at the TO's defaults.
                LocalCondicaoPagamentoTO to = new LocalCondicaoPagamentoTO();
                
                to.setId(ltp.getPK());
                
                if (parceiro != null) {
                    to.setCliente(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
                }

                if (localFilial != null) {
                    to.setFilial(new ComboTO(localFilial.getPK(), localFilial.getDescricao()));
                }

                if (local != null) {
                    to.setLocal(new ComboTO(local.getPK(), local.getDescricao()));
                }
                
                if (usuario != null) {
                    // The usuario combo shows getNome, and the login is copied separately for
                    // display.
                    to.setUsuario(new ComboTO(usuario.getPK(), usuario.getNome()));
                    to.setUsuarioLogin(usuario.getLogin());
                }
                
                // The regra especial flag is copied on every link, whether or not any reference is
                // set.
                to.setRegraEspecial(ltp.getIdnRegraEspecial());

                retorno.add(to);
            }
            
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
        
    
    /**
     * Vincula um local, filial, usuário à uma condição de pagamento
     * 
     * @param to
     * @return
     * @throws DAOException
     * @throws ValidationException 
     */
    public LocalCondicaoPagamentoTO gravarLocalCondicaoPagamento(LocalCondicaoPagamentoTO to) throws DAOException, ValidationException {
        
        // Creates the link when to.getId() finds no row, and updates it otherwise. It then copies
        // the stored state back into the same TO, which it returns. DAOException and
        // ValidationException reach the caller unwrapped.
        ILocalCondicaoPagamentoDAO ltpDAO = (ILocalCondicaoPagamentoDAO) DAOFactory.getDao(LocalCondicaoPagamento.class);
        IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        ILocalDAO localDAO = (ILocalDAO) DAOFactory.getDao(Local.class);
        IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
        ICondicaoPagamentoDAO CondicaoPagamentoDAO = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
        
        Local l = null;
        // Local, filial and usuario are looked up only when the TO has them. Otherwise they stay
        // null.
        if (to.getLocal() != null) {
            l = (Local) localDAO.findByPk(to.getLocal().getIdLong());
        }

        Local lf = null;
        if (to.getFilial() != null) {
            lf = (Local) localDAO.findByPk(to.getFilial().getIdLong());
        }

        Usuario u = null;
        if (to.getUsuario() != null) {
            u = (Usuario) usuarioDAO.findByPk(to.getUsuario().getIdLong());
        }
        
        // The CondicaoPagamento is looked up by the TO's id and set on the link as returned.
        CondicaoPagamento t = (CondicaoPagamento) CondicaoPagamentoDAO.findByPk(to.getIdCondicaoPagamento());
        
        LocalCondicaoPagamento ltp = (LocalCondicaoPagamento) ltpDAO.findByPk(to.getId());
        if (ltp == null) {
            ltp = new LocalCondicaoPagamento();
        }

        // Local is always overwritten, so a TO without a local clears the local of an existing
        // link.
        ltp.setLocal(l);
        
        // Filial is only set when present, so on update a TO without a filial keeps the filial
        // already stored on the link.
        if (lf != null) {
            ltp.setLocalFilial(lf);
        }
        
        // to.getCliente() is dereferenced without a check, so the TO must carry a cliente combo. A
        // missing one throws NullPointerException before anything is persisted.
        Parceiro parceiro = (Parceiro) parceiroDAO.findByPk(to.getCliente().getIdLong());
        ltp.setCondicaoPagamento(t);
        // Usuario, regra especial and parceiro are always overwritten, so a null usuario clears it
        // on an existing link.
        ltp.setUsuario(u);
        ltp.setIdnRegraEspecial(to.isRegraEspecial());
        ltp.setParceiro(parceiro);
        // The values are read back after persist, so the TO receives the id that persist assigned
        // to a new link.
        ltpDAO.persist(ltp);
        
        Local local_ = ltp.getLocal();
        
        if (local_ != null) {
            to.setLocal(new ComboTO(local_.getPK(), local_.getDescricao()));
        } else {
            // With no local, the TO gets an empty-string combo, not null, unlike usuario and
            // cliente below.
            to.setLocal(new ComboTO("", ""));
        }
        
        to.setUsuarioLogin(ltp.getUsuario() == null ? null : ltp.getUsuario().getLogin());
        // The usuario combo is labeled with getDescricao here, while buscaLocaisVinculados labels
        // it with getNome.
        to.setUsuario(ltp.getUsuario() != null ? new ComboTO(ltp.getUsuario().getPK(), ltp.getUsuario().getDescricao()) : null);
        
        // The filial in the TO is left as the caller sent it, with no echo from the stored link.
        to.setIdCondicaoPagamento(ltp.getCondicaoPagamento().getIdCondicaoPagamento());
        to.setId(ltp.getIdLocalCondicaoPagamento());
        to.setCliente(ltp.getParceiro() != null ? new ComboTO(ltp.getParceiro().getPK(), ltp.getParceiro().getNomeParceiro()) : null);
        
        return to;
    }

    /**
     * Remove a amarra de local, filial, usuário à uma condição de pagamento
     * 
     * @param idLocalCondicaoPagamento
     * @throws DAOException
     */
    public void removerLocalCondicaoPagamento(Long idLocalCondicaoPagamento) throws DAOException {
        ILocalCondicaoPagamentoDAO ltpDAO = (ILocalCondicaoPagamentoDAO) DAOFactory.getDao(LocalCondicaoPagamento.class);
        
        // An id with no row is ignored, so removing an already removed link is a no-op.
        LocalCondicaoPagamento ltp = (LocalCondicaoPagamento) ltpDAO.findByPk(idLocalCondicaoPagamento);

        if (ltp != null) {
           ltpDAO.remove(ltp);
        }
    }
    
    public LocalCondicaoPagamentoTO buscaLocalVinculado(long pk) throws RepositoryException {
        
            try {
                // If no link exists for pk, the method still returns a new TO with every field
                // left at its default, not null.
                LocalCondicaoPagamento ltp = (LocalCondicaoPagamento)DAOFactory.getDao(LocalCondicaoPagamento.class).findByPk(pk);
                
                Local local = null;
                Usuario usuario = null;
                Local localFilial = null;
                Parceiro parceiro = null;
                
                // All four references stay null when the link is missing, which skips every combo
                // below.
                if(ltp != null){
                    local = ltp.getLocal();
                    usuario = ltp.getUsuario();
                    parceiro = ltp.getParceiro();
                    localFilial = ltp.getLocalFilial();                                                
                }
                
                LocalCondicaoPagamentoTO to = new LocalCondicaoPagamentoTO();
               
                if(ltp != null){
                    to.setId(ltp.getPK());
                    to.setRegraEspecial(ltp.getIdnRegraEspecial());
                }
                
                if (parceiro != null) {
                    to.setCliente(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
                }

                if (localFilial != null) {
                    to.setFilial(new ComboTO(localFilial.getPK(), localFilial.getDescricao()));
                }

                if (local != null) {
                    to.setLocal(new ComboTO(local.getPK(), local.getDescricao()));
                }
                
                if (usuario != null) {
                    // Unlike buscaLocaisVinculados, this method does not copy the usuario login.
                    to.setUsuario(new ComboTO(usuario.getPK(), usuario.getNome()));
                }
  
                if(ltp != null){
                    to.setRegraEspecial(ltp.getIdnRegraEspecial());
                }
                
                return to;               
            } catch (DAOException e) {
                throw new RepositoryException(e);
            }        
    }
    
    
    /*-----------------------------------------------------------------------------
    * Gravar Tipo de Cobrança TO
    *-----------------------------------------------------------------------------*/
    public TipoCobraCondPagamentoTO gravarTipoCobraCondicaoPagamento(TipoCobraCondPagamentoTO to) throws DAOException {
      
     
      // Creates or updates a TipoCobraCondPagamento link from the TO and copies the saved ids and
      // description back into the TO.
      ITipoCobrancaDAO tipocobrancaDAO = (ITipoCobrancaDAO) DAOFactory.getDao(TipoCobranca.class);
      ITipoCobraCondPagamentoDAO tccpDAO = (ITipoCobraCondPagamentoDAO) DAOFactory.getDao(TipoCobraCondPagamento.class);
      ICondicaoPagamentoDAO condicaoPagamentoDAO = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
      
      
      TipoCobranca t = null;
      // A null TipoCobranca id leaves t null.
      if (to.getIdTipoCobranca() != null) {
          t = (TipoCobranca) tipocobrancaDAO.findByPk(to.getIdTipoCobranca());
      }
      
      CondicaoPagamento condPgto = (CondicaoPagamento) condicaoPagamentoDAO.findByPk(to.getIdCondicaoPagamento());
      

      // A missing row for getIdTipoCobraCondPagamento, including a new link with no id yet, falls
      // through to a new instance.
      TipoCobraCondPagamento tcCp = (TipoCobraCondPagamento) tccpDAO.findByPk(to.getIdTipoCobraCondPagamento());
      if (tcCp == null) {
          tcCp = new TipoCobraCondPagamento();
      }

      if (t != null) {
          tcCp.setTipoCobranca(t);
      }
      
      tcCp.setObservacao(to.getObservacao());
      tcCp.setCondicaoPagamento(condPgto);
      // This unconditional set decides the final value, so a TO without a TipoCobranca id leaves
      // the link with no TipoCobranca.
      tcCp.setTipoCobranca(t);
      // Stored as byte 1 for active and 0 for inactive. The read side treats only 1 as active.
      tcCp.setIdnAtivo((byte)(to.isIdnativo() ? 1 : 0));
      try { 
        tccpDAO.persist(tcCp);
      } catch (ValidationException e) { 
      	// ValidationException is rethrown unchecked, so this method only declares DAOException.
      	throw new RuntimeException(e); 
      }
      TipoCobranca tipoCobranca = tcCp.getTipoCobranca();

      // The TO is refreshed only when a TipoCobranca is set. Otherwise it is returned as sent,
      // without the id persist may have assigned.
      if (tipoCobranca != null) {
        to.setIdTipoCobranca(tipoCobranca.getPK());
        to.setDescricaoTipoCobranca(tipoCobranca.getDescricao());
        to.setIdTipoCobraCondPagamento(tcCp.getIdTipoCobraCondPagamento());
        to.setObservacao(tcCp.getObservacao());
      }

      return to;
  }
    
/*-----------------------------------------------------------------------------
 * Gravar Tipo de Pedido TO
 *-----------------------------------------------------------------------------*/
 public TipoPedCondPagamentoTO gravarTipoPedCondicaoPagamento(TipoPedCondPagamentoTO to) throws DAOException {
   
  
   // Mirrors the TipoCobranca save for TipoPedido links, but it has no observacao or active flag.
   ITipoPedidoDAO tipopedidoDAO = (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class);
   ITipoPedCondPagamentoDAO tccpDAO = (ITipoPedCondPagamentoDAO) DAOFactory.getDao(TipoPedCondPagamento.class);
   ICondicaoPagamentoDAO condicaoPagamentoDAO = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
   
   
   TipoPedido t = null;
   if (to.getIdTipoPedido() != null) {
       t = (TipoPedido) tipopedidoDAO.findByPk(to.getIdTipoPedido());
   }
   
   CondicaoPagamento condPgto = (CondicaoPagamento) condicaoPagamentoDAO.findByPk(to.getIdCondicaoPagamento());
   

   // When no row has the TO's link id, a new link is created.
   TipoPedCondPagamento tPCp = (TipoPedCondPagamento) tccpDAO.findByPk(to.getIdTipoPedCondPagamento());
   if (tPCp == null) {
       tPCp = new TipoPedCondPagamento();
   }

   if (t != null) {
       tPCp.setTipoPedido(t);
   }
   
   tPCp.setCondicaoPagamento(condPgto);
   // This unconditional set wins, so a TO without a TipoPedido id clears the TipoPedido.
   tPCp.setTipoPedido(t);
   try { 
     tccpDAO.persist(tPCp);
   } catch (ValidationException e) { 
   	throw new RuntimeException(e); 
   }
   TipoPedido tipoPedido = tPCp.getTipoPedido();

   // The id and description are written back only when a TipoPedido is set.
   if (tipoPedido != null) {
     to.setIdTipoPedido(tipoPedido.getPK());
     to.setDescricao(tipoPedido.getDescricao());
     to.setIdTipoPedCondPagamento(tPCp.getIdTipoPedCondPagamento());
   }

   return to;
}



 /**
  * Vincula Parcelas à Condição de Pagamento
  * 
  * @param to
  * @return
  * @throws DAOException
  * @throws ParseException 
  */
 public CondicaoPagtoParcelaTO gravarParcelaCondicaoPagamento(CondicaoPagtoParcelaTO to) throws DAOException, ParseException {
     
     // Copies the parcela settings from the TO straight onto the CondicaoPagamento row. No
     // separate parcela row is created.
     ICondicaoPagamentoDAO condicaoPagamentoDAO = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
	     
     // A missing CondicaoPagamento leads to a NullPointerException on the first setter, since the
     // result is used without a check.
     CondicaoPagamento condPgto = (CondicaoPagamento) condicaoPagamentoDAO.findByPk(to.getIdCondicaoPagamento());

     condPgto.setNumeroParcelas(to.getCondNumeroParcelas());
     condPgto.setNumeroParcelasMaximo(to.getCondNumeroParcelasMaximo());
     condPgto.setNumeroDiasPriParcela(to.getCondNumeroDiasPriParcela());
     condPgto.setDiaFixoParcela(to.getCondDiaFixoParcela());
     condPgto.setNumeroDiasEntreParcelas(to.getCondNumeroDiasEntreParcelas());
     // The minimum parcela value arrives as text and is parsed by DecimalUtils. A ParseException
     // here escapes before persist, so none of the fields set above are saved by this call.
     condPgto.setValorMinimoParcela(DecimalUtils.parseNumber(to.getCondValorMinimoParcela()));
     try { 
       condicaoPagamentoDAO.persist(condPgto);
     } catch (ValidationException e) { 
     	throw new RuntimeException(e); 
     }
     
     // The TO is returned exactly as received. Nothing from the persisted row is copied back.
     return to;
 }
  
    
    
  
  /*-----------------------------------------------------------------------------
   * Consulta Tipo x Cobranca
   *-----------------------------------------------------------------------------*/
  public List<TipoCobraCondPagamentoTO> buscaTiposCobrancaVinculados(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) throws RepositoryException {
          
          try {
              List<TipoCobraCondPagamentoTO> retorno = new ArrayList<TipoCobraCondPagamentoTO>();
              // A null identity or one marked new gives an empty list without a database call.
              if(idCondicaoPagamento != null && !idCondicaoPagamento.isNew()){
                
                CondicaoPagamento condicaoPagamento = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(idCondicaoPagamento.longValue());
                
                List<TipoCobraCondPagamento> listaTcCp = condicaoPagamento.getTipoCobraCondPagamentoList();
                for (TipoCobraCondPagamento tccp : listaTcCp) {
                       
                    TipoCobraCondPagamentoTO to = new TipoCobraCondPagamentoTO();
                    
                    // A null entry in the child list still adds an empty TO, so the result has one
                    // TO per list entry.
                    if(tccp != null){
                      to.setIdTipoCobraCondPagamento(tccp.getPK());
                      // Each stored link must have a TipoCobranca and a CondicaoPagamento, since
                      // both are dereferenced without checks.
                      to.setIdTipoCobranca(tccp.getTipoCobranca().getIdTipoCobranca());
                      to.setIdCondicaoPagamento(tccp.getCondicaoPagamento().getIdCondicaoPagamento());
                      to.setDescricaoTipoCobranca(tccp.getTipoCobranca().getDescricao());
                      to.setObservacao(tccp.getObservacao());
                      // Only a stored value of exactly 1 maps to active. This matches the 1 or 0
                      // written by gravarTipoCobraCondicaoPagamento.
                      to.setIdnativo(tccp.getIdnAtivo() == 1);
                     
                    }
                    
                    retorno.add(to);
                }
              }
              
              return retorno;
          } catch (DAOException e) {
              throw new RepositoryException(e);
          }
      }
  
  
  
  /*-----------------------------------------------------------------------------
   * Consulta Tipo x Pedido
   *-----------------------------------------------------------------------------*/
  public List<TipoPedCondPagamentoTO> buscaTiposPedidoVinculados(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) throws RepositoryException {
          
          try {
              List<TipoPedCondPagamentoTO> retorno = new ArrayList<TipoPedCondPagamentoTO>();
              // Like the TipoCobranca lookup, a null or new identity gives an empty list.
              if(idCondicaoPagamento != null && !idCondicaoPagamento.isNew()){
                
                CondicaoPagamento condicaoPagamento = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(idCondicaoPagamento.longValue());
                
                List<TipoPedCondPagamento> listaTcCp = condicaoPagamento.getTipoPedCondPagamentoList();
                for (TipoPedCondPagamento tpcp : listaTcCp) {
                       
                    TipoPedCondPagamentoTO to = new TipoPedCondPagamentoTO();
                    
                    // A null entry adds an empty TO. Non-null entries must have a TipoPedido,
                    // since it is dereferenced to fill the id and description.
                    if(tpcp != null){
                      to.setIdTipoPedCondPagamento(tpcp.getIdTipoPedCondPagamento());
                      to.setIdTipoPedido(tpcp.getTipoPedido().getIdTipoPedido());
                      to.setIdCondicaoPagamento(tpcp.getCondicaoPagamento().getIdCondicaoPagamento());
                      to.setDescricao(tpcp.getTipoPedido().getDescricao());
                    }
                    retorno.add(to);
                }
              }
              
              return retorno;
          } catch (DAOException e) {
              throw new RepositoryException(e);
          }
      }
  
  /**
   * Busca todas as tabelas de preço amarradas à uma Condição de Pagamento
   * @param idCondicaoPagamento
   * @return
   * @throws RepositoryException
   */
  public List<TabelaPrecoCondicaoPagamentoTO> buscaTabelasVinculados(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) throws RepositoryException {
          
          try {
              // Walks the CondicaoPagamento's TabelaPreco list. For each table it fetches the link
              // row that joins the two, because the TO carries the link's id, not the table's.
              List<TabelaPrecoCondicaoPagamentoTO> retorno = new ArrayList<TabelaPrecoCondicaoPagamentoTO>();
              
              // idCondicaoPagamento must be non-null, since longValue is called on it without a
              // check.
              CondicaoPagamento condicaoPagamento = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(idCondicaoPagamento.longValue());
              
              List<TabelaPreco> locais = condicaoPagamento.getTabelaPrecoList();
              for (TabelaPreco tp : locais) {
            	  
            	  // The link DAO is fetched again on every iteration. busca looks up the link by
            	  // the pair, and its result is used without a null check.
            	  TabelaPrecoCondicaoPagto ltp = (TabelaPrecoCondicaoPagto) ((ITabelaPrecoCondicaoPagtoDAO) DAOFactory.getDao(TabelaPrecoCondicaoPagto.class)).busca(condicaoPagamento, tp);
           
            	  CondicaoPagamento cond = ltp.getCondicaoPagamento();

            	  
            	  TabelaPrecoCondicaoPagamentoTO to = new TabelaPrecoCondicaoPagamentoTO();
            	
            	  to.setId(ltp.getPK());
            	  // The codigo comes from the link's CondicaoPagamento, so every TO in the list
            	  // gets the same value.
            	  to.setCodigo(cond.getCodigo());
            	  to.setTabela(new ComboTO(tp.getPK(), tp.getDescricao()));
            	  
	              retorno.add(to);
              }
              
              return retorno;
          } catch (DAOException e) {
              throw new RepositoryException(e);
          }
      }
  
  /**
   * Vincula uma tabela de preço à uma condição de pagamento
   * 
   * @param to
   * @return
   * @throws DAOException
   */
  public TabelaPrecoCondicaoPagamentoTO gravarTabelaPrecoCondicaoPagamento(TabelaPrecoCondicaoPagamentoTO to) throws DAOException {
      
      // Creates or updates the join between a CondicaoPagamento and a TabelaPreco and writes the
      // saved ids back into the TO.
      ITabelaPrecoCondicaoPagtoDAO ltpDAO = (ITabelaPrecoCondicaoPagtoDAO) DAOFactory.getDao(TabelaPrecoCondicaoPagto.class);
      ITabelaPrecoDAO tabelaPrecoDAO = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
      ICondicaoPagamentoDAO condicaoPagamentoDAO = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
      
      CondicaoPagamento t = (CondicaoPagamento) condicaoPagamentoDAO.findByPk(to.getIdCondicaoPagamento());

      // to.getTabela() must be non-null, since its id is read without a check.
      TabelaPreco tp = (TabelaPreco) tabelaPrecoDAO.findByPk(to.getTabela().getIdLong());
      
      // A missing row for to.getId(), including a new link, falls through to a new instance.
      TabelaPrecoCondicaoPagto ltp = (TabelaPrecoCondicaoPagto) ltpDAO.findByPk(to.getId());
      if (ltp == null) {
        ltp = new TabelaPrecoCondicaoPagto();
      }

      ltp.setCondicaoPagamento(t);
      ltp.setTabelaPreco(tp);
      try { 
      	ltpDAO.persist(ltp);
      } catch (ValidationException e) { 
      	throw new RuntimeException(e); 
      }

      // Read after persist, so a newly created link's generated id reaches the TO.
      to.setIdCondicaoPagamento(ltp.getCondicaoPagamento().getIdCondicaoPagamento());
      to.setId(ltp.getIdTabelaPrecoCondicaoPagto());
      // The table combo is rebuilt from the loaded TabelaPreco, replacing whatever label the
      // caller sent.
      to.setTabela(new ComboTO(tp.getIdTabelaPreco(), tp.getDescricao()));
      
      return to;
  }
  
  /**
   * Remove a amarra de uma tabela de preço à uma condição de pagamento
   * 
   * @param idTabelaPrecoCondicaoPagamento
   * @throws DAOException
   */
  public void removerTabelaPrecoCondicaoPagamento(Long idTabelaPrecoCondicaoPagamento) throws DAOException {
      ITabelaPrecoCondicaoPagtoDAO ltpDAO = (ITabelaPrecoCondicaoPagtoDAO) DAOFactory.getDao(TabelaPrecoCondicaoPagto.class);
      
      // A missing id is ignored, so repeated removals do nothing.
      TabelaPrecoCondicaoPagto ltp = (TabelaPrecoCondicaoPagto) ltpDAO.findByPk(idTabelaPrecoCondicaoPagamento);

      if (ltp != null) {
         ltpDAO.remove(ltp);
      }
  }
  
  
  
  /**
   * Remove a amarra de Tipo de Cobranca X Condicao de Pagamento
   * @param idTipoCobraCondPagamento
   * @throws DAOException
   */
  public void removerTipoCobrancaCondicaoPagamento(Long idTipoCobraCondPagamento) throws DAOException {
      ITipoCobraCondPagamentoDAO tccpDAO = (ITipoCobraCondPagamentoDAO) DAOFactory.getDao(TipoCobraCondPagamento.class);
      
      // Deletes only the link row. The TipoCobranca and CondicaoPagamento rows are left as they
      // are. A missing id is a no-op.
      TipoCobraCondPagamento tccp = (TipoCobraCondPagamento) tccpDAO.findByPk(idTipoCobraCondPagamento);

      if (tccp != null) {
         tccpDAO.remove(tccp);
      }
  }
  
  
  /**
   * Remove a amarra de Tipo de Pedido X Condicao de Pagamento
   * 
   * @param idTipoCobraCondPagamento id da amarra de Tipo de Pedido X Condicao de Pagamento
   * @throws DAOException
   */
  public void removerTipoPedidoCondicaoPagamento(Long idTipoCobraCondPagamento) throws DAOException {
      // The parameter name says TipoCobra, but the id is looked up in the TipoPedCondPagamento
      // DAO. A missing id is a no-op.
      ITipoPedCondPagamentoDAO tccpDAO = (ITipoPedCondPagamentoDAO) DAOFactory.getDao(TipoPedCondPagamento.class);
      
      TipoPedCondPagamento tccp = (TipoPedCondPagamento) tccpDAO.findByPk(idTipoCobraCondPagamento);

      if (tccp != null) {
         tccpDAO.remove(tccp);
      }
  }
  
  
  public TabelaPrecoCondicaoPagamentoTO buscaTabelaVinculado(long pk) throws RepositoryException {
  
      try {
          // A missing link gives a new TO with no id or tabela, not null.
          TabelaPrecoCondicaoPagto ltp = (TabelaPrecoCondicaoPagto)DAOFactory.getDao(TabelaPrecoCondicaoPagto.class).findByPk(pk);
          
          TabelaPreco tabela = null;
          
          if(ltp != null){
              tabela = ltp.getTabelaPreco();                                                
          }
          
          TabelaPrecoCondicaoPagamentoTO to = new TabelaPrecoCondicaoPagamentoTO();
         
          if(ltp != null){
              to.setId(ltp.getPK());
          }
          
          if (tabela != null) {
              to.setTabela(new ComboTO(tabela.getPK(), tabela.getDescricao()));
          }
          
          return to;               
      } catch (DAOException e) {
          throw new RepositoryException(e);
      }        
  }
  
  /**
   * Recupera o prazo médio de uma determinada condição de pagamento
   * @param idCondicaoPagamento
   * @return
   * @throws RepositoryException
   */
  public BigDecimal buscaPrazoMedio(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) throws RepositoryException {
      try {
          // idCondicaoPagamento must be non-null. A missing row gives DecimalUtils.zero(), so
          // callers cannot tell an unknown id from a prazo medio of zero.
          CondicaoPagamento condicaoPagamento = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(idCondicaoPagamento.longValue());
          // The stored prazo medio is returned as kept on the row. It is not recomputed from the
          // parcela settings.
          return condicaoPagamento != null ? condicaoPagamento.getPrazoMedio() : DecimalUtils.zero();
      } catch (DAOException e) {
          throw new RepositoryException(e);
      }
  }
  
  /**
   * Recupera o número de dias até a primeira parcela de uma determinada condição de pagamento
   * @param idCondicaoPagamento
   * @return
   * @throws RepositoryException
   */
  public BigDecimal buscaDiasParcela(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) throws RepositoryException {
      try {
          // The day count of the first parcela is wrapped as a BigDecimal. A missing row gives
          // zero, the same as a first parcela on day 0.
          CondicaoPagamento condicaoPagamento = (CondicaoPagamento) DAOFactory.getDao(CondicaoPagamento.class).findByPk(idCondicaoPagamento.longValue());
          return condicaoPagamento != null ? BigDecimal.valueOf(condicaoPagamento.getNumeroDiasPriParcela()) : DecimalUtils.zero();
      } catch (DAOException e) {
          throw new RepositoryException(e);
      }
  }
  
  
  
}
