/*
 * Converts ManejoTipo entities to and from a field stream of two strings, descricao then
 * observacao. createInstance and createLazyInstance return a plain ManejoTipo or a ManejoTipoLazy
 * with its key set. read consumes nothing, readOthers reads both strings, and write emits them in
 * that same order. getFields and getIndexes name the same two values in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ManejoTipoLazy;
import com.dorrotec.sim3g.entity.api.model.ManejoTipo;

public class ManejoTipoMapper implements IMapper
{
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new ManejoTipo();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ManejoTipoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    // Reads nothing. The cast only enforces that ipk is a ManejoTipo and throws ClassCastException
    // otherwise.
    ManejoTipo entity = (ManejoTipo) ipk;
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    ManejoTipo entity = (ManejoTipo) ipk;
    // The reads must follow write's order, descricao then observacao. Swapping either side would
    // put each text into the other's field without any error, since both values are strings.
    entity.setDescricao(reader.readString());
    entity.setObservacao(reader.readString());
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getFields()
   */
  public String[] getFields() throws PersistenceException
  {
    return new String[]
    {
        "descricao",
        "observacao",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  public String[] getIndexes()
  {
    // Same two names as getFields, returned in a fresh array on each call.
    return new String[]
    {
      "descricao",
      "observacao",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    ManejoTipo entity = (ManejoTipo) ipk;
    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getObservacao());
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getSignature()
   */
  public long getSignature()
  {
    // 2248026855 is above Integer.MAX_VALUE (2147483647), which is why the literal carries the l
    // suffix.
    return 2248026855l;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
   */
  public Class getParentEntity()
  {
    return null;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
   */
  public int getParentFieldIndex()
  {
    return 0;
  }
}  // end class ManejoTipoMapper
