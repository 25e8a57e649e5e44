/*
 * Serializes WsIntegrationLog entities. After createInstance or createLazyInstance gives a keyed
 * empty object, readOthers reads twelve scalar values and then the list of WsIntegrationLogEntity
 * children. The scalars are two strings, two dates, six BigDecimals, one byte and a final string,
 * and write emits all of it in exactly that order. The children are tied back through their
 * "wsIntegrationLog" field, the same reference that WsIntegrationLogEntityMapper reads and writes
 * first. getIndexes lists the twelve scalar fields but not the child list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsIntegrationLogLazy;
import com.dorrotec.sim3g.entity.api.model.WsIntegrationLog;
import com.dorrotec.sim3g.entity.api.model.WsIntegrationLogEntity;

public class WsIntegrationLogMapper implements IMapper {

    public WsIntegrationLogMapper() {
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new WsIntegrationLog();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy ilz = new WsIntegrationLogLazy();
        ilz.setPK(pk);
        return ilz;
    }

    /**
     * Reads nothing and returns the entity as is; field values come from readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsIntegrationLog ent = (WsIntegrationLog) ipk;
        return ent;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        WsIntegrationLog ent = (WsIntegrationLog) ipk;
        ent.setNomeServico(reader.readString());
        ent.setDescricao(reader.readString());
        // Two dates follow the strings, dataInicio before dataFim, the same order as in write.
        ent.setDataInicio(reader.readDate());
        ent.setDataFim(reader.readDate());
        // Six BigDecimals in a row; because their types match, a swap in order here or in write
        // would go unnoticed and just exchange values.
        ent.setMemoriaInicial(reader.readBigDecimal());
        ent.setMemoriaMaximaUtilizada(reader.readBigDecimal());
        ent.setMemoriaMaximaPermitida(reader.readBigDecimal());
        ent.setRollbackOrigem(reader.readBigDecimal());
        ent.setRollbackDestino(reader.readBigDecimal());
        ent.setNumeroRegistrosLidos(reader.readBigDecimal());
        // idnFinalizado is read as a single byte, and write emits it with writeByte, so both sides
        // use the same width.
        ent.setIdnFinalizado(reader.readByte());
        ent.setCaminhoLog(reader.readString());
        // The child list is read last, with this entity as owner and "wsIntegrationLog" as the
        // field on WsIntegrationLogEntity that points back to it.
        ent.setWsIntegrationLogEntityList(reader.readOneToManyList(ipk, WsIntegrationLogEntity.class, "wsIntegrationLog"));
        return ent;
    }

    /**
     * Thirteen names: the twelve scalars plus the child list, in stream order.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "nomeServico", "descricao", "dataInicio", 
            "dataFim", "memoriaInicial", "memoriaMaximaUtilizada", 
            "memoriaMaximaPermitida", "rollbackOrigem", "rollbackDestino", 
            "numeroRegistrosLidos", "idnFinalizado", "caminhoLog", 
            "wsIntegrationLogEntityList"
        };
    }

    /**
     * The same names as getFields minus wsIntegrationLogEntityList, so 12 entries against 13; the
     * one-to-many list is left out of the indexes.
     */
    public String[] getIndexes() {
        return new String[] {
            "nomeServico", "descricao", "dataInicio", 
            "dataFim", "memoriaInicial", "memoriaMaximaUtilizada", 
            "memoriaMaximaPermitida", "rollbackOrigem", "rollbackDestino", 
            "numeroRegistrosLidos", "idnFinalizado", "caminhoLog"
        };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        WsIntegrationLog ent = (WsIntegrationLog) ipk;
        writer.writeString(ent.getNomeServico());
        writer.writeString(ent.getDescricao());
        writer.writeDate(ent.getDataInicio());
        writer.writeDate(ent.getDataFim());
        writer.writeBigDecimal(ent.getMemoriaInicial());
        writer.writeBigDecimal(ent.getMemoriaMaximaUtilizada());
        writer.writeBigDecimal(ent.getMemoriaMaximaPermitida());
        writer.writeBigDecimal(ent.getRollbackOrigem());
        writer.writeBigDecimal(ent.getRollbackDestino());
        writer.writeBigDecimal(ent.getNumeroRegistrosLidos());
        writer.writeByte(ent.getIdnFinalizado());
        writer.writeString(ent.getCaminhoLog());
        // Writes the children with the same owner and back-reference field name that readOthers
        // passes to readOneToManyList.
        writer.writeOneToManyList(ipk, ent.getWsIntegrationLogEntityList(), WsIntegrationLogEntity.class, "wsIntegrationLog");
    }

    /**
     * Returns the same fixed number on every call.
     */
    public long getSignature() {
        return 3536382578L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
