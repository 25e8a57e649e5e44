/*
 * Turns the entity linking a TipoPedido to a TipoCobranca into values on the entity stream and
 * back. write emits two long ids in a fixed order: tipoPedido first, then tipoCobranca. readOthers
 * consumes them in that same order, so write, readOthers and getFields must change together. A
 * full instance gets the referenced objects resolved through the reader, while a lazy instance
 * keeps only the raw ids. read consumes nothing, so every stored value comes back through
 * readOthers.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoPedidoTipoCobrancaLazy;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipoCobranca;

public class TipoPedidoTipoCobrancaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        // The key is set right after construction, so the entity is already identified by pk
        // before readOthers fills its references.
        IPrimaryKey ipk = new TipoPedidoTipoCobranca();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // Same as createInstance, but builds the lazy variant, whose references are held as ids
        // instead of loaded objects.
        ILazy ilazy = new TipoPedidoTipoCobrancaLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoPedidoTipoCobranca obj = (TipoPedidoTipoCobranca)instance;
        return instance;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoPedidoTipoCobranca obj = (TipoPedidoTipoCobranca)instance;
        // A lazy instance takes the stored long id directly, while a full one asks the reader to
        // resolve the TipoPedido with that id. Either branch consumes exactly one value, which
        // keeps the stream aligned for tipoCobranca.
        if (instance instanceof ILazy) {
            ((TipoPedidoTipoCobrancaLazy)obj).setTipoPedido(reader.readLong());
        } else {
            obj.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
        }
        if (instance instanceof ILazy) {
            ((TipoPedidoTipoCobrancaLazy)obj).setTipoCobranca(reader.readLong());
        } else {
            obj.setTipoCobranca((TipoCobranca)reader.readObject(TipoCobranca.class));
        }
        return instance;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Listed in the same order that write emits and readOthers consumes the values.
        return new String[]{"tipoPedido", "tipoCobranca"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"tipoPedido", "tipoCobranca"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
        TipoPedidoTipoCobranca obj = (TipoPedidoTipoCobranca)instance;
        if (instance instanceof TipoPedidoTipoCobrancaLazy) {
            writer.writeLong(TipoPedido.class, ((TipoPedidoTipoCobrancaLazy)obj).getIdTipoPedido());
        } else {
            // A missing reference is stored as id 0. For example, an entity with no TipoPedido
            // writes 0 in this slot.
            writer.writeLong(TipoPedido.class, obj.getTipoPedido() != null ? obj.getTipoPedido().getIdTipoPedido() : 0l);
        }
        if (instance instanceof TipoPedidoTipoCobrancaLazy) {
            writer.writeLong(TipoCobranca.class, ((TipoPedidoTipoCobrancaLazy)obj).getIdTipoCobranca());
        } else {
            writer.writeLong(TipoCobranca.class, obj.getTipoCobranca() != null ? obj.getTipoCobranca().getIdTipoCobranca() : 0l);
        }
    }

    @Override
    public long getSignature() {
        return 828109349l;
    }

    @Override
    public Class getParentEntity() {
        // There is no parent entity; it pairs with the parent field index of 0 below.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
