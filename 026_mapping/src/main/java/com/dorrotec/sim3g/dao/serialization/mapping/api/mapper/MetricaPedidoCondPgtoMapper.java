/*
 * Converts MetricaPedidoCondPgto entities to and from the persistence layer's entity stream,
 * holding two references: a CondicaoPagamento and a MetricaPedido. write stores each reference as
 * a class-tagged long id, and readOthers reads them back in that same order. A lazy instance keeps
 * the raw ids, while a full one gets whole objects through readObject. read does no reading, so
 * all properties come from readOthers, and getFields, getIndexes and both serialization methods
 * must list the two references in the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaPedidoCondPgtoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.MetricaPedido;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoCondPgto;

public class MetricaPedidoCondPgtoMapper implements IMapper {

public IPrimaryKey createInstance(long pk) {
	  IPrimaryKey ipk = new MetricaPedidoCondPgto();
	  ipk.setPK(pk);
	  return ipk;
}

public ILazy createLazyInstance(long pk) {
	  ILazy iLazy = new MetricaPedidoCondPgtoLazy();
	  iLazy.setPK(pk);
	  return iLazy;
}

/**
 * Returns the entity untouched; no data is taken from the reader here.
 */
public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoCondPgto entity = (MetricaPedidoCondPgto)ipk;
  return entity;
}

public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoCondPgto entity = (MetricaPedidoCondPgto)ipk;

  // DEVEM SER LIDAS APENAS (E NA MESMA ORDEM) AS DEMAIS PROPRIEDADES NÃO LIDAS ANTERIORMENTE:
  if (ipk instanceof ILazy) {
    ((MetricaPedidoCondPgtoLazy)entity).setCondicaoPagamento(reader.readLong());
  }
  else {
    // A full instance receives the resolved object, while the lazy branch above keeps only the id
    // read as a long.
    entity.setCondicaoPagamento((CondicaoPagamento)reader.readObject(CondicaoPagamento.class));
  }


  if (ipk instanceof ILazy) {
    ((MetricaPedidoCondPgtoLazy)entity).setMetricaPedido(reader.readLong());
  }
  else {
    entity.setMetricaPedido((MetricaPedido)reader.readObject(MetricaPedido.class));
  }

  return entity;
}

public String[] getFields() throws PersistenceException {

  return new String[] {"condicaoPagamento",
			  "metricaPedido"};
}

public String[] getIndexes() {

  // Both referenced ids are indexed, in the same order as getFields.
  return new String[] {"condicaoPagamento",
			  "metricaPedido"};
}

public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoCondPgto entity = (MetricaPedidoCondPgto)ipk;



  // Both branches write only an id. A full instance whose CondicaoPagamento is null writes 0, and
  // one whose payment condition has id 7 writes 7.
  if (entity instanceof MetricaPedidoCondPgtoLazy)
    writer.writeLong(CondicaoPagamento.class, ((MetricaPedidoCondPgtoLazy)entity).getIdCondicaoPagamento());
     else
	  writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0);



  // Written second, after the payment condition, which is the position readOthers reads
  // metricaPedido from.
  if (entity instanceof MetricaPedidoCondPgtoLazy)
    writer.writeLong(MetricaPedido.class, ((MetricaPedidoCondPgtoLazy)entity).getIdMetricaPedido());
     else
	  writer.writeLong(MetricaPedido.class, entity.getMetricaPedido() != null? entity.getMetricaPedido().getIdMetricaPedido() : 0);


}

public long getSignature() {
  return 1473643245;
}

public Class getParentEntity() {
  return null;
}

public int getParentFieldIndex() {
  return 0;
}

}
