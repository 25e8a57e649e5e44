/*
 * Converts WVesTabelaPrecoProduto entities to and from the storage stream as three references,
 * cor, tamanho and tabelaPrecoProduto, each stored as a long id. write emits them in that order
 * and readOthers reads them back in the same order, while read consumes nothing. Any new field
 * must therefore go at the same position in both write and readOthers. Lazy instances keep only
 * the ids, and full instances get each referenced object resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WVesTabelaPrecoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesTabelaPrecoProduto;

/**
 * Serialization mapper for {@link WVesTabelaPrecoProduto}.
 */

public class WVesTabelaPrecoProdutoMapper implements IMapper{
   public WVesTabelaPrecoProdutoMapper() {
      super();
   }

   @Override
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new WVesTabelaPrecoProduto();
      ipk.setPK(pk); 
      return ipk;
   }

   @Override
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new WVesTabelaPrecoProdutoLazy();
      iLazy.setPK(pk); 
      return iLazy;
   }

   /**
    * Reads nothing; all three references are read in readOthers.
    */
   @Override
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      WVesTabelaPrecoProduto entity = (WVesTabelaPrecoProduto) ipk;

      return entity;
   }

   @Override
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      WVesTabelaPrecoProduto entity = (WVesTabelaPrecoProduto) ipk;

      // Each of the three blocks tests ILazy again. One instance takes the same branch all three
      // times, so a lazy entity reads three longs and a full entity reads three objects.
      if (ipk instanceof ILazy) {
          ((WVesTabelaPrecoProdutoLazy) entity).setCor(reader.readLong());
      } else {
          entity.setCor((Cor) reader.readObject(Cor.class));
      }
      if (ipk instanceof ILazy) {
          ((WVesTabelaPrecoProdutoLazy) entity).setTamanho(reader.readLong());
      } else {
          entity.setTamanho((Tamanho) reader.readObject(Tamanho.class));
      }
      if (ipk instanceof ILazy) {
          ((WVesTabelaPrecoProdutoLazy) entity).setTabelaPrecoProduto(reader.readLong());
      } else {
          entity.setTabelaPrecoProduto((TabelaPrecoProduto) reader.readObject(TabelaPrecoProduto.class));
      }

      return entity;
   }


   public String[] getFields() throws PersistenceException {
      return new String[] {
              "cor",
              "tamanho",
              "tabelaPrecoProduto",

      };
   }


   /**
    * Every field named in getFields is also indexed here, in the same order.
    */
   public String[] getIndexes() {
      return new String[] {
              "cor",
              "tamanho",
              "tabelaPrecoProduto",
      };
   }


   /**
    * Each reference takes one long in the stream, and a null object is written as 0. For example,
    * an entry with cor 3, no tamanho and tabelaPrecoProduto 12 writes 3, 0, 12.
    */
   @Override
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      WVesTabelaPrecoProduto entity = (WVesTabelaPrecoProduto) ipk;
      
      if (entity instanceof WVesTabelaPrecoProdutoLazy)
          writer.writeLong(Cor.class, ((WVesTabelaPrecoProdutoLazy) entity).getIdCor());
      else
          writer.writeLong(Cor.class, entity.getCor() != null ? entity.getCor().getIdCor() : 0);
      if (entity instanceof WVesTabelaPrecoProdutoLazy)
          writer.writeLong(Tamanho.class, ((WVesTabelaPrecoProdutoLazy) entity).getIdTamanho());
      else
          writer.writeLong(Tamanho.class, entity.getTamanho() != null ? entity.getTamanho().getIdTamanho() : 0);
      if (entity instanceof WVesTabelaPrecoProdutoLazy)
          writer.writeLong(TabelaPrecoProduto.class, ((WVesTabelaPrecoProdutoLazy) entity).getIdTabelaPrecoProduto());
      else
          writer.writeLong(TabelaPrecoProduto.class, entity.getTabelaPrecoProduto() != null ? entity.getTabelaPrecoProduto().getIdTabelaPrecoProduto() : 0);


   }

   @Override
   public long getSignature() {
      return 959445195;
   }

    /**
     * No parent entity is declared, and the field index of 0 goes with that.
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
