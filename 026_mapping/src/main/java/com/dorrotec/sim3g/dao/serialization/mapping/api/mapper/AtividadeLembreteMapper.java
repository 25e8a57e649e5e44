/*
 * Serializes AtividadeLembrete as thirteen values in one fixed order. The order is: titulo; six
 * reference ids (TipoAtividade, Usuario, Parceiro, Local, ContatoPessoa, TipoSituacaoAtividade);
 * the idnImportante byte; then the start date, start time string, end date, end time string and
 * observacao. write emits these values, readOthers consumes them in the same sequence, and
 * getFields and getIndexes name them in that order, so any change must touch all four. read
 * returns the instance without reading anything, leaving the whole record to readOthers. Lazy
 * instances from createLazyInstance keep only the ids of the six references, while full ones from
 * createInstance receive the referenced objects from the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtividadeLembreteLazy;
import com.dorrotec.sim3g.entity.api.model.AtividadeLembrete;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class AtividadeLembreteMapper implements IMapper {
    public IPrimaryKey createInstance(long pk) {
        AtividadeLembrete _instance = new AtividadeLembrete();
        _instance.setPK(pk);
        return _instance;
    }  
    
    public ILazy createLazyInstance(long pk) {
        ILazy _instance = new AtividadeLembreteLazy();
        _instance.setPK(pk);
        return _instance;
    }
    
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AtividadeLembrete _entity = (AtividadeLembrete) ipk;
        return _entity;
    }
    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        AtividadeLembrete _entity = (AtividadeLembrete) ipk;
        // titulo comes before the references in the stream, so it must be read first to keep every
        // later value aligned.
        _entity.setTitulo(reader.readString());
        // Each of the six reference blocks follows the same pattern: a lazy instance takes the
        // stored long id, and a full one gets the object the reader builds for that class.
        if (ipk instanceof ILazy) {
            ((AtividadeLembreteLazy)_entity).setTipoAtividade(reader.readLong());
        }
        else {
            _entity.setTipoAtividade((TipoAtividade) reader.readObject(TipoAtividade.class));
        }      
        if (ipk instanceof ILazy) {
            ((AtividadeLembreteLazy)_entity).setUsuario(reader.readLong());
        }
        else {
            _entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }      
        if (ipk instanceof ILazy) {
            ((AtividadeLembreteLazy)_entity).setParceiro(reader.readLong());
        }
        else {
            _entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }      
        if (ipk instanceof ILazy) {
            ((AtividadeLembreteLazy)_entity).setLocal(reader.readLong());
        }
        else {
            _entity.setLocal((Local) reader.readObject(Local.class));
        }      
        if (ipk instanceof ILazy) {
            ((AtividadeLembreteLazy)_entity).setContatoPessoa(reader.readLong());
        }
        else {
            _entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));
        }      
        if (ipk instanceof ILazy) {
            ((AtividadeLembreteLazy)_entity).setTipoSituacaoAtividade(reader.readLong());
        }
        else {
            _entity.setTipoSituacaoAtividade((TipoSituacaoAtividade) reader.readObject(TipoSituacaoAtividade.class));
        }      
        // After the references come the scalar fields. Dates go through readDate while the hour
        // values are plain strings, so horaInicio is read with readString between the two dates.
        _entity.setIdnImportante(reader.readByte());
        _entity.setDataInicio(reader.readDate());
        _entity.setHoraInicio(reader.readString());
        _entity.setDataFim(reader.readDate());
        _entity.setHoraFim(reader.readString());
        // observacao is the last value, matching the final writeString in write.
        _entity.setObservacao(reader.readString());
        return _entity;
    }

    public String[] getFields() throws PersistenceException {
        // There are thirteen names, one per value written, and each name's position matches its
        // place in the stream.
        return new String[] {"titulo","tipoAtividade","usuario","parceiro","local","contatoPessoa","tipoSituacaoAtividade","idnImportante","dataInicio","horaInicio","dataFim","horaFim","observacao"};
    }
    
    public String[] getIndexes() {
        return new String[] {"titulo","tipoAtividade","usuario","parceiro","local","contatoPessoa","tipoSituacaoAtividade","idnImportante","dataInicio","horaInicio","dataFim","horaFim","observacao"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        AtividadeLembrete _entity = (AtividadeLembrete)ipk;
        // The write order mirrors readOthers exactly. Inserting a field here without the same
        // change there would misread every value after it.
        writer.writeString(_entity.getTitulo());
        if (_entity instanceof AtividadeLembreteLazy) {
            writer.writeLong(TipoAtividade.class, ((AtividadeLembreteLazy)_entity).getIdTipoAtividade());
        }
        else {
            // When no TipoAtividade is set, 0 takes its slot so the reference still occupies one
            // long. The same rule holds for the other five references below.
            writer.writeLong(TipoAtividade.class, (_entity.getTipoAtividade() != null) ? _entity.getTipoAtividade().getIdTipoAtividade() : 0);
        }  
        if (_entity instanceof AtividadeLembreteLazy) {
            writer.writeLong(Usuario.class, ((AtividadeLembreteLazy)_entity).getIdUsuario());
        }
        else {
            writer.writeLong(Usuario.class, (_entity.getUsuario() != null) ? _entity.getUsuario().getIdUsuario() : 0);
        }  
        if (_entity instanceof AtividadeLembreteLazy) {
            writer.writeLong(Parceiro.class, ((AtividadeLembreteLazy)_entity).getIdParceiro());
        }
        else {
            writer.writeLong(Parceiro.class, (_entity.getParceiro() != null) ? _entity.getParceiro().getIdParceiro() : 0);
        }  
        if (_entity instanceof AtividadeLembreteLazy) {
            writer.writeLong(Local.class, ((AtividadeLembreteLazy)_entity).getIdLocal());
        }
        else {
            writer.writeLong(Local.class, (_entity.getLocal() != null) ? _entity.getLocal().getIdLocal() : 0);
        }  
        if (_entity instanceof AtividadeLembreteLazy) {
            writer.writeLong(ContatoPessoa.class, ((AtividadeLembreteLazy)_entity).getIdContatoPessoa());
        }
        else {
            writer.writeLong(ContatoPessoa.class, (_entity.getContatoPessoa() != null) ? _entity.getContatoPessoa().getIdContatoPessoa() : 0);
        }  
        if (_entity instanceof AtividadeLembreteLazy) {
            writer.writeLong(TipoSituacaoAtividade.class, ((AtividadeLembreteLazy)_entity).getIdTipoSituacaoAtividade());
        }
        else {
            writer.writeLong(TipoSituacaoAtividade.class, (_entity.getTipoSituacaoAtividade() != null) ? _entity.getTipoSituacaoAtividade().getIdTipoSituacaoAtividade() : 0);
        }  
        // idnImportante is a single byte; the dates and time strings follow as separate values,
        // alternating date and string.
        writer.writeByte(_entity.getIdnImportante());
        writer.writeDate(_entity.getDataInicio());
        writer.writeString(_entity.getHoraInicio());
        writer.writeDate(_entity.getDataFim());
        writer.writeString(_entity.getHoraFim());
        // observacao closes the record; nothing is written after it, so readOthers stops here as
        // well.
        writer.writeString(_entity.getObservacao());
    }
    
    public long getSignature() {
        return 2209344068l; 
    }

        @Override
        public Class getParentEntity() {
            // No parent entity is declared for this type, so it is not linked to Atendimento the
            // way some of the other mappers are.
            return null;
        }

        @Override
        public int getParentFieldIndex() {
            return 0;
        }

}
