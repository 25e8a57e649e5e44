/*
 * Converts ComponenteValidacao records, which consist only of four strings, to and from the entity
 * stream. read takes descricao, sglTipoCampo and sglComponenteValidacao, readOthers takes
 * codigoERP, and write emits all four in that same order. How the values are split between the two
 * read methods does not change the stream layout. There are no references, so lazy and full
 * instances go through the same read and write code.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ComponenteValidacaoLazy;
import com.dorrotec.sim3g.entity.api.model.ComponenteValidacao;

public class ComponenteValidacaoMapper implements IMapper{

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ComponenteValidacao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ComponenteValidacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException{
        ComponenteValidacao entity = (ComponenteValidacao)ipk;
        entity.setDescricao(reader.readString());
        entity.setSglTipoCampo(reader.readString());
        entity.setSglComponenteValidacao(reader.readString());
        return entity;
    }

    /**
     * Reads the last value in the stream, so it has to run after read has consumed the first
     * three.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException{
        ComponenteValidacao entity = (ComponenteValidacao)ipk;
        entity.setCodigoERP(reader.readString());
        return entity;
    }

    public String[] getFields()throws PersistenceException{
        return new String[]{"descricao","sglTipoCampo","sglComponenteValidacao","codigoERP"};
    }

    public String[] getIndexes(){
        return new String[]{"descricao","sglTipoCampo","sglComponenteValidacao","codigoERP"};
    }

    /**
     * Writes plain strings only; no id fallback is needed because nothing here refers to another
     * entity.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk)throws PersistenceException{
        ComponenteValidacao entity = (ComponenteValidacao)ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoCampo());
        writer.writeString(entity.getSglComponenteValidacao());
        writer.writeString(entity.getCodigoERP());
    }

    public long getSignature(){
        return 764771156L;
    }

    public Class getParentEntity(){
        return null;
    }

    public int getParentFieldIndex(){
        return 0;
    }
}
