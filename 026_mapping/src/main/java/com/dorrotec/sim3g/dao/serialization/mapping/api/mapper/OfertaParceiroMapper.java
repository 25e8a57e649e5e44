/*
 * Serializes OfertaParceiro links, each pairing an Oferta with a Parceiro. write emits the Oferta
 * id and then the Parceiro id as longs, and readOthers reads them in that order; read consumes
 * nothing. The lazy and full variants differ only in whether a relation is held as a bare id or as
 * a resolved object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OfertaParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class OfertaParceiroMapper implements IMapper{

  public IPrimaryKey createInstance(long pk){
   IPrimaryKey ipk = new OfertaParceiro();
   ipk.setPK(pk);
   return ipk;
}


  public ILazy createLazyInstance(long pk){
   ILazy iLazy = new OfertaParceiroLazy();
   iLazy.setPK(pk);
   return iLazy;
}


  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     OfertaParceiro entity = (OfertaParceiro)ipk;

     return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     OfertaParceiro entity = (OfertaParceiro)ipk;

     {
        // On a lazy object the Oferta id read from the stream is stored as is, and nothing is
        // resolved. A full object receives the Oferta built by readObject.
        if(ipk instanceof ILazy){
          ((OfertaParceiroLazy)entity).setOferta(reader.readLong());
        } else {
           entity.setOferta((Oferta)reader.readObject(com.dorrotec.sim3g.entity.api.model.Oferta.class));
        }
     }
     {
        if(ipk instanceof ILazy){
          ((OfertaParceiroLazy)entity).setParceiro(reader.readLong());
        } else {
           entity.setParceiro((Parceiro)reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
        }
     }

     return entity;
  }

  public String[] getFields() throws PersistenceException {
     return new String[]{"oferta", "parceiro"};
  }

  public String[] getIndexes() {
     return new String[]{"oferta", "parceiro"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
     long defaultId = 0;
     OfertaParceiro entity = (OfertaParceiro)ipk;

      // For lazy objects the stored ids go out unchanged, which avoids touching the related
      // entities at all.
      if(entity instanceof OfertaParceiroLazy){
        writer.writeLong(Oferta.class, ((OfertaParceiroLazy)entity).getIdOferta());
      } else {
        writer.writeLong(Oferta.class, entity.getOferta() != null ? entity.getOferta().getIdOferta() : 0);
      }

      if(entity instanceof OfertaParceiroLazy){
        writer.writeLong(Parceiro.class, ((OfertaParceiroLazy)entity).getIdParceiro());
      } else {
        // With no Parceiro set, defaultId 0 is written. For example, an eager object whose
        // Parceiro is null still writes Oferta's id first and then 0.
        writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : defaultId);
      }

  }

  public long getSignature() {
     return 280434109;
  }

  public Class getParentEntity() {
     return null;
  }

  public int getParentFieldIndex() {
     return 0;
  }
}
