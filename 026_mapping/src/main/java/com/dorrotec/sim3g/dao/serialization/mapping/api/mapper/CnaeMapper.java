package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CnaeLazy;
import com.dorrotec.sim3g.entity.api.model.Cnae;

/**
 * Mapeador de serialização
 * 
 */
public class CnaeMapper implements IMapper {
    
    /**
     * Cria um entidade
     * @param pk O identificado da primary key
     * @return A entidade
     */
    @Override
    public IPrimaryKey createInstance(final long pk) {
        final Cnae ipk = new Cnae();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Cria um entidade
     * @param pk O identificado da primary key
     * @return A entidade
     */
    
    public ILazy createLazyInstance(final long pk) {
        final ILazy iLazy = new CnaeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
    /**
     * @param reader Reader
     * @param ipk A primary key
     * @return primary key
     * @throws PersistenceException Exception
     */
    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Cnae has no references, so nothing is read here and all four fields come from
        // readOthers.
        final Cnae entity = (Cnae) ipk;
        return entity;
    }
    
    /**
     * @param reader Reader
     * @param ipk A primary key
     * @return primary key
     * @throws PersistenceException Exception
     */
    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // The order must mirror write: descricao, codigo, then the two byte flags. Swapping the
        // two readByte calls would not fail, because both values are one byte. It would silently
        // exchange idnRamoAlimenticio and idnAtivo.
        final Cnae entity = (Cnae) ipk;
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setIdnRamoAlimenticio(reader.readByte());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }
    
    /**
     * @return A lista de atributos
     * @throws PersistenceException Exception
     */
    @Override
    public String[] getFields() throws PersistenceException {
        // Matches the read and write order.
        return new String[]{"descricao", "codigo", "idnRamoAlimenticio", "idnAtivo"};
    }
    
    /**
     * @return A lista de indices
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"descricao", "codigo", "idnRamoAlimenticio", "idnAtivo"};
    }
    
    /**
     * @param writer Writer
     * @param ipk A primary key
     * @throws PersistenceException Exception
     */
    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        
        // Keep this sequence in step with readOthers and getFields when a field is added or moved.
        final Cnae entity = (Cnae) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        writer.writeByte(entity.getIdnRamoAlimenticio());
        writer.writeByte(entity.getIdnAtivo());
        
    }
    
    /**
     * @return Assinatura dos campos
     */
    @Override
    public long getSignature() {
        return 2804362398L;
    }
    
    /**
     * There is no parent entity, so the parent field index below is 0.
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
