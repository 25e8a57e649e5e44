/*
 * Converts MarcaCultura entities to and from a stream holding two references, Marca then Cultura.
 * read consumes nothing, readOthers fills both references, and write emits one long id for each.
 * Each reference has a lazy form, used when the instance is a MarcaCulturaLazy, that keeps only
 * the numeric id. The plain form is resolved through reader.readObject. getFields and getIndexes
 * list marca and cultura in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MarcaCulturaLazy;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.MarcaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

public class MarcaCulturaMapper implements IMapper
{
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new MarcaCultura();
    ipk.setPK(pk);
    return ipk;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
   */
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new MarcaCulturaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    MarcaCultura entity = (MarcaCultura) ipk;
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    MarcaCultura entity = (MarcaCultura) ipk;
    // The lazy test is repeated for each reference. Any ILazy here must be a MarcaCulturaLazy, as
    // createLazyInstance returns, or the cast throws ClassCastException.
    if (ipk instanceof ILazy)
    {
      // (Lazy) Marca
      ((MarcaCulturaLazy) entity).setMarca(reader.readLong());
    }
    else
    {
      // (EntityObject) Marca
      entity.setMarca((Marca) reader.readObject(Marca.class));
    }
    // Cultura follows Marca on the stream. The same instance test picks the same form for both, so
    // a lazy instance ends up holding two raw ids.
    if (ipk instanceof ILazy)
    {
      // (Lazy) Cultura
      ((MarcaCulturaLazy) entity).setCultura(reader.readLong());
    }
    else
    {
      // (EntityObject) Cultura
      entity.setCultura((Cultura) reader.readObject(Cultura.class));
    }
    return entity;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getFields()
   */
  public String[] getFields() throws PersistenceException
  {
    return new String[]
    {
        "marca",
        "cultura",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getIndexes()
   */
  public String[] getIndexes()
  {
    return new String[]
    {
      "marca",
      "cultura",
    };
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    MarcaCultura entity = (MarcaCultura) ipk;
    // A lazy instance writes its stored id directly. A plain one writes the referenced Marca's id,
    // or 0 when getMarca() is null.
    if (entity instanceof MarcaCulturaLazy)
    {
      // (Lazy) Marca
      writer.writeLong(Marca.class, ((MarcaCulturaLazy) entity).getIdMarca());
    }
    else
    {
      // (EntityObject) Marca
      writer.writeLong(Marca.class, (entity.getMarca() != null ? entity.getMarca().getIdMarca() : 0));
    }
    // Cultura follows the same pattern, tagged with Cultura.class. For example, a plain instance
    // whose Marca has id 7 and whose cultura is null writes 7, then 0.
    if (entity instanceof MarcaCulturaLazy)
    {
      // (Lazy) Cultura
      writer.writeLong(Cultura.class, ((MarcaCulturaLazy) entity).getIdCultura());
    }
    else
    {
      // (EntityObject) Cultura
      writer.writeLong(Cultura.class, (entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0));
    }
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.IMapper#getSignature()
   */
  public long getSignature()
  {
    // 3488241021 exceeds Integer.MAX_VALUE, so the literal needs the l suffix.
    return 3488241021l;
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
}  // end class MarcaCulturaMapper
