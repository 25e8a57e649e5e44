/*
 * Converts an OportunidadeComentario entity to and from the positional reader and writer streams.
 * read takes the description and date, readOthers continues with the time and five references, and
 * write emits all eight values in that same order, matching getFields. Every reference travels as
 * a long id. Lazy instances keep the id, full instances get the resolved object on read, and a
 * null reference on a full instance is written as 0. This entity holds the oportunidadeEtapa field
 * that OportunidadeEtapaMapper names when it reads and writes its comment list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeComentarioLazy;
import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Mapping for entity OportunidadeComentario
 */
public class OportunidadeComentarioMapper implements IMapper
{
    /**
     * Creates a full comment entity carrying only its key; read and readOthers fill the rest.
     */
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new OportunidadeComentario();
        ipk.setPK(pk);
        return ipk;
    }
    /**
     * Creates the lazy variant, whose reference setters take ids instead of objects.
     */
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new OportunidadeComentarioLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    /**
     * Consumes descricao then data, the first two values that write emits; nothing else is read
     * here.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeComentario entity = (OportunidadeComentario)ipk;
        entity.setDescricao ( reader.readString() );
        entity.setData ( reader.readDate() );
        return entity;
    }
    /**
     * Picks up where read stopped: hora, then the five references in the order write emits them.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeComentario entity = (OportunidadeComentario)ipk;
        entity.setHora ( reader.readString() );
        // A lazy entity receives the raw id, and the cast assumes any ILazy here is an
        // OportunidadeComentarioLazy. A full entity receives the object readObject returns for
        // that class.
        if(ipk instanceof ILazy) ((OportunidadeComentarioLazy)entity).setOportunidade ( reader.readLong() ); else entity.setOportunidade ( reader.readObject(Oportunidade.class) );
        if(ipk instanceof ILazy) ((OportunidadeComentarioLazy)entity).setTipoOportunidadeEtapa ( reader.readLong() ); else entity.setTipoOportunidadeEtapa ( reader.readObject(TipoOportunidadeEtapa.class) );
        if(ipk instanceof ILazy) ((OportunidadeComentarioLazy)entity).setEtapaTipoEtapa ( reader.readLong() ); else entity.setEtapaTipoEtapa ( reader.readObject(EtapaTipoEtapa.class) );
        // oportunidadeEtapa is the back-reference name that OportunidadeEtapaMapper passes for its
        // comment list.
        if(ipk instanceof ILazy) ((OportunidadeComentarioLazy)entity).setOportunidadeEtapa ( reader.readLong() ); else entity.setOportunidadeEtapa ( reader.readObject(OportunidadeEtapa.class) );
        if(ipk instanceof ILazy) ((OportunidadeComentarioLazy)entity).setUsuario ( reader.readLong() ); else entity.setUsuario ( reader.readObject(Usuario.class) );
        return entity;
    }
    public String[] getFields() throws PersistenceException
    {
        return new String[]{"descricao", "data", "hora", "oportunidade", "tipoOportunidadeEtapa", "etapaTipoEtapa", "oportunidadeEtapa", "usuario"};
    }
    /**
     * Identical to getFields, so no field is left out of indexing.
     */
    public String[] getIndexes()
    {
        return new String[]{"descricao", "data", "hora", "oportunidade", "tipoOportunidadeEtapa", "etapaTipoEtapa", "oportunidadeEtapa", "usuario"};
    }
    /**
     * Writes descricao, data, hora, then the five ids; this order is the contract with read and
     * readOthers.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        OportunidadeComentario entity = (OportunidadeComentario)ipk;
        writer.writeString(entity.getDescricao());
        writer.writeDate(entity.getData());
        writer.writeString(entity.getHora());
        // A full entity with no Oportunidade writes 0. A lazy entity writes whatever id it holds,
        // without touching a reference object.
        if(entity instanceof OportunidadeComentarioLazy) writer.writeLong(Oportunidade.class, ((OportunidadeComentarioLazy)entity).getIdOportunidade()); else writer.writeLong(Oportunidade.class, entity.getOportunidade() != null ? entity.getOportunidade().getIdOportunidade() : 0 );
        if(entity instanceof OportunidadeComentarioLazy) writer.writeLong(TipoOportunidadeEtapa.class, ((OportunidadeComentarioLazy)entity).getIdTipoOportunidadeEtapa()); else writer.writeLong(TipoOportunidadeEtapa.class, entity.getTipoOportunidadeEtapa() != null ? entity.getTipoOportunidadeEtapa().getIdTipoOportunidadeEtapa() : 0 );
        if(entity instanceof OportunidadeComentarioLazy) writer.writeLong(EtapaTipoEtapa.class, ((OportunidadeComentarioLazy)entity).getIdEtapaTipoEtapa()); else writer.writeLong(EtapaTipoEtapa.class, entity.getEtapaTipoEtapa() != null ? entity.getEtapaTipoEtapa().getIdEtapaTipoEtapa() : 0 );
        if(entity instanceof OportunidadeComentarioLazy) writer.writeLong(OportunidadeEtapa.class, ((OportunidadeComentarioLazy)entity).getIdOportunidadeEtapa()); else writer.writeLong(OportunidadeEtapa.class, entity.getOportunidadeEtapa() != null ? entity.getOportunidadeEtapa().getIdOportunidadeEtapa() : 0 );
        // The last value in the stream, matching the final readOthers call.
        if(entity instanceof OportunidadeComentarioLazy) writer.writeLong(Usuario.class, ((OportunidadeComentarioLazy)entity).getIdUsuario()); else writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0 );
    }
    public long getSignature()
    {
        return 3045238104L;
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
