/*
 * Serializes AtendimentoUsuario as a Usuario id, an Atendimento id and the idnExportadoERP byte,
 * in that order. Unlike the other mappers here, read itself decodes the two references and
 * readOthers decodes only the byte. Callers must therefore invoke read before readOthers to stay
 * aligned with what write produced. Lazy instances keep the referenced ids, while full instances
 * receive the referenced objects from the reader. Atendimento is declared as the parent, found at
 * field index 1.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class AtendimentoUsuarioMapper implements IMapper {
    public IPrimaryKey createInstance(long pk) {
        AtendimentoUsuario _instance = new AtendimentoUsuario();
        _instance.setPK(pk);
        return _instance;
    }  
    
    public ILazy createLazyInstance(long pk) {
        ILazy _instance = new AtendimentoUsuarioLazy();
        _instance.setPK(pk);
        return _instance;
    }
    
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoUsuario _entity = (AtendimentoUsuario) ipk;
        // Both references are read here rather than in readOthers. The first stream value is the
        // Usuario slot, because write emits it first.
        if (ipk instanceof ILazy) {
            ((AtendimentoUsuarioLazy)_entity).setUsuario(reader.readLong());
        }
        else {
            _entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }      
        if (ipk instanceof ILazy) {
            ((AtendimentoUsuarioLazy)_entity).setAtendimento(reader.readLong());
        }
        else {
            _entity.setAtendimento((Atendimento) reader.readObject(Atendimento.class));
        }      
        return _entity;
    }
    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoUsuario _entity = (AtendimentoUsuario) ipk;
        // Only the trailing byte remains, since read has already consumed the two reference slots.
        _entity.setIdnExportadoERP(reader.readByte());
        return _entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[] {"usuario","atendimento","idnExportadoERP"};
    }
    
    public String[] getIndexes() {
        return new String[] {"usuario","atendimento","idnExportadoERP"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        AtendimentoUsuario _entity = (AtendimentoUsuario)ipk;
        if (_entity instanceof AtendimentoUsuarioLazy) {
            writer.writeLong(Usuario.class, ((AtendimentoUsuarioLazy)_entity).getIdUsuario());
        }
        else {
            // An absent Usuario or Atendimento is written as 0, keeping the slot present in the
            // stream.
            writer.writeLong(Usuario.class, (_entity.getUsuario() != null) ? _entity.getUsuario().getIdUsuario() : 0);
        }  
        if (_entity instanceof AtendimentoUsuarioLazy) {
            writer.writeLong(Atendimento.class, ((AtendimentoUsuarioLazy)_entity).getIdAtendimento());
        }
        else {
            writer.writeLong(Atendimento.class, (_entity.getAtendimento() != null) ? _entity.getAtendimento().getIdAtendimento() : 0);
        }  
        // The byte goes last, after both references, matching what readOthers expects once read
        // has finished.
        writer.writeByte(_entity.getIdnExportadoERP());
    }
    
    public long getSignature() {
        return 1773145803l; 
    }

        @Override
        public Class getParentEntity() {
            return Atendimento.class;
        }

        @Override
        public int getParentFieldIndex() {
            // Position 1 in getFields is "atendimento", the reference to the Atendimento parent.
            return 1;
        }

}
