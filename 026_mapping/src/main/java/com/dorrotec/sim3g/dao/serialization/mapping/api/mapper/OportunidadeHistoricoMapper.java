/*
 * Converts an opportunity history record to and from the persistence layer's sequential entity
 * format. write emits eleven values in one fixed order: five plain strings and dates, then six
 * references stored as long ids. read takes the first four of those values and readOthers the
 * remaining seven, so the readers, write and getFields must change together. createInstance and
 * createLazyInstance supply the empty objects the readers fill. A full instance receives
 * referenced objects through readObject, while a lazy instance receives only their ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeHistoricoLazy;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class OportunidadeHistoricoMapper
implements IMapper {

  /**
   * Returns a full record that carries only its key; its other fields stay unset until read and
   * readOthers fill them.
   */
  public IPrimaryKey createInstance(long pk)
  { IPrimaryKey ipk = new OportunidadeHistorico(); ipk.setPK(pk); return ipk; }

  /**
   * Builds the lazy variant, whose references are held as ids; readOthers and write recognise it
   * by type and take the id-only branches.
   */
  public ILazy createLazyInstance(long pk)
  { ILazy iLazy = new OportunidadeHistoricoLazy(); iLazy.setPK(pk); return iLazy; }

  /**
   * The reader calls take no field name, so values come back by position. These four must match
   * the first four writes in write, in the same order: string, string, string, date.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
  throws PersistenceException {
    OportunidadeHistorico entity = (OportunidadeHistorico)ipk;
    entity.setSglSituacao( reader.readString() );
    entity.setDescricao( reader.readString() );
    entity.setSglTipoEvento( reader.readString() );
    entity.setData( reader.readDate() );
    return entity;
  }

  /**
   * Continues from where read stopped. For each of the six references, a lazy entity gets the raw
   * long id, while a full entity gets the object that readObject resolves for that class. The cast
   * to OportunidadeHistorico comes first, so a lazy instance passed in must also be an
   * OportunidadeHistorico, or a ClassCastException is thrown.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
  throws PersistenceException {
    OportunidadeHistorico entity = (OportunidadeHistorico)ipk;
    entity.setHora( reader.readString() );
    if ( ipk instanceof ILazy )
      ((OportunidadeHistoricoLazy)entity).setOportunidade( reader.readLong() );
    else
      entity.setOportunidade( (Oportunidade)reader.readObject(Oportunidade.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeHistoricoLazy)entity).setEtapa( reader.readLong() );
    else
      entity.setEtapa( (Etapa)reader.readObject(Etapa.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeHistoricoLazy)entity).setTipoOportunidadeEtapa( reader.readLong() );
    else
      entity.setTipoOportunidadeEtapa( (TipoOportunidadeEtapa)reader.readObject(TipoOportunidadeEtapa.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeHistoricoLazy)entity).setEtapaTipoEtapa( reader.readLong() );
    else
      entity.setEtapaTipoEtapa( (EtapaTipoEtapa)reader.readObject(EtapaTipoEtapa.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeHistoricoLazy)entity).setOportunidadeEtapa( reader.readLong() );
    else
      entity.setOportunidadeEtapa( (OportunidadeEtapa)reader.readObject(OportunidadeEtapa.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeHistoricoLazy)entity).setUsuario( reader.readLong() );
    else
      entity.setUsuario( (Usuario)reader.readObject(Usuario.class) );
    return entity;
  }

  /**
   * Names the eleven stored fields in the exact order that write emits them and the readers
   * consume them; a new field has to be added to all of these in the same position.
   */
  public String[] getFields() throws PersistenceException {
    return new String[] { "sglSituacao","descricao","sglTipoEvento","data","hora","oportunidade","etapa","tipoOportunidadeEtapa","etapaTipoEtapa","oportunidadeEtapa","usuario" };
  }

  /**
   * Every field from getFields, references included, is also returned as an index.
   */
  public String[] getIndexes() {
    return new String[] { "sglSituacao","descricao","sglTipoEvento","data","hora","oportunidade","etapa","tipoOportunidadeEtapa","etapaTipoEtapa","oportunidadeEtapa","usuario" };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk)
  throws PersistenceException {
    OportunidadeHistorico entity = (OportunidadeHistorico)ipk;
    writer.writeString( entity.getSglSituacao() );
    writer.writeString( entity.getDescricao() );
    writer.writeString( entity.getSglTipoEvento() );
    writer.writeDate( entity.getData() );
    writer.writeString( entity.getHora() );
    // For a full entity, a missing reference is stored as 0L. For example, a null Oportunidade
    // writes 0, while one with id 42 writes 42. The lazy branch writes the id it already holds
    // without looking at any object.
    if ( entity instanceof OportunidadeHistoricoLazy )
      writer.writeLong( Oportunidade.class, ((OportunidadeHistoricoLazy)entity).getIdOportunidade() );
    else
      writer.writeLong( Oportunidade.class, entity.getOportunidade() != null ? entity.getOportunidade().getIdOportunidade() : 0L );
    if ( entity instanceof OportunidadeHistoricoLazy )
      writer.writeLong( Etapa.class, ((OportunidadeHistoricoLazy)entity).getIdEtapa() );
    else
      writer.writeLong( Etapa.class, entity.getEtapa() != null ? entity.getEtapa().getIdEtapa() : 0L );
    if ( entity instanceof OportunidadeHistoricoLazy )
      writer.writeLong( TipoOportunidadeEtapa.class, ((OportunidadeHistoricoLazy)entity).getIdTipoOportunidadeEtapa() );
    else
      writer.writeLong( TipoOportunidadeEtapa.class, entity.getTipoOportunidadeEtapa() != null ? entity.getTipoOportunidadeEtapa().getIdTipoOportunidadeEtapa() : 0L );
    if ( entity instanceof OportunidadeHistoricoLazy )
      writer.writeLong( EtapaTipoEtapa.class, ((OportunidadeHistoricoLazy)entity).getIdEtapaTipoEtapa() );
    else
      writer.writeLong( EtapaTipoEtapa.class, entity.getEtapaTipoEtapa() != null ? entity.getEtapaTipoEtapa().getIdEtapaTipoEtapa() : 0L );
    if ( entity instanceof OportunidadeHistoricoLazy )
      writer.writeLong( OportunidadeEtapa.class, ((OportunidadeHistoricoLazy)entity).getIdOportunidadeEtapa() );
    else
      writer.writeLong( OportunidadeEtapa.class, entity.getOportunidadeEtapa() != null ? entity.getOportunidadeEtapa().getIdOportunidadeEtapa() : 0L );
    if ( entity instanceof OportunidadeHistoricoLazy )
      writer.writeLong( Usuario.class, ((OportunidadeHistoricoLazy)entity).getIdUsuario() );
    else
      writer.writeLong( Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L );
  }

  public long getSignature() { return 601505137L; }

  /**
   * No parent entity is declared, and getParentFieldIndex correspondingly returns 0.
   */
  public Class getParentEntity() { return null; }

  public int getParentFieldIndex() { return 0; }

}
