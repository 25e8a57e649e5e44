/*
 * Maps a ProdutoCarencia entity to and from a sequential stream through the IMapper contract.
 * write emits six values in a fixed order: the ids of the compendium entry, the product and the
 * crop, then two strings and a long. read consumes the first two of these values and readOthers
 * consumes the remaining four, so together they read exactly what write produced, in that order.
 * Lazy instances hold the related entities as bare ids, while full instances receive resolved
 * objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoCarenciaLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;

public class ProdutoCarenciaMapper implements IMapper {

  public ProdutoCarenciaMapper() {
  }

  /**
   * Builds a full entity that carries only its primary key; its fields stay unset until read and
   * readOthers fill them.
   */
  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new ProdutoCarencia();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Lazy counterpart: the returned object keeps related entities as raw ids, which the ILazy
   * branches of read and readOthers rely on when they cast to ProdutoCarenciaLazy.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new ProdutoCarenciaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Reads the two leading reference slots. For a lazy entity each slot is taken as a plain long
   * id; otherwise readObject resolves it to an object of the named class. Swapping the two blocks
   * would give the compendium id to the product and the product id to the compendium, because the
   * stream carries no field tags.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCarencia entity = (ProdutoCarencia) ipk;
    if (ipk instanceof ILazy) {
      ((ProdutoCarenciaLazy) entity).setProdutoCompendio(reader.readLong());
    } else {
      entity.setProdutoCompendio((ProdutoCompendio) reader.readObject(ProdutoCompendio.class));
    }
    if (ipk instanceof ILazy) {
      ((ProdutoCarenciaLazy) entity).setProduto(reader.readLong());
    } else {
      entity.setProduto((Produto) reader.readObject(Produto.class));
    }
    return entity;
  }

  /**
   * Reads the remaining slots in write order: the crop reference, modoAplicacao, localAplicacao,
   * then valorCarencia as a long.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCarencia entity = (ProdutoCarencia) ipk;
    if (ipk instanceof ILazy) {
      ((ProdutoCarenciaLazy) entity).setCultura(reader.readLong());
    } else {
      entity.setCultura((Cultura) reader.readObject(Cultura.class));
    }
    entity.setModoAplicacao(reader.readString());
    entity.setLocalAplicacao(reader.readString());
    entity.setValorCarencia(reader.readLong());
    return entity;
  }

  /**
   * Field names in the exact order write emits them, so each position in this array matches a
   * stream slot.
   */
  public String[] getFields() throws PersistenceException {
    return new String[]{
              "produtoCompendio",
              "produto",
              "cultura",
              "modoAplicacao",
              "localAplicacao",
              "valorCarencia"
    };
  }

  /**
   * Returns the same six names as getFields, in the same order; adding a field means updating both
   * arrays.
   */
  public String[] getIndexes() {
    return new String[]{
              "produtoCompendio",
              "produto",
              "cultura",
              "modoAplicacao",
              "localAplicacao",
              "valorCarencia"
    };
  }

  /**
   * Writes each reference as an id tagged with the target class. A lazy entity supplies its stored
   * id directly. A full entity with a null reference writes 0: for example, a carência whose
   * produto is null emits 0 in the Produto slot.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    ProdutoCarencia entity = (ProdutoCarencia) ipk;
    if (entity instanceof ProdutoCarenciaLazy) {
      writer.writeLong(ProdutoCompendio.class, ((ProdutoCarenciaLazy) entity).getIdProdutoCompendio());
    } else {
      writer.writeLong(ProdutoCompendio.class, entity.getProdutoCompendio() != null ? entity.getProdutoCompendio().getIdProdutoCompendio() : 0);
    }
    if (entity instanceof ProdutoCarenciaLazy) {
      writer.writeLong(Produto.class, ((ProdutoCarenciaLazy) entity).getIdProduto());
    } else {
      writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
    }
    if (entity instanceof ProdutoCarenciaLazy) {
      writer.writeLong(Cultura.class, ((ProdutoCarenciaLazy) entity).getIdCultura());
    } else {
      writer.writeLong(Cultura.class, entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0);
    }
    writer.writeString(entity.getModoAplicacao());
    writer.writeString(entity.getLocalAplicacao());
    writer.writeLong(entity.getValorCarencia());
  }

  /**
   * A fixed literal returned as this mapper's signature; it is not computed from the field list.
   */
  public long getSignature() {
    return 3818316586L;
  }

  /**
   * Returns null, so this mapping reports no parent entity class.
   */
  public Class getParentEntity() {
    return null;
  }

  /**
   * Returns 0, to go with the null parent returned by getParentEntity.
   */
  public int getParentFieldIndex() {
    return 0;
  }

}
