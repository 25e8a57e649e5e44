/*
 * Converts a Rastreamento entity to and from the record format as eight strings followed by one
 * Pedido reference id. read consumes the eight strings and readOthers the reference, in the order
 * write emits them and getFields lists them. A lazy instance keeps the Pedido id as a long, while
 * a full one has the reader resolve it into a Pedido object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RastreamentoLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Rastreamento;

public class RastreamentoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Rastreamento();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new RastreamentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Rastreamento entity = (Rastreamento) ipk;
        // Reads the eight string fields in exactly the order write stores them; reordering either
        // side would shift every later value.
        entity.setNumeroPedido(reader.readString());
        entity.setAprovacaoPedido(reader.readString());
        entity.setStatusPedido(reader.readString());
        entity.setPedidoReprovado(reader.readString());
        entity.setEmbarque(reader.readString());
        entity.setTransporte(reader.readString());
        entity.setEntrega(reader.readString());
        entity.setCodigoERP(reader.readString());

        return entity;

    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Rastreamento entity = (Rastreamento) ipk;
        // The Pedido reference is the last stored value. Lazy entities keep the raw id, and full
        // entities get the resolved Pedido.
        if (ipk instanceof ILazy) {
            ((RastreamentoLazy) entity).setPedido(reader.readLong());
        } else {
            entity.setPedido((Pedido) reader.readObject(Pedido.class));
        }

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Lists all nine stored values in write order; getIndexes returns the same list, including
        // the pedido reference.
        return new String[]{"numeroPedido", "aprovacaoPedido", "statusPedido", "pedidoReprovado", "embarque", "transporte", "entrega", "codigoERP", "pedido"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"numeroPedido", "aprovacaoPedido", "statusPedido", "pedidoReprovado", "embarque", "transporte", "entrega", "codigoERP", "pedido"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Rastreamento entity = (Rastreamento) ipk;
        // The strings must stay ahead of the Pedido id, because read consumes them before
        // readOthers reads the reference.
        writer.writeString((entity).getNumeroPedido());
        writer.writeString((entity).getAprovacaoPedido());
        writer.writeString((entity).getStatusPedido());
        writer.writeString((entity).getPedidoReprovado());
        writer.writeString((entity).getEmbarque());
        writer.writeString((entity).getTransporte());
        writer.writeString((entity).getEntrega());
        writer.writeString((entity).getCodigoERP());
        // A lazy instance writes the id it holds. A full one writes the Pedido's id, or 0 when no
        // Pedido is set.
        if (entity instanceof RastreamentoLazy) {
            writer.writeLong(Pedido.class, ((RastreamentoLazy) entity).getIdPedido());
        } else {
            writer.writeLong(Pedido.class, (entity).getPedido() != null ? (entity.getPedido().getIdPedido()) : 0);
        }
    }

    @Override
    public long getSignature() {
        return 3446321608L;
    }

    @Override
    public Class getParentEntity(){
        // null declares no parent entity for Rastreamento.
        return null;
    }

    @Override
        public int getParentFieldIndex(){
            return 0;
        }
}
