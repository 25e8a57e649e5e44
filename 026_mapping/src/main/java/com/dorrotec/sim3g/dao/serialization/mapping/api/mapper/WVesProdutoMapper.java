/*
 * Converts WVesProduto entities to and from the storage stream as a produto reference stored as a
 * long id, followed by a one-to-many list of ProdutoGrade. Here read consumes both values and
 * readOthers reads nothing. write and read must keep the same order and pass the same field name,
 * "wVesProduto", for the list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WVesProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;

/**
 * Serialization mapper for {@link WVesProduto}.
 */

public class WVesProdutoMapper implements IMapper{
   public WVesProdutoMapper() {
      super();
   }

   @Override
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new WVesProduto();
      ipk.setPK(pk); 
      return ipk;
   }

   @Override
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new WVesProdutoLazy();
      iLazy.setPK(pk); 
      return iLazy;
   }

   @Override
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      WVesProduto entity = (WVesProduto) ipk;

      // A lazy instance keeps the raw id from readLong, while a full instance receives a Produto
      // resolved by readObject.
      if (ipk instanceof ILazy) {
          ((WVesProdutoLazy) entity).setProduto(reader.readLong());
      } else {
          entity.setProduto((Produto) reader.readObject(Produto.class));
      }
      entity.setProdutoGradeList((java.util.List<ProdutoGrade>) reader.readOneToManyList(ipk, ProdutoGrade.class, "wVesProduto"));

      return entity;
   }

   @Override
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      WVesProduto entity = (WVesProduto) ipk;

      return entity;
   }


   public String[] getFields() throws PersistenceException {
      return new String[] {
              "produto",
              "produtoGradeList",

      };
   }


   /**
    * Only produto is listed here; the ProdutoGrade list named in getFields has no index entry.
    */
   public String[] getIndexes() {
      return new String[] {
              "produto",
      };
   }


   @Override
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      WVesProduto entity = (WVesProduto) ipk;
      
      // A missing Produto is written as 0 rather than skipped, so the id slot that read consumes
      // is present in every record.
      if (entity instanceof WVesProdutoLazy)
          writer.writeLong(Produto.class, ((WVesProdutoLazy) entity).getIdProduto());
      else
          writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
      writer.writeOneToManyList(ipk, entity.getProdutoGradeList(), ProdutoGrade.class, "wVesProduto");


   }

   @Override
   public long getSignature() {
      return 477330307;
   }

    /**
     * No parent class is reported here, unlike mappers that name one and give a field index for
     * it.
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
