/*
 * Converts TipoLocal entities to and from entity streams, splitting the read into two steps: read
 * restores idnDisponivelCadastro and readOthers restores the rest. write emits that byte first and
 * then the remaining fields, so read must run before readOthers for the values to line up. Two
 * one-to-many lists are carried, both keyed by the back-reference name "tipoLocal". getFields
 * lists all seven names in write order, and getIndexes lists the five scalar ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoLocalLazy;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

public class TipoLocalMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoLocal();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoLocalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoLocal entity = (TipoLocal)ipk;

        //Common
        entity.setIdnDisponivelCadastro(reader.readByte());
        return entity;
    }

    /**
     * Continues from where read stopped, so it expects the next value in the stream to be
     * idnAtivo.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoLocal entity = (TipoLocal)ipk;

        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setSglTipoLocal(reader.readString());
        entity.setSglAgrupamento(reader.readString());

        // The lists are read in the same order write emits them, LocalTipoLocal before
        // OperacaoProdutoUF.
        entity.setLocalTipoLocalList( reader.readOneToManyList(ipk, LocalTipoLocal.class, "tipoLocal") );
        entity.setOperacaoProdutoUFList( reader.readOneToManyList(ipk, OperacaoProdutoUF.class, "tipoLocal") );

        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnDisponivelCadastro",
            "idnAtivo",
            "descricao",
            "sglTipoLocal",
            "sglAgrupamento",
            "localTipoLocalList",
            "operacaoProdutoUFList",
        };
    }

    /**
     * Same order as getFields, with the two list fields left out.
     */
    public String[] getIndexes() {
        return new String[] {
            "idnDisponivelCadastro",
	        "idnAtivo",
	        "descricao",
	        "sglTipoLocal",
	        "sglAgrupamento",
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoLocal entity = (TipoLocal)ipk;
        // Written first because read, not readOthers, consumes this byte; moving it would shift
        // every later value.
        writer.writeByte(entity.getIdnDisponivelCadastro());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoLocal());
        writer.writeString(entity.getSglAgrupamento());

        writer.writeOneToManyList(ipk, entity.getLocalTipoLocalList(), LocalTipoLocal.class, "tipoLocal");
        writer.writeOneToManyList(ipk, entity.getOperacaoProdutoUFList(), OperacaoProdutoUF.class, "tipoLocal");
    }

    public long getSignature() {
        return 666922347L;
    }

    /**
     * Returning null with index 0 reports that TipoLocal has no parent entity.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
