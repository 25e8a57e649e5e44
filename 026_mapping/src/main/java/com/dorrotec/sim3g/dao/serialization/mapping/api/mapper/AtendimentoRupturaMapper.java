/*
 * Serializes AtendimentoRuptura records as three reference ids in a fixed order: Atendimento,
 * TipoProdutoRuptura, then Produto. write emits them, readOthers reads them back, and getFields
 * lists the same names in the same order. read leaves the stream untouched, so readOthers must do
 * all the decoding. Instances come either from createInstance, which holds full referenced
 * objects, or from createLazyInstance, which holds only ids, and each method branches on which
 * kind it received. Atendimento is declared as the parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoRupturaLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;

public class AtendimentoRupturaMapper implements IMapper {
    public IPrimaryKey createInstance(long pk) {
        AtendimentoRuptura _instance = new AtendimentoRuptura();
        _instance.setPK(pk);
        return _instance;
    }  
    
    public ILazy createLazyInstance(long pk) {
        ILazy _instance = new AtendimentoRupturaLazy();
        _instance.setPK(pk);
        return _instance;
    }
    
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoRuptura _entity = (AtendimentoRuptura) ipk;
        return _entity;
    }
    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoRuptura _entity = (AtendimentoRuptura) ipk;
        // A lazy instance stores the raw long id, while a full instance asks the reader to produce
        // the referenced Atendimento object. Both paths consume one reference slot, so the later
        // slots stay aligned.
        if (ipk instanceof ILazy) {
            ((AtendimentoRupturaLazy)_entity).setAtendimento(reader.readLong());
        }
        else {
            _entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
        }      
        if (ipk instanceof ILazy) {
            ((AtendimentoRupturaLazy)_entity).setTipoProdutoRuptura(reader.readLong());
        }
        else {
            _entity.setTipoProdutoRuptura((TipoProdutoRuptura) reader.readObject(TipoProdutoRuptura.class));
        }      
        // Produto is the last slot; it is read only after the TipoProdutoRuptura slot, because
        // write emits it in that position.
        if (ipk instanceof ILazy) {
            ((AtendimentoRupturaLazy)_entity).setProduto(reader.readLong());
        }
        else {
            _entity.setProduto((Produto) reader.readObject(Produto.class));
        }      
        return _entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {"atendimento","tipoProdutoRuptura","produto"};
    }
    
    public String[] getIndexes() {
        return new String[] {"atendimento","tipoProdutoRuptura","produto"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoRuptura _entity = (AtendimentoRuptura)ipk;
        if (_entity instanceof AtendimentoRupturaLazy) {
            writer.writeLong(Atendimento.class, ((AtendimentoRupturaLazy)_entity).getIdAtendimento());
        }
        else {
            // A null reference is stored as 0, so reading it back into a lazy instance gives id 0.
            writer.writeLong(Atendimento.class, (_entity.getAtendimento() != null) ? _entity.getAtendimento().getIdAtendimento() : 0);
        }  
        if (_entity instanceof AtendimentoRupturaLazy) {
            writer.writeLong(TipoProdutoRuptura.class, ((AtendimentoRupturaLazy)_entity).getIdTipoProdutoRuptura());
        }
        else {
            writer.writeLong(TipoProdutoRuptura.class, (_entity.getTipoProdutoRuptura() != null) ? _entity.getTipoProdutoRuptura().getIdTipoProdutoRuptura() : 0);
        }  
        // The Produto reference follows the same lazy-or-full branching as the two slots before
        // it.
        if (_entity instanceof AtendimentoRupturaLazy) {
            writer.writeLong(Produto.class, ((AtendimentoRupturaLazy)_entity).getIdProduto());
        }
        else {
            writer.writeLong(Produto.class, (_entity.getProduto() != null) ? _entity.getProduto().getIdProduto() : 0);
        }  
    }
    
    public long getSignature() {
        return 3241754026l; 
    }

        @Override
        public Class getParentEntity() {
            // Atendimento is the parent, and its reference is the first field written, matching
            // the field index returned below.
            return Atendimento.class;
        }

        @Override
        public int getParentFieldIndex() {
            // This is an index into getFields; position 0 is "atendimento", the parent reference.
            return 0;
        }

}
