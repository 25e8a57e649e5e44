/*
 * Converts TipoCobraCondPagamento entities to and from the entity reader and writer streams. It
 * handles two forms: a full entity whose references are loaded objects, and a lazy variant that
 * holds only the referenced keys as longs. write emits idnPadrao, classificacaoParceiro, idnAtivo,
 * condicaoPagamento, tipoCobranca and observacao in that order. read followed by readOthers
 * consumes exactly that sequence, split after classificacaoParceiro. getFields lists the same
 * names in the same order, so adding or moving a field means changing read or readOthers, write
 * and getFields together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoCobraCondPagamentoLazy;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

public class TipoCobraCondPagamentoMapper implements IMapper {

  /**
   * Builds a full entity that carries only its key; its fields stay unset until read and
   * readOthers fill them.
   */
  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new TipoCobraCondPagamento();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new TipoCobraCondPagamentoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoCobraCondPagamento entity = (TipoCobraCondPagamento)ipk;
    entity.setIdnPadrao(reader.readByte());
    // A lazy instance takes the stored key as a long, while a full instance gets the referenced
    // ClassificacaoParceiro through readObject.
    if (ipk instanceof ILazy) {
      ((TipoCobraCondPagamentoLazy)entity).setClassificacaoParceiro(reader.readLong());
    }
    else {
      entity.setClassificacaoParceiro((ClassificacaoParceiro)reader.readObject(ClassificacaoParceiro.class));
    }
    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoCobraCondPagamento entity = (TipoCobraCondPagamento)ipk;
    entity.setIdnAtivo(reader.readByte());
    if (ipk instanceof ILazy) {
      ((TipoCobraCondPagamentoLazy)entity).setCondicaoPagamento(reader.readLong());
    }
    else {
      entity.setCondicaoPagamento((CondicaoPagamento)reader.readObject(CondicaoPagamento.class));
    }
    if (ipk instanceof ILazy) {
      ((TipoCobraCondPagamentoLazy)entity).setTipoCobranca(reader.readLong());
    }
    else {
      entity.setTipoCobranca((TipoCobranca)reader.readObject(TipoCobranca.class));
    }
    entity.setObservacao(reader.readString());
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[]{"idnPadrao", "classificacaoParceiro", "idnAtivo", "condicaoPagamento", "tipoCobranca", "observacao"};
  }

  /**
   * The indexes cover every field listed by getFields, including the three references.
   */
  public String[] getIndexes() {
    return new String[]{"idnPadrao", "classificacaoParceiro", "idnAtivo", "condicaoPagamento", "tipoCobranca", "observacao"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    final TipoCobraCondPagamento entity = (TipoCobraCondPagamento)ipk;
    writer.writeByte(entity.getIdnPadrao());
    // Each reference is written as a key. A lazy instance supplies the id it holds, a full one
    // supplies the referenced entity's id, or 0L when the reference is null, so the field takes a
    // long either way.
    if (entity instanceof TipoCobraCondPagamentoLazy) {
      writer.writeLong(ClassificacaoParceiro.class, ((TipoCobraCondPagamentoLazy)entity).getIdClassificacaoParceiro());
    }
    else {
      writer.writeLong(ClassificacaoParceiro.class, entity.getClassificacaoParceiro() != null ? entity.getClassificacaoParceiro().getIdClassificacaoParceiro() : 0L);
    }
    writer.writeByte(entity.getIdnAtivo());
    if (entity instanceof TipoCobraCondPagamentoLazy) {
      writer.writeLong(CondicaoPagamento.class, ((TipoCobraCondPagamentoLazy)entity).getIdCondicaoPagamento());
    }
    else {
      writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0L);
    }
    if (entity instanceof TipoCobraCondPagamentoLazy) {
      writer.writeLong(TipoCobranca.class, ((TipoCobraCondPagamentoLazy)entity).getIdTipoCobranca());
    }
    else {
      writer.writeLong(TipoCobranca.class, entity.getTipoCobranca() != null ? entity.getTipoCobranca().getIdTipoCobranca() : 0L);
    }
    writer.writeString(entity.getObservacao());
  }

  /**
   * A fixed constant for this mapper; each mapper shown returns a different value.
   */
  public long getSignature() {
    return 4214593710L;
  }

  /**
   * Both parent methods report no parent: index 0 here and a null class below.
   */
  public int getParentFieldIndex() {
    return 0;
  }

  public Class getParentEntity() {
    return null;
  }

}
