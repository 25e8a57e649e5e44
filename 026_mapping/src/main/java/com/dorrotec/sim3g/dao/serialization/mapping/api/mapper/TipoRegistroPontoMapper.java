/*
 * Maps TipoRegistroPonto entities to the persistence streams: descricao as a string, then three
 * byte flags, idnAtivo, idnPadrao and idnExportadoErp. write emits them in that order. read
 * consumes descricao and readOthers the three bytes, so the pair must run in sequence on the same
 * reader to line up with one written record. getFields and getIndexes name the same four fields in
 * that order. createInstance and createLazyInstance only attach the primary key, and no parent
 * entity is declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoRegistroPontoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;

/**
 * Classe Mapper para {@link TipoRegistroPonto}.<br>
 * <br>
 * <small>permite que objetos deste tipo usem persistência automatizada</small>
 * 
 */
public class TipoRegistroPontoMapper
    implements IMapper
{

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoRegistroPonto();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new TipoRegistroPontoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Takes just the leading string. The cast throws ClassCastException when given a key of
     * another entity type.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
                            throws PersistenceException
    {
        TipoRegistroPonto entity = (TipoRegistroPonto) ipk;
        entity.setDescricao(reader.readString());
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
                                  throws PersistenceException
    {
        TipoRegistroPonto entity = (TipoRegistroPonto) ipk;
        // Three byte reads in the order idnAtivo, idnPadrao, idnExportadoErp. All three share one
        // type, so a swapped order would still read without error but would put each value in the
        // wrong flag.
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());
        entity.setIdnExportadoErp(reader.readByte());
        return entity;
    }

    public String[] getFields()
                               throws PersistenceException
    {
        return new String[] { "descricao", "idnAtivo", "idnPadrao", "idnExportadoErp"};
    }

    public String[] getIndexes()
    {
        return new String[] { "descricao", "idnAtivo", "idnPadrao", "idnExportadoErp"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
                      throws PersistenceException
    {
        TipoRegistroPonto entity = (TipoRegistroPonto) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());
        writer.writeByte(entity.getIdnExportadoErp());
    }

    public long getSignature()
    {
        return 495668439l;
    }

    public Class getParentEntity()
    {
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }
}
