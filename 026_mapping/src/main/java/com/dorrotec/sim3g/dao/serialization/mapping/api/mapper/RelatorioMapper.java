/*
 * Maps Relatorio entities to and from the entity reader and writer; each carries text, three
 * dates, a time-of-day string and a list of RelatorioUsuario links. write emits the six scalar
 * values and then hands the list to writeOneToManyList. readOthers reads them back in the same
 * order and rebuilds the list with readOneToManyList, while read consumes nothing. The list is
 * tied to the RelatorioUsuario field named relatorio, which RelatorioUsuarioMapper stores as its
 * first reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioLazy;
import com.dorrotec.sim3g.entity.api.model.Relatorio;
import com.dorrotec.sim3g.entity.api.model.RelatorioUsuario;

public class RelatorioMapper implements IMapper 
{
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#createInstance(long)
     */
    @Override
    public IPrimaryKey createInstance( long id )
    {
        // Only the key is set here; readOthers sets the rest.
        Relatorio entity = new Relatorio();
        entity.setPK( id );
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#createLazyInstance(long)
     */
    @Override
    public ILazy createLazyInstance( long id )
    {
        RelatorioLazy entity = new RelatorioLazy();
        entity.setPK( id );
        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey read( final IEntityReader reader, final IPrimaryKey object  ) throws PersistenceException
    {
        // Nothing is read here, since all values are consumed by readOthers.
        Relatorio entity = (Relatorio)object;

        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#readOthers(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public IPrimaryKey readOthers( final IEntityReader reader, final IPrimaryKey object ) throws PersistenceException
    {
    	Relatorio entity = (Relatorio)object;
        
        // The order is two strings, three dates and a string, the same order write produces.
        entity.setDescricao(reader.readString());

        entity.setObservacao(reader.readString());

        
        entity.setInicioVigencia(reader.readDate());
        
        entity.setFimVigencia(reader.readDate());
        
        entity.setDataUltimaAtualizacao(reader.readDate());
        
        // This value is stored as a string rather than a date, matching writeString in write.
        entity.setHoraUltimaAtualizacao(reader.readString());
        
		// The list is read as a one-to-many relation of RelatorioUsuario entries whose relatorio
		// field refers to this object, which is why the owner object is passed in.
		entity.setRelatorioUsuarioList(reader.readOneToManyList(object,RelatorioUsuario.class, "relatorio"));

        return entity;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getFields()
     */
    @Override
    public String[] getFields() throws PersistenceException
    {
        // Includes relatorioUsuarioList after the six scalar values, mirroring the read and write
        // order.
        return new String[] {
        "descricao"
        ,"observacao"
        ,"inicioVigencia" 
        ,"fimVigencia"
        ,"dataUltimaAtualizacao"
        ,"horaUltimaAtualizacao"
		// OneToManyList
        ,"relatorioUsuarioList"
        };
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getIndexes()
     */
    @Override
    public String[] getIndexes() 
    {
        // Only the six scalar values are listed; relatorioUsuarioList is absent here, though
        // present in getFields.
        return new String[] {
        "descricao"
        ,"observacao"
        ,"inicioVigencia" 
        ,"fimVigencia"
        ,"dataUltimaAtualizacao"
        ,"horaUltimaAtualizacao"
        };
    }
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#write(com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter, com.dorrotec.entity.api.IPrimaryKey)
     */
    @Override
    public void write( final IEntityWriter writer, final IPrimaryKey object ) throws PersistenceException
    {
        Relatorio entity = (Relatorio)object;
        // Scalar values come first so that readOthers can read them before the list.
        writer.writeString(entity.getDescricao());
        
        writer.writeString(entity.getObservacao());
        
        writer.writeDate(entity.getInicioVigencia());
        
        writer.writeDate(entity.getFimVigencia());
        
        writer.writeDate(entity.getDataUltimaAtualizacao());
        
        writer.writeString(entity.getHoraUltimaAtualizacao());
        
        // The list is written last; the owner object and the back-reference name relatorio
        // correspond to the arguments of readOneToManyList in readOthers.
        writer.writeOneToManyList(object,entity.getRelatorioUsuarioList(), RelatorioUsuario.class,"relatorio");
        
    }
    
    /* (non-Javadoc)
     * @see com.dorrotec.persistence.api.IMapper#getSignature()
     */
    @Override
    public long getSignature()
    {
        // A fixed constant, not computed from the field list.
        return 3249993628L;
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
