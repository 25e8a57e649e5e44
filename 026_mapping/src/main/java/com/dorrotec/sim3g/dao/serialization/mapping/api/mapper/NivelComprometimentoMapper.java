/*
 * Converts NivelComprometimento records, which hold an idnAtivo byte and a descricao string, to
 * and from the entity stream. read takes nothing, and readOthers reads both values in the same
 * order that write emits them and that getFields lists them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.NivelComprometimentoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;

public class NivelComprometimentoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new NivelComprometimento();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new NivelComprometimentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * This first pass leaves the stream untouched; both fields are read in readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        NivelComprometimento entity = (NivelComprometimento) ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        NivelComprometimento entity = (NivelComprometimento) ipk;

        // The byte is read before the string; write must keep that same order or descricao would
        // be read from the wrong place.
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnAtivo",
            "descricao"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
            "idnAtivo",
            "descricao"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        NivelComprometimento entity = (NivelComprometimento) ipk;

        // The order is idnAtivo and then descricao, the same as in readOthers and getIndexes.
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
    }

    @Override
    public long getSignature() {
        return 3772472111L;
    }

    /**
     * Null means no parent entity is declared, and getParentFieldIndex returns 0 with it.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
