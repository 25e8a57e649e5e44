package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CondicaoPagtoParcelaLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoParcela;

/**
 * CondicaoPagtoParcela mapper
 */
public class CondicaoPagtoParcelaMapper implements IMapper
{
    /**
     * Default constructor
     */
    public CondicaoPagtoParcelaMapper()
    {
    }


    /**
     * Create CondicaoPagtoParcela instance
     *
     * @param pk the primary key
     * @return the CondicaoPagtoParcela instance
     */
    public IPrimaryKey createInstance(long pk)
    {
        // The key is set here, and readOthers fills all seven fields.
        IPrimaryKey ipk = new CondicaoPagtoParcela();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Create CondicaoPagtoParcela lazy instance
     *
     * @param pk the primary key
     * @return the CondicaoPagtoParcela lazy instance
     */
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy =  new CondicaoPagtoParcelaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Read CondicaoPagtoParcela instance; no fields are stored in this part
     *
     * @param reader   the entity reader
     * @param ipk      the primary key
     * @return the CondicaoPagtoParcela instance
     * @throws PersistenceException accessing disk yield this exception
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // Nothing is consumed here; all seven stored values are read in readOthers.
        CondicaoPagtoParcela entity = (CondicaoPagtoParcela) ipk;
        return entity;
    }

    /**
     * Read CondicaoPagtoParcela entity fields
     *
     * @param reader   the entity reader
     * @param ipk      the primary key
     * @return the CondicaoPagtoParcela instance
     * @throws PersistenceException accessing disk yield this exception
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // The order matches write: four longs, then two decimals, then the owning
        // CondicaoPagamento reference last.
        CondicaoPagtoParcela entity = (CondicaoPagtoParcela) ipk;
        entity.setOrdemParcela(reader.readLong());
        entity.setDiasProximaParcela(reader.readLong());
        entity.setPrazoMinimo(reader.readLong());
        entity.setPrazoMaximo(reader.readLong());
        entity.setPercentualParcela(reader.readBigDecimal());
        entity.setValorMinimo(reader.readBigDecimal());
        // An ILazy passed in must be a CondicaoPagtoParcelaLazy. It keeps the owner as a bare id,
        // while a full instance loads the object.
        if (ipk instanceof ILazy)
        {
            ((CondicaoPagtoParcelaLazy) entity).setCondicaoPagamento(reader.readLong());
        }
        else
        {
            entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
        }
        return entity;
    }

    /**
     * CondicaoPagtoParcela entity fields
     *
     * @return a list of fields
     * @throws PersistenceException the files accessing yield this exception
     */
    public String[] getFields() throws PersistenceException
    {
        // "condicaoPagamento" is the field CondicaoPagamentoMapper names when it loads and stores
        // condicaoPagtoParcelaList.
        return new String[]{"ordemParcela", 
        "diasProximaParcela", 
        "prazoMinimo", 
        "prazoMaximo", 
        "percentualParcela", 
        "valorMinimo", 
        "condicaoPagamento"
        };
    }

    /**
     * CondicaoPagtoParcela entity indexes
     *
     * @return a list of indexes
     */
    public String[] getIndexes()
    {
        return new String[]{"ordemParcela", 
        "diasProximaParcela", 
        "prazoMinimo", 
        "prazoMaximo", 
        "percentualParcela", 
        "valorMinimo", 
        "condicaoPagamento"
        };
    }

    /**
     * Write CondicaoPagtoParcela entity
     *
     * @param writer the entity writer
     * @param ipk    the primary key
     * @throws PersistenceException accessing disk yield this exception
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        // The write order must stay identical to readOthers, because moving one value shifts every
        // value after it.
        CondicaoPagtoParcela entity = (CondicaoPagtoParcela) ipk;
        writer.writeLong(entity.getOrdemParcela());
        writer.writeLong(entity.getDiasProximaParcela());
        writer.writeLong(entity.getPrazoMinimo());
        writer.writeLong(entity.getPrazoMaximo());
        writer.writeBigDecimal(entity.getPercentualParcela());
        writer.writeBigDecimal(entity.getValorMinimo());
        if (entity instanceof CondicaoPagtoParcelaLazy)
        {
            writer.writeLong(CondicaoPagamento.class, ((CondicaoPagtoParcelaLazy) entity).getIdCondicaoPagamento());
        }
        else
        {
            // A null owner is written as id 0.
            writer.writeLong(CondicaoPagamento.class, (entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0));
        }
    }

    /**
     * Gets the signature of the entity
     *
     * @return the signature
     */
    public long getSignature()
    {
        return 3648755530L;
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
