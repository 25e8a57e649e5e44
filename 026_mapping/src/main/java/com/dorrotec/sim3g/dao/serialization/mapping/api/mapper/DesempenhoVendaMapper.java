/*
 * Reads and writes DesempenhoVenda entities as two consecutive strings, descricao then
 * sglDesempenhoVenda. The entity has no references, so the lazy and full instances are read the
 * same way. read consumes nothing, and readOthers reads both strings in the order write emits
 * them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DesempenhoVendaLazy;
import com.dorrotec.sim3g.entity.api.model.DesempenhoVenda;

public class DesempenhoVendaMapper
  implements IMapper
{
  /**
   * Returns a full entity with only its primary key set.
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new DesempenhoVenda();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Returns a lazy entity with only its primary key set.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new DesempenhoVendaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Consumes no fields; both strings are left for readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DesempenhoVenda entity = (DesempenhoVenda)ipk;

    return entity;
  }

  /**
   * The two strings are read in the same order that write stores them; swapping either side would
   * put each value into the other field.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DesempenhoVenda entity = (DesempenhoVenda)ipk;

    entity.setDescricao(reader.readString());
    entity.setSglDesempenhoVenda(reader.readString());

    return entity;
  }

  /**
   * Lists the two fields in stream order.
   */
  public String[] getFields()
    throws PersistenceException
  {
    return new String[] { "descricao", "sglDesempenhoVenda" };
  }

  /**
   * Returns the same names as getFields, so both fields are also indexed.
   */
  public String[] getIndexes()
  {
    return new String[]{ "descricao", "sglDesempenhoVenda" };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    DesempenhoVenda entity = (DesempenhoVenda)ipk;

    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getSglDesempenhoVenda());
  }

  /**
   * Returns a fixed constant that is distinct from the other mappers shown.
   */
  public long getSignature()
  {
    return 364668204L;
  }

  /**
   * Returns null for the parent entity, with a parent field index of 0.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
