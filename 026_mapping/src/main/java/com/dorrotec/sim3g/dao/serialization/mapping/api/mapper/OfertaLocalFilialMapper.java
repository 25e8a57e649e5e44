/*
 * Converts OfertaLocalFilial link records to and from the entity stream; each record holds one
 * Oferta reference and one Local reference. write emits the Oferta id and then the Local id as
 * longs, and readOthers consumes them in that same order, so the two methods must stay aligned.
 * read consumes nothing for this type. Both paths branch on whether the object is lazy: lazy
 * objects carry bare ids, and full objects carry resolved instances. createInstance and
 * createLazyInstance build the empty object that the read methods then fill.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OfertaLocalFilialLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaLocalFilial;

public class OfertaLocalFilialMapper implements IMapper{

  public IPrimaryKey createInstance(long pk){
   IPrimaryKey ipk = new OfertaLocalFilial();
   ipk.setPK(pk);
   return ipk;
}


  public ILazy createLazyInstance(long pk){
   ILazy iLazy = new OfertaLocalFilialLazy();
   iLazy.setPK(pk);
   return iLazy;
}


  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     OfertaLocalFilial entity = (OfertaLocalFilial)ipk;

     return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     OfertaLocalFilial entity = (OfertaLocalFilial)ipk;

     {
        // A lazy object keeps only the raw id read as a long, while a full object gets the Oferta
        // resolved by readObject. Any ILazy passed here must be an OfertaLocalFilialLazy, which is
        // what createLazyInstance builds, or the cast fails.
        if(ipk instanceof ILazy){
          ((OfertaLocalFilialLazy)entity).setOferta(reader.readLong());
        } else {
           entity.setOferta((Oferta)reader.readObject(com.dorrotec.sim3g.entity.api.model.Oferta.class));
        }
     }
     {
        if(ipk instanceof ILazy){
          ((OfertaLocalFilialLazy)entity).setLocalFilial(reader.readLong());
        } else {
           entity.setLocalFilial((Local)reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
        }
     }

     return entity;
  }

  public String[] getFields() throws PersistenceException {
     return new String[]{"oferta", "localFilial"};
  }

  public String[] getIndexes() {
     return new String[]{"oferta", "localFilial"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
     long defaultId = 0;
     OfertaLocalFilial entity = (OfertaLocalFilial)ipk;

      if(entity instanceof OfertaLocalFilialLazy){
        writer.writeLong(Oferta.class, ((OfertaLocalFilialLazy)entity).getIdOferta());
      } else {
        // A missing Oferta is written as id 0, so getOferta() null gives writeLong(Oferta.class,
        // 0). The slot is never skipped, and readOthers still finds the Local id second.
        writer.writeLong(Oferta.class, entity.getOferta() != null ? entity.getOferta().getIdOferta() : 0);
      }

      if(entity instanceof OfertaLocalFilialLazy){
        writer.writeLong(Local.class, ((OfertaLocalFilialLazy)entity).getIdLocalFilial());
      } else {
        writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : defaultId);
      }

  }

  public long getSignature() {
     return 310575667;
  }

  public Class getParentEntity() {
     return null;
  }

  public int getParentFieldIndex() {
     return 0;
  }
}
