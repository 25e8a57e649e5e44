/*
 * Converts PedidoEntregaCampo records to and from the storage format. A record holds a byte flag,
 * two references stored as long ids, a string and a long. write emits the five fields in the same
 * order that getFields lists them. read takes the leading byte and readOthers takes the remaining
 * four, so together they match write only when read runs first on the same reader. Lazy instances
 * keep each reference as a raw id, while full instances receive the referenced object from
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoEntregaCampoLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntregaCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

public class PedidoEntregaCampoMapper implements IMapper {
    
    /**
     * Builds a full entity that holds only its primary key; readOthers fills its references with
     * resolved objects.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new PedidoEntregaCampo();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Builds the lazy form, which readOthers fills with plain ids instead of referenced objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PedidoEntregaCampoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Decodes only idnObrigatorio, the first value write emits, and leaves the rest on the reader
     * for readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoEntregaCampo entity = (PedidoEntregaCampo) ipk;
        entity.setIdnObrigatorio(reader.readByte());
		return entity;
	}
	
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoEntregaCampo entity = (PedidoEntregaCampo) ipk;
        // A lazy instance takes the raw id with readLong, and any other instance gets a Pedido
        // from readObject. Both paths consume the single id that write stored for this slot.
        if (ipk instanceof ILazy) {
			((PedidoEntregaCampoLazy)entity).setPedido(reader.readLong());
        } else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
        }
        if (ipk instanceof ILazy) {
			((PedidoEntregaCampoLazy)entity).setWsConfigCampo(reader.readLong());
        } else {
			entity.setWsConfigCampo((WsConfigCampo) reader.readObject(WsConfigCampo.class));
        }
        // valor and ordem follow the two references, in the order write emits them.
        entity.setValor(reader.readString());
        entity.setOrdem(reader.readLong());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"idnObrigatorio"
			, "pedido"
			, "wsConfigCampo"
			, "valor"
			, "ordem"
		};
	}

	/**
	 * Returns the same five names as getFields in the same order, but as a separate literal, so an
	 * edit to one array does not carry over to the other.
	 */
	public String[] getIndexes() {
		return new String[] {
			"idnObrigatorio"
			, "pedido"
			, "wsConfigCampo"
			, "valor"
			, "ordem"
		};
    }
    
	/**
	 * Writes each reference as a long tagged with its entity class, in getFields order.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PedidoEntregaCampo entity = (PedidoEntregaCampo) ipk;
		writer.writeByte(entity.getIdnObrigatorio());
		if (entity instanceof PedidoEntregaCampoLazy) {
			writer.writeLong(Pedido.class, ((PedidoEntregaCampoLazy) entity).getIdPedido());
        } else {
			// A missing Pedido is written as 0L, so the record still has all five values. For
			// example, an entity with no Pedido produces (Pedido.class, 0L) here.
			writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0L);    
        }
		if (entity instanceof PedidoEntregaCampoLazy) {
			writer.writeLong(WsConfigCampo.class, ((PedidoEntregaCampoLazy) entity).getIdWsConfigCampo());
        } else {
			writer.writeLong(WsConfigCampo.class, entity.getWsConfigCampo() != null ? entity.getWsConfigCampo().getIdWsConfigCampo() : 0L);    
        }
		writer.writeString(entity.getValor());
		writer.writeLong(entity.getOrdem());
	}

    /**
     * Returns a fixed constant; nothing in this class derives it from the field list.
     */
    public long getSignature() {
		return 2103308704L;
	}

    /**
     * No parent entity class is declared here, whereas the other two mappers name Pedido.
     */
    public Class getParentEntity() {
        return null;
    }
	
	public int getParentFieldIndex() {
        return 0;
    }
}
