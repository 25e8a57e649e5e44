/*
 * Converts PrioridadeAcao entities to and from an entity stream through the IMapper contract.
 * createInstance and createLazyInstance each build an empty full or lazy object that carries only
 * the key. read fills nothing. readOthers then reads descricao, idnAtivo and ordem in the same
 * order that write emits them, and getFields and getIndexes name those three fields in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PrioridadeAcaoLazy;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;

public class PrioridadeAcaoMapper
  implements IMapper
{
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new PrioridadeAcao();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new PrioridadeAcaoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    PrioridadeAcao entity = (PrioridadeAcao)ipk;

    return entity;
  }

  /**
   * Reads a string, a byte and a long in sequence. Changing this order without changing write
   * would shift every value into the wrong field.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    PrioridadeAcao entity = (PrioridadeAcao)ipk;
    entity.setDescricao(reader.readString());
    entity.setIdnAtivo(reader.readByte());
    entity.setOrdem(reader.readLong());

    return entity;
  }

  public String[] getFields() throws PersistenceException
  {
    return new String[]{"descricao", "idnAtivo", "ordem"};
  }

  public String[] getIndexes()
  {
    return new String[]{"descricao", "idnAtivo", "ordem"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    PrioridadeAcao entity = (PrioridadeAcao)ipk;
    writer.writeString(entity.getDescricao());
    writer.writeByte(entity.getIdnAtivo());
    writer.writeLong(entity.getOrdem());
  }

  public long getSignature()
  {
    return 3674091647L;
  }

  public Class getParentEntity()
  {
    return null;
  }

  public int getParentFieldIndex()
  {
    return 0;
  }
}
