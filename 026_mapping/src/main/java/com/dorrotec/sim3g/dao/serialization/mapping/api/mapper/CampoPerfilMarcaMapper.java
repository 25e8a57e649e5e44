/*
 * Converts CampoPerfilMarca records, which hold three references (Campo, PerfilAcesso and Marca)
 * and no scalar fields. read consumes nothing, and readOthers reads all three in the order that
 * write emits them and getFields lists them. A lazy CampoPerfilMarcaLazy keeps the raw ids, and an
 * eager instance receives the objects the reader resolves. On write, a null reference on an eager
 * instance becomes id 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampoPerfilMarcaLazy;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoPerfilMarca;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class CampoPerfilMarcaMapper implements IMapper {

    /**
     * Creates an eager CampoPerfilMarca that carries only the primary key.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new CampoPerfilMarca();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Creates the lazy variant, whose reads store ids through the CampoPerfilMarcaLazy setters.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new CampoPerfilMarcaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Leaves the reader untouched and returns the entity; all three references are read in
     * readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException {
        CampoPerfilMarca entity = (CampoPerfilMarca)ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader,IPrimaryKey ipk) throws PersistenceException {
        CampoPerfilMarca entity = (CampoPerfilMarca)ipk;
        // Each of the three blocks uses the id-only setter for a lazy instance and the resolved
        // object for an eager one, in the fixed order campo, perfilAcesso, marca.
        if(ipk instanceof ILazy){
            ((CampoPerfilMarcaLazy)entity).setCampo(reader.readLong());
        }else{
            entity.setCampo((Campo) reader.readObject(Campo.class));
        	}
        if(ipk instanceof ILazy){
            ((CampoPerfilMarcaLazy)entity).setPerfilAcesso(reader.readLong());
        }else{
            entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
        	}
        if(ipk instanceof ILazy){
            ((CampoPerfilMarcaLazy)entity).setMarca(reader.readLong());
        }else{
            entity.setMarca((Marca) reader.readObject(Marca.class));
        	}
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{
            "campo",//0
            "perfilAcesso",//1
            "marca"//2
        };
    }

    /**
     * Same three names in the same order as getFields.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{
            "campo",//0
            "perfilAcesso",//1
            "marca"//2
        };
    }

    @Override
    public void write(IEntityWriter writer,IPrimaryKey ipk) throws PersistenceException {
        CampoPerfilMarca entity = (CampoPerfilMarca)ipk;
        // Writes the three ids in the order readOthers reads them; swapping two blocks would make
        // a stored Campo id come back as a PerfilAcesso id.
        if(entity instanceof CampoPerfilMarcaLazy){
            writer.writeLong(Campo.class,((CampoPerfilMarcaLazy)entity).getIdCampo());
        }else{
            // A null Campo on an eager instance is stored as 0, and the same holds for
            // perfilAcesso and marca below.
            writer.writeLong(Campo.class,entity.getCampo() != null ? entity.getCampo().getIdCampo() : 0);
        	}
        if(entity instanceof CampoPerfilMarcaLazy){
            writer.writeLong(PerfilAcesso.class,((CampoPerfilMarcaLazy)entity).getIdPerfilAcesso());
        }else{
            writer.writeLong(PerfilAcesso.class,entity.getPerfilAcesso() != null ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0);
        	}
        if(entity instanceof CampoPerfilMarcaLazy){
            writer.writeLong(Marca.class,((CampoPerfilMarcaLazy)entity).getIdMarca());
        }else{
            writer.writeLong(Marca.class,entity.getMarca() != null ? entity.getMarca().getIdMarca() : 0);
        	}
		
    }

    /**
     * Fixed literal, not derived from the field list.
     */
    @Override
    public long getSignature() {
        return 2519813585L;
    }

    /**
     * No parent entity is reported, so the parent field index stays at 0.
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
