/*
 * Maps OportunidadeUsuario, which links one Oportunidade with one Usuario and has no other stored
 * data. write emits the oportunidade id and then the usuario id. readOthers reads them back in
 * that order, and read consumes nothing. Lazy instances keep the two ids as plain longs, and full
 * instances get the objects resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class OportunidadeUsuarioMapper implements IMapper {

   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new OportunidadeUsuario();
      ipk.setPK(pk);
      return ipk;
   }

   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new OportunidadeUsuarioLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   /**
    * Nothing precedes the reference slots, so read returns the entity as it was given.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeUsuario entity = (OportunidadeUsuario) ipk;
      return entity;
   }

   /**
    * The order is oportunidade, then usuario. Reversing it here alone would swap the two ids
    * between the fields.
    */
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeUsuario entity = (OportunidadeUsuario) ipk;
      // Only an OportunidadeUsuarioLazy may reach this branch; any other ILazy implementation
      // fails the cast.
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUsuarioLazy) entity).setOportunidade(reader.readLong());
      } else {
         entity.setOportunidade((Oportunidade) reader.readObject(Oportunidade.class));
      }
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUsuarioLazy) entity).setUsuario(reader.readLong());
      } else {
         entity.setUsuario((Usuario) reader.readObject(Usuario.class));
      }
      return entity;
   }

   public String[] getFields() throws PersistenceException {
      return new String[] {
         "oportunidade",
         "usuario"
      };
   }

   public String[] getIndexes() {
      return new String[] {
         "oportunidade",
         "usuario"
      };
   }

   /**
    * Each reference is written as one long tagged with its class. The full path falls back to 0L
    * when a reference is null.
    */
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeUsuario entity = (OportunidadeUsuario) ipk;
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUsuarioLazy) {
         writer.writeLong(Oportunidade.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUsuarioLazy) entity).getIdOportunidade());
      } else {
         writer.writeLong(Oportunidade.class, entity.getOportunidade() != null ? entity.getOportunidade().getIdOportunidade() : 0L);
      }
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUsuarioLazy) {
         writer.writeLong(Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeUsuarioLazy) entity).getIdUsuario());
      } else {
         // For example, a Usuario whose getIdUsuario returns 15 is written as 15, and an unset
         // usuario is written as 0.
         writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
      }
   }

   /**
    * Fixed value that identifies this mapper; it exceeds the int range, hence the long literal.
    */
   public long getSignature() {
      return 3757970966L;
   }

   /**
    * Reports no parent entity.
    */
   public Class getParentEntity() {
      return null;
   }

   public int getParentFieldIndex() {
      return 0;
   }
}
