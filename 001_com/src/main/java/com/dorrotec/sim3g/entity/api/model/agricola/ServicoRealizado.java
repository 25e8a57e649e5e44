/*
 * Records one performed service: which Servico was done, when (data, with hora and tempo kept as
 * strings), where (Local, PontoGpsArea, ProjetoAgricolaArea, tamanhoArea), by which Usuario, under
 * which Atendimento, Vistoria and Estagio, and at what total value. It sits between Servico, which
 * lists these records, and ServicoImagem, whose getKey points back here. This class in turn
 * reports its ProjetoAgricolaArea as its key. The point accessors satisfy IContemPontoGpsArea, and
 * getClone makes a shallow copy with id 0 that keeps every reference except the image list.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ServicoRealizado implements IPrimaryKey, IContemPontoGpsArea, IProjetoAgricolaCache, Cloneable {

  private static final long    serialVersionUID = 1L;
  private Atendimento          atendimento;
  private String               codigoERP;
  private Date                 data;
  private Estagio              estagio;
  /**
   * hora and tempo are plain strings with no format checked here; whatever the caller sets is
   * stored and cloned as is.
   */
  private String               hora;
  private long                 idServicoRealizado;
  /**
   * As a byte field it defaults to 0; only setIdnExportadoERP changes it, and getClone carries its
   * current value over.
   */
  private byte                 idnExportadoERP;
  private Local                local;
  private String               observacao;
  private String               observacaoIntegracao;
  private PontoGpsArea         pontoGpsArea;
  private ProjetoAgricolaArea  projetoAgricolaArea;
  private Servico              servico;

  /**
   * Raw List holding this record's images. getClone neither copies nor shares it, so a clone
   * starts with null here.
   */
  private List                 servicoImagemList;

  private BigDecimal           tamanhoArea;
  private String               tempo;
  private Usuario              usuario;
  private BigDecimal           valorTotalServico;
  private Vistoria             vistoria;

  private long                 wsVersao;

  @Override
  public long getPK() {
    return getIdServicoRealizado();
  }

  @Override
  public void setPK(final long pkValue) {
    setIdServicoRealizado(pkValue);
  }

  public long getIdServicoRealizado() {
    return this.idServicoRealizado;
  }

  public void setIdServicoRealizado(final long idServicoRealizado) {
    this.idServicoRealizado = idServicoRealizado;
  }

  public String getObservacao() {
    return this.observacao;
  }

  public void setObservacao(final String observacao) {
    this.observacao = observacao;
  }

  public String getTempo() {
    return this.tempo;
  }

  public void setTempo(final String tempo) {
    this.tempo = tempo;
  }

  public Date getData() {
    return this.data;
  }

  public void setData(final Date data) {
    this.data = data;
  }

  @Override
  public PontoGpsArea getPontoGpsArea() {
    return this.pontoGpsArea;
  }

  /**
   * Part of the IContemPontoGpsArea contract; stores the given point reference without copying it.
   */
  @Override
  public void setPontoGpsArea(final PontoGpsArea pontoGpsArea) {
    this.pontoGpsArea = pontoGpsArea;
  }

  public Atendimento getAtendimento() {
    return this.atendimento;
  }

  public void setAtendimento(final Atendimento atendimento) {
    this.atendimento = atendimento;
  }

  public Local getLocal() {
    return this.local;
  }

  public void setLocal(final Local local) {
    this.local = local;
  }

  @NotAudited
  public List getServicoImagemList() {
    return this.servicoImagemList;
  }

  public void setServicoImagemList(final List servicoImagemList) {
    this.servicoImagemList = servicoImagemList;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(final String codigoERP) {
    this.codigoERP = codigoERP;
  }

  public Servico getServico() {
    return this.servico;
  }

  public void setServico(final Servico servico) {
    this.servico = servico;
  }

  public long getWsVersao() {
    return this.wsVersao;
  }

  public String getObservacaoIntegracao() {
    return this.observacaoIntegracao;
  }

  public void setObservacaoIntegracao(final String observacaoIntegracao) {
    this.observacaoIntegracao = observacaoIntegracao;
  }

  public void setWsVersao(final long wsVersao) {
    this.wsVersao = wsVersao;
  }

  public Vistoria getVistoria() {
    return this.vistoria;
  }

  public void setVistoria(final Vistoria vistoria) {
    this.vistoria = vistoria;
  }

  public ProjetoAgricolaArea getProjetoAgricolaArea() {
    return this.projetoAgricolaArea;
  }

  public void setProjetoAgricolaArea(final ProjetoAgricolaArea projetoAgricolaArea) {
    this.projetoAgricolaArea = projetoAgricolaArea;
  }

  public Usuario getUsuario() {
    return this.usuario;
  }

  public void setUsuario(final Usuario usuario) {
    this.usuario = usuario;
  }

  public byte getIdnExportadoERP() {
    return this.idnExportadoERP;
  }

  public void setIdnExportadoERP(final byte idnExportadoERP) {
    this.idnExportadoERP = idnExportadoERP;
  }

  public BigDecimal getValorTotalServico() {
    return this.valorTotalServico;
  }

  public void setValorTotalServico(final BigDecimal valorTotalServico) {
    this.valorTotalServico = valorTotalServico;
  }

  public Estagio getEstagio() {
    return this.estagio;
  }

  public void setEstagio(final Estagio estagio) {
    this.estagio = estagio;
  }

  public BigDecimal getTamanhoArea() {
    return this.tamanhoArea;
  }

  public void setTamanhoArea(final BigDecimal tamanhoArea) {
    this.tamanhoArea = tamanhoArea;
  }

  /**
   * Reports the owning ProjetoAgricolaArea as this record's key, so ServicoImagem.getKey leads
   * here and this leads one level further up. The result is null when no area is set.
   */
  @Override
  public IPrimaryKey getKey() {
    return getProjetoAgricolaArea();
  }

  public String getHora() {
    return this.hora;
  }

  public void setHora(final String hora) {
    this.hora = hora;
  }

  /**
   * Shallow copy: a new instance receives every scalar and reference of this one through the
   * setters, so the same Date, Servico, Usuario and other objects are shared. For example, cloning
   * record 15 whose data is some Date d yields getPK() 0 and getData() returning that same d.
   */
  public ServicoRealizado getClone() {
    final ServicoRealizado clone = new ServicoRealizado();
    clone.setAtendimento(getAtendimento());
    clone.setCodigoERP(getCodigoERP());
    clone.setData(getData());
    clone.setEstagio(getEstagio());
    clone.setHora(getHora());
    clone.setIdnExportadoERP(getIdnExportadoERP());
    // Zeroing the id keeps the clone from repeating the source's primary key; it stays 0 until
    // setPK or setIdServicoRealizado is called on it.
    clone.setIdServicoRealizado(0);
    clone.setLocal(getLocal());
    clone.setObservacao(getObservacao());
    clone.setObservacaoIntegracao(getObservacaoIntegracao());
    clone.setPontoGpsArea(getPontoGpsArea());
    clone.setProjetoAgricolaArea(getProjetoAgricolaArea());
    clone.setServico(getServico());
    clone.setTamanhoArea(getTamanhoArea());
    clone.setTempo(getTempo());
    clone.setUsuario(getUsuario());
    clone.setValorTotalServico(getValorTotalServico());
    clone.setVistoria(getVistoria());
    // servicoImagemList is the one field left out, so images remain attached only to the source.
    // ServicoImagem.getClone can copy images one by one, but this method does not call it.
    clone.setWsVersao(getWsVersao());

    return clone;
  }

}
