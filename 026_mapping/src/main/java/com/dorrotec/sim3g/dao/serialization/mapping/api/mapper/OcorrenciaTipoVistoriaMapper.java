/*
 * Converts an OcorrenciaTipoVistoria, which holds references to an OcorrenciaDegenerativa and a
 * TipoVistoria plus a code string and a version number, to and from a sequential field stream.
 * read consumes nothing, so readOthers reads every value, in the order that write emits them and
 * getFields lists them. References are long ids. They stay raw on lazy instances, are resolved
 * through readObject on full ones, and are written as 0 when null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OcorrenciaTipoVistoriaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaTipoVistoria;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoVistoria;

public class OcorrenciaTipoVistoriaMapper implements IMapper
{
    /**
     * Builds a full entity with only its primary key set.
     */
    public IPrimaryKey createInstance(long id)
    {
        IPrimaryKey ipk=new OcorrenciaTipoVistoria();
        ipk.setPK(id);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance, whose references are held as raw ids.
     */
    public ILazy createLazyInstance(long id)
    {
        ILazy iLazy=new OcorrenciaTipoVistoriaLazy();
        iLazy.setPK(id);
        return iLazy;
    }

    /**
     * There are no leading values here. The entity comes back untouched, and all four values are
     * consumed in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        //Read first indexes
        OcorrenciaTipoVistoria entity=(OcorrenciaTipoVistoria) ipk;
        return entity;
    }
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        //Read others fields
        OcorrenciaTipoVistoria entity=(OcorrenciaTipoVistoria) ipk;
        // The instance type picks the branch. A lazy instance takes the OcorrenciaDegenerativa id
        // with readLong, and a full one has the reader build the object.
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaTipoVistoriaLazy)entity).setOcorrenciaDegenerativa(reader.readLong());
        }
        else 
            entity.setOcorrenciaDegenerativa((OcorrenciaDegenerativa)reader.readObject(OcorrenciaDegenerativa.class));
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaTipoVistoriaLazy)entity).setTipoVistoria(reader.readLong());
        }
        else 
            entity.setTipoVistoria((TipoVistoria)reader.readObject(TipoVistoria.class));
        // codigoERP and wsVersao follow the two references, matching the writeString and writeLong
        // at the end of write.
        entity.setCodigoERP(reader.readString());
        entity.setWsVersao(reader.readLong());
        return entity;
    }

    public String[] getFields() throws PersistenceException
    {
        return new String[]{       
            "ocorrenciaDegenerativa",
            "tipoVistoria",
            "codigoERP",
            "wsVersao"
        };
    }
    public String[] getIndexes()
    {
        return new String[]{
            "ocorrenciaDegenerativa",
            "tipoVistoria",
            "codigoERP",
            "wsVersao"
        };
    }
    /**
     * A null OcorrenciaDegenerativa or TipoVistoria writes 0 in its slot instead of throwing, so
     * both id slots are filled even for an unlinked entity.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        OcorrenciaTipoVistoria entity=(OcorrenciaTipoVistoria) ipk;
        if(entity instanceof OcorrenciaTipoVistoriaLazy)
            writer.writeLong(OcorrenciaDegenerativa.class, ((OcorrenciaTipoVistoriaLazy)entity).getIdOcorrenciaDegenerativa());
        else 
            writer.writeLong(OcorrenciaDegenerativa.class, entity.getOcorrenciaDegenerativa()!=null?entity.getOcorrenciaDegenerativa().getIdOcorrenciaDegenerativa() : 0);
        if(entity instanceof OcorrenciaTipoVistoriaLazy)
            writer.writeLong(TipoVistoria.class, ((OcorrenciaTipoVistoriaLazy)entity).getIdTipoVistoria());
        else 
            writer.writeLong(TipoVistoria.class, entity.getTipoVistoria()!=null?entity.getTipoVistoria().getIdTipoVistoria() : 0);
        writer.writeString(entity.getCodigoERP());
        writer.writeLong(entity.getWsVersao());
    }
    /**
     * Fixed constant returned unchanged.
     */
    public long getSignature()
    {
        return 2114468470L;
    }
    /**
     * Returns null with index 0 from getParentFieldIndex, so no parent entity is declared.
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
