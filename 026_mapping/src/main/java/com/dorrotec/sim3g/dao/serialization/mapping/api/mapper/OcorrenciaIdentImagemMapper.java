/*
 * Converts an OcorrenciaIdentImagem between its entity object and a sequential field stream,
 * following the IMapper contract. read takes the leading reference to OcorrenciaIdentificada, and
 * readOthers takes the remaining values. write emits every value in that same sequence, so these
 * three methods and getFields must stay aligned. References travel as long ids. A lazy instance
 * keeps the raw id, while a full instance gets the referenced object through readObject and writes
 * that object's id, or 0 when the reference is null.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OcorrenciaIdentImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

public class OcorrenciaIdentImagemMapper implements IMapper
{
    /**
     * Builds a full entity with only its primary key set; the other fields stay unset until read
     * and readOthers fill them.
     */
    public IPrimaryKey createInstance(long id)
    {
        IPrimaryKey ipk=new OcorrenciaIdentImagem();
        ipk.setPK(id);
        return ipk;
    }

    /**
     * Lazy counterpart of createInstance. The lazy type holds referenced entities as raw ids, and
     * read and readOthers detect it with instanceof ILazy.
     */
    public ILazy createLazyInstance(long id)
    {
        ILazy iLazy=new OcorrenciaIdentImagemLazy();
        iLazy.setPK(id);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        //Read first indexes
        OcorrenciaIdentImagem entity=(OcorrenciaIdentImagem) ipk;
        // The branch follows the instance type, not the data. A lazy instance consumes the stored
        // id with readLong, and a full one has the reader build the referenced
        // OcorrenciaIdentificada.
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaIdentImagemLazy)entity).setOcorrenciaIdentificada(reader.readLong());
        }
        else 
            entity.setOcorrenciaIdentificada((OcorrenciaIdentificada)reader.readObject(OcorrenciaIdentificada.class));
        return entity;
    }
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        //Read others fields
        OcorrenciaIdentImagem entity=(OcorrenciaIdentImagem) ipk;
        // Reading continues right after the reference consumed in read and must match write:
        // description, three BigDecimal coordinates, order, image bytes, then the Imagem
        // reference.
        entity.setDescricao(reader.readString());
        entity.setLatitude(reader.readBigDecimal());
        entity.setLongitude(reader.readBigDecimal());
        entity.setAltitude(reader.readBigDecimal());
        entity.setOrdem(reader.readLong());
        entity.setImagem(reader.readByteArray());
        if (ipk instanceof ILazy)
        {
            ((OcorrenciaIdentImagemLazy)entity).setIdImagem(reader.readLong());
        }
        else 
            entity.setIdImagem((Imagem)reader.readObject(Imagem.class));
        return entity;
    }

    /**
     * Names follow the stream order used by read, readOthers and write, with one entry per value
     * written.
     */
    public String[] getFields() throws PersistenceException
    {
        return new String[]{       
            "ocorrenciaIdentificada",
            "descricao",
            "latitude",
            "longitude",
            "altitude",
            "ordem",
            "imagem",
            "idImagem"
        };
    }
    /**
     * Lists the same eight names in the same order as getFields.
     */
    public String[] getIndexes()
    {
        return new String[]{
            "ocorrenciaIdentificada",
            "descricao",
            "latitude",
            "longitude",
            "altitude",
            "ordem",
            "imagem",
            "idImagem"
        };
    }
    /**
     * A null OcorrenciaIdentificada or Imagem writes 0 in its slot instead of failing, so an
     * unlinked entity still fills every position in the stream.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        OcorrenciaIdentImagem entity=(OcorrenciaIdentImagem) ipk;
        if(entity instanceof OcorrenciaIdentImagemLazy)
            writer.writeLong(OcorrenciaIdentificada.class, ((OcorrenciaIdentImagemLazy)entity).getIdOcorrenciaIdentificada());
        else 
            writer.writeLong(OcorrenciaIdentificada.class, entity.getOcorrenciaIdentificada()!=null?entity.getOcorrenciaIdentificada().getIdOcorrenciaIdentificada() : 0);
        writer.writeString(entity.getDescricao());
        writer.writeBigDecimal(entity.getLatitude());
        writer.writeBigDecimal(entity.getLongitude());
        writer.writeBigDecimal(entity.getAltitude());
        writer.writeLong(entity.getOrdem());
        writer.writeByteArray(entity.getImagem());
        if(entity instanceof OcorrenciaIdentImagemLazy)
            writer.writeLong(Imagem.class, ((OcorrenciaIdentImagemLazy)entity).getIdIdImagem());
        else 
            writer.writeLong(Imagem.class, (entity.getIdImagem()!=null?entity.getIdImagem().getIdImagem() : 0));
    }
    /**
     * Fixed constant returned as-is; nothing here derives it from the field list, so editing
     * getFields leaves it unchanged.
     */
    public long getSignature()
    {
        return 1344080863L;
    }
    /**
     * Returns null, paired with index 0 from getParentFieldIndex, so no parent entity is declared
     * for this mapper.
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
