/*
 * Stores SituacaoBem records, which have no references or child lists: a byte flag idnAtivo and
 * three strings, descricao, codigo and sglSituacaoBem. readOthers and write handle these four
 * values in that order, matching getFields. With no references, readOthers does not branch on
 * ILazy, so lazy and full instances are read the same way.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SituacaoBemLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.SituacaoBem;

/**
 * Cadastro dos tipos de situações de bem
 *
 */
public class SituacaoBemMapper implements IMapper {
   
   @Override
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new SituacaoBem();
      ipk.setPK(pk);
      return ipk;
   }
   
   @Override
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy =  new SituacaoBemLazy();
      iLazy.setPK(pk);
      return iLazy;
   }
   
   @Override
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      // read only casts; the four fields are filled in readOthers.
      SituacaoBem entity = (SituacaoBem)ipk;
      
      return entity;
   }
   
   @Override
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      SituacaoBem entity = (SituacaoBem)ipk;
      
      // The order here must match write: one byte, then three strings.
      entity.setIdnAtivo(reader.readByte());
      
      entity.setDescricao(reader.readString());
      
      entity.setCodigo(reader.readString());
      
      entity.setSglSituacaoBem(reader.readString());
      
      return entity;
   }
   
   @Override
   public String[] getFields() throws PersistenceException {
      return new String[] { "idnAtivo", "descricao", "codigo", "sglSituacaoBem" };
   }
   
   @Override
   public String[] getIndexes() {
      // Same as getFields, so all four fields are indexed.
      return new String[] { "idnAtivo", "descricao", "codigo", "sglSituacaoBem" };
   }
   
   @Override
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      SituacaoBem entity = (SituacaoBem)ipk;
      writer.writeByte(entity.getIdnAtivo());
      writer.writeString(entity.getDescricao());
      writer.writeString(entity.getCodigo());
      // sglSituacaoBem is the last value, matching the final read in readOthers.
      writer.writeString(entity.getSglSituacaoBem());
   }
   
   @Override
   public long getSignature() {
      return 1535855094L;
   }
   
   @Override
   public Class getParentEntity() {
      return null;
   }
   
   @Override
   public int getParentFieldIndex() {
      return 0;
   }
}
