/*
 * Grid row transfer object for a TipoAtividade that holds a description and an active flag;
 * toEntity copies both, plus the inherited id, onto a TipoAtividade entity, creating a new one
 * when none is supplied.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipoatividade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * @title TipoAtividadeTO.java
 * @description  Classe de TO para TipoAtividade
*/
public class TipoAtividadeTO extends ASlickGridKey {

  private String descricao;
  private byte idnAtivo;

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  public byte getIdnAtivo() {
    return idnAtivo;
  }

  public void setIdnAtivo(byte idnAtivo) {
    this.idnAtivo = idnAtivo;
  }

  @Override
  public IPrimaryKey toEntity() {
    return toEntity(new TipoAtividade());
  }

  @Override
  public IPrimaryKey toEntity(IPrimaryKey entity) {
    // The cast throws ClassCastException for any other entity type; the given instance is updated
    // in place and returned.
    TipoAtividade ta = (TipoAtividade) entity;
    ta.setDescricao(descricao);
    ta.setIdnAtivo(idnAtivo);
    ta.setPK(getId());
    return ta;
  }
}
