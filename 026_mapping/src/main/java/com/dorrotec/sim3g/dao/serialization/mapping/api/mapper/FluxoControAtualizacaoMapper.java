/*
 * Maps FluxoControAtualizacao, which holds a data date, a hora string, an observacao string, and
 * references to a FluxoControle and a Usuario. read consumes nothing; readOthers reads all five
 * values in the order write emits them. References are stored as long ids. A lazy instance keeps
 * the id itself, while a full instance resolves the object through readObject on read and writes
 * its id, or 0L when null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FluxoControAtualizacaoLazy;
import com.dorrotec.sim3g.entity.api.model.FluxoControAtualizacao;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class FluxoControAtualizacaoMapper implements IMapper {
  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new FluxoControAtualizacao();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new FluxoControAtualizacaoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Returns the entity untouched; no stream value is consumed here.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    FluxoControAtualizacao entity = (FluxoControAtualizacao) ipk;
    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    FluxoControAtualizacao entity = (FluxoControAtualizacao) ipk;
    // Reads the date, two strings and then the two references, mirroring write; hora is read as a
    // string, not a date.
    entity.setData(reader.readDate());
    entity.setHora(reader.readString());
    entity.setObservacao(reader.readString());
    // A lazy instance takes the stored long as the FluxoControle id, and a full one loads the
    // object through readObject at the same position.
    if (ipk instanceof ILazy) {
      ((FluxoControAtualizacaoLazy) entity).setFluxoControle(reader.readLong());
    } else {
      entity.setFluxoControle((FluxoControle) reader.readObject(FluxoControle.class));
    }
    if (ipk instanceof ILazy) {
      ((FluxoControAtualizacaoLazy) entity).setUsuario(reader.readLong());
    } else {
      entity.setUsuario((Usuario) reader.readObject(Usuario.class));
    }
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    // Names follow the write order; getIndexes returns the same five.
    return new String[]{"data","hora","observacao","fluxoControle","usuario"};
  }

  public String[] getIndexes() {
    return new String[]{"data","hora","observacao","fluxoControle","usuario"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    FluxoControAtualizacao entity = (FluxoControAtualizacao) ipk;
    writer.writeDate(entity.getData());
    writer.writeString(entity.getHora());
    writer.writeString(entity.getObservacao());
    // A lazy instance writes the id it holds; a full one writes
    // getFluxoControle().getIdFluxoControle(), or 0L when no FluxoControle is set.
    if (entity instanceof FluxoControAtualizacaoLazy) {
      writer.writeLong(FluxoControle.class, ((FluxoControAtualizacaoLazy) entity).getIdFluxoControle());
    } else {
      writer.writeLong(FluxoControle.class, entity.getFluxoControle() != null ? entity.getFluxoControle().getIdFluxoControle() : 0L);
    }
    if (entity instanceof FluxoControAtualizacaoLazy) {
      writer.writeLong(Usuario.class, ((FluxoControAtualizacaoLazy) entity).getIdUsuario());
    } else {
      // The Usuario reference follows the same rule, so a record without a user stores 0 in this
      // final slot.
      writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
    }
  }

  public long getSignature() {
    // Fixed literal signature, not computed from the fields.
    return 4073563195l;
  }

  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
