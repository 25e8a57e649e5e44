/*
 * Serializes OfertaUsuario links, each one an Oferta paired with a Usuario. write sends the Oferta
 * id and then the Usuario id as longs, and readOthers takes them back in that order; read reads
 * nothing. Lazy objects keep bare ids, while eager ones are filled with resolved Oferta and
 * Usuario instances.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OfertaUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class OfertaUsuarioMapper implements IMapper{

  public IPrimaryKey createInstance(long pk){
   IPrimaryKey ipk = new OfertaUsuario();
   ipk.setPK(pk);
   return ipk;
}


  public ILazy createLazyInstance(long pk){
   ILazy iLazy = new OfertaUsuarioLazy();
   iLazy.setPK(pk);
   return iLazy;
}


  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     OfertaUsuario entity = (OfertaUsuario)ipk;

     return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     OfertaUsuario entity = (OfertaUsuario)ipk;

     {
        // The lazy branch stores the raw long. The eager branch asks the reader to produce the
        // Oferta object for that slot.
        if(ipk instanceof ILazy){
          ((OfertaUsuarioLazy)entity).setOferta(reader.readLong());
        } else {
           entity.setOferta((Oferta)reader.readObject(com.dorrotec.sim3g.entity.api.model.Oferta.class));
        }
     }
     {
        if(ipk instanceof ILazy){
          ((OfertaUsuarioLazy)entity).setUsuario(reader.readLong());
        } else {
           entity.setUsuario((Usuario)reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
        }
     }

     return entity;
  }

  public String[] getFields() throws PersistenceException {
     return new String[]{"oferta", "usuario"};
  }

  public String[] getIndexes() {
     return new String[]{"oferta", "usuario"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
     long defaultId = 0;
     OfertaUsuario entity = (OfertaUsuario)ipk;

      if(entity instanceof OfertaUsuarioLazy){
        writer.writeLong(Oferta.class, ((OfertaUsuarioLazy)entity).getIdOferta());
      } else {
        writer.writeLong(Oferta.class, entity.getOferta() != null ? entity.getOferta().getIdOferta() : 0);
      }

      if(entity instanceof OfertaUsuarioLazy){
        writer.writeLong(Usuario.class, ((OfertaUsuarioLazy)entity).getIdUsuario());
      } else {
        // A null Usuario writes defaultId 0. For example, an eager entity with Oferta id 7 and no
        // Usuario writes 7 and then 0.
        writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : defaultId);
      }

  }

  public long getSignature() {
     // A fixed constant returned unchanged on every call; each of the six mappers here returns a
     // different value.
     return 1125209312;
  }

  public Class getParentEntity() {
     return null;
  }

  public int getParentFieldIndex() {
     return 0;
  }
}
