/*
 * Maps LocalReferencia entities to and from the storage stream. read takes the two byte flags
 * idnAtivo and idnExportadoErp. readOthers continues with strings, with the Local, Parceiro and
 * TipoReferencia references interleaved among them, and ends with ordem and responsavel. write
 * emits the same twelve values in the same order, and getFields and getIndexes list their names in
 * that order as well. For each reference, lazy entities keep a long id while full entities receive
 * an object loaded with reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalReferenciaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;

public class LocalReferenciaMapper implements IMapper {

  /**
   * Builds a full entity with only its key set; read and readOthers supply the rest.
   */
  public IPrimaryKey createInstance( long pk ) {
    IPrimaryKey ipk = new LocalReferencia();
    ipk.setPK( pk );
    return ipk;
  }

  /**
   * Builds the lazy form, whose references are stored as ids rather than objects.
   */
  public ILazy createLazyInstance( long pk ) {
    ILazy iLazy = new LocalReferenciaLazy();
    iLazy.setPK( pk );
    return iLazy;
  }

  /**
   * Reads the two byte flags that begin each record; readOthers relies on the reader sitting right
   * after them.
   */
  public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
    LocalReferencia entity = (LocalReferencia) ipk;
    entity.setIdnAtivo( reader.readByte() );
    entity.setIdnExportadoErp( reader.readByte() );
    return entity;
  }

  public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
    LocalReferencia entity = (LocalReferencia) ipk;
    entity.setDescricao( reader.readString() );
    entity.setObservacao( reader.readString() );
    // One value is consumed for the Local in both branches, which keeps the following Parceiro and
    // string reads aligned.
    if ( ipk instanceof ILazy ) {
      ( (LocalReferenciaLazy) entity ).setLocal(reader.readLong());
    }else {
      entity.setLocal((Local) reader.readObject(Local.class));
    }
    if ( ipk instanceof ILazy ) {
      ( (LocalReferenciaLazy) entity ).setParceiro(reader.readLong());
    }else {
      entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
    }
    // These three strings sit between the Parceiro and TipoReferencia references in the stream,
    // matching the order in write.
    entity.setObservacaoIntegracao( reader.readString() );
    entity.setTelefone( reader.readString() );
    entity.setEmail( reader.readString() );
    if ( ipk instanceof ILazy ) {
      ( (LocalReferenciaLazy) entity ).setTipoReferencia(reader.readLong());
    }else {
      entity.setTipoReferencia((TipoReferencia) reader.readObject(TipoReferencia.class));
    }
    // ordem is a plain long rather than a reference, so it is read directly with no lazy branch.
    entity.setOrdem( reader.readLong() );
    entity.setResponsavel( reader.readString() );
    return entity;
  }

  /**
   * Names follow the exact stream order shared by read, readOthers and write.
   */
  public String[] getFields() throws PersistenceException {
    return new String[] {
                         "idnAtivo",
                         "idnExportadoErp",
                         "descricao",
                         "observacao",
                         "local",
                         "parceiro",
                         "observacaoIntegracao",
                         "telefone",
                         "email",
                         "tipoReferencia",
                         "ordem",
                         "responsavel",
                         };
  }

  public String[] getIndexes() {
    return new String[] { 
                         "idnAtivo",
                         "idnExportadoErp",
                         "descricao",
                         "observacao",
                         "local",
                         "parceiro",
                         "observacaoIntegracao",
                         "telefone",
                         "email",
                         "tipoReferencia",
                         "ordem",
                         "responsavel",
                         };
  }

  /**
   * Writes the twelve values in the order read and then readOthers consume them; moving one line
   * here shifts every later read.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
    LocalReferencia entity = (LocalReferencia) ipk; 
    writer.writeByte( entity.getIdnAtivo() );
    writer.writeByte( entity.getIdnExportadoErp() );
    writer.writeString( entity.getDescricao() );
    writer.writeString( entity.getObservacao() );
    if ( entity instanceof LocalReferenciaLazy ) {
      writer.writeLong(Local.class, ((LocalReferenciaLazy) entity).getIdLocal());
    }else {
      // A null Local becomes id 0, and a Local with idLocal 15 is written as 15. Parceiro and
      // TipoReferencia below follow the same rule.
      writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
    }
    
    if ( entity instanceof LocalReferenciaLazy ) {
      writer.writeLong(Parceiro.class, ((LocalReferenciaLazy) entity).getIdParceiro());
    }else {
      writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
    }
    
    writer.writeString( entity.getObservacaoIntegracao() );
    writer.writeString( entity.getTelefone() );
    writer.writeString( entity.getEmail() );
    if ( entity instanceof LocalReferenciaLazy ) {
      writer.writeLong(TipoReferencia.class, ((LocalReferenciaLazy) entity).getIdTipoReferencia());
    }else {
      writer.writeLong(TipoReferencia.class, entity.getTipoReferencia() != null ? entity.getTipoReferencia().getIdTipoReferencia() : 0);
    }
    
    // Uses the plain writeLong overload, unlike the references, which pass their entity class.
    writer.writeLong( entity.getOrdem() );
    writer.writeString( entity.getResponsavel() );
  }

  /**
   * Returns a fixed constant as is.
   */
  public long getSignature() {
    return 123264977L;
  }

  /**
   * No parent entity type is declared, and the parent field index stays 0.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
