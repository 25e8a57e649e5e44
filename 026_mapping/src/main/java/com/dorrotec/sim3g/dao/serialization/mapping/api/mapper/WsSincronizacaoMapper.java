/*
 * Maps WsSincronizacao entities to and from the persistence layer's reader and writer streams. The
 * factory methods create a full or lazy object that holds only the key. read fills all four string
 * fields from a reader, readOthers reads nothing, and write emits the same four strings in the
 * same order. The stream stores no field names, so the order in write has to match the order in
 * read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsSincronizacaoLazy;
import com.dorrotec.sim3g.entity.api.model.WsSincronizacao;

public class WsSincronizacaoMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
         IPrimaryKey ipk = new WsSincronizacao();
         ipk.setPK(pk);
         return ipk;
    }
    
    public ILazy createLazyInstance(long pk) {	
         ILazy iLazy = new WsSincronizacaoLazy();
         iLazy.setPK(pk);
         return iLazy;
    }
    
    /**
     * Consumes all four fields here and leaves nothing for readOthers. If these calls were
     * reordered, each later string would land in the wrong property, because every value is read
     * by position alone.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
         WsSincronizacao entity = (WsSincronizacao)ipk;
         entity.setDescricao(reader.readString());
         entity.setIpServidor(reader.readString());
         entity.setPortaServidorJmx(reader.readString());
         entity.setPortaServidor(reader.readString());
		 return entity;
    }
    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
         WsSincronizacao entity = (WsSincronizacao)ipk;
         return entity;
    }
    
    /**
     * Names are listed in the same order as in write and read, and getIndexes returns an identical
     * list.
     */
    public String[] getFields() throws PersistenceException {
         return new String[] {"descricao", "ipServidor", "portaServidorJmx", "portaServidor"};
    }
    
    public String[] getIndexes() {
         return new String[] {"descricao", "ipServidor", "portaServidorJmx", "portaServidor"};
    }
    
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
         WsSincronizacao entity = (WsSincronizacao)ipk;
         writer.writeString(entity.getDescricao());
         writer.writeString(entity.getIpServidor());
         writer.writeString(entity.getPortaServidorJmx());
         writer.writeString(entity.getPortaServidor());
    }
    
    public long getSignature() {
         return 1053126558;
    }
    
    /**
     * Returns null, and getParentFieldIndex returns 0, as the other mappers here do.
     */
    public Class getParentEntity(){
         return null;
    }
    
    public int getParentFieldIndex(){
         return 0;
    }
}
