/*
 * Stores PedidoTipoEnvio entities as seven values, in getFields order: the idnEnviado byte,
 * dataEnvio, the horaEnvio string, the TipoEnvio id, numeroCopias, the destinatario string and the
 * Pedido id. read leaves the entity as it was created, and readOthers consumes every value in the
 * same order that write produces them. Lazy instances carry the two references as long ids, while
 * full instances receive objects from the reader, and a null reference is written as id 0. Pedido
 * is named as the parent, with its field at index 6.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoTipoEnvioLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

public class PedidoTipoEnvioMapper implements IMapper {
	public  IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new PedidoTipoEnvio();

		ipk.setPK(pk);

		return ipk;
	}

	public  ILazy createLazyInstance(long pk){
		ILazy iLazy = new PedidoTipoEnvioLazy();

		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing, because readOthers takes all the stored values.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoTipoEnvio entity = (PedidoTipoEnvio) ipk;

			return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoTipoEnvio entity = (PedidoTipoEnvio) ipk;

		entity.setIdnEnviado(reader.readByte());
		entity.setDataEnvio(reader.readDate());
		entity.setHoraEnvio(reader.readString());
		// A lazy instance keeps just the TipoEnvio id, while a full one gets the object from
		// readObject. Either way one stored value is consumed, so numeroCopias and the later reads
		// stay aligned.
		if(ipk instanceof ILazy){
			((PedidoTipoEnvioLazy)entity).setTipoEnvio(reader.readLong());
		}else {
			entity.setTipoEnvio((TipoEnvio)reader.readObject(TipoEnvio.class));
		}
		entity.setNumeroCopias(reader.readLong());
		entity.setDestinatario(reader.readString());
		if(ipk instanceof ILazy){
			((PedidoTipoEnvioLazy)entity).setPedido(reader.readLong());
			}else {
				entity.setPedido((Pedido)reader.readObject(Pedido.class));
			}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"idnEnviado","dataEnvio","horaEnvio","tipoEnvio","numeroCopias","destinatario","pedido"};
	}

	public String[] getIndexes() {
		return new String[]{"idnEnviado","dataEnvio","horaEnvio","tipoEnvio","numeroCopias","destinatario","pedido"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final long defaultId = 0;
		PedidoTipoEnvio entity = (PedidoTipoEnvio) ipk;

		// Each value is written in getFields order, which is the sequence readOthers reads back.
		writer.writeByte(entity.getIdnEnviado());
		writer.writeDate(entity.getDataEnvio());
		writer.writeString(entity.getHoraEnvio());
		if(entity instanceof PedidoTipoEnvioLazy){
			writer.writeLong(TipoEnvio.class,((PedidoTipoEnvioLazy) entity).getIdTipoEnvio());
		}else{
			// With no TipoEnvio, the slot still gets a long (0), which keeps numeroCopias,
			// destinatario and pedido at their positions.
			writer.writeLong(TipoEnvio.class, entity.getTipoEnvio()!=null  ?  entity.getTipoEnvio().getIdTipoEnvio() : defaultId);
		}
		writer.writeLong(entity.getNumeroCopias());
		writer.writeString(entity.getDestinatario());
		if(entity instanceof PedidoTipoEnvioLazy){
			writer.writeLong(Pedido.class,((PedidoTipoEnvioLazy) entity).getIdPedido());
		}else{
			writer.writeLong(Pedido.class, entity.getPedido()!=null  ?  entity.getPedido().getIdPedido() : defaultId);
		}
	}

	public long getSignature() {
		return 3263842103L;
	}
	public Class getParentEntity(){
		return Pedido.class;
	}
	public int getParentFieldIndex(){
		// This is the position of "pedido" in getFields: counting from 0, idnEnviado is 0 and
		// pedido is 6.
		return 6;
	}
}
