/*
 * Maps LocalReferePagamento entities to and from the storage stream. read fills codigoERP, then
 * readOthers fills four references in order: ReferenciaPagamento, Segmento, Local and Parceiro.
 * write emits codigoERP followed by those four ids in the same order, so what it writes is exactly
 * what read and then readOthers consume. Lazy entities carry each reference as a long id, while
 * full entities carry objects resolved through the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalReferePagamentoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalReferePagamento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ReferenciaPagamento;
import com.dorrotec.sim3g.entity.api.model.Segmento;

public class LocalReferePagamentoMapper implements IMapper {

  /**
   * Returns an empty full entity whose only set value is its primary key.
   */
  public IPrimaryKey createInstance( long pk ) {
    IPrimaryKey ipk = new LocalReferePagamento();
    ipk.setPK( pk );
    return ipk;
  }

  /**
   * Creates the lazy form, whose references readOthers sets as ids.
   */
  public ILazy createLazyInstance( long pk ) {
    ILazy iLazy = new LocalReferePagamentoLazy();
    iLazy.setPK( pk );
    return iLazy;
  }

  /**
   * Consumes only the first stored value, the codigoERP string; readOthers expects the reader to
   * be positioned just after it.
   */
  public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
    LocalReferePagamento entity = (LocalReferePagamento) ipk;
    entity.setCodigoERP( reader.readString() );
    return entity;
  }

  public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
    LocalReferePagamento entity = (LocalReferePagamento) ipk;
    // Each reference block reads exactly one value in both branches: a raw id for lazy entities,
    // or an object via readObject for full ones. The four blocks must therefore stay in the order
    // write produces them.
    if ( ipk instanceof ILazy ) {
      ( (LocalReferePagamentoLazy) entity ).setReferenciaPagamento(reader.readLong());
    }else {
      entity.setReferenciaPagamento((ReferenciaPagamento) reader.readObject(ReferenciaPagamento.class));
    }
    if ( ipk instanceof ILazy ) {
      ( (LocalReferePagamentoLazy) entity ).setSegmento(reader.readLong());
    }else {
      entity.setSegmento((Segmento) reader.readObject(Segmento.class));
    }
    if ( ipk instanceof ILazy ) {
      ( (LocalReferePagamentoLazy) entity ).setLocal(reader.readLong());
    }else {
      entity.setLocal((Local) reader.readObject(Local.class));
    }
    if ( ipk instanceof ILazy ) {
      ( (LocalReferePagamentoLazy) entity ).setParceiro(reader.readLong());
    }else {
      entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
    }
    return entity;
  }

  /**
   * Field names in stream order: the value read by read comes first, then the four references
   * handled by readOthers.
   */
  public String[] getFields() throws PersistenceException {
    return new String[] {
                         "codigoERP",
                         "referenciaPagamento",
                         "segmento",
                         "local",
                         "parceiro",
                         };
  }

  public String[] getIndexes() {
    return new String[] { 
                         "codigoERP",
                         "referenciaPagamento",
                         "segmento",
                         "local",
                         "parceiro",
                         };
  }

  /**
   * Emits values in the order read and readOthers consume them; reordering breaks deserialization
   * of every later field.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
    LocalReferePagamento entity = (LocalReferePagamento) ipk; 
    writer.writeString( entity.getCodigoERP() );
    // Lazy entities already hold the id, so no related object is touched.
    if ( entity instanceof LocalReferePagamentoLazy ) {
      writer.writeLong(ReferenciaPagamento.class, ((LocalReferePagamentoLazy) entity).getIdReferenciaPagamento());
    }else {
      // A null ReferenciaPagamento is written as 0; otherwise its idReferenciaPagamento is
      // written, for example 7 for a reference with that id. Segmento, Local and Parceiro below
      // follow the same rule.
      writer.writeLong(ReferenciaPagamento.class, entity.getReferenciaPagamento() != null ? entity.getReferenciaPagamento().getIdReferenciaPagamento() : 0);
    }
    
    if ( entity instanceof LocalReferePagamentoLazy ) {
      writer.writeLong(Segmento.class, ((LocalReferePagamentoLazy) entity).getIdSegmento());
    }else {
      writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
    }
    
    if ( entity instanceof LocalReferePagamentoLazy ) {
      writer.writeLong(Local.class, ((LocalReferePagamentoLazy) entity).getIdLocal());
    }else {
      writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
    }
    
    if ( entity instanceof LocalReferePagamentoLazy ) {
      writer.writeLong(Parceiro.class, ((LocalReferePagamentoLazy) entity).getIdParceiro());
    }else {
      writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
    }
  }

  /**
   * Returns a fixed constant that no code here computes.
   */
  public long getSignature() {
    return 2792244671L;
  }

  /**
   * Declares no parent entity; the parent field index below is 0.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
