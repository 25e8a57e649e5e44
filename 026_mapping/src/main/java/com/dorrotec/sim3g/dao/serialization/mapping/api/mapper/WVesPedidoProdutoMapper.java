/*
 * Converts WVesPedidoProduto entities to and from the persistence storage stream as two
 * references, produtoGrade and pedidoProduto. write emits each one as a long id in that order, and
 * readOthers consumes them in the same order, so those two methods must change together. Lazy
 * instances from createLazyInstance keep only the raw ids, while full instances from
 * createInstance get the referenced objects resolved through the reader. The mapper holds no state
 * of its own.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WVesPedidoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto;

/**
 * Serialization mapper for {@link WVesPedidoProduto}.
 */

public class WVesPedidoProdutoMapper implements IMapper{
   public WVesPedidoProdutoMapper() {
      super();
   }

   @Override
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new WVesPedidoProduto();
      ipk.setPK(pk); 
      return ipk;
   }

   @Override
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new WVesPedidoProdutoLazy();
      iLazy.setPK(pk); 
      return iLazy;
   }

   /**
    * Reads no fields and leaves the entity as it is; both references are read by readOthers
    * instead.
    */
   @Override
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      WVesPedidoProduto entity = (WVesPedidoProduto) ipk;

      return entity;
   }

   @Override
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      WVesPedidoProduto entity = (WVesPedidoProduto) ipk;

      // The instanceof check picks between two forms: a lazy entity stores the id from readLong,
      // and a full entity gets a ProdutoGrade from readObject. Both consume the slot that write
      // emits first.
      if (ipk instanceof ILazy) {
          ((WVesPedidoProdutoLazy) entity).setProdutoGrade(reader.readLong());
      } else {
          entity.setProdutoGrade((ProdutoGrade) reader.readObject(ProdutoGrade.class));
      }
      if (ipk instanceof ILazy) {
          ((WVesPedidoProdutoLazy) entity).setPedidoProduto(reader.readLong());
      } else {
          entity.setPedidoProduto((PedidoProduto) reader.readObject(PedidoProduto.class));
      }

      return entity;
   }


   public String[] getFields() throws PersistenceException {
      // The trailing comma adds no element, so the array holds exactly two names, in the same
      // order that write uses.
      return new String[] {
              "produtoGrade",
              "pedidoProduto",

      };
   }


   public String[] getIndexes() {
      return new String[] {
              "produtoGrade",
              "pedidoProduto",
      };
   }


   /**
    * A null reference is written as 0 rather than skipped, so an entity with no produtoGrade and a
    * pedidoProduto with id 7 writes 0 and then 7.
    */
   @Override
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      WVesPedidoProduto entity = (WVesPedidoProduto) ipk;
      
      if (entity instanceof WVesPedidoProdutoLazy)
          writer.writeLong(ProdutoGrade.class, ((WVesPedidoProdutoLazy) entity).getIdProdutoGrade());
      else
          writer.writeLong(ProdutoGrade.class, entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : 0);
      if (entity instanceof WVesPedidoProdutoLazy)
          writer.writeLong(PedidoProduto.class, ((WVesPedidoProdutoLazy) entity).getIdPedidoProduto());
      else
          writer.writeLong(PedidoProduto.class, entity.getPedidoProduto() != null ? entity.getPedidoProduto().getIdPedidoProduto() : 0);


   }

   @Override
   public long getSignature() {
      return 385650416;
   }

    @Override
    public Class getParentEntity() {
        return PedidoProduto.class;
    }

    /**
     * 1 is the position of "pedidoProduto" in getFields, the field whose type is the class
     * returned by getParentEntity.
     */
    @Override
    public int getParentFieldIndex() {
        return 1;
    }

}
