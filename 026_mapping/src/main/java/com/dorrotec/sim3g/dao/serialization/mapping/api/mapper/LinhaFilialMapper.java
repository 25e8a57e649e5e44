/*
 * Maps the LinhaFilial join record, which links a Linha to a Local, to and from storage. Its two
 * references are its only stored values: read leaves the key-only object as it is, and readOthers
 * reads both references in the order write emits them. Lazy instances keep raw ids and eager ones
 * hold resolved objects. The names "linha" and "localFilial" are the ones LinhaMapper passes for
 * its localFilialList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LinhaFilialLazy;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaFilial;
import com.dorrotec.sim3g.entity.api.model.Local;

public class LinhaFilialMapper implements IMapper  {
  public IPrimaryKey createInstance(final long pk) {
    IPrimaryKey ipk = new LinhaFilial();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(final long pk) {
    ILazy iLazy = new LinhaFilialLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    LinhaFilial entity = (LinhaFilial)ipk;
    return entity;
  }

  public IPrimaryKey readOthers(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    LinhaFilial entity = (LinhaFilial)ipk;
    // A lazy instance takes only the id from readLong; otherwise readObject resolves the full
    // Linha.
    if (ipk instanceof ILazy)
      ((LinhaFilialLazy)entity).setLinha(r.readLong());
    else 
      entity.setLinha((Linha)r.readObject(Linha.class));
    if (ipk instanceof ILazy)
      ((LinhaFilialLazy)entity).setLocalFilial(r.readLong());
    else 
      entity.setLocalFilial((Local)r.readObject(Local.class));
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[] {
      "linha", 
      "localFilial"
    };
  }

  public String[] getIndexes() {
    return new String[] {
      "linha",
      "localFilial"
    };
  }

  public void write(final IEntityWriter w, final IPrimaryKey ipk) throws PersistenceException {
    LinhaFilial entity = (LinhaFilial)ipk;
    // An eager object with a null Linha writes 0L into the same slot where a lazy object writes
    // its held id.
    if (entity instanceof LinhaFilialLazy)
      w.writeLong(Linha.class, ((LinhaFilialLazy)entity).getIdLinha());
    else
      w.writeLong(Linha.class, entity.getLinha() != null ? entity.getLinha().getIdLinha() : 0L);
    if (entity instanceof LinhaFilialLazy)
      w.writeLong(Local.class, ((LinhaFilialLazy)entity).getIdLocalFilial());
    else
      w.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
  }
  
  public long getSignature() {
    return 880021871L;
  }

  /**
   * This record has no parent entity, which pairs with the parent field index of 0 below.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
