/*
 * Maps IndicadorMapaCategoria entities, made of three strings plus references to an Indicador and
 * a MarcadorIcone, to and from the entity reader and writer streams. There are no child lists to
 * load, so read only returns the cast entity and readOthers does the work. readOthers consumes
 * icone, rgb, descricao and then the two reference keys, in the same order write emits them. Lazy
 * instances keep the reference keys as longs, and full ones get objects from readObject. getFields
 * and getIndexes name the same five fields in that stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorMapaCategoriaLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;

public class IndicadorMapaCategoriaMapper implements IMapper
    {
    public IndicadorMapaCategoriaMapper()
        {
        }

    /**
     * Builds a full entity with only its key set; readOthers fills the rest.
     */
    public IPrimaryKey createInstance(long pk)
        {
        IPrimaryKey ipk = new IndicadorMapaCategoria();
        ipk.setPK(pk);
        return ipk;
        }

    /**
     * Lazy variant, which keeps both reference keys as longs for readOthers and write.
     */
    public ILazy createLazyInstance(long pk)
        {
        ILazy iLazy = new IndicadorMapaCategoriaLazy();
        iLazy.setPK(pk);
        return iLazy;
        }

    /**
     * There is nothing to load beyond the cast; every field is read in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorMapaCategoria entity;

        entity = (IndicadorMapaCategoria) ipk;
        return entity;

        }

    /**
     * Must mirror write exactly: three strings, then the Indicador key, then the MarcadorIcone
     * key. A change in either method alone misaligns every later value.
     */
    public IPrimaryKey readOthers(IEntityReader reader,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorMapaCategoria entity;

        entity = (IndicadorMapaCategoria) ipk;

        entity.setIcone(reader.readString());

        entity.setRgb(reader.readString());

        entity.setDescricao(reader.readString());

        // ILazy instances take the raw key, and other instances take a loaded Indicador.
        if (ipk instanceof ILazy)
            {

            ((IndicadorMapaCategoriaLazy) entity).setIndicador(
                reader.readLong());

            }
        else
            {

            entity.setIndicador(
                (Indicador) reader.readObject(Indicador.class));

            }

        if (ipk instanceof ILazy)
            {

            ((IndicadorMapaCategoriaLazy) entity).setMarcadorIcone(
                reader.readLong());

            }
        else
            {

            entity.setMarcadorIcone(
                (MarcadorIcone) reader.readObject(MarcadorIcone.class));

            }

        return entity;

        }

    /**
     * Every field listed here also appears in getIndexes, in the same order.
     */
    public String[] getFields()
            throws PersistenceException
        {

        return new String[]
            {
            "icone",
            "rgb",
            "descricao",
            "indicador",
            "marcadorIcone",
            };

        }

    public String[] getIndexes()
        {

        return new String[]
            {
            "icone",
            "rgb",
            "descricao",
            "indicador",
            "marcadorIcone",
            };

        }

    /**
     * Writes the three strings, then one long key per reference. A full instance with no
     * MarcadorIcone writes 0; one whose icon id is 3 writes 3. A lazy instance writes its stored
     * keys unchanged.
     */
    public void write(IEntityWriter writer,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorMapaCategoria entity;

        entity = (IndicadorMapaCategoria) ipk;

        writer.writeString(entity.getIcone());

        writer.writeString(entity.getRgb());

        writer.writeString(entity.getDescricao());

        if (entity instanceof IndicadorMapaCategoriaLazy)
            {

            writer.writeLong(Indicador.class,
                ((IndicadorMapaCategoriaLazy) entity).getIdIndicador());

            }
        else
            {

            writer.writeLong(Indicador.class,
                (entity.getIndicador() != null ? entity.getIndicador().getIdIndicador() : 0));

            }

        if (entity instanceof IndicadorMapaCategoriaLazy)
            {

            writer.writeLong(MarcadorIcone.class,
                ((IndicadorMapaCategoriaLazy) entity).getIdMarcadorIcone());

            }
        else
            {

            writer.writeLong(MarcadorIcone.class,
                (entity.getMarcadorIcone() != null ? entity.getMarcadorIcone().getIdMarcadorIcone() : 0));

            }

        }

    /**
     * Returns a fixed constant; each mapper in this document returns a different one.
     */
    public long getSignature()
        {

        return 3250745893L;

        }

    /**
     * Reports no parent entity: null here, and index 0 from getParentFieldIndex.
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
