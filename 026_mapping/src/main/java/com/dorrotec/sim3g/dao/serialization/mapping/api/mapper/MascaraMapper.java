/*
 * Converts Mascara entities to and from a field stream of five values: the descricao and exemplo
 * strings, a TipoMascara reference, and the idnAtivo and idnPadrao bytes. read consumes nothing,
 * readOthers reads all five, and write emits them in that order, matching getFields and
 * getIndexes. The TipoMascara reference always goes out as one long id. On input, a MascaraLazy
 * keeps that id, while a plain Mascara receives an object from reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MascaraLazy;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;

public class MascaraMapper implements IMapper
{
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new Mascara();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new MascaraLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Mascara entity = (Mascara) ipk;
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Mascara entity = (Mascara) ipk;
    entity.setDescricao(reader.readString());
    entity.setExemplo(reader.readString());
    // The cast assumes any ILazy here is a MascaraLazy, as createLazyInstance produces, and
    // otherwise throws ClassCastException.
    if (ipk instanceof ILazy)
    {
      // (Lazy) TipoMascara
      ((MascaraLazy) entity).setTipoMascara(reader.readLong());
    }
    else
    {
      // (EntityObject) TipoMascara
      entity.setTipoMascara((TipoMascara) reader.readObject(TipoMascara.class));
    }
    // The two byte flags follow the reference slot, ativo before padrao, as write emits them.
    entity.setIdnAtivo(reader.readByte());
    entity.setIdnPadrao(reader.readByte());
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
        "exemplo",
        "tipoMascara",
        "idnAtivo",
        "idnPadrao",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  public String[] getIndexes()
  {
    // Same five names and order as getFields, in a new array on each call.
    return new String[]
    {
      "descricao",
      "exemplo",
      "tipoMascara",
      "idnAtivo",
      "idnPadrao",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    Mascara entity = (Mascara) ipk;
    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getExemplo());
    // A plain Mascara with no TipoMascara writes 0 as the id. For example, getTipoMascara() ==
    // null gives writeLong(TipoMascara.class, 0).
    if (entity instanceof MascaraLazy)
    {
      // (Lazy) TipoMascara
      writer.writeLong(TipoMascara.class, ((MascaraLazy) entity).getIdTipoMascara());
    }
    else
    {
      // (EntityObject) TipoMascara
      writer.writeLong(TipoMascara.class, (entity.getTipoMascara() != null ? entity.getTipoMascara().getIdTipoMascara() : 0));
    }
    writer.writeByte(entity.getIdnAtivo());
    writer.writeByte(entity.getIdnPadrao());
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getSignature()
   */
  public long getSignature()
  {
    // 4231796824 exceeds Integer.MAX_VALUE, so the l suffix is required.
    return 4231796824l;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
   */
  public Class getParentEntity()
  {
    // No parent class is reported; getParentFieldIndex pairs it with 0.
    return null;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
   */
  public int getParentFieldIndex()
  {
    return 0;
  }
}  // end class MascaraMapper
