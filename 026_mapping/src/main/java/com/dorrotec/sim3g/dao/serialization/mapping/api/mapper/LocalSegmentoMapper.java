/*
 * Maps LocalSegmento entities to and from the storage stream. read consumes nothing, so readOthers
 * reads every value: the Local, Segmento, Parceiro and Usuario references, then the idnPadrao
 * byte. write emits the four reference ids and that byte in the same order, which getFields and
 * getIndexes also follow. Lazy entities keep references as long ids, while full entities hold
 * objects resolved by reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalSegmentoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalSegmentoMapper implements IMapper {

  /**
   * Returns a full entity with only its key set.
   */
  public IPrimaryKey createInstance( long pk ) {
    IPrimaryKey ipk = new LocalSegmento();
    ipk.setPK( pk );
    return ipk;
  }

  /**
   * Builds the lazy form, which readOthers fills with reference ids.
   */
  public ILazy createLazyInstance( long pk ) {
    ILazy iLazy = new LocalSegmentoLazy();
    iLazy.setPK( pk );
    return iLazy;
  }

  /**
   * Nothing is stored in this part of the record, so the reader is not advanced.
   */
  public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
    LocalSegmento entity = (LocalSegmento) ipk;
    return entity;
  }

  public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException {
    LocalSegmento entity = (LocalSegmento) ipk;
    // Each of the four reference blocks reads exactly one value in either branch, so their order
    // must match write.
    if ( ipk instanceof ILazy ) {
      ( (LocalSegmentoLazy) entity ).setLocal(reader.readLong());
    }else {
      entity.setLocal((Local) reader.readObject(Local.class));
    }
    if ( ipk instanceof ILazy ) {
      ( (LocalSegmentoLazy) entity ).setSegmento(reader.readLong());
    }else {
      entity.setSegmento((Segmento) reader.readObject(Segmento.class));
    }
    if ( ipk instanceof ILazy ) {
      ( (LocalSegmentoLazy) entity ).setParceiro(reader.readLong());
    }else {
      entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
    }
    if ( ipk instanceof ILazy ) {
      ( (LocalSegmentoLazy) entity ).setUsuario(reader.readLong());
    }else {
      entity.setUsuario((Usuario) reader.readObject(Usuario.class));
    }
    // The byte flag comes last in the stream, after all four references.
    entity.setIdnPadrao( reader.readByte() );
    return entity;
  }

  /**
   * Names follow the stream order shared with readOthers and write.
   */
  public String[] getFields() throws PersistenceException {
    return new String[] {
                         "local",
                         "segmento",
                         "parceiro",
                         "usuario",
                         "idnPadrao",
                         };
  }

  public String[] getIndexes() {
    return new String[] { 
                         "local",
                         "segmento",
                         "parceiro",
                         "usuario",
                         "idnPadrao",
                         };
  }

  /**
   * Emits the four ids and then the flag, matching readOthers value for value.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException {
    LocalSegmento entity = (LocalSegmento) ipk; 
    if ( entity instanceof LocalSegmentoLazy ) {
      writer.writeLong(Local.class, ((LocalSegmentoLazy) entity).getIdLocal());
    }else {
      // A null Local is written as 0, and a Local with idLocal 9 is written as 9. Segmento,
      // Parceiro and Usuario below follow the same rule.
      writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
    }
    
    if ( entity instanceof LocalSegmentoLazy ) {
      writer.writeLong(Segmento.class, ((LocalSegmentoLazy) entity).getIdSegmento());
    }else {
      writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
    }
    
    if ( entity instanceof LocalSegmentoLazy ) {
      writer.writeLong(Parceiro.class, ((LocalSegmentoLazy) entity).getIdParceiro());
    }else {
      writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
    }
    
    if ( entity instanceof LocalSegmentoLazy ) {
      writer.writeLong(Usuario.class, ((LocalSegmentoLazy) entity).getIdUsuario());
    }else {
      writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
    }
    
    writer.writeByte( entity.getIdnPadrao() );
  }

  /**
   * Returns a fixed constant unchanged.
   */
  public long getSignature() {
    return 345677538L;
  }

  /**
   * Declares no parent entity, and the parent field index is 0.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
