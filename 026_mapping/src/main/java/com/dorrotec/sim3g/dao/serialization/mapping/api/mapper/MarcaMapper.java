/*
 * Converts Marca entities to and from a field stream of two strings and two bytes. read consumes
 * all four values (descricao, observacao, idnInterna, idnAtivo) and readOthers consumes none.
 * write emits them in that same order, which getFields and getIndexes also list. createInstance
 * and createLazyInstance return a plain Marca or a MarcaLazy with its key set.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MarcaLazy;
import com.dorrotec.sim3g.entity.api.model.Marca;

public class MarcaMapper implements IMapper
{
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new Marca();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new MarcaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Marca entity = (Marca) ipk;
    // All stored values are read in this step, the strings first and then the two byte flags. The
    // order must match write exactly.
    entity.setDescricao(reader.readString());
    entity.setObservacao(reader.readString());
    // idnInterna and idnAtivo travel as single bytes through readByte and writeByte, on both sides
    // in the same order.
    entity.setIdnInterna(reader.readByte());
    entity.setIdnAtivo(reader.readByte());
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    // Nothing is left to read after read, so this only checks the type through the cast.
    Marca entity = (Marca) ipk;
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getFields()
   */
  public String[] getFields() throws PersistenceException
  {
    // The order matches the reads in read, and a new array is built on each call.
    return new String[]
    {
        "descricao",
        "observacao",
        "idnInterna",
        "idnAtivo",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  public String[] getIndexes()
  {
    return new String[]
    {
      "descricao",
      "observacao",
      "idnInterna",
      "idnAtivo",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    Marca entity = (Marca) ipk;
    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getObservacao());
    writer.writeByte(entity.getIdnInterna());
    writer.writeByte(entity.getIdnAtivo());
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getSignature()
   */
  public long getSignature()
  {
    // 2823694311 exceeds Integer.MAX_VALUE, so the l suffix is needed.
    return 2823694311l;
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
}  // end class MarcaMapper
