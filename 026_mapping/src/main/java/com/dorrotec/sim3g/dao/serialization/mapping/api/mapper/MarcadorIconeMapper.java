/*
 * Converts MarcadorIcone entities to and from a field stream of three values, in this order: a
 * descricao string, a MarcadorCategoria reference and an image byte array. read consumes nothing,
 * readOthers reads all three, and write emits them in the order that getFields and getIndexes
 * name. The category reference goes onto the stream as a long id. A MarcadorIconeLazy keeps that
 * id as it is, while a plain MarcadorIcone receives an object from reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MarcadorIconeLazy;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;

public class MarcadorIconeMapper implements IMapper
{
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new MarcadorIcone();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new MarcadorIconeLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    MarcadorIcone entity = (MarcadorIcone) ipk;
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    MarcadorIcone entity = (MarcadorIcone) ipk;
    entity.setDescricao(reader.readString());
    // Any ILazy reaching here must be a MarcadorIconeLazy, as createLazyInstance builds, or the
    // cast throws ClassCastException.
    if (ipk instanceof ILazy)
    {
      // (Lazy) MarcadorCategoria
      ((MarcadorIconeLazy) entity).setMarcadorCategoria(reader.readLong());
    }
    else
    {
      // (EntityObject) MarcadorCategoria
      entity.setMarcadorCategoria((MarcadorCategoria) reader.readObject(MarcadorCategoria.class));
    }
    // The image follows the category slot. Both sides must handle that slot the same way for the
    // bytes to land here.
    entity.setImagem(reader.readByteArray());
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
        "marcadorCategoria",
        "imagem",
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
      "marcadorCategoria",
      "imagem",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    MarcadorIcone entity = (MarcadorIcone) ipk;
    writer.writeString(entity.getDescricao());
    // Both branches emit exactly one long tagged with MarcadorCategoria.class. A plain icon whose
    // category is null writes 0.
    if (entity instanceof MarcadorIconeLazy)
    {
      // (Lazy) MarcadorCategoria
      writer.writeLong(MarcadorCategoria.class, ((MarcadorIconeLazy) entity).getIdMarcadorCategoria());
    }
    else
    {
      // (EntityObject) MarcadorCategoria
      writer.writeLong(MarcadorCategoria.class, (entity.getMarcadorCategoria() != null ? entity.getMarcadorCategoria().getIdMarcadorCategoria() : 0));
    }
    // The byte array goes last, matching readOthers.
    writer.writeByteArray(entity.getImagem());
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getSignature()
   */
  public long getSignature()
  {
    // 2477129631 is above Integer.MAX_VALUE, so the l suffix is required.
    return 2477129631l;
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
}  // end class MarcadorIconeMapper
