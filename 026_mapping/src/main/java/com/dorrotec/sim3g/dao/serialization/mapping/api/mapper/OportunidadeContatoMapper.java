/*
 * Converts an OportunidadeContato, an entity made only of a ContatoPessoa reference and an
 * Oportunidade reference, to and from the positional reader and writer streams. read consumes
 * nothing, so both ids are read in readOthers, contatoPessoa first, which is the same order that
 * write and getFields use. Lazy instances hold raw ids, full ones hold resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeContatoLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;

/**
 * Mapping for entity OportunidadeContato
 */
public class OportunidadeContatoMapper implements IMapper
{
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new OportunidadeContato();
        ipk.setPK(pk);
        return ipk;
    }
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new OportunidadeContatoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    /**
     * Returns the entity untouched. No value comes before the two references in the stream, so the
     * reader is left where it was.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeContato entity = (OportunidadeContato)ipk;
        return entity;
    }
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeContato entity = (OportunidadeContato)ipk;
        // A lazy entity keeps the raw ids, and a full entity gets the objects readObject resolves.
        // Swapping these two lines would load each id into the wrong field.
        if(ipk instanceof ILazy) ((OportunidadeContatoLazy)entity).setContatoPessoa ( reader.readLong() ); else entity.setContatoPessoa ( reader.readObject(ContatoPessoa.class) );
        if(ipk instanceof ILazy) ((OportunidadeContatoLazy)entity).setOportunidade ( reader.readLong() ); else entity.setOportunidade ( reader.readObject(Oportunidade.class) );
        return entity;
    }
    public String[] getFields() throws PersistenceException
    {
        return new String[]{"contatoPessoa", "oportunidade"};
    }
    public String[] getIndexes()
    {
        // Both references are indexed, the same list as getFields.
        return new String[]{"contatoPessoa", "oportunidade"};
    }
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeContato entity = (OportunidadeContato)ipk;
        // A null reference on a full entity is written as id 0. For example, an entity with only
        // an Oportunidade set writes 0 for ContatoPessoa, then that Oportunidade's id.
        if(entity instanceof OportunidadeContatoLazy) writer.writeLong(ContatoPessoa.class, ((OportunidadeContatoLazy)entity).getIdContatoPessoa()); else writer.writeLong(ContatoPessoa.class, entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0 );
        if(entity instanceof OportunidadeContatoLazy) writer.writeLong(Oportunidade.class, ((OportunidadeContatoLazy)entity).getIdOportunidade()); else writer.writeLong(Oportunidade.class, entity.getOportunidade() != null ? entity.getOportunidade().getIdOportunidade() : 0 );
    }
    public long getSignature()
    {
        return 1004850497L;
    }
    /**
     * No parent entity is declared: null here and field index 0 below.
     */
    public Class getParentEntity()
    {
        return null;
    }
    public int getParentFieldIndex()
    {
        return 0;
    }
}
