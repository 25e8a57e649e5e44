/*
 * Maps RelatorioUsuario link entities to and from the entity reader and writer; each holds a
 * Relatorio reference and a Usuario reference. write emits the Relatorio id, then the Usuario id.
 * read consumes them in that order, while readOthers reads nothing. A lazy object keeps only the
 * ids read with readLong; a full object gets entities built by readObject. The relatorio field is
 * the back-reference that RelatorioMapper names when it writes and reads its relatorioUsuarioList.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Relatorio;
import com.dorrotec.sim3g.entity.api.model.RelatorioUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RelatorioUsuarioMapper implements IMapper 
{
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
     */
    @Override
    public IPrimaryKey createInstance( long id )
    {
        // Only the key is set here; read fills both references.
        RelatorioUsuario entity = new RelatorioUsuario();
        entity.setPK( id );
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
     */
    @Override
    public ILazy createLazyInstance( long id )
    {
        // Lazy variant whose setters take the ids read by readLong.
        RelatorioUsuarioLazy entity = new RelatorioUsuarioLazy();
        entity.setPK( id );
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey read( final IEntityReader reader, final IPrimaryKey object  ) throws PersistenceException
    {
        RelatorioUsuario entity = (RelatorioUsuario)object;

    	// The ILazy check decides between storing the id and loading the Relatorio; the cast
    	// assumes every ILazy passed here is a RelatorioUsuarioLazy.
    	if(object instanceof ILazy)
    	{
    		RelatorioUsuarioLazy e = (RelatorioUsuarioLazy)entity;

            e.setRelatorio(reader.readLong());
            
    	}else{

            entity.setRelatorio((com.dorrotec.sim3g.entity.api.model.Relatorio)reader.readObject( Relatorio.class ));
    	}
    	
    	// Usuario comes second, matching write; swapping these two blocks would read each id into
    	// the wrong field.
    	if(object instanceof ILazy)
    	{
    		RelatorioUsuarioLazy e = (RelatorioUsuarioLazy)entity;

            e.setUsuario(reader.readLong());
            
    	}else{

            entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario)reader.readObject( Usuario.class ));
    	}
    	
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey readOthers( final IEntityReader reader, final IPrimaryKey object ) throws PersistenceException
    {
    	// This entity has no extra values, so nothing is read.
    	RelatorioUsuario entity = (RelatorioUsuario)object;
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getFields()
     */
    @Override
    public String[] getFields() throws PersistenceException
    {
        // The order matches write: relatorio, then usuario.
        return new String[] {
        "relatorio"
        ,"usuario"
        };
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getIndexes()
     */
    @Override
    public String[] getIndexes() 
    {
        // Both references are indexed, the same list as getFields.
        return new String[] {
        "relatorio"
        ,"usuario"
        };
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public void write( final IEntityWriter writer, final IPrimaryKey object ) throws PersistenceException
    {
                        RelatorioUsuario entity = (RelatorioUsuario)object;
        
		// Lazy objects write the id they already hold, without loading the Relatorio.
		if(object instanceof RelatorioUsuarioLazy){
			
			writer.writeLong(Relatorio.class, ((RelatorioUsuarioLazy)entity).getIdRelatorio());
						
		}else{
		
			writer.writeLong(Relatorio.class, (entity.getRelatorio() != null ? entity.getRelatorio().getIdRelatorio() : 0));
		}

						
		if(object instanceof RelatorioUsuarioLazy){
			
			writer.writeLong(Usuario.class, ((RelatorioUsuarioLazy)entity).getIdUsuario());
						
		}else{
		
			// A null Usuario is written as 0; for example, Relatorio 5 with no Usuario writes 5,
			// then 0.
			writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0));
		}

        
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getSignature()
     */
    @Override
    public long getSignature()
    {
        // A fixed constant, not computed from the field list.
        return 2794804585L;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
     */
    @Override
    public Class getParentEntity()
    {
        // No parent entity, and the parent field index is 0.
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
