/*
 * Converts PedidoProdOcorrencia entities to and from the persistence record stream. read leaves
 * the object as it is, so readOthers consumes quantidade, motivo, data, sglTipoOcorrencia and the
 * pedidoProduto reference in the order write emits them. The reference is stored as a long id,
 * which the lazy variant holds directly and a full instance resolves to an entity. That same
 * reference links the record to its PedidoProduto parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoProdOcorrenciaLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

public class PedidoProdOcorrenciaMapper
    implements IMapper
{

    public PedidoProdOcorrenciaMapper()
    {
    }

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new PedidoProdOcorrencia();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy lazy = new PedidoProdOcorrenciaLazy();
        lazy.setPK(pk);
        return lazy;
    }

    /**
     * Takes nothing from the reader; all five fields are read in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
        throws PersistenceException
    {
        PedidoProdOcorrencia pedidoprodocorrencia = (PedidoProdOcorrencia)ipk;
        return pedidoprodocorrencia;
    }

    /**
     * The two strings must stay in their positions between the decimal and the date, exactly as
     * write places them, or every following field is read from the wrong position.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
        throws PersistenceException
    {
        PedidoProdOcorrencia pedidoprodocorrencia = (PedidoProdOcorrencia)ipk;
        pedidoprodocorrencia.setQuantidade(reader.readBigDecimal());
        pedidoprodocorrencia.setMotivo(reader.readString());
        pedidoprodocorrencia.setData(reader.readDate());
        pedidoprodocorrencia.setSglTipoOcorrencia(reader.readString());
        if(ipk instanceof ILazy)
            ((PedidoProdOcorrenciaLazy)pedidoprodocorrencia).setPedidoProduto(reader.readLong());
        else
            pedidoprodocorrencia.setPedidoProduto((PedidoProduto)reader.readObject(PedidoProduto.class));
        return pedidoprodocorrencia;
    }

    public String[] getFields()
        throws PersistenceException
    {
        return (new String[] {
            "quantidade", "motivo", "data", "sglTipoOcorrencia", "pedidoProduto"
        });
    }

    /**
     * Returns the same names as getFields, so every field is indexed.
     */
    public String[] getIndexes()
    {
        return (new String[] {
            "quantidade", "motivo", "data", "sglTipoOcorrencia", "pedidoProduto"
        });
    }

    /**
     * The reference is written last, as the id the lazy instance stores or the referenced entity's
     * id, with 0L for a null reference on a full instance.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk)
        throws PersistenceException
    {
        PedidoProdOcorrencia pedidoprodocorrencia = (PedidoProdOcorrencia)ipk;
        writer.writeBigDecimal(pedidoprodocorrencia.getQuantidade());
        writer.writeString(pedidoprodocorrencia.getMotivo());
        writer.writeDate(pedidoprodocorrencia.getData());
        writer.writeString(pedidoprodocorrencia.getSglTipoOcorrencia());
        if(pedidoprodocorrencia instanceof PedidoProdOcorrenciaLazy)
            writer.writeLong(PedidoProduto.class, ((PedidoProdOcorrenciaLazy)pedidoprodocorrencia).getIdPedidoProduto());
        else
            writer.writeLong(PedidoProduto.class, pedidoprodocorrencia.getPedidoProduto() != null ? pedidoprodocorrencia.getPedidoProduto().getIdPedidoProduto() : 0L);
    }

    public long getSignature()
    {
        return 2572969741L;
    }

    public Class getParentEntity()
    {
        return PedidoProduto.class;
    }

    /**
     * Zero-based position of pedidoProduto in getFields, after quantidade, motivo, data and
     * sglTipoOcorrencia.
     */
    public int getParentFieldIndex()
    {
        return 4;
    }
}
