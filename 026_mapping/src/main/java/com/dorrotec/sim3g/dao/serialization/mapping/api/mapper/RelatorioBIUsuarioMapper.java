/*
 * Maps RelatorioBIUsuario entities, which hold a Usuario reference and a RelatorioBI reference, to
 * and from the entity reader and writer. write emits two longs: the Usuario id, then the
 * RelatorioBI id. readOthers consumes them in that same order, while read consumes nothing, so the
 * two sides stay in step only while both keep this order. Each reference has a lazy path and a
 * full path: the lazy path keeps only the stored id on a RelatorioBIUsuarioLazy, and the full path
 * lets reader.readObject build the referenced entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioBIUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RelatorioBIUsuarioMapper implements IMapper 
{
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
     */
    @Override
    public IPrimaryKey createInstance( long id )
    {
        // Only the key is set here; the two reference fields stay at their constructor values
        // until readOthers sets them.
        RelatorioBIUsuario entity = new RelatorioBIUsuario();
        entity.setPK( id );
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
     */
    @Override
    public ILazy createLazyInstance( long id )
    {
        // Lazy variant whose reference setters take raw ids, as supplied by the readLong calls in
        // readOthers, instead of loaded objects.
        RelatorioBIUsuarioLazy entity = new RelatorioBIUsuarioLazy();
        entity.setPK( id );
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey read( final IEntityReader reader, final IPrimaryKey object  ) throws PersistenceException
    {
        // No fields are read here because both references are consumed in readOthers, so the
        // reader is left where it was.
        RelatorioBIUsuario entity = (RelatorioBIUsuario)object;

        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey readOthers( final IEntityReader reader, final IPrimaryKey object ) throws PersistenceException
    {
    	RelatorioBIUsuario entity = (RelatorioBIUsuario)object;
    	
    	// A lazy object gets just the id from readLong; the cast to RelatorioBIUsuarioLazy assumes
    	// every ILazy passed here is of that class.
    	if(object instanceof ILazy)
    	{
    		RelatorioBIUsuarioLazy e = (RelatorioBIUsuarioLazy)entity;

            e.setUsuario(reader.readLong());
            
    	}else{

            // For a full object, readObject resolves the Usuario; this must come before the
            // RelatorioBI read because write emits the Usuario id first.
            entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario)reader.readObject( Usuario.class ));
    	}
    	
    	if(object instanceof ILazy)
    	{
    		RelatorioBIUsuarioLazy e = (RelatorioBIUsuarioLazy)entity;

            e.setRelatorioBI(reader.readLong());
            
    	}else{

            entity.setRelatorioBI((com.dorrotec.sim3g.entity.api.model.RelatorioBI)reader.readObject( RelatorioBI.class ));
    	}
    	
    	return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getFields()
     */
    @Override
    public String[] getFields() throws PersistenceException
    {
        // Names follow the same order as write emits the values: usuario first, relatorioBI
        // second.
        return new String[] {
        "usuario"
        ,"relatorioBI"
        };
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getIndexes()
     */
    @Override
    public String[] getIndexes() 
    {
        // Both references are indexed, and the list is the same as the one getFields returns.
        return new String[] {
        "usuario"
        ,"relatorioBI"
        };
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public void write( final IEntityWriter writer, final IPrimaryKey object ) throws PersistenceException
    {
                        RelatorioBIUsuario entity = (RelatorioBIUsuario)object;
        
		// Lazy objects write their stored id directly, without loading the Usuario.
		if(object instanceof RelatorioBIUsuarioLazy){
			
			writer.writeLong(Usuario.class, ((RelatorioBIUsuarioLazy)entity).getIdUsuario());
						
		}else{
		
			// A missing Usuario is written as 0; for example, usuario with id 42 and a null
			// relatorioBI yields the pair 42, 0.
			writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0));
		}

						
		if(object instanceof RelatorioBIUsuarioLazy){
			
			writer.writeLong(RelatorioBI.class, ((RelatorioBIUsuarioLazy)entity).getIdRelatorioBI());
						
		}else{
		
			writer.writeLong(RelatorioBI.class, (entity.getRelatorioBI() != null ? entity.getRelatorioBI().getIdRelatorioBI() : 0));
		}

        
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getSignature()
     */
    @Override
    public long getSignature()
    {
        // A fixed constant that is not derived from the field list, so it does not change when
        // fields are added or reordered.
        return 1219539626;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
     */
    @Override
    public Class getParentEntity()
    {
        // No parent entity, and the parent field index below is correspondingly 0.
        return null;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getParentFieldIndex()
     */
    @Override
    public int getParentFieldIndex()
    {
        return 0;
    }
}
