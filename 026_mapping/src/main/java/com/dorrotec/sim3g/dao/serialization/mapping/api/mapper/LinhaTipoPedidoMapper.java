/*
 * Maps the LinhaTipoPedido join record, which links a Linha to a TipoPedido, to and from storage.
 * read returns the key-only object unchanged, and readOthers reads the two references in the order
 * write emits them. Lazy instances store raw ids and eager ones hold resolved objects. LinhaMapper
 * reads and writes its tipoPedidoList through this join using "linha" and "tipoPedido".
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LinhaTipoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class LinhaTipoPedidoMapper implements IMapper  {
  public IPrimaryKey createInstance(final long pk) {
    IPrimaryKey ipk = new LinhaTipoPedido();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(final long pk) {
    ILazy iLazy = new LinhaTipoPedidoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    LinhaTipoPedido entity = (LinhaTipoPedido)ipk;
    return entity;
  }

  public IPrimaryKey readOthers(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    LinhaTipoPedido entity = (LinhaTipoPedido)ipk;
    // For a lazy instance only the id from readLong is kept; otherwise the full Linha is resolved.
    if (ipk instanceof ILazy)
      ((LinhaTipoPedidoLazy)entity).setLinha(r.readLong());
    else 
      entity.setLinha((Linha)r.readObject(Linha.class));
    if (ipk instanceof ILazy)
      ((LinhaTipoPedidoLazy)entity).setTipoPedido(r.readLong());
    else 
      entity.setTipoPedido((TipoPedido)r.readObject(TipoPedido.class));
    return entity;
  }

  /**
   * These names must stay equal to the join fields that LinhaMapper passes for tipoPedidoList.
   */
  public String[] getFields() throws PersistenceException {
    return new String[] {
      "linha", 
      "tipoPedido"
    };
  }

  public String[] getIndexes() {
    return new String[] {
      "linha",
      "tipoPedido"
    };
  }

  public void write(final IEntityWriter w, final IPrimaryKey ipk) throws PersistenceException {
    LinhaTipoPedido entity = (LinhaTipoPedido)ipk;
    // An eager instance with a null Linha writes 0L, while a lazy one writes whatever id it holds.
    if (entity instanceof LinhaTipoPedidoLazy)
      w.writeLong(Linha.class, ((LinhaTipoPedidoLazy)entity).getIdLinha());
    else
      w.writeLong(Linha.class, entity.getLinha() != null ? entity.getLinha().getIdLinha() : 0L);
    if (entity instanceof LinhaTipoPedidoLazy)
      w.writeLong(TipoPedido.class, ((LinhaTipoPedidoLazy)entity).getIdTipoPedido());
    else
      w.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0L);
  }
  
  public long getSignature() {
    return 3149708305L;
  }

  /**
   * No parent entity, paired with a parent field index of 0.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
