/*
 * Serializes PedidoResumoCampo entities: a byte flag, links to pedido and wsConfigCampo, a text
 * valor and a long ordem. write emits them in that order. read takes only the byte and readOthers
 * takes the remaining four, so readOthers has to follow read on the same reader. Links are stored
 * as ids, 0 when unset, and come back as ids on lazy instances or as loaded objects otherwise.
 * This mapper reports no parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoResumoCampoLazy;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoResumoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

public class PedidoResumoCampoMapper implements IMapper {
	
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PedidoResumoCampo();
		
        ipk.setPK(pk);
        
        return ipk;
	}
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PedidoResumoCampoLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	@Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoResumoCampo entity = (PedidoResumoCampo) ipk;
    	
	        // idnObrigatorio is the first value that write emits, and the only one consumed before
	        // readOthers.
	        entity.setIdnObrigatorio(reader.readByte());
			
    	return entity;
    }
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoResumoCampo entity = (PedidoResumoCampo) ipk;
    	
    	// Reads continue in the order of write: pedido, wsConfigCampo, valor, ordem.
    	if (ipk instanceof ILazy) {
    		((PedidoResumoCampoLazy) entity).setPedido(reader.readLong());
		} else {
			entity.setPedido((Pedido) reader.readObject(Pedido.class));
		}
        if (ipk instanceof ILazy) {
    		((PedidoResumoCampoLazy) entity).setWsConfigCampo(reader.readLong());
		} else {
			entity.setWsConfigCampo((WsConfigCampo) reader.readObject(WsConfigCampo.class));
		}
        
	        entity.setValor(reader.readString());
			
	        entity.setOrdem(reader.readLong());
			
    	return entity;
	}
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { 
    			"idnObrigatorio",
    			"pedido",
    			"wsConfigCampo",
    			"valor",
    			"ordem",
    			 
    	};
	}
	@Override
	public String[] getIndexes() {
		return new String[] { 
    			"idnObrigatorio",
    			"pedido",
    			"wsConfigCampo",
    			"valor",
    			"ordem",
    			 
    	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PedidoResumoCampo entity = (PedidoResumoCampo) ipk;
		
    			writer.writeByte(entity.getIdnObrigatorio());
			
    	if (entity instanceof PedidoResumoCampoLazy) {
			writer.writeLong(Pedido.class, ((PedidoResumoCampoLazy) entity).getIdPedido());
		} else {
			// With no Pedido set, 0 is written, so this slot still holds a long just as it does
			// for a filled link.
			writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0);
		}
    			
    	if (entity instanceof PedidoResumoCampoLazy) {
			writer.writeLong(WsConfigCampo.class, ((PedidoResumoCampoLazy) entity).getIdWsConfigCampo());
		} else {
			writer.writeLong(WsConfigCampo.class, entity.getWsConfigCampo() != null ? entity.getWsConfigCampo().getIdWsConfigCampo() : 0);
		}
    			
			writer.writeString(entity.getValor());
    			
    			// ordem is written as a plain long without a class argument, unlike the
    			// association ids above.
    			writer.writeLong(entity.getOrdem());
	}
	@Override
	public long getSignature() {
		return 3305365905l;
	}
	@Override
	public Class getParentEntity() {
		// null means this mapper names no parent entity; getParentFieldIndex still returns 0.
		return null;
	}
	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
