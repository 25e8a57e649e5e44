/*
 * Converts PedidoOrdemProducao entities to and from the reader/writer record format in two steps.
 * read takes produto and quantidade, and readOthers takes pedido, pedidoProduto and ordemProducao.
 * write emits all five in that same order, which getFields also follows. Each of the four
 * references is a long id in a lazy instance or an object from readObject in a full one, and a
 * null reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoOrdemProducaoLazy;
import com.dorrotec.sim3g.entity.api.model.OrdemProducao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoOrdemProducao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class PedidoOrdemProducaoMapper implements IMapper {

    /**
     * Builds an empty full entity that carries only its primary key; the two read steps fill it.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new PedidoOrdemProducao();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Lazy counterpart that later receives raw ids in place of loaded objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PedidoOrdemProducaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads only the first two fields; readOthers picks up at pedido, the third field write emits.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoOrdemProducao entity = (PedidoOrdemProducao) ipk;
        // A lazy instance keeps the Produto id from readLong; a full one gets the object from
        // readObject.
        if (ipk instanceof ILazy) { ((PedidoOrdemProducaoLazy) entity).setProduto(reader.readLong()); } else { entity.setProduto((Produto) reader.readObject(Produto.class)); }
        entity.setQuantidade(reader.readBigDecimal());
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoOrdemProducao entity = (PedidoOrdemProducao) ipk;
        // The three references are read in write's order; reordering them on only one side would
        // pair the ids with the wrong fields.
        if (ipk instanceof ILazy) { ((PedidoOrdemProducaoLazy) entity).setPedido(reader.readLong()); } else { entity.setPedido((Pedido) reader.readObject(Pedido.class)); }
        if (ipk instanceof ILazy) { ((PedidoOrdemProducaoLazy) entity).setPedidoProduto(reader.readLong()); } else { entity.setPedidoProduto((PedidoProduto) reader.readObject(PedidoProduto.class)); }
        if (ipk instanceof ILazy) { ((PedidoOrdemProducaoLazy) entity).setOrdemProducao(reader.readLong()); } else { entity.setOrdemProducao((OrdemProducao) reader.readObject(OrdemProducao.class)); }
        return entity;
    }

    /**
     * Storage order of the five fields; getIndexes returns the identical list.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] { "produto", "quantidade", "pedido", "pedidoProduto", "ordemProducao" };
    }

    public String[] getIndexes() {
        return new String[] { "produto", "quantidade", "pedido", "pedidoProduto", "ordemProducao" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        PedidoOrdemProducao entity = (PedidoOrdemProducao) ipk;
        // For example, a full instance with no Produto writes writeLong(Produto.class, 0), and
        // quantidade follows as a BigDecimal.
        if (entity instanceof PedidoOrdemProducaoLazy) { writer.writeLong(Produto.class, ((PedidoOrdemProducaoLazy) entity).getIdProduto()); } else { writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0); }
        writer.writeBigDecimal(entity.getQuantidade());
        if (entity instanceof PedidoOrdemProducaoLazy) { writer.writeLong(Pedido.class, ((PedidoOrdemProducaoLazy) entity).getIdPedido()); } else { writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0); }
        if (entity instanceof PedidoOrdemProducaoLazy) { writer.writeLong(PedidoProduto.class, ((PedidoOrdemProducaoLazy) entity).getIdPedidoProduto()); } else { writer.writeLong(PedidoProduto.class, entity.getPedidoProduto() != null ? entity.getPedidoProduto().getIdPedidoProduto() : 0); }
        if (entity instanceof PedidoOrdemProducaoLazy) { writer.writeLong(OrdemProducao.class, ((PedidoOrdemProducaoLazy) entity).getIdOrdemProducao()); } else { writer.writeLong(OrdemProducao.class, entity.getOrdemProducao() != null ? entity.getOrdemProducao().getIdOrdemProducao() : 0); }
    }

    public long getSignature() {
        // Fixed long constant that identifies this mapping; it lies above int range.
        return 4113854690L;
    }

    /**
     * Declares no parent entity, paired with a parent field index of 0.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
