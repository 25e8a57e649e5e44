/*
 * Serializes PedidoAutorizacao: a key and counter-key, an observation, a PedidoProduto reference,
 * an authorization date, time and stage, and references to Pedido and Usuario, with Pedido marked
 * as its parent. write emits all nine fields in getFields order. read takes the first four,
 * including the PedidoProduto reference, and readOthers takes the other five. References become
 * bare ids on the lazy variant and loaded objects on the plain entity, and a null reference is
 * written as id 0. getFields and getIndexes list the same names, so positions agree between them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoAutorizacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PedidoAutorizacaoMapper implements IMapper {
   
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new PedidoAutorizacao();
      ipk.setPK(pk);
      return ipk;
   }
   
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new PedidoAutorizacaoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }
   
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      PedidoAutorizacao entity = (PedidoAutorizacao) ipk;
      // The three strings are read in the order write emits them: chave, contraChave, observacao.
      entity.setChave(reader.readString());
      entity.setContraChave(reader.readString());
      entity.setObservacao(reader.readString());
      // Here a reference is read inside read itself, because PedidoProduto is fourth in the
      // stream, right after the three strings; a lazy instance gets only the id.
      if (ipk instanceof ILazy) {
         ((PedidoAutorizacaoLazy) entity).setPedidoProduto(reader.readLong());
      } else {
         entity.setPedidoProduto(reader.readObject(PedidoProduto.class));      	  
      }      
      return entity;
   }
   
   @SuppressWarnings("unchecked")
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      PedidoAutorizacao entity = (PedidoAutorizacao) ipk;
      // readOthers starts at the authorization date, just after PedidoProduto, so read must
      // already have run on the same reader.
      entity.setDataAutorizacao(reader.readDate());
      entity.setHoraAutorizacao(reader.readString());
      entity.setEtapaAutorizacao(reader.readString());
      // Pedido comes before the authorizing user, matching the order in write.
      if (ipk instanceof ILazy) {
         ((PedidoAutorizacaoLazy) entity).setPedido(reader.readLong());
      } else {
         entity.setPedido(reader.readObject(Pedido.class));      	  
      }      
      if (ipk instanceof ILazy) {
         ((PedidoAutorizacaoLazy) entity).setUsuarioAutorizador(reader.readLong());
      } else {
         // The authorizing user is loaded as a Usuario, and write stores it through getIdUsuario.
         entity.setUsuarioAutorizador(reader.readObject(Usuario.class));      	  
      }      
      return entity;
   }
   
   public String[] getFields() throws PersistenceException {
      return new String[]{"chave", "contraChave", "observacao", "pedidoProduto", "dataAutorizacao", "horaAutorizacao", "etapaAutorizacao", "pedido", "usuarioAutorizador"};
   }
   
   public String[] getIndexes() {
      return new String[]{"chave", "contraChave", "observacao", "pedidoProduto", "dataAutorizacao", "horaAutorizacao", "etapaAutorizacao", "pedido", "usuarioAutorizador"};
   }
   
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      PedidoAutorizacao entity = (PedidoAutorizacao) ipk;
      writer.writeString(entity.getChave());
      writer.writeString(entity.getContraChave());
      writer.writeString(entity.getObservacao());
      // A lazy instance writes the PedidoProduto id it holds; a plain one writes the referenced
      // id, or 0 when none is set.
      if (entity instanceof PedidoAutorizacaoLazy) {
         writer.writeLong(PedidoProduto.class, ((PedidoAutorizacaoLazy) entity).getIdPedidoProduto());
      } else {
         writer.writeLong(PedidoProduto.class, entity.getPedidoProduto() != null ? entity.getPedidoProduto().getIdPedidoProduto() : 0);
      }
      // The date, time and stage go between the PedidoProduto reference and Pedido, which is where
      // readOthers starts reading.
      writer.writeDate(entity.getDataAutorizacao());
      writer.writeString(entity.getHoraAutorizacao());
      writer.writeString(entity.getEtapaAutorizacao());
      if (entity instanceof PedidoAutorizacaoLazy) {
         writer.writeLong(Pedido.class, ((PedidoAutorizacaoLazy) entity).getIdPedido());
      } else {
         writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0);
      }
      // The authorizing user is written last, as the last value readOthers reads.
      if (entity instanceof PedidoAutorizacaoLazy) {
         writer.writeLong(Usuario.class, ((PedidoAutorizacaoLazy) entity).getIdUsuarioAutorizador());
      } else {
         writer.writeLong(Usuario.class, entity.getUsuarioAutorizador() != null ? entity.getUsuarioAutorizador().getIdUsuario() : 0);
      }
   }
   
   public long getSignature() {
      return 3312067825L;
   }
   
   public Class getParentEntity() {
      // Pedido is the parent; its field position is given below.
      return Pedido.class;
   }
   
   public int getParentFieldIndex() {
      // 7 is the zero-based position of "pedido" in getIndexes, after the three strings,
      // pedidoProduto and the three authorization fields at 0 to 6.
      return 7;
   }
}
