/*
 * Converts ViagemAdiantamento objects to and from the entity store. createInstance or
 * createLazyInstance first builds an empty object keyed by pk, then read and readOthers fill it
 * from an IEntityReader, and write emits the same values through an IEntityWriter. Because read
 * consumes nothing here, readOthers and write must visit the fields in one shared order, the order
 * getFields lists. The Viagem and TipoSituacaoAprovacao references are stored as long ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ViagemAdiantamentoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;

public class ViagemAdiantamentoMapper implements IMapper {

  public IPrimaryKey createInstance(long pk) {

    IPrimaryKey ipk = new ViagemAdiantamento();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {

    ILazy iLazy = new ViagemAdiantamentoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * No field is read at this stage, so the reader is left untouched and readOthers takes every
   * stored value.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    ViagemAdiantamento entity = (ViagemAdiantamento) ipk;
    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    ViagemAdiantamento entity = (ViagemAdiantamento) ipk;

    entity.setIdnAdiantamentoAcertado(reader.readByte());
    entity.setValor(reader.readBigDecimal());
    entity.setData(reader.readDate());
    entity.setDataAcerto(reader.readDate());

    // A lazy instance keeps only the id returned by readLong. A full instance receives the Viagem
    // object built by readObject.
    if (ipk instanceof ILazy) {
      ((ViagemAdiantamentoLazy) entity).setViagem(reader.readLong());
    } else {
      entity.setViagem((Viagem) reader.readObject(Viagem.class));
    }

    if (ipk instanceof ILazy) {
      ((ViagemAdiantamentoLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
    } else {
      entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader.readObject(TipoSituacaoAprovacao.class));
    }

    return entity;
  }

  public String[] getFields() throws PersistenceException {

    return new String[] { "idnAdiantamentoAcertado", "valor", "data", "dataAcerto", "viagem", "tipoSituacaoAprovacao" };
  }

  public String[] getIndexes() {

    return new String[] { "idnAdiantamentoAcertado", "valor", "data", "dataAcerto", "viagem", "tipoSituacaoAprovacao" };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

    ViagemAdiantamento entity = (ViagemAdiantamento) ipk;

    writer.writeByte(entity.getIdnAdiantamentoAcertado());
    writer.writeBigDecimal(entity.getValor());
    writer.writeDate(entity.getData());
    writer.writeDate(entity.getDataAcerto());

    // A null Viagem on a full instance is written as 0L, so a later lazy read of that record
    // yields id 0.
    if (entity instanceof ViagemAdiantamentoLazy) {
      writer.writeLong(Viagem.class, ((ViagemAdiantamentoLazy) entity).getIdViagem());
    } else {
      writer.writeLong(Viagem.class, entity.getViagem() != null ? entity.getViagem().getIdViagem() : 0L);
    }

    if (entity instanceof ViagemAdiantamentoLazy) {
      writer.writeLong(TipoSituacaoAprovacao.class, ((ViagemAdiantamentoLazy) entity).getIdTipoSituacaoAprovacao());
    } else {
      writer.writeLong(TipoSituacaoAprovacao.class, entity.getTipoSituacaoAprovacao() != null ? entity
          .getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao()
          : 0L);
    }
  }

  public long getSignature() {

    return 345905554L;
  }

  public Class getParentEntity() {

    return Viagem.class;
  }

  /**
   * Returns 4, the 0-based position of "viagem" in getFields: idnAdiantamentoAcertado 0, valor 1,
   * data 2, dataAcerto 3, viagem 4. This is the field whose type getParentEntity returns.
   */
  public int getParentFieldIndex() {

    return 4;
  }
}
