/*
 * Maps OportunidadeNotificacao entities to and from the storage reader and writer. A record holds
 * four slots: the mensagem string, then the ids of the linked Usuario, Oportunidade and
 * OportunidadeHistorico. read consumes the first slot and readOthers the remaining three, so the
 * framework must call them in that order on the same reader to match the order write produced.
 * Lazy instances keep the linked entities as raw long ids, while full instances hold the resolved
 * objects. getFields and getIndexes name the same four slots in that write order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeNotificacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.OportunidadeNotificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class OportunidadeNotificacaoMapper implements IMapper {

   /**
    * Builds an empty full entity that carries only the given primary key; read and readOthers fill
    * its fields afterwards.
    */
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new OportunidadeNotificacao();
      ipk.setPK(pk);
      return ipk;
   }

   /**
    * Same as createInstance but returns the lazy variant, whose references are held as ids and not
    * as loaded objects.
    */
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new OportunidadeNotificacaoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   /**
    * Consumes only the leading string slot; the reader is left positioned at the first reference
    * id for readOthers.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeNotificacao entity = (OportunidadeNotificacao) ipk;
      entity.setMensagem(reader.readString());
      return entity;
   }

   /**
    * Reads the three references in the order write emits them: usuario, oportunidade,
    * oportunidadeHistorico. Changing this order here without changing write would assign ids to
    * the wrong fields.
    */
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeNotificacao entity = (OportunidadeNotificacao) ipk;
      // Any ILazy passed in must be an OportunidadeNotificacaoLazy, otherwise the cast below
      // throws ClassCastException; the lazy path stores only the id read from the stream.
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeNotificacaoLazy) entity).setUsuario(reader.readLong());
      } else {
         // The full path asks the reader to resolve the slot into a Usuario object.
         entity.setUsuario((Usuario) reader.readObject(Usuario.class));
      }
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeNotificacaoLazy) entity).setOportunidade(reader.readLong());
      } else {
         entity.setOportunidade((Oportunidade) reader.readObject(Oportunidade.class));
      }
      if (ipk instanceof ILazy) {
         ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeNotificacaoLazy) entity).setOportunidadeHistorico(reader.readLong());
      } else {
         entity.setOportunidadeHistorico((OportunidadeHistorico) reader.readObject(OportunidadeHistorico.class));
      }
      return entity;
   }

   /**
    * The position of each name matches the order in which write emits its slot.
    */
   public String[] getFields() throws PersistenceException {
      return new String[] {
         "mensagem",
         "usuario",
         "oportunidade",
         "oportunidadeHistorico"
      };
   }

   public String[] getIndexes() {
      return new String[] {
         "mensagem",
         "usuario",
         "oportunidade",
         "oportunidadeHistorico"
      };
   }

   /**
    * Writes the string first, then one long per reference, each tagged with the referenced class.
    */
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      OportunidadeNotificacao entity = (OportunidadeNotificacao) ipk;
      writer.writeString(entity.getMensagem());
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeNotificacaoLazy) {
         writer.writeLong(Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeNotificacaoLazy) entity).getIdUsuario());
      } else {
         // A missing Usuario is written as 0L; for example, a Usuario whose getIdUsuario returns
         // 42 is written as 42, and a null usuario as 0.
         writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
      }
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeNotificacaoLazy) {
         writer.writeLong(Oportunidade.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeNotificacaoLazy) entity).getIdOportunidade());
      } else {
         writer.writeLong(Oportunidade.class, entity.getOportunidade() != null ? entity.getOportunidade().getIdOportunidade() : 0L);
      }
      if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeNotificacaoLazy) {
         writer.writeLong(OportunidadeHistorico.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeNotificacaoLazy) entity).getIdOportunidadeHistorico());
      } else {
         writer.writeLong(OportunidadeHistorico.class, entity.getOportunidadeHistorico() != null ? entity.getOportunidadeHistorico().getIdOportunidadeHistorico() : 0L);
      }
   }

   /**
    * Fixed constant returned for this mapper; it is not computed from the fields.
    */
   public long getSignature() {
      return 1781928619;
   }

   /**
    * Reports no parent entity, and getParentFieldIndex returns 0 alongside it.
    */
   public Class getParentEntity() {
      return null;
   }

   public int getParentFieldIndex() {
      return 0;
   }
}
