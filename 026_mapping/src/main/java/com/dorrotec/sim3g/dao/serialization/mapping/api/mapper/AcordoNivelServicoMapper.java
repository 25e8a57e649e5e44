/*
 * Converts AcordoNivelServico records to and from the entity store, splitting the read into two
 * calls that must run in order. read takes the first four values: descricao, tempo and two
 * BigDecimal factors. readOthers continues with the TipoChamado reference, prioridade, observacao
 * and two one-to-many lists. write emits all of them in one pass in that same sequence. The lists
 * go through the reader and writer list methods, keyed by this entity and the child field name
 * acordoNivelServico.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AcordoNivelServicoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.sim3g.entity.api.model.chamado.ParceiroAcorNiServico;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;

public class AcordoNivelServicoMapper implements IMapper {
    public  IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new AcordoNivelServico();
        ipk.setPK(pk);
        return ipk;
    }

    public  ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AcordoNivelServicoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Must be called before readOthers on the same reader, because readOthers assumes these four
     * values have already been consumed.
     */
    public  IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        AcordoNivelServico entity = (AcordoNivelServico)ipk;
        entity.setDescricao(reader.readString());
        entity.setTempo(reader.readString());
        entity.setFatorQuantidadeChamado(reader.readBigDecimal());
        entity.setFatorSomaTempo(reader.readBigDecimal());
        return entity;
    }

    public  IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException  {
        AcordoNivelServico entity = (AcordoNivelServico)ipk;
        if (ipk instanceof ILazy)
            ((AcordoNivelServicoLazy)entity).setTipoChamado(reader.readLong());
        else
            entity.setTipoChamado((TipoChamado)reader.readObject(TipoChamado.class));
        entity.setPrioridade(reader.readLong());
        entity.setObservacao(reader.readString());
        // Children are found through their acordoNivelServico field. ANSHorarioLaboralMapper lists
        // that name as its first field, and the same back-reference name is used for
        // ParceiroAcorNiServico.
        entity.setParceiroAcordoNiServicoList(reader.readOneToManyList(ipk, ParceiroAcorNiServico.class,"acordoNivelServico"));
        entity.setAnsHorarioLaboralList(reader.readOneToManyList(ipk, ANSHorarioLaboral.class,"acordoNivelServico"));
        return entity;
    }

    public  String[] getFields() throws PersistenceException  {
        return new String[] {"descricao","tempo","fatorQuantidadeChamado","fatorSomaTempo","tipoChamado","prioridade","observacao","parceiroAcordoNiServicoList","ansHorarioLaboralList"};
    }

    /**
     * The two list fields appear in getFields but are left out of the indexes, so this array has
     * seven names against nine.
     */
    public  String[] getIndexes() {
        return new String[] {"descricao","tempo","fatorQuantidadeChamado","fatorSomaTempo","tipoChamado","prioridade","observacao"};
    }

    public  void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException  {
        AcordoNivelServico entity = (AcordoNivelServico)ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getTempo());
        writer.writeBigDecimal(entity.getFatorQuantidadeChamado());
        writer.writeBigDecimal(entity.getFatorSomaTempo());
        // Lazy instances write their stored TipoChamado id. Full instances write the object's id,
        // or 0 when it is null.
        if  (entity instanceof AcordoNivelServicoLazy)
            writer.writeLong(TipoChamado.class, ((AcordoNivelServicoLazy)entity).getIdTipoChamado());
        else
            writer.writeLong(TipoChamado.class, (entity.getTipoChamado() != null ? entity.getTipoChamado().getIdTipoChamado() : 0));
        writer.writeLong(entity.getPrioridade());
        writer.writeString(entity.getObservacao());
        // The lists are written last, after the plain values, matching where readOthers reads
        // them.
        writer.writeOneToManyList(ipk, entity.getParceiroAcordoNiServicoList(), ParceiroAcorNiServico.class,"acordoNivelServico");
        writer.writeOneToManyList(ipk, entity.getAnsHorarioLaboralList(), ANSHorarioLaboral.class,"acordoNivelServico");
    }

    public  long getSignature() {
        return 287783802L;
    }

    public Class getParentEntity() {
        return (null);
    }

    public int getParentFieldIndex() {
        return (0);
    }

}
