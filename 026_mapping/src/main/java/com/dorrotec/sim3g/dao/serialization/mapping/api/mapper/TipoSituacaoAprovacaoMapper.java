/*
 * Maps TipoSituacaoAprovacao entities to the persistence streams, with a one-to-many link to
 * PedidoAprovacao. write emits descricao and sglTipoSituacaoAprovacao (strings), idnAtivo (byte),
 * and then the PedidoAprovacao list. read consumes nothing, and readOthers reads all four in that
 * order. The list is written and read with the owning entity and the name "tipoSituacaoAprovacao",
 * the same on both sides. getFields has all four names and getIndexes only the three scalars.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoSituacaoAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;

/**
 * Classe Mapper para {@link TipoSituacaoAprovacao}.<br>
 * <br>
 * <small>permite que objetos deste tipo usem persistência automatizada</small>
 * 
 */
public class TipoSituacaoAprovacaoMapper
    implements IMapper
{

    /**
     * Creates a full entity holding only the given key; readOthers fills in the rest.
     */
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoSituacaoAprovacao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new TipoSituacaoAprovacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Nothing is read here; the whole record, list included, comes in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
                            throws PersistenceException
    {
        TipoSituacaoAprovacao entity = (TipoSituacaoAprovacao) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
                                  throws PersistenceException
    {
        TipoSituacaoAprovacao entity = (TipoSituacaoAprovacao) ipk;
        entity.setDescricao(reader.readString());
        entity.setSglTipoSituacaoAprovacao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        // Uses ipk as the owner and "tipoSituacaoAprovacao" as the link name, matching
        // writeOneToManyList in write. The list comes last, after the byte flag.
        entity.setPedidoAprovacaoList(reader.readOneToManyList(ipk,
                                                               PedidoAprovacao.class,
                                                               "tipoSituacaoAprovacao"));
        return entity;
    }

    public String[] getFields()
                               throws PersistenceException
    {
        return new String[] { "descricao", "sglTipoSituacaoAprovacao",
            "idnAtivo", "pedidoAprovacaoList"};
    }

    /**
     * Omits pedidoAprovacaoList, so only descricao, sglTipoSituacaoAprovacao and idnAtivo are
     * listed as indexes.
     */
    public String[] getIndexes()
    {
        return new String[] { "descricao", "sglTipoSituacaoAprovacao",
            "idnAtivo"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
                      throws PersistenceException
    {
        TipoSituacaoAprovacao entity = (TipoSituacaoAprovacao) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoSituacaoAprovacao());
        writer.writeByte(entity.getIdnAtivo());
        // Written after the three scalars, the position readOthers reads it from.
        writer.writeOneToManyList(ipk, entity.getPedidoAprovacaoList(),
                                  PedidoAprovacao.class,
                                  "tipoSituacaoAprovacao");
    }

    public long getSignature()
    {
        return 2670980997l;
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
