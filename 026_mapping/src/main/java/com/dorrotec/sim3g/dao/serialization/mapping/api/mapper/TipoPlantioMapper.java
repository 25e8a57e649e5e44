/*
 * Stores TipoPlantio as three plain values: the byte idnAtivo followed by the strings descricao
 * and codigo. write emits them and readOthers reads them back in exactly that order, matching
 * getFields. Values are matched by position only, so reordering one side without the other shifts
 * every later value. There are no references here, so readOthers has no lazy branch, and read
 * consumes nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoPlantioLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;

public class TipoPlantioMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoPlantio();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new TipoPlantioLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoPlantio obj = (TipoPlantio)instance;
        return instance;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoPlantio obj = (TipoPlantio)instance;
        // The byte is read first because write emits it first. Reading a string here instead would
        // misalign the two strings that follow.
        obj.setIdnAtivo(reader.readByte());
        obj.setDescricao(reader.readString());
        obj.setCodigo(reader.readString());
        return instance;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"idnAtivo", "descricao", "codigo"};
    }

    @Override
    public String[] getIndexes() {
        // Each of the three fields is also listed as an index.
        return new String[]{"idnAtivo", "descricao", "codigo"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
        TipoPlantio obj = (TipoPlantio)instance;
        // This order is the contract with readOthers: byte, then descricao, then codigo.
        writer.writeByte(obj.getIdnAtivo());
        writer.writeString(obj.getDescricao());
        writer.writeString(obj.getCodigo());
    }

    @Override
    public long getSignature() {
        return 1788709116l;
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
