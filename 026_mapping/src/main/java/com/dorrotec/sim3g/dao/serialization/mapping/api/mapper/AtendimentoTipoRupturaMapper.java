/*
 * Stores AtendimentoTipoRuptura as two reference ids, TipoProdutoRuptura then AtendimentoRuptura,
 * in the order write emits them and readOthers reads them back. getFields and getIndexes list the
 * same two names in that order. read consumes nothing, so decoding happens entirely in readOthers.
 * Each method checks whether the instance is the lazy variant made by createLazyInstance, which
 * keeps bare ids, or a full entity from createInstance, which keeps the referenced objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoTipoRupturaLazy;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;

public class AtendimentoTipoRupturaMapper implements IMapper {
    public IPrimaryKey createInstance(long pk) {
        AtendimentoTipoRuptura _instance = new AtendimentoTipoRuptura();
        _instance.setPK(pk);
        return _instance;
    }  
    
    public ILazy createLazyInstance(long pk) {
        ILazy _instance = new AtendimentoTipoRupturaLazy();
        _instance.setPK(pk);
        return _instance;
    }
    
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoTipoRuptura _entity = (AtendimentoTipoRuptura) ipk;
        return _entity;
    }
    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoTipoRuptura _entity = (AtendimentoTipoRuptura) ipk;
        // Order matters here: the TipoProdutoRuptura slot is read first because write emits it
        // first. Swapping the order on only one side would shift the value read into the second
        // slot.
        if (ipk instanceof ILazy) {
            ((AtendimentoTipoRupturaLazy)_entity).setTipoProdutoRuptura(reader.readLong());
        }
        else {
            _entity.setTipoProdutoRuptura((TipoProdutoRuptura) reader.readObject(TipoProdutoRuptura.class));
        }      
        // The second slot is the AtendimentoRuptura reference; it is read as a long id for lazy
        // instances and as an object for full ones.
        if (ipk instanceof ILazy) {
            ((AtendimentoTipoRupturaLazy)_entity).setAtendimentoRuptura(reader.readLong());
        }
        else {
            _entity.setAtendimentoRuptura((AtendimentoRuptura) reader.readObject(AtendimentoRuptura.class));
        }      
        return _entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {"tipoProdutoRuptura","atendimentoRuptura"};
    }
    
    public String[] getIndexes() {
        return new String[] {"tipoProdutoRuptura","atendimentoRuptura"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoTipoRuptura _entity = (AtendimentoTipoRuptura)ipk;
        if (_entity instanceof AtendimentoTipoRupturaLazy) {
            writer.writeLong(TipoProdutoRuptura.class, ((AtendimentoTipoRupturaLazy)_entity).getIdTipoProdutoRuptura());
        }
        else {
            // A null reference is written as id 0 rather than skipped, so the record always
            // occupies two long slots.
            writer.writeLong(TipoProdutoRuptura.class, (_entity.getTipoProdutoRuptura() != null) ? _entity.getTipoProdutoRuptura().getIdTipoProdutoRuptura() : 0);
        }  
        if (_entity instanceof AtendimentoTipoRupturaLazy) {
            writer.writeLong(AtendimentoRuptura.class, ((AtendimentoTipoRupturaLazy)_entity).getIdAtendimentoRuptura());
        }
        else {
            writer.writeLong(AtendimentoRuptura.class, (_entity.getAtendimentoRuptura() != null) ? _entity.getAtendimentoRuptura().getIdAtendimentoRuptura() : 0);
        }  
    }
    
    public long getSignature() {
        return 4013526131l; 
    }

        @Override
        public Class getParentEntity() {
            // No parent entity is declared, so this type is not tied to Atendimento the way
            // AtendimentoRuptura is.
            return null;
        }

        @Override
        public int getParentFieldIndex() {
            return 0;
        }

}
