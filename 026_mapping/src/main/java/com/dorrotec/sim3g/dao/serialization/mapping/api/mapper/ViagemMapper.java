/*
 * Converts Viagem entities to and from the persistence layer's sequential record format, one field
 * at a time in a fixed order. write emits every value, and read consumes the first two (dataSaida,
 * numeroViagem) while readOthers consumes the rest, so the two readers together must mirror write
 * exactly, and getFields names the same 36 fields in that same order. The six single references
 * travel as long ids: the reader either keeps the raw id on a ViagemLazy or resolves a full
 * object. The nine child lists are passed on as one-to-many relations under the name "viagem",
 * which is the field ViagemMotivo and ViagemNotaFiscal use to point at their Viagem.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ViagemLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.entity.api.model.ViagemAnexo;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemMotivo;
import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.entity.api.model.ViagemUsuario;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;

public class ViagemMapper implements IMapper {
    
    /**
     * Builds an empty, non-lazy Viagem that carries only the key, so when it is passed to
     * readOthers every reference goes through readObject and is filled in as a full related
     * object.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Viagem();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds a ViagemLazy that carries only the key; because it is an ILazy, readOthers stores the
     * six reference ids as plain longs instead of resolving them, and write later emits those
     * stored ids unchanged.
     */
    public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
        com.dorrotec.persistence.api.lazy.ILazy iLazy = new ViagemLazy();
        iLazy.setPK(pk);
        return iLazy;
    }    
    
    /**
     * Consumes the two leading values, dataSaida then numeroViagem, which are the first two things
     * write emits; the cast requires ipk to be a Viagem, such as an instance from either factory
     * method.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Viagem entity = (Viagem) ipk;
        entity.setDataSaida(reader.readDate());
        entity.setNumeroViagem(reader.readString());
        return entity;
    }

    /**
     * Continues where read stopped and consumes the remaining 34 values in the exact order write
     * produced them: nine strings, five dates, six references, sglOrigem, nine child lists and
     * four bytes. Moving, adding or removing a step here without the same change in write and
     * getFields shifts every later value into the wrong field.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Viagem entity = (Viagem) ipk;
        entity.setObservacao(reader.readString());
        entity.setObservacaoAprovacao(reader.readString());
        entity.setHoraSaida(reader.readString());
        entity.setHoraChegada(reader.readString());
        entity.setHoraAcerto(reader.readString());
        entity.setHoraCadastro(reader.readString());
        entity.setHoraUltimaAtualizacao(reader.readString());
        entity.setOrigem(reader.readString());
        entity.setDestino(reader.readString());
        entity.setDataChegada(reader.readDate());
        entity.setDataAprovacao(reader.readDate());
        entity.setDataAcerto(reader.readDate());
        entity.setDataCadastro(reader.readDate());
        entity.setDataUltimaAtualizacao(reader.readDate());


        // A lazy instance keeps only the stored long id, while a full instance receives the
        // Usuario that readObject returns; the next five references repeat this split with their
        // own types.
        if (ipk instanceof ILazy) {
          ((ViagemLazy) entity).setUsuarioProfissional(reader.readLong());
        } else {
            entity.setUsuarioProfissional((Usuario) reader.readObject(Usuario.class));
        }


        if (ipk instanceof ILazy) {
          ((ViagemLazy) entity).setUsuarioAprovacao(reader.readLong());
        } else {
            entity.setUsuarioAprovacao((Usuario) reader.readObject(Usuario.class));
        }


        if (ipk instanceof ILazy) {
          ((ViagemLazy) entity).setUsuarioLogado(reader.readLong());
        } else {
            entity.setUsuarioLogado((Usuario) reader.readObject(Usuario.class));
        }


        // The reference type changes here from Usuario to Local, and each branch must pass the
        // matching class, just as write passes Local.class for this slot.
        if (ipk instanceof ILazy) {
          ((ViagemLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }


        if (ipk instanceof ILazy) {
          ((ViagemLazy) entity).setTipoAprovacao(reader.readLong());
        } else {
            entity.setTipoAprovacao((TipoAprovacao) reader.readObject(TipoAprovacao.class));
        }


        if (ipk instanceof ILazy) {
          ((ViagemLazy) entity).setTipoSituacaoAprovacao(reader.readLong());
        } else {
            entity.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) reader.readObject(TipoSituacaoAprovacao.class));
        }
        // sglOrigem is read after the references and before the lists, unlike the other strings,
        // because that is where write places it.
        entity.setSglOrigem(reader.readString());
        // Each list is read with this Viagem as the owner and "viagem" as the child field that
        // refers back to it; the nine lists follow the same order as in write.
        entity.setViagemPercursoList(reader.readOneToManyList(ipk, ViagemPercurso.class, "viagem"));
        entity.setViagemAdiantamentoList(reader.readOneToManyList(ipk, ViagemAdiantamento.class, "viagem"));
        entity.setViagemDespesaList(reader.readOneToManyList(ipk, ViagemDespesa.class, "viagem"));
        entity.setViagemNotaFiscalList(reader.readOneToManyList(ipk, ViagemNotaFiscal.class, "viagem"));
        entity.setViagemAnexoList(reader.readOneToManyList(ipk, ViagemAnexo.class, "viagem"));
        entity.setViagemUsuarioList(reader.readOneToManyList(ipk, ViagemUsuario.class, "viagem"));
        entity.setViagemMotivoList(reader.readOneToManyList(ipk, ViagemMotivo.class, "viagem"));
        entity.setViagemVinculoList(reader.readOneToManyList(ipk, ViagemVinculo.class, "viagem"));
        entity.setAtendimentoList(reader.readOneToManyList(ipk, Atendimento.class, "viagem"));
        // The four idn flags are single bytes and are the last values in the record.
        entity.setIdnPorContaCliente(reader.readByte());
        entity.setIdnPorContaProfissional(reader.readByte());
        entity.setIdnPorContaUnidade(reader.readByte());
        entity.setIdnCadastroFinalizado(reader.readByte());
        return entity;
    }

    /**
     * Each name sits at the same position as its value in the write sequence; for example, index
     * 16 is usuarioProfissional, the first reference, written right after the five dates at 11 to
     * 15.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"dataSaida", "numeroViagem", "observacao", "observacaoAprovacao", "horaSaida", "horaChegada", "horaAcerto", "horaCadastro", "horaUltimaAtualizacao", "origem", "destino", "dataChegada", "dataAprovacao", "dataAcerto", "dataCadastro", "dataUltimaAtualizacao", "usuarioProfissional", "usuarioAprovacao", "usuarioLogado", "localFilial", "tipoAprovacao", "tipoSituacaoAprovacao", "sglOrigem", "viagemPercursoList", "viagemAdiantamentoList", "viagemDespesaList", "viagemNotaFiscalList", "viagemAnexoList", "viagemUsuarioList", "viagemMotivoList", "viagemVinculoList", "atendimentoList", "idnPorContaCliente", "idnPorContaProfissional", "idnPorContaUnidade", "idnCadastroFinalizado"};
    }

    /**
     * Same names as getFields without the nine one-to-many lists, which gives 27 entries in their
     * original relative order.
     */
    public String[] getIndexes() {
        return new String[]{"dataSaida", "numeroViagem", "observacao", "observacaoAprovacao", "horaSaida", "horaChegada", "horaAcerto", "horaCadastro", "horaUltimaAtualizacao", "origem", "destino", "dataChegada", "dataAprovacao", "dataAcerto", "dataCadastro", "dataUltimaAtualizacao", "usuarioProfissional", "usuarioAprovacao", "usuarioLogado", "localFilial", "tipoAprovacao", "tipoSituacaoAprovacao", "sglOrigem", "idnPorContaCliente", "idnPorContaProfissional", "idnPorContaUnidade", "idnCadastroFinalizado"};
    }         
    
    /**
     * Emits all 36 values in getFields order, and read followed by readOthers must consume them in
     * exactly this sequence.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Viagem entity = (Viagem) ipk;
        writer.writeDate(entity.getDataSaida());
        writer.writeString(entity.getNumeroViagem());
        writer.writeString(entity.getObservacao());
        writer.writeString(entity.getObservacaoAprovacao());
        writer.writeString(entity.getHoraSaida());
        writer.writeString(entity.getHoraChegada());
        writer.writeString(entity.getHoraAcerto());
        writer.writeString(entity.getHoraCadastro());
        writer.writeString(entity.getHoraUltimaAtualizacao());
        writer.writeString(entity.getOrigem());
        writer.writeString(entity.getDestino());
        writer.writeDate(entity.getDataChegada());
        writer.writeDate(entity.getDataAprovacao());
        writer.writeDate(entity.getDataAcerto());
        writer.writeDate(entity.getDataCadastro());
        writer.writeDate(entity.getDataUltimaAtualizacao());        

        // A lazy instance writes the id it already holds without touching any Usuario object. A
        // full instance writes the related object's id, or 0 when the reference is null. The
        // referenced class is passed alongside each id.
        if (entity instanceof ViagemLazy) {
            writer.writeLong(Usuario.class, ((ViagemLazy)entity).getIdUsuarioProfissional());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuarioProfissional()!= null ? entity.getUsuarioProfissional().getIdUsuario() : 0);
        }

        if (entity instanceof ViagemLazy) {
            writer.writeLong(Usuario.class, ((ViagemLazy)entity).getIdUsuarioAprovacao());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuarioAprovacao()!= null ? entity.getUsuarioAprovacao().getIdUsuario() : 0);
        }

        if (entity instanceof ViagemLazy) {
            writer.writeLong(Usuario.class, ((ViagemLazy)entity).getIdUsuarioLogado());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuarioLogado()!= null ? entity.getUsuarioLogado().getIdUsuario() : 0);
        }

        // Local, TipoAprovacao and TipoSituacaoAprovacao each use their own id getter, so a new
        // reference type needs its matching key method here.
        if (entity instanceof ViagemLazy) {
            writer.writeLong(Local.class, ((ViagemLazy)entity).getIdLocalFilial());
        } else {
            writer.writeLong(Local.class, entity.getLocalFilial()!= null ? entity.getLocalFilial().getIdLocal() : 0);
        }

        if (entity instanceof ViagemLazy) {
            writer.writeLong(TipoAprovacao.class, ((ViagemLazy)entity).getIdTipoAprovacao());
        } else {
            writer.writeLong(TipoAprovacao.class, entity.getTipoAprovacao()!= null ? entity.getTipoAprovacao().getIdTipoAprovacao() : 0);
        }

        if (entity instanceof ViagemLazy) {
            writer.writeLong(TipoSituacaoAprovacao.class, ((ViagemLazy)entity).getIdTipoSituacaoAprovacao());
        } else {
            writer.writeLong(TipoSituacaoAprovacao.class, entity.getTipoSituacaoAprovacao()!= null ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0);
        }
        writer.writeString(entity.getSglOrigem());
        // Each list is handed over with the owning Viagem and the back-reference field name, in
        // the same order readOthers reads the lists back.
        writer.writeOneToManyList(ipk, entity.getViagemPercursoList(), ViagemPercurso.class, "viagem");
        writer.writeOneToManyList(ipk, entity.getViagemAdiantamentoList(), ViagemAdiantamento.class, "viagem");
        writer.writeOneToManyList(ipk, entity.getViagemDespesaList(), ViagemDespesa.class, "viagem");
        writer.writeOneToManyList(ipk, entity.getViagemNotaFiscalList(), ViagemNotaFiscal.class, "viagem");
        writer.writeOneToManyList(ipk, entity.getViagemAnexoList(), ViagemAnexo.class, "viagem");
        writer.writeOneToManyList(ipk, entity.getViagemUsuarioList(), ViagemUsuario.class, "viagem");
        writer.writeOneToManyList(ipk, entity.getViagemMotivoList(), ViagemMotivo.class, "viagem");
        writer.writeOneToManyList(ipk, entity.getViagemVinculoList(), ViagemVinculo.class, "viagem");
        writer.writeOneToManyList(ipk, entity.getAtendimentoList(), Atendimento.class, "viagem");
        // The byte flags close the record and match the last four reads in readOthers.
        writer.writeByte(entity.getIdnPorContaCliente());
        writer.writeByte(entity.getIdnPorContaProfissional());
        writer.writeByte(entity.getIdnPorContaUnidade());
        writer.writeByte(entity.getIdnCadastroFinalizado());
    }

    /**
     * Fixed constant reported for this mapper; nothing in this class derives it from the field
     * list.
     */
    public long getSignature() {
        return 3295351078l;
    }
    
    /**
     * No parent entity is declared for Viagem, and getParentFieldIndex returns 0 alongside that
     * null.
     */
    public Class getParentEntity() {
        return null;
    }
    
    public int getParentFieldIndex() {
        return 0;
    }
}
