/*
 * Converts an OportunidadeEtapa to and from the positional reader and writer streams. read
 * consumes nothing. readOthers reads the oportunidade and etapa references, the ordem long and the
 * idnEtapaAtual byte, then three one-to-many lists, all in the order write emits them. Each list
 * is keyed by this entity and the name oportunidadeEtapa, which OportunidadeComentarioMapper shows
 * as a reference field of the comment entity. References are stored as ids: lazy instances keep
 * them, and full instances get resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeEtapaLazy;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;

/**
 * Mapping for entity OportunidadeEtapa
 */
public class OportunidadeEtapaMapper implements IMapper
{
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new OportunidadeEtapa();
        ipk.setPK(pk);
        return ipk;
    }
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new OportunidadeEtapaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    /**
     * Returns the entity unchanged; every field is read by readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeEtapa entity = (OportunidadeEtapa)ipk;
        return entity;
    }
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeEtapa entity = (OportunidadeEtapa)ipk;
        // References arrive as long ids. A lazy instance keeps the id, and the cast assumes any
        // ILazy here is an OportunidadeEtapaLazy. A full instance receives the object from
        // readObject.
        if(ipk instanceof ILazy) ((OportunidadeEtapaLazy)entity).setOportunidade ( reader.readLong() ); else entity.setOportunidade ( reader.readObject(Oportunidade.class) );
        if(ipk instanceof ILazy) ((OportunidadeEtapaLazy)entity).setEtapa ( reader.readLong() ); else entity.setEtapa ( reader.readObject(Etapa.class) );
        // ordem is a plain long and idnEtapaAtual a single byte, and neither carries a class tag,
        // unlike the references.
        entity.setOrdem ( reader.readLong() );
        entity.setIdnEtapaAtual ( reader.readByte() );
        // The lists come last, in the same order write uses: OportunidadeHistorico,
        // OportunidadeComentario, then OportunidadeAnexo.
        entity.setOportunidadeHistoricoList ( reader.<OportunidadeHistorico>readOneToManyList(ipk, OportunidadeHistorico.class, "oportunidadeEtapa") );
        entity.setOportunidadeComentarioList ( reader.<OportunidadeComentario>readOneToManyList(ipk, OportunidadeComentario.class, "oportunidadeEtapa") );
        entity.setOportunidadeAnexoList ( reader.<OportunidadeAnexo>readOneToManyList(ipk, OportunidadeAnexo.class, "oportunidadeEtapa") );
        return entity;
    }
    public String[] getFields() throws PersistenceException
    {
        // Field names in stream order: four single values, then the three lists.
        return new String[]{"oportunidade", "etapa", "ordem", "idnEtapaAtual", "oportunidadeHistoricoList", "oportunidadeComentarioList", "oportunidadeAnexoList"};
    }
    public String[] getIndexes()
    {
        // Only the four non-list fields are indexed; the three lists are left out.
        return new String[]{"oportunidade", "etapa", "ordem", "idnEtapaAtual"};
    }
    /**
     * Writes all seven fields in getFields order, which read plus readOthers must mirror.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeEtapa entity = (OportunidadeEtapa)ipk;
        // A full entity with a null Oportunidade or Etapa writes 0 for that id.
        if(entity instanceof OportunidadeEtapaLazy) writer.writeLong(Oportunidade.class, ((OportunidadeEtapaLazy)entity).getIdOportunidade()); else writer.writeLong(Oportunidade.class, entity.getOportunidade() != null ? entity.getOportunidade().getIdOportunidade() : 0 );
        if(entity instanceof OportunidadeEtapaLazy) writer.writeLong(Etapa.class, ((OportunidadeEtapaLazy)entity).getIdEtapa()); else writer.writeLong(Etapa.class, entity.getEtapa() != null ? entity.getEtapa().getIdEtapa() : 0 );
        writer.writeLong(entity.getOrdem());
        writer.writeByte(entity.getIdnEtapaAtual());
        // Each list is written with this entity and the name oportunidadeEtapa, the same arguments
        // readOthers uses to read it back.
        writer.writeOneToManyList(ipk, entity.getOportunidadeHistoricoList(), OportunidadeHistorico.class, "oportunidadeEtapa");
        writer.writeOneToManyList(ipk, entity.getOportunidadeComentarioList(), OportunidadeComentario.class, "oportunidadeEtapa");
        writer.writeOneToManyList(ipk, entity.getOportunidadeAnexoList(), OportunidadeAnexo.class, "oportunidadeEtapa");
    }
    public long getSignature()
    {
        return 3726747298L;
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
