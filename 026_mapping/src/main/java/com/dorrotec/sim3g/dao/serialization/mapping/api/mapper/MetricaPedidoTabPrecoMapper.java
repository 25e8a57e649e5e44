/*
 * Converts MetricaPedidoTabPreco entities, the rows in MetricaPedido's metricaPedidoTabPrecoList,
 * to and from the persistence stream. Two references are serialized, a TabelaPreco and the owning
 * MetricaPedido. Each is written as a class-tagged long id and read back in the same order by
 * readOthers, as a bare id on a lazy instance or as an object on a full one. read consumes
 * nothing, and getFields, getIndexes and both serialization methods keep the same two-field order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaPedidoTabPrecoLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaPedido;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTabPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class MetricaPedidoTabPrecoMapper implements IMapper {

public IPrimaryKey createInstance(long pk) {
	  IPrimaryKey ipk = new MetricaPedidoTabPreco();
	  ipk.setPK(pk);
	  return ipk;
}

public ILazy createLazyInstance(long pk) {
	  ILazy iLazy = new MetricaPedidoTabPrecoLazy();
	  iLazy.setPK(pk);
	  return iLazy;
}

public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoTabPreco entity = (MetricaPedidoTabPreco)ipk;
  return entity;
}

public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoTabPreco entity = (MetricaPedidoTabPreco)ipk;

  // DEVEM SER LIDAS APENAS (E NA MESMA ORDEM) AS DEMAIS PROPRIEDADES NÃO LIDAS ANTERIORMENTE:
  if (ipk instanceof ILazy) {
    ((MetricaPedidoTabPrecoLazy)entity).setTabelaPreco(reader.readLong());
  }
  else {
    // Full instances receive the resolved TabelaPreco object, while the lazy branch above stores
    // only the id.
    entity.setTabelaPreco((TabelaPreco)reader.readObject(TabelaPreco.class));
  }


  if (ipk instanceof ILazy) {
    ((MetricaPedidoTabPrecoLazy)entity).setMetricaPedido(reader.readLong());
  }
  else {
    entity.setMetricaPedido((MetricaPedido)reader.readObject(MetricaPedido.class));
  }

  return entity;
}

public String[] getFields() throws PersistenceException {

  return new String[] {"tabelaPreco",
			  "metricaPedido"};
}

public String[] getIndexes() {

  // Both references are indexed, including metricaPedido, the field MetricaPedidoMapper uses to
  // gather this list.
  return new String[] {"tabelaPreco",
			  "metricaPedido"};
}

public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoTabPreco entity = (MetricaPedidoTabPreco)ipk;



  // A full instance with no TabelaPreco writes 0, and one whose table has id 5 writes 5.
  if (entity instanceof MetricaPedidoTabPrecoLazy)
    writer.writeLong(TabelaPreco.class, ((MetricaPedidoTabPrecoLazy)entity).getIdTabelaPreco());
     else
	  writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null? entity.getTabelaPreco().getIdTabelaPreco() : 0);



  // The back-reference is written last, where readOthers reads it.
  if (entity instanceof MetricaPedidoTabPrecoLazy)
    writer.writeLong(MetricaPedido.class, ((MetricaPedidoTabPrecoLazy)entity).getIdMetricaPedido());
     else
	  writer.writeLong(MetricaPedido.class, entity.getMetricaPedido() != null? entity.getMetricaPedido().getIdMetricaPedido() : 0);


}

public long getSignature() {
  // The L suffix is needed because the value is larger than Integer.MAX_VALUE.
  return 3480130209L;
}

public Class getParentEntity() {
  return null;
}

public int getParentFieldIndex() {
  return 0;
}

}
