/*
 * Converts WsAmbiente entities to and from the storage stream as two strings, sglAmbiente and then
 * descricao. write emits them in that order and readOthers reads them back the same way, while
 * read leaves the entity unchanged. The order of the two calls in each method must match.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsAmbienteLazy;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;

/**
 * Serialization mapper for {@link WsAmbiente}.
 */

public class WsAmbienteMapper implements IMapper{
   public WsAmbienteMapper() {
      super();
   }

   @Override
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new WsAmbiente();
      ipk.setPK(pk); 
      return ipk;
   }

   @Override
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new WsAmbienteLazy();
      iLazy.setPK(pk); 
      return iLazy;
   }

   @Override
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      WsAmbiente entity = (WsAmbiente) ipk;

      return entity;
   }

   @Override
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      WsAmbiente entity = (WsAmbiente) ipk;

      // The order must match write: the first string read is sglAmbiente and the second is
      // descricao.
      entity.setSglAmbiente(reader.readString());
      entity.setDescricao(reader.readString());

      return entity;
   }


   public String[] getFields() throws PersistenceException {
      return new String[] {
              "sglAmbiente",
              "descricao",

      };
   }


   /**
    * Both string fields are indexed, matching the names in getFields.
    */
   public String[] getIndexes() {
      return new String[] {
              "sglAmbiente",
              "descricao",
      };
   }


   @Override
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      WsAmbiente entity = (WsAmbiente) ipk;
      
      writer.writeString(entity.getSglAmbiente());
      writer.writeString(entity.getDescricao());

   }

   /**
    * The value exceeds Integer.MAX_VALUE (2147483647), so the l suffix is needed for the literal
    * to compile as a long.
    */
   @Override
   public long getSignature() {
      return 4158114807l;
   }

    /**
     * No parent entity is declared, so getParentFieldIndex returns 0 alongside it.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
