/*
 * Maps ResponsavelSinc entities, which have no references to other entities, to and from the
 * entity reader and writer. write emits four strings (nome, telefone, email, observacao) and one
 * byte (idnResponsavel), and read consumes them in that same order. readOthers reads nothing. With
 * no references, read and write have no lazy branch, though createLazyInstance still yields a
 * ResponsavelSincLazy carrying only the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ResponsavelSincLazy;
import com.dorrotec.sim3g.entity.api.model.ResponsavelSinc;

public class ResponsavelSincMapper implements IMapper 
{
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
     */
    @Override
    public IPrimaryKey createInstance( long id )
    {
        // Only the key is set here; read supplies the rest.
        ResponsavelSinc entity = new ResponsavelSinc();
        entity.setPK( id );
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
     */
    @Override
    public ILazy createLazyInstance( long id )
    {
        ResponsavelSincLazy entity = new ResponsavelSincLazy();
        entity.setPK( id );
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey read( final IEntityReader reader, final IPrimaryKey object  ) throws PersistenceException
    {
        ResponsavelSinc entity = (ResponsavelSinc)object;
        // Four strings then a byte, in the order write emits them; reordering either side would
        // put values into the wrong fields.
        entity.setNome(reader.readString());
        entity.setTelefone(reader.readString());
        entity.setEmail(reader.readString());
        entity.setObservacao(reader.readString());
        // The single byte flag comes last, matching writeByte in write.
        entity.setIdnResponsavel(reader.readByte());
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey readOthers( final IEntityReader reader, final IPrimaryKey object ) throws PersistenceException
    {
    	// All values were consumed in read, so there is nothing left to read here.
    	ResponsavelSinc entity = (ResponsavelSinc)object;
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getFields()
     */
    @Override
    public String[] getFields() throws PersistenceException
    {
        // Same order as read and write.
        return new String[] {
        "nome"
        ,"telefone"
        ,"email"
        ,"observacao"
        ,"idnResponsavel"
        };
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getIndexes()
     */
    @Override
    public String[] getIndexes() 
    {
        // Every field is listed for indexing, identical to getFields.
        return new String[] {
        "nome"
        ,"telefone"
        ,"email"
        ,"observacao"
        ,"idnResponsavel"
        };
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public void write( final IEntityWriter writer, final IPrimaryKey object ) throws PersistenceException
    {
        ResponsavelSinc entity = (ResponsavelSinc)object;
        // The order here is the sequence read relies on.
        writer.writeString(entity.getNome());
        writer.writeString(entity.getTelefone());
        writer.writeString(entity.getEmail());
        writer.writeString(entity.getObservacao());
        writer.writeByte(entity.getIdnResponsavel());
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getSignature()
     */
    @Override
    public long getSignature()
    {
        // A fixed constant, not computed from the field list.
        return 2631110301L;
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
