/*
 * Serializes TipoComissao entities, whose five fields are all scalars: descricao, idnAtivo,
 * sglTipoComissao, sglTipoOperacao and codigoERP. write emits them in that order and readOthers
 * reads them back in the same order. getFields and getIndexes both list all five.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoComissaoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoComissao;

public class TipoComissaoMapper implements IMapper {

  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new TipoComissao();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new TipoComissaoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Reads nothing: every field of this entity is consumed in readOthers, so read only casts and
   * returns the instance.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoComissao entity = (TipoComissao)ipk;
    return entity;
  }

  /**
   * The field order here must match write exactly; swapping two string reads would load each value
   * into the other's field without any error.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoComissao entity = (TipoComissao)ipk;
    entity.setDescricao(reader.readString());
    entity.setIdnAtivo(reader.readByte());
    entity.setSglTipoComissao(reader.readString());
    entity.setSglTipoOperacao(reader.readString());
    entity.setCodigoERP(reader.readString());
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[]{"descricao", "idnAtivo", "sglTipoComissao", "sglTipoOperacao", "codigoERP"};
  }

  public String[] getIndexes() {
    return new String[]{"descricao", "idnAtivo", "sglTipoComissao", "sglTipoOperacao", "codigoERP"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    final TipoComissao entity = (TipoComissao)ipk;
    writer.writeString(entity.getDescricao());
    writer.writeByte(entity.getIdnAtivo());
    writer.writeString(entity.getSglTipoComissao());
    writer.writeString(entity.getSglTipoOperacao());
    writer.writeString(entity.getCodigoERP());
  }

  /**
   * A constant returned for this mapper; it differs from the values of the other mappers.
   */
  public long getSignature() {
    return 3530694716L;
  }

  /**
   * No parent: index 0 here and a null parent class below.
   */
  public int getParentFieldIndex() {
    return 0;
  }

  public Class getParentEntity() {
    return null;
  }

}
