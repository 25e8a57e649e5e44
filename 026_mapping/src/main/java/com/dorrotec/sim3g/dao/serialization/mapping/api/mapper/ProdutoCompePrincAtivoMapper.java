/*
 * Serializes ProdutoCompePrincAtivo entities, which link a ProdutoCompendio to a
 * TipoPrincipioAtivo with a concentration, through the IMapper contract. write emits five values:
 * two reference ids, a BigDecimal concentracao, a codigoERP string and a wsVersao long. read
 * leaves the stream untouched, and readOthers reads all five values in the same order. It stores
 * raw ids for lazy instances and resolved objects otherwise.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoCompePrincAtivoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompePrincAtivo;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPrincipioAtivo;

public class ProdutoCompePrincAtivoMapper implements IMapper {

  public ProdutoCompePrincAtivoMapper() {
  }

  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new ProdutoCompePrincAtivo();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Produces the lazy variant, which readOthers fills with ids instead of objects.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new ProdutoCompePrincAtivoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Returns the entity without reading anything; every stored value is read in readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCompePrincAtivo entity = (ProdutoCompePrincAtivo) ipk;
    return entity;
  }

  /**
   * The order here must mirror write: compendium, principle type, concentracao, codigoERP,
   * wsVersao. Reading concentracao with anything other than readBigDecimal would misalign the
   * string and long that follow it.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCompePrincAtivo entity = (ProdutoCompePrincAtivo) ipk;
    if (ipk instanceof ILazy) {
      ((ProdutoCompePrincAtivoLazy) entity).setProdutoCompendio(reader.readLong());
    } else {
      entity.setProdutoCompendio((ProdutoCompendio) reader.readObject(ProdutoCompendio.class));
    }
    if (ipk instanceof ILazy) {
      ((ProdutoCompePrincAtivoLazy) entity).setTipoPrincipioAtivo(reader.readLong());
    } else {
      entity.setTipoPrincipioAtivo((TipoPrincipioAtivo) reader.readObject(TipoPrincipioAtivo.class));
    }
    entity.setConcentracao(reader.readBigDecimal());
    entity.setCodigoERP(reader.readString());
    entity.setWsVersao(reader.readLong());
    return entity;
  }

  /**
   * Field names in stream order; getIndexes returns an identical array.
   */
  public String[] getFields() throws PersistenceException {
    return new String[]{
              "produtoCompendio",
              "tipoPrincipioAtivo",
              "concentracao",
              "codigoERP",
              "wsVersao"
    };
  }

  public String[] getIndexes() {
    return new String[]{
              "produtoCompendio",
              "tipoPrincipioAtivo",
              "concentracao",
              "codigoERP",
              "wsVersao"
    };
  }

  /**
   * A lazy entity writes its held ids as they are. For a full entity, a missing compendium or
   * principle type writes 0; for example, a null tipoPrincipioAtivo yields
   * writeLong(TipoPrincipioAtivo.class, 0).
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCompePrincAtivo entity = (ProdutoCompePrincAtivo) ipk;
    if (entity instanceof ProdutoCompePrincAtivoLazy) {
      writer.writeLong(ProdutoCompendio.class, ((ProdutoCompePrincAtivoLazy) entity).getIdProdutoCompendio());
    } else {
      writer.writeLong(ProdutoCompendio.class, entity.getProdutoCompendio() != null ? entity.getProdutoCompendio().getIdProdutoCompendio() : 0);
    }
    if (entity instanceof ProdutoCompePrincAtivoLazy) {
      writer.writeLong(TipoPrincipioAtivo.class, ((ProdutoCompePrincAtivoLazy) entity).getIdTipoPrincipioAtivo());
    } else {
      writer.writeLong(TipoPrincipioAtivo.class, entity.getTipoPrincipioAtivo() != null ? entity.getTipoPrincipioAtivo().getIdTipoPrincipioAtivo() : 0);
    }
    writer.writeBigDecimal(entity.getConcentracao());
    writer.writeString(entity.getCodigoERP());
    writer.writeLong(entity.getWsVersao());
  }

  /**
   * A fixed literal returned as this mapper's signature.
   */
  public long getSignature() {
    return 4139262738L;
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
