package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SegmentoCotaLazy;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCota;

/**
 * Mapper para a classe com.dorrotec.sim3g.entity.api.model.SegmentoCota.
 */
public class SegmentoCotaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        // Instancia a Entidade correta
        IPrimaryKey ipk = new SegmentoCota();
        // Define o PK da Entidade
        ipk.setPK(pk);

        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // Instancia a Entidade ILazy correta
        ILazy iLazy = new SegmentoCotaLazy();
        // Define o PK da Entidade
        iLazy.setPK(pk);

        return iLazy;
    }

    /**
     * Nothing to read here, because both fields are references handled by readOthers. The entity
     * is returned as passed in.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SegmentoCota entity = (SegmentoCota) ipk;

        return entity;
    }

    /**
     * segmento is read before cota, matching write. A lazy instance is cast to SegmentoCotaLazy
     * and keeps only the two ids.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SegmentoCota entity = (SegmentoCota) ipk;

        //segmento
        if(ipk instanceof ILazy) {
            ((SegmentoCotaLazy)entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }

        //cota
        if(ipk instanceof ILazy) {
            ((SegmentoCotaLazy)entity).setCota(reader.readLong());
        } else {
            entity.setCota((Cota) reader.readObject(Cota.class));
        }

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Field names in the order they are serialized.
        return new String[]{"segmento", "cota"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"segmento", "cota"};    }

    /**
     * A null segmento or cota on a loaded entity is written as id 0, so the stream always holds
     * exactly two longs for this entity.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        SegmentoCota entity = (SegmentoCota) ipk;

        //segmento
        if(entity instanceof SegmentoCotaLazy) {
            writer.writeLong(Segmento.class, ((SegmentoCotaLazy)entity).getIdSegmento());
        } else if (entity.getSegmento() != null) {
            writer.writeLong(Segmento.class, entity.getSegmento().getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, 0);
        }

        //cota
        if(entity instanceof SegmentoCotaLazy) {
            writer.writeLong(Cota.class, ((SegmentoCotaLazy)entity).getIdCota());
        } else if (entity.getCota() != null) {
            writer.writeLong(Cota.class, entity.getCota().getIdCota());
        } else {
            writer.writeLong(Cota.class, 0);
        }
    }

    @Override
    public long getSignature() {
        return 1576994671;
    }

    /**
     * Retorna o tipo da Entidade que é Superior desta
     * @return Caso não tenha retorna null
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    /**
     * Retorna o campo que a Entidade "filha" possui uma referencia para Entidade Superior
     * @return Caso não tenha retorna 0
     */
    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
