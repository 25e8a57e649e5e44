/*
 * Maps ProdutoCompendio entities to and from a sequential stream of twelve values. write emits
 * codigo and descricao first, and read consumes these two. Next come the manufacturer Parceiro
 * reference, three byte flags interleaved with registration and description strings, the default
 * UnidadeMedida reference, codigoERP and wsVersao, all of which readOthers consumes. Both
 * references sit in the middle of the record, and each one is read as a raw id for lazy instances
 * or as a resolved object otherwise.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoCompendioLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;

public class ProdutoCompendioMapper implements IMapper {

  public ProdutoCompendioMapper() {
  }

  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new ProdutoCompendio();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Produces the lazy variant, which keeps the manufacturer and the default unit as ids.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new ProdutoCompendioLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Reads the two leading strings, codigo then descricao; readOthers continues from the slot that
   * follows them.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCompendio entity = (ProdutoCompendio) ipk;
    entity.setCodigo(reader.readString());
    entity.setDescricao(reader.readString());
    return entity;
  }

  /**
   * Consumes the remaining ten slots in write order. The flags idnAtivo, idnProdutoAgricola and
   * idnProdutoCorrosivo are single bytes, and reading any of them with a different width would
   * shift every later value.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCompendio entity = (ProdutoCompendio) ipk;
    if (ipk instanceof ILazy) {
      ((ProdutoCompendioLazy) entity).setParceiroFabricante(reader.readLong());
    } else {
      entity.setParceiroFabricante((Parceiro) reader.readObject(Parceiro.class));
    }
    entity.setIdnAtivo(reader.readByte());
    entity.setNumeroRegistroMapa(reader.readString());
    entity.setNumeroRegistroAmbiental(reader.readString());
    entity.setIdnProdutoAgricola(reader.readByte());
    entity.setIdnProdutoCorrosivo(reader.readByte());
    entity.setDescricaoModoDeAcao(reader.readString());
    // The second reference, unidadeMedidaPadrao, comes after descricaoModoDeAcao; a lazy target
    // keeps only its id.
    if (ipk instanceof ILazy) {
      ((ProdutoCompendioLazy) entity).setUnidadeMedidaPadrao(reader.readLong());
    } else {
      entity.setUnidadeMedidaPadrao((UnidadeMedida) reader.readObject(UnidadeMedida.class));
    }
    entity.setCodigoERP(reader.readString());
    entity.setWsVersao(reader.readLong());
    return entity;
  }

  /**
   * Twelve names in the exact order write emits them; getIndexes repeats this list.
   */
  public String[] getFields() throws PersistenceException {
    return new String[]{
              "codigo",
              "descricao",
              "parceiroFabricante",
              "idnAtivo",
              "numeroRegistroMapa",
              "numeroRegistroAmbiental",
              "idnProdutoAgricola",
              "idnProdutoCorrosivo",
              "descricaoModoDeAcao",
              "unidadeMedidaPadrao",
              "codigoERP",
              "wsVersao"
    };
  }

  public String[] getIndexes() {
    return new String[]{
              "codigo",
              "descricao",
              "parceiroFabricante",
              "idnAtivo",
              "numeroRegistroMapa",
              "numeroRegistroAmbiental",
              "idnProdutoAgricola",
              "idnProdutoCorrosivo",
              "descricaoModoDeAcao",
              "unidadeMedidaPadrao",
              "codigoERP",
              "wsVersao"
    };
  }

  /**
   * Writes codigo and descricao before any reference, so that read can restore them without
   * touching the referenced entities.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCompendio entity = (ProdutoCompendio) ipk;
    writer.writeString(entity.getCodigo());
    writer.writeString(entity.getDescricao());
    if (entity instanceof ProdutoCompendioLazy) {
      writer.writeLong(Parceiro.class, ((ProdutoCompendioLazy) entity).getIdParceiroFabricante());
    } else {
      // For a full entity the manufacturer id is taken from getIdParceiro, and a null manufacturer
      // writes 0.
      writer.writeLong(Parceiro.class, entity.getParceiroFabricante() != null ? entity.getParceiroFabricante().getIdParceiro() : 0);
    }
    writer.writeByte(entity.getIdnAtivo());
    writer.writeString(entity.getNumeroRegistroMapa());
    writer.writeString(entity.getNumeroRegistroAmbiental());
    writer.writeByte(entity.getIdnProdutoAgricola());
    writer.writeByte(entity.getIdnProdutoCorrosivo());
    writer.writeString(entity.getDescricaoModoDeAcao());
    if (entity instanceof ProdutoCompendioLazy) {
      writer.writeLong(UnidadeMedida.class, ((ProdutoCompendioLazy) entity).getIdUnidadeMedidaPadrao());
    } else {
      // The default unit follows the same rule: getIdUnidadeMedida, or 0 when the unit is unset.
      writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedidaPadrao() != null ? entity.getUnidadeMedidaPadrao().getIdUnidadeMedida() : 0);
    }
    writer.writeString(entity.getCodigoERP());
    writer.writeLong(entity.getWsVersao());
  }

  /**
   * A fixed literal returned as this mapper's signature.
   */
  public long getSignature() {
    return 2389365619L;
  }

  /**
   * Returns null, so this mapping reports no parent entity class.
   */
  public Class getParentEntity() {
    return null;
  }

  /**
   * Returns 0, to go with the null parent.
   */
  public int getParentFieldIndex() {
    return 0;
  }

}
