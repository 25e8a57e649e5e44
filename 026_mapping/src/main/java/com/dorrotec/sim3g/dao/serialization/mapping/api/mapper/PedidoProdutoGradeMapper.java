/*
 * Serializes PedidoProdutoGrade entities, which hold only two associations: produtoGrade and
 * pedidoProduto. write emits both as ids, in that order. read consumes nothing, so readOthers
 * reads both slots in the same order. Lazy instances carry the raw ids and full instances carry
 * loaded objects, and getParentEntity with getParentFieldIndex point at the pedidoProduto field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoProdutoGradeLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

public class PedidoProdutoGradeMapper implements IMapper {
	
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PedidoProdutoGrade();
		
        ipk.setPK(pk);
        
        return ipk;
	}
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PedidoProdutoGradeLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	@Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Nothing is read at this stage; readOthers consumes every field of this entity.
		PedidoProdutoGrade entity = (PedidoProdutoGrade) ipk;
    	
    	return entity;
    }
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoProdutoGrade entity = (PedidoProdutoGrade) ipk;
    	
    	// Reads follow the order of write: produtoGrade first, then pedidoProduto.
    	if (ipk instanceof ILazy) {
    		((PedidoProdutoGradeLazy) entity).setProdutoGrade(reader.readLong());
		} else {
			entity.setProdutoGrade((ProdutoGrade) reader.readObject(ProdutoGrade.class));
		}
        if (ipk instanceof ILazy) {
    		((PedidoProdutoGradeLazy) entity).setPedidoProduto(reader.readLong());
		} else {
			entity.setPedidoProduto((PedidoProduto) reader.readObject(PedidoProduto.class));
		}
        
    	return entity;
	}
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { 
    			"produtoGrade",
    			"pedidoProduto",
    			 
    	};
	}
	@Override
	public String[] getIndexes() {
		return new String[] { 
    			"produtoGrade",
    			"pedidoProduto",
    			 
    	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PedidoProdutoGrade entity = (PedidoProdutoGrade) ipk;
		
    	// A lazy instance writes the id it holds; a full instance writes the loaded object's id,
    	// or 0 when produtoGrade is null.
    	if (entity instanceof PedidoProdutoGradeLazy) {
			writer.writeLong(ProdutoGrade.class, ((PedidoProdutoGradeLazy) entity).getIdProdutoGrade());
		} else {
			writer.writeLong(ProdutoGrade.class, entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : 0);
		}
    			
    	if (entity instanceof PedidoProdutoGradeLazy) {
			writer.writeLong(PedidoProduto.class, ((PedidoProdutoGradeLazy) entity).getIdPedidoProduto());
		} else {
			writer.writeLong(PedidoProduto.class, entity.getPedidoProduto() != null ? entity.getPedidoProduto().getIdPedidoProduto() : 0);
		}
	}
	@Override
	public long getSignature() {
		return 1008509673l;
	}
	@Override
	public Class getParentEntity() {
		return PedidoProduto.class;
	}
	@Override
	public int getParentFieldIndex() {
		// Index 1 is the position of "pedidoProduto" in getFields, the field that links to the
		// PedidoProduto parent.
		return 1;
	}

}
