/*
 * Stores PedidoUsuario entities as the Pedido id, the Usuario id and the ordem long, in that
 * order. read takes nothing from the reader, and readOthers reads all three values in the order
 * that write emits them. Lazy instances hold the two references as long ids, full ones receive
 * objects from the reader, and a missing reference is written as 0. Pedido is the parent, and its
 * field is first in the list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PedidoUsuarioMapper implements IMapper {
	public  IPrimaryKey createInstance(long pk){
		IPrimaryKey ipk = new PedidoUsuario();

		ipk.setPK(pk);

		return ipk;
	}

	public  ILazy createLazyInstance(long pk){
		ILazy iLazy = new PedidoUsuarioLazy();

		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Returns the entity untouched, because readOthers does all the reading.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoUsuario entity = (PedidoUsuario) ipk;

			return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoUsuario entity = (PedidoUsuario) ipk;

		// For a lazy instance only the Pedido id is set; createLazyInstance is what yields such an
		// instance. The Usuario and ordem reads below depend on exactly one value being consumed
		// here.
		if(ipk instanceof ILazy){
			((PedidoUsuarioLazy)entity).setPedido(reader.readLong());
		}else {
			entity.setPedido((Pedido)reader.readObject(Pedido.class));
		}
		if(ipk instanceof ILazy){
			((PedidoUsuarioLazy)entity).setUsuario(reader.readLong());
		}else {
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		}
		entity.setOrdem(reader.readLong());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"pedido","usuario","ordem"};
	}

	public String[] getIndexes() {
		return new String[]{"pedido","usuario","ordem"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final long defaultId = 0;
		PedidoUsuario entity = (PedidoUsuario) ipk;

		if(entity instanceof PedidoUsuarioLazy){
			writer.writeLong(Pedido.class,((PedidoUsuarioLazy) entity).getIdPedido());
		}else{
			// Example: a full PedidoUsuario with no Pedido writes 0 here, then its Usuario id,
			// then ordem.
			writer.writeLong(Pedido.class, entity.getPedido()!=null  ?  entity.getPedido().getIdPedido() : defaultId);
		}
		if(entity instanceof PedidoUsuarioLazy){
			writer.writeLong(Usuario.class,((PedidoUsuarioLazy) entity).getIdUsuario());
		}else{
			writer.writeLong(Usuario.class, entity.getUsuario()!=null  ?  entity.getUsuario().getIdUsuario() : defaultId);
		}
		writer.writeLong(entity.getOrdem());
	}

	public long getSignature() {
		return 1827564598L;
	}
	public Class getParentEntity(){
		return Pedido.class;
	}
	public int getParentFieldIndex(){
		// This is the index of "pedido" in getFields, where it is the first entry.
		return 0;
	}
}
