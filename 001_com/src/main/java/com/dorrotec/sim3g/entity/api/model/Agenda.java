/*
 * Models one audited agenda entry: its schedule as Date fields paired with separate String times,
 * status, type and priority codes, links to people and a partner, a GPS point, Outlook sync data
 * and many child collections. Every accessor only reads or writes its field; nothing validates,
 * derives or keeps the two sides of a relation in step. The child collections are raw Lists, null
 * until a setter supplies one, and their getters are marked @NotAudited, so Envers is told to
 * leave them out of audit revisions while scalar fields and single references stay audited. The
 * nested classes hold two-letter code constants for status, type and priority.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Agenda implements IPrimaryKey, IDescricao {

  private static final long serialVersionUID = 1L;

  private AgendaClassificacao agendaClassificacao;
  /**
   * Raw List with no element type, so the compiler checks nothing about what goes in; the same
   * holds for every other List field here.
   */
  private List agendaContatoPessoaList;
  private List agendaDespesaList;
  private List agendaImagemList;
  private List agendaLembreteList;
  private List agendaLocalPromotoraList;
  private List agendaNotificacaoList;
  private List agendaParceiroList;
  /**
   * Marked deprecated yet still read and written by getAgendaPrioridade/setAgendaPrioridade;
   * sglPrioridade is stored independently and neither is derived from the other.
   */
  @Deprecated
  private AgendaPrioridade agendaPrioridade;
  private List agendaRecorrenciaList;
  private AgendaSituacao agendaSituacao;
  /**
   * Self-reference to another Agenda; the setter accepts any instance, including this one.
   */
  private Agenda agendaSuperior;
  private List agendaUsuarioList;
  private AgendaVinculo agendaVinculo;
  private List atendimentoList;
  /**
   * changeKey, chaveOutlook and contaOutlook are plain strings with no checks; idnEnviadoOutlook
   * is a separate flag that no setter here updates when they change.
   */
  private String changeKey;
  private String chaveOutlook;
  private String codigoERP;
  private String contaOutlook;
  /**
   * Single contact reference kept apart from agendaContatoPessoaList, just as parceiro is kept
   * apart from agendaParceiroList; setting one does not touch the other.
   */
  private ContatoPessoa contatoPessoa;
  /**
   * Dates are java.util.Date, while each matching time (hora, horaConclusao, horaInicio, horaFim,
   * horaAtualizacao) is a separate String, so a full moment needs both fields and no time format
   * is enforced here.
   */
  private Date data;
  private Date dataAtualizacao;
  private Date dataConclusao;
  private Date dataFim;
  private Date dataInicio;
  private String descricao;
  private Evento evento;
  private String hora;
  private String horaAtualizacao;
  private String horaConclusao;
  private String horaFim;
  private String horaInicio;
  private long idAgenda;
  /**
   * The three idn flags have no initializer, so a new Agenda starts with 0 for idnCancelado,
   * idnEnviadoOutlook and idnImportante.
   */
  private byte idnCancelado;
  private byte idnEnviadoOutlook;
  private byte idnImportante;
  private Local local;
  private String localRealizacao;
  private String observacao;
  private Parceiro parceiro;
  /**
   * Stored exactly as given; no range is enforced, and nothing ties it to sglStatus or
   * dataConclusao.
   */
  private BigDecimal percentualConclusao;
  private PontoGps pontoGps;
  private BigDecimal quantidadePartiOutros;
  private String sglOrigem;
  private String sglPrioridade;
  /**
   * Takes any String; setSglStatus does not check it against the SglStatus constants, and nothing
   * here links it to idnCancelado or dataConclusao.
   */
  private String sglStatus;
  private String sglTipoAgendamento;
  private BigDecimal tempoTotal;
  private TipoAgenda tipoAgenda;
  /**
   * usuario, usuarioGerador and usuarioResponsavel are three independent references; any may be
   * null or point to the same Usuario.
   */
  private Usuario usuario;
  private Usuario usuarioGerador;
  private Usuario usuarioResponsavel;
  /**
   * Plain long with no increment logic in this class; whatever code sets it decides its value.
   */
  private long wsVersao;

  @Override
  public long getPK() {
    return this.idAgenda;
  }

  @Override
  public void setPK(long pkValue) {
    // Delegates to setIdAgenda instead of writing the field, so a subclass override of setIdAgenda
    // also runs for setPK, while getPK reads the field directly.
    this.setIdAgenda(pkValue);
  }

  public long getIdAgenda() {
    return this.idAgenda;
  }

  public void setIdAgenda(long idAgenda) {
    this.idAgenda = idAgenda;
  }

  @Override
  public String getDescricao() {
    return this.descricao;
  }

  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  public String getObservacao() {
    return this.observacao;
  }

  public void setObservacao(String observacao) {
    this.observacao = observacao;
  }

  public Date getData() {
    return this.data;
  }

  /**
   * Stores the caller's Date reference, not a copy, so later mutation of that Date changes this
   * agenda too; the same applies to every Date setter here.
   */
  public void setData(Date data) {
    this.data = data;
  }

  public String getHora() {
    return this.hora;
  }

  public void setHora(String hora) {
    this.hora = hora;
  }

  public String getSglPrioridade() {
    return this.sglPrioridade;
  }

  public void setSglPrioridade(String sglPrioridade) {
    this.sglPrioridade = sglPrioridade;
  }

  public String getHoraConclusao() {
    return this.horaConclusao;
  }

  public void setHoraConclusao(String horaConclusao) {
    this.horaConclusao = horaConclusao;
  }

  public Date getDataConclusao() {
    return this.dataConclusao;
  }

  public void setDataConclusao(Date dataConclusao) {
    this.dataConclusao = dataConclusao;
  }

  public Parceiro getParceiro() {
    return this.parceiro;
  }

  public void setParceiro(Parceiro parceiro) {
    this.parceiro = parceiro;
  }

  public String getSglTipoAgendamento() {
    return this.sglTipoAgendamento;
  }

  public void setSglTipoAgendamento(String sglTipoAgendamento) {
    this.sglTipoAgendamento = sglTipoAgendamento;
  }

  public Usuario getUsuario() {
    return this.usuario;
  }

  public void setUsuario(Usuario usuario) {
    this.usuario = usuario;
  }

  public Usuario getUsuarioGerador() {
    return this.usuarioGerador;
  }

  public void setUsuarioGerador(Usuario usuarioGerador) {
    this.usuarioGerador = usuarioGerador;
  }

  public Local getLocal() {
    return this.local;
  }

  public void setLocal(Local local) {
    this.local = local;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(String codigoERP) {
    this.codigoERP = codigoERP;
  }

  public BigDecimal getTempoTotal() {
    return this.tempoTotal;
  }

  public void setTempoTotal(BigDecimal tempoTotal) {
    this.tempoTotal = tempoTotal;
  }

  public BigDecimal getPercentualConclusao() {
    return this.percentualConclusao;
  }

  public void setPercentualConclusao(BigDecimal percentualConclusao) {
    this.percentualConclusao = percentualConclusao;
  }

  public ContatoPessoa getContatoPessoa() {
    return this.contatoPessoa;
  }

  public void setContatoPessoa(ContatoPessoa contatoPessoa) {
    this.contatoPessoa = contatoPessoa;
  }

  public AgendaClassificacao getAgendaClassificacao() {
    return this.agendaClassificacao;
  }

  public void setAgendaClassificacao(AgendaClassificacao agendaClassificacao) {
    this.agendaClassificacao = agendaClassificacao;
  }

  public String getSglStatus() {
    return this.sglStatus;
  }

  public void setSglStatus(String sglStatus) {
    this.sglStatus = sglStatus;
  }

  public Evento getEvento() {
    return this.evento;
  }

  public void setEvento(Evento evento) {
    this.evento = evento;
  }

  public PontoGps getPontoGps() {
    return this.pontoGps;
  }

  public void setPontoGps(PontoGps pontoGps) {
    this.pontoGps = pontoGps;
  }

  public Usuario getUsuarioResponsavel() {
    return this.usuarioResponsavel;
  }

  public void setUsuarioResponsavel(Usuario usuarioResponsavel) {
    this.usuarioResponsavel = usuarioResponsavel;
  }

  /**
   * Still returns the deprecated field, which is null unless setAgendaPrioridade was called.
   */
  public AgendaPrioridade getAgendaPrioridade() {
    return this.agendaPrioridade;
  }

  public void setAgendaPrioridade(AgendaPrioridade agendaPrioridade) {
    this.agendaPrioridade = agendaPrioridade;
  }

  public TipoAgenda getTipoAgenda() {
    return this.tipoAgenda;
  }

  public void setTipoAgenda(TipoAgenda tipoAgenda) {
    this.tipoAgenda = tipoAgenda;
  }

  public AgendaSituacao getAgendaSituacao() {
    return this.agendaSituacao;
  }

  public void setAgendaSituacao(AgendaSituacao agendaSituacao) {
    this.agendaSituacao = agendaSituacao;
  }

  public Agenda getAgendaSuperior() {
    return this.agendaSuperior;
  }

  public void setAgendaSuperior(Agenda agendaSuperior) {
    this.agendaSuperior = agendaSuperior;
  }

  public Date getDataInicio() {
    return this.dataInicio;
  }

  public void setDataInicio(Date dataInicio) {
    this.dataInicio = dataInicio;
  }

  public String getHoraInicio() {
    return this.horaInicio;
  }

  public void setHoraInicio(String horaInicio) {
    this.horaInicio = horaInicio;
  }

  public Date getDataFim() {
    return this.dataFim;
  }

  public void setDataFim(Date dataFim) {
    this.dataFim = dataFim;
  }

  public String getHoraFim() {
    return this.horaFim;
  }

  public void setHoraFim(String horaFim) {
    this.horaFim = horaFim;
  }

  public String getLocalRealizacao() {
    return this.localRealizacao;
  }

  public void setLocalRealizacao(String localRealizacao) {
    this.localRealizacao = localRealizacao;
  }

  public BigDecimal getQuantidadePartiOutros() {
    return this.quantidadePartiOutros;
  }

  public void setQuantidadePartiOutros(BigDecimal quantidadePartiOutros) {
    this.quantidadePartiOutros = quantidadePartiOutros;
  }

  public String getSglOrigem() {
    return this.sglOrigem;
  }

  public void setSglOrigem(String sglOrigem) {
    this.sglOrigem = sglOrigem;
  }

  public AgendaVinculo getAgendaVinculo() {
    return this.agendaVinculo;
  }

  public void setAgendaVinculo(AgendaVinculo agendaVinculo) {
    this.agendaVinculo = agendaVinculo;
  }

  public byte getIdnCancelado() {
    return this.idnCancelado;
  }

  public void setIdnCancelado(byte idnCancelado) {
    this.idnCancelado = idnCancelado;
  }

  /**
   * Returns the live list, not a copy, so a caller adding to it changes this entity; it is null
   * until setAgendaNotificacaoList is called.
   */
  @NotAudited
  public List getAgendaNotificacaoList() {
    return this.agendaNotificacaoList;
  }

  /**
   * Stores the given reference as is; passing null clears the collection, and later edits to the
   * caller's list show through.
   */
  public void setAgendaNotificacaoList(List agendaNotificacaoList) {
    this.agendaNotificacaoList = agendaNotificacaoList;
  }

  @NotAudited
  public List getAtendimentoList() {
    return this.atendimentoList;
  }

  public void setAtendimentoList(List atendimentoList) {
    this.atendimentoList = atendimentoList;
  }

  @NotAudited
  public List getAgendaUsuarioList() {
    return this.agendaUsuarioList;
  }

  public void setAgendaUsuarioList(List agendaUsuarioList) {
    this.agendaUsuarioList = agendaUsuarioList;
  }

  @NotAudited
  public List getAgendaImagemList() {
    return this.agendaImagemList;
  }

  public void setAgendaImagemList(List agendaImagemList) {
    this.agendaImagemList = agendaImagemList;
  }

  @NotAudited
  public List getAgendaDespesaList() {
    return this.agendaDespesaList;
  }

  public void setAgendaDespesaList(List agendaDespesaList) {
    this.agendaDespesaList = agendaDespesaList;
  }

  @NotAudited
  public List getAgendaLembreteList() {
    return this.agendaLembreteList;
  }

  public void setAgendaLembreteList(List agendaLembreteList) {
    this.agendaLembreteList = agendaLembreteList;
  }

  @NotAudited
  public List getAgendaParceiroList() {
    return this.agendaParceiroList;
  }

  public void setAgendaParceiroList(List agendaParceiroList) {
    this.agendaParceiroList = agendaParceiroList;
  }

  @NotAudited
  public List getAgendaContatoPessoaList() {
    return this.agendaContatoPessoaList;
  }

  public void setAgendaContatoPessoaList(List agendaContatoPessoaList) {
    this.agendaContatoPessoaList = agendaContatoPessoaList;
  }

  @NotAudited
  public List getAgendaRecorrenciaList() {
    return this.agendaRecorrenciaList;
  }

  public void setAgendaRecorrenciaList(List agendaRecorrenciaList) {
    this.agendaRecorrenciaList = agendaRecorrenciaList;
  }

  @NotAudited
  public List getAgendaLocalPromotoraList() {
    return this.agendaLocalPromotoraList;
  }

  public void setAgendaLocalPromotoraList(List agendaLocalPromotoraList) {
    this.agendaLocalPromotoraList = agendaLocalPromotoraList;
  }

  public long getWsVersao() {
    return this.wsVersao;
  }

  public void setWsVersao(long wsVersao) {
    this.wsVersao = wsVersao;
  }

  public byte getIdnImportante() {
    return this.idnImportante;
  }

  public void setIdnImportante(byte idnImportante) {
    this.idnImportante = idnImportante;
  }

  public String getChaveOutlook() {
    return this.chaveOutlook;
  }

  public void setChaveOutlook(String chaveOutlook) {
    this.chaveOutlook = chaveOutlook;
  }

  public String getChangeKey() {
    return this.changeKey;
  }

  public void setChangeKey(String changeKey) {
    this.changeKey = changeKey;
  }

  public Date getDataAtualizacao() {
    return this.dataAtualizacao;
  }

  public void setDataAtualizacao(Date dataAtualizacao) {
    // No setter stamps dataAtualizacao or horaAtualizacao automatically; callers must set both.
    this.dataAtualizacao = dataAtualizacao;
  }

  public String getHoraAtualizacao() {
    return this.horaAtualizacao;
  }

  public void setHoraAtualizacao(String horaAtualizacao) {
    this.horaAtualizacao = horaAtualizacao;
  }

  public byte getIdnEnviadoOutlook() {
    return this.idnEnviadoOutlook;
  }

  public void setIdnEnviadoOutlook(byte idnEnviadoOutlook) {
    this.idnEnviadoOutlook = idnEnviadoOutlook;
  }

  public String getContaOutlook() {
    return this.contaOutlook;
  }

  public void setContaOutlook(String contaOutlook) {
    this.contaOutlook = contaOutlook;
  }

  /**
   * Classe para auxiliar nas constantes de sigla do status
   */
  public class SglStatus {

    /**
     * SglStatus is a non-static inner class, but its compile-time constants are reachable as
     * Agenda.SglStatus.CANCELADO without any instance.
     */
    public static final String CANCELADO = "CA";
    public static final String CONCLUIDO = "CC";
    public static final String NAO_INICIADO = "NI";
  }

  /**
   * Classe para auxiliar nas constantes de sigla do tipo
   */
  public class SglTipoAgenda {

    /**
     * Same pattern as SglStatus; nothing in Agenda itself references these constants.
     */
    public static final String COMPROMISSO = "CP";
    public static final String EVENTO = "EV";
    public static final String TAREFA = "TF";
  }

  /**
   * Classe para auxiliar nas constantes de sigla da prioridade
   */
  public class SglPrioridade {

    /**
     * Nothing maps these codes to the agendaPrioridade reference; the entity and the code string
     * are kept apart.
     */
    public static final String ALTA = "AT";
    public static final String BAIXA = "BX";
    public static final String NORMAL = "NR";
  }

}
