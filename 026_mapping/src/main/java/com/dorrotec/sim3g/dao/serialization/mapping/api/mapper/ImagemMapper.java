/*
 * Maps an Imagem entity to and from the persistence record stream. read consumes nothing, and
 * readOthers takes every field in write's order. That order is the imagem and miniatura byte
 * arrays, then the PontoGps reference, then latitude, longitude and altitude as BigDecimal. The
 * PontoGps reference is stored as a long id, 0 when absent. It comes back as a raw id on a lazy
 * instance or as a full object on a plain one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ImagemLazy;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

public class ImagemMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Imagem();
        ipk.setPK(pk);
        return ipk;
    }
    
    @Override
    public ILazy createLazyInstance(long pk){
       ILazy ilazy = new ImagemLazy();
       ilazy.setPK(pk);
       return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is read here, so readOthers begins at the first field of the record.
        Imagem entity = (Imagem)ipk;
        
        return entity;
    }
    
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Imagem entity = (Imagem)ipk;
        entity.setImagem(reader.readByteArray());
        entity.setMiniatura(reader.readByteArray());
        // Lazy instances receive the stored PontoGps id unchanged; plain ones get the related
        // object from the reader.
        if(ipk instanceof ILazy){
            ((ImagemLazy)entity).setPontoGps(reader.readLong());
        }else{
            entity.setPontoGps((PontoGps)reader.readObject(PontoGps.class));
        }
        // The three coordinates are read in write's order; since all three are BigDecimal,
        // changing the order on one side would put values in the wrong fields with no type error.
        entity.setLatitude(reader.readBigDecimal());
        entity.setLongitude(reader.readBigDecimal());
        entity.setAltitude(reader.readBigDecimal());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"imagem", "miniatura", "pontoGps", "latitude", "longitude", "altitude"};
    }
    
    @Override
    public String[] getIndexes() {
        // Same as getFields, so the byte arrays and the PontoGps reference are indexed along with
        // the coordinates.
        return new String[] {"imagem", "miniatura", "pontoGps", "latitude", "longitude", "altitude"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Imagem entity = (Imagem)ipk;
        writer.writeByteArray(entity.getImagem());
        writer.writeByteArray(entity.getMiniatura());
        // A plain Imagem without a PontoGps writes 0L in that slot; a lazy one writes the id it
        // holds.
        if(entity instanceof ImagemLazy){
            writer.writeLong(PontoGps.class,((ImagemLazy)entity).getIdPontoGps());
        }else{ 
            writer.writeLong(PontoGps.class,entity.getPontoGps()!=null?entity.getPontoGps().getIdPontoGps():0L);
        }
        writer.writeBigDecimal(entity.getLatitude());
        writer.writeBigDecimal(entity.getLongitude());
        writer.writeBigDecimal(entity.getAltitude());
    }

    @Override
    public long getSignature() {
        return 3155583757L;
    }

    /**
     * No parent entity is declared; index 0 goes with the null parent.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
