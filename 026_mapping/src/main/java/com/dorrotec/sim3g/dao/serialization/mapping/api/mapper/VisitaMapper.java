/*
 * Converts a Visita entity to and from a sequential storage stream through IEntityReader and
 * IEntityWriter. read consumes the six leading scalar values and readOthers consumes the rest.
 * write emits every value in one pass, in the same order as read followed by readOthers and as the
 * names listed by getFields. Each related entity is stored as a long id tagged with its class: a
 * VisitaLazy keeps only those ids, while a full Visita gets objects resolved by the reader. Four
 * child lists follow as one-to-many lists that point back through the child's "visita" field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaCampo;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaImagem;
import com.dorrotec.sim3g.entity.api.model.VisitaProd;
import com.dorrotec.sim3g.entity.api.model.VisitaProdConcorr;
import com.dorrotec.sim3g.entity.api.model.VisitaSituacao;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

/**
 * <p>Title: Visita Mapping Class </p>
 */

public class VisitaMapper implements IMapper {

  /**
   * Creates a new entity instance
   *
   * @param pk Primary Key
   * @return IPrimaryKey a new entity with the given primary key
   */
  public IPrimaryKey createInstance(long pk) {

    // This is the full variant, so readOthers resolves related objects for it. The instance type
    // chosen here decides whether relations load as objects or as bare ids.
    IPrimaryKey ipk = new Visita();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {
    // The lazy variant is also treated as a Visita (readOthers and write cast it both ways), so
    // the same read and write code handles it. readOthers then stores only the ids of related
    // entities on it.
    ILazy iLazy = new VisitaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Reads only the first six stored values, in stream order: four bytes, one BigDecimal, then one
   * more byte. They must line up with the first six writes in write and with entries 0 to 5 of
   * getFields.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    Visita entity = (Visita) ipk;

    entity.setIdnObrigatorio(reader.readByte());
    entity.setIdnAdicional(reader.readByte());
    entity.setIdnAvulso(reader.readByte());
    entity.setIdnExibir(reader.readByte());
    // dias sits between idnExibir and idnMultiplosProdutos, so a BigDecimal is read in the middle
    // of the byte run. Moving it would shift every later value in the stream.
    entity.setDias(reader.readBigDecimal());
    entity.setIdnMultiplosProdutos(reader.readByte());

    return entity;
  }

  /**
   * Reads the remaining fields, relations and lists of the entity.
   * Lazy instances only keep the ids of the related entities.
   *
   * @param reader entity reader
   * @param ipk    entity
   * @return IPrimaryKey the entity read
   */


  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    // Continues the stream where read stopped: four dates, two strings, thirteen relations,
    // latitude and longitude, then four child lists. That is 21 values plus 4 lists, matching
    // getFields entries 6 to 30.
    Visita entity = (Visita) ipk;

    entity.setDataPrevista(reader.readDate());
    entity.setDataRealizada(reader.readDate());
    entity.setDataCadastro(reader.readDate());
    entity.setDataAlteracao(reader.readDate());
    entity.setNomeParceiro(reader.readString());
    entity.setLocalParceiro(reader.readString());
    // For each relation, the lazy branch reads the raw long id and the full branch asks the reader
    // to resolve an object of the given class. Both branches consume the slot that write fills
    // with writeLong of that relation's id.
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setParceiroLocal(reader.readLong());
    } else {
      entity.setParceiroLocal((ParceiroLocal) reader.readObject(ParceiroLocal.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setVisitaSituacao(reader.readLong());
    } else {
      entity.setVisitaSituacao((VisitaSituacao) reader.readObject(VisitaSituacao.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setVisitaTipo(reader.readLong());
    } else {
      entity.setVisitaTipo((VisitaTipo) reader.readObject(VisitaTipo.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setEntidade(reader.readLong());
    } else {
      entity.setEntidade((Entidade) reader.readObject(Entidade.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setDemanda(reader.readLong());
    } else {
      entity.setDemanda((Demanda) reader.readObject(Demanda.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setParceiro(reader.readLong());
    } else {
      entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setLocal(reader.readLong());
    } else {
      entity.setLocal((Local) reader.readObject(Local.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setAgenda(reader.readLong());
    } else {
      entity.setAgenda((Agenda) reader.readObject(Agenda.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setUsuarioCriador(reader.readLong());
    } else {
      // usuarioCriador and profissional both resolve to Usuario and are told apart only by
      // position. Swapping these two blocks, or the matching writes, would swap the two users.
      entity.setUsuarioCriador((Usuario) reader.readObject(Usuario.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setProfissional(reader.readLong());
    } else {
      entity.setProfissional((Usuario) reader.readObject(Usuario.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setVisitaConfig(reader.readLong());
    } else {
      entity.setVisitaConfig((VisitaConfig) reader.readObject(VisitaConfig.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setSafra(reader.readLong());
    } else {
      entity.setSafra((Safra) reader.readObject(Safra.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaLazy) entity).setCultura(reader.readLong());
    } else {
      entity.setCultura((Cultura) reader.readObject(Cultura.class));
    }
    // latitude and longitude come after all thirteen relations, so they are read only once every
    // relation slot has been consumed.
    entity.setLatitude(reader.readBigDecimal());
    entity.setLongitude(reader.readBigDecimal());
    // Child lists are read last. Each call passes this entity and "visita", the back-reference
    // field that VisitaProdMapper and VisitaProdConcorrMapper list first among their own fields.
    entity.setVisitaProdList(reader.readOneToManyList(ipk, VisitaProd.class, "visita"));
    entity.setVisitaProdConcorrList(reader.readOneToManyList(ipk, VisitaProdConcorr.class, "visita"));
    entity.setVisitaCampoList(reader.readOneToManyList(ipk, VisitaCampo.class, "visita"));
    entity.setVisitaImagemList(reader.readOneToManyList(ipk, VisitaImagem.class, "visita"));


    return entity;
  }

  /**
   * Returns the fields of this Mapper
   *
   * @return String[] fields
   */
  public String[] getFields() throws PersistenceException {
    // Holds 31 names in stream order: six read by read, 21 read by readOthers, then the four list
    // fields. A new field must be added here at the same position it takes in read, readOthers and
    // write.
    String[] fields = new String[31];

    fields[0] = "idnObrigatorio";
    fields[1] = "idnAdicional";
    fields[2] = "idnAvulso";
    fields[3] = "idnExibir";
    fields[4] = "dias";
    fields[5] = "idnMultiplosProdutos";
    fields[6] = "dataPrevista";
    fields[7] = "dataRealizada";
    fields[8] = "dataCadastro";
    fields[9] = "dataAlteracao";
    fields[10] = "nomeParceiro";
    fields[11] = "localParceiro";
    fields[12] = "parceiroLocal";
    fields[13] = "visitaSituacao";
    fields[14] = "visitaTipo";
    fields[15] = "entidade";
    fields[16] = "demanda";
    fields[17] = "parceiro";
    fields[18] = "local";
    fields[19] = "agenda";
    fields[20] = "usuarioCriador";
    fields[21] = "profissional";
    fields[22] = "visitaConfig";
    fields[23] = "safra";
    fields[24] = "cultura";
    fields[25] = "latitude";
    fields[26] = "longitude";
    fields[27] = "visitaProdList";
    fields[28] = "visitaProdConcorrList";
    fields[29] = "visitaCampoList";
    fields[30] = "visitaImagemList";

    return fields;
  }

  /**
   * Get indexes of this Mapper
   *
   * @return String[] indexes
   */
  public String[] getIndexes() {
    // Mirrors fields 0 to 26 of getFields and leaves out the four child lists. The size 27 is the
    // 31 fields minus those 4 lists.
    String[] indexes = new String[27];

    indexes[0] = "idnObrigatorio";
    indexes[1] = "idnAdicional";
    indexes[2] = "idnAvulso";
    indexes[3] = "idnExibir";
    indexes[4] = "dias";
    indexes[5] = "idnMultiplosProdutos";
    indexes[6] = "dataPrevista";
    indexes[7] = "dataRealizada";
    indexes[8] = "dataCadastro";
    indexes[9] = "dataAlteracao";
    indexes[10] = "nomeParceiro";
    indexes[11] = "localParceiro";
    indexes[12] = "parceiroLocal";
    indexes[13] = "visitaSituacao";
    indexes[14] = "visitaTipo";
    indexes[15] = "entidade";
    indexes[16] = "demanda";
    indexes[17] = "parceiro";
    indexes[18] = "local";
    indexes[19] = "agenda";
    indexes[20] = "usuarioCriador";
    indexes[21] = "profissional";
    indexes[22] = "visitaConfig";
    indexes[23] = "safra";
    indexes[24] = "cultura";
    indexes[25] = "latitude";
    indexes[26] = "longitude";

    return indexes;
  }

  /**
   * Write the entity using the entity writer
   *
   * @param writer entity writer
   * @param ipk    entity
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    // Writes every value in the exact order that read and then readOthers consume them. A mismatch
    // in order or type would misalign every later value when the entity is read back.
    Visita entity = (Visita) ipk;

    writer.writeByte(entity.getIdnObrigatorio());
    writer.writeByte(entity.getIdnAdicional());
    writer.writeByte(entity.getIdnAvulso());
    writer.writeByte(entity.getIdnExibir());
    // dias is written between idnExibir and idnMultiplosProdutos, matching the read side.
    writer.writeBigDecimal(entity.getDias());
    writer.writeByte(entity.getIdnMultiplosProdutos());
    writer.writeDate(entity.getDataPrevista());
    writer.writeDate(entity.getDataRealizada());
    writer.writeDate(entity.getDataCadastro());
    writer.writeDate(entity.getDataAlteracao());
    writer.writeString(entity.getNomeParceiro());
    writer.writeString(entity.getLocalParceiro());
    // A lazy instance writes its stored id directly without resolving the relation. A full
    // instance writes the related object's id, or 0 when the relation is null. For example, a
    // Visita with no parceiroLocal stores 0 in that slot.
    if (entity instanceof VisitaLazy) {
      writer.writeLong(ParceiroLocal.class, ((VisitaLazy) entity).getIdParceiroLocal());
    } else {
      writer.writeLong(ParceiroLocal.class, entity.getParceiroLocal() != null ? entity.getParceiroLocal().getIdParceiroLocal() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(VisitaSituacao.class, ((VisitaLazy) entity).getIdVisitaSituacao());
    } else {
      writer.writeLong(VisitaSituacao.class, entity.getVisitaSituacao() != null ? entity.getVisitaSituacao().getIdVisitaSituacao() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(VisitaTipo.class, ((VisitaLazy) entity).getIdVisitaTipo());
    } else {
      writer.writeLong(VisitaTipo.class, entity.getVisitaTipo() != null ? entity.getVisitaTipo().getIdVisitaTipo() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(Entidade.class, ((VisitaLazy) entity).getIdEntidade());
    } else {
      writer.writeLong(Entidade.class, entity.getEntidade() != null ? entity.getEntidade().getIdEntidade() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(Demanda.class, ((VisitaLazy) entity).getIdDemanda());
    } else {
      writer.writeLong(Demanda.class, entity.getDemanda() != null ? entity.getDemanda().getIdDemanda() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(Parceiro.class, ((VisitaLazy) entity).getIdParceiro());
    } else {
      writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(Local.class, ((VisitaLazy) entity).getIdLocal());
    } else {
      writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(Agenda.class, ((VisitaLazy) entity).getIdAgenda());
    } else {
      writer.writeLong(Agenda.class, entity.getAgenda() != null ? entity.getAgenda().getIdAgenda() : 0);
    }
    // Both user relations are tagged with Usuario.class and take their id from getIdUsuario. Only
    // their order separates the creator from the professional, and it matches readOthers.
    if (entity instanceof VisitaLazy) {
      writer.writeLong(Usuario.class, ((VisitaLazy) entity).getIdUsuarioCriador());
    } else {
      writer.writeLong(Usuario.class, entity.getUsuarioCriador() != null ? entity.getUsuarioCriador().getIdUsuario() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(Usuario.class, ((VisitaLazy) entity).getIdProfissional());
    } else {
      writer.writeLong(Usuario.class, entity.getProfissional() != null ? entity.getProfissional().getIdUsuario() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(VisitaConfig.class, ((VisitaLazy) entity).getIdVisitaConfig());
    } else {
      writer.writeLong(VisitaConfig.class, entity.getVisitaConfig() != null ? entity.getVisitaConfig().getIdVisitaConfig() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(Safra.class, ((VisitaLazy) entity).getIdSafra());
    } else {
      writer.writeLong(Safra.class, entity.getSafra() != null ? entity.getSafra().getIdSafra() : 0);
    }
    if (entity instanceof VisitaLazy) {
      writer.writeLong(Cultura.class, ((VisitaLazy) entity).getIdCultura());
    } else {
      writer.writeLong(Cultura.class, entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0);
    }
    // The two coordinates are written after the thirteen relation ids, in the same spot readOthers
    // expects them.
    writer.writeBigDecimal(entity.getLatitude());
    writer.writeBigDecimal(entity.getLongitude());
    // Each child list is written with this entity as owner and "visita" as the back-reference
    // field, in the same order readOthers reads the lists back.
    writer.writeOneToManyList(ipk, entity.getVisitaProdList(), VisitaProd.class, "visita");
    writer.writeOneToManyList(ipk, entity.getVisitaProdConcorrList(), VisitaProdConcorr.class, "visita");
    writer.writeOneToManyList(ipk, entity.getVisitaCampoList(), VisitaCampo.class, "visita");
    writer.writeOneToManyList(ipk, entity.getVisitaImagemList(), VisitaImagem.class, "visita");
  }


  /**
   * Returns the signature of this mapping
   *
   * @return long signature
   */
  public long getSignature() {
    // This is a constant for this mapper; the three mappers in this document each return a
    // different value.
    return 4260220103L;
  }

  /**
   * Get the parent Entity
   *
   * @return Class parent
   */
  public Class getParentEntity() {
    // Returns null, so Visita is mapped here without a parent entity.
    return null;
  }

  /**
   * Get the parent field index
   *
   * @return int the field index, regarding the entity
   */
  public int getParentFieldIndex() {
    // 0 is returned together with the null from getParentEntity, since no parent field applies.
    return 0;
  }
}
