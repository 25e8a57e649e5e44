/*
 * Maps LocalPositivacao entities to and from the storage stream. createInstance and
 * createLazyInstance build an empty full or lazy entity keyed by pk. read, then readOthers, fill
 * it from an IEntityReader, and write emits the same values through an IEntityWriter. read
 * consumes nothing here, so readOthers handles every stored value: four dates, then the Local and
 * Parceiro references. write must emit values in exactly that order, and getFields and getIndexes
 * name them in that order too.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalPositivacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalPositivacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class LocalPositivacaoMapper implements IMapper {

  /**
   * Returns a full entity with only its primary key set; read and readOthers fill the remaining
   * values.
   */
  public IPrimaryKey createInstance( long pk ) {
    IPrimaryKey ipk = new LocalPositivacao();
    ipk.setPK( pk );
    return ipk;
  }

  /**
   * Builds the lazy form, which keeps related entities as bare ids instead of loaded objects, as
   * readOthers and write show.
   */
  public ILazy createLazyInstance( long pk ) {
    ILazy iLazy = new LocalPositivacaoLazy();
    iLazy.setPK( pk );
    return iLazy;
  }

  /**
   * No values are stored in this part of the record, so the reader is not advanced and the entity
   * is returned as given.
   */
  public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
    LocalPositivacao entity = (LocalPositivacao) ipk;
    return entity;
  }

  public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
    LocalPositivacao entity = (LocalPositivacao) ipk;
    entity.setDataUltimoAtendimento( reader.readDate() );
    entity.setDataUltimoPedido( reader.readDate() );
    entity.setDataUltimaNotaFiscal( reader.readDate() );
    entity.setDataPrimeiraCompra( reader.readDate() );
    // Lazy entities take the raw long id of the Local, while full ones get an object resolved by
    // reader.readObject. Either way exactly one Local value is consumed, which keeps the stream
    // position aligned for the Parceiro read below.
    if ( ipk instanceof ILazy ) {
      ( (LocalPositivacaoLazy) entity ).setLocal(reader.readLong());
    }else {
      entity.setLocal((Local) reader.readObject(Local.class));
    }
    if ( ipk instanceof ILazy ) {
      ( (LocalPositivacaoLazy) entity ).setParceiro(reader.readLong());
    }else {
      entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
    }
    return entity;
  }

  /**
   * Names follow the exact order in which write emits values and readOthers consumes them.
   */
  public String[] getFields() throws PersistenceException {
    return new String[] {
                         "dataUltimoAtendimento",
                         "dataUltimoPedido",
                         "dataUltimaNotaFiscal",
                         "dataPrimeiraCompra",
                         "local",
                         "parceiro",
                         };
  }

  public String[] getIndexes() {
    return new String[] { 
                         "dataUltimoAtendimento",
                         "dataUltimoPedido",
                         "dataUltimaNotaFiscal",
                         "dataPrimeiraCompra",
                         "local",
                         "parceiro",
                         };
  }

  /**
   * The write order must match readOthers value for value; any reordering shifts every later read.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
    LocalPositivacao entity = (LocalPositivacao) ipk; 
    writer.writeDate( entity.getDataUltimoAtendimento() );
    writer.writeDate( entity.getDataUltimoPedido() );
    writer.writeDate( entity.getDataUltimaNotaFiscal() );
    writer.writeDate( entity.getDataPrimeiraCompra() );
    if ( entity instanceof LocalPositivacaoLazy ) {
      writer.writeLong(Local.class, ((LocalPositivacaoLazy) entity).getIdLocal());
    }else {
      // A missing Local is stored as id 0; for example, a Local with idLocal 42 is stored as 42.
      writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
    }
    
    if ( entity instanceof LocalPositivacaoLazy ) {
      writer.writeLong(Parceiro.class, ((LocalPositivacaoLazy) entity).getIdParceiro());
    }else {
      writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
    }
  }

  /**
   * Returns a fixed constant that nothing in this class derives or alters.
   */
  public long getSignature() {
    return 2732213351L;
  }

  /**
   * No parent entity type is declared for this mapper, and getParentFieldIndex returns 0 to go
   * with it.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
