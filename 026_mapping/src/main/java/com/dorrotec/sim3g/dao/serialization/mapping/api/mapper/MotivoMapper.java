/*
 * Converts Motivo records, which hold a descricao string and an idnAtivo byte, to and from the
 * entity stream. Both values are handled in read and readOthers does nothing, so write has to emit
 * them in the same string-then-byte order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MotivoLazy;
import com.dorrotec.sim3g.entity.api.model.Motivo;

public class MotivoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Motivo();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new MotivoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Motivo entity = (Motivo) ipk;

        // The string comes first here, unlike MotivoCorteProdutoMapper, so the two layouts cannot
        // be swapped.
        entity.setDescricao(reader.readString());
        entity.setIdnAtivo(reader.readByte());

        return entity;
    }

    /**
     * Everything was already read in read, so the instance is returned unchanged.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Motivo entity = (Motivo) ipk;

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "descricao",
            "idnAtivo"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
            "descricao",
            "idnAtivo"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Motivo entity = (Motivo) ipk;

        // The order matches read: descricao, then idnAtivo.
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
    }

    @Override
    public long getSignature() {
        return 3848991200L;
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
