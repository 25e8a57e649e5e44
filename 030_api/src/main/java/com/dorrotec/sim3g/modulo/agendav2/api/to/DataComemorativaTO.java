/*
 * Holds the same commemorative-date values as DataComTO plus its own long pk, but it neither
 * extends ASlickGridKey nor converts itself to an entity; it only stores what its setters receive.
 * Unset fields keep Java defaults: pk and both byte indicators are 0, and descricao and the
 * ComboTO fields are null.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.util.api.to.ComboTO;

public class DataComemorativaTO {

  /**
   * Primitive, so an object never given a key reports 0.
   */
  private long pk;
  private String descricao;
  private ComboTO mes;
  private ComboTO ano;
  private ComboTO dia;
  private ComboTO tipoDataComemorativa;
  private byte idnRepeteTodoAno;
  private byte idnFeriado;
  
  public long getPk() {
    return pk;
  }
  public void setPk(long pk) {
    this.pk = pk;
  }
  public String getDescricao() {
    return descricao;
  }
  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }
  public ComboTO getMes() {
    return mes;
  }
  public void setMes(ComboTO mes) {
    this.mes = mes;
  }
  public ComboTO getAno() {
    return ano;
  }
  public void setAno(ComboTO ano) {
    this.ano = ano;
  }
  public ComboTO getDia() {
    return dia;
  }
  public void setDia(ComboTO dia) {
    this.dia = dia;
  }
  public ComboTO getTipoDataComemorativa() {
    return tipoDataComemorativa;
  }
  public void setTipoDataComemorativa(ComboTO tipoDataComemorativa) {
    this.tipoDataComemorativa = tipoDataComemorativa;
  }
  public byte getIdnRepeteTodoAno() {
    return idnRepeteTodoAno;
  }
  public void setIdnRepeteTodoAno(byte idnRepeteTodoAno) {
    this.idnRepeteTodoAno = idnRepeteTodoAno;
  }
  public byte getIdnFeriado() {
    return idnFeriado;
  }
  public void setIdnFeriado(byte idnFeriado) {
    this.idnFeriado = idnFeriado;
  }  
}
