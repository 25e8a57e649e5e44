/*
 * Maps LocalRegiao entities to and from the storage stream. read fills the Local and Regiao
 * references, and readOthers fills the localFilial reference, which is itself another Local. write
 * emits the three ids in that order, the same order that getFields and getIndexes list. Lazy
 * entities keep each reference as a long id; full ones receive objects resolved by
 * reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalRegiaoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.entity.api.model.Regiao;

public class LocalRegiaoMapper implements IMapper {

  public IPrimaryKey createInstance( long pk ) {
    IPrimaryKey ipk = new LocalRegiao();
    ipk.setPK( pk );
    return ipk;
  }

  public ILazy createLazyInstance( long pk ) {
    ILazy iLazy = new LocalRegiaoLazy();
    iLazy.setPK( pk );
    return iLazy;
  }

  public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
    LocalRegiao entity = (LocalRegiao) ipk;
    // Both branches consume one value, so the Regiao read after it stays aligned; lazy entities
    // get the raw id, and full ones get a loaded Local.
    if ( ipk instanceof ILazy ) {
      ( (LocalRegiaoLazy) entity ).setLocal(reader.readLong());
    }else {
      entity.setLocal((Local) reader.readObject(Local.class));
    }
    if ( ipk instanceof ILazy ) {
      ( (LocalRegiaoLazy) entity ).setRegiao(reader.readLong());
    }else {
      entity.setRegiao((Regiao) reader.readObject(Regiao.class));
    }
    return entity;
  }

  public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
    LocalRegiao entity = (LocalRegiao) ipk;
    // localFilial is resolved as a Local, so it shares the Local type with the first reference.
    if ( ipk instanceof ILazy ) {
      ( (LocalRegiaoLazy) entity ).setLocalFilial(reader.readLong());
    }else {
      entity.setLocalFilial((Local) reader.readObject(Local.class));
    }
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[] {
                         "local",
                         "regiao",
                         "localFilial",
                         };
  }

  public String[] getIndexes() {
    return new String[] { 
                         "local",
                         "regiao",
                         "localFilial",
                         };
  }

  /**
   * Writes three ids in read-then-readOthers order; reordering them would make read assign the
   * wrong reference.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
    LocalRegiao entity = (LocalRegiao) ipk; 
    if ( entity instanceof LocalRegiaoLazy ) {
      writer.writeLong(Local.class, ((LocalRegiaoLazy) entity).getIdLocal());
    }else {
      // A null Local is stored as 0; for example, a Local with idLocal 3 is stored as 3.
      writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
    }
    
    if ( entity instanceof LocalRegiaoLazy ) {
      writer.writeLong(Regiao.class, ((LocalRegiaoLazy) entity).getIdRegiao());
    }else {
      writer.writeLong(Regiao.class, entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0);
    }
    
    if ( entity instanceof LocalRegiaoLazy ) {
      writer.writeLong(Local.class, ((LocalRegiaoLazy) entity).getIdLocalFilial());
    }else {
      // The id comes from getIdLocal because localFilial is a Local; a null localFilial is written
      // as 0.
      writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
    }
  }

  /**
   * Returns a fixed constant unchanged.
   */
  public long getSignature() {
    return 1007804214L;
  }

  /**
   * Declares no parent entity type, and index 0 goes with it.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
