/*
 * Converts ControleCotaMovimento entities to and from the storage reader and writer streams, and
 * creates full or lazy instances from a primary key. write emits eight scalar values, then seven
 * references as ids, then one closing date. readOthers consumes the same slots in the same order,
 * so the two methods and getFields must change together. A lazy instance receives each reference
 * as a raw long through its own setters. A full instance gets an object from reader.readObject for
 * each reference. No state is kept between calls.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleCotaMovimentoLazy;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Has no fields. Each method works only from its arguments or from constants, so one instance can
 * serve any number of calls.
 */
public class ControleCotaMovimentoMapper implements IMapper {



    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set here. The remaining values are filled in by readOthers.
        IPrimaryKey ipk = new ControleCotaMovimento();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // Produces the lazy subtype. readOthers detects it through ILazy and stores plain
        // reference ids in it instead of loaded objects.
        ILazy lazy = new ControleCotaMovimentoLazy();
        lazy.setPK(pk);
        return lazy;
    }

    @Override
    public long getSignature() {
        // Returns a fixed constant that does not depend on the entity or on the stream.
        return 800536081L;
    }

    @Override
    public Class getParentEntity() {
        // No parent entity is declared. getParentFieldIndex pairs with this by returning 0.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Consumes nothing from the reader and returns the same object it was given. Every stored
        // value is decoded in readOthers.
        final ControleCotaMovimento entity = (ControleCotaMovimento) ipk;
        return entity;
    }

    @Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The read order must mirror write slot for slot: two bytes, one BigDecimal, two dates,
        // three strings, seven references, then one date. A lazy instance must also be a
        // ControleCotaMovimento, because this cast runs before any lazy cast.
        final ControleCotaMovimento entity = (ControleCotaMovimento) ipk;
        entity.setIdnProcessado(reader.readByte());
        entity.setIdnAtivo(reader.readByte());
        entity.setQuantidade(reader.readBigDecimal());
        entity.setData(reader.readDate());
        entity.setDataMovimento(reader.readDate());
        entity.setHoraCadastro(reader.readString());
        entity.setObservacao(reader.readString());
        entity.setSglOrigem(reader.readString());
        // Lazy instances keep only the id of each referenced entity
        if (ipk instanceof ILazy) {
            ((ControleCotaMovimentoLazy) entity).setPedido(reader.readLong());
        } else {
            // Non-lazy path, where the reader supplies a Pedido object for this slot. The lazy
            // branch above casts to ControleCotaMovimentoLazy, the type createLazyInstance
            // returns. Any other ILazy implementation would throw ClassCastException there.
            entity.setPedido((Pedido) reader.readObject(Pedido.class));
        }

        if (ipk instanceof ILazy) {
            ((ControleCotaMovimentoLazy) entity).setPedidoProduto(reader.readLong());
        } else {
            entity.setPedidoProduto((PedidoProduto) reader.readObject(PedidoProduto.class));
        }

        if (ipk instanceof ILazy) {
            ((ControleCotaMovimentoLazy) entity).setNotaFiscalProduto(reader.readLong());
        } else {
            entity.setNotaFiscalProduto((NotaFiscalProduto) reader.readObject(NotaFiscalProduto.class));
        }

        if (ipk instanceof ILazy) {
            ((ControleCotaMovimentoLazy) entity).setControleCota(reader.readLong());
        } else {
            entity.setControleCota((ControleCota) reader.readObject(ControleCota.class));
        }

        if (ipk instanceof ILazy) {
            ((ControleCotaMovimentoLazy) entity).setControleCotaTransfere(reader.readLong());
        } else {
            entity.setControleCotaTransfere((ControleCotaTransfere) reader.readObject(ControleCotaTransfere.class));
        }

        if (ipk instanceof ILazy) {
            ((ControleCotaMovimentoLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        // usuarioConsumidor is the second of two consecutive Usuario slots. Only their position
        // tells them apart, so swapping the order here or in write would swap the two users.
        if (ipk instanceof ILazy) {
            ((ControleCotaMovimentoLazy) entity).setUsuarioConsumidor(reader.readLong());
        } else {
            entity.setUsuarioConsumidor((Usuario) reader.readObject(Usuario.class));
        }
        // Read last, after all seven references, matching its position at the end of write.
        entity.setDataInicioVigencia(reader.readDate());
        return entity;
	}

    @Override
    public String[] getFields() throws PersistenceException {
        // The sixteen names follow the order of the values in write and readOthers.
        return new String[] {"idnProcessado", "idnAtivo", "quantidade", "data", "dataMovimento", "horaCadastro", "observacao", "sglOrigem", "pedido", "pedidoProduto", "notaFiscalProduto", "controleCota", "controleCotaTransfere", "usuario", "usuarioConsumidor", "dataInicioVigencia"};
    }

    @Override
    public String[] getIndexes() {
        // Holds the same sixteen names as getFields, so every field, references included, is
        // listed as indexed. Each call builds a new array.
        return new String[] {"idnProcessado", "idnAtivo", "quantidade", "data", "dataMovimento", "horaCadastro", "observacao", "sglOrigem", "pedido", "pedidoProduto", "notaFiscalProduto", "controleCota", "controleCotaTransfere", "usuario", "usuarioConsumidor", "dataInicioVigencia"};
    }

    @Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Writes the slots in the order readOthers expects. Any field added, removed or moved must
        // change both methods and getFields.
        final ControleCotaMovimento entity = (ControleCotaMovimento) ipk;
        writer.writeByte(entity.getIdnProcessado());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeBigDecimal(entity.getQuantidade());
        writer.writeDate(entity.getData());
        writer.writeDate(entity.getDataMovimento());
        writer.writeString(entity.getHoraCadastro());
        writer.writeString(entity.getObservacao());
        writer.writeString(entity.getSglOrigem());
        // References are stored by id; a missing reference is written as 0
        if (entity instanceof ControleCotaMovimentoLazy) {
            // A lazy instance writes the id it already holds, so the referenced Pedido never has
            // to be loaded.
            writer.writeLong(Pedido.class, ((ControleCotaMovimentoLazy) entity).getIdPedido());
        } else {
            // Example: if getPedido() returns null, 0L is written. If it returns a Pedido whose
            // getIdPedido() is 42, then 42 is written. Each id is tagged with the referenced
            // class.
            writer.writeLong(Pedido.class, (entity.getPedido() != null)?entity.getPedido().getIdPedido():0L);
        }

        if (entity instanceof ControleCotaMovimentoLazy) {
            writer.writeLong(PedidoProduto.class, ((ControleCotaMovimentoLazy) entity).getIdPedidoProduto());
        } else {
            writer.writeLong(PedidoProduto.class, (entity.getPedidoProduto() != null)?entity.getPedidoProduto().getIdPedidoProduto():0L);
        }

        if (entity instanceof ControleCotaMovimentoLazy) {
            writer.writeLong(NotaFiscalProduto.class, ((ControleCotaMovimentoLazy) entity).getIdNotaFiscalProduto());
        } else {
            writer.writeLong(NotaFiscalProduto.class, (entity.getNotaFiscalProduto() != null)?entity.getNotaFiscalProduto().getIdNotaFiscalProduto():0L);
        }

        if (entity instanceof ControleCotaMovimentoLazy) {
            writer.writeLong(ControleCota.class, ((ControleCotaMovimentoLazy) entity).getIdControleCota());
        } else {
            writer.writeLong(ControleCota.class, (entity.getControleCota() != null)?entity.getControleCota().getIdControleCota():0L);
        }

        if (entity instanceof ControleCotaMovimentoLazy) {
            writer.writeLong(ControleCotaTransfere.class, ((ControleCotaMovimentoLazy) entity).getIdControleCotaTransfere());
        } else {
            writer.writeLong(ControleCotaTransfere.class, (entity.getControleCotaTransfere() != null)?entity.getControleCotaTransfere().getIdControleCotaTransfere():0L);
        }

        if (entity instanceof ControleCotaMovimentoLazy) {
            writer.writeLong(Usuario.class, ((ControleCotaMovimentoLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null)?entity.getUsuario().getIdUsuario():0L);
        }

        if (entity instanceof ControleCotaMovimentoLazy) {
            // Tagged Usuario.class like the slot before it. Both ids come from getIdUsuario on
            // their respective Usuario.
            writer.writeLong(Usuario.class, ((ControleCotaMovimentoLazy) entity).getIdUsuarioConsumidor());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuarioConsumidor() != null)?entity.getUsuarioConsumidor().getIdUsuario():0L);
        }
        writer.writeDate(entity.getDataInicioVigencia());
	}

}
