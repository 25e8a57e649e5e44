/*
 * Maps a HorarioLaboral entity to and from the persistence record stream. write emits six scalar
 * fields and then four one-to-many lists. read consumes descricao and horaInicio, and readOthers
 * picks up at horaFim and reads the rest, so together the two read methods follow write's order
 * exactly. Each list is tied to this entity through the field name horarioLaboral. There are no
 * single references to other entities, so lazy and plain instances are read and written the same
 * way.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.HorarioLaboralLazy;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;

public class HorarioLaboralMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new HorarioLaboral();
        ipk.setPK(pk);
        return ipk;
    }
    
    @Override
    public ILazy createLazyInstance(long pk){
       ILazy ilazy = new HorarioLaboralLazy();
       ilazy.setPK(pk);
       return ilazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Only the first two fields are read here; the split point must match readOthers, which
        // starts at horaFim.
        HorarioLaboral entity = (HorarioLaboral)ipk;
        entity.setDescricao(reader.readString());
        entity.setHoraInicio(reader.readString());
        
        return entity;
    }
    
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Relies on read having already consumed descricao and horaInicio from the same reader;
        // otherwise horaFim would receive descricao's value.
        HorarioLaboral entity = (HorarioLaboral)ipk;
        entity.setHoraFim(reader.readString());
        entity.setIdnBancoHoras(reader.readByte());
        entity.setIdnHoraExtra(reader.readByte());
        // ordem is written with the single-argument writeLong rather than the form that passes an
        // entity class, so it is read back as a plain number here.
        entity.setOrdem(reader.readLong());
        // The four lists are read in the same order write emits them: DiaSemanaLaboral,
        // UsuarioHorarioLaboral, GrupoUsuHorLaboral, ANSHorarioLaboral. Each passes horarioLaboral
        // as the field name.
        entity.setDiaSemanaLaboralList(reader.readOneToManyList(ipk,DiaSemanaLaboral.class,"horarioLaboral"));
        entity.setUsuarioHorarioLaboralList(reader.readOneToManyList(ipk,UsuarioHorarioLaboral.class,"horarioLaboral"));
        entity.setGrupoUsuHorLaboralList(reader.readOneToManyList(ipk,GrupoUsuHorLaboral.class,"horarioLaboral"));
        entity.setAnsHorarioLaboralList(reader.readOneToManyList(ipk,ANSHorarioLaboral.class,"horarioLaboral"));
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"descricao", "horaInicio", "horaFim", "idnBancoHoras", "idnHoraExtra", "ordem", "diaSemanaLaboralList", "usuarioHorarioLaboralList", "grupoUsuHorLaboralList", "ansHorarioLaboralList"};
    }
    
    @Override
    public String[] getIndexes() {
        // Only the six scalar fields are indexed; the four lists present in getFields are left
        // out.
        return new String[] {"descricao", "horaInicio", "horaFim", "idnBancoHoras", "idnHoraExtra", "ordem"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        HorarioLaboral entity = (HorarioLaboral)ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getHoraInicio());
        writer.writeString(entity.getHoraFim());
        writer.writeByte(entity.getIdnBancoHoras());
        writer.writeByte(entity.getIdnHoraExtra());
        writer.writeLong(entity.getOrdem());
        // The lists follow ordem in the record; reordering them here needs the same change in
        // readOthers and getFields.
        writer.writeOneToManyList(ipk, entity.getDiaSemanaLaboralList(), DiaSemanaLaboral.class, "horarioLaboral");
        writer.writeOneToManyList(ipk, entity.getUsuarioHorarioLaboralList(), UsuarioHorarioLaboral.class, "horarioLaboral");
        writer.writeOneToManyList(ipk, entity.getGrupoUsuHorLaboralList(), GrupoUsuHorLaboral.class, "horarioLaboral");
        writer.writeOneToManyList(ipk, entity.getAnsHorarioLaboralList(), ANSHorarioLaboral.class, "horarioLaboral");
    }

    @Override
    public long getSignature() {
        return 3308515618L;
    }

    /**
     * No parent entity is declared; index 0 goes with the null parent.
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
