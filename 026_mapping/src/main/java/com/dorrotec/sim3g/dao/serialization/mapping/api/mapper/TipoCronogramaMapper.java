/*
 * Serializes TipoCronograma entities as four scalars. read takes descricao, sglTipoCronograma and
 * idnAtivo, readOthers takes ordem, and write emits all four in that combined order. getFields and
 * getIndexes both list every field in the write order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoCronogramaLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoCronograma;

public class TipoCronogramaMapper implements IMapper {

  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new TipoCronograma();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new TipoCronogramaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * The first three fields are read here and ordem is left for readOthers. Moving this split needs
   * no change to write, but the two read methods together must still consume the exact order write
   * produces.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoCronograma entity = (TipoCronograma)ipk;
    entity.setDescricao(reader.readString());
    entity.setSglTipoCronograma(reader.readString());
    entity.setIdnAtivo(reader.readByte());
    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoCronograma entity = (TipoCronograma)ipk;
    // ordem is read as a long, the same width write gives it.
    entity.setOrdem(reader.readLong());
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[]{"descricao", "sglTipoCronograma", "idnAtivo", "ordem"};
  }

  public String[] getIndexes() {
    return new String[]{"descricao", "sglTipoCronograma", "idnAtivo", "ordem"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    final TipoCronograma entity = (TipoCronograma)ipk;
    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getSglTipoCronograma());
    writer.writeByte(entity.getIdnAtivo());
    writer.writeLong(entity.getOrdem());
  }

  /**
   * A constant for this mapper, distinct from the values of the other mappers.
   */
  public long getSignature() {
    return 131123645L;
  }

  /**
   * No parent: index 0 and a null parent class.
   */
  public int getParentFieldIndex() {
    return 0;
  }

  public Class getParentEntity() {
    return null;
  }

}
