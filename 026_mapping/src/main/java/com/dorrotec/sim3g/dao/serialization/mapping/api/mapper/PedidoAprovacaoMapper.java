/*
 * Serializes PedidoAprovacao: two BigDecimal values, an observation, three one-to-many child
 * lists, dates and strings, and five references to other entities, with Pedido declared as its
 * parent. write emits everything in one fixed order. read takes the BigDecimals, the observation
 * and the three lists, and readOthers continues with the dates, strings and references. Each
 * reference becomes a bare id on the lazy variant and a loaded object on the plain entity.
 * getFields names all nineteen fields in write order, while getIndexes leaves out the three lists,
 * which changes the positions that getParentFieldIndex relies on.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoAprov;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoControle;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PedidoAprovacaoMapper implements IMapper {
   
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new PedidoAprovacao();
      ipk.setPK(pk);
      return ipk;
   }
   
   /**
    * The lazy variant gets its references from readOthers as ids only.
    */
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new PedidoAprovacaoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }
   
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      PedidoAprovacao entity = (PedidoAprovacao) ipk;
      // Both BigDecimal values are read with the same true flag, and write emits them first.
      entity.setPercentual(reader.readBigDecimal(true));
      entity.setValor(reader.readBigDecimal(true));
      entity.setObservacao(reader.readString());
      // Each child list is read with this entity as the owner and "pedidoAprovacao" as the name of
      // the child field that points back to it; write passes the same class and name, so both
      // sides agree.
      entity.setObservacaoAprovacaoList(reader.readOneToManyList(ipk, ObservacaoAprovacao.class, "pedidoAprovacao"));
      entity.setTipoAprovacaoControleList(reader.readOneToManyList(ipk, TipoAprovacaoControle.class, "pedidoAprovacao"));
      entity.setPedidoProdutoAprovList(reader.readOneToManyList(ipk, PedidoProdutoAprov.class, "pedidoAprovacao"));
      return entity;
   }
   
   @SuppressWarnings("unchecked")
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      PedidoAprovacao entity = (PedidoAprovacao) ipk;
      // readOthers starts right after the third child list, so read must already have consumed the
      // lists from the same reader.
      entity.setDataNotificacao(reader.readDate());
      entity.setDataAprovacao(reader.readDate());
      entity.setChave(reader.readString());
      entity.setHoraAprovacao(reader.readString());
      entity.setHoraNotificacao(reader.readString());
      entity.setSglOrigemAprovacao(reader.readString());
      entity.setSglTipoAprovacao(reader.readString());
      entity.setEtapaAprovacao(reader.readString());
      // The five references follow in the order pedido, cota, tipoSituacaoAprovacao,
      // usuarioAprovador, tipoAprovacao, which is the order write emits them; a lazy instance gets
      // each as a bare id.
      if (ipk instanceof ILazy) {
         ((PedidoAprovacaoLazy) entity).setPedido(reader.readLong());
      } else {
         entity.setPedido(reader.readObject(Pedido.class));      	  
      }      
      if (ipk instanceof ILazy) {
         ((PedidoAprovacaoLazy) entity).setCota(reader.readLong());
      } else {
         entity.setCota(reader.readObject(Cota.class));      	  
      }      
      if (ipk instanceof ILazy) {
         ((PedidoAprovacaoLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
      } else {
         entity.setTipoSituacaoAprovacao(reader.readObject(TipoSituacaoAprovacao.class));      	  
      }      
      if (ipk instanceof ILazy) {
         ((PedidoAprovacaoLazy) entity).setUsuarioAprovador(reader.readLong());
      } else {
         // The approver is read as a Usuario, and write stores it through getIdUsuario.
         entity.setUsuarioAprovador(reader.readObject(Usuario.class));      	  
      }      
      if (ipk instanceof ILazy) {
         ((PedidoAprovacaoLazy) entity).setTipoAprovacao(reader.readLong());
      } else {
         entity.setTipoAprovacao(reader.readObject(TipoAprovacao.class));      	  
      }      
      return entity;
   }
   
   public String[] getFields() throws PersistenceException {
      return new String[]{"percentual", "valor", "observacao", "observacaoAprovacaoList", "tipoAprovacaoControleList", "pedidoProdutoAprovList", "dataNotificacao", "dataAprovacao", "chave", "horaAprovacao", "horaNotificacao", "sglOrigemAprovacao", "sglTipoAprovacao", "etapaAprovacao", "pedido", "cota", "tipoSituacaoAprovacao", "usuarioAprovador", "tipoAprovacao"};
   }
   
   public String[] getIndexes() {
      // The three one-to-many lists are absent here, so from the fourth entry on the positions
      // differ from getFields; for example "pedido" is at position 14 in getFields and 11 here.
      return new String[]{"percentual", "valor", "observacao", "dataNotificacao", "dataAprovacao", "chave", "horaAprovacao", "horaNotificacao", "sglOrigemAprovacao", "sglTipoAprovacao", "etapaAprovacao", "pedido", "cota", "tipoSituacaoAprovacao", "usuarioAprovador", "tipoAprovacao"};
   }
   
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      PedidoAprovacao entity = (PedidoAprovacao) ipk;
      writer.writeBigDecimal(entity.getPercentual());
      writer.writeBigDecimal(entity.getValor());
      writer.writeString(entity.getObservacao());
      // The lists are written between the observation and the dates, which is the same place read
      // takes them, so moving these calls would misalign every later field.
      writer.writeOneToManyList(ipk, entity.getObservacaoAprovacaoList(), ObservacaoAprovacao.class, "pedidoAprovacao");
      writer.writeOneToManyList(ipk, entity.getTipoAprovacaoControleList(), TipoAprovacaoControle.class, "pedidoAprovacao");
      writer.writeOneToManyList(ipk, entity.getPedidoProdutoAprovList(), PedidoProdutoAprov.class, "pedidoAprovacao");
      writer.writeDate(entity.getDataNotificacao());
      writer.writeDate(entity.getDataAprovacao());
      writer.writeString(entity.getChave());
      writer.writeString(entity.getHoraAprovacao());
      writer.writeString(entity.getHoraNotificacao());
      writer.writeString(entity.getSglOrigemAprovacao());
      writer.writeString(entity.getSglTipoAprovacao());
      writer.writeString(entity.getEtapaAprovacao());
      // For each reference, a lazy instance writes the id it holds, and a plain one writes the
      // referenced object's id, or 0 when the reference is null.
      if (entity instanceof PedidoAprovacaoLazy) {
         writer.writeLong(Pedido.class, ((PedidoAprovacaoLazy) entity).getIdPedido());
      } else {
         writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0);
      }
      if (entity instanceof PedidoAprovacaoLazy) {
         writer.writeLong(Cota.class, ((PedidoAprovacaoLazy) entity).getIdCota());
      } else {
         writer.writeLong(Cota.class, entity.getCota() != null ? entity.getCota().getIdCota() : 0);
      }
      if (entity instanceof PedidoAprovacaoLazy) {
         writer.writeLong(TipoSituacaoAprovacao.class, ((PedidoAprovacaoLazy) entity).getIdTipoSituacaoAprovacao());
      } else {
         writer.writeLong(TipoSituacaoAprovacao.class, entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0);
      }
      if (entity instanceof PedidoAprovacaoLazy) {
         writer.writeLong(Usuario.class, ((PedidoAprovacaoLazy) entity).getIdUsuarioAprovador());
      } else {
         // usuarioAprovador is stored under Usuario.class through getIdUsuario, the same type
         // readOthers loads it as.
         writer.writeLong(Usuario.class, entity.getUsuarioAprovador() != null ? entity.getUsuarioAprovador().getIdUsuario() : 0);
      }
      if (entity instanceof PedidoAprovacaoLazy) {
         writer.writeLong(TipoAprovacao.class, ((PedidoAprovacaoLazy) entity).getIdTipoAprovacao());
      } else {
         writer.writeLong(TipoAprovacao.class, entity.getTipoAprovacao() != null ? entity.getTipoAprovacao().getIdTipoAprovacao() : 0);
      }
   }
   
   public long getSignature() {
      return 3780165657L;
   }
   
   public Class getParentEntity() {
      // Pedido is the parent; the index below locates the field that refers to it.
      return Pedido.class;
   }
   
   public int getParentFieldIndex() {
      // 11 is the zero-based position of "pedido" in getIndexes: percentual 0, valor 1, observacao
      // 2, then the eight dates and strings at 3 to 10, and pedido at 11.
      return 11;
   }
}
