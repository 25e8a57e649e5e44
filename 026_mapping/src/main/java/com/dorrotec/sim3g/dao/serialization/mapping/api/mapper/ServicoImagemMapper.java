/*
 * Stores the images attached to a ServicoRealizado: descricao, latitude, longitude, altitude,
 * ordem, the raw image bytes and a reference to an Imagem. readOthers reads and write writes these
 * eight values in one fixed order that getFields lists by name, so adding or moving a field means
 * changing all three together. The ServicoRealizado reference is stored under the name
 * servicoRealizado. ServicoRealizadoMapper passes that same name when it reads and writes its
 * servicoImagemList, which ties each image back to its parent service.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ServicoImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

/**
 * Imagens do serviÃ§o realizado
 *
 */
public class ServicoImagemMapper implements IMapper {
   
   @Override
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new ServicoImagem();
      ipk.setPK(pk);
      return ipk;
   }
   
   @Override
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy =  new ServicoImagemLazy();
      iLazy.setPK(pk);
      return iLazy;
   }
   
   @Override
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      // read only casts and returns; all stored fields are consumed in readOthers.
      ServicoImagem entity = (ServicoImagem)ipk;
      
      return entity;
   }
   
   @Override
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      ServicoImagem entity = (ServicoImagem)ipk;
      
      // Fields must be consumed in exactly the sequence write produced them; reading one out of
      // place would shift every later value.
      entity.setDescricao(reader.readString());
      
      // A lazy instance receives just the ServicoRealizado id through ServicoImagemLazy, and a
      // full instance receives the object from readObject; each branch consumes one stored value.
      if (ipk instanceof ILazy) {
         ((ServicoImagemLazy) entity).setServicoRealizado(reader.readLong());
      } else {
         entity.setServicoRealizado((ServicoRealizado)reader.readObject(ServicoRealizado.class));
      }
      
      entity.setLatitude(reader.readBigDecimal());
      
      entity.setLongitude(reader.readBigDecimal());
      
      entity.setAltitude(reader.readBigDecimal());
      
      entity.setOrdem(reader.readLong());
      
      // The image bytes are stored inline as a byte array, unlike the Imagem reference below,
      // which is stored only as an id.
      entity.setImagem(reader.readByteArray());
      
      // For a lazy instance the id goes to the long setter on ServicoImagemLazy; for a full one
      // setIdImagem takes the resolved Imagem object.
      if (ipk instanceof ILazy) {
         ((ServicoImagemLazy) entity).setIdImagem(reader.readLong());
      } else {
         entity.setIdImagem((Imagem)reader.readObject(Imagem.class));
      }
      
      return entity;
   }
   
   @Override
   public String[] getFields() throws PersistenceException {
      return new String[] { "descricao", "servicoRealizado", "latitude", "longitude", "altitude", "ordem", "imagem", "idImagem" };
   }
   
   @Override
   public String[] getIndexes() {
      // Same list as getFields, so every field, the byte array included, is indexed.
      return new String[] { "descricao", "servicoRealizado", "latitude", "longitude", "altitude", "ordem", "imagem", "idImagem" };
   }
   
   @Override
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      ServicoImagem entity = (ServicoImagem)ipk;
      writer.writeString(entity.getDescricao());
      if (entity instanceof ServicoImagemLazy) {
         writer.writeLong(ServicoRealizado.class, ((ServicoImagemLazy)entity).getIdServicoRealizado()); 
      } else {
         // A null ServicoRealizado on a full entity is written as id 0.
         writer.writeLong(ServicoRealizado.class, entity.getServicoRealizado() != null ? entity.getServicoRealizado().getIdServicoRealizado() : 0); 
      }
      writer.writeBigDecimal(entity.getLatitude());
      writer.writeBigDecimal(entity.getLongitude());
      writer.writeBigDecimal(entity.getAltitude());
      writer.writeLong(entity.getOrdem());
      writer.writeByteArray(entity.getImagem());
      if (entity instanceof ServicoImagemLazy) {
         writer.writeLong(Imagem.class, ((ServicoImagemLazy)entity).getIdIdImagem()); 
      } else {
         // On a full entity getIdImagem() returns the Imagem object, whose own getIdImagem()
         // supplies the id; a missing Imagem writes 0.
         writer.writeLong(Imagem.class, entity.getIdImagem() != null ? entity.getIdImagem().getIdImagem() : 0); 
      }
   }
   
   @Override
   public long getSignature() {
      return 1193765988L;
   }
   
   @Override
   public Class getParentEntity() {
      return null;
   }
   
   @Override
   public int getParentFieldIndex() {
      return 0;
   }
}
