/*
 * Maps contacts between ContatoEntity, ContatoTO and the persisted ContatoPessoa rows, using DAOs
 * obtained from DAOFactory. Most methods wrap DAOException in RepositoryException, but
 * getTableTOList and buscaContato let it through. add saves the contact row and then reconciles
 * its identifications, phones and emails against the lists the row held before the entity's values
 * were applied. remove deletes the children first and the contact last. The query methods run a
 * ContatoQueryBuilder and turn the rows into entities, a map, combo items, table rows or TOs.
 * gravarContatoParceiro converts a TO to an entity, saves it with add and converts it back.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaEmailDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaImagemDAO;
import com.dorrotec.sim3g.dao.api.IContatoPessoaTelefoneDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ITipoContatoDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadresposta.OperacaoCadRespostaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.TipoContatoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.EmailVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Repositório de ContatoEntity.<br>
 * Deve ser o único responsável pela comunicação com a camada de persistência para entidades deste tipo.
 * 
 */
public class ContatoEntityRepository implements IRepository<ContatoEntity> {

    /**
     * DAO for ContatoPessoa, resolved once in the constructor and used by every method except
     * removeContatoPorCliente, which fetches its own local DAO of the same type.
     */
    private IContatoPessoaDAO dao;

    /**
     * The DAO is resolved eagerly, so a factory failure shows up as a RepositoryException when the
     * repository is constructed, not on its first use.
     */
    public ContatoEntityRepository() throws RepositoryException {
        try {
            this.dao = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Acts as both insert and update: the pk decides whether a stored row is loaded, and the lists
     * read from that row become the baseline for deciding which children to delete.
     * ValidationException is wrapped like DAOException, so callers only have to handle
     * RepositoryException.
     */
    @Override
    public void add(ContatoEntity entity) throws RepositoryException {
        try {
            IContatoPessoaTelefoneDAO telefoneDAO = (IContatoPessoaTelefoneDAO) DAOFactory.getDao(ContatoPessoaTelefone.class);
            IContatoPessoaEmailDAO emailDAO = (IContatoPessoaEmailDAO) DAOFactory.getDao(ContatoPessoaEmail.class);
            IDAO identificacaoDAO = DAOFactory.getDao(ContatoIdentificacao.class);

            List<ContatoPessoaEmail> emails = null;
            List<ContatoPessoaTelefone> telefones = null;
            List<ContatoIdentificacao> identificaoes = null;

            // A zero pk marks a new contact and is replaced by the factory's next ContatoPessoa
            // id. For example, a TO whose idContato is "0" arrives here with pk 0, gets a fresh
            // id, and the lookup below then finds nothing to update.
            if (entity.getPk() == 0) {
                entity.setPk(DAOFactory.getFactory().getNextId(ContatoPessoa.class));
            }

            // The lookup must come before toContatoPessoa. The child lists captured here are the
            // ones held before the entity's values are applied. For a new contact they stay null,
            // and that null baseline is what disjuncao receives below.
            ContatoPessoa contato = dao.findByPk(entity.pk);

            if (contato != null) {
                emails = contato.getContatoPessoaEmailList();
                telefones = contato.getContatoPessoaTelefoneList();
                identificaoes = contato.getContatoIdentificacaoList();
            } else {
                contato = new ContatoPessoa();
                contato.setPK(entity.pk);
            }

            // Copies the entity's values onto the row. The child lists read back after the first
            // persist are the ones that get saved.
            entity.toContatoPessoa(contato);

            // sendo que se tem contatoTO, o mesmo esta sendo gravado, ento tem que retirar o valor da anonimizao do contato
            contato.setDataAnonimizacao(null);
            contato.setHoraAnonimizacao(null);
            contato.setUsuarioAnonimizacao(null);

            // E insere o contato
            dao.persist(contato);

            // E pega a Pk puxada novamente do banco
            entity.pk = contato.getPK();

            // Pega as identificações atuais do contato.
            List<ContatoIdentificacao> identificacaoAtuais = contato.getContatoIdentificacaoList();
            // Compara a lista de identificacaoes com a lista de identificacaoes do banco e remove as identificacaoes necessrios.
            List<ContatoIdentificacao> identificacaoRemover = EntityListUtils.disjuncao(identificaoes, identificacaoAtuais);

            // The same pattern repeats for identifications, phones and emails. Items chosen by
            // EntityListUtils.disjuncao from the baseline and current lists are removed first.
            // Then every current item, kept or new, is linked to this contact and persisted again.
            for (ContatoIdentificacao identificacao : identificacaoRemover) {
                // Existem itens para remover... Remove-os
                identificacaoDAO.remove(identificacao);
            }

            // E insere os novos identificaes
            for (ContatoIdentificacao identificacao : identificacaoAtuais) {
                // The parent is set before persisting, so each child is linked to the contact row
                // that was just saved, including children built from entity values that carry no
                // parent.
                identificacao.setContatoPessoa(contato);
                identificacaoDAO.persist(identificacao);
            }

            // Pega os telefones atuais do contato.
            List<ContatoPessoaTelefone> telefonesAtuais = contato.getContatoPessoaTelefoneList();
            // Compara a lista de telefones com a lista de telefones do banco e remove os telefones necessrios.
            List<ContatoPessoaTelefone> telefonesRemover = EntityListUtils.disjuncao(telefones, telefonesAtuais);

            // Phones follow the same order as identifications: removals from the baseline
            // comparison first, then a re-link and persist of every phone in the current list.
            for (ContatoPessoaTelefone telefone : telefonesRemover) {
                // Existem itens para remover... Remove-os
                telefoneDAO.remove(telefone);
            }

            // E insere os novos telefones
            for (ContatoPessoaTelefone telefone : telefonesAtuais) {
                telefone.setContatoPessoa(contato);
                telefoneDAO.persist(telefone);
            }

            // Pega os emails atuais do contato.
            List<ContatoPessoaEmail> emailsAtuais = contato.getContatoPessoaEmailList();
            // Compara a lista de emails com a lista de emails do banco e remove os emails necessrios.
            List<ContatoPessoaEmail> emailsRemover = EntityListUtils.disjuncao(emails, emailsAtuais);

            // Emails are reconciled last, in the same delete-then-persist order as identifications
            // and phones.
            for (ContatoPessoaEmail email : emailsRemover) {
                // Existem itens para remover... Remove-os
                emailDAO.remove(email);
            }

            // E insere os novos emails
            for (ContatoPessoaEmail email : emailsAtuais) {
                email.setContatoPessoa(contato);
                emailDAO.persist(email);
            }

            // The contact is persisted a second time, after all its children have been written.
            dao.persist(contato);

            // Writing the stored pk back onto the caller's entity is how gravarContatoParceiro
            // learns the id it returns in the TO.
            entity.pk = contato.getPK();
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Looks the row up by pk and builds the entity with ContatoEntityFactory. If no row matches,
     * the factory receives null.
     */
    @Override
    public ContatoEntity getByPk(long pk) throws RepositoryException {
        try {
            ContatoPessoa contato = dao.findByPk(pk);
            return new ContatoEntityFactory().create(contato);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Deletes children before the parent: images, then phones, then emails, then the
     * operation-response records for this contact, and the contact row last. A null child list is
     * replaced by an empty one, so its loop does nothing.
     */
    @Override
    public void remove(ContatoEntity entity) throws RepositoryException {
        try {
            IContatoPessoaTelefoneDAO telefoneDAO = (IContatoPessoaTelefoneDAO) DAOFactory.getDao(ContatoPessoaTelefone.class);
            IContatoPessoaEmailDAO emailDAO = (IContatoPessoaEmailDAO) DAOFactory.getDao(ContatoPessoaEmail.class);
            IContatoPessoaImagemDAO imagemDAO = (IContatoPessoaImagemDAO) DAOFactory.getDao(ContatoPessoaImagem.class);

            // Precondition: a row must exist for the entity's id, because its child getters are
            // called below without a null check.
            ContatoPessoa contato = dao.findByPk(entity.getId().longValue());

            List<ContatoPessoaImagem> imagens = contato.getContatoPessoaImagemList();
            if (imagens == null) {
                imagens = new ArrayList<ContatoPessoaImagem>(0);
            }
            for (ContatoPessoaImagem imagem : imagens) {
                imagemDAO.remove(imagem);
            }

            List<ContatoPessoaTelefone> telefones = contato.getContatoPessoaTelefoneList();
            if (telefones == null) {
                telefones = new ArrayList<ContatoPessoaTelefone>(0);
            }
            for (ContatoPessoaTelefone telefone : telefones) {
                telefoneDAO.remove(telefone);
            }

            List<ContatoPessoaEmail> emails = contato.getContatoPessoaEmailList();
            if (emails == null) {
                emails = new ArrayList<ContatoPessoaEmail>(0);
            }

            for (ContatoPessoaEmail email : emails) {
                emailDAO.remove(email);
            }

            // Response records tied to this contact are removed before the contact row itself,
            // keeping the same children-first order.
            new OperacaoCadRespostaEntityRepository().removeByContato(entity.getPk());

            dao.remove(contato);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Delegates to getByPk, using the identity's long value.
     */
    @Override
    public ContatoEntity get(Identity<ContatoEntity> contato) throws RepositoryException {
        return getByPk(contato.longValue());
    }

    /**
     * Returns a single combo of pk and name. The identity must be non-null (Validate.notNull), and
     * a row must exist for it, since cp is used without a check.
     */
    public ComboTO getContatoCombo(Identity<ContatoEntity> contato) throws RepositoryException {
        Validate.notNull(contato);
        try {
            ContatoPessoa cp = dao.findByPk(contato.longValue());
            return new ComboTO(cp.getPK(), cp.getNome());
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Starts from the DAO's list of active contacts. When a local id is given and that Local has a
     * non-null contact list, the active list is narrowed with EntityListUtils.intersecao against
     * it. A null id, a local that isn't found, or a null list leaves every active contact in the
     * result.
     */
    public List<ComboTO> buscaPermitidosParaAtendimento(Identity<LocalAggregate> idLocalEntity) throws RepositoryException {
        try {
            ILocalDAO ldao = (ILocalDAO) DAOFactory.getDao(Local.class);
            Local local = null;
            if (idLocalEntity != null) {
                local = ldao.findByPk(idLocalEntity.longValue());
            }

            List<ContatoPessoa> ativos = dao.getListAtivos();

            List<ContatoPessoa> porLocal = null;
            if (local != null) {
                porLocal = local.getContatoPessoaList();
            }

            if (porLocal != null) {
                ativos = EntityListUtils.intersecao(ativos, porLocal);
            }

            List<ComboTO> retorno = new ArrayList<ComboTO>();
            for (ContatoPessoa contato : ativos) {
                // Para popular novamente o Local
                contato.getLocal();

                retorno.add(new ComboTO(contato.getPK(), contato.getNome()));
            }

            // Sorts by descricao using String.compareTo, so the order is case-sensitive: "Zeca"
            // sorts before "ana". A null descricao in the first argument would throw.
            Collections.sort(retorno, new Comparator<ComboTO>() {
                @Override
                public int compare(ComboTO o1, ComboTO o2) {
                    return o1.getDescricao().compareTo(o2.getDescricao());
                }
            });

            return ModelUtil.configureComboToList(retorno, true, false);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Executes the builder's query object through the contact DAO and maps each row with one
     * shared factory, keeping the query's order.
     */
    public List<ContatoEntity> buscaContatos(ContatoQueryBuilder query) throws RepositoryException {
        try {
            List<ContatoPessoa> contatos = dao.execute(query.getQueryObject());
            List<ContatoEntity> retorno = new ArrayList<ContatoEntity>(0);

            ContatoEntityFactory factory = new ContatoEntityFactory();
            for (ContatoPessoa contato : contatos) {
                retorno.add(factory.create(contato));
            }

            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Runs the same query as buscaContatos but keys the result by row pk. The HashMap drops the
     * query order, and a pk that appears twice keeps the entity from its last row.
     */
    public Map<Long, ContatoEntity> buscaContatosMap(ContatoQueryBuilder query) throws RepositoryException {
        try {
            List<ContatoPessoa> contatos = dao.execute(query.getQueryObject());
            Map<Long, ContatoEntity> retorno = new HashMap<Long, ContatoEntity>();

            ContatoEntityFactory factory = new ContatoEntityFactory();
            for (ContatoPessoa contato : contatos) {
                retorno.put(contato.getPK(), factory.create(contato));
            }

            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Combo items of pk and name in query order. Unlike buscaPermitidosParaAtendimento, the list
     * is neither sorted nor passed through configureComboToList.
     */
    public List<ComboTO> getComboTOList(ContatoQueryBuilder query) throws RepositoryException {
        try {
            List<ComboTO> retorno = new ArrayList<ComboTO>(0);

            List<ContatoPessoa> contatos = dao.execute(query.getQueryObject());
            for (ContatoPessoa contato : contatos) {
                retorno.add(new ComboTO(contato.getPK(), contato.getNome()));
            }

            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Reads the rows already held by query.getLista() instead of executing through the DAO. Each
     * row becomes one TableTO keyed by the entity id. Its columns come in a fixed order: name,
     * masked phone, email, local combo, tipo combo and first image id.
     */
    public List<TableTO> getTableTOList(ContatoQueryBuilder query, EnumComponentValidation validation) throws DAOException {
        List<TableTO> retorno = new ArrayList<TableTO>();

        List<ContatoPessoa> contatos = query.getLista();

        for (ContatoPessoa contatoPessoa : contatos) {
            ContatoEntity entity = new ContatoEntityFactory().create(contatoPessoa);
            Local local = contatoPessoa.getLocal();
            // A contact without a local gets an empty Local, so the local column always holds a
            // combo built from that Local's idLocal and descricao.
            if (local == null) {
                local = new Local();
            }

            String telefone = "";
            // The phone stays an empty string unless the entity has a phone, its number is
            // non-null and a validation is supplied. A null validation therefore skips masking
            // entirely.
            if (entity.getTelefone() != null && entity.getTelefone().getTelefone() != null && validation != null) {
                telefone = validation.aplicaMascara(entity.getTelefone().getTelefone());
            }

            String idContatoPessoaImagem = null;
            // Only the first image's pk is exposed, as a string. With no images, or a null list,
            // the column is null.
            if (ModelUtil.listNotEmpty(contatoPessoa.getContatoPessoaImagemList())) {
                ContatoPessoaImagem cpi = contatoPessoa.getContatoPessoaImagemList().get(0);
                idContatoPessoaImagem = String.valueOf(cpi.getPK());
            }

            // Consumers rely on the position of each column. A missing email gives null, and a
            // missing tipo gives a combo of two empty strings.
            TableTO newContato = new TableTO(entity.getId().toString(),
                                             new Object[] {
                                                     entity.getNome(),
                                                     telefone,
                                                     entity.getEmail() != null ? entity.getEmail().getEmail() : null,
                                                     local != null ? new ComboTO(local.getIdLocal(), local.getDescricao()) : null,
                                                     new ComboTO(
                                                             contatoPessoa.getTipoContato() != null ? String.valueOf(contatoPessoa.getTipoContato().getPK()) : "",
                                                             contatoPessoa.getTipoContato() != null ? contatoPessoa.getTipoContato().getDescricao() : ""
                                                     ),
                                                     idContatoPessoaImagem
                                             }
            );
            retorno.add(newContato);
        }
        return retorno;
    }

    /**
     * Default overload that masks phones with EnumComponentValidation.TELEFONE.
     */
    public List<TableTO> getTableTOList(ContatoQueryBuilder query) throws DAOException {
        return getTableTOList(query, EnumComponentValidation.TELEFONE);
    }

    /**
     * Builds TOs from query.getLista(). This differs from getTableTOList in three ways: the phone
     * is always masked with TELEFONE when the entity has one, a missing local or tipo gives null
     * rather than a blank combo, and the local combo uses the Local's pk instead of idLocal.
     */
    public List<ContatoTO> getContatoTOList(ContatoQueryBuilder query) throws RepositoryException {
        try {
            List<ContatoTO> retorno = new ArrayList<ContatoTO>(0);

            for (ContatoPessoa cp : query.<ContatoPessoa>getLista()) {
                ContatoEntity entity = new ContatoEntityFactory().create(cp);

                ContatoTO to = new ContatoTO();

                to.setIdContato(entity.getId().toString());
                to.setEmail(entity.getEmail() != null ? entity.getEmail().getEmail() : null);
                to.setNome(entity.getNome());
                to.setTelefone(entity.getTelefone() != null ? EnumComponentValidation.TELEFONE.aplicaMascara(entity.getTelefone().getTelefone()) : "");
                to.setLocal(cp.getLocal() != null ? new ComboTO(cp.getLocal().getPK(), cp.getLocal().getDescricao()) : null);
                to.setTipoContato(cp.getTipoContato() != null ? new ComboTO(cp.getTipoContato().getPK(), cp.getTipoContato().getDescricao()) : null);

                String idContatoPessoaImagem = null;
                if (ModelUtil.listNotEmpty(cp.getContatoPessoaImagemList())) {
                    ContatoPessoaImagem cpi = cp.getContatoPessoaImagemList().get(0);
                    idContatoPessoaImagem = String.valueOf(cpi.getPK());
                }
                to.setIdContatoPessoaImagem(idContatoPessoaImagem);

                retorno.add(to);
            }

            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Deletes the contact's phones, its emails and then the contact, and does nothing when no row
     * matches. Unlike remove, it leaves images and operation responses in place. Its local dao
     * shadows the field.
     */
    public void removeContatoPorCliente(Identity<ContatoEntity> id) throws RepositoryException {
        try {
            IContatoPessoaDAO dao = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
            ContatoPessoa contatoPessoa = dao.findByPk(id.longValue());
            if (contatoPessoa != null) {
                if (contatoPessoa.getContatoPessoaTelefoneList() != null
                        && contatoPessoa.getContatoPessoaTelefoneList().size() > 0) {
                    IContatoPessoaTelefoneDAO daoCT = (IContatoPessoaTelefoneDAO) DAOFactory.getDao(ContatoPessoaTelefone.class);
                    for (ContatoPessoaTelefone cpt : contatoPessoa.getContatoPessoaTelefoneList()) {
                        daoCT.remove(cpt);
                    }
                }

                if (contatoPessoa.getContatoPessoaEmailList() != null
                        && contatoPessoa.getContatoPessoaEmailList().size() > 0) {
                    IContatoPessoaEmailDAO daoCE = (IContatoPessoaEmailDAO) DAOFactory.getDao(ContatoPessoaEmail.class);
                    for (ContatoPessoaEmail cpe : contatoPessoa.getContatoPessoaEmailList()) {
                        daoCE.remove(cpe);
                    }
                }

                dao.remove(contatoPessoa);
            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Grava um contato em nível Parceiro.
     */
    public ContatoTO gravarContatoParceiro(ContatoTO to) throws Exception {
        // The order matters. add fills entity.pk, so the TO returned by toContatoTO carries the
        // stored id together with the tipo and local descriptions looked up from the database.
        ContatoEntity entity = toContatoEntity(to);
        add(entity);
        return toContatoTO(entity);
    }


    /**
     * Converte o TO em Entity
     */
    private ContatoEntity toContatoEntity(ContatoTO to) throws Exception {
        // Builds an entity holding at most one phone and one email, each stored under key 0 of its
        // map. Tipo, local and parceiro identities are set only when the TO supplies them.
        Identity<TipoContatoEntity> idTipoContato = null;
        if (to.getTipoContato() != null && !to.getTipoContato().equals("")) {
            idTipoContato = Identity.createFrom(to.getTipoContato().getId());
        }

        Map<Integer, TelefoneVO> telefones = new HashMap<Integer, TelefoneVO>(0);
        if (to.getTelefone() != null && !to.getTelefone().equals("")) {
            //Telefone
            int padrao = to.isTelefonePadrao() ? 1 : 0;
            TelefoneVO vo = new TelefoneVO(null, to.getTelefone(), (byte) padrao, (byte) 0, null);
            telefones.put(0, vo);
        }

        Map<Integer, EmailVO> emails = new HashMap<Integer, EmailVO>(0);
        if (to.getEmail() != null && !to.getEmail().equals("")) {
            //Email
            int padrao = to.isEmailPadrao() ? 1 : 0;
            EmailVO vo = new EmailVO(to.getEmail(), null, (byte) padrao);
            emails.put(0, vo);
        }

        // idContato must be a numeric string, since Long.parseLong throws NumberFormatException on
        // null or on text like "abc". A value of "0" makes add treat the contact as new.
        ContatoEntity entity = new ContatoEntity(Long.parseLong(to.getIdContato()), to.getNome(), (byte) 1, null, null,
                null, null, idTipoContato, telefones, emails, null, null, null);

        //Local
        Identity<LocalAggregate> idLocal = null;
        if (to.getLocal() != null && !to.getLocal().equals("")) {
            idLocal = Identity.createFrom(to.getLocal().getId());
        }
        entity.setLocal(idLocal);

        //Parceiro
        Identity<ClienteEntity> idParceiro = null;
        // The parceiro identity is built straight from the TO's string id. When it is null or
        // empty, the entity's cliente is set to null.
        if (to.getIdParceiro() != null && !to.getIdParceiro().equals("")) {
            idParceiro = Identity.createFrom(to.getIdParceiro());
        }
        entity.setCliente(idParceiro);

        return entity;
    }


    /**
     * Converte a entidade para o TO de transporte
     * @throws RepositoryException
     */
    private ContatoTO toContatoTO(ContatoEntity entity) throws RepositoryException {
        // A null entity gives a null TO. Tipo and local are loaded by id only to obtain their
        // descriptions, and either stays null when its id is absent or no row is found. The phone
        // is returned unmasked, unlike in getContatoTOList.
        ComboTO comboTo = null;
        ContatoTO contatoTo = null;

        if (entity != null) {
            try {
                contatoTo = new ContatoTO();
                contatoTo.setIdContato(entity.getId().toString());
                contatoTo.setNome(entity.getNome());
                contatoTo.setEmail(entity.getEmail() != null ? entity.getEmail().getEmail() : null);
                contatoTo.setTelefone(entity.getTelefone() != null ? entity.getTelefone().getTelefone() : null);

                TipoContato tipoContato = null;
                if (entity.getTipoContato() != null) {
                    ITipoContatoDAO dao = (ITipoContatoDAO) DAOFactory.getDao(TipoContato.class);
                    tipoContato = dao.findByPk(entity.getTipoContato().longValue());
                }

                contatoTo.setTipoContato(tipoContato != null ? new ComboTO(tipoContato.getPK(), tipoContato.getDescricao()) : null);

                Local local = null;
                if (entity.getLocal() != null) {
                    ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
                    local = dao.findByPk(entity.getLocal().longValue());
                }

                contatoTo.setLocal(local != null ? new ComboTO(local.getPK(), local.getDescricao()) : comboTo);

            } catch (DAOException e) {
                throw new RepositoryException(e);
            }
        }

        return contatoTo;
    }

    /**
     * Busca as informações do contato cadastrado pela pk.
     * @throws DAOException
     */
    public ContatoPessoa buscaContato(long pk) throws DAOException {
        // Returns the raw persisted row rather than an entity, and lets DAOException through
        // unwrapped.
        return dao.findByPk(pk);
    }

}
