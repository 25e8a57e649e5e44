/*
 * Converts FreteAdicional entities to and from storage streams under the IMapper contract. read
 * takes the four BigDecimal amounts and readOthers then takes the four references, matching the
 * sequence write emits, so the calls must run in that order on one reader. The references are
 * tipoFreteAdicional, cidadeDestino, unidadeFedDestino and localFilial, each stored as a long key
 * tagged with its entity class. Lazy instances from createLazyInstance keep the raw keys, while
 * plain instances from createInstance receive loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FreteAdicionalLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.FreteAdicional;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class FreteAdicionalMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new FreteAdicional();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * This lazy variant is the type that readOthers and write treat as holding bare keys rather
     * than related objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new FreteAdicionalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads only the amounts, in write's order: percentual, valor, valorMaximo, valorMinimo. The
     * reference keys that follow them in the stream are left for readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        FreteAdicional entity = (FreteAdicional) ipk;
        entity.setPercentual(reader.readBigDecimal());
        entity.setValor(reader.readBigDecimal());
        entity.setValorMaximo(reader.readBigDecimal());
        entity.setValorMinimo(reader.readBigDecimal());
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        FreteAdicional entity = (FreteAdicional) ipk;

        // Both branches read the key slot that write filled for this field. The lazy branch keeps
        // the number, the other asks the reader for a TipoFreteAdicional object, and in either
        // case the next block starts at cidadeDestino.
        if (ipk instanceof ILazy) {
            // Field: tipoFreteAdicional
            ((FreteAdicionalLazy) entity).setTipoFreteAdicional(reader.readLong());
        } else {
            entity.setTipoFreteAdicional((TipoFreteAdicional) reader
                    .readObject(TipoFreteAdicional.class));
        }

        if (ipk instanceof ILazy) {
            // Field: cidadeDestino
            ((FreteAdicionalLazy) entity).setCidadeDestino(reader.readLong());
        } else {
            // The block order here must match write: tipoFreteAdicional, cidadeDestino,
            // unidadeFedDestino, localFilial. Each slot is tagged only by class, so reordering
            // would hand keys to the wrong field.
            entity.setCidadeDestino((Cidade) reader.readObject(Cidade.class));
        }

        if (ipk instanceof ILazy) {
            // Field: unidadeFedDestino
            ((FreteAdicionalLazy) entity).setUnidadeFedDestino(reader.readLong());
        } else {
            entity.setUnidadeFedDestino((UnidadeFederativa) reader
                    .readObject(UnidadeFederativa.class));
        }

        if (ipk instanceof ILazy) {
            // Field: localFilial
            ((FreteAdicionalLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }
        return entity;
    }

    /**
     * Field names are listed in storage order. getIndexes returns the same eight names in the same
     * order.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] { "percentual", "valor", "valorMaximo", "valorMinimo",
                "tipoFreteAdicional", "cidadeDestino", "unidadeFedDestino", "localFilial" };
    }

    public String[] getIndexes() {
        return new String[] { "percentual", "valor", "valorMaximo", "valorMinimo",
                "tipoFreteAdicional", "cidadeDestino", "unidadeFedDestino", "localFilial" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        FreteAdicional entity = (FreteAdicional) ipk;
        writer.writeBigDecimal(entity.getPercentual());
        writer.writeBigDecimal(entity.getValor());
        writer.writeBigDecimal(entity.getValorMaximo());
        writer.writeBigDecimal(entity.getValorMinimo());
        // Each reference becomes its key, or 0 when it is absent. A plain entity with no
        // tipoFreteAdicional writes 0, while a lazy one writes whatever key it holds even if that
        // object was never loaded.
        if (entity instanceof FreteAdicionalLazy) {
            // Field: tipoFreteAdicional
            writer.writeLong(TipoFreteAdicional.class, ((FreteAdicionalLazy) entity)
                    .getIdTipoFreteAdicional());
        } else {
            writer.writeLong(TipoFreteAdicional.class,
                    entity.getTipoFreteAdicional() != null ? entity.getTipoFreteAdicional()
                            .getIdTipoFreteAdicional() : 0);
        }
        if (entity instanceof FreteAdicionalLazy) {
            // Field: cidadeDestino
            writer.writeLong(Cidade.class, ((FreteAdicionalLazy) entity).getIdCidadeDestino());
        } else {
            writer.writeLong(Cidade.class,
                    entity.getCidadeDestino() != null ? entity.getCidadeDestino().getIdCidade() : 0);
        }
        if (entity instanceof FreteAdicionalLazy) {
            // Field: unidadeFedDestino
            writer.writeLong(UnidadeFederativa.class, ((FreteAdicionalLazy) entity)
                    .getIdUnidadeFedDestino());
        } else {
            writer.writeLong(UnidadeFederativa.class,
                    entity.getUnidadeFedDestino() != null ? entity.getUnidadeFedDestino()
                            .getIdUnidadeFederativa() : 0);
        }
        if (entity instanceof FreteAdicionalLazy) {
            // Field: localFilial
            writer.writeLong(Local.class, ((FreteAdicionalLazy) entity).getIdLocalFilial());
        } else {
            writer.writeLong(Local.class,
                    entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
        }
    }

    /**
     * Returns a fixed value that differs from the values in FormatacaoMapper and FreteMapper.
     */
    public long getSignature() {
        return 2201466830L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
