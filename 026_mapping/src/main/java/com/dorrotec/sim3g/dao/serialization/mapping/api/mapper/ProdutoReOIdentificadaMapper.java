/*
 * Maps ProdutoReOIdentificada entities, which hold just two references, to and from an entity
 * stream. read() consumes both reference ids, and readOthers() adds nothing. write() emits the
 * produtoRecomendado id and then the ocorrenciaIdentificada id, the same order read expects. Lazy
 * instances keep raw ids, while plain instances are given resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoReOIdentificadaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

public class ProdutoReOIdentificadaMapper implements IMapper {

    public int getParentFieldIndex() {
        return 0;
    }

    /**
     * Declares ProdutoRecomendado as the parent, and the parent field index of 0 matches
     * produtoRecomendado's position as the first entry of getFields.
     */
    public Class getParentEntity() {
        return ProdutoRecomendado.class;
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutoReOIdentificada();
        ipk.setPK(pk);
        return ipk;    
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutoReOIdentificadaLazy();
        iLazy.setPK(pk);
        return iLazy;    
    }

    /**
     * Reads produtoRecomendado first and ocorrenciaIdentificada second; each reference becomes a
     * stored id for a lazy target or a resolved object otherwise.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoReOIdentificada entity = (ProdutoReOIdentificada) ipk;
        if (ipk instanceof ILazy) {
            ((ProdutoReOIdentificadaLazy) entity).setProdutoRecomendado(reader.readLong());
        } else {
            entity.setProdutoRecomendado((ProdutoRecomendado) reader.readObject(ProdutoRecomendado.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoReOIdentificadaLazy) entity).setOcorrenciaIdentificada(reader.readLong());
        } else {
            entity.setOcorrenciaIdentificada((OcorrenciaIdentificada) reader.readObject(OcorrenciaIdentificada.class));
        }
        return entity;
    }

    /**
     * Reads nothing, because read has already consumed both fields; the entity is returned
     * unchanged.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoReOIdentificada entity = (ProdutoReOIdentificada) ipk;
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{"produtoRecomendado", "ocorrenciaIdentificada"};
    }

    public String[] getIndexes() {
        return new String[]{"produtoRecomendado", "ocorrenciaIdentificada"};
    }    

    /**
     * Writes the two reference ids in the order read consumes them; a plain entity with a null
     * reference writes defaultPk (0) in that slot.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        long defaultPk = 0L;
        ProdutoReOIdentificada entity = (ProdutoReOIdentificada) ipk;
        if (entity instanceof ProdutoReOIdentificadaLazy) {
            writer.writeLong(ProdutoRecomendado.class,((ProdutoReOIdentificadaLazy)entity).getIdProdutoRecomendado());
        }  else {
            // For example, a plain entity whose produtoRecomendado is null writes 0L here, and the
            // ocorrenciaIdentificada id is still written next.
            writer.writeLong(ProdutoRecomendado.class,entity.getProdutoRecomendado() != null ? entity.getProdutoRecomendado().getIdProdutoRecomendado() : defaultPk);
        }    
        if (entity instanceof ProdutoReOIdentificadaLazy) {
            writer.writeLong(OcorrenciaIdentificada.class,((ProdutoReOIdentificadaLazy)entity).getIdOcorrenciaIdentificada());
        }  else {
            writer.writeLong(OcorrenciaIdentificada.class,entity.getOcorrenciaIdentificada() != null ? entity.getOcorrenciaIdentificada().getIdOcorrenciaIdentificada() : defaultPk);
        }    
    }

    /**
     * Returns a fixed constant that does not depend on any entity state.
     */
    public long getSignature() {
        return 1644243710L;
    }

}
