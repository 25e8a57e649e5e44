/*
 * Maps ProdLancaTipoPedido entities to and from the persistence reader and writer, storing two
 * references, produto then tipoPedido, as long ids. write emits both ids in that order, read
 * consumes nothing, and readOthers consumes both in the same order, so all three methods must stay
 * aligned with the positions in getFields. A lazy instance keeps only the raw ids, while a full
 * instance gets its referenced objects through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdLancaTipoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.ProdLancaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class ProdLancaTipoPedidoMapper implements IMapper {

    /**
     * Builds the full entity, whose reference fields stay unset until readOthers fills them, and
     * gives it the supplied primary key.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdLancaTipoPedido();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy variant, which holds referenced ids as longs rather than objects, keyed by
     * the same pk.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdLancaTipoPedidoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // No value comes before the references in this layout, so the first pass only casts and
        // returns; an ipk of another type fails the cast with ClassCastException.
        ProdLancaTipoPedido entity = (ProdLancaTipoPedido) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdLancaTipoPedido entity = (ProdLancaTipoPedido) ipk;
        // A lazy target takes the id as a plain long, and a full target takes an object read for
        // Produto.class; both branches consume the produto slot that write filled.
        if (ipk instanceof ILazy) {
            ((ProdLancaTipoPedidoLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdLancaTipoPedidoLazy) entity).setTipoPedido(reader.readLong());
        } else {
            entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
        }
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"produto","tipoPedido"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"produto","tipoPedido"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        ProdLancaTipoPedido entity = (ProdLancaTipoPedido) ipk;
        // A lazy entity writes its stored id unchanged; a full entity writes the referenced
        // object's id, or 0L when produto is null.
        if (entity instanceof ProdLancaTipoPedidoLazy) {
            writer.writeLong(Produto.class, ((ProdLancaTipoPedidoLazy) entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L));
        }
        if (entity instanceof ProdLancaTipoPedidoLazy) {
            writer.writeLong(TipoPedido.class, ((ProdLancaTipoPedidoLazy) entity).getIdTipoPedido());
        } else {
            writer.writeLong(TipoPedido.class, (entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0L));
        }
    }

    @Override
    public long getSignature() {
        // Fixed constant returned unchanged for this mapper.
        return 2105457640L;
    }

    @Override
    public Class getParentEntity() {
        // Returns null here, and getParentFieldIndex returns 0.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
