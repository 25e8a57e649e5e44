/*
 * Converts CampoOpcaoFk records to and from the persistence stream. read consumes only the
 * idnSomenteAtivos byte. readOthers continues with the chaveEstrangeira reference, which points at
 * another CampoOpcaoFk, and then two strings; write emits the same four values in that order. The
 * reference is held as a raw id on the lazy CampoOpcaoFkLazy variant and as an object from the
 * reader otherwise.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampoOpcaoFkLazy;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFk;

public class CampoOpcaoFkMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new CampoOpcaoFk();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new CampoOpcaoFkLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException {
        // Reads only the first field, leaving the reader positioned at chaveEstrangeira for
        // readOthers.
        CampoOpcaoFk entity = (CampoOpcaoFk)ipk;
        entity.setIdnSomenteAtivos(reader.readByte());
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException {
        CampoOpcaoFk entity = (CampoOpcaoFk)ipk;
        // The referenced type is this same class, so an eager read asks the reader for another
        // CampoOpcaoFk, while a lazy instance stores only its id.
        if(ipk instanceof ILazy){
            ((CampoOpcaoFkLazy)entity).setChaveEstrangeira(reader.readLong());
        }else{
            entity.setChaveEstrangeira((CampoOpcaoFk) reader.readObject(CampoOpcaoFk.class));
        	}
        entity.setCampoValor(reader.readString());
        entity.setCampoDescricao(reader.readString());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{
            "idnSomenteAtivos",//0
            "chaveEstrangeira",//1
            "campoValor",//2
            "campoDescricao"//3
        };
    }

    /**
     * Same four names in the same order as getFields.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{
            "idnSomenteAtivos",//0
            "chaveEstrangeira",//1
            "campoValor",//2
            "campoDescricao"//3
        };
    }

    @Override
    public void write(IEntityWriter writer,IPrimaryKey ipk) throws PersistenceException {
        CampoOpcaoFk entity = (CampoOpcaoFk)ipk;
        // The byte goes first so the order matches read followed by readOthers.
        writer.writeByte(entity.getIdnSomenteAtivos());
        // For an eager instance with no chaveEstrangeira, id 0 is written.
        if(entity instanceof CampoOpcaoFkLazy){
            writer.writeLong(CampoOpcaoFk.class,((CampoOpcaoFkLazy)entity).getIdChaveEstrangeira());
        }else{
            writer.writeLong(CampoOpcaoFk.class,entity.getChaveEstrangeira() != null ? entity.getChaveEstrangeira().getIdCampoOpcaoFk() : 0);
        	}
        writer.writeString(entity.getCampoValor());
        writer.writeString(entity.getCampoDescricao());
		
    }

    /**
     * Fixed literal, not computed from the field list.
     */
    @Override
    public long getSignature() {
        return 4165297569L;
    }

    /**
     * No parent entity; the index below stays at 0.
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
