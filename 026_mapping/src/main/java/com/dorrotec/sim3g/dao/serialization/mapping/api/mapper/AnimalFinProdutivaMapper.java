/*
 * Maps AnimalFinProdutiva entities to and from the storage stream. readOthers and write handle an
 * active flag, a description, references to TipoAnimal and UnidadeMedida stored as long ids, and
 * finally the list of AnimalEstagio children. The children are stored as a one-to-many list keyed
 * by the owner and by the child field animalFinProdutiva. AnimalEstagioMapper writes that same
 * field as its reference back to this entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AnimalFinProdutivaLazy;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalEstagio;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

public class AnimalFinProdutivaMapper implements IMapper {

    
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AnimalFinProdutiva();
        ipk.setPK(pk);
        return ipk;
    }

    
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AnimalFinProdutivaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    
    /**
     * Reads nothing; all stored values come through readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AnimalFinProdutiva entity = (AnimalFinProdutiva) ipk;
        return entity;
    }

    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AnimalFinProdutiva entity = (AnimalFinProdutiva) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        // A lazy target keeps only the TipoAnimal id; a plain one receives the resolved object.
        // UnidadeMedida below follows the same rule.
        if (ipk instanceof ILazy) {
            ((AnimalFinProdutivaLazy) entity).setTipoAnimal(reader.readLong());
        } else {
            entity.setTipoAnimal((TipoAnimal) reader.readObject(TipoAnimal.class));
        }
        if (ipk instanceof ILazy) {
            ((AnimalFinProdutivaLazy) entity).setUnidadeMedida(reader.readLong());
        } else {
            entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
        }
        // The owner and the child field name animalFinProdutiva are handed to the reader to
        // rebuild the stage list; it is the last value, matching write.
        entity.setAnimalEstagioList(reader.readOneToManyList(ipk, AnimalEstagio.class,
                                                             "animalFinProdutiva"));
        return entity;
    }

    
    public String[] getFields() throws PersistenceException {
        String[] arrayFields = {
                                "idnAtivo",
                                "descricao",
                                "tipoAnimal",
                                "unidadeMedida",
                                "animalEstagioList" };
        return arrayFields;
    }

    
    /**
     * Unlike getFields, this list leaves out animalEstagioList, so the child list is not among the
     * names returned here.
     */
    public String[] getIndexes() {
        String[] arrayIndexes = {
                                "idnAtivo",
                                "descricao",
                                "tipoAnimal",
                                "unidadeMedida" };
        return arrayIndexes;
    }

    
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        AnimalFinProdutiva entity = (AnimalFinProdutiva) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        // Writes the stored id for a lazy entity; otherwise it writes the referenced TipoAnimal's
        // id, or 0 for a null reference. UnidadeMedida is handled the same way.
        if (entity instanceof AnimalFinProdutivaLazy) {
            writer.writeLong(TipoAnimal.class, ((AnimalFinProdutivaLazy) entity).getIdTipoAnimal());
        } else {
            writer
                  .writeLong(TipoAnimal.class, (entity.getTipoAnimal() != null ? entity.getTipoAnimal().getIdTipoAnimal() : 0));
        }
        if (entity instanceof AnimalFinProdutivaLazy) {
            writer.writeLong(UnidadeMedida.class, ((AnimalFinProdutivaLazy) entity).getIdUnidadeMedida());
        } else {
            writer.writeLong(UnidadeMedida.class, (entity.getUnidadeMedida() != null ? entity.getUnidadeMedida()
                  .getIdUnidadeMedida() : 0));
        }
        // Written last, after both reference ids, with the same owner, child class and field name
        // that readOthers passes to readOneToManyList.
        writer.writeOneToManyList(ipk, entity.getAnimalEstagioList(), AnimalEstagio.class,
                                  "animalFinProdutiva");
    }

    
    /**
     * Returns a fixed constant literal rather than a value computed from the fields.
     */
    public long getSignature() {
        return 485021394L;
    }

    
    public Class getParentEntity() {
        return null;
    }

    
    public int getParentFieldIndex() {
        return 0;
    }
}
