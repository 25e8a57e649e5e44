/*
 * Serializes OfertaTipoPedido links between an Oferta and a TipoPedido. write produces two longs,
 * the Oferta id and then the TipoPedido id, and readOthers consumes them in that order; read reads
 * nothing for this type. Lazy instances hold the ids themselves, and eager instances hold resolved
 * objects fetched by class.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OfertaTipoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class OfertaTipoPedidoMapper implements IMapper{

  public IPrimaryKey createInstance(long pk){
   IPrimaryKey ipk = new OfertaTipoPedido();
   ipk.setPK(pk);
   return ipk;
}


  public ILazy createLazyInstance(long pk){
   ILazy iLazy = new OfertaTipoPedidoLazy();
   iLazy.setPK(pk);
   return iLazy;
}


  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     OfertaTipoPedido entity = (OfertaTipoPedido)ipk;

     return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     OfertaTipoPedido entity = (OfertaTipoPedido)ipk;

     {
        if(ipk instanceof ILazy){
          ((OfertaTipoPedidoLazy)entity).setOferta(reader.readLong());
        } else {
           entity.setOferta((Oferta)reader.readObject(com.dorrotec.sim3g.entity.api.model.Oferta.class));
        }
     }
     {
        // The second value read is the TipoPedido id, matching write's second writeLong. A lazy
        // object stores the id, and an eager one gets the object from readObject.
        if(ipk instanceof ILazy){
          ((OfertaTipoPedidoLazy)entity).setTipoPedido(reader.readLong());
        } else {
           entity.setTipoPedido((TipoPedido)reader.readObject(com.dorrotec.sim3g.entity.api.model.TipoPedido.class));
        }
     }

     return entity;
  }

  public String[] getFields() throws PersistenceException {
     return new String[]{"oferta", "tipoPedido"};
  }

  public String[] getIndexes() {
     return new String[]{"oferta", "tipoPedido"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
     long defaultId = 0;
     OfertaTipoPedido entity = (OfertaTipoPedido)ipk;

      if(entity instanceof OfertaTipoPedidoLazy){
        writer.writeLong(Oferta.class, ((OfertaTipoPedidoLazy)entity).getIdOferta());
      } else {
        // An eager object with no Oferta writes 0 here, so the TipoPedido id that follows keeps
        // its position.
        writer.writeLong(Oferta.class, entity.getOferta() != null ? entity.getOferta().getIdOferta() : 0);
      }

      if(entity instanceof OfertaTipoPedidoLazy){
        writer.writeLong(TipoPedido.class, ((OfertaTipoPedidoLazy)entity).getIdTipoPedido());
      } else {
        writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : defaultId);
      }

  }

  public long getSignature() {
     return 1041522955;
  }

  /**
   * No parent type is reported for this mapper, and getParentFieldIndex returns 0 alongside it.
   */
  public Class getParentEntity() {
     return null;
  }

  public int getParentFieldIndex() {
     return 0;
  }
}
