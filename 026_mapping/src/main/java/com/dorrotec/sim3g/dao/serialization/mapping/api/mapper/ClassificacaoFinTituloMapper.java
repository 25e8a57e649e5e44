/*
 * Maps ClassificacaoFinTitulo entities to and from the persistence stream. read consumes nothing.
 * readOthers restores, in order, the idnAtivo byte, two strings and the FinanceiroTitulo list.
 * write emits those same four values in the same order. The list is stored through the one-to-many
 * helpers, keyed by the "classificacaoFinTitulo" field name.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ClassificacaoFinTituloLazy;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoFinTitulo;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

public class ClassificacaoFinTituloMapper implements IMapper {

  @Override
  public IPrimaryKey createInstance(long pPK) {
    IPrimaryKey ipk = new ClassificacaoFinTitulo();
    ipk.setPK(pPK);
    return ipk;
  }

  @Override
  public ILazy createLazyInstance(long pPK) {
    ILazy il = new ClassificacaoFinTituloLazy();
    il.setPK(pPK);
    return il;
  }

  @Override
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey pPK) throws PersistenceException {
    // Reads nothing, leaving every field to readOthers.
    ClassificacaoFinTitulo entity = (ClassificacaoFinTitulo) pPK;
    return entity;
  }

  @Override
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey pPK) throws PersistenceException {
    ClassificacaoFinTitulo entity = (ClassificacaoFinTitulo) pPK;
    // The order byte, string, string, list must match write. Swapping the two string reads would
    // put the acronym into descricao without any error.
    entity.setIdnAtivo(reader.readByte());
    entity.setSglClassificacao(reader.readString());
    entity.setDescricao(reader.readString());
    // Loads the titles linked back to this classification through the "classificacaoFinTitulo"
    // field, with pPK passed as the owner.
    entity.setFinanceiroTituloList(reader.readOneToManyList(pPK, FinanceiroTitulo.class, "classificacaoFinTitulo"));
    return entity;
  }

  @Override
  public String[] getFields() throws PersistenceException {
    return new String[] {"idnAtivo", "sglClassificacao", "descricao", "financeiroTituloList"};
  }

  @Override
  public String[] getIndexes() {
    // The list field is left out of the indexes; only the three scalar fields are indexed.
    return new String[] {"idnAtivo", "sglClassificacao", "descricao"};
  }

  @Override
  public void write(IEntityWriter writer, IPrimaryKey pPK) throws PersistenceException {
    ClassificacaoFinTitulo entity = (ClassificacaoFinTitulo) pPK;
    writer.writeByte(entity.getIdnAtivo());
    writer.writeString(entity.getSglClassificacao());
    writer.writeString(entity.getDescricao());
    writer.writeOneToManyList(pPK, entity.getFinanceiroTituloList(), FinanceiroTitulo.class, "classificacaoFinTitulo");
  }

  @Override
  public long getSignature() {
    return 2641011436L;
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
