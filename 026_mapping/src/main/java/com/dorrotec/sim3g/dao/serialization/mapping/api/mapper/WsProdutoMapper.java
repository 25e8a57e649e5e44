/*
 * Converts WsProduto entities to and from the persistence layer's sequential reader and writer
 * streams. createInstance and createLazyInstance build an empty full or lazy object that holds
 * only the key, read and readOthers fill it from a reader, and write emits the same fields in the
 * same order. The two string fields form one ordered pair, so their order must stay the same in
 * write, readOthers, getFields and getIndexes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.WsProduto;

public class WsProdutoMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
         IPrimaryKey ipk = new WsProduto();
         ipk.setPK(pk);
         return ipk;
    }
    
    public ILazy createLazyInstance(long pk) {	
         ILazy iLazy = new WsProdutoLazy();
         iLazy.setPK(pk);
         return iLazy;
    }
    
    /**
     * Reads nothing from the reader and returns the entity unchanged, because readOthers consumes
     * both fields of this entity.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
         WsProduto entity = (WsProduto)ipk;
         return entity;
    }
    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
         WsProduto entity = (WsProduto)ipk;
         entity.setSglWsProduto(reader.readString());
         entity.setDescricao(reader.readString());
         return entity;
    }
    
    /**
     * Names appear in the same order as the values in write, and getIndexes returns the identical
     * list.
     */
    public String[] getFields() throws PersistenceException {
         return new String[] {"sglWsProduto", "descricao"};
    }
    
    public String[] getIndexes() {
         return new String[] {"sglWsProduto", "descricao"};
    }
    
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
         WsProduto entity = (WsProduto)ipk;
         writer.writeString(entity.getSglWsProduto());
         writer.writeString(entity.getDescricao());
    }
    
    public long getSignature() {
         return 1122817730;
    }
    
    public Class getParentEntity(){
         return null;
    }
    
    public int getParentFieldIndex(){
         return 0;
    }
}
