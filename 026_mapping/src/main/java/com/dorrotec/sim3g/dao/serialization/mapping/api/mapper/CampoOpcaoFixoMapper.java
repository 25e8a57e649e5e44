/*
 * Converts CampoOpcaoFixo records to and from the persistence stream. read consumes nothing, so
 * readOthers reads the whole record: the Campo reference, three strings and the idnPadrao byte. It
 * reads them in the same order that write emits them and getFields lists them. The Campo reference
 * is kept as a raw id on the lazy CampoOpcaoFixoLazy variant and as a resolved object otherwise.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampoOpcaoFixoLazy;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;

public class CampoOpcaoFixoMapper implements IMapper {

    /**
     * Creates an eager CampoOpcaoFixo that holds only the primary key.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new CampoOpcaoFixo();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new CampoOpcaoFixoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Returns the entity unchanged without touching the reader; every field of this type is
     * handled by readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException {
        CampoOpcaoFixo entity = (CampoOpcaoFixo)ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException {
        CampoOpcaoFixo entity = (CampoOpcaoFixo)ipk;
        // A lazy instance stores the Campo id as a long; an eager one receives the Campo object
        // that the reader resolves.
        if(ipk instanceof ILazy){
            ((CampoOpcaoFixoLazy)entity).setCampo(reader.readLong());
        }else{
            entity.setCampo((Campo) reader.readObject(Campo.class));
        	}
        entity.setValor(reader.readString());
        entity.setDescricao(reader.readString());
        entity.setMensagem(reader.readString());
        entity.setIdnPadrao(reader.readByte());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{
            "campo",//0
            "valor",//1
            "descricao",//2
            "mensagem",//3
            "idnPadrao"//4
        };
    }

    /**
     * Holds the same five names in the same order as getFields.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{
            "campo",//0
            "valor",//1
            "descricao",//2
            "mensagem",//3
            "idnPadrao"//4
        };
    }

    @Override
    public void write(IEntityWriter writer,IPrimaryKey ipk) throws PersistenceException {
        CampoOpcaoFixo entity = (CampoOpcaoFixo)ipk;
        // A null Campo on an eager instance is written as id 0; the lazy branch writes whatever id
        // it holds.
        if(entity instanceof CampoOpcaoFixoLazy){
            writer.writeLong(Campo.class,((CampoOpcaoFixoLazy)entity).getIdCampo());
        }else{
            writer.writeLong(Campo.class,entity.getCampo() != null ? entity.getCampo().getIdCampo() : 0);
        	}
        writer.writeString(entity.getValor());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getMensagem());
        // idnPadrao is the last value, matching the end of readOthers.
        writer.writeByte(entity.getIdnPadrao());
		
    }

    /**
     * Fixed literal, not derived from the fields above.
     */
    @Override
    public long getSignature() {
        return 2977054478L;
    }

    /**
     * No parent entity is reported, and the parent field index below stays at 0.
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
