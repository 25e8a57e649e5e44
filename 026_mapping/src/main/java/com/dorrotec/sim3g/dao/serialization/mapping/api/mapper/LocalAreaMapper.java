/*
 * Converts LocalArea entities to and from the persistence layer's entity stream. The layout is
 * five scalar values, then five single references written as long ids, then the one-to-many list
 * of LocalAreaSubArea children. readOthers consumes exactly what write emits, in the same order.
 * Lazy instances (LocalAreaLazy) hold the referenced ids rather than objects. getFields and
 * getIndexes list the same names in that order, but the child list is left out of the indexes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalAreaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

public class LocalAreaMapper implements IMapper {
    
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new LocalArea();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new LocalAreaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is consumed here; the cast only enforces the type. All stored values are read in
        // readOthers.
        LocalArea entity = (LocalArea) ipk;
        return entity;
    }
    
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalArea entity = (LocalArea) ipk;
        
        // The scalars come first, in write's order: observacaoIntegracao, idnExportaDoErp, data,
        // tamanhoArea, observacao. Inserting or reordering one here without doing the same in
        // write shifts every later value.
        entity.setObservacaoIntegracao(reader.readString());
        entity.setIdnExportaDoErp(reader.readByte());
        entity.setData(reader.readDate());
        entity.setTamanhoArea(reader.readBigDecimal());
        entity.setObservacao(reader.readString());
        // A lazy instance keeps the raw Local id, while a full instance gets the object resolved
        // by readObject. The same pattern repeats for each reference below.
        if (ipk instanceof ILazy) {
            ((LocalAreaLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local)reader.readObject(Local.class));
        }
        // Two PontoGpsArea references follow each other, pontoGpsAreaSede first and then
        // pontoGpsArea. They share a type, so only their position tells them apart, and swapping
        // these blocks on one side would silently exchange the two points.
        if (ipk instanceof ILazy) {
            ((LocalAreaLazy) entity).setPontoGpsAreaSede(reader.readLong());
        } else {
            entity.setPontoGpsAreaSede((PontoGpsArea)reader.readObject(PontoGpsArea.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalAreaLazy) entity).setPontoGpsArea(reader.readLong());
        } else {
            entity.setPontoGpsArea((PontoGpsArea)reader.readObject(PontoGpsArea.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalAreaLazy) entity).setUnidadeMedidaArea(reader.readLong());
        } else {
            entity.setUnidadeMedidaArea((UnidadeMedida)reader.readObject(UnidadeMedida.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalAreaLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        }
        // The child list is read last, after every reference. "localArea" matches the field that
        // LocalAreaSubAreaMapper stores for each LocalAreaSubArea's link to its LocalArea.
        entity.setLocalAreaSubAreaList(reader.readOneToManyList(ipk, LocalAreaSubArea.class, "localArea"));        
        
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"observacaoIntegracao", "idnExportaDoErp", "data", "tamanhoArea", "observacao", "local", "pontoGpsAreaSede", "pontoGpsArea", "unidadeMedidaArea", "usuario", "localAreaSubAreaList", };
    }    

    @Override
    public String[] getIndexes() {
        // These are the same names as getFields minus localAreaSubAreaList, the only one-to-many
        // field here.
        return new String[] {"observacaoIntegracao", "idnExportaDoErp", "data", "tamanhoArea", "observacao", "local", "pontoGpsAreaSede", "pontoGpsArea", "unidadeMedidaArea", "usuario", };
    }
    
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        LocalArea entity = (LocalArea) ipk;
        
        // The scalars are emitted in the exact order readOthers reads them back.
        writer.writeString(entity.getObservacaoIntegracao());
        writer.writeByte(entity.getIdnExportaDoErp());
        writer.writeDate(entity.getData());
        writer.writeBigDecimal(entity.getTamanhoArea());
        writer.writeString(entity.getObservacao());
        if (entity instanceof LocalAreaLazy) {
            writer.writeLong(Local.class, ((LocalAreaLazy)entity).getIdLocal());
        } else {
            // A null Local is stored as id 0. For example, a LocalArea without a Local writes 0
            // here, and the other references follow the same rule.
            writer.writeLong(Local.class, (entity.getLocal() != null) ? entity.getLocal().getIdLocal() : 0);
        }
        if (entity instanceof LocalAreaLazy) {
            writer.writeLong(PontoGpsArea.class, ((LocalAreaLazy)entity).getIdPontoGpsAreaSede());
        } else {
            // The sede point is written before the general point, matching readOthers, and both
            // are tagged PontoGpsArea.class.
            writer.writeLong(PontoGpsArea.class, (entity.getPontoGpsAreaSede() != null) ? entity.getPontoGpsAreaSede().getIdPontoGpsArea() : 0);
        }
        if (entity instanceof LocalAreaLazy) {
            writer.writeLong(PontoGpsArea.class, ((LocalAreaLazy)entity).getIdPontoGpsArea());
        } else {
            writer.writeLong(PontoGpsArea.class, (entity.getPontoGpsArea() != null) ? entity.getPontoGpsArea().getIdPontoGpsArea() : 0);
        }
        if (entity instanceof LocalAreaLazy) {
            writer.writeLong(UnidadeMedida.class, ((LocalAreaLazy)entity).getIdUnidadeMedidaArea());
        } else {
            writer.writeLong(UnidadeMedida.class, (entity.getUnidadeMedidaArea() != null) ? entity.getUnidadeMedidaArea().getIdUnidadeMedida() : 0);
        }
        if (entity instanceof LocalAreaLazy) {
            writer.writeLong(Usuario.class, ((LocalAreaLazy)entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0);
        }
        // The children go out after all references, as readOthers expects, and are keyed by the
        // same "localArea" field name used when reading.
        writer.writeOneToManyList(ipk, entity.getLocalAreaSubAreaList(), LocalAreaSubArea.class, "localArea");        
        
    }

    @Override
    public long getSignature() {
        return 3487548743l;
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
