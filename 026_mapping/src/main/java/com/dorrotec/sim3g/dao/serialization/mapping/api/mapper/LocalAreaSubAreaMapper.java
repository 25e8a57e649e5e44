/*
 * Converts LocalAreaSubArea entities to and from the persistence layer's entity stream. The layout
 * is seven scalars, then four references written as long ids, then two one-to-many lists:
 * LocalAreaSubAreaCultura children and ProjetoAgricolaArea children. readOthers consumes the
 * values in exactly the order write emits them. Lazy instances (LocalAreaSubAreaLazy) hold the
 * referenced ids instead of objects. getIndexes repeats getFields without the two list fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalAreaSubAreaLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;

public class LocalAreaSubAreaMapper implements IMapper {
    
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new LocalAreaSubArea();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new LocalAreaSubAreaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is consumed here; the cast only enforces the type. All stored values are read in
        // readOthers.
        LocalAreaSubArea entity = (LocalAreaSubArea) ipk;
        return entity;
    }
    
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalAreaSubArea entity = (LocalAreaSubArea) ipk;
        
        // The scalars come in write's order, with two BigDecimals back to back: tamanhoArea, then
        // tamanhoAreaNecessario. Since they share a type, swapping them on one side would go
        // unnoticed and exchange the values.
        entity.setObservacaoIntegracao(reader.readString());
        entity.setIdnExportaDoErp(reader.readByte());
        entity.setData(reader.readDate());
        entity.setTamanhoArea(reader.readBigDecimal());
        entity.setTamanhoAreaNecessario(reader.readBigDecimal());
        entity.setObservacao(reader.readString());
        entity.setDescricao(reader.readString());
        // localArea is the field that LocalAreaMapper names when it stores its
        // localAreaSubAreaList. A lazy instance keeps the raw id, and a full one gets the
        // LocalArea from readObject.
        if (ipk instanceof ILazy) {
            ((LocalAreaSubAreaLazy) entity).setLocalArea(reader.readLong());
        } else {
            entity.setLocalArea((LocalArea)reader.readObject(LocalArea.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalAreaSubAreaLazy) entity).setPontoGpsArea(reader.readLong());
        } else {
            entity.setPontoGpsArea((PontoGpsArea)reader.readObject(PontoGpsArea.class));
        }
        if (ipk instanceof ILazy) {
            ((LocalAreaSubAreaLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario)reader.readObject(Usuario.class));
        }
        // TipoArea is the last single reference, matching its position in write.
        if (ipk instanceof ILazy) {
            ((LocalAreaSubAreaLazy) entity).setTipoArea(reader.readLong());
        } else {
            entity.setTipoArea((TipoArea)reader.readObject(TipoArea.class));
        }
        // Both lists are read after every reference, cultura children first and then projects.
        // Each string names the child's field that points back to this entity, and
        // "localAreaSubArea" matches the field listed by LocalAreaSubAreaCulturaMapper.
        entity.setLocalAreaSubAreaCulturaList(reader.readOneToManyList(ipk, LocalAreaSubAreaCultura.class, "localAreaSubArea"));        
        entity.setProjetoAgricolaAreaList(reader.readOneToManyList(ipk, ProjetoAgricolaArea.class, "localAreaSubAreaOrigem"));        
        
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"observacaoIntegracao", "idnExportaDoErp", "data", "tamanhoArea", "tamanhoAreaNecessario", "observacao", "descricao", "localArea", "pontoGpsArea", "usuario", "tipoArea", "localAreaSubAreaCulturaList", "projetoAgricolaAreaList", };
    }    

    @Override
    public String[] getIndexes() {
        // These are the same names as getFields minus the two list fields.
        return new String[] {"observacaoIntegracao", "idnExportaDoErp", "data", "tamanhoArea", "tamanhoAreaNecessario", "observacao", "descricao", "localArea", "pontoGpsArea", "usuario", "tipoArea", };
    }
    
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        LocalAreaSubArea entity = (LocalAreaSubArea) ipk;
        
        // The scalars are emitted in the same order readOthers expects.
        writer.writeString(entity.getObservacaoIntegracao());
        writer.writeByte(entity.getIdnExportaDoErp());
        writer.writeDate(entity.getData());
        writer.writeBigDecimal(entity.getTamanhoArea());
        writer.writeBigDecimal(entity.getTamanhoAreaNecessario());
        writer.writeString(entity.getObservacao());
        writer.writeString(entity.getDescricao());
        if (entity instanceof LocalAreaSubAreaLazy) {
            writer.writeLong(LocalArea.class, ((LocalAreaSubAreaLazy)entity).getIdLocalArea());
        } else {
            // A null LocalArea is written as id 0, and the following references use the same rule.
            // For example, a subarea with no TipoArea stores 0 in that slot.
            writer.writeLong(LocalArea.class, (entity.getLocalArea() != null) ? entity.getLocalArea().getIdLocalArea() : 0);
        }
        if (entity instanceof LocalAreaSubAreaLazy) {
            writer.writeLong(PontoGpsArea.class, ((LocalAreaSubAreaLazy)entity).getIdPontoGpsArea());
        } else {
            writer.writeLong(PontoGpsArea.class, (entity.getPontoGpsArea() != null) ? entity.getPontoGpsArea().getIdPontoGpsArea() : 0);
        }
        if (entity instanceof LocalAreaSubAreaLazy) {
            writer.writeLong(Usuario.class, ((LocalAreaSubAreaLazy)entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0);
        }
        if (entity instanceof LocalAreaSubAreaLazy) {
            writer.writeLong(TipoArea.class, ((LocalAreaSubAreaLazy)entity).getIdTipoArea());
        } else {
            writer.writeLong(TipoArea.class, (entity.getTipoArea() != null) ? entity.getTipoArea().getIdTipoArea() : 0);
        }
        // The lists go out in the same order readOthers reads them, each keyed by the same
        // back-reference field name.
        writer.writeOneToManyList(ipk, entity.getLocalAreaSubAreaCulturaList(), LocalAreaSubAreaCultura.class, "localAreaSubArea");        
        writer.writeOneToManyList(ipk, entity.getProjetoAgricolaAreaList(), ProjetoAgricolaArea.class, "localAreaSubAreaOrigem");        
        
    }

    @Override
    public long getSignature() {
        return 1378298166l;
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
