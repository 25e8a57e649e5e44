/*
 * Converts ProjetoAgrArFinanciada records to and from a sequential field stream. createInstance
 * and createLazyInstance make an empty full or lazy object that carries a primary key. readOthers
 * then fills that object by reading values in exactly the order write emits them, so those two
 * methods and the getFields list must change together. Each reference to another entity is stored
 * as a long id: a lazy object keeps only the id, while a full object receives the referenced
 * entity from the reader. getParentEntity and getParentFieldIndex link the record to its
 * ProjetoAgricolaArea through the field at position 2.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgrArFinanciadaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class ProjetoAgrArFinanciadaMapper implements IMapper
{

   /**
    * Returns a full entity that carries only the key; its fields stay unset until readOthers runs.
    */
   public IPrimaryKey createInstance(long pk)
   {
      IPrimaryKey ipk = new ProjetoAgrArFinanciada();
      ipk.setPK(pk);
      return ipk;
   }

   /**
    * Works like createInstance but returns the lazy subtype, whose references hold bare ids
    * instead of loaded objects.
    */
   public ILazy createLazyInstance(long pk)
   {
      ILazy iLazy = new ProjetoAgrArFinanciadaLazy();
      iLazy.setPK(pk);
      return iLazy;
   }

   /**
    * Reads nothing from the stream and returns the same object; readOthers consumes all field
    * data.
    */
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrArFinanciada entity = (ProjetoAgrArFinanciada) ipk;

      return entity;
   }

   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrArFinanciada entity = (ProjetoAgrArFinanciada) ipk;

      // Reads must follow write's order exactly: two BigDecimals, then three ids, then two bytes.
      // Swapping any pair would shift every later value.
      entity.setTamanhoArea(reader.readBigDecimal());
      entity.setValor(reader.readBigDecimal());
      // A lazy object keeps only the raw long id; otherwise the reader resolves the id into a
      // loaded ProjetoAgricolaArea.
      if (ipk instanceof ILazy)
         ((ProjetoAgrArFinanciadaLazy) entity).setProjetoAgricolaArea(reader.readLong());
      else
         entity.setProjetoAgricolaArea((ProjetoAgricolaArea) reader.readObject(ProjetoAgricolaArea.class));
      if (ipk instanceof ILazy)
         ((ProjetoAgrArFinanciadaLazy) entity).setBanco(reader.readLong());
      else
         entity.setBanco((Parceiro) reader.readObject(Parceiro.class));
      if (ipk instanceof ILazy)
         ((ProjetoAgrArFinanciadaLazy) entity).setAgencia(reader.readLong());
      else
         entity.setAgencia((Local) reader.readObject(Local.class));
      entity.setIdnExportadoERP(reader.readByte());
      entity.setIdnFinanciamentoInterno(reader.readByte());

      return entity;
   }

   public String[] getFields() throws PersistenceException
   {
      // Names are listed in stream order, so index 2 here is "projetoAgricolaArea", the slot that
      // getParentFieldIndex points at.
      return new String[] {"tamanhoArea" , "valor" , "projetoAgricolaArea" , "banco" , "agencia" , "idnExportadoERP" , "idnFinanciamentoInterno"};
   }

   public String[] getIndexes()
   {
      return new String[] {"tamanhoArea" , "valor" , "projetoAgricolaArea" , "banco" , "agencia" , "idnExportadoERP" , "idnFinanciamentoInterno"};
   }

   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
   {
      ProjetoAgrArFinanciada entity = (ProjetoAgrArFinanciada) ipk;

      writer.writeBigDecimal(entity.getTamanhoArea());
      writer.writeBigDecimal(entity.getValor());
      // A lazy object already holds the id, so the id is written directly without loading the
      // referenced entity.
      if (entity instanceof ProjetoAgrArFinanciadaLazy) {
         writer.writeLong(ProjetoAgricolaArea.class, ((ProjetoAgrArFinanciadaLazy) entity).getIdProjetoAgricolaArea());
      } else {
         // A null reference is stored as id 0L, so an unset area writes 0 instead of throwing.
         writer.writeLong(ProjetoAgricolaArea.class, entity.getProjetoAgricolaArea() != null ? entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0L);
      }
      if (entity instanceof ProjetoAgrArFinanciadaLazy) {
         writer.writeLong(Parceiro.class, ((ProjetoAgrArFinanciadaLazy) entity).getIdBanco());
      } else {
         writer.writeLong(Parceiro.class, entity.getBanco() != null ? entity.getBanco().getIdParceiro() : 0L);
      }
      if (entity instanceof ProjetoAgrArFinanciadaLazy) {
         writer.writeLong(Local.class, ((ProjetoAgrArFinanciadaLazy) entity).getIdAgencia());
      } else {
         writer.writeLong(Local.class, entity.getAgencia() != null ? entity.getAgencia().getIdLocal() : 0L);
      }
      writer.writeByte(entity.getIdnExportadoERP());
      writer.writeByte(entity.getIdnFinanciamentoInterno());
   }

   public long getSignature()
   {
      return 1043189149L;
   }

   public Class getParentEntity()
   {
      return ProjetoAgricolaArea.class;
   }

   /**
    * Zero-based position of "projetoAgricolaArea" in getFields: tamanhoArea is 0, valor is 1,
    * projetoAgricolaArea is 2.
    */
   public int getParentFieldIndex()
   {
      return 2;
   }

}
