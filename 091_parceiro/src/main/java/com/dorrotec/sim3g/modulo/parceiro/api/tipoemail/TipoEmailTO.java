/*
 * Grid row transfer object for a TipoEmail that holds a code, a description and three byte flags;
 * toEntity copies them, plus the inherited id, onto a TipoEmail entity, creating a new one when
 * none is supplied.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipoemail;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * @title TipoEmailTO.java
 * @description  Classe de TO para TipoEmail
*/
public class TipoEmailTO extends ASlickGridKey {

  private String codigo;
  private String descricao;
  /**
   * The byte flags default to 0, so a TO whose setters were never called maps to an entity with
   * all three flags at 0.
   */
  private byte idnDisponivelCadastro;
  private byte idnAtivo;
  private byte idnPadrao;

  public String getCodigo() {
    return codigo;
  }

  public void setCodigo(String codigo) {
    this.codigo = codigo;
  }

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  public byte getIdnDisponivelCadastro() {
    return idnDisponivelCadastro;
  }

  public void setIdnDisponivelCadastro(byte idnDisponivelCadastro) {
    this.idnDisponivelCadastro = idnDisponivelCadastro;
  }

  public byte getIdnAtivo() {
    return idnAtivo;
  }

  public void setIdnAtivo(byte idnAtivo) {
    this.idnAtivo = idnAtivo;
  }

  public byte getIdnPadrao() {
    return idnPadrao;
  }

  public void setIdnPadrao(byte idnPadrao) {
    this.idnPadrao = idnPadrao;
  }

  @Override
  public IPrimaryKey toEntity() {
    return toEntity(new TipoEmail());
  }

  @Override
  public IPrimaryKey toEntity(IPrimaryKey entity) {
    // The cast throws ClassCastException for any entity that is not a TipoEmail; the given
    // instance is updated in place and returned.
    TipoEmail te = (TipoEmail) entity;
    te.setCodigo(codigo);
    te.setDescricao(descricao);
    te.setIdnDisponivelCadastro(idnDisponivelCadastro);
    te.setIdnAtivo(idnAtivo);
    te.setIdnPadrao(idnPadrao);
    // The primary key comes from the inherited getId, so the entity's key follows whatever id the
    // row carries.
    te.setPK(getId());
    return te;
  }
}
