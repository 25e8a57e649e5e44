/*
 * Serializes PedidoSugestao entities: links to atendimento, produto, unidadeMedida, local and
 * parceiro, plus quantidadeSugerida, data and the byte flag idnExportadoErp. write emits eight
 * values in the order of getFields. read consumes none of them, and readOthers reads all eight in
 * that same order. Each link is stored as an id, 0 when the object is null, and comes back either
 * as a raw id on a lazy instance or as an object built by the reader. The parent entity is
 * Atendimento, found through field index 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoSugestaoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class PedidoSugestaoMapper implements IMapper {
	
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PedidoSugestao();
		
        ipk.setPK(pk);
        
        return ipk;
	}
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PedidoSugestaoLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	@Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// No field is read here; readOthers handles the whole record.
		PedidoSugestao entity = (PedidoSugestao) ipk;
    	
    	return entity;
    }
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PedidoSugestao entity = (PedidoSugestao) ipk;
    	
    	// The order of reads must mirror write exactly, or values land in the wrong setters:
    	// atendimento, quantidadeSugerida, produto, unidadeMedida, data, local, parceiro,
    	// idnExportadoErp.
    	if (ipk instanceof ILazy) {
    		((PedidoSugestaoLazy) entity).setAtendimento(reader.readLong());
		} else {
			entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
		}
        
	        // quantidadeSugerida is a decimal stored between the atendimento and produto ids.
	        entity.setQuantidadeSugerida(reader.readBigDecimal());
			
    	if (ipk instanceof ILazy) {
    		((PedidoSugestaoLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}
        if (ipk instanceof ILazy) {
    		((PedidoSugestaoLazy) entity).setUnidadeMedida(reader.readLong());
		} else {
			entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
		}
        
	        // data is read between the unidadeMedida and local links, which matches the position
	        // of writeDate in write.
	        entity.setData(reader.readDate());
			
    	if (ipk instanceof ILazy) {
    		((PedidoSugestaoLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local) reader.readObject(Local.class));
		}
        if (ipk instanceof ILazy) {
    		((PedidoSugestaoLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
        
	        entity.setIdnExportadoErp(reader.readByte());
			
    	return entity;
	}
	@Override
	public String[] getFields() throws PersistenceException {
		// Eight entries in the order the values are written; getIndexes returns the same list.
		return new String[] { 
    			"atendimento",
    			"quantidadeSugerida",
    			"produto",
    			"unidadeMedida",
    			"data",
    			"local",
    			"parceiro",
    			"idnExportadoErp",
    			 
    	};
	}
	@Override
	public String[] getIndexes() {
		return new String[] { 
    			"atendimento",
    			"quantidadeSugerida",
    			"produto",
    			"unidadeMedida",
    			"data",
    			"local",
    			"parceiro",
    			"idnExportadoErp",
    			 
    	};
	}
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PedidoSugestao entity = (PedidoSugestao) ipk;
		
    	if (entity instanceof PedidoSugestaoLazy) {
			writer.writeLong(Atendimento.class, ((PedidoSugestaoLazy) entity).getIdAtendimento());
		} else {
			// For example, a suggestion with no Atendimento writes 0 here instead of an id.
			writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0);
		}
    			
			writer.writeBigDecimal(entity.getQuantidadeSugerida());
    			
    	if (entity instanceof PedidoSugestaoLazy) {
			writer.writeLong(Produto.class, ((PedidoSugestaoLazy) entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		}
    			
    	if (entity instanceof PedidoSugestaoLazy) {
			writer.writeLong(UnidadeMedida.class, ((PedidoSugestaoLazy) entity).getIdUnidadeMedida());
		} else {
			writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0);
		}
    			
			writer.writeDate(entity.getData());
    			
    	if (entity instanceof PedidoSugestaoLazy) {
			writer.writeLong(Local.class, ((PedidoSugestaoLazy) entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		}
    			
    	if (entity instanceof PedidoSugestaoLazy) {
			writer.writeLong(Parceiro.class, ((PedidoSugestaoLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
    			
    			// The byte flag is the last value written, and readOthers reads it last.
    			writer.writeByte(entity.getIdnExportadoErp());
	}
	@Override
	public long getSignature() {
		return 2478255967l;
	}
	@Override
	public Class getParentEntity() {
		return Atendimento.class;
	}
	@Override
	public int getParentFieldIndex() {
		// Index 0 is the position of "atendimento" in getFields, the link to the Atendimento
		// parent.
		return 0;
	}

}
