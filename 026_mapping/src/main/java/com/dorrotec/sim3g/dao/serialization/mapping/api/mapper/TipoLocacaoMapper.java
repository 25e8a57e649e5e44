/*
 * Converts TipoLocacao entities to and from the persistence layer's entity streams. createInstance
 * and createLazyInstance build a full or lazy object keyed by pk, write emits the fields, and
 * readOthers fills them back in the same order. read adds nothing here, so readOthers restores
 * every stored field. getFields names the same fields in that order, and getIndexes repeats the
 * scalar ones without the list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoLocacaoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;

public class TipoLocacaoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoLocacao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoLocacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The cast throws ClassCastException if the caller passes any other entity type.
        TipoLocacao entity = (TipoLocacao)ipk;

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoLocacao entity = (TipoLocacao)ipk;

        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setSglTipoExploracao(reader.readString());

        // The owning key, the child class and the name "tipoLocacao" match the writeOneToManyList
        // call in write, so both sides refer to the same relation.
        entity.setProjetoAgrAreaLocacaoList( reader.readOneToManyList(ipk, ProjetoAgrAreaLocacao.class, "tipoLocacao") );

        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnAtivo",
            "descricao",
            "sglTipoExploracao",
            "projetoAgrAreaLocacaoList",
        };
    }

    public String[] getIndexes() {
        return new String[] {
            "idnAtivo",
	        "descricao",
	        "sglTipoExploracao",
        };
    }

    /**
     * The order here (byte, string, string, list) must stay in step with readOthers; swapping two
     * writes would make the reads hand values to the wrong setters.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoLocacao entity = (TipoLocacao)ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoExploracao());

        writer.writeOneToManyList(ipk, entity.getProjetoAgrAreaLocacaoList(), ProjetoAgrAreaLocacao.class, "tipoLocacao");
    }

    public long getSignature() {
        return 1933621234L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
