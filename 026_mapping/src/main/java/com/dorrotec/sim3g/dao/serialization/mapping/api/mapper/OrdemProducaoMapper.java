/*
 * Maps OrdemProducao records, which mix references and scalars: the produto id, two decimals, a
 * byte, a string, the parceiro and local ids and another decimal, followed by two dates. read
 * consumes everything up to precoCompra, and readOthers reads the two trailing dates. Both must be
 * called in that order on the same reader, because write emits all ten slots in one sequence. Lazy
 * instances store each reference as a long id, while full instances hold the resolved Produto,
 * Parceiro and Local objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OrdemProducaoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.OrdemProducao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class OrdemProducaoMapper implements IMapper {

   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new OrdemProducao();
      ipk.setPK(pk);
      return ipk;
   }

   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new OrdemProducaoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   /**
    * The slot sequence here must mirror the first eight writes in write; each reference appears in
    * the stream as a long id between the scalar slots.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      OrdemProducao entity = (OrdemProducao) ipk;
      // In the lazy branch the ILazy must be an OrdemProducaoLazy, and the produto is kept only as
      // its id.
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OrdemProducaoLazy) entity).setProduto(reader.readLong());
      } else {
         entity.setProduto((Produto) reader.readObject(Produto.class));
      }
      entity.setQuantidade(reader.readBigDecimal());
      entity.setSaldo(reader.readBigDecimal());
      // idnAtivo is stored as a single byte, so a writer and reader that disagree on its width
      // would shift every slot that follows.
      entity.setIdnAtivo(reader.readByte());
      entity.setNumeroPedido(reader.readString());
      // The parceiroFornecedor field points to a Parceiro; in the stream it is tagged with the
      // Parceiro class and not with the field name.
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OrdemProducaoLazy) entity).setParceiroFornecedor(reader.readLong());
      } else {
         entity.setParceiroFornecedor((Parceiro) reader.readObject(Parceiro.class));
      }
      // localFilial is held as a Local reference, resolved by the reader in the full path.
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OrdemProducaoLazy) entity).setLocalFilial(reader.readLong());
      } else {
         entity.setLocalFilial((Local) reader.readObject(Local.class));
      }
      entity.setPrecoCompra(reader.readBigDecimal());
      return entity;
   }

   /**
    * Reads the two dates that write emits last, so it must run after read has consumed the first
    * eight slots.
    */
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      OrdemProducao entity = (OrdemProducao) ipk;
      entity.setDataInicioOrdem(reader.readDate());
      entity.setDataFimOrdem(reader.readDate());
      return entity;
   }

   /**
    * The names follow the write order exactly, with the two dates last.
    */
   public String[] getFields() throws PersistenceException {
      return new String[] {
         "produto",
         "quantidade",
         "saldo",
         "idnAtivo",
         "numeroPedido",
         "parceiroFornecedor",
         "localFilial",
         "precoCompra",
         "dataInicioOrdem",
         "dataFimOrdem"
      };
   }

   public String[] getIndexes() {
      return new String[] {
         "produto",
         "quantidade",
         "saldo",
         "idnAtivo",
         "numeroPedido",
         "parceiroFornecedor",
         "localFilial",
         "precoCompra",
         "dataInicioOrdem",
         "dataFimOrdem"
      };
   }

   /**
    * Write order: produto, quantidade, saldo, idnAtivo, numeroPedido, parceiroFornecedor,
    * localFilial, precoCompra, dataInicioOrdem, dataFimOrdem.
    */
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      OrdemProducao entity = (OrdemProducao) ipk;
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OrdemProducaoLazy) {
         writer.writeLong(Produto.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OrdemProducaoLazy) entity).getIdProduto());
      } else {
         writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
      }
      writer.writeBigDecimal(entity.getQuantidade());
      writer.writeBigDecimal(entity.getSaldo());
      writer.writeByte(entity.getIdnAtivo());
      writer.writeString(entity.getNumeroPedido());
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OrdemProducaoLazy) {
         writer.writeLong(Parceiro.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OrdemProducaoLazy) entity).getIdParceiroFornecedor());
      } else {
         // The id comes from getIdParceiro on the linked Parceiro, so a fornecedor with id 9 is
         // written as 9 and a null one as 0L.
         writer.writeLong(Parceiro.class, entity.getParceiroFornecedor() != null ? entity.getParceiroFornecedor().getIdParceiro() : 0L);
      }
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OrdemProducaoLazy) {
         writer.writeLong(Local.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OrdemProducaoLazy) entity).getIdLocalFilial());
      } else {
         // The same rule applies here: the linked Local's getIdLocal, or 0L when localFilial is
         // null.
         writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
      }
      writer.writeBigDecimal(entity.getPrecoCompra());
      // These two dates are the slots that readOthers reads, in the same order.
      writer.writeDate(entity.getDataInicioOrdem());
      writer.writeDate(entity.getDataFimOrdem());
   }

   /**
    * Constant returned as this mapper's signature.
    */
   public long getSignature() {
      return 2933117181L;
   }

   /**
    * No parent entity; the parent field index returns 0.
    */
   public Class getParentEntity() {
      return null;
   }

   public int getParentFieldIndex() {
      return 0;
   }
}
