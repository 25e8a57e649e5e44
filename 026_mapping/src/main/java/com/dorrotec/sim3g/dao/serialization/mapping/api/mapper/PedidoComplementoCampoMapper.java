/*
 * Reads and writes a PedidoComplementoCampo record in a fixed field order: idnObrigatorio, pedido,
 * wsConfigCampo, valor, ordem. The first field comes from read and the remaining four from
 * readOthers, while write emits all five in one pass, so the two reads must be called in that
 * order on one stream. Pedido and WsConfigCampo are stored as long ids: the lazy variant keeps
 * those ids, and the full entity gets objects resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoComplementoCampoLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoComplementoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

public class PedidoComplementoCampoMapper implements IMapper 
{	
	@Override
	public IPrimaryKey createInstance(long pk) 
	{
		IPrimaryKey ipk = new PedidoComplementoCampo();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new PedidoComplementoCampoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoComplementoCampo entity = (PedidoComplementoCampo) ipk;

		// Only the byte flag is read in this first pass; the references and scalars wait for
		// readOthers.
		entity.setIdnObrigatorio(reader.readByte());
		
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoComplementoCampo entity = (PedidoComplementoCampo) ipk;

		// ILazy decides the branch: a lazy target keeps the id from readLong, and a full one keeps
		// the object readObject returns.
		if(ipk instanceof ILazy) {
			((PedidoComplementoCampoLazy) entity).setPedido(reader.readLong());
		} else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		}
			
		if(ipk instanceof ILazy) {
			((PedidoComplementoCampoLazy) entity).setWsConfigCampo(reader.readLong());
		} else {
			entity.setWsConfigCampo((WsConfigCampo) reader.readObject(WsConfigCampo.class));
		}
			
		// valor and ordem follow both references, as in write.
		entity.setValor(reader.readString());
		entity.setOrdem(reader.readLong());
	
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException 
	{
		return new String[] {"idnObrigatorio","pedido","wsConfigCampo","valor","ordem"};
	}

	@Override
	public String[] getIndexes() 
	{
		// This list must keep the same names and order as getFields.
		return new String[] {"idnObrigatorio","pedido","wsConfigCampo","valor","ordem"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException 
	{
		PedidoComplementoCampo entity = (PedidoComplementoCampo) ipk;

		writer.writeByte(entity.getIdnObrigatorio());
			
		if(entity instanceof PedidoComplementoCampoLazy) {
			writer.writeLong(Pedido.class,((PedidoComplementoCampoLazy) entity).getIdPedido());
		} else {
			writer.writeLong(Pedido.class,entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0);
		}
			
		if(entity instanceof PedidoComplementoCampoLazy) {
			writer.writeLong(WsConfigCampo.class,((PedidoComplementoCampoLazy) entity).getIdWsConfigCampo());
		} else {
			// With no WsConfigCampo set, a full entity writes id 0 in this slot.
			writer.writeLong(WsConfigCampo.class,entity.getWsConfigCampo() != null ? entity.getWsConfigCampo().getIdWsConfigCampo() : 0);
		}
			
		writer.writeString(entity.getValor());
		writer.writeLong(entity.getOrdem());
	
	}
	
	public long getSignature() {
		return 121397137L;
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
