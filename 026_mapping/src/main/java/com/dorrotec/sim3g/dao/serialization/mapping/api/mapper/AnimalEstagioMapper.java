/*
 * Maps AnimalEstagio entities to and from the storage stream, handling every value in readOthers
 * and write. The values are an active flag, a description, a BigDecimal day count, and then two
 * references stored as long ids. One reference points to its AnimalFinProdutiva and the other to a
 * following AnimalEstagio of the same type. AnimalFinProdutivaMapper uses the animalFinProdutiva
 * field named here as the back-reference when it stores its animalEstagioList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AnimalEstagioLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalEstagio;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;

public class AnimalEstagioMapper implements IMapper {

    
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AnimalEstagio();
        ipk.setPK(pk);
        return ipk;
    }

    
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AnimalEstagioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    
    /**
     * Reads nothing; every stored value is read in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AnimalEstagio entity = (AnimalEstagio) ipk;
        return entity;
    }

    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AnimalEstagio entity = (AnimalEstagio) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setNumeroDiasEstagio(reader.readBigDecimal());
        // A lazy target keeps just the id of its AnimalFinProdutiva; a plain one receives the
        // object resolved by readObject.
        if (ipk instanceof ILazy) {
            ((AnimalEstagioLazy) entity).setAnimalFinProdutiva(reader.readLong());
        } else {
            entity.setAnimalFinProdutiva((AnimalFinProdutiva) reader.readObject(AnimalFinProdutiva.class));
        }
        // The posterior stage points back to the same entity type, so each stage stores only the
        // id of the next one, not a nested record.
        if (ipk instanceof ILazy) {
            ((AnimalEstagioLazy) entity).setAnimalEstagioPosterior(reader.readLong());
        } else {
            entity.setAnimalEstagioPosterior((AnimalEstagio) reader.readObject(AnimalEstagio.class));
        }
        return entity;
    }

    
    /**
     * Five names, in the order that readOthers and write handle them.
     */
    public String[] getFields() throws PersistenceException {
        String[] arrayFields = {
                                "idnAtivo",
                                "descricao",
                                "numeroDiasEstagio",
                                "animalFinProdutiva",
                                "animalEstagioPosterior" };
        return arrayFields;
    }

    
    public String[] getIndexes() {
        String[] arrayIndexes = {
                                "idnAtivo",
                                "descricao",
                                "numeroDiasEstagio",
                                "animalFinProdutiva",
                                "animalEstagioPosterior" };
        return arrayIndexes;
    }

    
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        AnimalEstagio entity = (AnimalEstagio) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeBigDecimal(entity.getNumeroDiasEstagio());
        // A lazy entity writes its stored id unchanged; otherwise the referenced
        // AnimalFinProdutiva's id is written, or 0 if there is none.
        if (entity instanceof AnimalEstagioLazy) {
            writer.writeLong(AnimalFinProdutiva.class, ((AnimalEstagioLazy) entity).getIdAnimalFinProdutiva());
        } else {
            writer.writeLong(AnimalFinProdutiva.class, (entity.getAnimalFinProdutiva() != null ? entity.getAnimalFinProdutiva()
                  .getIdAnimalFinProdutiva() : 0));
        }
        // The id comes from getIdAnimalEstagio of the posterior stage, since that object is itself
        // an AnimalEstagio; a stage with no successor writes 0.
        if (entity instanceof AnimalEstagioLazy) {
            writer.writeLong(AnimalEstagio.class, ((AnimalEstagioLazy) entity).getIdAnimalEstagioPosterior());
        } else {
            writer.writeLong(AnimalEstagio.class, (entity.getAnimalEstagioPosterior() != null ? entity.getAnimalEstagioPosterior()
                  .getIdAnimalEstagio() : 0));
        }
    }

    
    /**
     * Returns a fixed constant literal rather than a value computed from the fields.
     */
    public long getSignature() {
        return 869686772L;
    }

    
    public Class getParentEntity() {
        return null;
    }

    
    public int getParentFieldIndex() {
        return 0;
    }
}
