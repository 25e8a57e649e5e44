/*
 * Converts LeadAnexo entities to and from a positional record. write emits seven values in a fixed
 * order, and read followed by readOthers consumes them in that same order, so these three methods
 * and getFields must stay aligned. createInstance and createLazyInstance supply the object that
 * the read methods fill. A lazy object keeps its references to Lead, Usuario and LeadEtapa as bare
 * long ids, while a full object receives resolved objects from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LeadAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LeadAnexoMapper implements IMapper {

   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new LeadAnexo();
      ipk.setPK(pk);
      return ipk;
   }

   public ILazy createLazyInstance(long pk) {
      ILazy i = new LeadAnexoLazy();
      i.setPK(pk);
      return i;
   }

   /**
    * Fills the first three values (nome, data, lead). The reader calls take no field name, so
    * values are taken by position, and readOthers must run after this method on the same reader.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey obj)
         throws PersistenceException {
      LeadAnexo entity = (LeadAnexo) obj;

      entity.setNome(reader.readString());
      entity.setData(reader.readDate());
      // A lazy instance keeps only the stored long id. Otherwise the reader is asked for a whole
      // Lead object.
      if (obj instanceof ILazy) {
         ((LeadAnexoLazy) entity).setLead(((reader.readLong())));
      } else {
         entity.setLead((Lead) (reader.readObject(Lead.class)));
      }

      return entity;
   }

   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey obj)
         throws PersistenceException {
      LeadAnexo entity = (LeadAnexo) obj;

      // Continues where read stopped with anexo and hora, then the Usuario and LeadEtapa
      // references, each handled lazily or eagerly in the same way as lead.
      entity.setAnexo(reader.readByteArray());
      entity.setHora(reader.readString());
      if (obj instanceof ILazy) {
         ((LeadAnexoLazy) entity).setUsuario(((reader.readLong())));
      } else {
         entity.setUsuario((Usuario) (reader.readObject(Usuario.class)));
      }
      if (obj instanceof ILazy) {
         ((LeadAnexoLazy) entity).setLeadEtapa(((reader.readLong())));
      } else {
         entity.setLeadEtapa((LeadEtapa) (reader.readObject(LeadEtapa.class)));
      }

      return entity;
   }

   /**
    * The names follow the order in which write emits the values. getIndexes returns the identical
    * list.
    */
   public String[] getFields() throws PersistenceException {
      return new String[] { "nome", "data", "lead", "anexo", "hora", "usuario",
            "leadEtapa", };
   }

   public String[] getIndexes() {
      return new String[] { "nome", "data", "lead", "anexo", "hora", "usuario",
            "leadEtapa", };
   }

   public void write(IEntityWriter writer, IPrimaryKey obj)
         throws PersistenceException {
      LeadAnexo entity = (LeadAnexo) obj;

      writer.writeString(entity.getNome());
      writer.writeDate(entity.getData());
      // Each reference is written as a long id tagged with its entity class. A full entity with a
      // null Lead writes 0. A lazy entity writes whatever id it holds without loading the Lead.
      if (entity instanceof LeadAnexoLazy)
         writer.writeLong(Lead.class, ((LeadAnexoLazy) entity).getIdLead());
      else
         writer.writeLong(Lead.class,
               entity.getLead() != null ? entity.getLead().getIdLead() : 0);
      // anexo is the first of the values that readOthers consumes rather than read.
      writer.writeByteArray(entity.getAnexo());
      writer.writeString(entity.getHora());
      if (entity instanceof LeadAnexoLazy)
         writer.writeLong(Usuario.class, ((LeadAnexoLazy) entity)
               .getIdUsuario());
      else
         writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity
               .getUsuario().getIdUsuario() : 0);
      if (entity instanceof LeadAnexoLazy)
         writer.writeLong(LeadEtapa.class, ((LeadAnexoLazy) entity)
               .getIdLeadEtapa());
      else
         writer.writeLong(LeadEtapa.class, entity.getLeadEtapa() != null ? entity
               .getLeadEtapa().getIdLeadEtapa()
               : 0);
   }

   /**
    * This serial can't change any more, never.
    */
   public long getSignature() {
      return 3616247830L;
   }

   /**
    * There is no parent entity, and getParentFieldIndex returns 0 to go with that.
    */
   public Class getParentEntity() {
      return null;
   }

   public int getParentFieldIndex() {
      return 0;
   }

}
