/*
 * Converts TipoAtendimento entities to and from the persistence reader and writer. read takes
 * nothing, and readOthers fills all seventeen fields in the order write emits them, which is also
 * the order of getFields. That includes the one-to-many atendimentoList, which is identified to
 * the reader and writer by the child class Atendimento and the name tipoAtendimento. It is the
 * only field getIndexes leaves out. No field is a single reference, so full and lazy instances are
 * read and written the same way.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAtendimentoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

public class TipoAtendimentoMapper implements IMapper {

    /**
     * Creates a full instance holding only its key; the fields arrive through readOthers.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoAtendimento();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Creates a TipoAtendimentoLazy; since no field here is a single reference, nothing below
     * treats it differently.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAtendimentoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads nothing; every stored value is left to readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAtendimento entity = (TipoAtendimento) ipk;
        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAtendimento entity = (TipoAtendimento) ipk;
        // The flags from idnAtivo through idnJustSemPedido take one byte each, interleaved with
        // strings and one decimal exactly as write emits them.
        entity.setDescricao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnSolicitaJustificativa(reader.readByte());
        entity.setIdnEditavel(reader.readByte());
        entity.setIdnCancela(reader.readByte());
        entity.setCodigo(reader.readString());
        entity.setIdnAutenticarGps(reader.readByte());
        entity.setDistanciaPermitidaGps(reader.readBigDecimal());
        entity.setSglTipoAtendimento(reader.readString());
        entity.setIdnPadrao(reader.readByte());
        entity.setIdnCertificacaoGPSInicial(reader.readByte());
        entity.setIdnCertificacaoGPSFinal(reader.readByte());
        entity.setIdnJustSemPedido(reader.readByte());
        entity.setProfile(reader.readString());
        // The list is read after profile and before tipoAutenticacao, the same position
        // writeOneToManyList takes in write.
        entity.setAtendimentoList(
            reader.readOneToManyList(
                ipk,
                Atendimento.class,
                "tipoAtendimento"
            )
        );
        // tipoAutenticacao and quandoAutenticar are plain longs read without an entity class,
        // unlike the class-tagged reference ids in the other mappers.
        entity.setTipoAutenticacao(reader.readLong());
        entity.setQuandoAutenticar(reader.readLong());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"descricao",
                            "idnAtivo",
                            "idnSolicitaJustificativa",
                            "idnEditavel",
                            "idnCancela",
                            "codigo",
                            "idnAutenticarGps",
                            "distanciaPermitidaGps",
                            "sglTipoAtendimento",
                            "idnPadrao",
                            "idnCertificacaoGPSInicial",
                            "idnCertificacaoGPSFinal",
                            "idnJustSemPedido",
                            "profile",
                            "atendimentoList",
                            "tipoAutenticacao",
                            "quandoAutenticar"};
    }

    /**
     * Same as getFields without atendimentoList, so sixteen entries.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"descricao",
                            "idnAtivo",
                            "idnSolicitaJustificativa",
                            "idnEditavel",
                            "idnCancela",
                            "codigo",
                            "idnAutenticarGps",
                            "distanciaPermitidaGps",
                            "sglTipoAtendimento",
                            "idnPadrao",
                            "idnCertificacaoGPSInicial",
                            "idnCertificacaoGPSFinal",
                            "idnJustSemPedido",
                            "profile",
                            "tipoAutenticacao",
                            "quandoAutenticar"};
    }

    /**
     * Emits the seventeen values in the order readOthers takes them; a new field has to go in the
     * same place here, in readOthers and in getFields.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoAtendimento entity = (TipoAtendimento) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnSolicitaJustificativa());
        writer.writeByte(entity.getIdnEditavel());
        writer.writeByte(entity.getIdnCancela());
        writer.writeString(entity.getCodigo());
        writer.writeByte(entity.getIdnAutenticarGps());
        writer.writeBigDecimal(entity.getDistanciaPermitidaGps());
        writer.writeString(entity.getSglTipoAtendimento());
        writer.writeByte(entity.getIdnPadrao());
        writer.writeByte(entity.getIdnCertificacaoGPSInicial());
        writer.writeByte(entity.getIdnCertificacaoGPSFinal());
        writer.writeByte(entity.getIdnJustSemPedido());
        writer.writeString(entity.getProfile());
        // Passes the owner, the list, the child class and the name tipoAtendimento, the same class
        // and name read uses to load the list back.
        writer.writeOneToManyList(ipk, entity.getAtendimentoList(), Atendimento.class, "tipoAtendimento");
        writer.writeLong(entity.getTipoAutenticacao());
        writer.writeLong(entity.getQuandoAutenticar());
    }

    @Override
    public long getSignature() {
        return 2574072060L;
    }

    /**
     * Returns null, so no parent entity is declared.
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
