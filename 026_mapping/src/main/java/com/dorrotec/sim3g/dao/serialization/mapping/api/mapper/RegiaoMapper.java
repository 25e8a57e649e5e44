/*
 * Converts a Regiao entity to and from the record format as three strings and a flag byte. read
 * consumes nothing, so readOthers reads all four values in the order write emits them and
 * getFields lists them. No field refers to another entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RegiaoLazy;
import com.dorrotec.sim3g.entity.api.model.Regiao;

public class RegiaoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Regiao();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new RegiaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Leaves the entity with only its key; nothing is taken from the reader at this stage.
        Regiao entity = (Regiao) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Regiao entity = (Regiao) ipk;
        // Consumes descricao, areaAbrangencia, codigo and then idnAtivo in write order, with the
        // byte last.
        entity.setDescricao(reader.readString());
        entity.setAreaAbrangencia(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setIdnAtivo(reader.readByte());

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao", "areaAbrangencia", "codigo", "idnAtivo"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"descricao", "areaAbrangencia", "codigo", "idnAtivo"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Regiao entity = (Regiao) ipk;
        writer.writeString((entity).getDescricao());
        writer.writeString((entity).getAreaAbrangencia());
        writer.writeString((entity).getCodigo());
        // idnAtivo is written as a single byte after the three strings, matching the readByte in
        // readOthers.
        writer.writeByte((entity).getIdnAtivo());
    }

    @Override
    public long getSignature() {
        return 3897382948L;
    }

    @Override
    public Class getParentEntity(){
        return null;
    }

    @Override
        public int getParentFieldIndex(){
            return 0;
        }
}
