/*
 * Converts Logotipo entities to and from a field stream for the persistence layer. createInstance
 * and createLazyInstance return a plain Logotipo or a LogotipoLazy with the given key set.
 * readOthers then fills five values from an IEntityReader, and write emits the same five to an
 * IEntityWriter. read consumes nothing, so every stored value passes through readOthers, in the
 * order that getFields and getIndexes list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LogotipoLazy;
import com.dorrotec.sim3g.entity.api.model.Logotipo;

public class LogotipoMapper implements IMapper
{
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  public IPrimaryKey createInstance(long pk)
  {
    // Only the key is set on the new Logotipo; its other fields stay unset until readOthers fills
    // them.
    IPrimaryKey ipk = new Logotipo();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  public ILazy createLazyInstance(long pk)
  {
    // Builds the LogotipoLazy form instead of a plain Logotipo, with the same key.
    ILazy iLazy = new LogotipoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    // Nothing is read in this step. The cast only checks that ipk is a Logotipo and throws
    // ClassCastException if it is not.
    Logotipo entity = (Logotipo) ipk;
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Logotipo entity = (Logotipo) ipk;
    // The reads must follow write's exact order: three strings, the image as a byte array, then
    // the link string. Moving one call here without the same change in write shifts every later
    // value into the wrong field.
    entity.setDescricao(reader.readString());
    entity.setModulo(reader.readString());
    entity.setSglTipoCliente(reader.readString());
    entity.setImagem(reader.readByteArray());
    entity.setLink(reader.readString());
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getFields()
   */
  public String[] getFields() throws PersistenceException
  {
    // A new array is built on each call, so a caller that changes it does not affect later calls.
    return new String[]
    {
        "descricao",
        "modulo",
        "sglTipoCliente",
        "imagem",
        "link",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  public String[] getIndexes()
  {
    // Returns the same five names in the same order as getFields.
    return new String[]
    {
      "descricao",
      "modulo",
      "sglTipoCliente",
      "imagem",
      "link",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    Logotipo entity = (Logotipo) ipk;
    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getModulo());
    writer.writeString(entity.getSglTipoCliente());
    writer.writeByteArray(entity.getImagem());
    writer.writeString(entity.getLink());
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getSignature()
   */
  public long getSignature()
  {
    // 2857552698 is above Integer.MAX_VALUE (2147483647), so the l suffix is required for the
    // literal to compile.
    return 2857552698l;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
   */
  public Class getParentEntity()
  {
    // No parent class is reported; getParentFieldIndex returns 0 alongside it.
    return null;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
   */
  public int getParentFieldIndex()
  {
    return 0;
  }
}  // end class LogotipoMapper
