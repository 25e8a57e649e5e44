/*
 * Maps IndicadorMapaIntervalo entities to and from the entity reader and writer streams. Each
 * entity holds an icone string, an intervalo long, an rgb string, and references to an Indicador
 * and a MarcadorIcone. There are no child lists, so read only returns the cast entity and
 * readOthers fills every field. write emits the fields in the same order readOthers consumes them.
 * Each reference is stored as a long key, taken straight from a lazy instance or from the
 * referenced object, with 0 for a null one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorMapaIntervaloLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;

public class IndicadorMapaIntervaloMapper implements IMapper
    {
    public IndicadorMapaIntervaloMapper()
        {
        }

    /**
     * Builds a full entity with only its key set; readOthers fills the rest.
     */
    public IPrimaryKey createInstance(long pk)
        {
        IPrimaryKey ipk = new IndicadorMapaIntervalo();
        ipk.setPK(pk);
        return ipk;
        }

    /**
     * Lazy variant, which keeps both reference keys as longs for readOthers and write.
     */
    public ILazy createLazyInstance(long pk)
        {
        ILazy iLazy = new IndicadorMapaIntervaloLazy();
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

        IndicadorMapaIntervalo entity;

        entity = (IndicadorMapaIntervalo) ipk;
        return entity;

        }

    /**
     * Must mirror write exactly: string, long, string, then the Indicador key and the
     * MarcadorIcone key.
     */
    public IPrimaryKey readOthers(IEntityReader reader,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorMapaIntervalo entity;

        entity = (IndicadorMapaIntervalo) ipk;

        entity.setIcone(reader.readString());

        // intervalo sits between the two strings. Moving it in only one of readOthers or write
        // would misalign every value after it.
        entity.setIntervalo(reader.readLong());

        entity.setRgb(reader.readString());

        // ILazy instances take the raw key, and other instances take a loaded Indicador.
        if (ipk instanceof ILazy)
            {

            ((IndicadorMapaIntervaloLazy) entity).setIndicador(
                reader.readLong());

            }
        else
            {

            entity.setIndicador(
                (Indicador) reader.readObject(Indicador.class));

            }

        if (ipk instanceof ILazy)
            {

            ((IndicadorMapaIntervaloLazy) entity).setMarcadorIcone(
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
            "intervalo",
            "rgb",
            "indicador",
            "marcadorIcone",
            };

        }

    public String[] getIndexes()
        {

        return new String[]
            {
            "icone",
            "intervalo",
            "rgb",
            "indicador",
            "marcadorIcone",
            };

        }

    /**
     * A full instance with a null reference writes key 0: a missing Indicador writes 0, and one
     * with id 12 writes 12. A lazy instance writes its stored keys unchanged.
     */
    public void write(IEntityWriter writer,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorMapaIntervalo entity;

        entity = (IndicadorMapaIntervalo) ipk;

        writer.writeString(entity.getIcone());

        writer.writeLong(entity.getIntervalo());

        writer.writeString(entity.getRgb());

        if (entity instanceof IndicadorMapaIntervaloLazy)
            {

            writer.writeLong(Indicador.class,
                ((IndicadorMapaIntervaloLazy) entity).getIdIndicador());

            }
        else
            {

            writer.writeLong(Indicador.class,
                (entity.getIndicador() != null ? entity.getIndicador().getIdIndicador() : 0));

            }

        if (entity instanceof IndicadorMapaIntervaloLazy)
            {

            writer.writeLong(MarcadorIcone.class,
                ((IndicadorMapaIntervaloLazy) entity).getIdMarcadorIcone());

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

        return 1208335533L;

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
