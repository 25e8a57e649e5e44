/*
 * Maps TipoAnimal together with its two one-to-many child lists, AnimalRaca and
 * AnimalFinProdutiva. read consumes nothing, readOthers reads idnAtivo, descricao and then both
 * lists, and write emits them in the same order. Each list call passes the owning object, the
 * child class and the name tipoAnimal, identically on the read and write sides.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAnimalLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalRaca;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

public class TipoAnimalMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk =  new TipoAnimal();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAnimalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAnimal entity = (TipoAnimal) ipk;
        return entity;
    }

    /**
     * The child lists come after the two scalar values, AnimalRaca before AnimalFinProdutiva;
     * write uses the same order and the same arguments.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAnimal entity = (TipoAnimal) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setAnimalRacaList(reader.readOneToManyList(ipk, AnimalRaca.class, "tipoAnimal"));
        entity.setAnimalFinProdutivaList(reader.readOneToManyList(ipk, AnimalFinProdutiva.class, "tipoAnimal"));
        return entity;
    }

    /**
     * Four names in stream order, including both list properties.
     */
    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnAtivo",
            "descricao",
            "animalRacaList",
            "animalFinProdutivaList"
        };
    }

    /**
     * Only the two scalar values are listed here. The child lists appear in getFields but not
     * here, so the two arrays differ in length: four against two.
     */
    @Override
    public String[] getIndexes() {
        return new String[] {
            "idnAtivo",
            "descricao"
        };
    }

    /**
     * Writes the flag and the description, then each child list with the same class and tipoAnimal
     * name that readOthers uses to read it back.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoAnimal entity = (TipoAnimal) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeOneToManyList(ipk, entity.getAnimalRacaList(), AnimalRaca.class, "tipoAnimal");
        writer.writeOneToManyList(ipk, entity.getAnimalFinProdutivaList(), AnimalFinProdutiva.class, "tipoAnimal");
    }

    @Override
    public long getSignature() {
        return 1998856138L;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
