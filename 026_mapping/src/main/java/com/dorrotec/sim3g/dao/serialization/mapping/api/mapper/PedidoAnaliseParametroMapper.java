/*
 * Serializes PedidoAnaliseParametro as a flat run of seven scalar values, with no references to
 * other entities. write emits them in one fixed order. read takes the two percentages, and
 * readOthers continues with the other five, so readOthers must run after read on the same reader.
 * getFields and getIndexes list the same seven names in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoAnaliseParametroLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoAnaliseParametro;

public class PedidoAnaliseParametroMapper implements IMapper {
   
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new PedidoAnaliseParametro();
      ipk.setPK(pk);
      return ipk;
   }
   
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy = new PedidoAnaliseParametroLazy();
      iLazy.setPK(pk);
      return iLazy;
   }
   
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      PedidoAnaliseParametro entity = (PedidoAnaliseParametro) ipk;
      // The two BigDecimal values come first because write emits them first; changing the order on
      // either side shifts every value read after them.
      entity.setPercentualInicial(reader.readBigDecimal(true));
      entity.setPercentualFinal(reader.readBigDecimal(true));
      return entity;
   }
   
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      PedidoAnaliseParametro entity = (PedidoAnaliseParametro) ipk;
      // readOthers starts at ordem, right after the second percentage that read consumed.
      entity.setOrdem(reader.readLong());
      entity.setCor(reader.readString());
      entity.setDescricao(reader.readString());
      entity.setSglPedAnaliseParametro(reader.readString());
      // The last value is a single byte, matching writeByte at the end of write.
      entity.setIdnRequerAprovacao(reader.readByte());
      return entity;
   }
   
   public String[] getFields() throws PersistenceException {
      return new String[]{"percentualInicial", "percentualFinal", "ordem", "cor", "descricao", "sglPedAnaliseParametro", "idnRequerAprovacao"};
   }
   
   public String[] getIndexes() {
      return new String[]{"percentualInicial", "percentualFinal", "ordem", "cor", "descricao", "sglPedAnaliseParametro", "idnRequerAprovacao"};
   }
   
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      PedidoAnaliseParametro entity = (PedidoAnaliseParametro) ipk;
      // The write order here must stay in step with read, readOthers and getFields; a new field
      // has to go in at the same position in all of them.
      writer.writeBigDecimal(entity.getPercentualInicial());
      writer.writeBigDecimal(entity.getPercentualFinal());
      writer.writeLong(entity.getOrdem());
      writer.writeString(entity.getCor());
      writer.writeString(entity.getDescricao());
      writer.writeString(entity.getSglPedAnaliseParametro());
      writer.writeByte(entity.getIdnRequerAprovacao());
   }
   
   public long getSignature() {
      return 922194296L;
   }
   
   /**
    * No parent entity, so the parent field index is 0.
    */
   public Class getParentEntity() {
      return null;
   }
   
   public int getParentFieldIndex() {
      return 0;
   }
}
