/*
 * Converts PedidoProdutoAprov entities to and from the persistence record stream, including a
 * one-to-many list of ObsAprovPedidoProduto children. read takes the three leading references and
 * the child list; readOthers then takes the approving user, date and time, in the same sequence
 * write produces. References are stored as long ids, which the lazy variant holds directly and a
 * full instance resolves to entities. The child list links back through the field name
 * pedidoProdutoAprov, and the record belongs to a PedidoProduto parent through its first field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoProdutoAprovLazy;
import com.dorrotec.sim3g.entity.api.model.ObsAprovPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoAprov;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PedidoProdutoAprovMapper implements IMapper
{
    public PedidoProdutoAprovMapper()
    {
    }

    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new PedidoProdutoAprov();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk)
    {
        ILazy lazy = new PedidoProdutoAprovLazy();
        lazy.setPK(pk);
        return lazy;
    }

    /**
     * Reads pedidoProduto, pedidoAprovacao and tipoSituacaoAprovacao, then the child list, which
     * leaves the reader at usuarioAprovador for readOthers. Running readOthers first would read
     * the wrong fields.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        PedidoProdutoAprov pedidoprodutoaprov = (PedidoProdutoAprov)ipk;
        if(ipk instanceof ILazy)
            ((PedidoProdutoAprovLazy)pedidoprodutoaprov).setPedidoProduto(reader.readLong());
        else
            pedidoprodutoaprov.setPedidoProduto((PedidoProduto)reader.readObject(PedidoProduto.class));
        if(ipk instanceof ILazy)
            ((PedidoProdutoAprovLazy)pedidoprodutoaprov).setPedidoAprovacao(reader.readLong());
        else
            pedidoprodutoaprov.setPedidoAprovacao((PedidoAprovacao)reader.readObject(PedidoAprovacao.class));
        if(ipk instanceof ILazy)
            ((PedidoProdutoAprovLazy)pedidoprodutoaprov).setTipoSituacaoAprovacao(reader.readLong());
        else
            pedidoprodutoaprov.setTipoSituacaoAprovacao((TipoSituacaoAprovacao)reader.readObject(TipoSituacaoAprovacao.class));
        // The list is looked up by this entity and by the children's back-reference field
        // pedidoProdutoAprov, so the name passed here must match the one write uses.
        pedidoprodutoaprov.setObsAprovPedidoProdutoList(reader.readOneToManyList(ipk, ObsAprovPedidoProduto.class, "pedidoProdutoAprov"));
        return pedidoprodutoaprov;
    }

    /**
     * Continues after the child list with the approving user reference, then the approval date,
     * then its time, which is held as a string.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        PedidoProdutoAprov pedidoprodutoaprov = (PedidoProdutoAprov)ipk;
        if(ipk instanceof ILazy)
            ((PedidoProdutoAprovLazy)pedidoprodutoaprov).setUsuarioAprovador(reader.readLong());
        else
            pedidoprodutoaprov.setUsuarioAprovador((Usuario)reader.readObject(Usuario.class));
        pedidoprodutoaprov.setDataAprovacao(reader.readDate());
        pedidoprodutoaprov.setHoraAprovacao(reader.readString());
        return pedidoprodutoaprov;
    }

    /**
     * Includes obsAprovPedidoProdutoList at position 3, in stream order between the references and
     * the approving user.
     */
    public String[] getFields()
        throws PersistenceException
    {
        return (new String[] {
            "pedidoProduto", "pedidoAprovacao", "tipoSituacaoAprovacao", "obsAprovPedidoProdutoList", "usuarioAprovador", "dataAprovacao", "horaAprovacao"
        });
    }

    /**
     * Unlike getFields, this list leaves out obsAprovPedidoProdutoList, so the child list is the
     * only field that is not indexed.
     */
    public String[] getIndexes()
    {
        return (new String[] {
            "pedidoProduto", "pedidoAprovacao", "tipoSituacaoAprovacao", "usuarioAprovador", "dataAprovacao", "horaAprovacao"
        });
    }

    /**
     * Emits the fields in the order read and then readOthers consume them, writing the child list
     * in place between tipoSituacaoAprovacao and usuarioAprovador.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        PedidoProdutoAprov pedidoprodutoaprov = (PedidoProdutoAprov)ipk;
        // Each reference is written as a long id: the stored id for a lazy instance, the
        // referenced entity's id for a full instance, or 0L when that reference is null.
        if(pedidoprodutoaprov instanceof PedidoProdutoAprovLazy)
            writer.writeLong(PedidoProduto.class, ((PedidoProdutoAprovLazy)pedidoprodutoaprov).getIdPedidoProduto());
        else
            writer.writeLong(PedidoProduto.class, pedidoprodutoaprov.getPedidoProduto() != null ? pedidoprodutoaprov.getPedidoProduto().getIdPedidoProduto() : 0L);
        if(pedidoprodutoaprov instanceof PedidoProdutoAprovLazy)
            writer.writeLong(PedidoAprovacao.class, ((PedidoProdutoAprovLazy)pedidoprodutoaprov).getIdPedidoAprovacao());
        else
            writer.writeLong(PedidoAprovacao.class, pedidoprodutoaprov.getPedidoAprovacao() != null ? pedidoprodutoaprov.getPedidoAprovacao().getIdPedidoAprovacao() : 0L);
        if(pedidoprodutoaprov instanceof PedidoProdutoAprovLazy)
            writer.writeLong(TipoSituacaoAprovacao.class, ((PedidoProdutoAprovLazy)pedidoprodutoaprov).getIdTipoSituacaoAprovacao());
        else
            writer.writeLong(TipoSituacaoAprovacao.class, pedidoprodutoaprov.getTipoSituacaoAprovacao() != null ? pedidoprodutoaprov.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0L);
        writer.writeOneToManyList(ipk, pedidoprodutoaprov.getObsAprovPedidoProdutoList(), ObsAprovPedidoProduto.class, "pedidoProdutoAprov");
        // For a full instance the id comes from the Usuario's getIdUsuario, while the lazy variant
        // keeps it under getIdUsuarioAprovador.
        if(pedidoprodutoaprov instanceof PedidoProdutoAprovLazy)
            writer.writeLong(Usuario.class, ((PedidoProdutoAprovLazy)pedidoprodutoaprov).getIdUsuarioAprovador());
        else
            writer.writeLong(Usuario.class, pedidoprodutoaprov.getUsuarioAprovador() != null ? pedidoprodutoaprov.getUsuarioAprovador().getIdUsuario() : 0L);
        writer.writeDate(pedidoprodutoaprov.getDataAprovacao());
        writer.writeString(pedidoprodutoaprov.getHoraAprovacao());
    }

    public long getSignature()
    {
        return 2781758116L;
    }

    public Class getParentEntity()
    {
        return PedidoProduto.class;
    }

    /**
     * pedidoProduto is the first entry of getFields, so its index is 0.
     */
    public int getParentFieldIndex()
    {
        return 0;
    }
}
