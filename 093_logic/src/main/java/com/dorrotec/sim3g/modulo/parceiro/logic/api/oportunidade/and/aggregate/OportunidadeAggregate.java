/*
 * Wraps one opportunity entity and keeps its contacts, attachments, history entries and user
 * permissions in maps keyed by their own row ids. Edits go through the alterar/adicionar methods,
 * which change the entity or a map. Many of them also write a history entry and queue e-mails for
 * an ECondicaoEnvio code. Several methods hand the whole aggregate back to the
 * OportunidadeRepository (gravarContato, gravarAnexo, gravarHistorico, gravarUsuario), and the
 * toOportunidade* methods pair each map with the previously stored rows in a ToPersist. Stage
 * changes are found by reloading the stored opportunity and comparing its stage with the one on
 * the in-memory entity. Every history entry records whatever stage is current when it is written,
 * so a stage should be set before the events that belong to it.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.and.aggregate;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeAggregate;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeAnexoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeHistoricoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeListagemTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.etapa.query.EtapaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.OportunidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.and.OportunidadeRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoComponent;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.FileUtils;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the mutable entity and its four child maps for one edit session. Every mutator works on
 * these shared objects in place, so the repository sees all changes made so far whenever it is
 * handed this.
 */
class OportunidadeAggregate implements IOportunidadeAggregate {

    /**
     * Keyed by the OportunidadeContato row id, not by the contact person id;
     * getContatoSelecionadoList turns the values into contact person ids. The field is public, so
     * code outside this class can change it directly.
     */
    public Map<Long, OportunidadeContato> contatoPessoaMap = new HashMap<Long, OportunidadeContato>();
    /**
     * Attachments, history entries and user permissions are each keyed by their own row id, the
     * same way the contacts are.
     */
    private Map<Long, OportunidadeAnexo> anexoMap = new HashMap<Long, OportunidadeAnexo>();
    private Map<Long, OportunidadeHistorico> historicoMap = new HashMap<Long, OportunidadeHistorico>();
    private Map<Long, OportunidadeUsuario> permissaoMap = new HashMap<Long, OportunidadeUsuario>();

    private final Oportunidade oportunidade;
    private final Usuario usuarioLogado;
    private final OportunidadeRepository repository;
    /**
     * Only alterarTipoOportunidade reads this flag, to decide whether to write the "created"
     * history entry and e-mail.
     */
    private final boolean isNew;
    private OportunidadeAprovacaoComponent oportunidadeAprovacaoComponent;

    /**
     * Indexes the entity's child lists into the maps. A null list leaves its map empty, and if two
     * rows share an id the later one replaces the earlier.
     */
    public OportunidadeAggregate(final Oportunidade o, final Usuario usuarioLogado, final OportunidadeRepository repository, final boolean isNew, final OportunidadeAprovacaoComponent oportunidadeAprovacaoComponent) {
        this.oportunidade = o;
        this.usuarioLogado = usuarioLogado;
        this.repository = repository;
        this.isNew = isNew;
        this.oportunidadeAprovacaoComponent = oportunidadeAprovacaoComponent;
        final List<OportunidadeAnexo> oportunidadeAnexoList = o.getOportunidadeAnexoList();
        if (oportunidadeAnexoList != null) {
            for (final OportunidadeAnexo oa : oportunidadeAnexoList) {
                final long idOportunidadeAnexo = oa.getIdOportunidadeAnexo();
                this.anexoMap.put(idOportunidadeAnexo, oa);
            }
        }
        final List<OportunidadeContato> oportunidadeContatoList = o.getOportunidadeContatoList();
        if (oportunidadeContatoList != null) {
            final List<OportunidadeContato> agendaContatoPessoaList = oportunidadeContatoList;
            for (final OportunidadeContato oc : agendaContatoPessoaList) {
                final long idOportunidadeContato = oc.getIdOportunidadeContato();
                this.contatoPessoaMap.put(idOportunidadeContato, oc);
            }
        }
        final List<OportunidadeHistorico> oportunidadeHistoricoList = o.getOportunidadeHistoricoList();
        if (oportunidadeHistoricoList != null) {
            for (final OportunidadeHistorico oh : oportunidadeHistoricoList) {
                // The id stays boxed here, so a null id becomes a null HashMap key; a second
                // null-id entry would replace the first.
                final Long idOportunidadeHistorico = oh.getIdOportunidadeHistorico();
                this.historicoMap.put(idOportunidadeHistorico, oh);
            }
        }
        final List<OportunidadeUsuario> oportunidadeUsuarioList = o.getOportunidadeUsuarioList();
        if (oportunidadeUsuarioList != null) {
            for (final OportunidadeUsuario ou : oportunidadeUsuarioList) {
                final Long idOportunidadeUsuario = ou.getIdOportunidadeUsuario();
                this.permissaoMap.put(idOportunidadeUsuario, ou);
            }
        }
    }

    @Override
    public Oportunidade getOportunidade() throws Exception {
        // Reloads the stored copy by the current id, so the stage on the in-memory entity is
        // compared with what is persisted, not with the stage held when this aggregate was built.
        final Oportunidade beforeEdit = this.repository.buscarOportunidade(this.getIdOportunidade());
        // Runs a history, an e-mail and a stage history every time the stored stage differs from
        // the current one, so this getter has side effects. It needs a current stage: with the
        // stored stage set and the current one null, nothing is generated and the opportunity is
        // returned as is.
        if (beforeEdit != null && beforeEdit.getEtapa() != null && this.getIdEtapa() != null && beforeEdit.getEtapa().getPK() != this.getIdEtapa().longValue()) {
            final Etapa etapaOrigem = beforeEdit.getEtapa();
            final long idEtapaDestino = this.getIdEtapa().longValue();
            final Etapa etapa = this.repository.buscarEtapa(idEtapaDestino);
            // If the target stage is not found, an empty string is passed as the stage name in the
            // message.
            final String descricao = AppMessages.get("standard.cliente.oportunidade.etapa.atualizada", etapa != null ? etapa.getDescricao() : "");
            this.adicionarHistorico(descricao, ESglTipoEvento.INFO);
            this.configEmail(ECondicaoEnvio.ETAPA_ATUALIZADA.getSigla());
            // The stage history gets the stored copy as its opportunity, the stored stage as the
            // origin and the in-memory stage as the destination.
            new OportunidadeEntityRepository().generateEtapaHistorico(beforeEdit, etapaOrigem, this.oportunidade.getEtapa());
        }
        return this.oportunidade;
    }

    @Override
    public Long getIdOportunidade() {
        return this.oportunidade.getIdOportunidade();
    }

    @Override
    public Long getIdParceiro() {
        final Parceiro parceiro = this.oportunidade.getParceiro();
        return (parceiro != null) ? parceiro.getIdParceiro() : null;
    }

    @Override
    public Long getIdLocal() {
        final Local local = this.oportunidade.getLocal();
        return (local != null) ? local.getIdLocal() : null;
    }

    @Override
    public String getDescricao() {
        return this.oportunidade.getDescricao();
    }

    @Override
    public Long getIdUsuarioCadastro() {
        final Usuario usuarioCadastro = this.oportunidade.getUsuarioCadastro();
        return (usuarioCadastro != null) ? usuarioCadastro.getIdUsuario() : null;
    }

    @Override
    public Long getIdUsuarioResponsavel() {
        final Usuario usuarioResponsavel = this.oportunidade.getUsuarioResponsavel();
        return (usuarioResponsavel != null) ? usuarioResponsavel.getIdUsuario() : null;
    }

    @Override
    public Long getIdTipoOportunidade() {
        final TipoOportunidade tipoOportunidade = this.oportunidade.getTipoOportunidade();
        return (tipoOportunidade != null) ? tipoOportunidade.getIdTipoOportunidade() : null;
    }

    @Override
    public BigDecimal getValorTotal() {
        return this.oportunidade.getValorTotal();
    }

    @Override
    public BigDecimal getValorGanho() {
        return this.oportunidade.getValorGanho();
    }

    @Override
    public Long getIdEtapa() {
        final Etapa etapa = this.oportunidade.getEtapa();
        return (etapa != null) ? etapa.getIdEtapa() : null;
    }

    @Override
    public Date getDataCadastro() {
        return this.oportunidade.getDataCadastro();
    }

    @Override
    public Date getDataInicioPrevista() {
        return this.oportunidade.getDataInicioPrevista();
    }

    @Override
    public Date getDataFimPrevista() {
        return this.oportunidade.getDataFimPrevista();
    }

    @Override
    public boolean isOportunidadePerdida() {
        // The flag counts as lost only when it equals 1; any other value reads as false.
        return this.oportunidade.getIdnPerdida() == 1;
    }

    @Override
    public boolean isPrivacidade() {
        return this.oportunidade.getIdnPrivacidade() == 1;
    }

    @Override
    public void alterarOportunidadePerdida(final String motivo) throws Exception {
        // Sets the flag before the history entry is written, and the reason becomes that entry's
        // description under the CANCELADA event type.
        this.oportunidade.setIdnPerdida((byte) 1);
        this.adicionarHistorico(motivo, ESglTipoEvento.CANCELADA);
        this.configEmail(ECondicaoEnvio.OPORTUNIDADE_PERDIDA.getSigla());
    }

    @Override
    public void alterarCliente(final Long idParceiro) {
        // Objects.equals handles nulls, so the contacts survive only when the client is unchanged.
        // For example, current 5 and new 7 clears them, and current null with new null keeps them.
        // A current null with new 0 also clears them, even though 0 then sets no client.
        if (!Objects.equals(this.getIdParceiro(), idParceiro)) {
            this.contatoPessoaMap.clear();
        }
        // Zero is treated the same as null and removes the client.
        if (idParceiro == null || idParceiro == 0L) {
            this.oportunidade.setParceiro(null);
        } else {
            // The client is set as a new Parceiro that carries only its id.
            final Parceiro parceiro = new Parceiro();
            parceiro.setIdParceiro(idParceiro);
            this.oportunidade.setParceiro(parceiro);
        }
    }

    @Override
    public void alterarLocal(final Long idLocal) {
        if (idLocal == null || idLocal == 0L) {
            this.oportunidade.setLocal(null);
        } else {
            final Local local = new Local();
            local.setIdLocal(idLocal);
            this.oportunidade.setLocal(local);
        }
    }

    @Override
    public void alterarLead(final Long idLead) {
        if (idLead == null || idLead.longValue() == 0L) {
            this.oportunidade.setLead(null);
        } else {
            final Lead lead = new Lead();
            lead.setIdLead(idLead);
            this.oportunidade.setLead(lead);
        }
    }

    @Override
    public void alterarDescricao(final String descricao) {
        this.oportunidade.setDescricao(descricao);
    }

    @Override
    public void alterarProfissional(final Long idProfissional) {
        // Unlike the other setters, 0 is not treated as absent here; 0 becomes a Usuario with id
        // 0.
        if (idProfissional != null) {
            final Usuario usuarioResponsavel = new Usuario();
            usuarioResponsavel.setIdUsuario(idProfissional);
            this.oportunidade.setUsuarioResponsavel(usuarioResponsavel);
        } else {
            this.oportunidade.setUsuarioResponsavel(null);
        }
    }

    @Override
    public void alterarTipoOportunidade(final Long idTipoOportunidade, final boolean isEdicao) throws Exception {
        if (idTipoOportunidade == null || idTipoOportunidade == 0L) {
            this.oportunidade.setTipoOportunidade(null);
        } else {
            final TipoOportunidade tipoOportunidade = new TipoOportunidade();
            tipoOportunidade.setIdTipoOportunidade(idTipoOportunidade);
            this.oportunidade.setTipoOportunidade(tipoOportunidade);
        }
        if (!isEdicao && idTipoOportunidade != null) {
            final Long idEtapa = this.repository.buscarEtapaPadrao(idTipoOportunidade);
            this.alterarEtapa(idEtapa);
        } else {
            this.alterarEtapa(null);
        }
        // Runs only for a new opportunity. If a stored copy exists with a stage different from the
        // one just set, it writes a stage event, an e-mail and a stage history. After that it
        // always writes the "created" history entry and e-mail.
        if (this.isNew) {
            final Oportunidade beforeEdit = this.repository.buscarOportunidade(this.getIdOportunidade());
            if (beforeEdit != null) {
                final Etapa etapa = beforeEdit.getEtapa();
                // The in-memory stage must be non-null before the comparison, because
                // this.getIdEtapa().longValue() would fail on a missing stage.
                if (etapa != null && this.oportunidade.getEtapa() != null && etapa.getIdEtapa() != this.getIdEtapa().longValue()) {
                    try {
                        final OportunidadeEntityRepository oportunidadeEntityRepository = new OportunidadeEntityRepository();
                        final String descricao = AppMessages.get("standard.cliente.oportunidade.etapa.atualizada", oportunidadeEntityRepository.getDescricaoEtapa(this.oportunidade.getEtapa()));
                        oportunidadeEntityRepository.generateEvent(false, this.oportunidade, etapa, this.usuarioLogado, descricao, ESglTipoEvento.INFO);
                        this.configEmail(ECondicaoEnvio.ETAPA_ATUALIZADA.getSigla());
                        oportunidadeEntityRepository.generateEtapaHistorico(this.oportunidade, etapa);
                    }
                    catch (Exception e) {
                        // Checked exceptions are wrapped as unchecked here, so a failure in event
                        // or stage-history generation aborts the type change.
                        throw new WSRuntimeException(e);
                    }
                }
            }
            // This entry is written after any stage event, with the default stage that is now
            // current.
            final String descricao = AppMessages.get("standard.cliente.oportunidade.criada");
            this.adicionarHistorico(descricao, ESglTipoEvento.INFO);
            this.configEmail(ECondicaoEnvio.OPORTUNIDADE_CRIADA.getSigla());
        }
    }

    @Override
    public void alterarEtapa(final Long idEtapa) {
        // A null or 0 id clears the stage; any other id is set as a new Etapa that carries only
        // its id.
        if (idEtapa == null || idEtapa == 0L) {
            this.oportunidade.setEtapa(null);
        } else {
            final Etapa etapa = new Etapa();
            etapa.setIdEtapa(idEtapa);
            this.oportunidade.setEtapa(etapa);
        }
    }

    @Override
    public void alterarValorEstimado(final BigDecimal valorEstimado) {
        this.oportunidade.setValorTotal(valorEstimado);
    }

    @Override
    public void alterarValorGanho(final BigDecimal valorGanho) {
        this.oportunidade.setValorGanho(valorGanho);
    }

    @Override
    public void alterarPrevisaoInicio(final Date previsaoInicio) {
        this.oportunidade.setDataInicioPrevista(previsaoInicio);
    }

    @Override
    public void alterarPrevisaoTermino(final Date previsaoTermino) {
        this.oportunidade.setDataFimPrevista(previsaoTermino);
    }

    @Override
    public void alterarContatosSelecionados(final Set<Long> idsContatosPessoaSelecionadas) throws Exception {
        final Set<Long> atuais = new HashSet<Long>();
        if (idsContatosPessoaSelecionadas != null && idsContatosPessoaSelecionadas.size() > 0) {
            for (final Long idContatoPessoa : idsContatosPessoaSelecionadas) {
                final long idOportunidadeContato = ModelUtil.generateId(OportunidadeContato.class);
                final OportunidadeContato oc = new OportunidadeContato();
                oc.setIdOportunidadeContato(idOportunidadeContato);
                final ContatoPessoa cp = new ContatoPessoa();
                cp.setIdContatoPessoa(idContatoPessoa);
                oc.setContatoPessoa(cp);
                atuais.add(idOportunidadeContato);
                this.contatoPessoaMap.put(idOportunidadeContato, oc);
            }
        }
        // The selection is passed to the repository as given, which may be null.
        final List<String> nomeContatos = this.repository.buscarContatoPessoaList(idsContatosPessoaSelecionadas);
        String contatosDescricao = AppMessages.get("cliente.contatos") + ": " + StringUtils.join(nomeContatos, ", ");
        final int totalChars = contatosDescricao.length();
        // keep the description below 4000 characters
        if (totalChars > 4000) {
            final int diff = totalChars - 4000;
            contatosDescricao = contatosDescricao.substring(0, contatosDescricao.length() - diff - 1);
        }
        // Iterates over a copy of the keys, because removing from the live keySet while looping
        // over it would throw ConcurrentModificationException.
        final Set<Long> keySet = new HashSet<Long>(this.contatoPessoaMap.keySet());
        for (final Long idOportunidadeContato2 : keySet) {
            if (!atuais.contains(idOportunidadeContato2)) {
                this.contatoPessoaMap.remove(idOportunidadeContato2);
            }
        }
        this.repository.gravarContato(this);
    }

    @Override
    public void alterarContatosSelecionados(final String comentario, final List<ComboTO> selected) {
        final Set<Long> atuais = new HashSet<Long>();
        // With a null selection, the description ends after "contatos: " with no names. A null
        // comment shows up as the text "null" through string concatenation.
        String descricao = comentario + " " + AppMessages.get("cliente.contatos") + ": ";
        if (selected != null) {
            for (final ComboTO comboTO : selected) {
                // Duplicate ids in the selection collapse in the set, so each name is looked up
                // once.
                atuais.add(comboTO.getIdLong());
            }
            final List<String> nomeContatos = this.repository.buscarContatoPessoaList(atuais);
            descricao += StringUtils.join(nomeContatos, ", ");
            final int totalChars = descricao.length();
            // keep the description below 4000 characters
            if (totalChars > 4000) {
                // Worked example: a 4005-character text gives diff 5, and substring(0, 4005 - 5 -
                // 1) keeps 3999 characters.
                final int diff = totalChars - 4000;
                descricao = descricao.substring(0, descricao.length() - diff - 1);
            }
        }
        this.adicionarHistorico(descricao, ESglTipoEvento.CONTACT);
        this.configEmail(ECondicaoEnvio.CONTATO_REALIZADO.getSigla());
    }

    @Override
    public void removerAnexosSelecionados(final Set<Long> idsOportunidadeAnexosSelecionadas) throws Exception {
        for (final Long idOportunidadeAnexo : idsOportunidadeAnexosSelecionadas) {
            final OportunidadeAnexo removed = this.anexoMap.remove(idOportunidadeAnexo);
            if (removed != null) {
                final String descricao = AppMessages.get("standard.cliente.oportunidade.anexo.removido", removed.getNomeArquivo());
                this.adicionarHistorico(descricao, ESglTipoEvento.ATTACHMENT);
            }
        }
    }

    @Override
    public OportunidadeAnexoTO adicionarAnexo(final File file) throws Exception {
        try {
            final long idOportunidadeAnexo = ModelUtil.generateId(OportunidadeAnexo.class);
            String nomeArquivo = file.getName();
            final byte[] arquivo = FileUtils.getFileBytes(file);
            final String readableFileSize = FileUtils.getReadableFileSize(file.length());
            final Date data = DateUtil.newDate();
            final String hora = TimeUtils.newTimeComSegundos();
            final OportunidadeAnexo oa = new OportunidadeAnexo();
            oa.setIdOportunidadeAnexo(idOportunidadeAnexo);
            oa.setOportunidade(this.oportunidade);
            oa.setUsuario(this.usuarioLogado);
            oa.setNomeArquivo(nomeArquivo);
            oa.setArquivo(arquivo);
            oa.setData(data);
            oa.setHora(hora);
            // The entity keeps the bare file name, while the history entry and the returned TO get
            // the name followed by the readable size in parentheses.
            nomeArquivo = nomeArquivo + " (" + readableFileSize + ")";
            this.anexoMap.put(idOportunidadeAnexo, oa);
            this.repository.gravarAnexo(this);
            this.adicionarHistorico(nomeArquivo, ESglTipoEvento.ATTACHMENT);
            this.configEmail(ECondicaoEnvio.ANEXO_ADICIONADO.getSigla());
            final OportunidadeAnexoTO to = new OportunidadeAnexoTO.Builder().idOportunidadeAnexo(idOportunidadeAnexo).arquivo(arquivo).descricao(nomeArquivo).build();
            return to;
        }
        catch (IOException e) {
            // Only IOException is wrapped in WSException; any other exception propagates
            // unchanged.
            throw new WSException(e);
        }
    }

    @Override
    public void adicionarComentario(final String comentario) throws Exception {
        this.adicionarHistorico(comentario, ESglTipoEvento.COMMENT);
        this.configEmail(ECondicaoEnvio.COMENTARIO_ADICIONADO.getSigla());
    }

    /**
     * Looks up the current stage by id, so every entry records the stage at the time it was
     * written. The new entry is added to the map and persisted at once through
     * gravarHistorico(this). Any failure is rethrown as WSRuntimeException, which lets methods
     * that declare no checked exceptions call this.
     */
    private void adicionarHistorico(final String descricao, final ESglTipoEvento sglTipoEvento) {
        try {
            final Etapa etapa = (Etapa) EtapaQueryBuilder.and().idEtapa(this.getIdEtapa()).getUniqueResult();
            final long idOportunidadeHistorico = ModelUtil.generateId(OportunidadeHistorico.class);
            final OportunidadeHistorico oh = new OportunidadeHistorico();
            oh.setOportunidade(this.oportunidade);
            oh.setIdOportunidadeHistorico(idOportunidadeHistorico);
            oh.setUsuario(this.usuarioLogado);
            oh.setEtapa(etapa);
            oh.setData(DateUtil.newDate());
            oh.setHora(TimeUtils.newTimeComSegundos());
            oh.setDescricao(descricao);
            oh.setSglTipoEvento(sglTipoEvento.getSgl());
            this.historicoMap.put(idOportunidadeHistorico, oh);
            this.repository.gravarHistorico(this);
        }
        catch (Exception e) {
            throw new WSRuntimeException(e);
        }
    }

    /**
     * Hands the condition code and the entity to the repository, which decides which e-mails to
     * write.
     */
    private void configEmail(final String condEnvio) {
        this.repository.gravarEmails(condEnvio, this.oportunidade);
    }

    @Override
    public void confirmarUsuarioPermissao(final Set<Long> idsUsuarioSelecionados) {
        try {
            // Flag 0 goes with an explicit permission list; adicionarTodosProfissionaisComAcesso
            // sets it to 1 and empties the list.
            this.oportunidade.setIdnPrivacidade((byte) 0);
            final Set<Long> atuais = new HashSet<Long>();
            if (idsUsuarioSelecionados != null && idsUsuarioSelecionados.size() > 0) {
                for (final Long idUsuario : idsUsuarioSelecionados) {
                    final long idOportunidadeUsuario = ModelUtil.generateId(OportunidadeUsuario.class);
                    final OportunidadeUsuario oc = new OportunidadeUsuario();
                    oc.setIdOportunidadeUsuario(idOportunidadeUsuario);
                    final Usuario cp = new Usuario();
                    cp.setIdUsuario(idUsuario);
                    oc.setUsuario(cp);
                    atuais.add(idOportunidadeUsuario);
                    this.permissaoMap.put(idOportunidadeUsuario, oc);
                }
            }
            final Set<Long> keySet = new HashSet<Long>(this.permissaoMap.keySet());
            for (final Long idOportunidadeUsuario : keySet) {
                if (!atuais.contains(idOportunidadeUsuario)) {
                    this.permissaoMap.remove(idOportunidadeUsuario);
                }
            }
            this.repository.gravarUsuario(this);
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new WSRuntimeException(e);
        }
    }

    @Override
    public void validarDadosObrigatorios() throws ValidationException, WSException {
        final EntityValidatorTemplate val = new EmptyEntityValidator();
        val.get("descricao").add(new NotNullValidator()).value(this.getDescricao());
        val.get("idTipoOportunidade").add(new NotNullValidator()).value(this.getIdTipoOportunidade());
        if (this.getDataInicioPrevista() != null || this.getDataFimPrevista() != null) {
            val.get("dataInicioPrevista").add(new NotNullValidator()).add(new RangeDateValidator().max(this.getDataFimPrevista())).value(this.getDataInicioPrevista());
            val.get("dataFimPrevista").add(new NotNullValidator()).add(new RangeDateValidator().min(this.getDataInicioPrevista())).value(this.getDataFimPrevista());
        }
        val.get("valorTotal").add(new RangeDecimalValidator().min(new BigDecimal(0))).add(new NotNullValidator("Favor informar um valor maior que 0 no campo Valor Estimado")).value(this.getValorTotal());
        val.isValid(null);
    }

    @Override
    public OportunidadeListagemTO toOportunidadeListagemTO() {
        final OportunidadeListagemTO to = new OportunidadeListagemTO(this.oportunidade);
        final String cor = this.repository.buscarCor(this.getIdTipoOportunidade(), this.getIdEtapa());
        to.setCor(cor);
        return to;
    }

    @Override
    public Set<Long> getContatoSelecionadoList() {
        final HashSet<Long> hashSet = new HashSet<Long>();
        final Collection<OportunidadeContato> values = this.contatoPessoaMap.values();
        for (final OportunidadeContato oc : values) {
            final long idContatoPessoa = oc.getContatoPessoa().getIdContatoPessoa();
            hashSet.add(idContatoPessoa);
        }
        return hashSet;
    }

    @Override
    public List<OportunidadeAnexoTO> getOportunidadeAnexoList() {
        final List<OportunidadeAnexoTO> retorno = new ArrayList<OportunidadeAnexoTO>();
        final Collection<OportunidadeAnexo> values = this.anexoMap.values();
        for (final OportunidadeAnexo oa : values) {
            final OportunidadeAnexoTO to = new OportunidadeAnexoTO(oa);
            retorno.add(to);
        }
        return retorno;
    }

    @Override
    public List<OportunidadeHistoricoTO> getOportunidadeHistoricoList() {
        final List<OportunidadeHistoricoTO> retorno = new ArrayList<OportunidadeHistoricoTO>();
        final Collection<OportunidadeHistorico> values = this.historicoMap.values();
        for (final OportunidadeHistorico oh : values) {
            final OportunidadeHistoricoTO to = new OportunidadeHistoricoTO(oh);
            retorno.add(to);
        }
        return retorno;
    }

    @Override
    public ToPersist<OportunidadeContato> toOportunidadeContato(final List<OportunidadeContato> anteriores) {
        return new ToPersist(anteriores, this.contatoPessoaMap);
    }

    @Override
    public ToPersist<OportunidadeAnexo> toOportunidadeAnexo(final List<OportunidadeAnexo> anteriores) {
        return new ToPersist(anteriores, this.anexoMap);
    }

    @Override
    public ToPersist<OportunidadeHistorico> toOportunidadeHistorico(final List<OportunidadeHistorico> anteriores) {
        return new ToPersist(anteriores, this.historicoMap);
    }

    @Override
    public ToPersist<OportunidadeUsuario> toOportunidadeUsuario(final List<OportunidadeUsuario> anteriores) {
        return new ToPersist(anteriores, this.permissaoMap);
    }

    @Override
    public void limparAlteracoes() {
    }

    @Override
    public Set<Long> getUsuarioPermissaoList() {
        final HashSet<Long> hashSet = new HashSet<Long>();
        final Collection<OportunidadeUsuario> values = this.permissaoMap.values();
        for (final OportunidadeUsuario ou : values) {
            final long idUsuario = ou.getUsuario().getIdUsuario();
            hashSet.add(idUsuario);
        }
        return hashSet;
    }

    @Override
    public void adicionarTodosProfissionaisComAcesso() {
        this.oportunidade.setIdnPrivacidade((byte) 1);
        this.permissaoMap.clear();
        this.repository.alterarPrivacidade(this.getIdOportunidade(), (byte) 1);
    }

    @Override
    public Long getIdLead() {
        final Lead lead = this.oportunidade.getLead();
        return (lead != null) ? lead.getIdLead() : null;
    }
}
