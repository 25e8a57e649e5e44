/*
 * Maps SugestaoContagem entities to and from a flat positional record of eighteen scalar values:
 * twelve flag bytes, one long, three BigDecimal values, a Date and a String. createInstance and
 * createLazyInstance set only the key. read returns the object untouched, readOthers fills every
 * field, and write emits the same values in the same order. Unlike the reference-holding mappers,
 * no step depends on whether the instance is lazy.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoContagemLazy;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;

public class SugestaoContagemMapper implements IMapper {

    public IPrimaryKey createInstance(long identifier) {
        IPrimaryKey obj = new SugestaoContagem();

        obj.setPK(identifier);

        return obj;
    }

    public ILazy createLazyInstance(long identifier) {
        ILazy obj = new SugestaoContagemLazy();

        obj.setPK(identifier);

        return obj;
    }

    /**
     * Consumes nothing; every value is read in readOthers.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        return (SugestaoContagem) ipk;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        SugestaoContagem obj = (SugestaoContagem) ipk;

        // Each read must match the type and position of the corresponding write. Reading a byte
        // where write emitted a long would shift every later field.
        obj.setIdnCalcularMinimo(reader.readByte());
        obj.setIdnCalcularMedia(reader.readByte());
        obj.setIdnCalcularReposicao(reader.readByte());
        obj.setIdnCalcularReposicaoFreqVisita(reader.readByte());
        // The only long in the record, sitting between the fourth and the sixth values.
        obj.setQuantidadeFrequenciaVisita(reader.readLong());
        obj.setIdnOpcaoSim(reader.readByte());
        obj.setIdnOpcaoNao(reader.readByte());
        // quantidadeProdutos is the first of three BigDecimal values, at positions eight, twelve
        // and thirteen.
        obj.setQuantidadeProdutos(reader.readBigDecimal());
        obj.setIdnMaisVendidos(reader.readByte());
        obj.setIdnMaisVezesPedidos(reader.readByte());
        obj.setIdnAtualizarHistorico(reader.readByte());
        obj.setDiasUltimasContagens(reader.readBigDecimal());
        obj.setQuantidadeUltimasContagens(reader.readBigDecimal());
        // dataAtualizacao is the single Date, while horaAtualizacao at the end is stored
        // separately as a String.
        obj.setDataAtualizacao(reader.readDate());
        obj.setIdnOpcaoMinimo(reader.readByte());
        obj.setIdnOpcaoNaoMontar(reader.readByte());
        obj.setIdnOpcaoReposicao(reader.readByte());
        obj.setHoraAtualizacao(reader.readString());

        return obj;
    }

    public String[] getFields() throws PersistenceException {
        // Lists all eighteen names in record order, and getIndexes returns an identical list. A
        // new field has to go in at the same position here, in getIndexes, in readOthers and in
        // write.
        return new String[]{"idnCalcularMinimo", "idnCalcularMedia", "idnCalcularReposicao", "idnCalcularReposicaoFreqVisita", "quantidadeFrequenciaVisita", "idnOpcaoSim", "idnOpcaoNao", "quantidadeProdutos", "idnMaisVendidos", "idnMaisVezesPedidos", "idnAtualizarHistorico", "diasUltimasContagens", "quantidadeUltimasContagens", "dataAtualizacao", "idnOpcaoMinimo", "idnOpcaoNaoMontar", "idnOpcaoReposicao", "horaAtualizacao"};
    }

    public String[] getIndexes() {
        return new String[]{"idnCalcularMinimo", "idnCalcularMedia", "idnCalcularReposicao", "idnCalcularReposicaoFreqVisita", "quantidadeFrequenciaVisita", "idnOpcaoSim", "idnOpcaoNao", "quantidadeProdutos", "idnMaisVendidos", "idnMaisVezesPedidos", "idnAtualizarHistorico", "diasUltimasContagens", "quantidadeUltimasContagens", "dataAtualizacao", "idnOpcaoMinimo", "idnOpcaoNaoMontar", "idnOpcaoReposicao", "horaAtualizacao"};
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        SugestaoContagem obj = (SugestaoContagem) ipk;

        // The write order mirrors readOthers exactly, with twelve writeByte calls interleaved with
        // the long, BigDecimal, Date and String writes.
        writer.writeByte(obj.getIdnCalcularMinimo());
        writer.writeByte(obj.getIdnCalcularMedia());
        writer.writeByte(obj.getIdnCalcularReposicao());
        writer.writeByte(obj.getIdnCalcularReposicaoFreqVisita());
        writer.writeLong(obj.getQuantidadeFrequenciaVisita());
        writer.writeByte(obj.getIdnOpcaoSim());
        writer.writeByte(obj.getIdnOpcaoNao());
        writer.writeBigDecimal(obj.getQuantidadeProdutos());
        writer.writeByte(obj.getIdnMaisVendidos());
        writer.writeByte(obj.getIdnMaisVezesPedidos());
        writer.writeByte(obj.getIdnAtualizarHistorico());
        writer.writeBigDecimal(obj.getDiasUltimasContagens());
        writer.writeBigDecimal(obj.getQuantidadeUltimasContagens());
        writer.writeDate(obj.getDataAtualizacao());
        writer.writeByte(obj.getIdnOpcaoMinimo());
        writer.writeByte(obj.getIdnOpcaoNaoMontar());
        writer.writeByte(obj.getIdnOpcaoReposicao());
        // The trailing String ends the record, so it is also the last value readOthers consumes.
        writer.writeString(obj.getHoraAtualizacao());
    }

    public long getSignature() {
        return 2012698198L;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
