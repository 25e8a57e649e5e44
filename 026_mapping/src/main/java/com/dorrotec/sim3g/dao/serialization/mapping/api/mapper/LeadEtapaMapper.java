/*
 * Serializes LeadEtapa entities as four plain values with no references to other entities:
 * descricao, cor, ordem and idnAtivo. read takes descricao and readOthers takes the other three,
 * in the order write emits them. getFields and getIndexes list the same names in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LeadEtapaLazy;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;

public class LeadEtapaMapper implements IMapper {

   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new LeadEtapa();
      ipk.setPK(pk);
      return ipk;
   }

   public ILazy createLazyInstance(long pk) {
      ILazy i = new LeadEtapaLazy();
      i.setPK(pk);
      return i;
   }

   public IPrimaryKey read(IEntityReader reader, IPrimaryKey obj)
         throws PersistenceException {
      LeadEtapa entity = (LeadEtapa) obj;

      entity.setDescricao(reader.readString());

      return entity;
   }

   /**
    * Continues after read on the same reader: cor as a string, ordem as a long, and idnAtivo as a
    * single byte.
    */
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey obj)
         throws PersistenceException {
      LeadEtapa entity = (LeadEtapa) obj;

      entity.setCor(reader.readString());
      entity.setOrdem(reader.readLong());
      entity.setIdnAtivo(reader.readByte());

      return entity;
   }

   public String[] getFields() throws PersistenceException {
      return new String[] { "descricao", "cor", "ordem", "idnAtivo", };
   }

   public String[] getIndexes() {
      return new String[] { "descricao", "cor", "ordem", "idnAtivo", };
   }

   /**
    * The order here must match read followed by readOthers, since the values are stored by
    * position only.
    */
   public void write(IEntityWriter writer, IPrimaryKey obj)
         throws PersistenceException {
      LeadEtapa entity = (LeadEtapa) obj;

      writer.writeString(entity.getDescricao());
      writer.writeString(entity.getCor());
      writer.writeLong(entity.getOrdem());
      writer.writeByte(entity.getIdnAtivo());
   }

   /**
    * This serial can't change any more, never.
    */
   public long getSignature() {
      return 3212720322L;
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
