/*
 * Maps ProjetoAgrAreaLocatario records, the children listed by ProjetoAgrAreaLocacao, to and from
 * a field stream. The stream interleaves scalars and references in this order: text, flag byte,
 * BigDecimal share, note, usuario id, date, then the locacao, parceiro and contatoPessoa ids.
 * readOthers must read in exactly the order write writes, and getFields lists the same sequence.
 * Lazy instances keep each reference as a long id, while full instances get resolved objects.
 * getParentEntity and getParentFieldIndex point at the locacao reference at position 6, the field
 * named in the locacao mapper's one-to-many calls.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgrAreaLocatarioLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;

public class ProjetoAgrAreaLocatarioMapper implements IMapper
{

   public IPrimaryKey createInstance(long pk)
   {
      IPrimaryKey ipk = new ProjetoAgrAreaLocatario();
      ipk.setPK(pk);
      return ipk;
   }

   /**
    * Returns the lazy subtype, so readOthers stores all four references as plain ids.
    */
   public ILazy createLazyInstance(long pk)
   {
      ILazy iLazy = new ProjetoAgrAreaLocatarioLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   /**
    * Consumes nothing from the stream; the values are read in readOthers.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrAreaLocatario entity = (ProjetoAgrAreaLocatario) ipk;

      return entity;
   }

   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrAreaLocatario entity = (ProjetoAgrAreaLocatario) ipk;

      entity.setObservacaoIntegracao(reader.readString());
      entity.setIdnExportadoERP(reader.readByte());
      entity.setPercentualParticipacao(reader.readBigDecimal());
      entity.setObservacao(reader.readString());
      // The usuario id sits between observacao and data rather than after all the scalars; reading
      // it later would misalign every following value.
      if (ipk instanceof ILazy)
         ((ProjetoAgrAreaLocatarioLazy) entity).setUsuario(reader.readLong());
      else
         entity.setUsuario((Usuario) reader.readObject(Usuario.class));
      // The date is read after the usuario id, mirroring write.
      entity.setData(reader.readDate());
      // The parent locacao is kept as an id on lazy objects, or resolved by the reader into a full
      // ProjetoAgrAreaLocacao.
      if (ipk instanceof ILazy)
         ((ProjetoAgrAreaLocatarioLazy) entity).setProjetoAgrAreaLocacao(reader.readLong());
      else
         entity.setProjetoAgrAreaLocacao((ProjetoAgrAreaLocacao) reader.readObject(ProjetoAgrAreaLocacao.class));
      if (ipk instanceof ILazy)
         ((ProjetoAgrAreaLocatarioLazy) entity).setParceiro(reader.readLong());
      else
         entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
      if (ipk instanceof ILazy)
         ((ProjetoAgrAreaLocatarioLazy) entity).setContatoPessoa(reader.readLong());
      else
         entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));

      return entity;
   }

   public String[] getFields() throws PersistenceException
   {
      // Names in stream order; index 6 is "projetoAgrAreaLocacao".
      return new String[] {"observacaoIntegracao" , "idnExportadoERP" , "percentualParticipacao" , "observacao" , "usuario" , "data" , "projetoAgrAreaLocacao" , "parceiro" , "contatoPessoa"};
   }

   public String[] getIndexes()
   {
      return new String[] {"observacaoIntegracao" , "idnExportadoERP" , "percentualParticipacao" , "observacao" , "usuario" , "data" , "projetoAgrAreaLocacao" , "parceiro" , "contatoPessoa"};
   }

   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrAreaLocatario entity = (ProjetoAgrAreaLocatario) ipk;

      writer.writeString(entity.getObservacaoIntegracao());
      writer.writeByte(entity.getIdnExportadoERP());
      writer.writeBigDecimal(entity.getPercentualParticipacao());
      writer.writeString(entity.getObservacao());
      if (entity instanceof ProjetoAgrAreaLocatarioLazy) {
         writer.writeLong(Usuario.class, ((ProjetoAgrAreaLocatarioLazy) entity).getIdUsuario());
      } else {
         // A null usuario writes 0L.
         writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
      }
      // The date is written here, between usuario and locacao, to match readOthers.
      writer.writeDate(entity.getData());
      if (entity instanceof ProjetoAgrAreaLocatarioLazy) {
         writer.writeLong(ProjetoAgrAreaLocacao.class, ((ProjetoAgrAreaLocatarioLazy) entity).getIdProjetoAgrAreaLocacao());
      } else {
         // A missing parent locacao is written as 0L.
         writer.writeLong(ProjetoAgrAreaLocacao.class, entity.getProjetoAgrAreaLocacao() != null ? entity.getProjetoAgrAreaLocacao().getIdProjetoAgrAreaLocacao() : 0L);
      }
      if (entity instanceof ProjetoAgrAreaLocatarioLazy) {
         writer.writeLong(Parceiro.class, ((ProjetoAgrAreaLocatarioLazy) entity).getIdParceiro());
      } else {
         writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
      }
      if (entity instanceof ProjetoAgrAreaLocatarioLazy) {
         writer.writeLong(ContatoPessoa.class, ((ProjetoAgrAreaLocatarioLazy) entity).getIdContatoPessoa());
      } else {
         // The contact is the last value in the stream; a null contact writes 0L.
         writer.writeLong(ContatoPessoa.class, entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0L);
      }
   }

   public long getSignature()
   {
      return 1695455103L;
   }

   public Class getParentEntity()
   {
      return ProjetoAgrAreaLocacao.class;
   }

   public int getParentFieldIndex()
   {
      // Counting getFields from zero: observacaoIntegracao 0, idnExportadoERP 1,
      // percentualParticipacao 2, observacao 3, usuario 4, data 5, projetoAgrAreaLocacao 6.
      return 6;
   }

}
