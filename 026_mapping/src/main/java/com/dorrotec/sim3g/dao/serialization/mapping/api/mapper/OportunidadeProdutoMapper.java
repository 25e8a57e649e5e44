/*
 * Maps OportunidadeProduto records, which hold two BigDecimal amounts followed by the ids of an
 * Oportunidade and a Produto. read takes the two decimals and readOthers the two references, in
 * exactly the order write emits them, so read must run before readOthers on the same reader. Lazy
 * instances store the references as long ids, and full instances hold the resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class OportunidadeProdutoMapper implements IMapper {

   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new OportunidadeProduto();
      ipk.setPK(pk);
      return ipk;
   }

   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new OportunidadeProdutoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   /**
    * Reads quantidade before valor; swapping these two lines would exchange the amounts without
    * any error, because both slots share the same type.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeProduto entity = (OportunidadeProduto) ipk;
      entity.setQuantidade(reader.readBigDecimal());
      entity.setValor(reader.readBigDecimal());
      return entity;
   }

   /**
    * Reads oportunidade and then produto. For an ILazy the cast requires the
    * OportunidadeProdutoLazy class, and only the raw id is kept.
    */
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeProduto entity = (OportunidadeProduto) ipk;
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeProdutoLazy) entity).setOportunidade(reader.readLong());
      } else {
         entity.setOportunidade((Oportunidade) reader.readObject(Oportunidade.class));
      }
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeProdutoLazy) entity).setProduto(reader.readLong());
      } else {
         entity.setProduto((Produto) reader.readObject(Produto.class));
      }
      return entity;
   }

   public String[] getFields() throws PersistenceException {
      return new String[] {
         "quantidade",
         "valor",
         "oportunidade",
         "produto"
      };
   }

   /**
    * Indexes every stored field, so the list matches getFields entry for entry.
    */
   public String[] getIndexes() {
      return new String[] {
         "quantidade",
         "valor",
         "oportunidade",
         "produto"
      };
   }

   /**
    * The emitted slot order is quantidade, valor, oportunidade id, produto id, which is the order
    * that read followed by readOthers consumes.
    */
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeProduto entity = (OportunidadeProduto) ipk;
      writer.writeBigDecimal(entity.getQuantidade());
      writer.writeBigDecimal(entity.getValor());
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeProdutoLazy) {
         writer.writeLong(Oportunidade.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeProdutoLazy) entity).getIdOportunidade());
      } else {
         // For example, an Oportunidade with id 7 is written as 7, and a null oportunidade is
         // written as 0L.
         writer.writeLong(Oportunidade.class, entity.getOportunidade() != null ? entity.getOportunidade().getIdOportunidade() : 0L);
      }
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeProdutoLazy) {
         writer.writeLong(Produto.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeProdutoLazy) entity).getIdProduto());
      } else {
         writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
      }
   }

   /**
    * Constant value for this mapper, unrelated to the field values.
    */
   public long getSignature() {
      return 192467889;
   }

   /**
    * No parent entity is reported, and the parent field index stays 0.
    */
   public Class getParentEntity() {
      return null;
   }

   public int getParentFieldIndex() {
      return 0;
   }
}
