/*
 * Serializes LeadEtapaHistorico entities as six positional values: data, lead, leadEtapaOrigem,
 * leadEtapaDestino, hora and tempoEtapa. read consumes the first four and readOthers the last two,
 * matching the order write produces. Reordering any one of write, read, readOthers or getFields
 * therefore misaligns the others. Instances from createLazyInstance hold the three references as
 * long ids, while instances from createInstance receive objects from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LeadEtapaHistoricoLazy;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;

public class LeadEtapaHistoricoMapper implements IMapper {

   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new LeadEtapaHistorico();
      ipk.setPK(pk);
      return ipk;
   }

   public ILazy createLazyInstance(long pk) {
      ILazy i = new LeadEtapaHistoricoLazy();
      i.setPK(pk);
      return i;
   }

   /**
    * Must be called before readOthers on the same reader, because each value is taken by position
    * and carries no field name.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey obj)
         throws PersistenceException {
      LeadEtapaHistorico entity = (LeadEtapaHistorico) obj;

      entity.setData(reader.readDate());
      if (obj instanceof ILazy) {
         ((LeadEtapaHistoricoLazy) entity).setLead(((reader.readLong())));
      } else {
         entity.setLead((Lead) (reader.readObject(Lead.class)));
      }
      // Origem and destino are both LeadEtapa references and are told apart only by position, with
      // origem read first.
      if (obj instanceof ILazy) {
         ((LeadEtapaHistoricoLazy) entity).setLeadEtapaOrigem(((reader
               .readLong())));
      } else {
         entity.setLeadEtapaOrigem((LeadEtapa) (reader
               .readObject(LeadEtapa.class)));
      }
      if (obj instanceof ILazy) {
         ((LeadEtapaHistoricoLazy) entity).setLeadEtapaDestino(((reader
               .readLong())));
      } else {
         entity.setLeadEtapaDestino((LeadEtapa) (reader
               .readObject(LeadEtapa.class)));
      }

      return entity;
   }

   /**
    * Reads hora as a string and tempoEtapa as a long, the two values that write places last.
    */
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey obj)
         throws PersistenceException {
      LeadEtapaHistorico entity = (LeadEtapaHistorico) obj;

      entity.setHora(reader.readString());
      entity.setTempoEtapa(reader.readLong());

      return entity;
   }

   public String[] getFields() throws PersistenceException {
      return new String[] { "data", "lead", "leadEtapaOrigem",
            "leadEtapaDestino", "hora", "tempoEtapa", };
   }

   public String[] getIndexes() {
      return new String[] { "data", "lead", "leadEtapaOrigem",
            "leadEtapaDestino", "hora", "tempoEtapa", };
   }

   /**
    * On a full entity, a null reference writes 0 in its slot. For example, a record with no
    * destino stage stores 0 for leadEtapaDestino. A lazy entity writes the ids it already holds.
    */
   public void write(IEntityWriter writer, IPrimaryKey obj)
         throws PersistenceException {
      LeadEtapaHistorico entity = (LeadEtapaHistorico) obj;

      writer.writeDate(entity.getData());
      if (entity instanceof LeadEtapaHistoricoLazy)
         writer.writeLong(Lead.class, ((LeadEtapaHistoricoLazy) entity)
               .getIdLead());
      else
         writer.writeLong(Lead.class,
               entity.getLead() != null ? entity.getLead().getIdLead() : 0);
      if (entity instanceof LeadEtapaHistoricoLazy)
         writer.writeLong(LeadEtapa.class, ((LeadEtapaHistoricoLazy) entity)
               .getIdLeadEtapaOrigem());
      else
         writer.writeLong(LeadEtapa.class, entity.getLeadEtapaOrigem() != null ? entity
               .getLeadEtapaOrigem().getIdLeadEtapa()
               : 0);
      // Both stage references use LeadEtapa.class and getIdLeadEtapa, so swapping this block with
      // the previous one would silently exchange origem and destino in storage.
      if (entity instanceof LeadEtapaHistoricoLazy)
         writer.writeLong(LeadEtapa.class, ((LeadEtapaHistoricoLazy) entity)
               .getIdLeadEtapaDestino());
      else
         writer.writeLong(LeadEtapa.class, entity.getLeadEtapaDestino() != null ? entity
               .getLeadEtapaDestino().getIdLeadEtapa()
               : 0);
      writer.writeString(entity.getHora());
      // tempoEtapa goes through the untagged writeLong, unlike the reference ids, which pass their
      // entity class.
      writer.writeLong(entity.getTempoEtapa());
   }

   /**
    * This serial can't change any more, never.
    */
   public long getSignature() {
      return 3108816046L;
   }

   /**
    * No parent entity; the parent field index is returned as 0.
    */
   public Class getParentEntity() {
      return null;
   }

   public int getParentFieldIndex() {
      return 0;
   }

}
