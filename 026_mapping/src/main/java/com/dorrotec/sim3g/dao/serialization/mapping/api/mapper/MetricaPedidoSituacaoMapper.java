/*
 * Converts MetricaPedidoSituacao entities, the children held in MetricaPedido's
 * metricaPedidoSituacaoList, to and from the persistence stream. Each carries a TipoSituacaoPedido
 * reference and a back-reference to its MetricaPedido. write stores both as class-tagged long ids,
 * and readOthers reads them back in the same order. Lazy instances keep the raw ids, while full
 * instances get whole objects from readObject, and read itself consumes nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaPedidoSituacaoLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaPedido;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoSituacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

public class MetricaPedidoSituacaoMapper implements IMapper {

public IPrimaryKey createInstance(long pk) {
	  IPrimaryKey ipk = new MetricaPedidoSituacao();
	  ipk.setPK(pk);
	  return ipk;
}

public ILazy createLazyInstance(long pk) {
	  ILazy iLazy = new MetricaPedidoSituacaoLazy();
	  iLazy.setPK(pk);
	  return iLazy;
}

public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoSituacao entity = (MetricaPedidoSituacao)ipk;
  return entity;
}

public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoSituacao entity = (MetricaPedidoSituacao)ipk;

  // DEVEM SER LIDAS APENAS (E NA MESMA ORDEM) AS DEMAIS PROPRIEDADES NÃO LIDAS ANTERIORMENTE:
  if (ipk instanceof ILazy) {
    ((MetricaPedidoSituacaoLazy)entity).setTipoSituacaoPedido(reader.readLong());
  }
  else {
    // On a full instance the referenced TipoSituacaoPedido object is resolved from the stream
    // rather than kept as an id.
    entity.setTipoSituacaoPedido((TipoSituacaoPedido)reader.readObject(TipoSituacaoPedido.class));
  }


  if (ipk instanceof ILazy) {
    ((MetricaPedidoSituacaoLazy)entity).setMetricaPedido(reader.readLong());
  }
  else {
    entity.setMetricaPedido((MetricaPedido)reader.readObject(MetricaPedido.class));
  }

  return entity;
}

public String[] getFields() throws PersistenceException {

  // metricaPedido is the field name that MetricaPedidoMapper passes to readOneToManyList and
  // writeOneToManyList to find these rows.
  return new String[] {"tipoSituacaoPedido",
			  "metricaPedido"};
}

public String[] getIndexes() {

  return new String[] {"tipoSituacaoPedido",
			  "metricaPedido"};
}

public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedidoSituacao entity = (MetricaPedidoSituacao)ipk;



  // A full instance with a null TipoSituacaoPedido writes 0, and one with id 3 writes 3. A lazy
  // instance writes its stored id unchanged.
  if (entity instanceof MetricaPedidoSituacaoLazy)
    writer.writeLong(TipoSituacaoPedido.class, ((MetricaPedidoSituacaoLazy)entity).getIdTipoSituacaoPedido());
     else
	  writer.writeLong(TipoSituacaoPedido.class, entity.getTipoSituacaoPedido() != null? entity.getTipoSituacaoPedido().getIdTipoSituacaoPedido() : 0);



  // Written second, after the situation type, matching the order in which readOthers reads the
  // fields.
  if (entity instanceof MetricaPedidoSituacaoLazy)
    writer.writeLong(MetricaPedido.class, ((MetricaPedidoSituacaoLazy)entity).getIdMetricaPedido());
     else
	  writer.writeLong(MetricaPedido.class, entity.getMetricaPedido() != null? entity.getMetricaPedido().getIdMetricaPedido() : 0);


}

public long getSignature() {
  return 204571415;
}

public Class getParentEntity() {
  return null;
}

public int getParentFieldIndex() {
  return 0;
}

}
