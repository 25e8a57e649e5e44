/*
 * Converts Escolaridade entities to and from the framework's storage stream as four plain values:
 * descricao, idnAtivo, codigo and sglEscolaridade. There are no references, so this mapper reads
 * and writes lazy and full instances the same way. read takes descricao and readOthers the other
 * three, so read must run first on a shared reader to keep the positions aligned.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EscolaridadeLazy;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;

/**
 * Classe de mapeamento do objeto {@link Escolaridade} para o sistema de 
 * persistência do framework
 */
public class EscolaridadeMapper implements IMapper{

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Escolaridade();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new EscolaridadeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }


    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        Escolaridade entity = (Escolaridade)ipk;

        // descricao is the first value write emits, so it is the only one read here.
        entity.setDescricao(reader.readString());

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        Escolaridade entity = (Escolaridade)ipk;

        // Continues from just after descricao, in write's order.
        entity.setIdnAtivo(reader.readByte());
        entity.setCodigo(reader.readString());
        entity.setSglEscolaridade(reader.readString());

        return entity;
    }

    @Override
    public String []getFields()throws PersistenceException {
        return new String[]{
            "descricao",
            "idnAtivo",
            "codigo",
            "sglEscolaridade"
        };
    }

    @Override
    public String []getIndexes() {
        return new String[]{"descricao", "idnAtivo", "codigo", "sglEscolaridade"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        Escolaridade entity = (Escolaridade)ipk;

        // Order must stay in step with getFields and the two read methods; moving one value shifts
        // every value after it on read.
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getSglEscolaridade());
    }

    @Override
    public long getSignature() {
        // 4231115972 is larger than Integer.MAX_VALUE (2147483647), hence the long literal with
        // the L suffix.
        return 4231115972L;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }
}
