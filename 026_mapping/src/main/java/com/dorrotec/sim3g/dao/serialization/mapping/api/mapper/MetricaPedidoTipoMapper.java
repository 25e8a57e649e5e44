/*
 * Converts MetricaPedidoTipo entities, the rows in MetricaPedido's metricaPedidoTipoList, to and
 * from the persistence stream. A TipoPedido reference and the owning MetricaPedido are written as
 * class-tagged long ids, and readOthers reads them back in that order. It keeps the raw ids on
 * lazy instances and resolves whole objects through readObject on full ones. read consumes
 * nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaPedidoTipoLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaPedido;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTipo;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class MetricaPedidoTipoMapper implements IMapper {

public IPrimaryKey createInstance(long pk) {
	  IPrimaryKey ipk = new MetricaPedidoTipo();
	  ipk.setPK(pk);
	  return ipk;
}

public ILazy createLazyInstance(long pk) {
	  ILazy iLazy = new MetricaPedidoTipoLazy();
	  iLazy.setPK(pk);
	  return iLazy;
}

public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoTipo entity = (MetricaPedidoTipo)ipk;
  return entity;
}

public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoTipo entity = (MetricaPedidoTipo)ipk;

  // DEVEM SER LIDAS APENAS (E NA MESMA ORDEM) AS DEMAIS PROPRIEDADES NÃO LIDAS ANTERIORMENTE:
  if (ipk instanceof ILazy) {
    ((MetricaPedidoTipoLazy)entity).setTipoPedido(reader.readLong());
  }
  else {
    // Only full instances resolve the TipoPedido object; a lazy one keeps the long id instead.
    entity.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
  }


  if (ipk instanceof ILazy) {
    ((MetricaPedidoTipoLazy)entity).setMetricaPedido(reader.readLong());
  }
  else {
    // Reading metricaPedido second matches its position in write and getFields; swapping the two
    // reads would assign each id to the wrong property.
    entity.setMetricaPedido((MetricaPedido)reader.readObject(MetricaPedido.class));
  }

  return entity;
}

public String[] getFields() throws PersistenceException {

  return new String[] {"tipoPedido",
			  "metricaPedido"};
}

public String[] getIndexes() {

  return new String[] {"tipoPedido",
			  "metricaPedido"};
}

public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoTipo entity = (MetricaPedidoTipo)ipk;



  // A full instance with a null TipoPedido writes 0, and one with id 9 writes 9.
  if (entity instanceof MetricaPedidoTipoLazy)
    writer.writeLong(TipoPedido.class, ((MetricaPedidoTipoLazy)entity).getIdTipoPedido());
     else
	  writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null? entity.getTipoPedido().getIdTipoPedido() : 0);



  if (entity instanceof MetricaPedidoTipoLazy)
    writer.writeLong(MetricaPedido.class, ((MetricaPedidoTipoLazy)entity).getIdMetricaPedido());
     else
	  writer.writeLong(MetricaPedido.class, entity.getMetricaPedido() != null? entity.getMetricaPedido().getIdMetricaPedido() : 0);


}

public long getSignature() {
  // Needs the L suffix because the value exceeds Integer.MAX_VALUE.
  return 2286175509L;
}

public Class getParentEntity() {
  return null;
}

public int getParentFieldIndex() {
  // No parent entity is declared, and this index is 0.
  return 0;
}

}
