/*
 * Maps RelatorioDado entities to and from the entity reader and writer in two groups. write emits
 * four reference ids (Relatorio, DadoNomenclatura, a superior RelatorioDado and Cor) followed by
 * descricao, ordem and three byte flags. read consumes the four references and readOthers the five
 * plain values, so on one stream read must run before readOthers. For each reference, a lazy
 * object keeps only the id read by readLong, while a full object gets the entity built by
 * readObject. The relatorioDadoSuperior reference refers to the same entity type as the object
 * being mapped.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioDadoLazy;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.DadoNomenclatura;
import com.dorrotec.sim3g.entity.api.model.Relatorio;
import com.dorrotec.sim3g.entity.api.model.RelatorioDado;

public class RelatorioDadoMapper implements IMapper 
{
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
     */
    @Override
    public IPrimaryKey createInstance( long id )
    {
        // Only the key is set here; reference fields are set by read and plain values by
        // readOthers.
        RelatorioDado entity = new RelatorioDado();
        entity.setPK( id );
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
     */
    @Override
    public ILazy createLazyInstance( long id )
    {
        // Lazy instance whose reference setters accept raw ids, which read supplies via readLong.
        RelatorioDadoLazy entity = new RelatorioDadoLazy();
        entity.setPK( id );
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey read( final IEntityReader reader, final IPrimaryKey object  ) throws PersistenceException
    {
        RelatorioDado entity = (RelatorioDado)object;

    	// Each of the four blocks reads one long for a lazy object or one object for a full one,
    	// matching one writeLong in write.
    	if(object instanceof ILazy)
    	{
    		RelatorioDadoLazy e = (RelatorioDadoLazy)entity;

            e.setRelatorio(reader.readLong());
            
    	}else{

            // On the full path, readObject returns the referenced Relatorio, which is cast to the
            // concrete type.
            entity.setRelatorio((com.dorrotec.sim3g.entity.api.model.Relatorio)reader.readObject( Relatorio.class ));
    	}
    	
        
        if(object instanceof ILazy)
    	{
    		RelatorioDadoLazy e = (RelatorioDadoLazy)entity;

            e.setDadoNomenclatura(reader.readLong());
            
    	}else{

            entity.setDadoNomenclatura((com.dorrotec.sim3g.entity.api.model.DadoNomenclatura)reader.readObject( DadoNomenclatura.class ));
    	}
    	


    	if(object instanceof ILazy)
    	{
    		RelatorioDadoLazy e = (RelatorioDadoLazy)entity;

            // This is a link to another RelatorioDado; a lazy object keeps only its id.
            e.setRelatorioDadoSuperior(reader.readLong());
            
    	}else{

            entity.setRelatorioDadoSuperior((com.dorrotec.sim3g.entity.api.model.RelatorioDado)reader.readObject( RelatorioDado.class ));
    	}
    	

        if(object instanceof ILazy)
    	{
    		RelatorioDadoLazy e = (RelatorioDadoLazy)entity;

            e.setCor(reader.readLong());
            
    	}else{

            // Cor is the last reference, and readOthers picks up at descricao right after it.
            entity.setCor((com.dorrotec.sim3g.entity.api.model.Cor)reader.readObject( Cor.class ));
    	}
    	

    	
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey readOthers( final IEntityReader reader, final IPrimaryKey object ) throws PersistenceException
    {
    	RelatorioDado entity = (RelatorioDado)object;
    	
    	// Values are read in the order write emits them after the four reference ids: a string, a
    	// long, then three bytes.
    	entity.setDescricao(reader.readString());

    	entity.setOrdem(reader.readLong());
    	
    	// The three idn flags are single bytes, and their order (negrito, italico, sublinhado)
    	// must match write.
    	entity.setIdnNegrito(reader.readByte());

    	entity.setIdnItalico(reader.readByte());

    	entity.setIdnSublinhado(reader.readByte());

    	
    	return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getFields()
     */
    @Override
    public String[] getFields() throws PersistenceException
    {
        // Reference fields come first, then plain values, the same order that write and the two
        // read methods use.
        return new String[] {
    	
    	"relatorio",
        "dadoNomenclatura",
        "relatorioDadoSuperior", 
        "cor",    	
        "descricao"
        ,"ordem"
        ,"idnNegrito"
        ,"idnItalico"
        ,"idnSublinhado"
        
        };
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getIndexes()
     */
    @Override
    public String[] getIndexes() 
    {
        // Every field, references included, is listed for indexing, identical to getFields.
        return new String[] {
    	"relatorio",
        "dadoNomenclatura",
        "relatorioDadoSuperior", 
        "cor",   	
        "descricao"
        ,"ordem"
        ,"idnNegrito"
        ,"idnItalico"
        ,"idnSublinhado"
        
        };
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public void write( final IEntityWriter writer, final IPrimaryKey object ) throws PersistenceException
    {
        RelatorioDado entity = (RelatorioDado)object;

		// Lazy objects write the stored id; full objects write the id of the loaded entity, or 0
		// when it is null.
		if(object instanceof RelatorioDadoLazy){
			
			writer.writeLong(Relatorio.class, ((RelatorioDadoLazy)entity).getIdRelatorio());
						
		}else{
		
			writer.writeLong(Relatorio.class, (entity.getRelatorio() != null ? entity.getRelatorio().getIdRelatorio() : 0));
		}

		if(object instanceof RelatorioDadoLazy){
			
			writer.writeLong(DadoNomenclatura.class, ((RelatorioDadoLazy)entity).getIdDadoNomenclatura());
						
		}else{
		
			writer.writeLong(DadoNomenclatura.class, (entity.getDadoNomenclatura() != null ? entity.getDadoNomenclatura().getIdDadoNomenclatura() : 0));
		}
		
		
		if(object instanceof RelatorioDadoLazy){
			
			writer.writeLong(RelatorioDado.class, ((RelatorioDadoLazy)entity).getIdRelatorioDadoSuperior());
						
		}else{
		
			// The superior entry is written by its getIdRelatorioDado, and with none present 0 is
			// written; for example, an item with Relatorio 7, DadoNomenclatura 3, no superior and
			// Cor 2 writes 7, 3, 0, 2.
			writer.writeLong(RelatorioDado.class, (entity.getRelatorioDadoSuperior() != null ? entity.getRelatorioDadoSuperior().getIdRelatorioDado() : 0));
		}
		
		if(object instanceof RelatorioDadoLazy){
			
			writer.writeLong(Cor.class, ((RelatorioDadoLazy)entity).getIdCor());
						
		}else{
		
			writer.writeLong(Cor.class, (entity.getCor() != null ? entity.getCor().getIdCor() : 0));
		}
		
        // Plain values follow the references, and readOthers reads them back in this exact
        // sequence.
        writer.writeString(entity.getDescricao());
    
        writer.writeLong(entity.getOrdem());
    
        writer.writeByte(entity.getIdnNegrito());
        
        writer.writeByte(entity.getIdnItalico());
        
        writer.writeByte(entity.getIdnSublinhado());
        
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getSignature()
     */
    @Override
    public long getSignature()
    {
        // A fixed constant, independent of the fields listed above.
        return 2724315057L;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getParentEntity()
     */
    @Override
    public Class getParentEntity()
    {
        // No parent entity, and therefore the parent field index is 0.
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
