package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ColecaoLazy;
import com.dorrotec.sim3g.entity.api.model.Colecao;

/**
 * Mapeador de serialização
 * 
 */
public class ColecaoMapper implements IMapper {
    
    /**
     * Cria um entidade
     * @param pk O identificado da primary key
     * @return A entidade
     */
    @Override
    public IPrimaryKey createInstance(final long pk) {
        final Colecao ipk = new Colecao();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Cria um entidade
     * @param pk O identificado da primary key
     * @return A entidade
     */
    
    public ILazy createLazyInstance(final long pk) {
        final ILazy iLazy = new ColecaoLazy();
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
        // Nothing is read here. All seven fields are consumed by readOthers.
        final Colecao entity = (Colecao) ipk;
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
        // The read order mirrors write. The two dates share a type, as do the three strings, so a
        // swap among them would not fail. It would just put values into the wrong fields, such as
        // exchanging the start and end of the validity period.
        final Colecao entity = (Colecao) ipk;
        entity.setDescricao(reader.readString());
        entity.setSglColecao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnExportadoERP(reader.readByte());
        entity.setDataInicioVigencia(reader.readDate());
        entity.setDataFimVigencia(reader.readDate());
        entity.setCodigo(reader.readString());
        return entity;
    }
    
    /**
     * @return A lista de atributos
     * @throws PersistenceException Exception
     */
    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao", "sglColecao", "idnAtivo", "idnExportadoERP", "dataInicioVigencia", "dataFimVigencia", "codigo"};
    }
    
    /**
     * @return A lista de indices
     */
    @Override
    public String[] getIndexes() {
        // Every field is indexed, in storage order.
        return new String[]{"descricao", "sglColecao", "idnAtivo", "idnExportadoERP", "dataInicioVigencia", "dataFimVigencia", "codigo"};
    }
    
    /**
     * @param writer Writer
     * @param ipk A primary key
     * @throws PersistenceException Exception
     */
    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        
        // Keep this sequence in step with readOthers and getFields when a field is added or moved.
        final Colecao entity = (Colecao) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglColecao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnExportadoERP());
        writer.writeDate(entity.getDataInicioVigencia());
        writer.writeDate(entity.getDataFimVigencia());
        writer.writeString(entity.getCodigo());
        
    }
    
    /**
     * @return Assinatura dos campos
     */
    @Override
    public long getSignature() {
        return 590691617L;
    }
    
    @Override
    public Class getParentEntity() {
        return null;
    }
    
    @Override
    public int getParentFieldIndex() {
        return 0;
    }
    
}
