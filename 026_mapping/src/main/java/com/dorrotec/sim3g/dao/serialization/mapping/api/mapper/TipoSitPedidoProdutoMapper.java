/*
 * Maps TipoSitPedidoProduto entities to the persistence streams, with a one-to-many link to
 * PedidoProduto. write emits idnAtivo (byte), descricao and sglTipoSitPedidoProduto (strings),
 * idnPermiteEditar (byte), and then the PedidoProduto list. read consumes nothing, and readOthers
 * reads all of it in that same order. The list is written and read with the owning entity and the
 * name "tipoSitPedidoProduto", identical on both sides. getFields lists five names; getIndexes
 * lists the same four scalars without the list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSitPedidoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;

/**
 * Classe Mapper para {@link TipoSitPedidoProduto}.<br>
 * <br>
 * <small>permite que objetos deste tipo usem persistência automatizada</small>
 * 
 */
public class TipoSitPedidoProdutoMapper
    implements IMapper
{

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoSitPedidoProduto();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new TipoSitPedidoProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Leaves the reader untouched. readOthers takes the whole record, so a caller that runs only
     * read gets an entity with just its key and whatever the constructor sets.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
                            throws PersistenceException
    {
        TipoSitPedidoProduto entity = (TipoSitPedidoProduto) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
                                  throws PersistenceException
    {
        TipoSitPedidoProduto entity = (TipoSitPedidoProduto) ipk;
        // The sequence is byte, string, string, byte, list, the same as in write. The two byte
        // flags sit apart, so a reorder would read a string where a byte was written, not just
        // swap values.
        entity.setIdnAtivo(reader.readByte());
        entity.setDescricao(reader.readString());
        entity.setSglTipoSitPedidoProduto(reader.readString());
        entity.setIdnPermiteEditar(reader.readByte());
        // The owner key and the name "tipoSitPedidoProduto" select the PedidoProduto records. They
        // must equal the arguments of writeOneToManyList below.
        entity.setPedidoProdutoList(reader.readOneToManyList(ipk,
                                                             PedidoProduto.class,
                                                             "tipoSitPedidoProduto"));
        return entity;
    }

    public String[] getFields()
                               throws PersistenceException
    {
        return new String[] { "idnAtivo", "descricao",
            "sglTipoSitPedidoProduto", "IdnPermiteEditar", "pedidoProdutoList"};
    }

    public String[] getIndexes()
    {
        return new String[] { "idnAtivo", "descricao",
            "sglTipoSitPedidoProduto", "IdnPermiteEditar"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
                      throws PersistenceException
    {
        TipoSitPedidoProduto entity = (TipoSitPedidoProduto) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoSitPedidoProduto());
        writer.writeByte(entity.getIdnPermiteEditar());
        writer.writeOneToManyList(ipk, entity.getPedidoProdutoList(),
                                  PedidoProduto.class, "tipoSitPedidoProduto");
    }

    public long getSignature()
    {
        return 1800547193l;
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
