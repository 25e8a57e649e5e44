/*
 * Reads and writes TipoCobranca entities field by field, including four one-to-many child lists
 * tied back to this entity. read consumes descricao, codigo and idnPadrao. readOthers consumes the
 * remaining scalar fields, the four lists and finally idnRequerAprovacao, and write produces that
 * same order in one pass. getFields follows the write order, while getIndexes keeps only the
 * scalar fields. Any reordering must be applied to read, readOthers, write and getFields together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoCobrancaLazy;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipoCobranca;

public class TipoCobrancaMapper implements IMapper {

  /**
   * Returns a full entity that holds only the given key; field values arrive later through read
   * and readOthers.
   */
  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new TipoCobranca();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Builds the lazy variant of the entity with the given key and no field values.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new TipoCobrancaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoCobranca entity = (TipoCobranca)ipk;
    entity.setDescricao(reader.readString());
    entity.setCodigo(reader.readString());
    entity.setIdnPadrao(reader.readByte());
    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoCobranca entity = (TipoCobranca)ipk;
    entity.setIdnAtivo(reader.readByte());
    entity.setIdnRequerBanco(reader.readByte());
    entity.setIdnDispPrimeiroPedido(reader.readByte());
    entity.setIdnReembolsavel(reader.readByte());
    entity.setIdnValidaValorLimite(reader.readByte());
    entity.setSglTipoCobranca(reader.readString());
    entity.setValorMinimo(reader.readBigDecimal());
    entity.setIdnPermiteAlterarReembolso(reader.readByte());
    entity.setNivelVenda(reader.readLong());
    // Each child list is read with this entity as parent and the name of the child's
    // back-reference field. For TipoCobraCondPagamento, "tipoCobranca" is a field that
    // TipoCobraCondPagamentoMapper writes as this entity's key.
    entity.setOperacaoTipoCobrancaList(reader.readOneToManyList(ipk, OperacaoTipoCobranca.class, "tipoCobranca"));
    entity.setLocalTipoCobrancaList(reader.readOneToManyList(ipk, LocalTipoCobranca.class, "tipoCobranca"));
    entity.setTipoPedidoTipoCobrancaList(reader.readOneToManyList(ipk, TipoPedidoTipoCobranca.class, "tipoCobranca"));
    entity.setTipoCobraCondPagamentoList(reader.readOneToManyList(ipk, TipoCobraCondPagamento.class, "tipoCobranca"));
    // idnRequerAprovacao comes after the lists, not with the other flags, because write emits it
    // last; the two methods must stay aligned.
    entity.setIdnRequerAprovacao(reader.readByte());
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[]{"descricao", "codigo", "idnPadrao", "idnAtivo", "idnRequerBanco", "idnDispPrimeiroPedido", "idnReembolsavel", "IdnValidaValorLimite", "sglTipoCobranca", "valorMinimo", "idnPermiteAlterarReembolso", "nivelVenda", "operacaoTipoCobrancaList", "localTipoCobrancaList", "tipoPedidoTipoCobrancaList", "tipoCobraCondPagamentoList", "idnRequerAprovacao"};
  }

  public String[] getIndexes() {
    // The four list fields are left out of the indexes, so only scalar values are indexed.
    return new String[]{"descricao", "codigo", "idnPadrao", "idnAtivo", "idnRequerBanco", "idnDispPrimeiroPedido", "idnReembolsavel", "IdnValidaValorLimite", "sglTipoCobranca", "valorMinimo", "idnPermiteAlterarReembolso", "nivelVenda", "idnRequerAprovacao"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    final TipoCobranca entity = (TipoCobranca)ipk;
    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getCodigo());
    writer.writeByte(entity.getIdnPadrao());
    writer.writeByte(entity.getIdnAtivo());
    writer.writeByte(entity.getIdnRequerBanco());
    writer.writeByte(entity.getIdnDispPrimeiroPedido());
    writer.writeByte(entity.getIdnReembolsavel());
    writer.writeByte(entity.getIdnValidaValorLimite());
    writer.writeString(entity.getSglTipoCobranca());
    writer.writeBigDecimal(entity.getValorMinimo());
    writer.writeByte(entity.getIdnPermiteAlterarReembolso());
    writer.writeLong(entity.getNivelVenda());
    // The lists are written in the same order readOthers reads them, each tagged with the child
    // class and its back-reference field name.
    writer.writeOneToManyList(ipk, entity.getOperacaoTipoCobrancaList(), OperacaoTipoCobranca.class, "tipoCobranca");
    writer.writeOneToManyList(ipk, entity.getLocalTipoCobrancaList(), LocalTipoCobranca.class, "tipoCobranca");
    writer.writeOneToManyList(ipk, entity.getTipoPedidoTipoCobrancaList(), TipoPedidoTipoCobranca.class, "tipoCobranca");
    writer.writeOneToManyList(ipk, entity.getTipoCobraCondPagamentoList(), TipoCobraCondPagamento.class, "tipoCobranca");
    writer.writeByte(entity.getIdnRequerAprovacao());
  }

  public long getSignature() {
    return 4194519223L;
  }

  public int getParentFieldIndex() {
    // Returns 0 for the parent field index and, below, null for the parent entity, so the entity
    // declares no parent.
    return 0;
  }

  public Class getParentEntity() {
    return null;
  }

}
