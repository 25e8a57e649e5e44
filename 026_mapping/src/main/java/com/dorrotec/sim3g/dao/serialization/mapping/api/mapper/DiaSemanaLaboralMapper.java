/*
 * Serializes DiaSemanaLaboral entities as a long diaSemana value followed by a HorarioLaboral id.
 * read takes the diaSemana value, and readOthers must follow on the same reader to take the
 * reference. Lazy instances keep the reference as an id, while full instances receive the object
 * through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DiaSemanaLaboralLazy;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;

public class DiaSemanaLaboralMapper
  implements IMapper
{
  /**
   * Creates a full entity with only its primary key set, to be filled by read and readOthers.
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new DiaSemanaLaboral();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Creates the lazy variant with its primary key set; its HorarioLaboral setter accepts an id.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new DiaSemanaLaboralLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Consumes only the long diaSemana value; the HorarioLaboral reference that follows it is left
   * for readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DiaSemanaLaboral entity = (DiaSemanaLaboral)ipk;

    entity.setDiaSemana(reader.readLong());

    return entity;
  }

  /**
   * Takes the HorarioLaboral slot as a raw long for an ILazy entity, or as an object through
   * readObject otherwise.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DiaSemanaLaboral entity = (DiaSemanaLaboral)ipk;

    if ((ipk instanceof ILazy)) ((DiaSemanaLaboralLazy)entity).setHorarioLaboral(reader.readLong()); else {
      entity.setHorarioLaboral((HorarioLaboral)reader.readObject(HorarioLaboral.class));
    }
    return entity;
  }

  /**
   * Lists the two fields in the order write stores them.
   */
  public String[] getFields()
    throws PersistenceException
  {
    return new String[] { "diaSemana", "horarioLaboral" };
  }

  /**
   * Returns the same names as getFields, so both fields are also indexed.
   */
  public String[] getIndexes()
  {
    return new String[]{ "diaSemana", "horarioLaboral" };
  }

  /**
   * Writes diaSemana as a plain long, then the HorarioLaboral id. A full entity without a
   * HorarioLaboral writes 0L, giving for example the sequence diaSemana, 0.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    DiaSemanaLaboral entity = (DiaSemanaLaboral)ipk;

    writer.writeLong(entity.getDiaSemana());

    if ((entity instanceof DiaSemanaLaboralLazy)) writer.writeLong(HorarioLaboral.class, ((DiaSemanaLaboralLazy)entity).getIdHorarioLaboral()); else
      writer.writeLong(HorarioLaboral.class, entity.getHorarioLaboral() == null ? 0L : entity.getHorarioLaboral().getIdHorarioLaboral());
  }

  /**
   * Returns a fixed constant that differs from the other mappers shown.
   */
  public long getSignature()
  {
    return 2313016617L;
  }

  /**
   * Returns null for the parent entity, with the parent field index at 0.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
