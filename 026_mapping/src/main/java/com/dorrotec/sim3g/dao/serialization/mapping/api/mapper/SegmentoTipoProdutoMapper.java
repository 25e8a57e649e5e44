/*
 * Converts SegmentoTipoProduto entities, which link a TipoProduto to a Segmento, to and from the
 * persistence storage format. The storage layer creates an instance with createInstance or
 * createLazyInstance and then fills it with readOthers. write emits the same two references in the
 * same order, tipoProduto then segmento, and getFields names them in that order too. A lazy
 * instance keeps only the referenced ids, while a full instance holds the loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SegmentoTipoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class SegmentoTipoProdutoMapper implements IMapper {
   
   @Override
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new SegmentoTipoProduto();
      ipk.setPK(pk);
      return ipk;
   }
   
   @Override
   public ILazy createLazyInstance(long pk) {
      // The lazy variant is what readOthers fills with bare ids instead of resolved objects.
      ILazy iLazy =  new SegmentoTipoProdutoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }
   
   @Override
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      // read only casts; every stored value is consumed in readOthers, and the cast throws
      // ClassCastException for any other entity type.
      SegmentoTipoProduto entity = (SegmentoTipoProduto)ipk;
      
      return entity;
   }
   
   @Override
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      SegmentoTipoProduto entity = (SegmentoTipoProduto)ipk;
      
      // Both branches consume one stored value per reference: a lazy entity gets the bare id from
      // readLong, a full one gets the object resolved by readObject.
      if (ipk instanceof ILazy) {
         ((SegmentoTipoProdutoLazy) entity).setTipoProduto(reader.readLong());
      } else {
         entity.setTipoProduto((TipoProduto)reader.readObject(TipoProduto.class));
      }
      
      if (ipk instanceof ILazy) {
         ((SegmentoTipoProdutoLazy) entity).setSegmento(reader.readLong());
      } else {
         entity.setSegmento((Segmento)reader.readObject(Segmento.class));
      }
      
      return entity;
   }
   
   @Override
   public String[] getFields() throws PersistenceException {
      return new String[] { "tipoProduto", "segmento" };
   }
   
   @Override
   public String[] getIndexes() {
      // Same names and order as getFields, so both references are indexed.
      return new String[] { "tipoProduto", "segmento" };
   }
   
   @Override
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      SegmentoTipoProduto entity = (SegmentoTipoProduto)ipk;
      // A lazy entity writes the id it already holds. A full entity takes the id from the loaded
      // object, and a null reference is written as 0: a full entity with no TipoProduto stores 0
      // in this slot.
      if (entity instanceof SegmentoTipoProdutoLazy) {
         writer.writeLong(TipoProduto.class, ((SegmentoTipoProdutoLazy)entity).getIdTipoProduto()); 
      } else {
         writer.writeLong(TipoProduto.class, entity.getTipoProduto() != null ? entity.getTipoProduto().getIdTipoProduto() : 0); 
      }
      if (entity instanceof SegmentoTipoProdutoLazy) {
         writer.writeLong(Segmento.class, ((SegmentoTipoProdutoLazy)entity).getIdSegmento()); 
      } else {
         writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0); 
      }
   }
   
   @Override
   public long getSignature() {
      return 316436448L;
   }
   
   @Override
   public Class getParentEntity() {
      // No parent entity is declared, and getParentFieldIndex stays 0 to go with that.
      return null;
   }
   
   @Override
   public int getParentFieldIndex() {
      return 0;
   }
}
