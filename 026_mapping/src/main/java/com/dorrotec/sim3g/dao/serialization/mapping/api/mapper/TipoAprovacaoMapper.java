/*
 * Converts TipoAprovacao entities to and from the persistence reader and writer. The load is
 * split: read takes the superior reference, the child list and the limit values, and readOthers
 * takes the descriptive and flag fields. write emits all fourteen values in that combined order,
 * and getFields lists them in that same order. The superior reference points at another
 * TipoAprovacao. The child list goes through TipoAprovacaoUsuario under the name tipoAprovacao,
 * which TipoAprovacaoUsuarioMapper also lists as a field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;

public class TipoAprovacaoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoAprovacao();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAprovacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacao entity = (TipoAprovacao) ipk;
        // A lazy instance keeps only the superior's id; a full one receives the loaded
        // TipoAprovacao object, which write turns back into an id, or 0L when absent.
        if (ipk instanceof ILazy) {
            ((TipoAprovacaoLazy) entity).setTipoAprovacaoSuperior(reader.readLong());
        } else {
            entity.setTipoAprovacaoSuperior(
                (TipoAprovacao) reader.readObject(
                    (Class) TipoAprovacao.class
                )
            );
        }
        // The children are requested by owner, child class and the name "tipoAprovacao", the same
        // name TipoAprovacaoUsuarioMapper lists among its fields and writes the TipoAprovacao id
        // under.
        entity.setTipoAprovacaoUsuarioList(
            reader.readOneToManyList(
                ipk,
                TipoAprovacaoUsuario.class,
                "tipoAprovacao"
            )
        );
        // The remaining values of read are scalars, taken from observacao through percentualMaximo
        // in the order write emits them.
        entity.setObservacao(reader.readString());
        entity.setQuantidadeMinima(reader.readBigDecimal());
        entity.setQuantidadeMaxima(reader.readBigDecimal());
        entity.setPercentualMinimo(reader.readBigDecimal());
        entity.setPercentualMaximo(reader.readBigDecimal());
        return entity;
    }

    /**
     * Consumes the values that follow those taken by read, from descricao through ordem, so it
     * only lines up when read has run first on the same reader.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacao entity = (TipoAprovacao) ipk;
        entity.setDescricao(reader.readString());
        entity.setSglTipoAprovacao(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnGeraNotificacao(reader.readByte());
        entity.setCodigo(reader.readString());
        entity.setValor(reader.readBigDecimal(true));
        entity.setOrdem(reader.readLong());
        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"tipoAprovacaoSuperior",
                            "tipoAprovacaoUsuarioList",
                            "observacao",
                            "quantidadeMinima",
                            "quantidadeMaxima",
                            "percentualMinimo",
                            "percentualMaximo",
                            "descricao",
                            "sglTipoAprovacao",
                            "idnAtivo",
                            "idnGeraNotificacao",
                            "codigo",
                            "valor",
                            "ordem"};
    }

    /**
     * Lists the same names as getFields minus the one-to-many tipoAprovacaoUsuarioList, giving
     * thirteen entries against fourteen.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"tipoAprovacaoSuperior",
                            "observacao",
                            "quantidadeMinima",
                            "quantidadeMaxima",
                            "percentualMinimo",
                            "percentualMaximo",
                            "descricao",
                            "sglTipoAprovacao",
                            "idnAtivo",
                            "idnGeraNotificacao",
                            "codigo",
                            "valor",
                            "ordem"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacao entity = (TipoAprovacao) ipk;
        // A lazy instance writes its stored superior id; a full one writes getIdTipoAprovacao of
        // the superior, or 0L when there is none, so a TipoAprovacao without a superior is stored
        // with 0.
        if (entity instanceof TipoAprovacaoLazy) {
            writer.writeLong(TipoAprovacao.class, ((TipoAprovacaoLazy) entity).getIdTipoAprovacaoSuperior());
        } else {
            writer.writeLong(TipoAprovacao.class,
                    entity.getTipoAprovacaoSuperior() !=  null
                            ? entity.getTipoAprovacaoSuperior().getIdTipoAprovacao()
                    : 0L);
        }
        // Hands the child list to the writer with the same child class and name that read passes
        // to readOneToManyList.
        writer.writeOneToManyList(ipk, entity.getTipoAprovacaoUsuarioList(), TipoAprovacaoUsuario.class, "tipoAprovacao");
        writer.writeString(entity.getObservacao());
        writer.writeBigDecimal(entity.getQuantidadeMinima());
        writer.writeBigDecimal(entity.getQuantidadeMaxima());
        writer.writeBigDecimal(entity.getPercentualMinimo());
        writer.writeBigDecimal(entity.getPercentualMaximo());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglTipoAprovacao());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnGeraNotificacao());
        writer.writeString(entity.getCodigo());
        writer.writeBigDecimal(entity.getValor());
        writer.writeLong(entity.getOrdem());
    }

    @Override
    public long getSignature() {
        return 1310918057L;
    }

    /**
     * Returns null, so no parent link is declared; getParentFieldIndex still returns 0.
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
