/*
 * Persists DiaSemanaRecorrencia entities as an AgendaRecorrencia id followed by a diaSemana
 * string. read consumes nothing, so readOthers reads both values in the order write emits them. A
 * lazy instance keeps the agenda reference as a raw id, while a full instance gets the object from
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DiaSemanaRecorrenciaLazy;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaRecorrencia;

public class DiaSemanaRecorrenciaMapper
  implements IMapper
{
  /**
   * Returns a full entity with only its primary key set, to be filled by readOthers.
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new DiaSemanaRecorrencia();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Returns the lazy variant with its primary key set; its AgendaRecorrencia setter accepts a long
   * id.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new DiaSemanaRecorrenciaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Reads nothing, so the reader stays at the agenda reference for readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DiaSemanaRecorrencia entity = (DiaSemanaRecorrencia)ipk;

    return entity;
  }

  /**
   * The reference must be read before the string, because write stores it first.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DiaSemanaRecorrencia entity = (DiaSemanaRecorrencia)ipk;

    // An ILazy entity receives only the id, and a full entity receives the AgendaRecorrencia
    // object through readObject.
    if ((ipk instanceof ILazy)) ((DiaSemanaRecorrenciaLazy)entity).setAgendaRecorrencia(reader.readLong()); else {
      entity.setAgendaRecorrencia((AgendaRecorrencia)reader.readObject(AgendaRecorrencia.class));
    }
    // Here diaSemana is read as a string, after the reference.
    entity.setDiaSemana(reader.readString());

    return entity;
  }

  /**
   * Lists the fields in stream order, with the reference before the string.
   */
  public String[] getFields()
    throws PersistenceException
  {
    return new String[] { "agendaRecorrencia", "diaSemana" };
  }

  /**
   * Returns the same names as getFields, so both fields are also indexed.
   */
  public String[] getIndexes()
  {
    return new String[]{ "agendaRecorrencia", "diaSemana" };
  }

  /**
   * A full entity with no AgendaRecorrencia writes 0L as the id, so the output is for example 0
   * followed by the diaSemana string.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    DiaSemanaRecorrencia entity = (DiaSemanaRecorrencia)ipk;

    if ((entity instanceof DiaSemanaRecorrenciaLazy)) writer.writeLong(AgendaRecorrencia.class, ((DiaSemanaRecorrenciaLazy)entity).getIdAgendaRecorrencia()); else
      writer.writeLong(AgendaRecorrencia.class, entity.getAgendaRecorrencia() == null ? 0L : entity.getAgendaRecorrencia().getIdAgendaRecorrencia());

    writer.writeString(entity.getDiaSemana());
  }

  /**
   * Returns a fixed constant that is distinct from the other mappers shown.
   */
  public long getSignature()
  {
    return 1341661560L;
  }

  /**
   * Returns null for the parent entity, and getParentFieldIndex returns 0 alongside it.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
