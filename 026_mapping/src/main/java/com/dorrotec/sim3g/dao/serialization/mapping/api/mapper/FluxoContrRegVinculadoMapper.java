/*
 * Maps FluxoContrRegVinculado, which holds two references: one to a FluxoControle and one to a
 * FluxoControleRegistro. write stores each reference as a long id. It takes the id directly from a
 * lazy instance, or from the referenced object on a full one, writing 0L when that reference is
 * null. read consumes nothing, so readOthers restores both references: as ids on a lazy instance,
 * or as objects via readObject on a full one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FluxoContrRegVinculadoLazy;
import com.dorrotec.sim3g.entity.api.model.FluxoContrRegVinculado;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro;

public class FluxoContrRegVinculadoMapper implements IMapper {
  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new FluxoContrRegVinculado();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new FluxoContrRegVinculadoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Reads no values and only returns the cast entity, leaving the whole stored sequence to
   * readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    FluxoContrRegVinculado entity = (FluxoContrRegVinculado) ipk;
    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    FluxoContrRegVinculado entity = (FluxoContrRegVinculado) ipk;
    // The ILazy branch keeps the raw id, while the full branch resolves a FluxoControle object at
    // the same stream position. fluxoControleRegistro follows, matching write's order.
    if (ipk instanceof ILazy) {
      ((FluxoContrRegVinculadoLazy) entity).setFluxoControle(reader.readLong());
    } else {
      entity.setFluxoControle((FluxoControle) reader.readObject(FluxoControle.class));
    }
    if (ipk instanceof ILazy) {
      ((FluxoContrRegVinculadoLazy) entity).setFluxoControleRegistro(reader.readLong());
    } else {
      entity.setFluxoControleRegistro((FluxoControleRegistro) reader.readObject(FluxoControleRegistro.class));
    }
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[]{"fluxoControle","fluxoControleRegistro"};
  }

  /**
   * Matches getFields exactly, since this entity has no one-to-many list to leave out.
   */
  public String[] getIndexes() {
    return new String[]{"fluxoControle","fluxoControleRegistro"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    FluxoContrRegVinculado entity = (FluxoContrRegVinculado) ipk;
    if (entity instanceof FluxoContrRegVinculadoLazy) {
      writer.writeLong(FluxoControle.class, ((FluxoContrRegVinculadoLazy) entity).getIdFluxoControle());
    } else {
      // A null fluxoControle is written as 0L, so one long is emitted either way and the order
      // readOthers expects is kept. For example, a link with no FluxoControle set stores 0 in this
      // slot.
      writer.writeLong(FluxoControle.class, entity.getFluxoControle() != null ? entity.getFluxoControle().getIdFluxoControle() : 0L);
    }
    if (entity instanceof FluxoContrRegVinculadoLazy) {
      writer.writeLong(FluxoControleRegistro.class, ((FluxoContrRegVinculadoLazy) entity).getIdFluxoControleRegistro());
    } else {
      // Same rule for the registro reference: its id, or 0L when none is set.
      writer.writeLong(FluxoControleRegistro.class, entity.getFluxoControleRegistro() != null ? entity.getFluxoControleRegistro().getIdFluxoControleRegistro() : 0L);
    }
  }

  public long getSignature() {
    // Fixed literal signature returned unchanged.
    return 4190003440l;
  }

  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
