/*
 * Converts LocalAreaSubAreaCultura entities to and from the persistence layer's entity stream.
 * Four scalar values come first, then four single references stored as long ids: LocalAreaSubArea,
 * Cultura, NivelTecnologico and Usuario. readOthers consumes them in the same order that write
 * emits them. Lazy instances (LocalAreaSubAreaCulturaLazy) keep the bare ids. There is no
 * one-to-many list, so getFields and getIndexes return identical arrays.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalAreaSubAreaCulturaLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;

public class LocalAreaSubAreaCulturaMapper implements IMapper {
    
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new LocalAreaSubAreaCultura();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new LocalAreaSubAreaCulturaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is consumed here; the cast only enforces the type. All stored values are read in
        // readOthers.
        LocalAreaSubAreaCultura entity = (LocalAreaSubAreaCultura) ipk;
        return entity;
    }
    
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalAreaSubAreaCultura entity = (LocalAreaSubAreaCultura) ipk;
        
        // The scalars are read in write's order: observacaoIntegracao, idnExportaDoErp, data,
        // observacao. Any change must be mirrored in write, or every later value shifts.
        entity.setObservacaoIntegracao(reader.readString());
        entity.setIdnExportaDoErp(reader.readByte());
        entity.setData(reader.readDate());
        entity.setObservacao(reader.readString());
        // This reference is the field LocalAreaSubAreaMapper names "localAreaSubArea" when it
        // reads and writes localAreaSubAreaCulturaList. A lazy instance keeps the raw id, while a
        // full one gets the LocalAreaSubArea resolved by readObject.
        if (ipk instanceof ILazy) {
            ((LocalAreaSubAreaCulturaLazy) entity).setLocalAreaSubArea(reader.readLong());
        } else {
            entity.setLocalAreaSubArea((LocalAreaSubArea)reader.readObject(LocalAreaSubArea.class));
        }
        // Cultura and then NivelTecnologico follow in write's order, each taking an id or a
        // resolved object as above.
        if (ipk instanceof ILazy) {
            ((LocalAreaSubAreaCulturaLazy) entity).setCultura(reader.readLong());
        } else {
            entity.setCultura((Cultura)reader.readObject(Cultura.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalAreaSubAreaCulturaLazy) entity).setNivelTecnologico(reader.readLong());
        } else {
            entity.setNivelTecnologico((NivelTecnologico)reader.readObject(NivelTecnologico.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalAreaSubAreaCulturaLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        }
        
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The fields match the read and write order exactly. Indexes are identical because no
        // field is a list.
        return new String[] {"observacaoIntegracao", "idnExportaDoErp", "data", "observacao", "localAreaSubArea", "cultura", "nivelTecnologico", "usuario", };
    }    

    @Override
    public String[] getIndexes() {
        return new String[] {"observacaoIntegracao", "idnExportaDoErp", "data", "observacao", "localAreaSubArea", "cultura", "nivelTecnologico", "usuario", };
    }
    
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        LocalAreaSubAreaCultura entity = (LocalAreaSubAreaCultura) ipk;
        
        // The scalars are emitted in the same order readOthers reads them back.
        writer.writeString(entity.getObservacaoIntegracao());
        writer.writeByte(entity.getIdnExportaDoErp());
        writer.writeDate(entity.getData());
        writer.writeString(entity.getObservacao());
        if (entity instanceof LocalAreaSubAreaCulturaLazy) {
            writer.writeLong(LocalAreaSubArea.class, ((LocalAreaSubAreaCulturaLazy)entity).getIdLocalAreaSubArea());
        } else {
            // A null LocalAreaSubArea is written as id 0, and each reference below follows the
            // same rule. A lazy instance writes its held id without needing the object.
            writer.writeLong(LocalAreaSubArea.class, (entity.getLocalAreaSubArea() != null) ? entity.getLocalAreaSubArea().getIdLocalAreaSubArea() : 0);
        }
        if (entity instanceof LocalAreaSubAreaCulturaLazy) {
            writer.writeLong(Cultura.class, ((LocalAreaSubAreaCulturaLazy)entity).getIdCultura());
        } else {
            writer.writeLong(Cultura.class, (entity.getCultura() != null) ? entity.getCultura().getIdCultura() : 0);
        }
        if (entity instanceof LocalAreaSubAreaCulturaLazy) {
            writer.writeLong(NivelTecnologico.class, ((LocalAreaSubAreaCulturaLazy)entity).getIdNivelTecnologico());
        } else {
            writer.writeLong(NivelTecnologico.class, (entity.getNivelTecnologico() != null) ? entity.getNivelTecnologico().getIdNivelTecnologico() : 0);
        }
        if (entity instanceof LocalAreaSubAreaCulturaLazy) {
            writer.writeLong(Usuario.class, ((LocalAreaSubAreaCulturaLazy)entity).getIdUsuario());
        } else {
            // Usuario is the last value written, matching the final read in readOthers.
            writer.writeLong(Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0);
        }
        
    }

    @Override
    public long getSignature() {
        return 1473454570l;
    }

    @Override
    public Class getParentEntity() {
        // There is no parent entity, and getParentFieldIndex returns 0 to go with that.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }


    
}
