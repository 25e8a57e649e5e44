/*
 * Maps TipoProdutoRuptura entities to and from the persistence reader and writer for two fields:
 * descricao as a string and idnAtivo as a byte. write emits them in that order. read followed by
 * readOthers must consume them in the same order. Here read takes nothing and readOthers takes
 * both. The two factories build a full entity or a lazy object that carries only the primary key.
 * No parent entity is declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoProdutoRupturaLazy;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;

/**
 * Classe Mapper para {@link TipoProdutoRuptura}.<br>
 * <br>
 * <small>permite que objetos deste tipo usem persistência automatizada</small>
 * 
 */
public class TipoProdutoRupturaMapper
    implements IMapper
{

    /**
     * Returns a new entity carrying only the given key; its other fields stay as the constructor
     * leaves them until a read fills them.
     */
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoProdutoRuptura();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new TipoProdutoRupturaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes nothing from the reader, so the whole record is left for readOthers. Passing a key
     * of another type makes the cast throw ClassCastException.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
                            throws PersistenceException
    {
        TipoProdutoRuptura entity = (TipoProdutoRuptura) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
                                  throws PersistenceException
    {
        TipoProdutoRuptura entity = (TipoProdutoRuptura) ipk;
        // Reads in the order write emits: the string first, then the byte. Swapping either side
        // would misalign the values.
        entity.setDescricao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    public String[] getFields()
                               throws PersistenceException
    {
        return new String[] { "descricao", "idnAtivo"};
    }

    public String[] getIndexes()
    {
        return new String[] { "descricao", "idnAtivo"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
                      throws PersistenceException
    {
        TipoProdutoRuptura entity = (TipoProdutoRuptura) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
    }

    public long getSignature()
    {
        return 2115600735l;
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
