/*
 * Serializes the CFOPNotaFiscal join entity, which links one CFOP to one NotaFiscal; CFOPMapper
 * names this class as the join for its notaFiscalList. read consumes nothing. readOthers reads two
 * references, CFOP first and notaFiscal second, which is the order write emits them and getFields
 * lists them. Each reference is either a bare id on the lazy variant or a loaded object on the
 * full entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CFOPNotaFiscalLazy;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

public class CFOPNotaFiscalMapper implements IMapper {

    @Override
	public IPrimaryKey createInstance(long pk){
        IPrimaryKey ipk = new CFOPNotaFiscal();
        ipk.setPK(pk);
        return ipk;
    }    

    @Override
	public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new CFOPNotaFiscalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        // No stored value is read here; both references are handled in readOthers.
        CFOPNotaFiscal entity = (CFOPNotaFiscal)ipk;
        return entity;
    }

    @Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        CFOPNotaFiscal entity = (CFOPNotaFiscal)ipk;
        //many to one CFOP
        if (ipk instanceof ILazy){
            ((CFOPNotaFiscalLazy)entity).setCFOP(reader.<com.dorrotec.sim3g.entity.api.model.CFOP>readLong());
        } else {
           // A lazy instance keeps only the id read from the stream. A full instance receives the
           // CFOP object that readObject returns. notaFiscal below follows the same rule.
           entity.setCFOP((CFOP)reader.readObject(CFOP.class));
        }
        //many to one notaFiscal
        if (ipk instanceof ILazy){
            ((CFOPNotaFiscalLazy)entity).setNotaFiscal(reader.<com.dorrotec.sim3g.entity.api.model.NotaFiscal>readLong());
        } else {
           entity.setNotaFiscal((NotaFiscal)reader.readObject(NotaFiscal.class));
        }
        
        return entity;
    }

    @Override
	public String[] getFields() throws PersistenceException{
        return new String[]{"CFOP", "notaFiscal"};
    }

    @Override
	public String[] getIndexes(){
        // Both references are indexed, in the same order as getFields.
        return new String[]{"CFOP", "notaFiscal"};
    }

    @Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
        CFOPNotaFiscal entity = (CFOPNotaFiscal)ipk;
        if (entity instanceof CFOPNotaFiscalLazy){
            writer.writeLong(CFOP.class, (((CFOPNotaFiscalLazy)entity).getIdCFOP()));
        } else {
            // On a full entity an absent CFOP is written as id 0. The lazy branch above writes its
            // stored id as is.
            writer.writeLong(CFOP.class, ((entity.getCFOP()!=null)?entity.getCFOP().getIdCFOP():0));
        }

        if (entity instanceof CFOPNotaFiscalLazy){
            writer.writeLong(NotaFiscal.class, (((CFOPNotaFiscalLazy)entity).getIdNotaFiscal()));
        } else {
            // Written second, mirroring the second read in readOthers.
            writer.writeLong(NotaFiscal.class, ((entity.getNotaFiscal()!=null)?entity.getNotaFiscal().getIdNotaFiscal():0));
        }
        
    }

    @Override
	public long getSignature(){
        return 854335245L;
    }

    @Override
	public Class getParentEntity(){
        // No parent entity, so the parent field index below is 0.
        return null;
    }

    @Override
	public int getParentFieldIndex(){
        return 0;
    }
}
