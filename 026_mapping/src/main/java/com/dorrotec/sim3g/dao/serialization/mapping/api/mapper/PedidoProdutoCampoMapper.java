/*
 * Converts PedidoProdutoCampo entities to and from a stream of field values for the persistence
 * layer. write emits the pedidoProduto id, then the wsConfigCampo id, then valor. read consumes
 * the two link slots and readOthers consumes valor, so readOthers has to run after read on the
 * same reader for the values to line up with what write produced. A lazy instance carries the
 * linked ids as plain longs, while a full instance holds the loaded related objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoProdutoCampoLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

public class PedidoProdutoCampoMapper implements IMapper {
	
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PedidoProdutoCampo();
		
        ipk.setPK(pk);
        
        return ipk;
	}
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PedidoProdutoCampoLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	@Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoProdutoCampo entity = (PedidoProdutoCampo) ipk;
    	
    	// The lazy branch takes the stored id as a long, while the full branch has the reader
    	// build the related object; both branches consume the same slot that write filled.
    	if (ipk instanceof ILazy) {
    		((PedidoProdutoCampoLazy) entity).setPedidoProduto(reader.readLong());
		} else {
			entity.setPedidoProduto((PedidoProduto) reader.readObject(PedidoProduto.class));
		}
        if (ipk instanceof ILazy) {
    		((PedidoProdutoCampoLazy) entity).setWsConfigCampo(reader.readLong());
		} else {
			entity.setWsConfigCampo((WsConfigCampo) reader.readObject(WsConfigCampo.class));
		}
        
    	return entity;
    }
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoProdutoCampo entity = (PedidoProdutoCampo) ipk;
    	
	        entity.setValor(reader.readString());
			
    	return entity;
	}
	@Override
	public String[] getFields() throws PersistenceException {
		// Listed in the same order that write emits values; the trailing comma adds no element.
		return new String[] { 
    			"pedidoProduto",
    			"wsConfigCampo",
    			"valor",
    			 
    	};
	}
	@Override
	public String[] getIndexes() {
		return new String[] { 
    			"pedidoProduto",
    			"wsConfigCampo",
    			"valor",
    			 
    	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PedidoProdutoCampo entity = (PedidoProdutoCampo) ipk;
		
    	if (entity instanceof PedidoProdutoCampoLazy) {
			writer.writeLong(PedidoProduto.class, ((PedidoProdutoCampoLazy) entity).getIdPedidoProduto());
		} else {
			// A missing association is stored as 0, so a campo with no pedidoProduto writes 0 in
			// this slot instead of an id.
			writer.writeLong(PedidoProduto.class, entity.getPedidoProduto() != null ? entity.getPedidoProduto().getIdPedidoProduto() : 0);
		}
    			
    	if (entity instanceof PedidoProdutoCampoLazy) {
			writer.writeLong(WsConfigCampo.class, ((PedidoProdutoCampoLazy) entity).getIdWsConfigCampo());
		} else {
			writer.writeLong(WsConfigCampo.class, entity.getWsConfigCampo() != null ? entity.getWsConfigCampo().getIdWsConfigCampo() : 0);
		}
    			
			writer.writeString(entity.getValor());
	}
	@Override
	public long getSignature() {
		return 2654454334l;
	}
	@Override
	public Class getParentEntity() {
		return PedidoProduto.class;
	}
	@Override
	public int getParentFieldIndex() {
		// This is the position of "pedidoProduto" in getFields, which is index 0 and the link to
		// the PedidoProduto parent.
		return 0;
	}

}
