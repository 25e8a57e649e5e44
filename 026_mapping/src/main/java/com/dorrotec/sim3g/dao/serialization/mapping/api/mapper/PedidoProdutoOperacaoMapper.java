/*
 * Serializes PedidoProdutoOperacao entities: two decimals (percentual and quantidade), links to
 * pedidoProduto, operacao and desconto, plus valor and observacao. write emits all seven values in
 * the order of getFields. read takes the first two and readOthers picks up from pedidoProduto
 * onward, so the two reads must run in sequence on the same reader. Associations are stored as
 * ids, with 0 for a null object. They come back as raw ids on lazy instances or as loaded objects
 * otherwise.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoProdutoOperacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;

public class PedidoProdutoOperacaoMapper implements IMapper {
	
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PedidoProdutoOperacao();
		
        ipk.setPK(pk);
        
        return ipk;
	}
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PedidoProdutoOperacaoLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	@Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoProdutoOperacao entity = (PedidoProdutoOperacao) ipk;
    	
	        // percentual and quantidade are the first two values that write emits, so they are
	        // read here before readOthers continues.
	        entity.setPercentual(reader.readBigDecimal());
			
	        entity.setQuantidade(reader.readBigDecimal());
			
    	return entity;
    }
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoProdutoOperacao entity = (PedidoProdutoOperacao) ipk;
    	
    	// A lazy instance stores the id read as a long; a full instance gets a PedidoProduto built
    	// by the reader.
    	if (ipk instanceof ILazy) {
    		((PedidoProdutoOperacaoLazy) entity).setPedidoProduto(reader.readLong());
		} else {
			entity.setPedidoProduto((PedidoProduto) reader.readObject(PedidoProduto.class));
		}
        
	        // valor and observacao sit between pedidoProduto and operacao in the written order, so
	        // they must be read at this point.
	        entity.setValor(reader.readBigDecimal());
			
	        entity.setObservacao(reader.readString());
			
    	if (ipk instanceof ILazy) {
    		((PedidoProdutoOperacaoLazy) entity).setOperacao(reader.readLong());
		} else {
			entity.setOperacao((Operacao) reader.readObject(Operacao.class));
		}
        if (ipk instanceof ILazy) {
    		((PedidoProdutoOperacaoLazy) entity).setDesconto(reader.readLong());
		} else {
			entity.setDesconto((Desconto) reader.readObject(Desconto.class));
		}
        
    	return entity;
	}
	@Override
	public String[] getFields() throws PersistenceException {
		// Same names and order as the values that write produces and read with readOthers
		// consumes; getIndexes repeats this list.
		return new String[] { 
    			"percentual",
    			"quantidade",
    			"pedidoProduto",
    			"valor",
    			"observacao",
    			"operacao",
    			"desconto",
    			 
    	};
	}
	@Override
	public String[] getIndexes() {
		return new String[] { 
    			"percentual",
    			"quantidade",
    			"pedidoProduto",
    			"valor",
    			"observacao",
    			"operacao",
    			"desconto",
    			 
    	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PedidoProdutoOperacao entity = (PedidoProdutoOperacao) ipk;
		
			writer.writeBigDecimal(entity.getPercentual());
    			
			writer.writeBigDecimal(entity.getQuantidade());
    			
    	// A lazy entity writes the id it holds; otherwise the PedidoProduto's id is written, or 0
    	// when none is set.
    	if (entity instanceof PedidoProdutoOperacaoLazy) {
			writer.writeLong(PedidoProduto.class, ((PedidoProdutoOperacaoLazy) entity).getIdPedidoProduto());
		} else {
			writer.writeLong(PedidoProduto.class, entity.getPedidoProduto() != null ? entity.getPedidoProduto().getIdPedidoProduto() : 0);
		}
    			
			writer.writeBigDecimal(entity.getValor());
    			
			writer.writeString(entity.getObservacao());
    			
    	if (entity instanceof PedidoProdutoOperacaoLazy) {
			writer.writeLong(Operacao.class, ((PedidoProdutoOperacaoLazy) entity).getIdOperacao());
		} else {
			writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
		}
    			
    	if (entity instanceof PedidoProdutoOperacaoLazy) {
			writer.writeLong(Desconto.class, ((PedidoProdutoOperacaoLazy) entity).getIdDesconto());
		} else {
			writer.writeLong(Desconto.class, entity.getDesconto() != null ? entity.getDesconto().getIdDesconto() : 0);
		}
	}
	@Override
	public long getSignature() {
		return 2959413536l;
	}
	@Override
	public Class getParentEntity() {
		return PedidoProduto.class;
	}
	@Override
	public int getParentFieldIndex() {
		// Index 2 matches "pedidoProduto", the third entry of getFields.
		return 2;
	}

}
