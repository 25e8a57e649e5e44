/*
 * Serializes TipoDado entities as three strings, descricao, expressaoRegular and sglTipoDado.
 * write emits them and readOthers reads them back in that order, while read leaves the instance as
 * is. getFields and getIndexes list all three.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoDadoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoDado;

public class TipoDadoMapper implements IMapper {

  /**
   * Creates a full TipoDado carrying only its key.
   */
  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new TipoDado();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Creates the lazy TipoDado variant with the given key.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new TipoDadoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoDado entity = (TipoDado)ipk;
    return entity;
  }

  /**
   * All three values are strings, so a change of order here or in write would go unnoticed and
   * swap their contents.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoDado entity = (TipoDado)ipk;
    entity.setDescricao(reader.readString());
    entity.setExpressaoRegular(reader.readString());
    entity.setSglTipoDado(reader.readString());
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[]{"descricao", "expressaoRegular", "sglTipoDado"};
  }

  public String[] getIndexes() {
    return new String[]{"descricao", "expressaoRegular", "sglTipoDado"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    final TipoDado entity = (TipoDado)ipk;
    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getExpressaoRegular());
    writer.writeString(entity.getSglTipoDado());
  }

  /**
   * A constant for this mapper, distinct from the values of the other mappers.
   */
  public long getSignature() {
    return 3833550575L;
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
