/*
 * Serializes OfertaLocal links, each one an Oferta plus a Local, through the entity reader and
 * writer. write puts the Oferta id before the Local id, and readOthers reads them back in that
 * order; read consumes no data for this type. Lazy instances from createLazyInstance hold bare
 * long ids. Full instances from createInstance receive resolved objects through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OfertaLocalLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaLocal;

public class OfertaLocalMapper implements IMapper{

  public IPrimaryKey createInstance(long pk){
   IPrimaryKey ipk = new OfertaLocal();
   ipk.setPK(pk);
   return ipk;
}


  public ILazy createLazyInstance(long pk){
   ILazy iLazy = new OfertaLocalLazy();
   iLazy.setPK(pk);
   return iLazy;
}


  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     OfertaLocal entity = (OfertaLocal)ipk;

     return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     OfertaLocal entity = (OfertaLocal)ipk;

     {
        if(ipk instanceof ILazy){
          ((OfertaLocalLazy)entity).setOferta(reader.readLong());
        } else {
           entity.setOferta((Oferta)reader.readObject(com.dorrotec.sim3g.entity.api.model.Oferta.class));
        }
     }
     {
        // For a lazy object only the Local id is kept, so no Local instance is built here. The
        // eager branch resolves it by class instead.
        if(ipk instanceof ILazy){
          ((OfertaLocalLazy)entity).setLocal(reader.readLong());
        } else {
           entity.setLocal((Local)reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
        }
     }

     return entity;
  }

  public String[] getFields() throws PersistenceException {
     return new String[]{"oferta", "local"};
  }

  public String[] getIndexes() {
     return new String[]{"oferta", "local"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
     long defaultId = 0;
     OfertaLocal entity = (OfertaLocal)ipk;

      // A lazy object writes its stored ids directly, so writing it does not need the related
      // Oferta or Local loaded.
      if(entity instanceof OfertaLocalLazy){
        writer.writeLong(Oferta.class, ((OfertaLocalLazy)entity).getIdOferta());
      } else {
        writer.writeLong(Oferta.class, entity.getOferta() != null ? entity.getOferta().getIdOferta() : 0);
      }

      if(entity instanceof OfertaLocalLazy){
        writer.writeLong(Local.class, ((OfertaLocalLazy)entity).getIdLocal());
      } else {
        // A null Local falls back to defaultId, which is 0. The Oferta slot above uses the literal
        // 0 for the same case.
        writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : defaultId);
      }

  }

  public long getSignature() {
     return 1351109511;
  }

  public Class getParentEntity() {
     return null;
  }

  public int getParentFieldIndex() {
     return 0;
  }
}
