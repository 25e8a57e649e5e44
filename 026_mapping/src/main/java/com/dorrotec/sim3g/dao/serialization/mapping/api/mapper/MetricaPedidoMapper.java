/*
 * Converts MetricaPedido entities to and from the persistence stream: three single references
 * (PlanejamentoMetrica, TipoMascaraPedido, MetricaPedidoTotal), four one-to-many child lists and
 * two dates. write emits them in the order of getFields, and readOthers consumes them in exactly
 * that order, so adding or moving a field means changing write, readOthers and getFields together.
 * Each child list is tied back to its owner through the child's "metricaPedido" field, which the
 * child mappers in this package declare and write as a MetricaPedido id. read consumes nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetricaPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.MetricaPedido;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoCondPgto;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoSituacao;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTabPreco;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTipo;
import com.dorrotec.sim3g.entity.api.model.MetricaPedidoTotal;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;
import com.dorrotec.sim3g.entity.api.model.TipoMascaraPedido;

public class MetricaPedidoMapper implements IMapper {

public IPrimaryKey createInstance(long pk) {
	  IPrimaryKey ipk = new MetricaPedido();
	  ipk.setPK(pk);
	  return ipk;
}

public ILazy createLazyInstance(long pk) {
	  ILazy iLazy = new MetricaPedidoLazy();
	  iLazy.setPK(pk);
	  return iLazy;
}

public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedido entity = (MetricaPedido)ipk;
  return entity;
}

public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedido entity = (MetricaPedido)ipk;

  // DEVEM SER LIDAS APENAS (E NA MESMA ORDEM) AS DEMAIS PROPRIEDADES NÃO LIDAS ANTERIORMENTE:
  if (ipk instanceof ILazy) {
    ((MetricaPedidoLazy)entity).setPlanejamentoMetrica(reader.readLong());
  }
  else {
    // A full instance resolves the referenced object, while a lazy one keeps only the id.
    entity.setPlanejamentoMetrica((PlanejamentoMetrica)reader.readObject(PlanejamentoMetrica.class));
  }


  if (ipk instanceof ILazy) {
    ((MetricaPedidoLazy)entity).setTipoMascaraPedido(reader.readLong());
  }
  else {
    entity.setTipoMascaraPedido((TipoMascaraPedido)reader.readObject(TipoMascaraPedido.class));
  }

  // Unlike the single references, the lists are loaded the same way whether or not the instance is
  // lazy, keyed by ipk.
  entity.setMetricaPedidoSituacaoList(reader.readOneToManyList(ipk, MetricaPedidoSituacao.class, "metricaPedido"));

  entity.setMetricaPedidoTabPrecoList(reader.readOneToManyList(ipk, MetricaPedidoTabPreco.class, "metricaPedido"));

  entity.setMetricaPedidoTipoList(reader.readOneToManyList(ipk, MetricaPedidoTipo.class, "metricaPedido"));

  entity.setMetricaPedidoCondPgtoList(reader.readOneToManyList(ipk, MetricaPedidoCondPgto.class, "metricaPedido"));

  if (ipk instanceof ILazy) {
    ((MetricaPedidoLazy)entity).setMetricaPedidoTotal(reader.readLong());
  }
  else {
    entity.setMetricaPedidoTotal((MetricaPedidoTotal)reader.readObject(MetricaPedidoTotal.class));
  }

  // The dates come last, after metricaPedidoTotal, mirroring the two writeDate calls at the end of
  // write.
  entity.setDataInicio(reader.readDate());
  entity.setDataFim(reader.readDate());
  return entity;
}

public String[] getFields() throws PersistenceException {

  return new String[] {"planejamentoMetrica",
			  "tipoMascaraPedido",
			  "metricaPedidoSituacaoList",
			  "metricaPedidoTabPrecoList",
			  "metricaPedidoTipoList",
			  "metricaPedidoCondPgtoList",
			  "metricaPedidoTotal",
			  "dataInicio",
			  "dataFim"};
}

public String[] getIndexes() {

  // The four child lists are left out of the indexes, so only the three references and the two
  // dates are indexed.
  return new String[] {"planejamentoMetrica",
			  "tipoMascaraPedido",
			  "metricaPedidoTotal",
			  "dataInicio",
			  "dataFim"};
}

public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
  MetricaPedido entity = (MetricaPedido)ipk;



  // Only the id goes to the stream. On a full instance, a PlanejamentoMetrica with id 12 writes 12
  // and a missing one writes 0.
  if (entity instanceof MetricaPedidoLazy)
    writer.writeLong(PlanejamentoMetrica.class, ((MetricaPedidoLazy)entity).getIdPlanejamentoMetrica());
     else
	  writer.writeLong(PlanejamentoMetrica.class, entity.getPlanejamentoMetrica() != null? entity.getPlanejamentoMetrica().getIdPlanejamentoMetrica() : 0);



  if (entity instanceof MetricaPedidoLazy)
    writer.writeLong(TipoMascaraPedido.class, ((MetricaPedidoLazy)entity).getIdTipoMascaraPedido());
     else
	  writer.writeLong(TipoMascaraPedido.class, entity.getTipoMascaraPedido() != null? entity.getTipoMascaraPedido().getIdTipoMascaraPedido() : 0);




  // Written third, the slot where readOthers expects metricaPedidoSituacaoList; the owner ipk and
  // the field name link each child back to this entity.
  writer.writeOneToManyList(ipk, entity.getMetricaPedidoSituacaoList(), MetricaPedidoSituacao.class, "metricaPedido");




  writer.writeOneToManyList(ipk, entity.getMetricaPedidoTabPrecoList(), MetricaPedidoTabPreco.class, "metricaPedido");




  writer.writeOneToManyList(ipk, entity.getMetricaPedidoTipoList(), MetricaPedidoTipo.class, "metricaPedido");




  writer.writeOneToManyList(ipk, entity.getMetricaPedidoCondPgtoList(), MetricaPedidoCondPgto.class, "metricaPedido");



  // metricaPedidoTotal follows the four lists here, as it does in readOthers and getFields.
  if (entity instanceof MetricaPedidoLazy)
    writer.writeLong(MetricaPedidoTotal.class, ((MetricaPedidoLazy)entity).getIdMetricaPedidoTotal());
     else
	  writer.writeLong(MetricaPedidoTotal.class, entity.getMetricaPedidoTotal() != null? entity.getMetricaPedidoTotal().getIdMetricaPedidoTotal() : 0);




  writer.writeDate(entity.getDataInicio());




  writer.writeDate(entity.getDataFim());


}

public long getSignature() {
  return 385122695;
}

public Class getParentEntity() {
  // No parent entity is declared for this mapping.
  return null;
}

public int getParentFieldIndex() {
  return 0;
}

}
