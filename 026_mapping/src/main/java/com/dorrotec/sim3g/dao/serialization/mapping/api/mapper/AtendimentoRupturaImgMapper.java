/*
 * Converts AtendimentoRupturaImg entities to and from the entity storage stream. write emits the
 * AtendimentoRuptura reference id, then the imagem bytes, then the AtendimentoTipoRuptura
 * reference id, and readOthers consumes them in that same order, so those two methods and
 * getFields must change together. read consumes nothing and returns the instance unchanged, which
 * leaves all decoding to readOthers. Each reference is handled in one of two ways: a lazy instance
 * from createLazyInstance holds only the referenced id, while a full instance from createInstance
 * holds the referenced object built by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoRupturaImgLazy;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;

public class AtendimentoRupturaImgMapper implements IMapper {
    public IPrimaryKey createInstance(long pk) {
        AtendimentoRupturaImg _instance = new AtendimentoRupturaImg();
        _instance.setPK(pk);
        return _instance;
    }  
    
    public ILazy createLazyInstance(long pk) {
        ILazy _instance = new AtendimentoRupturaImgLazy();
        _instance.setPK(pk);
        return _instance;
    }
    
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoRupturaImg _entity = (AtendimentoRupturaImg) ipk;
        return _entity;
    }
    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoRupturaImg _entity = (AtendimentoRupturaImg) ipk;
        // In the lazy branch only the stored long id is taken. In the full branch the reader
        // rebuilds the AtendimentoRuptura object. Either way, exactly one reference slot is
        // consumed.
        if (ipk instanceof ILazy) {
            ((AtendimentoRupturaImgLazy)_entity).setAtendimentoRuptura(reader.readLong());
        }
        else {
            _entity.setAtendimentoRuptura((AtendimentoRuptura) reader.readObject(AtendimentoRuptura.class));
        }      
        // The image bytes sit between the two references in the stream, matching the order used by
        // write.
        _entity.setImagem(reader.readByteArray());
        if (ipk instanceof ILazy) {
            ((AtendimentoRupturaImgLazy)_entity).setAtendimentoTipoRuptura(reader.readLong());
        }
        else {
            _entity.setAtendimentoTipoRuptura((AtendimentoTipoRuptura) reader.readObject(AtendimentoTipoRuptura.class));
        }      
        return _entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {"atendimentoRuptura","imagem","atendimentoTipoRuptura"};
    }
    
    public String[] getIndexes() {
        return new String[] {"atendimentoRuptura","imagem","atendimentoTipoRuptura"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoRupturaImg _entity = (AtendimentoRupturaImg)ipk;
        if (_entity instanceof AtendimentoRupturaImgLazy) {
            writer.writeLong(AtendimentoRuptura.class, ((AtendimentoRupturaImgLazy)_entity).getIdAtendimentoRuptura());
        }
        else {
            // A missing reference is written as id 0. For example, an image with no
            // AtendimentoRuptura stores 0 in that slot, and a lazy read later yields id 0.
            writer.writeLong(AtendimentoRuptura.class, (_entity.getAtendimentoRuptura() != null) ? _entity.getAtendimentoRuptura().getIdAtendimentoRuptura() : 0);
        }  
        writer.writeByteArray(_entity.getImagem());
        if (_entity instanceof AtendimentoRupturaImgLazy) {
            writer.writeLong(AtendimentoTipoRuptura.class, ((AtendimentoRupturaImgLazy)_entity).getIdAtendimentoTipoRuptura());
        }
        else {
            // The same null-to-0 rule applies to the AtendimentoTipoRuptura slot, which is the
            // last value in the record.
            writer.writeLong(AtendimentoTipoRuptura.class, (_entity.getAtendimentoTipoRuptura() != null) ? _entity.getAtendimentoTipoRuptura().getIdAtendimentoTipoRuptura() : 0);
        }  
    }
    
    public long getSignature() {
        return 3286277089l; 
    }

        /**
         * No parent entity is declared for this type, unlike AtendimentoRuptura, which names
         * Atendimento.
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
