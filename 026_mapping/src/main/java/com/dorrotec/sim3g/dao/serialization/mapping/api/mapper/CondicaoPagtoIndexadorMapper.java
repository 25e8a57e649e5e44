package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CondicaoPagtoIndexadorLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;

/**
 * CondicaoPagtoIndexador mapper
 */
public class CondicaoPagtoIndexadorMapper implements IMapper
{
    /**
     * Default constructor
     */
    public CondicaoPagtoIndexadorMapper()
    {
    }


    /**
     * Create CondicaoPagtoIndexador instance
     *
     * @param pk the primary key
     * @return the CondicaoPagtoIndexador instance
     */
    public IPrimaryKey createInstance(long pk)
    {
        // The key is set here, and readOthers fills both references.
        IPrimaryKey ipk = new CondicaoPagtoIndexador();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Create CondicaoPagtoIndexador lazy instance
     *
     * @param pk the primary key
     * @return the CondicaoPagtoIndexador lazy instance
     */
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy =  new CondicaoPagtoIndexadorLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Read CondicaoPagtoIndexador instance; no fields are stored in this part
     *
     * @param reader   the entity reader
     * @param ipk      the primary key
     * @return the CondicaoPagtoIndexador instance
     * @throws PersistenceException accessing disk yield this exception
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // Nothing is consumed here, because write emits only the two reference ids and readOthers
        // reads both of them.
        CondicaoPagtoIndexador entity = (CondicaoPagtoIndexador) ipk;
        return entity;
    }

    /**
     * Read CondicaoPagtoIndexador entity fields
     *
     * @param reader   the entity reader
     * @param ipk      the primary key
     * @return the CondicaoPagtoIndexador instance
     * @throws PersistenceException accessing disk yield this exception
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // Reads the two ids in the order write emits them, condicaoPagamento first and then
        // indexador. An ILazy passed in must be a CondicaoPagtoIndexadorLazy, or the cast throws
        // ClassCastException.
        CondicaoPagtoIndexador entity = (CondicaoPagtoIndexador) ipk;
        if (ipk instanceof ILazy)
        {
            ((CondicaoPagtoIndexadorLazy) entity).setCondicaoPagamento(reader.readLong());
        }
        else
        {
            // A full instance gets the loaded object, while the lazy branch above keeps only the
            // id.
            entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
        }
        if (ipk instanceof ILazy)
        {
            ((CondicaoPagtoIndexadorLazy) entity).setIndexador(reader.readLong());
        }
        else
        {
            // The same rule applies here: a full instance gets the loaded Indexador and the lazy
            // branch keeps only the id.
            entity.setIndexador((Indexador) reader.readObject(Indexador.class));
        }
        return entity;
    }

    /**
     * CondicaoPagtoIndexador entity fields
     *
     * @return a list of fields
     * @throws PersistenceException the files accessing yield this exception
     */
    public String[] getFields() throws PersistenceException
    {
        // These two names are the join fields CondicaoPagamentoMapper passes when it reads and
        // writes indexadorList, so renaming either breaks that link.
        return new String[]{"condicaoPagamento", 
        "indexador"
        };
    }

    /**
     * CondicaoPagtoIndexador entity indexes
     *
     * @return a list of indexes
     */
    public String[] getIndexes()
    {
        return new String[]{"condicaoPagamento", 
        "indexador"
        };
    }

    /**
     * Write CondicaoPagtoIndexador entity
     *
     * @param writer the entity writer
     * @param ipk    the primary key
     * @throws PersistenceException accessing disk yield this exception
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        // Each reference is written as a typed long. A lazy instance writes its stored id, and a
        // null reference on a full instance becomes 0.
        CondicaoPagtoIndexador entity = (CondicaoPagtoIndexador) ipk;
        if (entity instanceof CondicaoPagtoIndexadorLazy)
        {
            writer.writeLong(CondicaoPagamento.class, ((CondicaoPagtoIndexadorLazy) entity).getIdCondicaoPagamento());
        }
        else
        {
            writer.writeLong(CondicaoPagamento.class, (entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0));
        }
        if (entity instanceof CondicaoPagtoIndexadorLazy)
        {
            writer.writeLong(Indexador.class, ((CondicaoPagtoIndexadorLazy) entity).getIdIndexador());
        }
        else
        {
            writer.writeLong(Indexador.class, (entity.getIndexador() != null ? entity.getIndexador().getIdIndexador() : 0));
        }
    }

    /**
     * Gets the signature of the entity
     *
     * @return the signature
     */
    public long getSignature()
    {
        return 221873474L;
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
