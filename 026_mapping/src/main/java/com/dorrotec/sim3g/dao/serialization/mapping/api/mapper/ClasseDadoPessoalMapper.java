/*
 * Maps ClasseDadoPessoal entities, which hold two strings, descricao and sglClasseDadoPessoal, to
 * and from the persistence stream. read consumes nothing, readOthers reads both strings in that
 * order, and write writes them in the same order. Because nothing tags which string is which,
 * these three methods must change together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ClasseDadoPessoalLazy;
import com.dorrotec.sim3g.entity.api.model.ClasseDadoPessoal;

public class ClasseDadoPessoalMapper implements IMapper {

  @Override
  public IPrimaryKey createInstance(long pPK) {
    IPrimaryKey ipk = new ClasseDadoPessoal();
    ipk.setPK(pPK);
    return ipk;
  }

  @Override
  public ILazy createLazyInstance(long pPK) {
    ILazy il = new ClasseDadoPessoalLazy();
    il.setPK(pPK);
    return il;
  }

  @Override
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey pPK) throws PersistenceException {
    // The reader is left untouched here; every field is restored in readOthers.
    ClasseDadoPessoal entity = (ClasseDadoPessoal) pPK;
    return entity;
  }

  @Override
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey pPK) throws PersistenceException {
    ClasseDadoPessoal entity = (ClasseDadoPessoal) pPK;
    entity.setDescricao(reader.readString());
    entity.setSglClasseDadoPessoal(reader.readString());
    return entity;
  }

  @Override
  public String[] getFields() throws PersistenceException {
    return new String[] {"descricao", "sglClasseDadoPessoal"};
  }

  @Override
  public String[] getIndexes() {
    // Both fields are indexed, which is the same list that getFields returns.
    return new String[] {"descricao", "sglClasseDadoPessoal"};
  }

  @Override
  public void write(IEntityWriter writer, IPrimaryKey pPK) throws PersistenceException {
    ClasseDadoPessoal entity = (ClasseDadoPessoal) pPK;
    writer.writeString(entity.getDescricao());
    // The acronym is written second, so readOthers assigns the second string read to
    // sglClasseDadoPessoal.
    writer.writeString(entity.getSglClasseDadoPessoal());
  }

  @Override
  public long getSignature() {
    return 4099137011L;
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
