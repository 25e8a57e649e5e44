package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.VisitaProdConcorrLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaCampo;
import com.dorrotec.sim3g.entity.api.model.VisitaProdConcorr;

/**
 * <p>Title: VisitaProdConcorr Mapping Class </p>
 */

public class VisitaProdConcorrMapper implements IMapper {

  /**
   * Creates a new entity instance
   *
   * @param pk Primary Key
   * @return IPrimaryKey a new entity with the given primary key
   */
  public IPrimaryKey createInstance(long pk) {

    IPrimaryKey ipk = new VisitaProdConcorr();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * The lazy instance keeps only the ids of visita, produtoConcorrente and visitaCampo.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new VisitaProdConcorrLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Nothing is read here. All three values of this entity are relations, and readOthers reads
   * them.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    VisitaProdConcorr entity = (VisitaProdConcorr) ipk;

    return entity;
  }

  /**
   * Reads the relations of the entity.
   * Lazy instances only keep the ids of the related entities.
   *
   * @param reader entity reader
   * @param ipk    entity
   * @return IPrimaryKey the entity read
   */


  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    VisitaProdConcorr entity = (VisitaProdConcorr) ipk;

    // The order visita, produtoConcorrente, visitaCampo must match write and getFields. A lazy
    // instance reads only the id, and a full one receives the related entity.
    if (ipk instanceof ILazy) {
      ((VisitaProdConcorrLazy) entity).setVisita(reader.readLong());
    } else {
      entity.setVisita((Visita) reader.readObject(Visita.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaProdConcorrLazy) entity).setProdutoConcorrente(reader.readLong());
    } else {
      entity.setProdutoConcorrente((ProdutoConcorrente) reader.readObject(ProdutoConcorrente.class));
    }
    if (ipk instanceof ILazy) {
      ((VisitaProdConcorrLazy) entity).setVisitaCampo(reader.readLong());
    } else {
      entity.setVisitaCampo((VisitaCampo) reader.readObject(VisitaCampo.class));
    }


    return entity;
  }

  /**
   * Returns the fields of this Mapper
   *
   * @return String[] fields
   */
  public String[] getFields() throws PersistenceException {
    // Three names, in the order the relations are read and written. None is a one-to-many list, so
    // getIndexes repeats all of them.
    String[] fields = new String[3];

    fields[0] = "visita";
    fields[1] = "produtoConcorrente";
    fields[2] = "visitaCampo";

    return fields;
  }

  /**
   * Get indexes of this Mapper
   *
   * @return String[] indexes
   */
  public String[] getIndexes() {
    String[] indexes = new String[3];

    indexes[0] = "visita";
    indexes[1] = "produtoConcorrente";
    indexes[2] = "visitaCampo";

    return indexes;
  }

  /**
   * Write the entity using the entity writer
   *
   * @param writer entity writer
   * @param ipk    entity
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    VisitaProdConcorr entity = (VisitaProdConcorr) ipk;

    // A lazy instance writes its stored id. A full one writes the related entity's id, or 0 when
    // the relation is null. The order matches readOthers.
    if (entity instanceof VisitaProdConcorrLazy) {
      writer.writeLong(Visita.class, ((VisitaProdConcorrLazy) entity).getIdVisita());
    } else {
      writer.writeLong(Visita.class, entity.getVisita() != null ? entity.getVisita().getIdVisita() : 0);
    }
    if (entity instanceof VisitaProdConcorrLazy) {
      writer.writeLong(ProdutoConcorrente.class, ((VisitaProdConcorrLazy) entity).getIdProdutoConcorrente());
    } else {
      writer.writeLong(ProdutoConcorrente.class, entity.getProdutoConcorrente() != null ? entity.getProdutoConcorrente().getIdProdutoConcorrente() : 0);
    }
    if (entity instanceof VisitaProdConcorrLazy) {
      writer.writeLong(VisitaCampo.class, ((VisitaProdConcorrLazy) entity).getIdVisitaCampo());
    } else {
      writer.writeLong(VisitaCampo.class, entity.getVisitaCampo() != null ? entity.getVisitaCampo().getIdVisitaCampo() : 0);
    }
  }


  /**
   * Returns the signature of this mapping
   *
   * @return long signature
   */
  public long getSignature() {
    return 429501776L;
  }

  /**
   * Get the parent Entity
   *
   * @return Class parent
   */
  public Class getParentEntity() {
    // This entity has no parent, and getParentFieldIndex returns 0 to match.
    return null;
  }

  /**
   * Get the parent field index
   *
   * @return int the field index, regarding the entity
   */
  public int getParentFieldIndex() {
    return 0;
  }
}
