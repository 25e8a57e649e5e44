/*
 * Converts a ParceiroVinculoParceiro entity, which holds two references to Parceiro, to and from
 * the storage reader and writer. write stores both references as Parceiro ids, first parceiro and
 * then parceiroVinculado. readOthers reads them back in that same order, as bare ids on the lazy
 * variant or as loaded Parceiro objects on the plain entity. read consumes nothing for this type,
 * so every stored value goes through readOthers. getFields and getIndexes give the two names in
 * write order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroVinculoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroVinculoParceiro;

public class ParceiroVinculoParceiroMapper implements IMapper {
   
   public IPrimaryKey createInstance(long pk) {
      // Only the key is set here; the fields keep their defaults until read and readOthers fill
      // them.
      IPrimaryKey ipk = new ParceiroVinculoParceiro();
      ipk.setPK(pk);
      return ipk;
   }
   
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new ParceiroVinculoParceiroLazy();
      iLazy.setPK(pk);
      return iLazy;
   }
   
   /**
    * Nothing is read for this type, so the instance comes back unchanged and the reader is still
    * at the first reference for readOthers.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      ParceiroVinculoParceiro entity = (ParceiroVinculoParceiro) ipk;
      return entity;
   }
   
   @SuppressWarnings("unchecked")
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      ParceiroVinculoParceiro entity = (ParceiroVinculoParceiro) ipk;
      // A lazy instance keeps only the Parceiro id and loads no object; the cast expects the ILazy
      // to be the lazy class built by createLazyInstance.
      if (ipk instanceof ILazy) {
         ((ParceiroVinculoParceiroLazy) entity).setParceiro(reader.readLong());
      } else {
         entity.setParceiro(reader.readObject(Parceiro.class));      	  
      }      
      // The second reference is read after the first because write emits it second.
      if (ipk instanceof ILazy) {
         ((ParceiroVinculoParceiroLazy) entity).setParceiroVinculado(reader.readLong());
      } else {
         entity.setParceiroVinculado(reader.readObject(Parceiro.class));      	  
      }      
      return entity;
   }
   
   public String[] getFields() throws PersistenceException {
      return new String[]{"parceiro", "parceiroVinculado"};
   }
   
   public String[] getIndexes() {
      return new String[]{"parceiro", "parceiroVinculado"};
   }
   
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      ParceiroVinculoParceiro entity = (ParceiroVinculoParceiro) ipk;
      // A lazy instance writes the id it already holds; a plain one writes the Parceiro's id, or 0
      // when the reference is null.
      if (entity instanceof ParceiroVinculoParceiroLazy) {
         writer.writeLong(Parceiro.class, ((ParceiroVinculoParceiroLazy) entity).getIdParceiro());
      } else {
         writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
      }
      if (entity instanceof ParceiroVinculoParceiroLazy) {
         writer.writeLong(Parceiro.class, ((ParceiroVinculoParceiroLazy) entity).getIdParceiroVinculado());
      } else {
         writer.writeLong(Parceiro.class, entity.getParceiroVinculado() != null ? entity.getParceiroVinculado().getIdParceiro() : 0);
      }
   }
   
   public long getSignature() {
      return 3323231220L;
   }
   
   /**
    * No parent entity, and the parent field index of 0 below goes with this null.
    */
   public Class getParentEntity() {
      return null;
   }
   
   public int getParentFieldIndex() {
      return 0;
   }
}
