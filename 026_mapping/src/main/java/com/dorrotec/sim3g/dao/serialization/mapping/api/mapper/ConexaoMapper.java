package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ConexaoLazy;
import com.dorrotec.sim3g.entity.api.model.Conexao;

/**
 * Conexao mapper
 */
public class ConexaoMapper implements IMapper
{
    /**
     * Default constructor
     */
    public ConexaoMapper()
    {
    }


    /**
     * Create Conexao instance
     *
     * @param pk the primary key
     * @return the Conexao instance
     */
    public IPrimaryKey createInstance(long pk)
    {
        // The key is set here, and readOthers fills all nine fields.
        IPrimaryKey ipk = new Conexao();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Create Conexao lazy instance
     *
     * @param pk the primary key
     * @return the Conexao lazy instance
     */
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy =  new ConexaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Read Conexao instance; no fields are stored in this part
     *
     * @param reader   the entity reader
     * @param ipk      the primary key
     * @return the Conexao instance
     * @throws PersistenceException accessing disk yield this exception
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // Nothing is consumed here; all nine stored values are read in readOthers.
        Conexao entity = (Conexao) ipk;
        return entity;
    }

    /**
     * Read Conexao entity fields
     *
     * @param reader   the entity reader
     * @param ipk      the primary key
     * @return the Conexao instance
     * @throws PersistenceException accessing disk yield this exception
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // Reads the nine values in the order write emits them. maxPoolSize uses readLong(false)
        // while write uses a plain writeLong, so the flag only changes how the value is read.
        Conexao entity = (Conexao) ipk;
        entity.setDescricao(reader.readString());
        entity.setTipoConexao(reader.readString());
        entity.setDriver(reader.readString());
        entity.setUrl(reader.readString());
        entity.setMaxPoolSize(reader.readLong(false));
        entity.setUsuario(reader.readString());
        entity.setSenha(reader.readString());
        entity.setDialect(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    /**
     * Conexao entity fields
     *
     * @return a list of fields
     * @throws PersistenceException the files accessing yield this exception
     */
    public String[] getFields() throws PersistenceException
    {
        // Every field listed here also appears in getIndexes, in the same order.
        return new String[]{"descricao", 
        "tipoConexao", 
        "driver", 
        "url", 
        "maxPoolSize", 
        "usuario", 
        "senha", 
        "dialect", 
        "idnAtivo"
        };
    }

    /**
     * Conexao entity indexes
     *
     * @return a list of indexes
     */
    public String[] getIndexes()
    {
        return new String[]{"descricao", 
        "tipoConexao", 
        "driver", 
        "url", 
        "maxPoolSize", 
        "usuario", 
        "senha", 
        "dialect", 
        "idnAtivo"
        };
    }

    /**
     * Write Conexao entity
     *
     * @param writer the entity writer
     * @param ipk    the primary key
     * @throws PersistenceException accessing disk yield this exception
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        // This order defines the stored layout that readOthers reads back, so moving one value
        // shifts every value after it.
        Conexao entity = (Conexao) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getTipoConexao());
        writer.writeString(entity.getDriver());
        writer.writeString(entity.getUrl());
        writer.writeLong(entity.getMaxPoolSize());
        writer.writeString(entity.getUsuario());
        writer.writeString(entity.getSenha());
        writer.writeString(entity.getDialect());
        writer.writeByte(entity.getIdnAtivo());
    }

    /**
     * Gets the signature of the entity
     *
     * @return the signature
     */
    public long getSignature()
    {
        return 2416189651L;
    }

    /**
     * Gets the parent entity class
     *
     * @return the parent entity class, or null if there is none
     */
    public Class getParentEntity()
    {
        return null;
    }

    /**
     * Gets the index of the parent field
     *
     * @return the parent field index
     */
    public int getParentFieldIndex()
    {
        return 0;
    }
}
