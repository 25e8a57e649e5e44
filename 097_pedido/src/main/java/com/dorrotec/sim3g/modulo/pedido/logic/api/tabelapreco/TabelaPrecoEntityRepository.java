/*
 * Stores and reads price tables and the records that link each table to locations, customers,
 * branches, users or segments. Every method gets its DAOs from DAOFactory on each call and keeps
 * no state between calls. add writes the table header first and then reconciles its linked records
 * against the entity. Reads return either a full TabelaPrecoEntity built by
 * TabelaPrecoEntityFactory or lighter results such as identities, ComboTO pairs, counts and
 * transfer objects. Most methods rethrow DAOException and ValidationException as
 * RepositoryException, but gravarLocalTabelaPreco and removerLocalTabelaPreco let DAOException
 * reach the caller.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.OperacaoVO;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ILocalTabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoTabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.LocalTabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoSegmentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.buscas.IBuscaTabelaPrecoListParaPedidoStrategy;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Repository for TabelaPrecoEntity that maps between the domain entity, the TabelaPreco
 * persistence model and the pedido module's transfer objects.
 */
public class TabelaPrecoEntityRepository implements IRepository<TabelaPrecoEntity> {

    /**
     * Handles both insert and update: an entity pk of 0 starts a new TabelaPreco, and any other pk
     * loads the stored row so that persist overwrites it.
     */
    public void add(TabelaPrecoEntity entity) throws RepositoryException {
        try {
            ITabelaPrecoDAO dao = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
            TabelaPreco tp = null;
            if (entity.pk==0){
                tp = new TabelaPreco();
            }else{
                tp = (TabelaPreco) dao.findByPk(entity.pk);
            }
            tp.setDescricao(entity.getDescricao());
            tp.setDataInicioVigencia(entity.vigencia.getInicio());
            tp.setDataFimVigencia(entity.vigencia.getFim());
            tp.setDataBaseTabela(entity.dataBaseTabela);
            // The boolean situacao is stored as a byte flag, so true becomes 1 and false becomes
            // 0.
            tp.setIdnAtivo((byte) (entity.situacao?1:0));
            // The header is persisted before the links are written, because each LocalTabelaPreco
            // written below points at tp.
            dao.persist(tp);

            IDAO ltpDAO = DAOFactory.getDao(LocalTabelaPreco.class);
            // The map is keyed by link id, and its keys are copied into a set so they can be
            // checked against the stored links.
            Set<Long> idsLocal = new HashSet<Long>(entity.locaisVinculados.keySet());
            List<LocalTabelaPreco> locaisGravados = tp.getLocalTabelaPrecoList();
            // Stored links whose key is no longer in the entity's map are deleted, so the table
            // keeps only the links the entity still holds.
            for(LocalTabelaPreco ltp: locaisGravados) {
                if(!idsLocal.contains(ltp.getPK())) {
                    ltpDAO.remove(ltp);
                }
            }
            // With no default location, pkPadrao is 0. In that case only a VO whose pk is also 0
            // gets the default flag.
            long pkPadrao = entity.localPadrao != null ? entity.localPadrao.pk : 0L;
            // Each remaining link is rebuilt from its VO and persisted. Its id is carried over, so
            // existing links are written again with current references rather than merged field by
            // field.
            for(Long id: idsLocal) {
                LocalTabelaPrecoVO vo = entity.locaisVinculados.get(id);
                LocalTabelaPreco ltp = new LocalTabelaPreco();
                ltp.setIdLocalTabelaPreco(vo.pk);
                // Example: if localPadrao.pk is 7, the VO with pk 7 is stored with flag 1 and
                // every other VO with 0.
                ltp.setIdnPadrao((byte) (vo.pk == pkPadrao ? 1: 0));
                // Each optional reference (local, cliente, filial, usuario) is resolved through
                // the private get helper, so a null Identity stores a null reference.
                ltp.setLocal((Local) get(vo.local, Local.class));
                ltp.setParceiro((Parceiro) get(vo.cliente, Parceiro.class));
                ltp.setLocalFilial((Local) get(vo.filial, Local.class));
                ltp.setUsuario((Usuario) get(vo.usuario, Usuario.class));
                ltp.setTabelaPreco(tp);
                ltpDAO.persist(ltp);
            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Looks the row up by the entity's id and hands it to the DAO for removal. Linked records are
     * not removed explicitly here.
     */
    public void remove(TabelaPrecoEntity entity) throws RepositoryException {
        try {
            ITabelaPrecoDAO dao = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
            TabelaPreco tabelaPreco = (TabelaPreco) dao.findByPk(entity.getId().longValue());
            dao.remove(tabelaPreco);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public TabelaPrecoEntity getByPk(long pk) throws RepositoryException {
       // The one-argument form always loads the linked locations.
       return getByPk(pk, true);
    }

    /**
     * Set carregaLocaisVinculados to false to build the entity without its location links when
     * only header data is needed.
     */
    public TabelaPrecoEntity getByPk(long pk, boolean carregaLocaisVinculados) throws RepositoryException{
        try {
            TabelaPreco tabelaPreco = (TabelaPreco) DAOFactory.getDao(TabelaPreco.class).findByPk(pk);
            return new TabelaPrecoEntityFactory().create(tabelaPreco, carregaLocaisVinculados);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public TabelaPrecoEntity get(Identity<TabelaPrecoEntity> idEntity) throws RepositoryException {
        // A null identity gives null without touching the database.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    public TabelaPrecoEntity get(Identity<TabelaPrecoEntity> tabelaPreco, boolean carregaLocaisVinculados) throws RepositoryException {
        // Unlike the one-argument get, this form calls longValue directly, so tabelaPreco must not
        // be null.
        return getByPk(tabelaPreco.longValue(), carregaLocaisVinculados);
    }

    /**
     * Generic lookup used by add to turn an optional Identity into a loaded model of the given
     * type. A null identity gives null.
     */
    private IPrimaryKey get(Identity<?> id, Class type) throws DAOException {
        return id == null ? null : DAOFactory.getDao(type).findByPk(id.longValue());
    }

    /**
     * Deletes every ProdutoConfigVenda attached to one TabelaPrecoProduto. An id that matches no
     * row does nothing.
     */
    public void removeVinculosFiltrosEspecificos(long idTabelaPrecoProduto) throws RepositoryException {
        try {
            TabelaPrecoProduto tpp = (TabelaPrecoProduto) DAOFactory.getDao(TabelaPrecoProduto.class).findByPk(idTabelaPrecoProduto);
            if(tpp != null) {
                // The loaded row is refreshed before its list is read, so the removal works from
                // the record's current stored state.
                DAOFactory.getDao(TabelaPrecoProduto.class).refresh(tpp);
                List<ProdutoConfigVenda> pcvs = tpp.getProdutoConfigVendaList();
                for(ProdutoConfigVenda pcv: pcvs) {
                    DAOFactory.getDao(ProdutoConfigVenda.class).remove(pcv);
                }
            }
        }catch(DAOException e){
            throw new RepositoryException(e);
        }
    }

    /**
     * The selection rules are delegated to whichever IBuscaTabelaPrecoListParaPedidoStrategy
     * ServiceManager supplies. This method only passes it the order and the TabelaPreco DAO.
     */
    public List<ComboTO> buscaPermitidosParaPedido(IPedidoAggregate pedido) throws RepositoryException {
        try {
            IBuscaTabelaPrecoListParaPedidoStrategy buscaTabelaParaPedido = ServiceManager.get(IBuscaTabelaPrecoListParaPedidoStrategy.class);
            ITabelaPrecoDAO dao = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
            return buscaTabelaParaPedido.exec(pedido, dao);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Returns only the primary keys of the matches, wrapped as identities. Callers that need full
     * entities load them through get or getByPk.
     */
    public List<Identity<TabelaPrecoEntity>> buscaComQueryBuilder(TabelaPrecoQueryBuilder queryBuilder) throws RepositoryException {
        try {
            List<TabelaPreco> tabelaPrecoList = DAOFactory.getDao(TabelaPreco.class).execute(queryBuilder.getQueryObject());
            List<Identity<TabelaPrecoEntity>> retorno = new ArrayList<Identity<TabelaPrecoEntity>>();
            for (TabelaPreco tabelaPreco : tabelaPrecoList) {
                Identity<TabelaPrecoEntity> id = Identity.createFrom(tabelaPreco.getPK());
                retorno.add(id);
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Finds the configured operation for an operation code on one price table, for use in product
     * value calculation.
     */
    public OperacaoTabelaPrecoVO buscaOperacaoTabelaPrecoParaCalculoDeValorProduto(String sglOperacao, Identity<TabelaPrecoEntity> tabelaPrecoAggregate) throws RepositoryException {
        try {
            OperacaoTabelaPrecoQueryBuilder query = new OperacaoTabelaPrecoQueryBuilder();
            // Both filters go into one query, so the result holds only rows for this operation
            // code on this table.
            query.sglOperacao(sglOperacao);
            query.tabelaPreco(tabelaPrecoAggregate.longValue());
            IOperacaoTabelaPrecoDAO operacaoTabelaPrecoDAO = (IOperacaoTabelaPrecoDAO) DAOFactory.getDao(OperacaoTabelaPreco.class);
            List<OperacaoTabelaPreco> lista = operacaoTabelaPrecoDAO.execute(query.getQueryObject());
            OperacaoTabelaPrecoVO vo;
            // Only the first match is used. When nothing matches, the caller gets a VO whose
            // operation and values are all BigDecimal.ZERO, which lets calculations go ahead with
            // no adjustment instead of facing a null.
            if(lista.size() > 0) {
                OperacaoTabelaPreco operacaoTabelaPreco = lista.get(0);
                vo = OperacaoTabelaPrecoVO.createFrom(operacaoTabelaPreco);
            } else {
                vo = new OperacaoTabelaPrecoVO(
                    new OperacaoVO("null", null, new OperacaoValorVO(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)),
                    BigDecimal.ZERO, BigDecimal.ZERO
                );
            }
            return vo;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public Identity<TabelaPrecoEntity> get(TabelaPrecoQueryBuilder queryBuilder) throws RepositoryException {
        try {
            List<TabelaPreco> tabelaPrecoList = DAOFactory.getDao(TabelaPreco.class).execute(queryBuilder.getQueryObject());
            // Returns the identity of the first match. It returns null when the DAO gives null or
            // an empty list.
            return tabelaPrecoList != null && tabelaPrecoList.size() > 0? Identity.createFrom(tabelaPrecoList.get(0).getPK()) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Gives null both when the identity is null and when no row has that key.
     */
    public ComboTO getComboTO(Identity<TabelaPrecoEntity> idTabelaPreco) throws RepositoryException {
        ComboTO retorno = null;
        if (idTabelaPreco != null) {
            try {
                TabelaPreco tabelaPreco = (TabelaPreco) DAOFactory.getDao(TabelaPreco.class).findByPk(idTabelaPreco.longValue());
                if (tabelaPreco != null) {
                    retorno = new ComboTO(tabelaPreco.getPK(), tabelaPreco.getDescricao());
                }
            } catch (DAOException e) {
                throw new RepositoryException(e);
            }
        }
        return retorno;
    }

    public List<ComboTO> buscaListComboTO(TabelaPrecoQueryBuilder query) throws RepositoryException {
        try {
            List<TabelaPreco> tabelaPrecoList = DAOFactory.getDao(TabelaPreco.class).execute(query.getQueryObject());
            // ModelUtil turns each row into a ComboTO built from its key and description.
            return ModelUtil.iDescricaoToComboTO(tabelaPrecoList);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Counts the rows the query would match without loading them.
     */
    public int getCount(TabelaPrecoQueryBuilder query) throws RepositoryException {
        try {
            return DAOFactory.getDao(TabelaPreco.class).getCount(query.getQueryObject());
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Each matching row is converted with OperacaoTabelaPrecoVO.createFrom. A null list from the
     * DAO gives an empty list.
     */
    public List<OperacaoTabelaPrecoVO> buscaOperacaoTabelaPrecoListComQueryBuilder(OperacaoTabelaPrecoQueryBuilder query) throws RepositoryException {
        try {
            List<OperacaoTabelaPreco> otpList = DAOFactory.getDao(TabelaPreco.class).execute(query.getQueryObject());
            List<OperacaoTabelaPrecoVO> retorno = new ArrayList<OperacaoTabelaPrecoVO>();
            if(otpList!=null) {
                for(OperacaoTabelaPreco otp: otpList) {
                    retorno.add(OperacaoTabelaPrecoVO.createFrom(otp));
                }
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Flattens each matching table into a TabelaPrecoTO with code, description, validity dates and
     * status.
     */
    public List<TabelaPrecoTO> busca(TabelaPrecoQueryBuilder qb) throws RepositoryException {
        try {
            List<TabelaPreco> tabelas = DAOFactory.getDao(TabelaPreco.class).execute(qb.getQueryObject());
            List<TabelaPrecoTO> retorno = new ArrayList<TabelaPrecoTO>();
            for(TabelaPreco tp: tabelas) {
                TabelaPrecoTO to = new TabelaPrecoTO();
                to.setId(tp.getIdTabelaPreco());
                to.setCodigo(tp.getCodigo());
                to.setDescricao(tp.getDescricao());
                to.setDataInicioVigencia(tp.getDataInicioVigencia());
                to.setDataFimVigencia(tp.getDataFimVigencia());
                // Only a stored flag of exactly 1 counts as active, and any other value reads as
                // inactive.
                to.setSituacao(tp.getIdnAtivo()==1);
                retorno.add(to);
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Builds one transfer object per linked record of the table, in the order of the table's link
     * list. idTabelaPreco must not be null.
     */
    public List<LocalTabelaPrecoTO> buscaLocaisVinculados(Identity<TabelaPrecoEntity> idTabelaPreco) throws RepositoryException {
        try {
            List<LocalTabelaPrecoTO> retorno = new ArrayList<LocalTabelaPrecoTO>();
            TabelaPreco tabelaPreco = (TabelaPreco) DAOFactory.getDao(TabelaPreco.class).findByPk(idTabelaPreco.longValue());
            List<LocalTabelaPreco> locais = tabelaPreco.getLocalTabelaPrecoList();
            for(LocalTabelaPreco ltp : locais) {
                Local local = ltp.getLocal();
                Usuario usuario = ltp.getUsuario();
                Parceiro parceiro = ltp.getParceiro();
                Local localFilial = ltp.getLocalFilial();

                LocalTabelaPrecoTO to = new LocalTabelaPrecoTO();
                to.setId(ltp.getPK());
                to.setPadrao(ltp.getIdnPadrao() == 1);
                // Customer, branch, location and user are optional on a link, so each ComboTO is
                // set only when that reference is present and otherwise stays unset.
                if(parceiro != null)
                    to.setCliente(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
                if(localFilial != null)
                    to.setFilial(new ComboTO(localFilial.getPK(), localFilial.getDescricao()));
                if(local != null)
                    to.setLocal(new ComboTO(local.getPK(), local.getDescricao()));
                if(usuario != null) {
                    to.setUsuario(new ComboTO(usuario.getPK(), usuario.getNome()));
                    // This list form also fills the user's login. buscaLocalVinculado does not.
                    to.setUsuarioLogin(usuario.getLogin());
                }

                retorno.add(to);
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Single-record form of buscaLocaisVinculados that looks the link up by its own key. The user
     * login is not filled here.
     */
    public LocalTabelaPrecoTO buscaLocalVinculado(long pk) throws RepositoryException {
        try {
            LocalTabelaPreco ltp = (LocalTabelaPreco) DAOFactory.getDao(LocalTabelaPreco.class).findByPk(pk);
            Local local = ltp.getLocal();
            Usuario usuario = ltp.getUsuario();
            Parceiro parceiro = ltp.getParceiro();
            Local localFilial = ltp.getLocalFilial();

            LocalTabelaPrecoTO to = new LocalTabelaPrecoTO();
            to.setId(ltp.getPK());
            to.setPadrao(ltp.getIdnPadrao() == 1);
            if(parceiro != null)
                to.setCliente(new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro()));
            if(localFilial != null)
                to.setFilial(new ComboTO(localFilial.getPK(), localFilial.getDescricao()));
            if(local != null)
                to.setLocal(new ComboTO(local.getPK(), local.getDescricao()));
            if(usuario != null) {
                to.setUsuario(new ComboTO(usuario.getPK(), usuario.getNome()));
            }

            return to;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Creates or updates one location link from a transfer object and returns the same object
     * refreshed from the stored record. Validation errors are rethrown as DAOException, so callers
     * handle one exception type.
     */
    public LocalTabelaPrecoTO gravarLocalTabelaPreco(LocalTabelaPrecoTO to) throws DAOException {
        ILocalTabelaPrecoDAO ltpDAO = (ILocalTabelaPrecoDAO) DAOFactory.getDao(LocalTabelaPreco.class);
        ILocalDAO localDAO = (ILocalDAO) DAOFactory.getDao(Local.class);
        IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
        IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        ITabelaPrecoDAO tabelaPrecoDAO = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);

        Local l = null;
        // Each reference is looked up only when the transfer object carries its ComboTO, and an
        // absent ComboTO leaves the variable null.
        if(to.getLocal() != null) {
            l = (Local) localDAO.findByPk(to.getLocal().getIdLong());
        }
        Usuario u = null;
        if(to.getUsuario() != null) {
            u = (Usuario) usuarioDAO.findByPk(to.getUsuario().getIdLong());
        }
        Parceiro p = null;
        if(to.getCliente() != null) {
            p = (Parceiro) parceiroDAO.findByPk(to.getCliente().getIdLong());
        }

        TabelaPreco t = (TabelaPreco) tabelaPrecoDAO.findByPk(to.getIdTabelaPreco());

        // A link that is not found by the TO's id is created new, so the same call covers insert
        // and update.
        LocalTabelaPreco ltp = (LocalTabelaPreco) ltpDAO.findByPk(to.getId());
        if(ltp==null) {
            ltp = new LocalTabelaPreco();
        }
        // Location and customer are overwritten only when given, so an update without them keeps
        // the stored values. The user is always assigned, so leaving it out clears it.
        if (l!=null) {
            ltp.setLocal(l);
        }
        if (p!=null) {
            ltp.setParceiro(p);
        }
        ltp.setTabelaPreco(t);
        ltp.setUsuario(u);

        try {
            ltpDAO.persist(ltp);
        } catch (ValidationException e) {
            throw new DAOException(e);
        }

        // After persisting, the TO is rebuilt from the saved record. A missing customer or
        // location is sent back as an empty ComboTO("", ""), while a missing user is sent back as
        // null.
        Parceiro parceiro_ = ltp.getParceiro();
        if(parceiro_ != null) {
            to.setCliente(new ComboTO(parceiro_.getPK(), parceiro_.getNomeParceiro()));
        } else {
            to.setCliente(new ComboTO("",""));
        }
        Local local_ = ltp.getLocal();
        if(local_ != null) {
            to.setLocal(new ComboTO(local_.getPK(), local_.getDescricao()));
        } else {
            to.setLocal(new ComboTO("",""));
        }
        to.setUsuarioLogin(ltp.getUsuario()==null? null: ltp.getUsuario().getLogin());
        to.setUsuario(ltp.getUsuario()==null? null: new ComboTO(ltp.getUsuario().getPK(), ltp.getUsuario().getDescricao()));
        to.setIdTabelaPreco(ltp.getTabelaPreco().getIdTabelaPreco());
        // The stored id is copied back, so a newly created link returns to the caller with its
        // generated key.
        to.setId(ltp.getIdLocalTabelaPreco());
        return to;
    }

    /**
     * Removes a link by key and ignores ids that match nothing. DAOException goes to the caller
     * unwrapped.
     */
    public void removerLocalTabelaPreco(Long idLocalTabelaPreco) throws DAOException {
        ILocalTabelaPrecoDAO ltpDAO = (ILocalTabelaPrecoDAO) DAOFactory.getDao(LocalTabelaPreco.class);
        LocalTabelaPreco ltp = (LocalTabelaPreco) ltpDAO.findByPk(idLocalTabelaPreco);
        if(ltp != null) {
            ltpDAO.remove(ltp);
        }
    }

    /**
     * Walks the table's links and adds one entry for each link that has a segment. A missing table
     * or a table with no links gives an empty list.
     */
    public List<TabelaPrecoSegmentoTO> buscarSegmentosVinculados(long idTabelaPreco) throws RepositoryException {
        try {
            List<TabelaPrecoSegmentoTO> segmentos = new ArrayList<TabelaPrecoSegmentoTO>(0);

            ITabelaPrecoDAO tpDAO = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
            TabelaPreco tabelaPreco = (TabelaPreco) tpDAO.findByPk(idTabelaPreco);
            if (tabelaPreco != null) {
                List<LocalTabelaPreco> localTabelaPrecoList = tabelaPreco.getLocalTabelaPrecoList();
                if (localTabelaPrecoList != null && localTabelaPrecoList.size()>0) {
                    for (LocalTabelaPreco ltp : localTabelaPrecoList) {
                        if (ltp.getSegmento() != null) {
                            TabelaPrecoSegmentoTO to = new TabelaPrecoSegmentoTO();
                            segmentos.add(to);
                        }
                    }

                }
            }
            return segmentos;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Finds or creates the link by the TO's id, attaches the segment and the table, and persists
     * it. The returned TO is a new instance.
     */
    public TabelaPrecoSegmentoTO gravarLocalTabelaPrecoSegmento(TabelaPrecoSegmentoTO to) throws RepositoryException {
        try {
            ILocalTabelaPrecoDAO ltpDAO = (ILocalTabelaPrecoDAO) DAOFactory.getDao(LocalTabelaPreco.class);
            ITabelaPrecoDAO tpDAO = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
            ISegmentoDAO segDAO = (ISegmentoDAO) DAOFactory.getDao(Segmento.class);

            LocalTabelaPreco localTabelaPreco = (LocalTabelaPreco) ltpDAO.findByPk(to.getId());
            TabelaPreco tabelaPreco = (TabelaPreco) tpDAO.findByPk(to.getIdTabelaPreco());
            Segmento segmento = (Segmento) segDAO.findByPk(to.getId());

            if(localTabelaPreco == null) {
                localTabelaPreco = new LocalTabelaPreco();
            }
            localTabelaPreco.setSegmento(segmento);
            localTabelaPreco.setTabelaPreco(tabelaPreco);

            ltpDAO.persist(localTabelaPreco);
            TabelaPrecoSegmentoTO segmentoTO = new TabelaPrecoSegmentoTO();
            return segmentoTO;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Same removal as removerLocalTabelaPreco, but DAOException is rethrown as
     * RepositoryException.
     */
    public void removerLocalTabelaPrecoSegmento(Long idLocalTabelaPreco) throws RepositoryException  {
        try {
            ILocalTabelaPrecoDAO ltpDAO = (ILocalTabelaPrecoDAO)DAOFactory.getDao(LocalTabelaPreco.class);
            LocalTabelaPreco localTabelaPreco = (LocalTabelaPreco)ltpDAO.findByPk(idLocalTabelaPreco);
            if(localTabelaPreco != null) {
                ltpDAO.remove(localTabelaPreco);
            }
        }catch(DAOException e){
            throw new RepositoryException(e);
        }
    }

    /**
     * Returns the matching primary keys as a set, without loading the rows.
     */
    public Set<Long> getIdSet(TabelaPrecoQueryBuilder query) throws RepositoryException {
        try {
            return DAOFactory.getDao(TabelaPreco.class).getIdSet(query.getQueryObject());
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
