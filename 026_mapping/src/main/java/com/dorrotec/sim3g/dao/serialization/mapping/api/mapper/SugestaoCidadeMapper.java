/*
 * Maps SugestaoCidade entities, a pairing of a SugestaoVenda with a Cidade, to and from a
 * positional record of two long identifiers. Here read does the field reading and readOthers
 * returns the object unchanged, the reverse of the split in the neighbouring mappers. A lazy
 * instance keeps the raw ids, and a full instance receives objects from readObject. write emits
 * the ids in the order listed by getFields in both cases.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoCidadeLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.SugestaoCidade;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoCidadeMapper implements IMapper {

    public IPrimaryKey createInstance(long identifier) {
        IPrimaryKey obj = new SugestaoCidade();

        obj.setPK(identifier);

        return obj;
    }

    public ILazy createLazyInstance(long identifier) {
        ILazy obj = new SugestaoCidadeLazy();

        obj.setPK(identifier);

        return obj;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoCidade obj = (SugestaoCidade) ipk;

        boolean forcedLoad = false;
        // forcedLoad is always false, so the lazy path is taken exactly when ipk implements ILazy.
        boolean reference = !forcedLoad && ipk instanceof ILazy;

        // SugestaoVenda is consumed before Cidade to match the order in write; swapping the two
        // blocks would assign each id to the other field.
        if (reference) {
            ((SugestaoCidadeLazy) obj).setSugestaoVenda(reader.readLong());
        } else {
            obj.setSugestaoVenda((SugestaoVenda) reader.readObject(SugestaoVenda.class));
        }

        if (reference) {
            ((SugestaoCidadeLazy) obj).setCidade(reader.readLong());
        } else {
            obj.setCidade((Cidade) reader.readObject(Cidade.class));
        }

        return obj;
    }

    /**
     * Reads nothing, since both references were already consumed in read.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        return (SugestaoCidade) ipk;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{"sugestaoVenda", "cidade"};
    }

    public String[] getIndexes() {
        return new String[]{"sugestaoVenda", "cidade"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        SugestaoCidade obj = (SugestaoCidade) ipk;

        if (ipk instanceof SugestaoCidadeLazy) {
            writer.writeLong(SugestaoVenda.class, ((SugestaoCidadeLazy) obj).getIdSugestaoVenda());
        } else {
            // A null SugestaoVenda is stored as 0L. For example, a record with only a Cidade set
            // writes 0 followed by that Cidade's id.
            writer.writeLong(SugestaoVenda.class, obj.getSugestaoVenda() != null ? obj.getSugestaoVenda().getIdSugestaoVenda() : 0L);
        }

        if (ipk instanceof SugestaoCidadeLazy) {
            writer.writeLong(Cidade.class, ((SugestaoCidadeLazy) obj).getIdCidade());
        } else {
            writer.writeLong(Cidade.class, obj.getCidade() != null ? obj.getCidade().getIdCidade() : 0L);
        }
    }

    public long getSignature() {
        return 619689451;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
