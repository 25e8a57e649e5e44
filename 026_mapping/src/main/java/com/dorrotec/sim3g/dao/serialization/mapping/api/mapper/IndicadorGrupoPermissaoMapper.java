/*
 * Maps IndicadorGrupoPermissao, an entity holding only two references, to and from the entity
 * reader and writer streams. It has no child lists, so read only casts and returns the entity.
 * readOthers and write handle the two references in the same order, Indicador then GrupoUsuario,
 * each stored as a long key. Lazy instances keep that key, and full instances receive objects from
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorGrupoPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorGrupoPermissao;

public class IndicadorGrupoPermissaoMapper implements IMapper
    {
    public IndicadorGrupoPermissaoMapper()
        {
        }

    /**
     * Builds a full entity with only its key set, ready for readOthers.
     */
    public IPrimaryKey createInstance(long pk)
        {
        IPrimaryKey ipk = new IndicadorGrupoPermissao();
        ipk.setPK(pk);
        return ipk;
        }

    /**
     * Lazy variant, which keeps both references as long keys, as readOthers and write show.
     */
    public ILazy createLazyInstance(long pk)
        {
        ILazy iLazy = new IndicadorGrupoPermissaoLazy();
        iLazy.setPK(pk);
        return iLazy;
        }

    /**
     * There are no one-to-many lists here, so this only casts ipk, which also checks its type, and
     * hands it back.
     */
    public IPrimaryKey read(IEntityReader reader,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorGrupoPermissao entity;

        entity = (IndicadorGrupoPermissao) ipk;
        return entity;

        }

    /**
     * Reads the two references in write's order. A lazy instance keeps the long key, and a full
     * one receives the object returned by readObject.
     */
    public IPrimaryKey readOthers(IEntityReader reader,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorGrupoPermissao entity;

        entity = (IndicadorGrupoPermissao) ipk;

        if (ipk instanceof ILazy)
            {

            ((IndicadorGrupoPermissaoLazy) entity).setIndicador(
                reader.readLong());

            }
        else
            {

            entity.setIndicador(
                (Indicador) reader.readObject(Indicador.class));

            }

        if (ipk instanceof ILazy)
            {

            ((IndicadorGrupoPermissaoLazy) entity).setGrupoUsuario(
                reader.readLong());

            }
        else
            {

            entity.setGrupoUsuario(
                (GrupoUsuario) reader.readObject(GrupoUsuario.class));

            }

        return entity;

        }

    /**
     * Both names are also returned by getIndexes, in the same stream order.
     */
    public String[] getFields()
            throws PersistenceException
        {

        return new String[]
            {
            "indicador",
            "grupoUsuario",
            };

        }

    public String[] getIndexes()
        {

        return new String[]
            {
            "indicador",
            "grupoUsuario",
            };

        }

    /**
     * On a full instance, a null reference is written as key 0: a missing GrupoUsuario writes 0,
     * and one with id 7 writes 7. A lazy instance writes its stored keys as they are.
     */
    public void write(IEntityWriter writer,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorGrupoPermissao entity;

        entity = (IndicadorGrupoPermissao) ipk;

        if (entity instanceof IndicadorGrupoPermissaoLazy)
            {

            writer.writeLong(Indicador.class,
                ((IndicadorGrupoPermissaoLazy) entity).getIdIndicador());

            }
        else
            {

            writer.writeLong(Indicador.class,
                (entity.getIndicador() != null ? entity.getIndicador().getIdIndicador() : 0));

            }

        if (entity instanceof IndicadorGrupoPermissaoLazy)
            {

            writer.writeLong(GrupoUsuario.class,
                ((IndicadorGrupoPermissaoLazy) entity).getIdGrupoUsuario());

            }
        else
            {

            writer.writeLong(GrupoUsuario.class,
                (entity.getGrupoUsuario() != null ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0));

            }

        }

    /**
     * Returns a fixed constant; each mapper in this document returns a different one.
     */
    public long getSignature()
        {

        return 3671674168L;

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
