/*
 * Maps Pacote records, which hold a one-to-many list of PacoteProduto entries followed by the id
 * of one Produto. read handles the list and readOthers handles the produto reference, matching the
 * order in which write emits them. The list is linked to each child through the child's "pacote"
 * field. Lazy instances keep the produto as a raw id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PacoteLazy;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class PacoteMapper implements IMapper {

   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new Pacote();
      ipk.setPK(pk);
      return ipk;
   }

   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new PacoteLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   /**
    * Loads the children through the reader, keyed by this Pacote and by the PacoteProduto field
    * named "pacote"; the same class and field name must be used in write.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      Pacote entity = (Pacote) ipk;
      entity.setPacoteProdutoList(reader.readOneToManyList(ipk, PacoteProduto.class, "pacote"));
      return entity;
   }

   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      Pacote entity = (Pacote) ipk;
      // An ILazy reaching this branch must be a PacoteLazy, which keeps only the produto id.
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PacoteLazy) entity).setProduto(reader.readLong());
      } else {
         entity.setProduto((Produto) reader.readObject(Produto.class));
      }
      return entity;
   }

   public String[] getFields() throws PersistenceException {
      return new String[] {
         "pacoteProdutoList",
         "produto"
      };
   }

   /**
    * Only produto is indexed; the list field in getFields has no index entry.
    */
   public String[] getIndexes() {
      return new String[] {
         "produto"
      };
   }

   /**
    * The list goes first so that the produto slot lines up with what readOthers reads after read.
    */
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      Pacote entity = (Pacote) ipk;
      writer.writeOneToManyList(ipk, entity.getPacoteProdutoList(), PacoteProduto.class, "pacote");
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PacoteLazy) {
         writer.writeLong(Produto.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PacoteLazy) entity).getIdProduto());
      } else {
         // A Produto with id 11 is written as 11, and a null produto as 0L.
         writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
      }
   }

   /**
    * Fixed constant for this mapper, larger than the int range.
    */
   public long getSignature() {
      return 3351043586L;
   }

   public Class getParentEntity() {
      return null;
   }

   public int getParentFieldIndex() {
      return 0;
   }
}
