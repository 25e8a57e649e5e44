/*
 * Holds one agenda entry being edited, together with id-keyed maps of its images, assigned users,
 * partners, contact people and expenses, an optional GPS point and a recurrence value object.
 * Setters either change the Agenda entity directly or replace map contents. The expense setters
 * act on a single expense chosen first through selecionarAgendaDespesa, which also snapshots it so
 * rollbackDespesa can restore it. Recurrence setters lazily create the recurrence object from the
 * agenda's start date before delegating to it. Validation methods gather rules in an
 * EmptyEntityValidator and then call isValid. The toAgendaX methods pair a caller's list of
 * earlier rows with the current map, while expense removal saves at once through the repository.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.v2;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2DespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2ImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2RecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2TO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Aggregate;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.v2.repository.AgendaV2Repository;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.HoraValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeTimeValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The constructor assigns the passed maps directly, replacing the field initializers, so every
 * later put, remove or clear here also changes the maps the caller handed in.
 */
class AgendaV2Aggregate implements IAgendaV2Aggregate {
    private Agenda agenda;
    private AgendaV2Repository repository;
    /**
     * The selection setters key these maps by the linked Usuario, Parceiro or ContatoPessoa id,
     * while images and expenses are keyed by their own AgendaImagem or AgendaDespesa id.
     */
    private Map<Long, AgendaImagem> mapImagem = new HashMap<>();
    private Map<Long, AgendaUsuario> mapUsuario = new HashMap<>();
    private Map<Long, AgendaParceiro> mapParceiro = new HashMap<>();
    private Map<Long, AgendaContatoPessoa> mapContatoPessoa = new HashMap<>();
    private Map<Long, AgendaDespesa> mapDespesa = new HashMap<>();
    /**
     * The expense under edit, null until selecionarAgendaDespesa runs; every alterar*Despesa
     * method, toAgendaV2DespesaTO and validarDadosObrigatoriosDespesa dereference it, so one of
     * them called before a selection raises NullPointerException.
     */
    private AgendaDespesa agendaDespesa;
    /**
     * A field-by-field copy of the selected expense, taken when an existing one is selected; it is
     * null when the selection created a new expense, which tells rollbackDespesa to remove instead
     * of restore.
     */
    private AgendaDespesa agendaDespesaRollback;
    private PontoGps pontoGps;
    /**
     * May be null until selecionarAgendaRecorrencia runs; toAgendaRecorrencia, getRecorrenciaDias,
     * getAgendaRecorrenciaTO and the recurrence validations read it without creating it, so they
     * need a prior selection or setter call.
     */
    private AgendaRecorrenciaVO recorrenciaVO;

    public AgendaV2Aggregate(Agenda agenda, AgendaV2Repository repository, Map<Long, AgendaImagem> mapImagem, Map<Long, AgendaUsuario> mapUsuario, Map<Long, AgendaParceiro> mapParceiro, Map<Long, AgendaContatoPessoa> mapContatoPessoa, Map<Long, AgendaDespesa> mapDespesa, PontoGps pontoGps, AgendaRecorrenciaVO recorrenciaVO) {
        this.agenda = agenda;
        this.repository = repository;
        this.mapImagem = mapImagem;
        this.mapUsuario = mapUsuario;
        this.mapParceiro = mapParceiro;
        this.mapContatoPessoa = mapContatoPessoa;
        this.mapDespesa = mapDespesa;
        this.pontoGps = pontoGps;
        this.recorrenciaVO = recorrenciaVO;
    }

    @Override
    public long getIdAgenda() {
        return agenda.getIdAgenda();
    }

    @Override
    public void alterarDescricao(String descricao) {
        agenda.setDescricao(descricao);
    }

    @Override
    public void alterarLocal(String local) {
        agenda.setLocalRealizacao(local);
    }

    @Override
    public void alterarDataInicio(Date dataInicio) throws WSException, ValidationException {
        agenda.setDataInicio(dataInicio);
        atualizarRecorrencias(dataInicio);
    }

    private void atualizarRecorrencias(Date dataInicio) {
    }

    @Override
    public void alterarHoraInicio(String horaInicio) throws WSException, ValidationException {
        agenda.setHoraInicio(horaInicio);
    }

    @Override
    public void alterarDataFim(Date dataFim) throws WSException, ValidationException {
        agenda.setDataFim(dataFim);
    }

    @Override
    public void alterarHoraFim(String horaFim) throws WSException, ValidationException {
        agenda.setHoraFim(horaFim);
    }

    @Override
    public void alterarObservacao(String observacao) {
        agenda.setObservacao(observacao);
    }

    /**
     * Stored as byte 1 for true and 0 for false; toAgendaTO turns it back into true only when the
     * value equals 1.
     */
    @Override
    public void alterarImportante(boolean isChecked) {
        agenda.setIdnImportante(isChecked ? (byte) 1 : 0);
    }

    /**
     * Replaces the whole selection: the map is cleared, then one AgendaUsuario is added per combo,
     * holding a Usuario that carries only its id. Two combos with the same id collapse into one
     * entry because the second put overwrites the first; an empty list leaves no users.
     */
    @Override
    public void alerarProfissionalSelecionados(List<ComboTO> selected) {
        mapUsuario.clear();
        for (ComboTO comboTO : selected) {
            long idUsuario = comboTO.getIdLong();
            AgendaUsuario au = new AgendaUsuario();
            Usuario u = new Usuario();
            u.setIdUsuario(idUsuario);
            au.setUsuario(u);
            mapUsuario.put(idUsuario, au);
        }
    }

    /**
     * Builds one combo per map entry through ModelUtil.iDescricaoToComboTO, so entries added by
     * alerarProfissionalSelecionados expose only the id set there.
     */
    @Override
    public List<ComboTO> getProfissionalSelecionadoList() {
        List<ComboTO> retorno = new ArrayList<>();
        Collection<AgendaUsuario> values = mapUsuario.values();
        for (AgendaUsuario au : values) {
            Usuario usuario = au.getUsuario();
            ComboTO to = ModelUtil.iDescricaoToComboTO(usuario);
            retorno.add(to);
        }
        return retorno;
    }

    /**
     * Same replace-all rule as the professional selection: the map is cleared, and each partner id
     * gets a fresh AgendaParceiro whose Parceiro holds only that id; duplicate ids keep one entry.
     */
    @Override
    public void alterarClientesSelecionados(List<ComboTO> selected) {
        mapParceiro.clear();
        for (ComboTO comboTO : selected) {
            long idParceiro = comboTO.getIdLong();
            AgendaParceiro ap = new AgendaParceiro();
            Parceiro p = new Parceiro();
            p.setIdParceiro(idParceiro);
            ap.setParceiro(p);
            mapParceiro.put(idParceiro, ap);
        }
    }

    @Override
    public List<ComboTO> getClienteSelecionadoList() {
        List<ComboTO> retorno = new ArrayList<>();
        Collection<AgendaParceiro> values = mapParceiro.values();
        for (AgendaParceiro ap : values) {
            Parceiro parceiro = ap.getParceiro();
            final ComboTO to = ModelUtil.iDescricaoToComboTO(parceiro);
            retorno.add(to);
        }
        return retorno;
    }

    /**
     * Replace-all selection of contact people, keyed by contact id; each entry wraps a
     * ContatoPessoa with only the id set.
     */
    @Override
    public void alterarContatosSelecionados(List<ComboTO> selected) {
        mapContatoPessoa.clear();
        for (ComboTO comboTO : selected) {
            long idContatoPessoa = comboTO.getIdLong();
            AgendaContatoPessoa acp = new AgendaContatoPessoa();
            ContatoPessoa cp = new ContatoPessoa();
            cp.setIdContatoPessoa(idContatoPessoa);
            acp.setContatoPessoa(cp);
            mapContatoPessoa.put(idContatoPessoa, acp);
        }
    }

    /**
     * Unlike the user and partner lists, the combo is built directly from getPK and getNome, so a
     * contact created by alterarContatosSelecionados has a combo whose label is whatever getNome
     * returns for an object with only its id set.
     */
    @Override
    public List<ComboTO> getContatoSelecionadoList() {
        List<ComboTO> retorno = new ArrayList<>();
        Collection<AgendaContatoPessoa> values = mapContatoPessoa.values();
        for (AgendaContatoPessoa acp : values) {
            ContatoPessoa cp = acp.getContatoPessoa();
            final ComboTO to = new ComboTO(cp.getPK(), cp.getNome());
            retorno.add(to);
        }
        return retorno;
    }

    @Override
    public void alterarQuantidadePartiOutros(BigDecimal quantidadePartiOutros) {
        agenda.setQuantidadePartiOutros(quantidadePartiOutros);
    }

    @Override
    public BigDecimal buscarQuantidadePartiOutros() {
        return agenda.getQuantidadePartiOutros();
    }

    /**
     * The point is created on first call and then all three coordinates are overwritten.
     * BigDecimal.valueOf uses the double's canonical string form, so a latitude of 0.1 is stored
     * as 0.1 and not as its long binary expansion.
     */
    @Override
    public void alterarPontoGps(PontoGpsTO pontoGpsTO) {
        if (pontoGps == null) {
            pontoGps = new PontoGps();
        }
        pontoGps.setAltitude(BigDecimal.valueOf(pontoGpsTO.getAltitude()));
        pontoGps.setLatitude(BigDecimal.valueOf(pontoGpsTO.getLatitude()));
        pontoGps.setLongitude(BigDecimal.valueOf(pontoGpsTO.getLongitude()));
    }

    /**
     * The new image is keyed in mapImagem by the id from ModelUtil.generateId, which is the same
     * id that alterarImagemDescricao and removerImagens later look up.
     */
    @Override
    public AgendaV2ImagemTO adicionarImagem(byte[] imagem, String descricao) {
        AgendaImagem ai = new AgendaImagem();
        try {
            ai.setIdAgendaImagem(ModelUtil.generateId(AgendaImagem.class));
        } catch (LogicException e) {
            e.printStackTrace();
        }
        ai.setDescricao(descricao);
        ai.setImagem(imagem);
        mapImagem.put(ai.getIdAgendaImagem(), ai);
        return new AgendaV2ImagemTO(ai);
    }

    /**
     * Returns null and changes nothing when the id is not in the map; otherwise the stored image
     * is changed in place and returned as a TO.
     */
    @Override
    public AgendaV2ImagemTO alterarImagemDescricao(long idAgendaImagem, String descricao) {
        AgendaV2ImagemTO to;
        if (mapImagem.containsKey(idAgendaImagem)) {
            AgendaImagem agendaImagem = mapImagem.get(idAgendaImagem);
            agendaImagem.setDescricao(descricao);
            to = new AgendaV2ImagemTO(agendaImagem);
        } else {
            to = null;
        }
        return to;
    }

    @Override
    public List<AgendaV2ImagemTO> getAgendaImagemTOList() {
        List<AgendaV2ImagemTO> retorno = new ArrayList<>();
        Collection<AgendaImagem> values = mapImagem.values();
        for (AgendaImagem agendaImagem : values) {
            retorno.add(new AgendaV2ImagemTO(agendaImagem));
        }
        return retorno;
    }

    /**
     * Ids missing from the map are skipped, and an empty set does nothing; nothing is saved here,
     * as the change only reaches the map.
     */
    @Override
    public void removerImagens(Set<Long> idsImagensSelecionadas) {
        for (Long idAgendaImagem : idsImagensSelecionadas) {
            if (mapImagem.containsKey(idAgendaImagem)) {
                mapImagem.remove(idAgendaImagem);
            }
        }
    }

    @Override
    public List<AgendaV2DespesaTO> buscarDespesaList() {
        ArrayList<AgendaV2DespesaTO> retorno = new ArrayList<>();
        Collection<AgendaDespesa> values = mapDespesa.values();
        for (AgendaDespesa ad : values) {
            AgendaV2DespesaTO to = new AgendaV2DespesaTO(ad);
            retorno.add(to);
        }
        return retorno;
    }

    /**
     * Shallow copy: the agenda, fornecedor, tipo and date references are shared with the original.
     * This still works as a snapshot because the setters here replace those references, for
     * example alterarTipoDespesa builds a new TipoDespesa, instead of mutating the shared objects.
     */
    private AgendaDespesa createRollbackAgenda(AgendaDespesa original) {
        AgendaDespesa copia = new AgendaDespesa();
        copia.setAgenda(original.getAgenda());
        copia.setCodigoERP(original.getCodigoERP());
        copia.setData(original.getData());
        copia.setFornecedor(original.getFornecedor());
        copia.setIdAgendaDespesa(original.getIdAgendaDespesa());
        copia.setIdnReembolsavel(original.getIdnReembolsavel());
        copia.setNumeroDocumento(original.getNumeroDocumento());
        copia.setObservacao(original.getObservacao());
        copia.setPK(original.getPK());
        copia.setQuantidade(original.getQuantidade());
        copia.setTipoCobranca(original.getTipoCobranca());
        copia.setTipoDespesa(original.getTipoDespesa());
        copia.setValor(original.getValor());
        copia.setValorDiferenca(original.getValorDiferenca());
        copia.setWsVersao(original.getWsVersao());
        return copia;
    }

    /**
     * A found expense becomes the selection and gets a rollback snapshot. An unknown id, including
     * one never stored, makes a new expense under a generated id, puts it in the map at once so
     * the list shows it, and clears the snapshot. A failure in id generation is rethrown as
     * WSRuntimeException.
     */
    @Override
    public void selecionarAgendaDespesa(Long idAgendaDespesa) {
        try {
            this.agendaDespesa = mapDespesa.get(idAgendaDespesa);
            if (this.agendaDespesa == null) {
                Long id = ModelUtil.generateId(AgendaDespesa.class);
                this.agendaDespesa = new AgendaDespesa();
                this.agendaDespesa.setIdAgendaDespesa(id);
                mapDespesa.put(id, agendaDespesa);
                agendaDespesaRollback = null;
            } else {
                agendaDespesaRollback = createRollbackAgenda(agendaDespesa);
            }
        } catch (LogicException e) {
            e.printStackTrace();
            throw new WSRuntimeException(e);
        }
    }

    /**
     * The put after each setter stores the same object under the same id again, so the selected
     * expense is back in the map even if a removal took it out in between.
     */
    @Override
    public void alterarDataDespesa(Date data) throws ValidationException {
        this.agendaDespesa.setData(data);
        mapDespesa.put(this.agendaDespesa.getIdAgendaDespesa(), this.agendaDespesa);
    }

    /**
     * False when the id is null or 0, when no expense is selected or when it has no type;
     * otherwise Long.equals compares values, so distinct Long objects of equal value still match.
     */
    @Override
    public boolean isTipoDespesaSelected(Long idTipoDespesa) {
        return idTipoDespesa != null && idTipoDespesa != 0 && agendaDespesa != null && agendaDespesa.getTipoDespesa() != null
                && idTipoDespesa.equals(agendaDespesa.getTipoDespesa().getIdTipoDespesa());
    }

    /**
     * Null or 0 means no selection and clears the type; any other id is stored as a new
     * TipoDespesa carrying only that id.
     */
    @Override
    public void alterarTipoDespesa(Long idTipoDespesa) {
        if (idTipoDespesa == null || idTipoDespesa == 0) {
            this.agendaDespesa.setTipoDespesa(null);
        } else {
            TipoDespesa tp = new TipoDespesa();
            tp.setIdTipoDespesa(idTipoDespesa);
            this.agendaDespesa.setTipoDespesa(tp);
        }
        mapDespesa.put(this.agendaDespesa.getIdAgendaDespesa(), this.agendaDespesa);
    }

    @Override
    public void alterarNumeroDocumentoDespesa(String numeroDocumento) {
        this.agendaDespesa.setNumeroDocumento(numeroDocumento);
        mapDespesa.put(this.agendaDespesa.getIdAgendaDespesa(), this.agendaDespesa);
    }

    @Override
    public void alterarFornecedorDespesa(String fornecedor) {
        this.agendaDespesa.setFornecedor(fornecedor);
        mapDespesa.put(this.agendaDespesa.getIdAgendaDespesa(), this.agendaDespesa);
    }

    @Override
    public void alterarQuantidadeDespesa(BigDecimal quantidade) {
        this.agendaDespesa.setQuantidade(quantidade);
        mapDespesa.put(this.agendaDespesa.getIdAgendaDespesa(), this.agendaDespesa);
    }

    @Override
    public boolean isTipoCobrancaDespesaSelected(Long idTipoCobrancaDespesa) {
        // Same rule as isTipoDespesaSelected, applied to the billing type: null, 0, no selected
        // expense or no billing type all yield false.
        return idTipoCobrancaDespesa != null && idTipoCobrancaDespesa != 0 && agendaDespesa != null && agendaDespesa.getTipoCobranca() != null
                && idTipoCobrancaDespesa.equals(agendaDespesa.getTipoCobranca().getIdTipoCobranca());
    }

    @Override
    public void alterarTipoCobrancaDespesa(Long idTipoCobranca) {
        // Null or 0 clears the billing type; any other id becomes a new TipoCobranca with only
        // that id.
        if (idTipoCobranca == null || idTipoCobranca == 0) {
            this.agendaDespesa.setTipoCobranca(null);
        } else {
            TipoCobranca tc = new TipoCobranca();
            tc.setIdTipoCobranca(idTipoCobranca);
            this.agendaDespesa.setTipoCobranca(tc);
        }
        mapDespesa.put(this.agendaDespesa.getIdAgendaDespesa(), this.agendaDespesa);
    }

    @Override
    public void alterarValorDespesa(BigDecimal valor) {
        this.agendaDespesa.setValor(valor);
        mapDespesa.put(this.agendaDespesa.getIdAgendaDespesa(), this.agendaDespesa);
    }

    @Override
    public void alterarObservacaoDespesa(String observacao) {
        this.agendaDespesa.setObservacao(observacao);
        mapDespesa.put(this.agendaDespesa.getIdAgendaDespesa(), this.agendaDespesa);
    }

    @Override
    public void alterarReembolso(boolean isReembolso) {
        // The flag is stored as byte 1 or 0, in the same style as the agenda's importante flag.
        int reembolso = isReembolso ? 1 : 0;
        this.agendaDespesa.setIdnReembolsavel((byte) reembolso);
        mapDespesa.put(this.agendaDespesa.getIdAgendaDespesa(), this.agendaDespesa);
    }

    @Override
    public void alterarDiferenca(BigDecimal valor) {
        this.agendaDespesa.setValorDiferenca(valor);
        mapDespesa.put(this.agendaDespesa.getIdAgendaDespesa(), this.agendaDespesa);
    }

    @Override
    public void rollbackDespesa() {
        if (agendaDespesaRollback != null) {
            // Putting the snapshot under the same id replaces the edited object in the map, so
            // lists read the values from selection time; agendaDespesa still refers to the edited
            // object.
            mapDespesa.put(this.agendaDespesaRollback.getIdAgendaDespesa(), this.agendaDespesaRollback);
        } else if (agendaDespesa != null) {
            // A new expense has no snapshot, so cancelling it takes it out of the map.
            mapDespesa.remove(agendaDespesa.getIdAgendaDespesa());
        }
    }

    @Override
    public AgendaV2DespesaTO toAgendaV2DespesaTO() {
        // Wraps whichever expense is selected, which can be a freshly created one with only its id
        // set.
        return new AgendaV2DespesaTO(agendaDespesa);
    }

    /**
     * The map entry is removed before the repository saves the agenda's expenses with this
     * aggregate, so the save sees the shortened map. Any failure, including in the save, is
     * rethrown as WSRuntimeException, and the map removal stays in place.
     */
    @Override
    public void removerDespesa(long idAgendaDespesa) {
        try {
            mapDespesa.remove(idAgendaDespesa);
            repository.gravarAgendaDespesa(agenda, this);
        } catch (Exception e) {
            e.printStackTrace();
            throw new WSRuntimeException(e);
        }
    }

    /**
     * All ids are removed first, then a single save runs; an empty set still triggers the save.
     */
    @Override
    public void removerDespesas(Set<Long> idsSelecionados) {
        try {
            for (Long idAgendaDespesa : idsSelecionados) {
                mapDespesa.remove(idAgendaDespesa);
            }
            repository.gravarAgendaDespesa(agenda, this);
        } catch (Exception e) {
            e.printStackTrace();
            throw new WSRuntimeException(e);
        }
    }

    /**
     * The object is created once, seeded with the agenda's start date at that moment; later calls
     * leave an existing one untouched.
     */
    @Override
    public void selecionarAgendaRecorrencia() {
        if (recorrenciaVO == null) {
            recorrenciaVO = AgendaRecorrenciaVO.createNew(agenda.getDataInicio());
        }
    }

    /**
     * Each recurrence setter first ensures the recurrence object exists, so any of them may be the
     * first recurrence call.
     */
    @Override
    public void alterarModoRepeticao(long modoRepeticao) {
        selecionarAgendaRecorrencia();
        recorrenciaVO.alterarModoRepeticao(modoRepeticao);
    }

    @Override
    public void alterarRecorrenciaRepeteCada(long repeteCada) {
        selecionarAgendaRecorrencia();
        recorrenciaVO.alterarIntervaloRepeticao(repeteCada);
    }

    @Override
    public void alterarRecorrenciaQuantidadeTermino(long quantidadeTermino) {
        selecionarAgendaRecorrencia();
        recorrenciaVO.alterarQuantidadeTermino(quantidadeTermino);
    }

    @Override
    public void alterarRecorrenciaDataTermino(Date dataTermino) {
        selecionarAgendaRecorrencia();
        recorrenciaVO.alterarDataTermino(dataTermino);
    }

    @Override
    public void alterarDiasRecorrencia(Set<Integer> dias) {
        selecionarAgendaRecorrencia();
        recorrenciaVO.alterarDiasRecorrencia(dias);
    }

    @Override
    public void alterarRepetirNoDia(boolean repetirNoDia) {
        // Like the other recurrence setters, this calls selecionarAgendaRecorrencia first.
        selecionarAgendaRecorrencia();
        recorrenciaVO.alterarRepetirNoDia(repetirNoDia);
    }

    @Override
    public AgendaRecorrencia toAgendaRecorrencia() {
        // No lazy creation here: a null recurrence object raises NullPointerException, so a
        // selection or setter call must come first.
        return recorrenciaVO.toAgendaRecorrencia();
    }

    public void limparAlteracoes() {
    }


    @Override
    public Set<Integer> getRecorrenciaDias() {
        return recorrenciaVO.getDias();
    }

    @Override
    public AgendaV2RecorrenciaTO getAgendaRecorrenciaTO() {
        // Combines the converted recurrence with the weekday combos the repository loads for the
        // recurrence id and with the agenda's start date; the repeat-on-day flag is not part of
        // that constructor and is set afterwards.
        AgendaRecorrencia agendaRecorrencia = recorrenciaVO.toAgendaRecorrencia();
        long idAgendaRecorrencia = recorrenciaVO.getIdAgendaRecorrencia();
        List<ComboTO> diaSemanaRecorrenciaList = repository.buscarDiaSemanaRecorrenciaList(idAgendaRecorrencia);

        AgendaV2RecorrenciaTO agendaV2RecorrenciaTO = new AgendaV2RecorrenciaTO(agenda.getDataInicio(), agendaRecorrencia, diaSemanaRecorrenciaList);
        agendaV2RecorrenciaTO.setRecorrenciaNoDia(recorrenciaVO.isRepetirNoDia());

        return agendaV2RecorrenciaTO;
    }

    /**
     * Collects the weekday rule from validaDias and a nonzero rule on the end count, then isValid
     * evaluates the collected rules and can throw the declared ValidationException.
     */
    @Override
    public void validarDadosObrigatoriosRecorrencia() throws ValidationException, WSException {
        EntityValidatorTemplate val = new EmptyEntityValidator();

        validaDias(val);
        val.get("quantidadeTermino").add(new NotZeroValidator()).value(recorrenciaVO.getQuantidadeTermino());
        val.isValid(null);
    }

    /**
     * For any other mode, or when days are chosen, no rule is added. For mode 1 with no days, a
     * NotNullValidator is fed null so that it fails with the given message key.
     */
    private void validaDias(EntityValidatorTemplate val) {
        final Set<Integer> dias = recorrenciaVO.getDias();
        // o modo de repeticao 1 exige ao menos um dia da semana selecionado
        if(recorrenciaVO.getModoRepeticao() == 1L && dias.size() == 0) {
            val.get("dias").add(new NotNullValidator("cadastro.modulo.agenda.horariolaboral.selecionar.dia.semana")).value(null);
        }
    }

    /**
     * The end date must be present and has the agenda's start date as its minimum; the weekday
     * rule is checked in the same pass.
     */
    @Override
    public void validarDataRecorrencia() throws ValidationException, WSException {
        EntityValidatorTemplate val = new EmptyEntityValidator();

        final Date dataTermino = recorrenciaVO.getDataTermina();
        final Date dataInicio = agenda.getDataInicio();

        validaDias(val);
        val.get("dataTermino").add(new NotNullValidator())
            .add(new RangeDateValidator().min(dataInicio))
            .value(dataTermino);

        val.isValid(null);
    }

    @Override
    public void validarDadosObrigatorios() throws ValidationException, WSException {
        // Description is checked and raised on its own before any time parsing, so an empty
        // description fails without looking at the dates.
        EntityValidatorTemplate val = new EmptyEntityValidator();

        val.get("descricao").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(agenda.getDescricao());
        val.isValid(null);

        // The start time is the date after DateUtil.corrigeHorario with hour and minute taken from
        // the "H:mm" text; for example "08:30" splits into 8 and 30. The split runs before
        // HoraValidator, so the text needs a colon followed by a minute part.
        final Calendar startTime = Calendar.getInstance();
        startTime.setTime(DateUtil.corrigeHorario(agenda.getDataInicio()));
        final String horaInicio = agenda.getHoraInicio();
        // With no start hour, the calendar keeps whatever time corrigeHorario left on the date.
        if(horaInicio != null) {
            final String[] inicio = horaInicio.split(":");
            final Integer hrInicio = Integer.valueOf(inicio[0]);
            final Integer mnInicio = Integer.valueOf(inicio[1]);
            startTime.set(Calendar.HOUR_OF_DAY, hrInicio);
            startTime.set(Calendar.MINUTE, mnInicio);
        }

        // The end instant is built the same way from dataFim and horaFim, so the two instants can
        // be compared with both date and time included.
        final Calendar endTime = Calendar.getInstance();
        endTime.setTime(DateUtil.corrigeHorario(agenda.getDataFim()));
        final String horaFim = agenda.getHoraFim();
        if(horaFim != null) {
            final String[] fim = horaFim.split(":");
            final Integer hrFim = Integer.valueOf(fim[0]);
            final Integer mnFim = Integer.valueOf(fim[1]);
            endTime.set(Calendar.HOUR_OF_DAY, hrFim);
            endTime.set(Calendar.MINUTE, mnFim);
        }

        Date dataInicio = startTime.getTime();
        Date dataFim = endTime.getTime();
        // The combined start instant gets the combined end instant as its maximum, so a start
        // later than the end fails even across different days.
        val.get("dataInicio").add(new NotNullValidator())
            .add(new RangeDateValidator().max(dataFim))
            .value(dataInicio);
        // The start hour must be non-empty, at most 8 characters, and, on a same-day agenda, not
        // after horaFim.
        val.get("horaInicio").add(new HoraValidator())
            .add(new LengthValidator().max(8L))
            .add(new NotEmptyStringValidator())
            .value(horaInicio);
        // A same-day agenda is detected by equal YEAR and DAY_OF_YEAR. For example, start 10:00
        // and end 09:00 on one day adds the time rule with horaFim as maximum and fails; the same
        // times on different days skip this rule.
        if (startTime.get(Calendar.YEAR) == endTime.get(Calendar.YEAR)
                && startTime.get(Calendar.DAY_OF_YEAR) == endTime.get(Calendar.DAY_OF_YEAR)) {
            val.get("horaInicio").add(new RangeTimeValidator().setTimeMax(horaFim)).value(horaInicio);
        }
        val.isValid(null);
    }

    @Override
    public AgendaV2TO toAgendaTO() {
        // The GPS TO is built only when a point exists, taking latitude, longitude and altitude
        // through doubleValue.
        final AgendaV2TO.Builder builder = new AgendaV2TO.Builder();

        PontoGpsTO pontoGpsTO = null;
        if(pontoGps != null) {
            pontoGpsTO = new PontoGpsTO(pontoGps.getLatitude().doubleValue(), pontoGps.getLongitude().doubleValue());
            pontoGpsTO.setAltitude(pontoGps.getAltitude().doubleValue());
        }

        boolean sim = true;
        builder.idAgenda(agenda.getIdAgenda())
            .descricao(agenda.getDescricao())
            .localRealizacao(agenda.getLocalRealizacao())
            .dataInicio(agenda.getDataInicio())
            .horaInicio(agenda.getHoraInicio())
            .dataFim(agenda.getDataFim())
            .horaFim(agenda.getHoraFim())
            .observacao(agenda.getObservacao())
            .importante(agenda.getIdnImportante() == 1 ? sim : false)
            .pontoGps(pontoGpsTO);

        // The agenda type goes into the builder only when present, so the TO's type stays unset
        // for agendas without one.
        if(agenda.getTipoAgenda() != null) {
            final ComboTO tipoAgenda = ModelUtil.iDescricaoToComboTO(agenda.getTipoAgenda());
            builder.tipoAgenda(tipoAgenda);
        }

        final AgendaV2TO to = builder.build();
        return to;
    }

    @Override
    public Agenda getAgenda() {
        return this.agenda;
    }

    @Override
    public PontoGps getPontoGps() {
        return this.pontoGps;
    }

    /**
     * Every rule reads the selected expense: date, supplier, expense type and billing type must be
     * present, and quantity and value must also be nonzero.
     */
    @Override
    public void validarDadosObrigatoriosDespesa() throws ValidationException {
        EntityValidatorTemplate val = new EmptyEntityValidator();
        val.get("data").add(new NotNullValidator()).value(agendaDespesa.getData());
        val.get("fornecedor").add(new NotNullValidator()).value(agendaDespesa.getFornecedor());
        val.get("fornecedor").add(new LengthValidator().min(0l)).value(agendaDespesa.getFornecedor());
        val.get("idTipoDespesa").add(new NotNullValidator()).value(agendaDespesa.getTipoDespesa());
        val.get("idTipoCobranca").add(new NotNullValidator()).value(agendaDespesa.getTipoCobranca());
        val.get("quantidade").add(new NotNullValidator()).add(new NotZeroValidator()).value(agendaDespesa.getQuantidade());
        val.get("valor").add(new NotNullValidator()).add(new NotZeroValidator()).value(agendaDespesa.getValor());
        val.isValid(null);
    }

    /**
     * Pairs the earlier image rows with the current map so ToPersist can work out what to save;
     * the same pairing is repeated below for users, partners, contacts and expenses.
     */
    @Override
    public ToPersist<AgendaImagem> toAgendaImagem(List<AgendaImagem> anteriores) {
        return new ToPersist<AgendaImagem>(anteriores, mapImagem);
    }

    @Override
    public ToPersist<AgendaUsuario> toAgendaUsuario(List<AgendaUsuario> anteriores) {
        return new ToPersist<AgendaUsuario>(anteriores, mapUsuario);
    }

    @Override
    public ToPersist<AgendaParceiro> toAgendaParceiro(List<AgendaParceiro> anteriores) {
        return new ToPersist<AgendaParceiro>(anteriores, mapParceiro);
    }

    @Override
    public ToPersist<AgendaContatoPessoa> toAgendaContatoPessoa(List<AgendaContatoPessoa> anteriores) {
        return new ToPersist<AgendaContatoPessoa>(anteriores, mapContatoPessoa);
    }

    @Override
    public ToPersist<AgendaDespesa> toAgendaDespesa(List<AgendaDespesa> anteriores) {
        return new ToPersist<AgendaDespesa>(anteriores, mapDespesa);
    }
}
