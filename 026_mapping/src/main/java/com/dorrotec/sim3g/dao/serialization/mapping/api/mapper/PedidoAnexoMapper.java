/*
 * Serializes PedidoAnexo as a date, a reference to Pedido, a description, an attachment as a byte
 * array, and a time string. write emits them in that order. read takes the date, and readOthers
 * continues with the rest, resolving Pedido to its id on the lazy variant or to a loaded Pedido on
 * the plain entity. getFields and getIndexes name the five fields in the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoAnexoLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAnexo;

public class PedidoAnexoMapper implements IMapper {
   
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new PedidoAnexo();
      ipk.setPK(pk);
      return ipk;
   }
   
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new PedidoAnexoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }
   
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      PedidoAnexo entity = (PedidoAnexo) ipk;
      // The date comes first in the stream; readOthers starts right after it.
      entity.setData(reader.readDate());
      return entity;
   }
   
   @SuppressWarnings("unchecked")
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      PedidoAnexo entity = (PedidoAnexo) ipk;
      // On a lazy instance only the Pedido id is kept, so no Pedido object is loaded here.
      if (ipk instanceof ILazy) {
         ((PedidoAnexoLazy) entity).setPedido(reader.readLong());
      } else {
         entity.setPedido(reader.readObject(Pedido.class));      	  
      }      
      entity.setDescricao(reader.readString());
      // The attachment bytes are read whole, between the description and the time, mirroring
      // writeByteArray in write.
      entity.setAnexo(reader.readByteArray());
      entity.setHora(reader.readString());
      return entity;
   }
   
   public String[] getFields() throws PersistenceException {
      return new String[]{"data", "pedido", "descricao", "anexo", "hora"};
   }
   
   public String[] getIndexes() {
      return new String[]{"data", "pedido", "descricao", "anexo", "hora"};
   }
   
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      PedidoAnexo entity = (PedidoAnexo) ipk;
      writer.writeDate(entity.getData());
      // A lazy instance writes its stored Pedido id; on a plain entity a missing Pedido is written
      // as id 0.
      if (entity instanceof PedidoAnexoLazy) {
         writer.writeLong(Pedido.class, ((PedidoAnexoLazy) entity).getIdPedido());
      } else {
         writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0);
      }
      writer.writeString(entity.getDescricao());
      writer.writeByteArray(entity.getAnexo());
      writer.writeString(entity.getHora());
   }
   
   public long getSignature() {
      return 3529648497L;
   }
   
   /**
    * Not a child of another entity: the parent is null and the index is 0.
    */
   public Class getParentEntity() {
      return null;
   }
   
   public int getParentFieldIndex() {
      return 0;
   }
}
