/*
 * Serializes ProjetoAgrAreaLocacao records. Each record has six plain values (text, flag byte,
 * date, code, BigDecimal amount, note), four entity references stored as long ids, and a
 * one-to-many list of ProjetoAgrAreaLocatario children. write and readOthers walk the fields in
 * one shared order, which getFields also records. The child list is handled by the reader's and
 * writer's one-to-many calls, keyed on the child field "projetoAgrAreaLocacao"; the locatario
 * mapper names that same field as its parent link. Lazy instances carry references as ids, while
 * full ones receive loaded objects, and the record's parent is ProjetoAgricolaArea at field index
 * 6.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgrAreaLocacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;

public class ProjetoAgrAreaLocacaoMapper implements IMapper
{

   public IPrimaryKey createInstance(long pk)
   {
      IPrimaryKey ipk = new ProjetoAgrAreaLocacao();
      ipk.setPK(pk);
      return ipk;
   }

   /**
    * Lazy variant; its four references are filled with ids rather than loaded entities.
    */
   public ILazy createLazyInstance(long pk)
   {
      ILazy iLazy = new ProjetoAgrAreaLocacaoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   /**
    * Only casts and returns; readOthers consumes the field values.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrAreaLocacao entity = (ProjetoAgrAreaLocacao) ipk;

      return entity;
   }

   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrAreaLocacao entity = (ProjetoAgrAreaLocacao) ipk;

      // The six scalar values come first, in the same order write emits them; a change in one
      // method must be copied to the other.
      entity.setObservacaoIntegracao(reader.readString());
      entity.setIdnExportadoERP(reader.readByte());
      entity.setData(reader.readDate());
      entity.setSglTipoAcordoPagamento(reader.readString());
      entity.setValorArrendamentoArea(reader.readBigDecimal());
      entity.setObservacao(reader.readString());
      // For each reference, lazy objects keep the long id, and full objects get the entity
      // resolved by the reader.
      if (ipk instanceof ILazy)
         ((ProjetoAgrAreaLocacaoLazy) entity).setProjetoAgricolaArea(reader.readLong());
      else
         entity.setProjetoAgricolaArea((ProjetoAgricolaArea) reader.readObject(ProjetoAgricolaArea.class));
      if (ipk instanceof ILazy)
         ((ProjetoAgrAreaLocacaoLazy) entity).setTipoLocacao(reader.readLong());
      else
         entity.setTipoLocacao((TipoLocacao) reader.readObject(TipoLocacao.class));
      if (ipk instanceof ILazy)
         ((ProjetoAgrAreaLocacaoLazy) entity).setAtendimento(reader.readLong());
      else
         entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
      if (ipk instanceof ILazy)
         ((ProjetoAgrAreaLocacaoLazy) entity).setUsuario(reader.readLong());
      else
         entity.setUsuario((Usuario) reader.readObject(Usuario.class));
      // The child list is read last, passing this record as owner and the name of the child's
      // field that points back to it.
      entity.setProjetoAgrAreaLocatarioList(reader.readOneToManyList(ipk, ProjetoAgrAreaLocatario.class, "projetoAgrAreaLocacao"));

      return entity;
   }

   public String[] getFields() throws PersistenceException
   {
      // Eleven names in stream order, ending with the child list.
      return new String[] {"observacaoIntegracao" , "idnExportadoERP" , "data" , "sglTipoAcordoPagamento" , "valorArrendamentoArea" , "observacao" , "projetoAgricolaArea" , "tipoLocacao" , "atendimento" , "usuario" , "projetoAgrAreaLocatarioList"};
   }

   public String[] getIndexes()
   {
      // Same as getFields but without "projetoAgrAreaLocatarioList", so the child collection has
      // no index entry.
      return new String[] {"observacaoIntegracao" , "idnExportadoERP" , "data" , "sglTipoAcordoPagamento" , "valorArrendamentoArea" , "observacao" , "projetoAgricolaArea" , "tipoLocacao" , "atendimento" , "usuario"};
   }

   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrAreaLocacao entity = (ProjetoAgrAreaLocacao) ipk;

      writer.writeString(entity.getObservacaoIntegracao());
      writer.writeByte(entity.getIdnExportadoERP());
      writer.writeDate(entity.getData());
      writer.writeString(entity.getSglTipoAcordoPagamento());
      writer.writeBigDecimal(entity.getValorArrendamentoArea());
      writer.writeString(entity.getObservacao());
      if (entity instanceof ProjetoAgrAreaLocacaoLazy) {
         writer.writeLong(ProjetoAgricolaArea.class, ((ProjetoAgrAreaLocacaoLazy) entity).getIdProjetoAgricolaArea());
      } else {
         // Null references become id 0L; the same pattern follows for tipoLocacao, atendimento and
         // usuario.
         writer.writeLong(ProjetoAgricolaArea.class, entity.getProjetoAgricolaArea() != null ? entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0L);
      }
      if (entity instanceof ProjetoAgrAreaLocacaoLazy) {
         writer.writeLong(TipoLocacao.class, ((ProjetoAgrAreaLocacaoLazy) entity).getIdTipoLocacao());
      } else {
         writer.writeLong(TipoLocacao.class, entity.getTipoLocacao() != null ? entity.getTipoLocacao().getIdTipoLocacao() : 0L);
      }
      if (entity instanceof ProjetoAgrAreaLocacaoLazy) {
         writer.writeLong(Atendimento.class, ((ProjetoAgrAreaLocacaoLazy) entity).getIdAtendimento());
      } else {
         writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0L);
      }
      if (entity instanceof ProjetoAgrAreaLocacaoLazy) {
         writer.writeLong(Usuario.class, ((ProjetoAgrAreaLocacaoLazy) entity).getIdUsuario());
      } else {
         writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
      }
      // The child list goes last, mirroring readOthers, and uses the same back-reference field
      // name.
      writer.writeOneToManyList(ipk, entity.getProjetoAgrAreaLocatarioList(), ProjetoAgrAreaLocatario.class, "projetoAgrAreaLocacao");
   }

   public long getSignature()
   {
      return 405047311L;
   }

   public Class getParentEntity()
   {
      return ProjetoAgricolaArea.class;
   }

   public int getParentFieldIndex()
   {
      // Zero-based index of "projetoAgricolaArea" in getFields: the six scalars fill 0 to 5, so it
      // is 6.
      return 6;
   }

}
