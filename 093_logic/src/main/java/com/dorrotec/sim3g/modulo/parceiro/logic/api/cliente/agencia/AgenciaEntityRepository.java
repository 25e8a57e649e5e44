/*
 * Stores bank agencies as Local rows, together with their email, phone, bank-partner link and
 * local-type link, using DAOs obtained from DAOFactory. add builds or loads the Local and fills it
 * from the entity. It can also link the Local to a bank partner. It persists the Local first so
 * that its key exists, then the type link, email, phone and partner link, and writes the generated
 * keys back into the entity. The read methods run an AgenciaQueryBuilder query through the Local
 * DAO. Each resulting Local becomes either a ComboTO of key and description or a full
 * AgenciaEntity built from its first partner, phone and email. DAO and validation failures reach
 * callers as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ILocalEmailDAO;
import com.dorrotec.sim3g.dao.api.ILocalTelefoneDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoLocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroLocalDAO;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia.aquerybuilder.AgenciaQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class AgenciaEntityRepository implements IRepository<AgenciaEntity> {

    /**
     * Local DAO fetched once in the constructor and used by add to load and persist the Local; the
     * other methods ask DAOFactory for a DAO on each call.
     */
    private ILocalDAO dao = null;

    public AgenciaEntityRepository() throws DAOException {
        dao = (ILocalDAO) DAOFactory.getDao(Local.class);
    }

    @Override
    public void add(AgenciaEntity entity) throws RepositoryException, LogicException {
        try {
            // The agency type is looked up by the code "AGB" before anything is written, so a
            // missing type row ends the call with a DAOException, wrapped below, before any
            // persist runs.
            TipoLocal tipoLocalAgencia = ((ITipoLocalDAO) DAOFactory.getDao(TipoLocal.class))
                    .busca("AGB");
            if (tipoLocalAgencia == null) {
                throw new DAOException("Não existe um registro em " + TipoLocal.class.getSimpleName()
                        + " com sglTipoLocal == AGB");
            }
            Local loc;
            LocalEmail locEmail = null;
            LocalTelefone locTelefone = null;
            // A pk of 0 marks a new agency: a fresh Local gets the creation date, every flag set
            // to 0 and empty one-slot lists. Otherwise the stored Local is loaded, and only its
            // first phone and first email are reloaded through their own DAOs so they can be
            // edited in place.
            if (entity.pk == 0) {
                loc = new Local();
                loc.setDataCadastro(DateUtil.newDate());
                loc.setIdnSuframa((byte) 0);
                loc.setIdnIPI((byte) 0);
                loc.setIdnRequerDataEntrega((byte) 0);
                loc.setIdnRequerNumeroPedidoCliente((byte) 0);
                loc.setParceiroLocalList(new ArrayList<ParceiroLocal>(1));
                loc.setLocalEmailList(new ArrayList<LocalEmail>(1));
                loc.setLocalTelefoneList(new ArrayList<LocalTelefone>(1));
            } else {
                loc = (Local) dao.findByPk(entity.pk);
                List<LocalTelefone> listaDeTelefones = loc.getLocalTelefoneList();
                if (listaDeTelefones != null && listaDeTelefones.size() > 0) {
                    LocalTelefone ltelefons = listaDeTelefones.get(0);
                    ILocalTelefoneDAO ltelDAO = (ILocalTelefoneDAO) DAOFactory.getDao(LocalTelefone.class);
                    locTelefone = (LocalTelefone) ltelDAO.findByPk(ltelefons.getPK());
                }
                List<LocalEmail> listaDeEmails = loc.getLocalEmailList();
                if (listaDeEmails != null && listaDeEmails.size() > 0) {
                    LocalEmail localEmail = listaDeEmails.get(0);
                    ILocalEmailDAO lemDAO = (ILocalEmailDAO) DAOFactory.getDao(LocalEmail.class);
                    locEmail = (LocalEmail) lemDAO.findByPk(localEmail.getPK());

                }
            }
            // When no stored email was found (a new Local or an empty list), a new email is
            // created and bound to the Local with export and default flags at 0; the phone below
            // follows the same rule.
            if (locEmail != null) {
                locEmail.setEmail(entity.getEmail());
            } else {
                locEmail = new LocalEmail();
                locEmail.setLocal(loc);
                locEmail.setIdnExportadoErp((byte) 0);
                locEmail.setIdnPadrao((byte) 0);
                locEmail.setEmail(entity.getEmail());
            }

            if (locTelefone != null) {
                locTelefone.setTelefone(entity.getTelefone());
            } else {
                locTelefone = new LocalTelefone();
                locTelefone.setLocal(loc);
                locTelefone.setIdnExportadoErp((byte) 0);
                locTelefone.setIdnPadrao((byte) 0);
                locTelefone.setTelefone(entity.getTelefone());
            }
            loc.setDescricao(entity.descricao);
            loc.setNumeroMatricula(entity.numeroMatricula);
            loc.setBairro(entity.getBairro());
            loc.setLogradouro(entity.getLogradouro());
            loc.setNumeroLogradouro(entity.getNumeroLocal());
            // The city is only a reference that carries the entity's city key; a null city in the
            // entity gives a Cidade with a null key.
            Cidade cidade = new Cidade();
            cidade.setPK(entity.getCidade() == null ? null : entity.getCidade().longValue());
            loc.setCidade(cidade);

            Long pkBanco = entity.getBanco() == null ? null : entity.getBanco().longValue();

            // With a bank key, the partner links are scanned for one whose partner key equals it;
            // if several match, the last one wins.
            ParceiroLocal pl = null;
            if (pkBanco != null) {
                List parceiroLocalList = loc.getParceiroLocalList();
                if (parceiroLocalList != null && parceiroLocalList.size() > 0) {
                    for (int i = 0; i < parceiroLocalList.size(); i++) {
                        ParceiroLocal parceiroLoc = (ParceiroLocal) parceiroLocalList.get(i);
                        if (parceiroLoc.getParceiro().getPK() == pkBanco.longValue()) {
                            pl = (ParceiroLocal) parceiroLocalList.get(i);
                        }
                    }
                }
                // No link to this bank yet: a new ParceiroLocal is made with a Parceiro that holds
                // only the key. The phone and email prepared above are replaced by fresh ones tied
                // to both the Local and the partner, each set as the Local's single-element list.
                // Example: updating an agency from bank 5 to bank 7 finds no link for 7, so new
                // phone and email rows are created and the loaded ones are left unchanged.
                if (pl == null) {
                    pl = new ParceiroLocal();
                    Parceiro p = new Parceiro();
                    p.setPK(pkBanco);
                    pl.setParceiro(p);
                    pl.setLocal(loc);
                    locTelefone = new LocalTelefone();
                    locTelefone.setParceiro(p);
                    locTelefone.setIdnExportadoErp((byte) 0);
                    locTelefone.setIdnPadrao((byte) 0);
                    locTelefone.setLocal(loc);
                    locTelefone.setTelefone(entity.getTelefone());
                    List<LocalTelefone> lista = new ArrayList<>();
                    lista.add(locTelefone);
                    loc.setLocalTelefoneList(lista);
                    locEmail = new LocalEmail();
                    locEmail.setParceiro(p);
                    locEmail.setLocal(loc);
                    locEmail.setIdnExportadoErp((byte) 0);
                    locEmail.setIdnPadrao((byte) 0);
                    locEmail.setEmail(entity.getEmail());
                    List<LocalEmail> listaEmails = new ArrayList<>();
                    listaEmails.add(locEmail);
                    loc.setLocalEmailList(listaEmails);

                } else {

                    // An existing link was found, so the phone and email prepared above, loaded or
                    // new, are re-pointed to this Local and to the link's partner.
                    locTelefone.setTelefone(entity.getTelefone());
                    locTelefone.setLocal(loc);
                    locTelefone.setParceiro(pl.getParceiro());

                    locEmail.setEmail(entity.getEmail());
                    locEmail.setLocal(loc);
                    locEmail.setParceiro(pl.getParceiro());

                    List<LocalTelefone> listaTelefones = new ArrayList<>();
                    listaTelefones.add(locTelefone);
                    List<LocalEmail> listaEmails = new ArrayList<>();
                    listaEmails.add(locEmail);
                }

            }
            // Every save stamps the update date, and the active flag is stored as byte 1 or 0.
            loc.setDataUltimaAtualizacao(DateUtil.newDate());
            loc.setIdnAtivo(entity.ativo ? (byte) 1 : (byte) 0);
            // The Local is persisted before its dependents so that loc.getPK() is available to
            // them; entity.pk is then overwritten, so a new agency leaves add carrying its
            // generated key.
            dao.persist(loc);
            entity.pk = loc.getPK();
            ILocalTipoLocalDAO ptpDAO = (ILocalTipoLocalDAO) DAOFactory.getDao(LocalTipoLocal.class);
            // The type link is created only when none exists for this Local and type, so saving
            // the same agency again does not add a second link.
            LocalTipoLocal localTipoLocal = ptpDAO.busca(loc, tipoLocalAgencia);
            if (localTipoLocal == null) {
                LocalTipoLocal localTipoLocal1 = new LocalTipoLocal();
                localTipoLocal1.setLocal(loc);
                localTipoLocal1.setTipoLocal(tipoLocalAgencia);
                ptpDAO.persist(localTipoLocal1);
            }
            // Each dependent is persisted after the Local, and its generated key is copied into
            // the entity so the caller can refer to those email and phone rows.
            if (locEmail != null) {
                ILocalEmailDAO leDAO = (ILocalEmailDAO) DAOFactory.getDao(LocalEmail.class);
                leDAO.persist(locEmail);
                entity.setIdLocalEmail(locEmail.getPK());
            }
            if (locTelefone != null) {
                ILocalTelefoneDAO ltDAO = (ILocalTelefoneDAO) DAOFactory.getDao(LocalTelefone.class);
                ltDAO.persist(locTelefone);
                entity.setIdLocalTelefone(locTelefone.getPK());
            }
            // The partner link is written last and only when a bank key was given; without a bank,
            // no ParceiroLocal is persisted.
            if (pl != null) {
                IParceiroLocalDAO plDAO = (IParceiroLocalDAO) DAOFactory.getDao(ParceiroLocal.class);
                plDAO.persist(pl);
            }

        } catch (DAOException e) {
            // Both DAO and validation failures are rethrown as RepositoryException, so callers
            // handle a single exception type.
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public void remove(AgenciaEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");

    }

    @Override
    public AgenciaEntity getByPk(final long pk) throws RepositoryException {
        try {
            // Loading goes through a DAO taken from the factory rather than the field, and the
            // conversion to an entity is handed to AgenciaEntityFactory.
            final Local agencia = (Local) DAOFactory.getDao(Local.class).findByPk(pk);
            return new AgenciaEntityFactory().createFrom(agencia);
        } catch (final DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public AgenciaEntity get(Identity<AgenciaEntity> idEntity) throws RepositoryException {
        // A null identity returns null instead of throwing; any other identity is resolved by its
        // long key through getByPk.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    /**
     * Each Local becomes a key and description pair, in the order the query returns them; an empty
     * result gives an empty list.
     */
    public List<ComboTO> get(AgenciaQueryBuilder query) throws RepositoryException {
        try {
            final List<Local> lista = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
            final List<ComboTO> retorno = new ArrayList<>(0);
            for (final Local cp : lista) {
                retorno.add(new ComboTO(cp.getPK(), cp.getDescricao()));
            }
            return retorno;
        } catch (final DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Uses the same mapping as get(AgenciaQueryBuilder), with the result list sized up front; the
     * order comes entirely from the query.
     */
    public List<ComboTO> getOrdenado(AgenciaQueryBuilder query) throws RepositoryException {
        try {
            final List<Local> lista = DAOFactory.getDao(Local.class).execute(query.getQueryObject());
            final List<ComboTO> retorno = new ArrayList<>(lista.size());
            for (final Local cp : lista) {
                retorno.add(new ComboTO(cp.getPK(), cp.getDescricao()));
            }
            return retorno;
        } catch (final DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Builds full entities, taking the first partner link as the bank and the first phone and
     * email of each Local; extra entries are not read.
     */
    public List<AgenciaEntity> getEntityList(AgenciaQueryBuilder qb) throws RepositoryException {
        try {
            final List<Local> lista = DAOFactory.getDao(Local.class).execute(qb.getQueryObject());
            final List<AgenciaEntity> retorno = new ArrayList<>(0);
            for (final Local cp : lista) {
                List parceiroLocalList = cp.getParceiroLocalList();
                Parceiro p = null;
                if (parceiroLocalList != null && parceiroLocalList.size() > 0) {
                    p = ((ParceiroLocal) parceiroLocalList.get(0)).getParceiro();
                }
                // The city key is read without a null check, so every Local returned by the query
                // needs a city.
                Identity<CidadeEntity> idCidade = Identity.createFrom(cp.getCidade().getPK());
                Identity<BancoEntity> idBanco = null;
                if (p != null) {
                    idBanco = Identity.createFrom(p.getPK());
                }
                // A Local with no phone or email yields empty text and key 0 for that field, which
                // matches the pk 0 convention add uses for new records.
                String telefone = "";
                long idTelefone = 0;
                long idEmail = 0;
                String email = "";

                if (cp.getLocalTelefoneList() != null && cp.getLocalTelefoneList().size() > 0) {
                    LocalTelefone ltl = cp.getLocalTelefoneList().get(0);
                    idTelefone = ltl.getPK();

                    telefone = ltl.getTelefone();
                }
                if (cp.getLocalEmailList() != null && cp.getLocalEmailList().size() > 0) {
                    LocalEmail lel = cp.getLocalEmailList().get(0);
                    email = lel.getEmail();
                    idEmail = lel.getPK();
                }
                // The active flag reads true only when idnAtivo equals 1; any other stored value
                // maps to inactive.
                AgenciaEntity cc = new AgenciaEntity(cp.getPK(), cp.getIdnAtivo() == 1, cp.getDescricao(),
                        cp.getNumeroMatricula(), idCidade, idBanco, cp.getLogradouro(), cp.getNumeroLogradouro(),
                        cp.getBairro(), telefone, email, idTelefone, idEmail);

                retorno.add(cc);
            }
            return retorno;
        } catch (final DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Cities are searched by description text alone, and the query runs through the CidadeEntity
     * DAO; DAOException is thrown to the caller without wrapping.
     */
    public List<CidadeEntity> pesquisarCidades(Identity<AgenciaEntity> idAgencia, String busca) throws DAOException {
        CidadeQueryBuilder qb = new CidadeQueryBuilder();
        qb.descricao(busca);
        List<CidadeEntity> cidades = DAOFactory.getDao(CidadeEntity.class).execute(qb.getQueryObject());
        return cidades;
    }

    /**
     * Runs getEntityList on a new repository with a query builder that has no criteria set here,
     * so the result depends on the builder's defaults.
     */
    public List<AgenciaEntity> listarAgencias() throws RepositoryException, DAOException {

        AgenciaQueryBuilder qb = new AgenciaQueryBuilder();
        return new AgenciaEntityRepository().getEntityList(qb);
    }
}
