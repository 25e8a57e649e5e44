/*
 * Saves and loads quota-control records (ControleCota) and their movement rows
 * (ControleCotaMovimento) for ControleCotaAggregate, using DAOs fetched from DAOFactory. add
 * checks that a new record carries the keys its quota type needs and is not a duplicate. It then
 * writes the header, upserts each movement with nonzero quantity, deletes pending movements that
 * were not written, and writes the header again. Reads either rebuild aggregates through
 * ControleCotaAggregateFactory or flatten records into ControleCotaTO in converteToTo, where the
 * available balance also counts unprocessed movements. DAO errors, and validation errors on
 * writes, are rethrown wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.UsuarioTransferenciaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.TipoCota;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Has no fields; every method looks up its DAOs from DAOFactory on each call, so an instance keeps
 * no state between calls.
 */
public class ControleCotaAggregateRepository implements IRepository<ControleCotaAggregate> {

    /**
     * Inserts or updates the header and then syncs its pending movements from entity.movimentos.
     * The quota is loaded first in every case, because its TipoCota decides which keys are
     * required.
     */
    public void add(ControleCotaAggregate entity) throws RepositoryException, LogicException {
        try {
            CotaEntity cota = new CotaEntityRepository().get(entity.cota);
            
            // Required-key and uniqueness checks run only when the id is null or new; updates skip
            // them entirely.
            if (entity.id == null || entity.id.isNew()){
                // The duplicate query always matches on cota and usuario, and each type-specific
                // block below narrows it further. A duplicate therefore means the same cota,
                // usuario and every key the type requires.
                ControleCotaQueryBuilder qb = ControleCotaQueryBuilder.and().cota(entity.cota).usuario(entity.usuario);
                TipoCota tipo = cota.getTipoCota();
                // A zero id counts as missing, just like null. Trace of the blocks below: PRFS
                // needs filial, produto and segmento; PEFG needs filial and grupo; PEGP needs only
                // grupo; PROD needs only produto.
                if(tipo.equals(TipoCota.PEFI) || tipo.equals(TipoCota.PEFG) || tipo.equals(TipoCota.PRFI) || tipo.equals(TipoCota.PRFS)){
                    if (entity.filial == null || entity.filial.longValue() == 0L)
                        throw new LogicException("standard.pedido.cota.controle.unidade.requerida");
                    qb.filial(entity.filial);
                }
                if(tipo.equals(TipoCota.PEGP) || tipo.equals(TipoCota.PEFG)){
                    if (entity.grupo == null || entity.grupo.longValue() == 0L)
                        throw new LogicException("standard.pedido.cota.controle.grupoproduto.requerido");
                    qb.grupoProduto(entity.grupo);
                }
                if(tipo.equals(TipoCota.PROD) || tipo.equals(TipoCota.PRFI) || tipo.equals(TipoCota.PRFS)){
                    if (entity.produto == null || entity.produto.longValue() == 0L)
                        throw new LogicException("standard.pedido.cota.controle.produto.requerido");
                    qb.produto(entity.produto);
                }
                if(tipo.equals(TipoCota.PRFS)){
                    if (entity.segmento == null || entity.segmento.longValue() == 0L)
                        throw new LogicException("standard.pedido.cota.controle.segmento.requerido");
                    qb.segmento(entity.segmento);
                }
                // Any existing match rejects the insert. The matches are fully converted to TOs
                // only so they can be counted.
                if (this.buscaTOList(qb).size() > 0){
                    throw new LogicException("standard.pedido.cota.controle.naopermite.repetido");
                }    
            }
            
            IDAO controleDAO = DAOFactory.getDao(ControleCota.class);
            IDAO movimentoDAO = DAOFactory.getDao(ControleCotaMovimento.class);
            IDAO transfereDAO = DAOFactory.getDao(ControleCotaTransfere.class);
            // A null id creates a new row; any other id, new or not, is looked up by its long
            // value.
            ControleCota cc = (ControleCota)(entity.id == null ? new ControleCota() : controleDAO.findByPk(entity.id.longValue()));
            cc.setCota(ModelUtil.fromIdentity(entity.cota, Cota.class));
            cc.setGrupoProduto(ModelUtil.fromIdentity(entity.grupo, GrupoProduto.class));
            cc.setLocalFilial(ModelUtil.fromIdentity(entity.filial, Local.class));
            cc.setProduto(ModelUtil.fromIdentity(entity.produto, Produto.class));
            cc.setUsuario(ModelUtil.fromIdentity(entity.usuario, Usuario.class));
            cc.setSegmento(ModelUtil.fromIdentity(entity.segmento, Segmento.class));
            // The aggregate's saldoInicial becomes the record's saldoCota, and saldoDisponivel is
            // stored as given, with no movement sums applied.
            cc.setSaldoCota(entity.saldoInicial);
            cc.setSaldoDisponivel(entity.saldoDisponivel);
            cc.setIdnAtivo(entity.ativo ? (byte)1 : 0);
            // This first persist gives cc a PK, which the movement query below needs and which is
            // written back to entity.id.
            controleDAO.persist(cc);
            entity.id = new Identity<ControleCotaAggregate>(cc.getPK());
            
            ControleCotaMovimentoQueryBuilder query = ControleCotaMovimentoQueryBuilder.and();
            // Loads this control's movements that are unprocessed, active and tied to orders not
            // yet finalized. Any of these that is not rewritten from the map below ends up
            // deleted.
            query.controleCota(cc.getPK()).idnProcessado((byte)0).pedidosNaoFinalizados().somenteAtivos();
            List<ControleCotaMovimento> movimentoList = movimentoDAO.execute(query.getQueryObject());
            List<ControleCotaMovimento> atuais = new ArrayList<ControleCotaMovimento>(0);
            
            Collection<MovimentoVO> movimentos = entity.movimentos.values();
            if (movimentos.size() > 0){
                for (MovimentoVO mvo : movimentos){
                    // Each movement is matched by its own id. When no row exists, a new one is
                    // created using that same id as its PK.
                    ControleCotaMovimento ccm = (ControleCotaMovimento) movimentoDAO.findByPk(mvo.id);
                    if (ccm == null){
                        ccm = new ControleCotaMovimento();
                        ccm.setPK(mvo.id);
                    }
                    Pedido pedido = null;
                    if (mvo.idPedido != null){
                        // Only the PK is set on the order and order-item references, which is
                        // enough to fill the foreign key. Neither is loaded.
                        pedido = new Pedido();
                        pedido.setPK(mvo.idPedido);
                    }
                    PedidoProduto pedidoProduto = null;
                    if (mvo.idPedidoProduto != null){
                        pedidoProduto = new PedidoProduto();
                        pedidoProduto.setPK(mvo.idPedidoProduto);
                    }
                    ControleCotaTransfere transferencia = null;
                    if (mvo.idControleCotaTransfere != null){
                        // Unlike the order references, the transfer is loaded through its DAO.
                        transferencia = (ControleCotaTransfere) transfereDAO.findByPk(mvo.idControleCotaTransfere);
                    }
                    ccm.setData(mvo.data);
                    ccm.setIdnAtivo(mvo.ativo ? (byte)1 : 0);
                    ccm.setIdnProcessado(mvo.processado ? (byte)1 : 0);
                    ccm.setObservacao(mvo.observacao);
                    ccm.setQuantidade(mvo.quantidade);
                    ccm.setSglOrigem(mvo.getSglOrigem());
                    ccm.setPedido(pedido);
                    ccm.setPedidoProduto(pedidoProduto);
                    // The fiscal-note item link is cleared on every save, whatever value the row
                    // held before.
                    ccm.setNotaFiscalProduto(null);
                    ccm.setControleCotaTransfere(transferencia);

                    ccm.setControleCota(cc);
                    
                    // A movement whose quantity is zero is neither persisted nor added to atuais.
                    // compareTo ignores scale, so 0.00 counts as zero. Example: a pending movement
                    // edited to quantity 0 is skipped here and then deleted by the removal step
                    // below.
                    if (ccm.getQuantidade().compareTo(DecimalUtils.zero()) != 0){
                        movimentoDAO.persist(ccm);
                        atuais.add(ccm);
                    }
                    // Writes the PK back into the value object so the caller's map holds the
                    // stored id.
                    mvo.id = ccm.getPK();
                }
                // The header's list is replaced only when the map is non-empty. With an empty map,
                // atuais stays empty, so every pending movement from the query above becomes a
                // removal candidate.
                cc.setControleCotaMovimentoList(atuais);
            }
            // The rows EntityListUtils.disjuncao returns from the pending list against the rows
            // just written are deleted. This is how movements dropped from the aggregate's map
            // leave the database.
            List<ControleCotaMovimento> remover = EntityListUtils.disjuncao(movimentoList, atuais);
            for (ControleCotaMovimento movimento: remover){
                movimentoDAO.remove(movimento);
            }
            // The second persist stores the header together with the movement list set above.
            controleDAO.persist(cc);

        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Deletes a control and its movements. The id must be non-null, or Validate rejects it before
     * any DAO call.
     */
    public void remove(ControleCotaAggregate entity) throws RepositoryException {
        try {
            Validate.notNull(entity.id);
            IDAO controleDAO = DAOFactory.getDao(ControleCota.class);
            IDAO movimentoDAO = DAOFactory.getDao(ControleCotaMovimento.class);
            ControleCota cc = (ControleCota)controleDAO.findByPk(entity.id.longValue());
            List<ControleCotaMovimento> movimentos = cc.getControleCotaMovimentoList();
            // Every movement in the header's list is removed before the header itself, so no row
            // that points at cc is left after cc is gone.
            for (ControleCotaMovimento ccm : movimentos){
                movimentoDAO.remove(ccm);
            }
            controleDAO.remove(cc);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public ControleCotaAggregate getByPk(long pk) throws RepositoryException {
        try {
            // Loads the row by PK and delegates all mapping into the aggregate to
            // ControleCotaAggregateFactory.
            ControleCota cc = (ControleCota) DAOFactory.getDao(ControleCota.class).findByPk(pk);
            return new ControleCotaAggregateFactory().create(cc);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public ControleCotaAggregate get(Identity<ControleCotaAggregate> idEntity) throws RepositoryException {
        // A null identity returns null without touching the DAO.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    public ControleCotaAggregate get(ControleCotaQueryBuilder qb) throws RepositoryException {
        try {
            IDAO dao = DAOFactory.getDao(ControleCota.class);
            List<ControleCota> controles = dao.execute(qb.getQueryObject());
            // Only the first result is turned into an aggregate, so with several matches the
            // query's ordering decides which one comes back. No match returns null.
            return controles.size() > 0 ? new ControleCotaAggregateFactory().create(controles.get(0)) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
    
    /**
     * Header-only variant of add: it writes no movements and never checks or sets segmento, so an
     * updated record keeps its stored segment. Here filial is required only for PEFI, PEFG and
     * PRFI (PRFS is not listed), and produto only for PROD and PRFI. The missing-filial message
     * key also differs from the one in add.
     */
    public void addControleCotaParaTransferencia(ControleCotaAggregate entity) throws RepositoryException, LogicException {
        try {
            CotaEntity cota = new CotaEntityRepository().get(entity.cota);
            
            if (entity.id == null || entity.id.isNew()){
                ControleCotaQueryBuilder qb = ControleCotaQueryBuilder.and().cota(entity.cota).usuario(entity.usuario);
                TipoCota tipo = cota.getTipoCota();
                if(tipo.equals(TipoCota.PEFI) || tipo.equals(TipoCota.PEFG) || tipo.equals(TipoCota.PRFI)){
                    if (entity.filial == null || entity.filial.longValue() == 0L)
                        throw new LogicException("standard.pedido.cota.controle.filial.requerido");
                    qb.filial(entity.filial);
                }
                if(tipo.equals(TipoCota.PEGP) || tipo.equals(TipoCota.PEFG)){
                    if (entity.grupo == null || entity.grupo.longValue() == 0L)
                        throw new LogicException("standard.pedido.cota.controle.grupoproduto.requerido");
                    qb.grupoProduto(entity.grupo);
                }
                if(tipo.equals(TipoCota.PROD) || tipo.equals(TipoCota.PRFI)){
                    if (entity.produto == null || entity.produto.longValue() == 0L)
                        throw new LogicException("standard.pedido.cota.controle.produto.requerido");
                    qb.produto(entity.produto);
                }
                // Same uniqueness rule as in add, but without the segmento filter.
                if (this.buscaTOList(qb).size() > 0){
                    throw new LogicException("standard.pedido.cota.controle.naopermite.repetido");
                }    
            }
            
            IDAO controleDAO = DAOFactory.getDao(ControleCota.class);
            ControleCota cc = (ControleCota)(entity.id == null ? new ControleCota() : controleDAO.findByPk(entity.id.longValue()));
            cc.setCota(ModelUtil.fromIdentity(entity.cota, Cota.class));
            cc.setGrupoProduto(ModelUtil.fromIdentity(entity.grupo, GrupoProduto.class));
            cc.setLocalFilial(ModelUtil.fromIdentity(entity.filial, Local.class));
            cc.setProduto(ModelUtil.fromIdentity(entity.produto, Produto.class));
            cc.setUsuario(ModelUtil.fromIdentity(entity.usuario, Usuario.class));
            cc.setSaldoCota(entity.saldoInicial);
            cc.setSaldoDisponivel(entity.saldoDisponivel);
            cc.setIdnAtivo(entity.ativo ? (byte)1 : 0);
            controleDAO.persist(cc);
            // No second persist is needed because no child rows are written.
            entity.id = new Identity<ControleCotaAggregate>(cc.getPK());
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    
    public List<ControleCotaTO> buscaTOList(ControleCotaQueryBuilder qb) throws RepositoryException {
        try {
            // Each matching record is converted through converteToTo, so the TO's available
            // quantity includes any unprocessed movements.
            List<ControleCota> resultado = DAOFactory.getDao(ControleCota.class).execute(qb.getQueryObject());
            List<ControleCotaTO> retorno = new ArrayList<ControleCotaTO>();
            for (ControleCota cc : resultado){
                retorno.add(this.converteToTo(cc));
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<Identity<ControleCotaAggregate>> buscaIds(ControleCotaQueryBuilder qb)
            throws RepositoryException {
        try {
            // Fetches only the id set, so no entities are loaded. The list order follows the Set's
            // iteration order.
            Set<Long> resultado = DAOFactory.getDao(ControleCota.class).getIdSet(qb.getQueryObject());
            List<Identity<ControleCotaAggregate>> retorno = new ArrayList<Identity<ControleCotaAggregate>>();
            for (Long id : resultado){
                retorno.add(new Identity<ControleCotaAggregate>(id.longValue()));
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<ControleCotaAggregate> busca(ControleCotaQueryBuilder qb)throws RepositoryException {
        try {
            // Each id is loaded again through getByPk, so a query matching n records costs one id
            // query plus n loads.
            Set<Long> resultado = DAOFactory.getDao(ControleCota.class).getIdSet(qb.getQueryObject());
            List<ControleCotaAggregate> retorno = new ArrayList<ControleCotaAggregate>();
            for (Long id : resultado){
                retorno.add(this.getByPk(id));
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public Map<Long,ControleCotaTO> mapeiaPorProduto(ControleCotaQueryBuilder qb)
            throws RepositoryException {
        try {
            List<ControleCota> resultado = DAOFactory.getDao(ControleCota.class).execute(qb.getQueryObject());
            Map<Long,ControleCotaTO> retorno = new HashMap<Long,ControleCotaTO>();
            for (ControleCota cc : resultado){
                // Keyed by product PK. When several records share a product, the one later in the
                // result list overwrites the earlier ones.
                retorno.put(cc.getProduto().getPK(), this.converteToTo(cc));
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public Map<Long,ControleCotaTO> mapeiaPorUsuario(ControleCotaQueryBuilder qb)
            throws RepositoryException {
        try {
            List<ControleCota> resultado = DAOFactory.getDao(ControleCota.class).execute(qb.getQueryObject());
            Map<Long,ControleCotaTO> retorno = new HashMap<Long,ControleCotaTO>();
            for (ControleCota cc : resultado){
                // Keyed by user PK, with the same rule: a later record for the same user replaces
                // the earlier one.
                retorno.put(cc.getUsuario().getPK(), this.converteToTo(cc));
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
    
    public ControleCotaTO getTO(Identity<ControleCotaAggregate> id) throws RepositoryException{
        try {
            IDAO dao = DAOFactory.getDao(ControleCota.class);
            // The identity is dereferenced directly, so unlike get it needs a non-null id.
            ControleCota cc = (ControleCota)dao.findByPk(id.longValue());
            return this.converteToTo(cc);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
    
    /**
     * Flattens a record into a TO. Produto, unidade, segmento and grupo are optional, but cota and
     * usuario are read without null checks, so each record needs both.
     */
    private ControleCotaTO converteToTo(ControleCota cc){
        Cota cota = cc.getCota();
        Produto produto = cc.getProduto();
        Local unidade = cc.getLocalFilial();
        Usuario usuario = cc.getUsuario();
        Segmento segmento = cc.getSegmento();
        GrupoProduto grupoProduto = cc.getGrupoProduto();
        ControleCotaTO ccTO = new ControleCotaTO();
        // The active flag byte is widened to a Long to become the situation code.
        ccTO.setSituacao(new Long(cc.getIdnAtivo()));
        ccTO.setId(cc.getPK());
        if (produto != null){
            ccTO.setProduto(produto.getPK());
            ccTO.setProduto_descricao(produto.getDescricao());
        }
        if (unidade != null){
            ccTO.setUnidade(unidade.getPK());
            ccTO.setUnidade_descricao(unidade.getDescricao());
        }
        if (segmento != null){
            ccTO.setSegmento(segmento.getPK());
            ccTO.setSegmento_descricao(segmento.getDescricao());
        }
        if (grupoProduto != null){
            ccTO.setGrupoproduto(grupoProduto.getPK());
            ccTO.setGrupoProduto_descricao(grupoProduto.getDescricao());
        }
        // Soma ao saldo disponível as quantidades dos movimentos ainda não processados;
        // sem lista de movimentos, usa o saldo da cota.
        BigDecimal saldoDisponivel = cc.getSaldoDisponivel();
        if (cc.getControleCotaMovimentoList() != null){
            Iterator it = cc.getControleCotaMovimentoList().iterator();
            while (it.hasNext()){
                ControleCotaMovimento ccm = (ControleCotaMovimento) it.next();
                // Only the processed flag is checked, so inactive unprocessed movements are
                // counted too. Example: stored balance 100 with unprocessed movements of -30 and
                // +10 and a processed one of -5 gives 80.
                if (ccm.getIdnProcessado() == 0)
                    saldoDisponivel = saldoDisponivel.add(ccm.getQuantidade());
            }
        }
        else{
            saldoDisponivel = cc.getSaldoCota();
        }
        ccTO.setQuantidadeDisponivel(saldoDisponivel);
        // The initial quantity is always the stored saldoCota, whichever branch set the available
        // amount.
        ccTO.setQuantidadeInicial(cc.getSaldoCota());
        ccTO.setUsuario(usuario.getPK());
        ccTO.setUsuario_descricao(usuario.getNome());
        ccTO.setCota(cota.getPK());
        ccTO.setCota_descricao(cota.getDescricao());
        ccTO.setInicioVigencia(cota.getDataInicioVigencia());
        ccTO.setFimVigencia(cota.getDataFimVigencia());
        return ccTO;
    }
    
    /**
     * Builds the user list shown for transfers.
     */
    public List<UsuarioTransferenciaTO> buscaParaTransferencia(ControleCotaQueryBuilder qb) throws RepositoryException {
        try {
            List<ControleCota> resultado = DAOFactory.getDao(ControleCota.class).execute(qb.getQueryObject());
            List<UsuarioTransferenciaTO> retorno = new ArrayList<UsuarioTransferenciaTO>();
            for (ControleCota cc : resultado){
                UsuarioTransferenciaTO tto = new UsuarioTransferenciaTO();
                tto.setId(cc.getIdControleCota());
                tto.setUsuario(cc.getUsuario().getIdUsuario());
                tto.setUsuario_nome(cc.getUsuario().getNome());
                // Uses the stored saldoDisponivel as-is. Unlike converteToTo, it adds no
                // unprocessed movement amounts.
                tto.setSaldoDisponivel(cc.getSaldoDisponivel());
                retorno.add(tto);
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Returns the control's unprocessed, active movements that have no order or a finalized order,
     * keyed by movement id. This is the opposite order filter from the pending set that add syncs.
     */
    public Map<Long, MovimentoVO> buscaCotaNaoProcessadas(ControleCotaAggregate controleCota) throws RepositoryException{
        try{
            ControleCotaMovimentoQueryBuilder query = new ControleCotaMovimentoQueryBuilder();
            // getId must be non-null, because its long value is read directly.
            query.controleCota(controleCota.getId().longValue());
            query.idnProcessado((byte)0);
            query.pedidosNulosOuPedidosFinalizados();
            query.somenteAtivos();
    
            List<ControleCotaMovimento> ccmList = (List<ControleCotaMovimento>) DAOFactory.getDao(ControleCotaMovimento.class).execute(query.getQueryObject());
            Map<Long, MovimentoVO> retorno = new HashMap<Long, MovimentoVO>();
    
            for (ControleCotaMovimento ccm : ccmList){
                MovimentoVO movimento = new MovimentoVO();
                movimento.id = ccm.getPK();
                movimento.data = ccm.getData();
                movimento.observacao = ccm.getObservacao();
                movimento.processado = (ccm.getIdnProcessado() == 1);
                movimento.ativo = (ccm.getIdnAtivo() == 1);
                movimento.quantidade = ccm.getQuantidade();
                movimento.sglOrigem = ccm.getSglOrigem();
                // Origin user text comes from the user's descricao, while the TOs above show
                // getNome.
                movimento.usuarioOrigem = ccm.getControleCota().getUsuario().getDescricao();
                movimento.idPedido = (ccm.getPedido() == null ? null : new Long(ccm.getPedido().getPK()));
                movimento.idPedidoProduto = (ccm.getPedidoProduto() == null ? null : new Long(ccm.getPedidoProduto().getPK()));
                // The fiscal-note id is taken from the note that owns the linked fiscal-note item,
                // not from the item itself.
                movimento.idNotaFiscal = (ccm.getNotaFiscalProduto() == null ? null : new Long(ccm.getNotaFiscalProduto().getNotaFiscal().getPK()));
                movimento.idControleCotaTransfere = (ccm.getControleCotaTransfere() == null ? null : new Long(ccm.getControleCotaTransfere().getPK()));
                
                retorno.put(movimento.id, movimento);
            }
            return retorno;
        }catch(DAOException dao){
            throw new RepositoryException(dao);
        }
    }
   
    /**
     * Deletes every movement that matches the given query. A null or empty result does nothing.
     */
    public void removeMovimentacoes(ControleCotaMovimentoQueryBuilder query)throws RepositoryException{
        try{
            IControleCotaMovimentoDAO ccmDAO = (IControleCotaMovimentoDAO) DAOFactory.getDao(ControleCotaMovimento.class);
            List<ControleCotaMovimento> movimentacoes = ccmDAO.execute(query.getQueryObject());
            if(movimentacoes != null && movimentacoes.size() > 0 ){
                for(ControleCotaMovimento movimento : movimentacoes){
                    ccmDAO.remove(movimento);
                }
            }
        } catch(DAOException dao){
            throw new RepositoryException(dao);
        }    
    }
    
    /**
     * Uses the same filter as buscaCotaNaoProcessadas but returns only the ids. The query is built
     * before the try block, so only DAO failures are wrapped.
     */
    public Set<Long> buscaIdsMovimentosPendentes(ControleCotaAggregate controleCota) throws RepositoryException {
        ControleCotaMovimentoQueryBuilder query = new ControleCotaMovimentoQueryBuilder();
        query.controleCota(controleCota.getId().longValue());
        query.idnProcessado((byte)0);
        query.pedidosNulosOuPedidosFinalizados();
        query.somenteAtivos();
        try{
            return DAOFactory.getDao(ControleCotaMovimento.class).getIdSet(query.getQueryObject());
        }
        catch (DAOException e) {
            throw new RepositoryException(e);
        }        
       
    }
}
