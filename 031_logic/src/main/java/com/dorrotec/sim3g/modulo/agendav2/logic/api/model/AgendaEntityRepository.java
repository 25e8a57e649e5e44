/*
 * Maps agenda (appointment) records between stored Agenda rows and the AgendaEntity model or the
 * module's transfer objects, and keeps their link rows in step. add writes the Agenda row inside
 * its own transaction and then reconciles the promoting-unit, invited-user, partner and contact
 * links against the identities carried by the entity. The read methods load Agenda rows by key or
 * through an AgendaQueryBuilder and copy fields into transfer objects, filling missing references
 * with empty or default values. Further methods store messages, attach or remove a single GPS
 * point, mark agendas as cancelled and build the detailed report rows.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IAgendaContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.dao.api.IAgendaLocalPromotoraDAO;
import com.dorrotec.sim3g.dao.api.IAgendaParceiroDAO;
import com.dorrotec.sim3g.dao.api.IAgendaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.sim3g.entity.api.model.AgendaLocalPromotora;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.AgendaVinculo;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaMensagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPontoGpsTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.RelatorioDetalhadoAgendamentoTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Repository for AgendaEntity backed by the Agenda persistence type; every method fetches its DAOs
 * from DAOFactory on each call, so the class keeps no state of its own between calls.
 */
public class AgendaEntityRepository extends EntityRepository<AgendaEntity> {

    /**
     * Registers Agenda as the stored type and AgendaEntityFactory as the converter with the base
     * repository.
     */
    public AgendaEntityRepository() throws RepositoryException {
        super(Agenda.class, new AgendaEntityFactory());
    }

    /**
     * Loads the Agenda row by key and converts it through a fresh AgendaEntityFactory; DAO
     * failures surface as RepositoryException.
     */
    @Override
    public AgendaEntity getByPk(long pk) throws RepositoryException {
        try {
            Agenda agenda = (Agenda) DAOFactory.getDao(Agenda.class).findByPk(pk);
            return new AgendaEntityFactory().createFrom(agenda);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Inserts or updates an agenda from the entity and then syncs its link tables. A pk of 0 means
     * a new Agenda; any other pk reloads the stored row, so the scalar fields are overwritten in
     * place. Only the Agenda write itself is wrapped in begin/commit; the link changes that follow
     * run after that commit. On return entity.pk holds the key of the persisted row, so callers
     * can read the generated key after an insert.
     */
    @Override
    public void add(AgendaEntity entity) throws ValidationException, WSException {
        try {
            IAgendaDAO dao = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
            IAgendaUsuarioDAO daoAgendaUsuario = (IAgendaUsuarioDAO) DAOFactory.getDao(AgendaUsuario.class);
            IAgendaParceiroDAO daoAgendaParceiro = (IAgendaParceiroDAO) DAOFactory.getDao(AgendaParceiro.class);
            IAgendaContatoPessoaDAO daoAgendaContato = (IAgendaContatoPessoaDAO) DAOFactory.getDao(AgendaContatoPessoa.class);
            IAgendaLocalPromotoraDAO daoAgendaLocalPromotora = (IAgendaLocalPromotoraDAO) DAOFactory.getDao(AgendaLocalPromotora.class);

            Agenda agenda = null;
            if (entity.pk == 0) {
                agenda = new Agenda();
            } else {
                agenda = (Agenda) dao.findByPk(entity.pk);
            }

            agenda.setDescricao(entity.descricao);
            agenda.setDataInicio(entity.dataInicio);
            agenda.setDataFim(entity.dataFim);
            agenda.setHoraInicio(entity.horaInicio);
            agenda.setHoraFim(entity.horaFim);
            agenda.setLocalRealizacao(entity.localRealizacao);
            agenda.setSglOrigem(entity.sglOrigem);
            // The boolean flag is stored as a byte, 1 for true and 0 for false; the Outlook flag
            // is reset to 0 on every save.
            agenda.setIdnImportante((byte) (entity.importante ? 1 : 0));
            agenda.setIdnEnviadoOutlook((byte) 0);

            // Reference ids follow two rules here. For the parent agenda, generating user,
            // responsible user and type, null leaves the current reference untouched and 0 clears
            // it. For classification, priority and situation, both null and 0 clear it. Example:
            // idPrioridade = null sets the priority to null, but idTipoAgenda = null keeps the
            // stored type.
            if (entity.idAgendaSuperior != null) {
                agenda.setAgendaSuperior((entity.idAgendaSuperior.longValue() != 0L) ? ModelUtil.fromIdentity(entity.idAgendaSuperior, Agenda.class) : null);
            }
            if (entity.idClassificacao != null) {
                agenda.setAgendaClassificacao((entity.idClassificacao.longValue() != 0L) ? ModelUtil.fromIdentity(entity.idClassificacao, AgendaClassificacao.class) : null);
            } else {
                agenda.setAgendaClassificacao(null);
            }
            if (entity.idPrioridade != null) {
                agenda.setAgendaPrioridade((entity.idPrioridade.longValue() != 0L) ? ModelUtil.fromIdentity(entity.idPrioridade, AgendaPrioridade.class) : null);
            } else {
                agenda.setAgendaPrioridade(null);
            }
            if (entity.idSituacao != null) {
                agenda.setAgendaSituacao((entity.idSituacao.longValue() != 0L) ? ModelUtil.fromIdentity(entity.idSituacao, AgendaSituacao.class) : null);
            } else {
                agenda.setAgendaSituacao(null);
            }
            if (entity.idUsuarioGerador != null) {
                agenda.setUsuarioGerador((entity.idUsuarioGerador.longValue() != 0L) ? ModelUtil.fromIdentity(entity.idUsuarioGerador, Usuario.class) : null);
            }
            if (entity.idUsuarioResponsavel != null) {
                agenda.setUsuarioResponsavel((entity.idUsuarioResponsavel.longValue() != 0L) ? ModelUtil.fromIdentity(entity.idUsuarioResponsavel, Usuario.class) : null);
            }
            if (entity.idTipoAgenda != null) {
                agenda.setTipoAgenda((entity.idTipoAgenda.longValue() != 0L) ? ModelUtil.fromIdentity(entity.idTipoAgenda, TipoAgenda.class) : null);
            }
            agenda.setObservacao(entity.observacao);
            // totalOutros is stored as a BigDecimal count of participants outside the listed
            // partners and contacts.
            agenda.setQuantidadePartiOutros(BigDecimal.valueOf(entity.totalOutros));
            // A failure here rolls the transaction back and aborts before any link row is touched.
            try {
                DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
                dao.persist(agenda);
                DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
            } catch (Exception e) {
                DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
                throw new RepositoryException(e);
            }

            // The promoting-unit link is read after the commit so that a new agenda already has
            // its key. Only the first stored link is reused; if none exists, a new one is prepared
            // for this agenda.
            List<AgendaLocalPromotora> alpList = daoAgendaLocalPromotora.buscaPorAgenda(agenda);
            Local localPromotora = null;
            if (entity.idLocal != null) {
                localPromotora = ModelUtil.fromIdentity((Identity) entity.idLocal, Local.class);
            }
            AgendaLocalPromotora alp = null;
            if ((alpList != null) && (alpList.size() > 0)) {
                alp = alpList.get(0);
            } else {
                alp = new AgendaLocalPromotora();
                alp.setAgenda(agenda);
            }
            // The link is written only when a local id was supplied; a null idLocal leaves any
            // existing link as it is.
            if (localPromotora != null) {
                alp.setLocal(localPromotora);
                daoAgendaLocalPromotora.persist(alp);
            }
            // An idLocal of 0 deletes the stored link. The findByPk check skips the remove when
            // the link was never saved, for example when alp was created just above.
            if (entity.idLocal != null && Long.valueOf(entity.idLocal.toString()).longValue() == 0L) {
                IPrimaryKey p = daoAgendaLocalPromotora.findByPk(alp.getPK());
                if (p != null) {
                    daoAgendaLocalPromotora.remove(alp);
                }
            }

            // A null idsUsuario skips invited-user syncing entirely, so existing invitations stay.
            // This differs from partners and contacts below, where a null list is treated as
            // empty.
            if (entity.idsUsuario != null) {
                // Each id is resolved to a Usuario reference in order, and an id of 0 becomes a
                // null element in the requested list.
                List<Usuario> usuarioList = new ArrayList(0);
                for (int i = 0; i < entity.idsUsuario.size(); i++) {
                    Usuario usuario;
                    if (entity.idsUsuario.get(i).longValue() != 0L) {
                        usuario = ModelUtil.fromIdentity(entity.idsUsuario.get(i), Usuario.class);
                    } else {
                        usuario = null;
                    }
                    usuarioList.add(usuario);
                }

                // The currently stored invited users are gathered so they can be compared with the
                // requested list.
                List<AgendaUsuario> agendaUsuarioList = daoAgendaUsuario.buscaList(agenda);
                List<Usuario> usuarioListAdicionados = new ArrayList(0);

                if ((agendaUsuarioList != null) && (agendaUsuarioList.size() > 0)) {
                    for (AgendaUsuario usuario : agendaUsuarioList) {
                        usuarioListAdicionados.add(usuario.getUsuario());
                    }
                }
                // adds is disjuncao(requested, stored) and is persisted as new links; dels is
                // disjuncao(stored, requested) and each of its users has its link looked up and
                // removed.
                List<Usuario> adds = EntityListUtils.disjuncao(usuarioList, usuarioListAdicionados);
                List<Usuario> dels = EntityListUtils.disjuncao(usuarioListAdicionados, usuarioList);
                // Deletions run before insertions, and the stored link is fetched per user by
                // agenda and user.
                for (Usuario usuario : dels) {
                    AgendaUsuario agendaUsuario = daoAgendaUsuario.busca(agenda, usuario);
                    daoAgendaUsuario.remove(agendaUsuario);
                }
                // Each new link is created with only the agenda and user set; acceptance and
                // refusal flags are left at their defaults.
                for (Usuario usuario : adds) {
                    AgendaUsuario agendaUsuario = new AgendaUsuario();
                    agendaUsuario.setAgenda(agenda);
                    agendaUsuario.setUsuario(usuario);
                    daoAgendaUsuario.persist(agendaUsuario);
                }
            }

            // The partner links are reconciled in the same way as users: the stored partners are
            // collected from the existing AgendaParceiro rows for this agenda.
            List<AgendaParceiro> agendaParceiroList = daoAgendaParceiro.buscaPorAgenda(agenda);
            List<Parceiro> parceiroListAdicionandos = new ArrayList(0);
            if (agendaParceiroList != null) {
                for (AgendaParceiro parceiro : agendaParceiroList) {
                    parceiroListAdicionandos.add(parceiro.getParceiro());
                }
            }
            List<Parceiro> parceiroListNaoAdicionados = new ArrayList(0);

            // A null idsCliente becomes an empty list, so every stored partner link ends up in
            // dels and is removed. An id of 0 adds a null element.
            List<Identity<ClienteEntity>> clientes = entity.idsCliente;
            if (clientes == null) {
                clientes = new ArrayList(0);
            }
            for (Identity<ClienteEntity> id : clientes) {
                Parceiro parceiro = null;
                if (id.longValue() != 0L) {
                    parceiro = ModelUtil.fromIdentity((Identity) id, Parceiro.class);
                }
                parceiroListNaoAdicionados.add(parceiro);
            }
            // dels is computed from stored against requested and adds from requested against
            // stored; the busca null check skips partners that have no stored link row.
            List<Parceiro> dels = EntityListUtils.disjuncao(parceiroListAdicionandos, parceiroListNaoAdicionados);
            List<Parceiro> adds = EntityListUtils.disjuncao(parceiroListNaoAdicionados, parceiroListAdicionandos);
            for (Parceiro par : dels) {
                AgendaParceiro agendaParceiro = daoAgendaParceiro.busca(agenda, par);
                if (agendaParceiro != null) {
                    daoAgendaParceiro.remove(agendaParceiro);
                }
            }
            for (Parceiro parceiro : adds) {
                AgendaParceiro ap = new AgendaParceiro();
                ap.setAgenda(agenda);
                ap.setParceiro(parceiro);
                daoAgendaParceiro.persist(ap);
            }
            // Contacts are reconciled with the same pattern: the stored contacts are gathered
            // first, then compared with entity.idsContato.
            List<AgendaContatoPessoa> agendaContatoList = daoAgendaContato.buscaPorAgenda(agenda);
            List<ContatoPessoa> contatoListAdicionandos = new ArrayList(0);
            if (agendaContatoList != null) {
                for (AgendaContatoPessoa pessoa : agendaContatoList) {
                    contatoListAdicionandos.add(pessoa.getContatoPessoa());
                }
            }
            List<ContatoPessoa> contatoListNaoAdicionados = new ArrayList(0);

            // A null idsContato is treated as empty, which removes every stored contact link; ids
            // of 0 become null entries.
            List<Identity<ContatoEntity>> contatos = entity.idsContato;
            if (contatos == null) {
                contatos = new ArrayList(0);
            }
            for (Identity<ContatoEntity> id : contatos) {
                contatoListNaoAdicionados.add(id.longValue() != 0L ? ModelUtil.fromIdentity(id, ContatoPessoa.class) : null);
            }
            // dels2 and adds2 mirror the partner step; a missing stored link is skipped on
            // removal.
            List<ContatoPessoa> dels2 = EntityListUtils.disjuncao(contatoListAdicionandos, contatoListNaoAdicionados);
            List<ContatoPessoa> adds2 = EntityListUtils.disjuncao(contatoListNaoAdicionados, contatoListAdicionandos);
            for (ContatoPessoa cp : dels2) {
                AgendaContatoPessoa agendaContato = daoAgendaContato.busca(agenda, cp);
                if (agendaContato != null) {
                    daoAgendaContato.remove(agendaContato);
                }
            }
            for (ContatoPessoa cp : adds2) {
                AgendaContatoPessoa ac = new AgendaContatoPessoa();
                ac.setAgenda(agenda);
                ac.setContatoPessoa(cp);
                daoAgendaContato.persist(ac);
            }
            // Copies the key back so that a new entity leaves this method carrying the database
            // key.
            entity.pk = agenda.getPK();
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            e.printStackTrace();
            throw new RepositoryException(e);
        }
    }

    /**
     * Runs the built query and copies the core schedule fields of each Agenda into a list transfer
     * object, without participants or the link tables.
     */
    public List<AgendamentoTO> getAgendamentoTOList(AgendaQueryBuilder query) throws DAOException {
        IAgendaDAO dao = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
        List<Agenda> list = dao.execute(query.getQueryObject());
        List<AgendamentoTO> toList = new ArrayList(0);
        for (Agenda a : list) {
            AgendamentoTO to = new AgendamentoTO();
            to.setDataFim(a.getDataFim());
            to.setDataInicio(a.getDataInicio());
            to.setDescricao(a.getDescricao());
            to.setHoraFim(a.getHoraFim());
            to.setHoraInicio(a.getHoraInicio());
            // A parent agenda with id 0 is treated as absent, and the parent id is left unset on
            // the transfer object.
            if ((a.getAgendaSuperior() != null) && (a.getAgendaSuperior().getIdAgenda() != 0L)) {
                to.setIdAgendaSuperior(a.getAgendaSuperior().getIdAgenda());
            }
            if (a.getTipoAgenda() != null) {
                to.setIdTipoAgenda(a.getTipoAgenda().getPK());
                to.setDescricaoTipoAgenda(a.getTipoAgenda().getDescricao());
            }
            to.setUsuarioResponsavel(a.getUsuarioResponsavel().getPK());
            to.setDescricao(a.getDescricao());
            to.setPk(a.getPK());
            toList.add(to);
        }
        return toList;
    }

    /**
     * Builds a full edit view of one agenda as seen by a given user. A key that finds no row
     * yields an empty AgendamentoTO instead of null.
     */
    public AgendamentoTO getByPkTO(Long id, long idUsuarioLogado) throws DAOException {
        IAgendaDAO dao = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
        Agenda a = (Agenda) dao.findByPk(id.longValue());
        AgendamentoTO to = new AgendamentoTO();
        if (a != null) {
            to.setDataFim(a.getDataFim());
            to.setDataInicio(a.getDataInicio());
            to.setDescricao(a.getDescricao());
            to.setHoraFim(a.getHoraFim());
            to.setHoraInicio(a.getHoraInicio());
            // The stored byte flag maps to true only when it equals 1.
            to.setImportante(a.getIdnImportante() == 1);
            if (a.getAgendaSuperior() != null) {
                to.setIdAgendaSuperior(a.getAgendaSuperior().getIdAgenda());
            }
            if (a.getTipoAgenda() != null) {
                to.setIdTipoAgenda(a.getTipoAgenda().getPK());
                to.setDescricaoTipoAgenda(a.getTipoAgenda().getDescricao());
            }
            if (a.getAgendaClassificacao() != null) {
                to.setIdClassificacao(a.getAgendaClassificacao().getPK());
                to.setDescricaoClassificacao(a.getAgendaClassificacao().getDescricao());
            }
            if (a.getAgendaPrioridade() != null) {
                to.setIdPrioridade(a.getAgendaPrioridade().getPK());
                to.setDescricaoPrioridade(a.getAgendaPrioridade().getDescricao());
            }
            if (a.getAgendaSituacao() != null) {
                to.setIdSituacao(a.getAgendaSituacao().getPK());
                to.setDescricaoSituacao(a.getAgendaSituacao().getDescricao());
            }
            // Collects the invitees' ids into an array and their names into one comma-separated
            // string, and marks whether the logged-in user is one of them.
            List<AgendaUsuario> agendaUsuarioList = a.getAgendaUsuarioList();
            if ((agendaUsuarioList != null) && (agendaUsuarioList.size() > 0)) {
                String nomesUsuarios = "";
                Long[] idsUsuario = new Long[agendaUsuarioList.size()];
                for (int i = 0; i < agendaUsuarioList.size(); i++) {
                    Usuario usuario = agendaUsuarioList.get(i).getUsuario();
                    idsUsuario[i] = new Long(usuario.getPK());
                    // When the logged-in user is an invitee, their accept and refuse flags (each
                    // true only when the byte is 1) are copied so the view can show their own
                    // reply.
                    if (usuario.getPK() == idUsuarioLogado) {
                        to.setConvidado(true);
                        to.setConviteAceito(agendaUsuarioList.get(i).getIdnAceite() == 1);
                        to.setConviteRecusado(agendaUsuarioList.get(i).getIdnRecusado() == 1);
                    }
                    // The last name gets no trailing comma. Example: invitees with descriptions A,
                    // B and C give "A,B,C".
                    if (agendaUsuarioList.size() - 1 == i) {
                        nomesUsuarios = nomesUsuarios + usuario.getDescricao();
                    } else {
                        nomesUsuarios = nomesUsuarios + usuario.getDescricao() + ",";
                    }
                }
                to.setIdsUsuario(idsUsuario);
                to.setDescricaoUsuarios(nomesUsuarios);
            }

            to.setObservacao(a.getObservacao());
            to.setLocalRealizacao(a.getLocalRealizacao());

            // Only the first promoting-unit link is shown, the same one that add reuses.
            List<AgendaLocalPromotora> alpList = a.getAgendaLocalPromotoraList();
            if ((alpList != null) && (alpList.size() > 0)) {
                to.setIdUnidadePromotora(alpList.get(0).getLocal().getPK());
                to.setDescricaoUnidadePromotora(alpList.get(0).getLocal().getDescricao());
            }
            to.setUsuarioGerador(a.getUsuarioGerador().getPK());
            to.setUsuarioResponsavel(a.getUsuarioResponsavel().getPK());
            to.setPk(a.getPK());
        }
        return to;
    }

    /**
     * Lists an agenda's partners and contacts as id/name combo entries together with the count of
     * other participants. An unknown key returns an empty transfer object.
     */
    public AgendaParticipanteTO buscaParticipantes(Long idAgendamento) throws Exception {
        AgendaParticipanteTO to = new AgendaParticipanteTO();
        IAgendaDAO dao = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
        Agenda agenda = (Agenda) dao.findByPk(idAgendamento.longValue());
        // The not-found branch builds a new, still empty object; both branches return one without
        // lists set.
        if (agenda == null) {
            to = new AgendaParticipanteTO();
        } else {
            List<AgendaParceiro> agendaParceiroList = agenda.getAgendaParceiroList();
            List<AgendaContatoPessoa> agendaContatoList = agenda.getAgendaContatoPessoaList();
            List<ComboTO> items = new ArrayList(0);
            for (AgendaParceiro ap : agendaParceiroList) {
                items.add(new ComboTO(Long.valueOf(ap.getParceiro().getPK()), ap.getParceiro().getNomeParceiro()));
            }
            to.setClientes(items);

            List<ComboTO> items1 = new ArrayList(0);
            for (AgendaContatoPessoa ac : agendaContatoList) {
                items1.add(new ComboTO(Long.valueOf(ac.getContatoPessoa().getPK()), ac.getContatoPessoa().getNome()));
            }
            to.setContatos(items1);

            // A null stored count is reported as 0.
            to.setTotalOutros(agenda.getQuantidadePartiOutros() != null ? agenda.getQuantidadePartiOutros().longValue() : 0L);
        }

        return to;
    }

    /**
     * Builds the calendar list view for the query results, adding the link origin, the type color
     * and icon data, and a flag for the agendas the logged-in user created.
     */
    public List<AgendamentoTO> getAgendamentos(AgendaQueryBuilder query, long usuarioLogado) throws DAOException {
        IAgendaDAO dao = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
        List<Agenda> list = dao.execute(query.getQueryObject());

        // AgendaVinculo rows for all result agendas are loaded in one IN query over their ids, not
        // one query per agenda. The map is keyed by agenda id, and a later row for the same agenda
        // overwrites an earlier one.
        Map<Long, AgendaVinculo> mapAgendaVinculo = new HashMap();
        if (ModelUtil.listNotEmpty(list)) {
            Set<Long> idSet = dao.getIdSet(list);
            IQueryBuilder queryAgendaVinculo = new QueryBuilder(AgendaVinculo.class).in("agenda.idAgenda", idSet);
            List<AgendaVinculo> lista = (List) queryAgendaVinculo.getLista();
            // Vinculo rows without an agenda are skipped because they cannot be keyed.
            for (AgendaVinculo agendaVinculo : lista) {
                Agenda agenda = agendaVinculo.getAgenda();
                if (agenda != null) {
                    long idAgenda = agenda.getIdAgenda();
                    mapAgendaVinculo.put(Long.valueOf(idAgenda), agendaVinculo);
                }
            }
        }
        List<AgendamentoTO> toList = new ArrayList(0);
        for (Agenda a : list) {
            AgendamentoTO to = new AgendamentoTO();
            to.setPk(a.getPK());
            to.setDescricao(a.getDescricao());
            to.setDataInicio(a.getDataInicio());
            to.setDataFim(a.getDataFim());
            to.setHoraInicio(a.getHoraInicio());
            to.setHoraFim(a.getHoraFim());
            to.setImportante(a.getIdnImportante() == 1);
            // Flags agendas whose generating user is the caller; others keep the transfer object's
            // default.
            if (a.getUsuarioGerador().getPK() == usuarioLogado) {
                to.setAgendamentoUsuarioGerador(true);
            }
            TipoAgenda tipoAgenda = a.getTipoAgenda();
            if (tipoAgenda != null) {
                to.setIdTipoAgenda(tipoAgenda.getPK());
                to.setDescricaoTipoAgenda(tipoAgenda.getDescricao());
            }

            // The fixed color is used when the agenda has no type or when the type's color is null
            // or empty.
            String cor = "#FFF7C4";
            if (tipoAgenda != null) {
                cor = tipoAgenda.getCor();
                if ((cor == null) || (cor.equals(""))) {
                    cor = "#FFF7C4";
                }
            }
            to.setCorPrioridade(cor);
            // The origin id is set only for agendas that have a vinculo row in the map built
            // above.
            if (mapAgendaVinculo.containsKey(Long.valueOf(a.getPK()))) {
                AgendaVinculo av = mapAgendaVinculo.get(Long.valueOf(a.getPK()));
                to.setIdOrigem(av.getIdOrigem());
            }
            // A TipoAgendaTO is attached to every row, but it is left empty when the agenda has no
            // type.
            TipoAgendaTO taTO = new TipoAgendaTO();
            if (tipoAgenda != null) {
                taTO.setImagem(tipoAgenda.getImagem());
                taTO.setSglTipoAgenda(tipoAgenda.getSglTipoAgenda());
            }
            to.setTipoAgendaTO(taTO);
            toList.add(to);
        }
        return toList;
    }

    /**
     * Changes only the start and end dates and times of a stored agenda and saves it, without an
     * explicit transaction. Every other field keeps its stored value.
     */
    public void updateAgendamento(AgendamentoTO to) throws ValidationException, WSException {
        try {
            IAgendaDAO dao = (IAgendaDAO) DAOFactory.getDao(Agenda.class);

            Agenda agenda = (Agenda) dao.findByPk(to.getPk());
            agenda.setDataInicio(to.getDataInicio());
            agenda.setDataFim(to.getDataFim());
            agenda.setHoraInicio(to.getHoraInicio());
            agenda.setHoraFim(to.getHoraFim());
            dao.persist(agenda);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Cancels by flag, not by delete. Each matching agenda gets idnCancelado set to 1 and its
     * Outlook-sent flag reset to 0, and each row is saved on its own.
     */
    public void cancelAgendamentos(AgendaQueryBuilder query) throws Exception {
        IAgendaDAO dao = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
        List<Agenda> list = dao.execute(query.getQueryObject());
        for (Agenda agenda : list) {
            agenda.setIdnCancelado((byte) 1);
            agenda.setIdnEnviadoOutlook((byte) 0);
            dao.persist(agenda);
        }
    }

    /**
     * Stores a message tied to an agenda and a sending user, then one MensagemDestinatario row per
     * recipient.
     */
    public void addMensagem(AgendaMensagemTO to) throws Exception {
        try {
            IMensagemDAO dao = (IMensagemDAO) DAOFactory.getDao(Mensagem.class);
            IMensagemDestinatarioDAO daoDest = (IMensagemDestinatarioDAO) DAOFactory.getDao(MensagemDestinatario.class);
            Mensagem m = new Mensagem();
            m.setAssunto(to.getAssunto());
            m.setData(to.getData());
            m.setHora(to.getHora());
            // The email option is stored as byte 1 when requested and 0 otherwise.
            m.setIdnEnviarEmail((byte) (!to.isEnviarEmail() ? 0 : 1));
            m.setMensagem(to.getMensagem());
            m.setAgenda(ModelUtil.fromIdentity(Identity.createFrom(Long.valueOf(to.getIdAgenda())), Agenda.class));

            m.setUsuarioRemetente(ModelUtil.fromIdentity(Identity.createFrom(Long.valueOf(to.getIdUsuarioRemetente())), Usuario.class));

            // The message is persisted first so that every recipient row refers to a stored
            // message.
            dao.persist(m);

            // A null recipient list still saves the message, only with no recipients.
            List<ComboTO> destinatarios = to.getDestinatarios();
            if (destinatarios == null) {
                destinatarios = new ArrayList(0);
            }
            for (ComboTO cm : destinatarios) {
                MensagemDestinatario md = new MensagemDestinatario();
                md.setMensagem(m);
                md.setUsuarioDestinatario(ModelUtil.fromIdentity(Identity.createFrom(cm.getIdLong()), Usuario.class));
                daoDest.persist(md);
            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Sets the agenda's single GPS point, either updating the existing point in place or creating
     * one when none is attached.
     */
    public void addPontoGps(AgendaPontoGpsTO to) throws DAOException, RepositoryException {
        try {
            IAgendaDAO daoAgenda = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
            IPontoGpsDao dao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);

            Agenda agenda = (Agenda) daoAgenda.findByPk(Long.valueOf(to.getAgenda()).longValue());
            // Reusing the attached point keeps at most one point per agenda instead of adding a
            // new row on each call.
            PontoGps gps = agenda.getPontoGps();
            if (gps == null) {
                gps = new PontoGps();
            }
            gps.setAltitude(to.getAltitude());
            gps.setLatitude(to.getLat());
            gps.setLongitude(to.getLng());
            // The order is always 0 because the agenda holds only this one point.
            gps.setOrdemPonto(Long.valueOf(0L));

            // The point is saved before the agenda so that the agenda's reference points at a
            // stored row.
            dao.persist(gps);
            agenda.setPontoGps(gps);

            daoAgenda.persist(agenda);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Reads an agenda's GPS point into a transfer object. A missing agenda or point gives an empty
     * object, and the agenda id is set only when a point exists.
     */
    public AgendaPontoGpsTO getAgendaPontoGpsTO(long idAgenda) throws DAOException {
        IAgendaDAO daoAgenda = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
        Agenda agenda = (Agenda) daoAgenda.findByPk(idAgenda);
        AgendaPontoGpsTO to = new AgendaPontoGpsTO();
        if (agenda != null) {
            PontoGps gps = agenda.getPontoGps();
            if (gps != null) {
                to.setAgenda(Long.valueOf(idAgenda));
                to.setAltitude(gps.getAltitude());
                to.setLat(gps.getLatitude());
                to.setLng(gps.getLongitude());
            }
        }
        return to;
    }

    /**
     * Detaches and deletes an agenda's GPS point. An agenda without a point is still saved, and
     * nothing is removed.
     */
    public void removePontoGps(long idAgenda) throws DAOException, RepositoryException {
        try {
            IAgendaDAO daoAgenda = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
            IPontoGpsDao dao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);

            Agenda agenda = (Agenda) daoAgenda.findByPk(idAgenda);
            // The current point is captured before the reference is cleared, because it is needed
            // afterwards for the delete.
            PontoGps gps = agenda.getPontoGps();
            agenda.setPontoGps(null);

            // The agenda is saved without the reference before the point row is removed, so the
            // point is not deleted while the stored agenda still refers to it.
            daoAgenda.persist(agenda);

            // The point is reloaded by its key and that loaded instance is passed to remove.
            if (gps != null) {
                dao.remove((PontoGps) dao.findByPk(gps.getPK()));
            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Builds one detailed report row per agenda returned by the query. Each Boolean switch decides
     * whether expenses, images and participant groups are gathered, while invitees are always
     * included. Every switch is unboxed, so each argument must be non-null.
     */
    public List<RelatorioDetalhadoAgendamentoTO> getAgendamentosRelatorioDetalhado(AgendaQueryBuilder query, Boolean mapaLocalRealizacao, Boolean despesas, Boolean imagens, Boolean participantes, Boolean participantesCliente, Boolean participantesContato, Boolean participantesOutros, Boolean outros, Boolean atendimento, Boolean chamado, Boolean pesquisa, Boolean pedido, Boolean viagem, Boolean aniversario, Boolean individual) throws DAOException {
        IAgendaDAO dao = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
        List<Agenda> agendaList = dao.execute(query.getQueryObject());
        List<RelatorioDetalhadoAgendamentoTO> toList = new ArrayList(0);

        List<AgendaDespesaTO> despesaTOList = new ArrayList(0);
        List<AgendaImagemTO> imagemTOList = new ArrayList(0);
        List<AgendaParticipanteTO> participanteTOList = new ArrayList(0);

        boolean exibirParticipantes = false;
        for (Agenda ag : agendaList) {
            RelatorioDetalhadoAgendamentoTO to = new RelatorioDetalhadoAgendamentoTO();

            // The lists and the display flag are reset for every agenda so that one row's data
            // never carries into the next.
            despesaTOList = new ArrayList(0);
            imagemTOList = new ArrayList(0);
            participanteTOList = new ArrayList(0);
            exibirParticipantes = false;

            to.setIdAgenda(ag.getIdAgenda());
            to.setAgendaClassificacao(ag.getAgendaClassificacao() != null ? ag.getAgendaClassificacao().getDescricao() : "");
            to.setAgendaSituacao(ag.getAgendaSituacao() != null ? ag.getAgendaSituacao().getDescricao() : "");
            to.setAgendaPrioridade(ag.getAgendaPrioridade() != null ? ag.getAgendaPrioridade().getDescricao() : "");

            // As elsewhere, only the first promoting-unit link is reported.
            if ((ag.getAgendaLocalPromotoraList() != null) && (ag.getAgendaLocalPromotoraList().size() > 0)) {
                to.setUnidadePromotora(((AgendaLocalPromotora) ag.getAgendaLocalPromotoraList().get(0)).getLocal().getDescricao());
            }
            to.setDataInicio(ag.getDataInicio());
            to.setDataFim(ag.getDataFim());
            to.setDescricao(ag.getDescricao());
            to.setHoraInicio(ag.getHoraInicio());
            to.setHoraFim(ag.getHoraFim());
            to.setCancelado(ag.getIdnCancelado() == 1);
            to.setLocalRealizacao(ag.getLocalRealizacao());
            to.setObservacao(ag.getObservacao());
            to.setSglOrigem(ag.getSglOrigem());
            // Generating and responsible users are reported as combo entries of key and name.
            to.setUsuarioGerador(new ComboTO(ag.getUsuarioGerador().getPK(), ag.getUsuarioGerador().getNome()));
            to.setUsuarioResponsavel(new ComboTO(ag.getUsuarioResponsavel().getPK(), ag.getUsuarioResponsavel().getNome()));
            to.setIdTipoAgendamento(ag.getTipoAgenda() != null ? ag.getTipoAgenda().getPK() : 0L);
            to.setTipoAgendamento(ag.getTipoAgenda() != null ? ag.getTipoAgenda().getDescricao() : "");
            // A null invitee list is treated as empty.
            List<AgendaUsuario> agUsuarioList = ag.getAgendaUsuarioList();
            if (agUsuarioList == null) {
                agUsuarioList = new ArrayList(0);
            }
            List<AgendaConviteTO> convidadosTOList = new ArrayList(0);

            for (AgendaUsuario au : agUsuarioList) {
                AgendaConviteTO c = new AgendaConviteTO();
                c.setNome(au.getUsuario().getNome());
                c.setObservacaoSituacao(au.getObservacaoSituacao());
                // Invite status defaults to pending. Acceptance is checked before refusal, so a
                // row with both flags set reads as accepted.
                String situacaoConvite = AppMessages.get(AgendaConviteTO.ESituacaoConvite.PENDENTE.toMessage());
                if (au.getIdnAceite() == 1) {
                    situacaoConvite = AppMessages.get(AgendaConviteTO.ESituacaoConvite.ACEITO.toMessage());
                } else if (au.getIdnRecusado() == 1) {
                    situacaoConvite = AppMessages.get(AgendaConviteTO.ESituacaoConvite.RECUSADO.toMessage());
                }
                c.setSituacaoConvite(situacaoConvite);
                convidadosTOList.add(c);
            }
            if (mapaLocalRealizacao.booleanValue()) {
            }
            // Expenses are gathered only when requested; each one becomes an AgendaDespesaTO with
            // tax-free display fields.
            if (despesas.booleanValue()) {
                List<AgendaDespesa> agDepesaList = ag.getAgendaDespesaList();
                if ((agDepesaList != null) && (agDepesaList.size() > 0)) {
                    for (AgendaDespesa ad : agDepesaList) {
                        AgendaDespesaTO despesaTO = new AgendaDespesaTO();
                        despesaTO.setData(ad.getData());
                        despesaTO.setDescricaoTipoDespesa(ad.getTipoDespesa() == null ? "" : ad.getTipoDespesa().getDescricao());
                        despesaTO.setIdTipoDespesa(ad.getTipoDespesa() == null ? 0L : ad.getTipoDespesa().getPK());
                        despesaTO.setFornecedor(ad.getFornecedor());
                        despesaTO.setNumeroDocumento(ad.getNumeroDocumento());
                        despesaTO.setObservacao(ad.getObservacao());
                        despesaTO.setQuantidade(ad.getQuantidade());
                        // Amounts are rounded half-up to the monetary scale, and a missing value
                        // becomes 0.
                        despesaTO.setValor(ad.getValor() != null ? ad.getValor().setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, BigDecimal.ROUND_HALF_UP) : new BigDecimal(0));
                        // The limit comes from the expense type, and it is 0 when there is no type
                        // or the type has no limit.
                        despesaTO.setValorLimite(ad.getTipoDespesa() != null && ad.getTipoDespesa().getValorLimite() != null ? ad.getTipoDespesa().getValorLimite().setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, BigDecimal.ROUND_HALF_UP) : new BigDecimal(0));
                        despesaTO.setIdnReembolsavel(ad.getIdnReembolsavel());
                        // The reimbursable byte is shown as "Sim" when it equals 1 and as "Não"
                        // otherwise.
                        despesaTO.setIdnReembolsavelString(ad.getIdnReembolsavel() == new Byte((byte) 1).byteValue() ? "Sim" : "N\u00e3o");

                        despesaTO.setDescricaoTipoCobranca(ad.getTipoCobranca() == null ? "" : ad.getTipoCobranca().getDescricao());
                        despesaTO.setIdTipoCobranca(ad.getTipoCobranca() == null ? 0L : ad.getTipoCobranca().getIdTipoCobranca());
                        // The difference is derived by DecimalUtils.diminuir from the rounded
                        // limit and value already set on the transfer object, then rounded again
                        // to the monetary scale.
                        despesaTO.setValorDiferenca(DecimalUtils.diminuir(despesaTO.getValorLimite(), despesaTO.getValor()).setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, BigDecimal.ROUND_HALF_UP));
                        despesaTOList.add(despesaTO);
                    }
                }
            }
            // Images are copied with description, data and order only when requested.
            if (imagens.booleanValue()) {
                List<AgendaImagem> agImagemList = ag.getAgendaImagemList();
                if ((agImagemList != null) && (agImagemList.size() > 0)) {
                    for (AgendaImagem ai : agImagemList) {
                        AgendaImagemTO imagemTO = new AgendaImagemTO();
                        imagemTO.setDescricao(ai.getDescricao());
                        imagemTO.setImagem(ai.getImagem());
                        imagemTO.setOrdem(ai.getOrdem());
                        imagemTOList.add(imagemTO);
                    }
                }
            }
            // The participant section runs when either participantes or individual is set.
            // exibirParticipantes becomes true only if a requested group has data. Example: with
            // clients and others requested, no partner links and a count of 3, it becomes true,
            // and the row gets empty clients and totalOutros 3.
            if ((participantes.booleanValue()) || (individual.booleanValue())) {
                AgendaParticipanteTO participanteTO = new AgendaParticipanteTO();
                if (participantesCliente.booleanValue()) {
                    List<ComboTO> parceiros = new ArrayList(0);

                    List<AgendaParceiro> agParceiroList = ag.getAgendaParceiroList();
                    if ((agParceiroList != null) && (agParceiroList.size() > 0)) {
                        for (AgendaParceiro ap : agParceiroList) {
                            // Partner entries here use the AgendaParceiro link key, whereas
                            // buscaParticipantes uses the Parceiro key.
                            parceiros.add(new ComboTO(Long.valueOf(ap.getPK()), ap.getParceiro().getNomeParceiro()));
                        }
                        exibirParticipantes = true;
                    }
                    participanteTO.setClientes(parceiros);
                    participanteTO.setCliente(participantesCliente);
                }
                if (participantesContato.booleanValue()) {
                    List<ComboTO> contatos = new ArrayList(0);

                    List<AgendaContatoPessoa> agContatoPessoaList = ag.getAgendaContatoPessoaList();
                    if ((agContatoPessoaList != null) && (agContatoPessoaList.size() > 0)) {
                        for (AgendaContatoPessoa acp : agContatoPessoaList) {
                            contatos.add(new ComboTO(Long.valueOf(acp.getPK()), acp.getContatoPessoa().getNome()));
                        }
                        exibirParticipantes = true;
                    }
                    participanteTO.setContatos(contatos);
                    participanteTO.setContato(participantesContato);
                }
                // A null stored count leaves totalOutros unset, and only a count above 0 marks the
                // section as worth showing.
                if (participantesOutros.booleanValue()) {
                    if (ag.getQuantidadePartiOutros() != null) {
                        long total = ag.getQuantidadePartiOutros().longValue();
                        participanteTO.setTotalOutros(total);
                        if (total > 0L) {
                            exibirParticipantes = true;
                        }
                    }
                    participanteTO.setOutro(participantesOutros);
                }
                // Exactly one participant transfer object is added per agenda when the section
                // runs, even if it holds nothing.
                participanteTOList.add(participanteTO);
            }
            // Each section is attached and flagged on the row only when it was requested and
            // produced entries.
            if ((despesas.booleanValue()) && (despesaTOList != null) && (despesaTOList.size() > 0)) {
                to.setDespesas(true);
                to.setDespesasTOList(despesaTOList);
            }
            // Participants are attached only if some requested group had data, even though the
            // list always holds one object whenever the section ran.
            if ((((participantes.booleanValue()) || (individual.booleanValue())) && (exibirParticipantes)) &&
                    (participanteTOList != null) && (participanteTOList.size() > 0)) {
                to.setParticipantes(true);
                to.setParticipantesTOList(participanteTOList);
            }
            if ((imagens.booleanValue()) && (imagemTOList != null) && (imagemTOList.size() > 0)) {
                to.setImagens(true);
                to.setImagensTOList(imagemTOList);
            }
            // Invitees do not depend on any switch; they are attached whenever the agenda has at
            // least one.
            if ((convidadosTOList != null) && (convidadosTOList.size() > 0)) {
                to.setConvidados(true);
                to.setConvidadosTOList(convidadosTOList);
            }
            // Every agenda from the query yields one row, even when no optional section applies.
            toList.add(to);
        }
        return toList;
    }
}
