/*
 * Serializes BaseConheciObservacao records, each holding a BaseConhecimento reference, an
 * observacao byte array and an ordem number. read adds nothing beyond the cast, so readOthers
 * reads all three values in the order that write produces them and getFields names them. The
 * reference is stored as an id, kept raw on lazy instances and resolved through readObject on full
 * ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.BaseConheciObservacaoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciObservacao;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

public class BaseConheciObservacaoMapper implements IMapper{
	
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new BaseConheciObservacao();
		ipk.setPK(pk);	
		return ipk;
	}

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new BaseConheciObservacaoLazy();
        iLazy.setPK(pk);        
        return iLazy;
    }

	/**
	 * Only checks the type by casting; the record body is left for readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConheciObservacao entity = (BaseConheciObservacao) ipk;
		return entity;
	}	

	/**
	 * Reads the reference first, then the byte array, then ordem, exactly as write emits them.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		BaseConheciObservacao entity = (BaseConheciObservacao) ipk;			
		if (ipk instanceof ILazy) {
			((BaseConheciObservacaoLazy) entity).setBaseConhecimento(((Long) reader.readLong()).longValue());
		} else {
			entity.setBaseConhecimento((BaseConhecimento) reader.readObject(BaseConhecimento.class));
		}			
		// The observacao text is stored as raw bytes rather than a string, so the reader and the
		// writer must both use the byte-array calls.
		entity.setObservacao(reader.readByteArray());
		entity.setOrdem(reader.readLong());
		return entity;
	}	
	
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"baseConhecimento",
			"observacao",
			"ordem"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"baseConhecimento",
			"observacao",
			"ordem"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		 BaseConheciObservacao entity = (BaseConheciObservacao) ipk;
		 if (entity instanceof BaseConheciObservacaoLazy) {
	    		writer.writeLong(BaseConhecimento.class, ((BaseConheciObservacaoLazy) entity).getIdBaseConhecimento());
	    	} else {
				// A null BaseConhecimento is written as 0; a lazy entity writes the id it holds
				// without loading the object.
				writer.writeLong(BaseConhecimento.class, entity.getBaseConhecimento() != null ? entity.getBaseConhecimento().getIdBaseConhecimento() : 0);
	    	}
		 writer.writeByteArray(entity.getObservacao());
		 writer.writeLong(entity.getOrdem());		 
	}

	public long getSignature() {
		return 2444235391L;
	}

	public Class getParentEntity() {
		return BaseConhecimento.class;
	}

	/**
	 * Index 0 of getFields is "baseConhecimento", the link to the parent entity named by
	 * getParentEntity.
	 */
	public int getParentFieldIndex() {
		return 0;
	}

	
}
