/*
 * Serializes Agendamento as fifteen scalar values with no references to other entities: descricao
 * and sglAgendamento, repetir, seven weekday byte flags from idnSeg to idnDom, horario, dia,
 * horaExecutado, dataExecutado and idnAtivo. write emits them in that order and readOthers reads
 * them back in the same order, while read consumes nothing. getFields and getIndexes list the same
 * fifteen names in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendamentoLazy;
import com.dorrotec.sim3g.entity.api.model.Agendamento;

public class AgendamentoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Agendamento();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AgendamentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Agendamento entity = (Agendamento) ipk;
        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {
        Agendamento entity = (Agendamento) ipk;
        entity.setDescricao(reader.readString());
        entity.setSglAgendamento(reader.readString());
        entity.setRepetir(reader.readLong());
        // The seven day flags are all bytes, so the reader cannot catch a reordering. They must
        // stay in the order Seg, Ter, Qua, Qui, Sex, Sab, Dom in both this method and write.
        entity.setIdnSeg(reader.readByte());
        entity.setIdnTer(reader.readByte());
        entity.setIdnQua(reader.readByte());
        entity.setIdnQui(reader.readByte());
        entity.setIdnSex(reader.readByte());
        entity.setIdnSab(reader.readByte());
        entity.setIdnDom(reader.readByte());
        // horario and horaExecutado are strings and dataExecutado is a date, matching the writer
        // calls one for one. For example, the twelfth value read is dia, as a long.
        entity.setHorario(reader.readString());
        entity.setDia(reader.readLong());
        entity.setHoraExecutado(reader.readString());
        entity.setDataExecutado(reader.readDate());
        entity.setIdnAtivo(reader.readByte());
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        // Names follow the stream order of write and readOthers; adding a field means adding it at
        // the same position in all three.
        return new String[] {
                "descricao", "sglAgendamento", "repetir", "idnSeg", "idnTer", "idnQua", "idnQui", "idnSex", "idnSab", "idnDom", "horario", "dia", "horaExecutado", "dataExecutado", "idnAtivo"
        };
    }

    public String[] getIndexes() {
        return new String[] {
                "descricao", "sglAgendamento", "repetir", "idnSeg", "idnTer", "idnQua", "idnQui", "idnSex", "idnSab", "idnDom", "horario", "dia", "horaExecutado", "dataExecutado", "idnAtivo"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {
        Agendamento entity = (Agendamento) ipk;
        // Writes all fifteen values with no null checks of its own, so how a null string or date
        // is stored is left to the writer.
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglAgendamento());
        writer.writeLong(entity.getRepetir());
        writer.writeByte(entity.getIdnSeg());
        writer.writeByte(entity.getIdnTer());
        writer.writeByte(entity.getIdnQua());
        writer.writeByte(entity.getIdnQui());
        writer.writeByte(entity.getIdnSex());
        writer.writeByte(entity.getIdnSab());
        writer.writeByte(entity.getIdnDom());
        writer.writeString(entity.getHorario());
        writer.writeLong(entity.getDia());
        writer.writeString(entity.getHoraExecutado());
        writer.writeDate(entity.getDataExecutado());
        writer.writeByte(entity.getIdnAtivo());
    }

    public long getSignature() {
        return 4099877573l;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }

}
