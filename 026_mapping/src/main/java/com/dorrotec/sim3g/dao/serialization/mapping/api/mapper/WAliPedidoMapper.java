/*
 * Converts WAliPedido entities to and from the storage stream as three fields: percentualValidade,
 * a reference to Pedido, and codigoERP. write emits them in that order and readOthers reads them
 * back the same way. The Pedido reference is kept as a long id on lazy instances and as a loaded
 * object otherwise. The mapper also names Pedido as its parent entity, located through the pedido
 * field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAliPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedido;

public class WAliPedidoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(final long pk) {
        final IPrimaryKey ipk = new WAliPedido();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(final long pk) {
        final ILazy iLazy = new WAliPedidoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Nothing is read here because readOthers consumes all three fields.
        final WAliPedido entity = (WAliPedido) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        final WAliPedido entity = (WAliPedido) ipk;
        // The BigDecimal comes first because write puts it before the Pedido id.
        entity.setPercentualValidade(reader.readBigDecimal());
        if (ipk instanceof ILazy) {
            ((WAliPedidoLazy) entity).setPedido(reader.readLong());
        } else {
            entity.setPedido((Pedido)reader.readObject(Pedido.class ));
        }
        entity.setCodigoERP(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"percentualValidade", "pedido", "codigoERP"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"percentualValidade", "pedido", "codigoERP"};
    }

    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        final WAliPedido entity = (WAliPedido) ipk;
        writer.writeBigDecimal(entity.getPercentualValidade());
        if (entity instanceof WAliPedidoLazy) {
             writer.writeLong(Pedido.class,((WAliPedidoLazy)entity).getIdPedido());
        } else {
            // An eager entity with no Pedido writes id 0 in place of the reference.
            writer.writeLong(Pedido.class, entity.getPedido() == null ? 0 : entity.getPedido().getIdPedido());
        }
        writer.writeString(entity.getCodigoERP());

    }

    @Override
    public long getSignature() {
        return 3291129115L;
    }

    @Override
    public Class getParentEntity() {
          // Pedido is the parent, and index 1 from getParentFieldIndex points at pedido in the
          // getFields array of percentualValidade, pedido and codigoERP.
          return Pedido.class;
    }

    @Override
    public int getParentFieldIndex() {
          return 1;
    }


}
