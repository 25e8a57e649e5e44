/*
 * Converts MarcadorCategoria entities to and from a field stream holding a descricao string and an
 * idnAtivo byte. read consumes nothing, readOthers reads the string and then the byte, and write
 * emits them in the order that getFields and getIndexes list. createInstance and
 * createLazyInstance return a plain MarcadorCategoria or a MarcadorCategoriaLazy with the given
 * key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MarcadorCategoriaLazy;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;

public class MarcadorCategoriaMapper implements IMapper
{
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new MarcadorCategoria();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new MarcadorCategoriaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    // Reads nothing. The cast throws ClassCastException if ipk is not a MarcadorCategoria.
    MarcadorCategoria entity = (MarcadorCategoria) ipk;
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    MarcadorCategoria entity = (MarcadorCategoria) ipk;
    // The string comes before the byte, as write emits them. Reading the byte first would misalign
    // every value that follows.
    entity.setDescricao(reader.readString());
    entity.setIdnAtivo(reader.readByte());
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
        "idnAtivo",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  public String[] getIndexes()
  {
    // Same two names and order as getFields, in a new array on each call.
    return new String[]
    {
      "descricao",
      "idnAtivo",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    MarcadorCategoria entity = (MarcadorCategoria) ipk;
    writer.writeString(entity.getDescricao());
    writer.writeByte(entity.getIdnAtivo());
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getSignature()
   */
  public long getSignature()
  {
    // 1947733654 fits in an int, so the l suffix only makes the literal a long directly.
    return 1947733654l;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
   */
  public Class getParentEntity()
  {
    // Returns no parent class; getParentFieldIndex returns 0 with it.
    return null;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
   */
  public int getParentFieldIndex()
  {
    return 0;
  }
}  // end class MarcadorCategoriaMapper
