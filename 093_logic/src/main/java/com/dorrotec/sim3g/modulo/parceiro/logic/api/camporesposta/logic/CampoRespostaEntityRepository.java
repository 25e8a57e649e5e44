/*
 * Stores and loads dynamic-field answers through ICampoRespostaDAO. The single-entity add upserts
 * one row: it loads the row by key, or creates it, and copies the entity onto it. The bulk add
 * takes the CampoRespostaTO values from a form and ties each to one owner (contact, branch,
 * partner or lead). It saves those that carry content, then deletes that owner's stored answers
 * that were not saved. getCampoRespostaTOList reads an owner's answers back as transfer objects,
 * and removeByContato drops all of a contact's answers.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.camporesposta.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ICampoRespostaDAO;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.LeadEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglAmbienteExibicao;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicao;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicaoCamposDinamicos;
import com.dorrotec.sim3g.modulo.parceiro.api.to.CampoRespostaTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.campo.logic.CampoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.campoopcao.logic.CampoOpcaoFixoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.camporesposta.logic.query.CampoRespostaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.produto.logic.ProdutoEntity;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Repositorio de CampoRespostaEntity
 */
public class CampoRespostaEntityRepository implements IRepository<CampoRespostaEntity> {

    /**
     * Used only to hand out the next key when a submitted answer has id 0.
     */
    private IDAOFactoryService factory;
    /**
     * Shared DAO for remove, removeByContato and getCampoRespostaTOList; the single-entity add and
     * getByPk fetch their own from DAOFactory.
     */
    private ICampoRespostaDAO dao;

    /**
     * Both DAOFactory lookups can throw DAOException, so constructing the repository can fail.
     */
    public CampoRespostaEntityRepository() throws DAOException {
        this.factory = DAOFactory.getFactory();
        this.dao = DAOFactory.getDao(CampoResposta.class);
    }

    /**
     * Adiciona uma nova linha na tabela CAMPO_RESPOSTA ou altera se a linha ja existe.
     */
    @Override
    public void add(CampoRespostaEntity entity) throws ValidationException, WSException {
        ICampoRespostaDAO dao = DAOFactory.getDao(CampoResposta.class);
        // A missing row yields a fresh CampoResposta carrying the entity's key; toCampoResposta
        // then overwrites every field in either case before persist.
        CampoResposta campoResposta = dao.findByPk(entity.getId().longValue());
        if (campoResposta == null) {
            campoResposta = new CampoResposta();
            campoResposta.setPK(entity.getPk());
        }

        entity.toCampoResposta(campoResposta);
        dao.persist(campoResposta);
    }

    /**
     * Brings one owner's stored answers in line with the submitted map. Values are processed in
     * map iteration order and the map keys themselves are not consulted.
     */
    public void add(
            Map<Long, CampoRespostaTO> operacaoCadRespostaTOList,
            ESglAmbienteExibicao sglAmbienteExibicao, // TODO Montagem do Formulario ?
            ESglLocalExibicao localExibicao,
            Long idOrigem,
            Long idUsuario) throws RepositoryException {
        try {
            // Keys of the answers actually saved; after the loop they decide which of the owner's
            // stored rows survive.
            Set<Long> idsCampoResposta = new HashSet<Long>();
            // Gets the owner filter in the switch below and the exclusion set afterwards, then is
            // run to find the rows to delete.
            CampoRespostaQueryBuilder campoRespostaQB = new CampoRespostaQueryBuilder();
            // A null or empty map does nothing at all: no owner check, no saves and no deletions.
            if (operacaoCadRespostaTOList != null && operacaoCadRespostaTOList.size() > 0) {
                // TODO validar do Usuario
                Identity<ClienteEntity> parceiro = null;
                Identity<FilialEntity> local = null;
                Identity<ContatoEntity> contatoPessoa = null;
                Identity<LeadEntity> lead = null;

                // Exactly one owner Identity is built from idOrigem and the same id filters the
                // deletion query. If that Identity reports isNew, LogicException is thrown and
                // rewrapped below. A null localExibicao makes the switch throw
                // NullPointerException, which also ends up as RepositoryException.
                switch (localExibicao) {
                    case CONTATO:
                        contatoPessoa = Identity.createFrom(idOrigem);
                        if (contatoPessoa.isNew()) {
                            throw new LogicException();
                        }
                        campoRespostaQB.contatoPessoa(idOrigem);
                        break;
                    case LOCAL:
                        local = Identity.createFrom(idOrigem);
                        if (local.isNew()) {
                            throw new LogicException();
                        }
                        campoRespostaQB.local(idOrigem);
                        break;
                    case PARCEIRO:
                        parceiro = Identity.createFrom(idOrigem);
                        if (parceiro.isNew()) {
                            throw new LogicException();
                        }
                        campoRespostaQB.parceiro(idOrigem);
                        break;
                    case LEAD:
                        lead = Identity.createFrom(idOrigem);
                        if (lead.isNew()) {
                            throw new LogicException();
                        }
                        campoRespostaQB.lead(idOrigem);
                        break;
                }

                for (java.util.Map.Entry<Long, CampoRespostaTO> cre : operacaoCadRespostaTOList
                        .entrySet()) {
                    CampoRespostaTO to = cre.getValue();
                    long id = to.getIdCampoResposta();
                    // An id of 0 marks an answer not stored yet; it receives a key from
                    // factory.getNextId before the entity is built.
                    boolean isNew = id == 0;
                    Identity<CampoEntity> campo = Identity.createFrom(to.getIdCampo());
                    Identity<CampoOpcaoFixoEntity> campoOpcaoFixo = Identity
                            .createFrom(to.getIdCampoOpcaoFixo());
                    Identity<ProdutoEntity> produto = Identity.createFrom(to.getIdProduto());

                    if (isNew) {
                        id = this.factory.getNextId(CampoResposta.class);
                    }

                    CampoRespostaEntity crEntity = new CampoRespostaEntity(
                            id,
                            campo,
                            campoOpcaoFixo,
                            produto,
                            parceiro,
                            local,
                            contatoPessoa,
                            lead,
                            to.getResposta());

                    // Saved only when the answer has text, a chosen fixed option or a product.
                    // Otherwise its key is not recorded, so an existing stored row falls into the
                    // deletion step. Example: a stored answer with key 15 whose text was cleared
                    // and has no option is skipped here and removed below.
                    if (StringUtil.isEmpty(crEntity.resposta) == false ||
                            crEntity.campoOpcaoFixo.isNew() == false ||
                            crEntity.produto.isNew() == false) {
                        this.add(crEntity);
                    } else {
                        continue;
                    }

                    idsCampoResposta.add(crEntity.pk);

                }
            }
            // Exclui
            if (operacaoCadRespostaTOList != null && !operacaoCadRespostaTOList.isEmpty()) {
                // Exclui os campos nao vindo do Usuario
                if (idsCampoResposta != null && !idsCampoResposta.isEmpty()) {
                    campoRespostaQB.notInCampoResposta(idsCampoResposta);
                }
                List<CampoResposta> campoRespostaExcluirList = campoRespostaQB.getLista();
                CampoResposta campoResposta;
                for (java.util.Iterator<CampoResposta> iter = campoRespostaExcluirList.iterator(); iter
                        .hasNext();) {
                    campoResposta = iter.next();
                    // Rebuilt as an entity only so remove can take its key and reload the row by
                    // it.
                    CampoRespostaEntity crEntity = new CampoRespostaEntity(
                            campoResposta.getIdCampoResposta(),
                            campoResposta.getCampo(),
                            campoResposta.getCampoOpcaoFixo(),
                            campoResposta.getProduto(),
                            campoResposta.getParceiro(),
                            campoResposta.getLocal(),
                            campoResposta.getContatoPessoa(),
                            campoResposta.getLead(),
                            campoResposta.getResposta());
                    this.remove(crEntity);
                }
            }
        }catch(LogicException e){
            Log.getLogger(this.getClass()).error("idOrigem = null");
            throw new RepositoryException(e);
        } catch (Exception e) {
            throw new RepositoryException(e);
        }

    }

    /**
     * Remove uma linha na tabela CAMPO_RESPOSTA
     */
    @Override
    public void remove(CampoRespostaEntity entity) throws RepositoryException {
        try {
            // Reloads by key first, so removing an entity whose row is already gone does nothing.
            CampoResposta resposta = this.dao.findByPk(entity.getId().longValue());
            if (resposta != null) {
                this.dao.remove(resposta);
            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Loads every stored answer of the contact and deletes them one at a time through the shared
     * DAO.
     */
    public void removeByContato(Long idContato) throws RepositoryException {
        try {
            CampoRespostaQueryBuilder query = CampoRespostaQueryBuilder.and();
            query.contatoPessoa(idContato);

            List<CampoResposta> respostas = query.getLista();
            for (Iterator iter = respostas.iterator(); iter.hasNext();) {
                CampoResposta resposta = (CampoResposta) iter.next();
                dao.remove(resposta);
            }

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public CampoRespostaEntity getByPk(long pk) throws RepositoryException {
        try {

            ICampoRespostaDAO dao = DAOFactory.getDao(CampoResposta.class);
            CampoResposta resposta = dao.findByPk(pk);
            // The loaded row, which is null when the key is unknown, goes to
            // CampoRespostaEntityFactory.createFrom and the result is cast to CampoRespostaEntity.
            return (CampoRespostaEntity) new CampoRespostaEntityFactory().createFrom(resposta);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public CampoRespostaEntity get(Identity<CampoRespostaEntity> idEntity)
            throws RepositoryException {
        // Delegates to getByPk with the Identity's long value.
        return this.getByPk(idEntity.longValue());
    }

    public List<CampoRespostaTO> getCampoRespostaTOList(ESglLocalExibicaoCamposDinamicos localExibicao, Long idLocalOrigem) throws RepositoryException {
        try {
            List<CampoRespostaTO> list;
            // A null owner id returns an empty list without querying. A null localExibicao with a
            // non-null id throws NullPointerException from the switch, which is not caught here.
            if (idLocalOrigem == null) {
                list = new ArrayList<CampoRespostaTO>(0);

            } else {
                CampoRespostaQueryBuilder query = CampoRespostaQueryBuilder.and();
                switch (localExibicao) {
                    case CONTATO:
                        query.contatoPessoa(idLocalOrigem);
                        break;
                    case LOCAL:
                        query.local(idLocalOrigem);
                        break;
                    case CLIENTE:
                        query.parceiro(idLocalOrigem);
                        break;
                    case LEAD:
                        query.lead(idLocalOrigem);
                        break;
                }

                // Runs the built query object through the shared DAO, instead of getLista as the
                // other methods do, then converts each row.
                List<CampoResposta> lista = this.dao.execute(query.getQueryObject());
                list = toTO(lista);
            }
            return list;

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    private CampoRespostaTO toTO(CampoResposta campoResposta) {
        return new CampoRespostaTO(campoResposta);
    }

    /**
     * Keeps the DAO's row order, producing one CampoRespostaTO per row.
     */
    private List<CampoRespostaTO> toTO(List<CampoResposta> campoRespotaList) {
        List<CampoRespostaTO> campoRespostaTOList = new ArrayList<CampoRespostaTO>();
        for (CampoResposta campoResposta : campoRespotaList) {
            campoRespostaTOList.add(toTO(campoResposta));
        }
        return campoRespostaTOList;
    }

}
