/*
 * Serializes Prioridade, which has two scalar fields, peso and cor, followed by references to
 * TipoImpacto and TipoUrgencia. createInstance and createLazyInstance create a bare keyed object,
 * and readOthers then fills every field, since read leaves the entity unchanged. readOthers,
 * write, getFields and getIndexes all share the order peso, cor, tipoImpacto, tipoUrgencia, and
 * the stream stays readable only while those four agree.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PrioridadeLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.Prioridade;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

public class PrioridadeMapper
  implements IMapper
{
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new Prioridade();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new PrioridadeLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Prioridade entity = (Prioridade)ipk;

    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Prioridade entity = (Prioridade)ipk;
    entity.setPeso(reader.readLong());
    entity.setCor(reader.readString());
    // A lazy Prioridade keeps only the TipoImpacto id as a long. A full one gets the object that
    // readObject returns for that class.
    if ((ipk instanceof ILazy))
      ((PrioridadeLazy)entity).setTipoImpacto(reader.readLong());
    else {
      entity.setTipoImpacto((TipoImpacto)reader.readObject(TipoImpacto.class));
    }

    if ((ipk instanceof ILazy))
      ((PrioridadeLazy)entity).setTipoUrgencia(reader.readLong());
    else {
      entity.setTipoUrgencia((TipoUrgencia)reader.readObject(TipoUrgencia.class));
    }

    return entity;
  }

  public String[] getFields() throws PersistenceException
  {
    return new String[]{"peso", "cor", "tipoImpacto", "tipoUrgencia"};
  }

  public String[] getIndexes()
  {
    return new String[]{"peso", "cor", "tipoImpacto", "tipoUrgencia"};
  }

  /**
   * peso goes out as a long and cor as a string before the two references, matching readOthers.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    Prioridade entity = (Prioridade)ipk;
    writer.writeLong(entity.getPeso());
    writer.writeString(entity.getCor());
    // For a non-lazy entity with no TipoImpacto, the id written is 0L. For example, a Prioridade
    // whose TipoImpacto is null and whose TipoUrgencia has id 7 writes the ids 0 and 7.
    if ((entity instanceof PrioridadeLazy))
      writer.writeLong(TipoImpacto.class, ((PrioridadeLazy)entity).getIdTipoImpacto());
    else {
      writer.writeLong(TipoImpacto.class, entity.getTipoImpacto() != null ? entity.getTipoImpacto().getIdTipoImpacto() : 0L);
    }

    if ((entity instanceof PrioridadeLazy))
      writer.writeLong(TipoUrgencia.class, ((PrioridadeLazy)entity).getIdTipoUrgencia());
    else
      writer.writeLong(TipoUrgencia.class, entity.getTipoUrgencia() != null ? entity.getTipoUrgencia().getIdTipoUrgencia() : 0L);
  }

  public long getSignature()
  {
    return 2454585818L;
  }

  public Class getParentEntity()
  {
    return null;
  }

  public int getParentFieldIndex()
  {
    return 0;
  }
}
