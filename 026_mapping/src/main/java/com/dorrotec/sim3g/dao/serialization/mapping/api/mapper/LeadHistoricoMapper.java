/*
 * Serializes LeadHistorico entities as seven positional values. read consumes six of them
 * (sglTipoEvento, descricao, data, usuario, lead, leadEtapa) and readOthers consumes only the
 * final hora, matching the order write emits. Instances from createLazyInstance store the Usuario,
 * Lead and LeadEtapa references as long ids, while instances from createInstance get the objects
 * resolved by the reader. Any change to the value order has to be made in write, read, readOthers
 * and getFields together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LeadHistoricoLazy;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LeadHistoricoMapper implements IMapper {

   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new LeadHistorico();
      ipk.setPK(pk);
      return ipk;
   }

   public ILazy createLazyInstance(long pk) {
      ILazy i = new LeadHistoricoLazy();
      i.setPK(pk);
      return i;
   }

   /**
    * Must run before readOthers on the same reader, since the values are taken by position.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey obj)
         throws PersistenceException {
      LeadHistorico entity = (LeadHistorico) obj;

      entity.setSglTipoEvento(reader.readString());
      entity.setDescricao(reader.readString());
      entity.setData(reader.readDate());
      // A lazy instance keeps the raw Usuario id. Otherwise the reader resolves a Usuario object.
      if (obj instanceof ILazy) {
         ((LeadHistoricoLazy) entity).setUsuario(((reader.readLong())));
      } else {
         entity.setUsuario((Usuario) (reader.readObject(Usuario.class)));
      }
      if (obj instanceof ILazy) {
         ((LeadHistoricoLazy) entity).setLead(((reader.readLong())));
      } else {
         entity.setLead((Lead) (reader.readObject(Lead.class)));
      }
      // leadEtapa is the last reference and the last value read here, and it mirrors the last
      // reference written.
      if (obj instanceof ILazy) {
         ((LeadHistoricoLazy) entity).setLeadEtapa(((reader.readLong())));
      } else {
         entity.setLeadEtapa((LeadEtapa) (reader.readObject(LeadEtapa.class)));
      }

      return entity;
   }

   /**
    * Only hora remains after read, and it is the final value of the record.
    */
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey obj)
         throws PersistenceException {
      LeadHistorico entity = (LeadHistorico) obj;

      entity.setHora(reader.readString());

      return entity;
   }

   /**
    * Lists the names in write order. getIndexes returns the identical list.
    */
   public String[] getFields() throws PersistenceException {
      return new String[] { "sglTipoEvento", "descricao", "data", "usuario",
            "lead", "leadEtapa", "hora", };
   }

   public String[] getIndexes() {
      return new String[] { "sglTipoEvento", "descricao", "data", "usuario",
            "lead", "leadEtapa", "hora", };
   }

   public void write(IEntityWriter writer, IPrimaryKey obj)
         throws PersistenceException {
      LeadHistorico entity = (LeadHistorico) obj;

      writer.writeString(entity.getSglTipoEvento());
      writer.writeString(entity.getDescricao());
      writer.writeDate(entity.getData());
      // A full entity with no Usuario writes 0. For example, an event recorded without a user
      // stores 0 in this slot. A lazy entity writes its held id unchanged.
      if (entity instanceof LeadHistoricoLazy)
         writer.writeLong(Usuario.class, ((LeadHistoricoLazy) entity)
               .getIdUsuario());
      else
         writer.writeLong(Usuario.class,
               entity.getUsuario() != null ? entity.getUsuario().getIdUsuario()
                     : 0);
      if (entity instanceof LeadHistoricoLazy)
         writer.writeLong(Lead.class, ((LeadHistoricoLazy) entity).getIdLead());
      else
         writer.writeLong(Lead.class,
               entity.getLead() != null ? entity.getLead().getIdLead() : 0);
      if (entity instanceof LeadHistoricoLazy)
         writer.writeLong(LeadEtapa.class, ((LeadHistoricoLazy) entity)
               .getIdLeadEtapa());
      else
         writer.writeLong(LeadEtapa.class,
               entity.getLeadEtapa() != null ? entity.getLeadEtapa()
                     .getIdLeadEtapa() : 0);
      // hora is written after all three references, so it lands where readOthers expects it.
      writer.writeString(entity.getHora());
   }

   /**
    * This serial can't change any more, never.
    */
   public long getSignature() {
      return 3990803411L;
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
