/*
 * Serializes a PedidoCabecalhoCampo record to and from an entity reader and writer, one field at a
 * time in a fixed order. Reading happens in two passes. read takes only idnObrigatorio, and
 * readOthers then takes pedido, wsConfigCampo, valor and ordem. write emits all five fields in one
 * pass in that same order, so the two read methods must run in sequence on one stream. References
 * to Pedido and WsConfigCampo travel as long ids: a lazy instance keeps just those ids, while a
 * full instance gets objects resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoCabecalhoCampoLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

public class PedidoCabecalhoCampoMapper implements IMapper 
{	
	@Override
	public IPrimaryKey createInstance(long pk) 
	{
		IPrimaryKey ipk = new PedidoCabecalhoCampo();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk)
	{
		// readOthers later fills this lazy instance with bare ids instead of resolved objects.
		ILazy iLazy = new PedidoCabecalhoCampoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoCabecalhoCampo entity = (PedidoCabecalhoCampo) ipk;

		entity.setIdnObrigatorio(reader.readByte());
		
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoCabecalhoCampo entity = (PedidoCabecalhoCampo) ipk;

		// A lazy target keeps the raw id from readLong, and a full one gets the object that
		// readObject builds for Pedido.class.
		if(ipk instanceof ILazy) {
			((PedidoCabecalhoCampoLazy) entity).setPedido(reader.readLong());
		} else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		}
			
		if(ipk instanceof ILazy) {
			((PedidoCabecalhoCampoLazy) entity).setWsConfigCampo(reader.readLong());
		} else {
			entity.setWsConfigCampo((WsConfigCampo) reader.readObject(WsConfigCampo.class));
		}
			
		entity.setValor(reader.readString());
		entity.setOrdem(reader.readLong());
	
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException 
	{
		// The names follow the exact order in which the fields are written and read.
		return new String[] {"idnObrigatorio","pedido","wsConfigCampo","valor","ordem"};
	}

	@Override
	public String[] getIndexes() 
	{
		return new String[] {"idnObrigatorio","pedido","wsConfigCampo","valor","ordem"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoCabecalhoCampo entity = (PedidoCabecalhoCampo) ipk;

		writer.writeByte(entity.getIdnObrigatorio());
			
		if(entity instanceof PedidoCabecalhoCampoLazy) {
			writer.writeLong(Pedido.class,((PedidoCabecalhoCampoLazy) entity).getIdPedido());
		} else {
			// A missing Pedido is written as id 0, so an entity whose getPedido() returns null
			// stores 0 in this slot.
			writer.writeLong(Pedido.class,entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0);
		}
			
		if(entity instanceof PedidoCabecalhoCampoLazy) {
			writer.writeLong(WsConfigCampo.class,((PedidoCabecalhoCampoLazy) entity).getIdWsConfigCampo());
		} else {
			writer.writeLong(WsConfigCampo.class,entity.getWsConfigCampo() != null ? entity.getWsConfigCampo().getIdWsConfigCampo() : 0);
		}
			
		writer.writeString(entity.getValor());
		writer.writeLong(entity.getOrdem());
	
	}
	
	public long getSignature() {
		return 1929660645L;
	}
	@Override
	public Class getParentEntity() 
	{
		return null;
	}

	@Override
	public int getParentFieldIndex() 
	{
		return 0;
	}
}
