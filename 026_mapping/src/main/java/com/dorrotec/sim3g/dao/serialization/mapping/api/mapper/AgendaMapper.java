/*
 * Converts an Agenda entity to and from a sequential storage record through IEntityReader and
 * IEntityWriter, and creates empty full or lazy instances for a given primary key. write emits the
 * scalar fields, then each reference as a long id, then ten one-to-many child lists. readOthers
 * consumes them in exactly that order, and getFields names the slots in that order too. For each
 * reference, the lazy variant AgendaLazy keeps only the raw id, while a plain Agenda receives the
 * referenced object from reader.readObject. Agenda reports no parent entity, and getIndexes lists
 * every field except the child lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AgendaLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;
import com.dorrotec.sim3g.entity.api.model.AgendaLocalPromotora;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.AgendaPrioridade;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.AgendaVinculo;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

/**
 * Has no fields, so every method works only on its arguments and one instance can be shared across
 * entities.
 */
public class AgendaMapper implements IMapper {

    public AgendaMapper() {
    }

    /**
     * Returns a plain Agenda with only its key set; everything else stays as the constructor left
     * it until readOthers fills it.
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new Agenda();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Works like createInstance but yields an AgendaLazy, whose references readOthers stores as
     * bare long ids rather than loaded objects.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new AgendaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Takes nothing from the reader and only casts the argument; all stored values are read by
     * readOthers. A ClassCastException results if ipk is not an Agenda.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Agenda entity = (Agenda) ipk;

        // Nothing to read.
        return entity;
    }

    /**
     * Fills the entity strictly in the order write emitted the values. Any reordering, insertion
     * or removal here must be mirrored in write and getFields, or every later value is read from
     * the wrong position. It handles both kinds of instance, those from createInstance and those
     * from createLazyInstance.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Agenda entity = (Agenda) ipk;

        // Each reader call must match the type of the writer call at the same position in write:
        // readDate to writeDate, readString to writeString, readBigDecimal to writeBigDecimal.
        entity.setData(reader.readDate());
        entity.setDataConclusao(reader.readDate());
        entity.setDescricao(reader.readString());
        entity.setObservacao(reader.readString());
        entity.setHora(reader.readString());
        entity.setSglPrioridade(reader.readString());
        entity.setHoraConclusao(reader.readString());
        entity.setSglStatus(reader.readString());
        entity.setSglTipoAgendamento(reader.readString());
        entity.setTempoTotal(reader.readBigDecimal());
        entity.setPercentualConclusao(reader.readBigDecimal());
        // ipk instanceof ILazy selects the lazy branch, and the cast there assumes every lazy
        // Agenda is an AgendaLazy. Either branch consumes one reference slot, which write filled
        // with a long id, or 0 when the reference was null.
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setContatoPessoa(reader.readLong());
        } else {
            entity.setContatoPessoa((ContatoPessoa) reader.readObject(ContatoPessoa.class));
        }
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setAgendaClassificacao(reader.readLong());
        } else {
            entity.setAgendaClassificacao((AgendaClassificacao) reader.readObject(AgendaClassificacao.class));
        }
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        // This is the second of three Usuario references (usuario, usuarioGerador,
        // usuarioResponsavel). They share a type, so only their position in the sequence tells
        // them apart.
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setUsuarioGerador(reader.readLong());
        } else {
            entity.setUsuarioGerador((Usuario) reader.readObject(Usuario.class));
        }
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setEvento(reader.readLong());
        } else {
            entity.setEvento((Evento) reader.readObject(Evento.class));
        }
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setPontoGps(reader.readLong());
        } else {
            entity.setPontoGps((PontoGps) reader.readObject(PontoGps.class));
        }
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setUsuarioResponsavel(reader.readLong());
        } else {
            entity.setUsuarioResponsavel((Usuario) reader.readObject(Usuario.class));
        }
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setAgendaPrioridade(reader.readLong());
        } else {
            entity.setAgendaPrioridade((AgendaPrioridade) reader.readObject(AgendaPrioridade.class));
        }
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setTipoAgenda(reader.readLong());
        } else {
            entity.setTipoAgenda((TipoAgenda) reader.readObject(TipoAgenda.class));
        }
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setAgendaSituacao(reader.readLong());
        } else {
            entity.setAgendaSituacao((AgendaSituacao) reader.readObject(AgendaSituacao.class));
        }
        // agendaSuperior points at another Agenda, so a full read obtains a second instance of
        // this same entity type through readObject.
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setAgendaSuperior(reader.readLong());
        } else {
            entity.setAgendaSuperior((Agenda) reader.readObject(Agenda.class));
        }
        // These values follow all 13 reference slots, so any change to the reference block above
        // shifts where they are read from.
        entity.setDataInicio(reader.readDate());
        entity.setHoraInicio(reader.readString());
        entity.setDataFim(reader.readDate());
        entity.setHoraFim(reader.readString());
        entity.setLocalRealizacao(reader.readString());
        entity.setQuantidadePartiOutros(reader.readBigDecimal());
        entity.setSglOrigem(reader.readString());
        // The idn flags are single bytes and must stay paired with writeByte in write.
        entity.setIdnCancelado(reader.readByte());
        entity.setIdnImportante(reader.readByte());
        // agendaVinculo is the only reference after the scalar block, and it sits between
        // idnImportante and chaveOutlook in both readOthers and write.
        if (ipk instanceof ILazy) {
            ((AgendaLazy) entity).setAgendaVinculo(reader.readLong());
        } else {
            entity.setAgendaVinculo((AgendaVinculo) reader.readObject(AgendaVinculo.class));
        }
        entity.setChaveOutlook(reader.readString());
        entity.setChangeKey(reader.readString());
        entity.setDataAtualizacao(reader.readDate());
        entity.setHoraAtualizacao(reader.readString());
        entity.setIdnEnviadoOutlook(reader.readByte());
        entity.setContaOutlook(reader.readString());
        // The ten child lists come last, in the same order write emits them. Each list is tied to
        // this entity's key and to the field name "agenda", which AgendaNotificacaoMapper declares
        // as its parent field.
        entity.setAgendaNotificacaoList(reader.readOneToManyList(ipk, AgendaNotificacao.class, "agenda"));
        entity.setAtendimentoList(reader.readOneToManyList(ipk, Atendimento.class, "agenda"));
        entity.setAgendaUsuarioList(reader.readOneToManyList(ipk, AgendaUsuario.class, "agenda"));
        entity.setAgendaImagemList(reader.readOneToManyList(ipk, AgendaImagem.class, "agenda"));
        entity.setAgendaDespesaList(reader.readOneToManyList(ipk, AgendaDespesa.class, "agenda"));
        entity.setAgendaLembreteList(reader.readOneToManyList(ipk, AgendaLembrete.class, "agenda"));
        entity.setAgendaParceiroList(reader.readOneToManyList(ipk, AgendaParceiro.class, "agenda"));
        entity.setAgendaContatoPessoaList(reader.readOneToManyList(ipk, AgendaContatoPessoa.class, "agenda"));
        entity.setAgendaRecorrenciaList(reader.readOneToManyList(ipk, AgendaRecorrencia.class, "agenda"));
        entity.setAgendaLocalPromotoraList(reader.readOneToManyList(ipk, AgendaLocalPromotora.class, "agenda"));

        return entity;
    }

    /**
     * Lists every slot in read and write order, 50 names in all: 40 stored values followed by the
     * 10 child lists.
     */
    @Override
    public String[] getFields() throws PersistenceException {
        return new String[]{"data", "dataConclusao", "descricao", "observacao", "hora", "sglPrioridade", "horaConclusao", "sglStatus", "sglTipoAgendamento", "tempoTotal", "percentualConclusao", "contatoPessoa", "agendaClassificacao", "parceiro", "usuario", "usuarioGerador", "local", "evento", "pontoGps", "usuarioResponsavel", "agendaPrioridade", "tipoAgenda", "agendaSituacao", "agendaSuperior", "dataInicio", "horaInicio", "dataFim", "horaFim", "localRealizacao", "quantidadePartiOutros", "sglOrigem", "idnCancelado", "idnImportante", "agendaVinculo", "chaveOutlook", "changeKey", "dataAtualizacao", "horaAtualizacao", "idnEnviadoOutlook", "contaOutlook", "agendaNotificacaoList", "atendimentoList", "agendaUsuarioList", "agendaImagemList", "agendaDespesaList", "agendaLembreteList", "agendaParceiroList", "agendaContatoPessoaList", "agendaRecorrenciaList", "agendaLocalPromotoraList"};
    }

    /**
     * Holds the same first 40 names as getFields, in the same order, leaving out the ten trailing
     * list names.
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"data", "dataConclusao", "descricao", "observacao", "hora", "sglPrioridade", "horaConclusao", "sglStatus", "sglTipoAgendamento", "tempoTotal", "percentualConclusao", "contatoPessoa", "agendaClassificacao", "parceiro", "usuario", "usuarioGerador", "local", "evento", "pontoGps", "usuarioResponsavel", "agendaPrioridade", "tipoAgenda", "agendaSituacao", "agendaSuperior", "dataInicio", "horaInicio", "dataFim", "horaFim", "localRealizacao", "quantidadePartiOutros", "sglOrigem", "idnCancelado", "idnImportante", "agendaVinculo", "chaveOutlook", "changeKey", "dataAtualizacao", "horaAtualizacao", "idnEnviadoOutlook", "contaOutlook"};
    }

    /**
     * Emits the entity in the slot order that readOthers expects. Scalar getters are passed
     * through as they are, and references go out as long ids tagged with the referenced class.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        long defaultId;
        Agenda entity = (Agenda) ipk;

        writer.writeDate(entity.getData());
        writer.writeDate(entity.getDataConclusao());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getObservacao());
        writer.writeString(entity.getHora());
        writer.writeString(entity.getSglPrioridade());
        writer.writeString(entity.getHoraConclusao());
        writer.writeString(entity.getSglStatus());
        writer.writeString(entity.getSglTipoAgendamento());
        writer.writeBigDecimal(entity.getTempoTotal());
        writer.writeBigDecimal(entity.getPercentualConclusao());
        // An AgendaLazy writes the id it holds without touching the object getter. A plain Agenda
        // writes the referenced entity's id, or 0 when the reference is null; for example, a null
        // contatoPessoa is stored as 0.
        if (entity instanceof AgendaLazy) {
            writer.writeLong(ContatoPessoa.class, ((AgendaLazy) entity).getIdContatoPessoa());
        } else {
            writer.writeLong(ContatoPessoa.class, entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(AgendaClassificacao.class, ((AgendaLazy) entity).getIdAgendaClassificacao());
        } else {
            writer.writeLong(AgendaClassificacao.class, entity.getAgendaClassificacao() != null ? entity.getAgendaClassificacao().getIdAgendaClassificacao() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(Parceiro.class, ((AgendaLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(Usuario.class, ((AgendaLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
        }
        // usuarioGerador is tagged Usuario.class and takes its id from that user's getIdUsuario,
        // just like usuario and usuarioResponsavel.
        if (entity instanceof AgendaLazy) {
            writer.writeLong(Usuario.class, ((AgendaLazy) entity).getIdUsuarioGerador());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuarioGerador() != null ? entity.getUsuarioGerador().getIdUsuario() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(Local.class, ((AgendaLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(Evento.class, ((AgendaLazy) entity).getIdEvento());
        } else {
            writer.writeLong(Evento.class, entity.getEvento() != null ? entity.getEvento().getIdEvento() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(PontoGps.class, ((AgendaLazy) entity).getIdPontoGps());
        } else {
            writer.writeLong(PontoGps.class, entity.getPontoGps() != null ? entity.getPontoGps().getIdPontoGps() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(Usuario.class, ((AgendaLazy) entity).getIdUsuarioResponsavel());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuarioResponsavel() != null ? entity.getUsuarioResponsavel().getIdUsuario() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(AgendaPrioridade.class, ((AgendaLazy) entity).getIdAgendaPrioridade());
        } else {
            writer.writeLong(AgendaPrioridade.class, entity.getAgendaPrioridade() != null ? entity.getAgendaPrioridade().getIdAgendaPrioridade() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(TipoAgenda.class, ((AgendaLazy) entity).getIdTipoAgenda());
        } else {
            writer.writeLong(TipoAgenda.class, entity.getTipoAgenda() != null ? entity.getTipoAgenda().getIdTipoAgenda() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(AgendaSituacao.class, ((AgendaLazy) entity).getIdAgendaSituacao());
        } else {
            writer.writeLong(AgendaSituacao.class, entity.getAgendaSituacao() != null ? entity.getAgendaSituacao().getIdAgendaSituacao() : 0);
        }
        if (entity instanceof AgendaLazy) {
            writer.writeLong(Agenda.class, ((AgendaLazy) entity).getIdAgendaSuperior());
        } else {
            writer.writeLong(Agenda.class, entity.getAgendaSuperior() != null ? entity.getAgendaSuperior().getIdAgenda() : 0);
        }
        writer.writeDate(entity.getDataInicio());
        writer.writeString(entity.getHoraInicio());
        writer.writeDate(entity.getDataFim());
        writer.writeString(entity.getHoraFim());
        writer.writeString(entity.getLocalRealizacao());
        writer.writeBigDecimal(entity.getQuantidadePartiOutros());
        writer.writeString(entity.getSglOrigem());
        writer.writeByte(entity.getIdnCancelado());
        writer.writeByte(entity.getIdnImportante());
        if (entity instanceof AgendaLazy) {
            writer.writeLong(AgendaVinculo.class, ((AgendaLazy) entity).getIdAgendaVinculo());
        } else {
            // defaultId plays the same role as the literal 0 used for the other references; it is
            // assigned only on this non-lazy path.
            defaultId = 0;
            writer.writeLong(AgendaVinculo.class, entity.getAgendaVinculo() != null ? entity.getAgendaVinculo().getIdAgendaVinculo() : defaultId);
        }
        writer.writeString(entity.getChaveOutlook());
        writer.writeString(entity.getChangeKey());
        writer.writeDate(entity.getDataAtualizacao());
        writer.writeString(entity.getHoraAtualizacao());
        writer.writeByte(entity.getIdnEnviadoOutlook());
        writer.writeString(entity.getContaOutlook());
        // Each child list is written with this entity as owner and "agenda" as the back-reference
        // field, in the order readOthers reads the lists back.
        writer.writeOneToManyList(ipk, entity.getAgendaNotificacaoList(), AgendaNotificacao.class, "agenda");
        writer.writeOneToManyList(ipk, entity.getAtendimentoList(), Atendimento.class, "agenda");
        writer.writeOneToManyList(ipk, entity.getAgendaUsuarioList(), AgendaUsuario.class, "agenda");
        writer.writeOneToManyList(ipk, entity.getAgendaImagemList(), AgendaImagem.class, "agenda");
        writer.writeOneToManyList(ipk, entity.getAgendaDespesaList(), AgendaDespesa.class, "agenda");
        writer.writeOneToManyList(ipk, entity.getAgendaLembreteList(), AgendaLembrete.class, "agenda");
        writer.writeOneToManyList(ipk, entity.getAgendaParceiroList(), AgendaParceiro.class, "agenda");
        writer.writeOneToManyList(ipk, entity.getAgendaContatoPessoaList(), AgendaContatoPessoa.class, "agenda");
        writer.writeOneToManyList(ipk, entity.getAgendaRecorrenciaList(), AgendaRecorrencia.class, "agenda");
        writer.writeOneToManyList(ipk, entity.getAgendaLocalPromotoraList(), AgendaLocalPromotora.class, "agenda");
    }

    /**
     * Returns a fixed constant that does not depend on the entity, and it differs from
     * AgendaNotificacaoMapper's value.
     */
    @Override
    public long getSignature() {
        return 3665277124L;
    }

    /**
     * null goes together with the 0 from getParentFieldIndex. AgendaNotificacaoMapper, by
     * contrast, names Agenda as its parent.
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
