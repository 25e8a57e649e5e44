/*
 * Holds one identified occurrence as a serializable set of mostly text fields, filled from an
 * OcorrenciaIdentificada entity by parseTO, which turns each related entity into its key or
 * description. clone builds an independent copy: it gives the copy fresh lists, clones each GPS
 * point and image, and first pushes the zerarChave flag onto every source point. compareTo sorts
 * by area description and then puts newer dates first. getHashCode mixes only a subset of fields.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to.impressao;

import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemTO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class OcorrenciaIdentificadaTO implements Comparable<OcorrenciaIdentificadaTO>, Serializable {

  private String chave;
  private String idArea;
  private String idEstagio;
  private String idUsuario;
  private String observacao;
  private String ocorrencia;
  private String corAreaMapeada;
  private String descricaoArea;
  private String idAtendimento;
  private String idNivelComprometimento;
  private String idOcorrenciaDegenerativa;
  private String tamanhoTotalArea;
  private String nivelComprometimento;
  private String estagio;
  private String idTipo;
  private String tipo;
  private String unidadeMedidaArea;

  /**
   * Both lists start empty rather than null, so a new instance can be cloned or iterated without
   * calling the setters first.
   */
  private ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(0);
  private ArrayList<ImagemTO> imagens = new ArrayList<ImagemTO>(0);
  /**
   * Defaults to true and is copied into the clone; clone also sets it on each GPS point before
   * that point's clonar runs.
   */
  private boolean zerarChave = true;
  /**
   * Starts non-null because clone calls data.clone() directly and compareTo only orders by it when
   * it is set.
   */
  private Date data = DateUtil.newDate();
  /**
   * Numeric fields start at DecimalUtils.zero() rather than null, so getHashCode and the printed
   * values have a number before parseTO runs.
   */
  private BigDecimal percentualPerda = DecimalUtils.zero();
  private BigDecimal tamanhoArea = DecimalUtils.zero();

  @Override
  public Object clone() throws CloneNotSupportedException {
    OcorrenciaIdentificadaTO aux = new OcorrenciaIdentificadaTO();
    // Date is mutable; cloning it keeps setTime calls on the copy from changing the original.
    aux.data = (Date) this.data.clone();
    aux.tamanhoArea = this.tamanhoArea;
    aux.idTipo = this.idTipo;
    aux.tipo = this.tipo;
    aux.chave = chave;
    aux.idArea = idArea;
    aux.idEstagio = idEstagio;
    aux.idUsuario = idUsuario;
    aux.observacao = observacao;
    aux.ocorrencia = ocorrencia;
    aux.descricaoArea = descricaoArea;
    aux.idAtendimento = idAtendimento;
    aux.idNivelComprometimento = idNivelComprometimento;
    aux.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
    aux.percentualPerda = percentualPerda;
    // A new list, so adding or removing points on the copy leaves the original's list unchanged.
    aux.pontos = new ArrayList<PontoGpsTO>();
    for (int i = 0; i < pontos.size(); i++) {
      // This writes the flag onto the original's point objects, not the copy's, because it runs
      // before clonar; what the flag changes is decided inside PontoGpsTO.clonar.
      pontos.get(i).setZerarChave(zerarChave);
      aux.pontos.add(pontos.get(i).clonar());
    }
    aux.imagens = new ArrayList<ImagemTO>();
    for (int j = 0; j < imagens.size(); j++) {
      // Each image is cloned as well, so the copy's images are distinct objects from the
      // original's.
      aux.imagens.add(imagens.get(j).clone());
    }
    aux.corAreaMapeada = corAreaMapeada;
    aux.tamanhoTotalArea = tamanhoTotalArea;
    aux.nivelComprometimento = nivelComprometimento;
    aux.estagio = estagio;
    aux.unidadeMedidaArea = unidadeMedidaArea;
    aux.zerarChave = zerarChave;
    return aux;
  }

  /**
   * Fills this instance from the entity and returns this, so it can follow a constructor call. The
   * argument is dereferenced on the first line, so it must not be null. idTipo, corAreaMapeada,
   * the points and the images are not touched here.
   */
  public OcorrenciaIdentificadaTO parseTO(OcorrenciaIdentificada ocorrenciaIdentificada) {
    setData(ocorrenciaIdentificada.getData());
    setTamanhoArea(ocorrenciaIdentificada.getTamanhoArea());
    // Keys are stored as text with String.valueOf; an entity key of 42 becomes "42".
    setChave(String.valueOf(ocorrenciaIdentificada != null ? ocorrenciaIdentificada.getPK() : ""));
    setIdArea(String.valueOf(ocorrenciaIdentificada.getProjetoAgricolaArea() != null ? ocorrenciaIdentificada.getProjetoAgricolaArea().getPK() : ""));
    setIdEstagio(String.valueOf(ocorrenciaIdentificada.getEstagio() != null ? ocorrenciaIdentificada.getEstagio().getPK() : ""));
    setIdUsuario(String.valueOf(ocorrenciaIdentificada.getUsuario() != null ? ocorrenciaIdentificada.getUsuario().getPK() : ""));
    setObservacao(ocorrenciaIdentificada.getObservacao());
    setOcorrencia(ocorrenciaIdentificada.getOcorrenciaDegenerativa() != null ? ocorrenciaIdentificada.getOcorrenciaDegenerativa().getDescricao() : "");
    // Both the degenerative occurrence and its type must be present; if either is missing, tipo
    // becomes the empty literal.
    setTipo(ocorrenciaIdentificada.getOcorrenciaDegenerativa() != null && ocorrenciaIdentificada.getOcorrenciaDegenerativa().getTipoOcorrencia() != null ? ocorrenciaIdentificada.getOcorrenciaDegenerativa().getTipoOcorrencia().getDescricao() : "");
    setDescricaoArea(ocorrenciaIdentificada.getProjetoAgricolaArea() != null ? ocorrenciaIdentificada.getProjetoAgricolaArea().getDescricao() : "");
    // Unlike the other ids, a missing attendance turns into the text "0" rather than an empty
    // literal: 0L passed to String.valueOf gives "0".
    setIdAtendimento(String.valueOf(ocorrenciaIdentificada.getAtendimento() != null ? ocorrenciaIdentificada.getAtendimento().getPK() : 0L));
    setIdNivelComprometimento(String.valueOf(ocorrenciaIdentificada.getNivelComprometimento() != null ? ocorrenciaIdentificada.getNivelComprometimento().getPK() : ""));
    setIdOcorrenciaDegenerativa(String.valueOf(ocorrenciaIdentificada.getOcorrenciaDegenerativa() != null ? ocorrenciaIdentificada.getOcorrenciaDegenerativa().getPK() : ""));
    setNivelComprometimento(ocorrenciaIdentificada.getNivelComprometimento() != null ? ocorrenciaIdentificada.getNivelComprometimento().getDescricao() : "");
    setEstagio(ocorrenciaIdentificada.getEstagio() != null ? ocorrenciaIdentificada.getEstagio().getDescricao() : "");
    setPercentualPerda(ocorrenciaIdentificada != null ? ocorrenciaIdentificada.getPercentualPerda() : BigDecimal.ZERO);
    // The area's total size is converted to text here, while tamanhoArea keeps the occurrence's
    // own size as a BigDecimal.
    setTamanhoTotalArea(String.valueOf(ocorrenciaIdentificada.getProjetoAgricolaArea() != null ? ocorrenciaIdentificada.getProjetoAgricolaArea().getTamanhoArea() : ""));
    // The unit is always set to "HA", whatever the entity holds.
    setUnidadeMedidaArea("HA");

    return this;
  }

  public BigDecimal getTamanhoArea() {
    return tamanhoArea;
  }

  public void setTamanhoArea(BigDecimal tamanhoArea) {
    this.tamanhoArea = tamanhoArea;
  }

  public Date getData() {
    return data;
  }

  public String getIdTipo() {
    return idTipo;
  }

  public String getTipo() {
    return tipo;
  }

  public String getChave() {
    return chave;
  }

  public String getIdArea() {
    return idArea;
  }

  public String getIdEstagio() {
    return idEstagio;
  }

  public String getIdUsuario() {
    return idUsuario;
  }

  public String getObservacao() {
    return observacao;
  }

  public String getOcorrencia() {
    return ocorrencia;
  }

  public String getDescricaoArea() {
    return descricaoArea;
  }

  public String getIdAtendimento() {
    return idAtendimento;
  }

  public String getIdNivelComprometimento() {
    return idNivelComprometimento;
  }

  public String getIdOcorrenciaDegenerativa() {
    return idOcorrenciaDegenerativa;
  }

  public BigDecimal getPercentualPerda() {
    return percentualPerda;
  }

  /**
   * Returns the live list, so changes made through it change this object and what clone copies.
   */
  public ArrayList<PontoGpsTO> getPontos() {
    return pontos;
  }

  public ArrayList<ImagemTO> getImagens() {
    return imagens;
  }

  public void setData(Date data) {
    this.data = data;
  }

  public void setIdTipo(String idTipo) {
    this.idTipo = idTipo;
  }

  public void setTipo(String tipo) {
    this.tipo = tipo;
  }

  public void setChave(String chave) {
    this.chave = chave;
  }

  public void setIdArea(String idArea) {
    this.idArea = idArea;
  }

  public void setIdEstagio(String idEstagio) {
    this.idEstagio = idEstagio;
  }

  public void setIdUsuario(String idUsuario) {
    this.idUsuario = idUsuario;
  }

  public void setObservacao(String observacao) {
    this.observacao = observacao;
  }

  public void setOcorrencia(String ocorrencia) {
    this.ocorrencia = ocorrencia;
  }

  public void setDescricaoArea(String descricaoArea) {
    this.descricaoArea = descricaoArea;
  }

  public void setIdAtendimento(String idAtendimento) {
    this.idAtendimento = idAtendimento;
  }

  public void setIdNivelComprometimento(String idNivelComprometimento) {
    this.idNivelComprometimento = idNivelComprometimento;
  }

  public void setIdOcorrenciaDegenerativa(String idOcorrenciaDegenerativa) {
    this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
  }

  public void setPercentualPerda(BigDecimal percentualPerda) {
    this.percentualPerda = percentualPerda;
  }

  public void setPontos(ArrayList<PontoGpsTO> pontos) {
    this.pontos = pontos;
  }

  public void setImagens(ArrayList<ImagemTO> imagens) {
    this.imagens = imagens;
  }

  public String getCorAreaMapeada() {
    return corAreaMapeada;
  }

  public String getTamanhoTotalArea() {
    return tamanhoTotalArea;
  }

  public void setTamanhoTotalArea(String tamanhoTotalArea) {
    this.tamanhoTotalArea = tamanhoTotalArea;
  }

  public String getNivelComprometimento() {
    return nivelComprometimento;
  }

  public void setNivelComprometimento(String nivelComprometimento) {
    this.nivelComprometimento = nivelComprometimento;
  }

  public String getEstagio() {
    return estagio;
  }

  public void setEstagio(String estagio) {
    this.estagio = estagio;
  }

  public void setCorAreaMapeada(String corAreaMapeada) {
    this.corAreaMapeada = corAreaMapeada;
  }

  public String getUnidadeMedidaArea() {
    return unidadeMedidaArea;
  }

  public void setUnidadeMedidaArea(String unidadeMedidaArea) {
    this.unidadeMedidaArea = unidadeMedidaArea;
  }

  /**
   * This is a plain method, not an override of hashCode, so hash-based collections still use
   * identity hashing. It uses the usual 31-multiplier fold over eight fields, with null counting
   * as 0. Key, area, user and the lists are left out, so occurrences that differ only there give
   * the same value.
   */
  public int getHashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((tamanhoArea == null) ? 0 : tamanhoArea.hashCode());
    result = prime * result + ((data == null) ? 0 : data.hashCode());
    result = prime * result + ((idEstagio == null) ? 0 : idEstagio.hashCode());
    result = prime * result + ((idNivelComprometimento == null) ? 0 : idNivelComprometimento.hashCode());
    result = prime * result + ((idOcorrenciaDegenerativa == null) ? 0 : idOcorrenciaDegenerativa.hashCode());
    result = prime * result + ((idTipo == null) ? 0 : idTipo.hashCode());
    result = prime * result + ((observacao == null) ? 0 : observacao.hashCode());
    result = prime * result + ((percentualPerda != null) ? percentualPerda.hashCode() : 0);
    return result;
  }

  @Override
  public int compareTo(OcorrenciaIdentificadaTO other) {

    // A null date in this object sorts first even when other's date is also null, so two
    // null-dated objects each report being smaller than the other.
    if (this.getData() == null) {
      return -1;
    }
    if (other.getData() == null) {
      return 1;
    }
    // Both area descriptions must be non-null; parseTO always sets one.
    if (this.getDescricaoArea().compareTo(other.getDescricaoArea()) == 0) {
      // The operands are reversed, so within one area a later date sorts before an earlier one.
      return other.getData().compareTo(this.getData());
    }
    // Different areas are ordered by the natural String order of their descriptions, for example
    // "Area A" before "Area B".
    return this.getDescricaoArea().compareTo(other.getDescricaoArea());
  }

  public boolean isZerarChave() {
    return zerarChave;
  }

  /**
   * Set this before cloning, since clone reads it when it passes the flag to each point.
   */
  public void setZerarChave(boolean zerarChave) {
    this.zerarChave = zerarChave;
  }

}
