/*
 * Handles the link entity between TipoPedido and Tipologia the same way as a pair of ids on the
 * entity stream. write stores the TipoPedido id and then the Tipologia id. readOthers reads them
 * back in that order, loading the referenced objects for a full instance or keeping the bare ids
 * for a lazy one. read leaves the stream untouched. Any change to the field order has to be made
 * in write, readOthers and getFields at once.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoPedidoTipologiaLazy;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class TipoPedidoTipologiaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoPedidoTipologia();
        // The returned instance carries pk and nothing else until readOthers runs.
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new TipoPedidoTipologiaLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoPedidoTipologia obj = (TipoPedidoTipologia)instance;
        return instance;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey instance) throws PersistenceException {
        TipoPedidoTipologia obj = (TipoPedidoTipologia)instance;
        // The lazy check is made per field, so each of the two references takes the same branch
        // for a given instance.
        if (instance instanceof ILazy) {
            ((TipoPedidoTipologiaLazy)obj).setTipoPedido(reader.readLong());
        } else {
            obj.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
        }
        if (instance instanceof ILazy) {
            ((TipoPedidoTipologiaLazy)obj).setTipologia(reader.readLong());
        } else {
            // readObject is given Tipologia.class so the reader knows which entity type the stored
            // id refers to.
            obj.setTipologia((Tipologia)reader.readObject(Tipologia.class));
        }
        return instance;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"tipoPedido", "tipologia"};
    }

    @Override
    public String[] getIndexes() {
        // The indexes are the same two reference fields that getFields reports.
        return new String[]{"tipoPedido", "tipologia"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey instance) throws PersistenceException {
        TipoPedidoTipologia obj = (TipoPedidoTipologia)instance;
        if (instance instanceof TipoPedidoTipologiaLazy) {
            // A lazy instance already holds the id, so it is written without loading the
            // TipoPedido.
            writer.writeLong(TipoPedido.class, ((TipoPedidoTipologiaLazy)obj).getIdTipoPedido());
        } else {
            writer.writeLong(TipoPedido.class, obj.getTipoPedido() != null ? obj.getTipoPedido().getIdTipoPedido() : 0l);
        }
        if (instance instanceof TipoPedidoTipologiaLazy) {
            writer.writeLong(Tipologia.class, ((TipoPedidoTipologiaLazy)obj).getIdTipologia());
        } else {
            // A null Tipologia is written as 0, the same placeholder used for a null TipoPedido
            // above.
            writer.writeLong(Tipologia.class, obj.getTipologia() != null ? obj.getTipologia().getIdTipologia() : 0l);
        }
    }

    @Override
    public long getSignature() {
        return 3848735958l;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
