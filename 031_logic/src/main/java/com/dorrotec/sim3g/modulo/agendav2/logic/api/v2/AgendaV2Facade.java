/*
 * Coordinates the agenda screen: it reads events for a chosen user through AgendaV2Eventos, builds
 * or reuses one IAgendaV2Aggregate for the agenda being edited, and saves through
 * AgendaV2Repository. Most editing calls follow one pattern: change the aggregate, then push its
 * current transfer object to one of five listener delegators (agenda, event, image, recurrence,
 * expense). selecionar must run before any method that uses agendaAggregate, because that field is
 * null until then and again after removerItemTemporario. Saving or removing agendas also updates
 * the in-memory event cache and fires atualizarAgendamentos in a finally block, so the event fires
 * even when the operation throws.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.v2;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2DespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2ImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2RecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2TO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Aggregate;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2DespesaListener;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2EventoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2ImagemListener;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Listener;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2RecorrenciaListener;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.v2.repository.AgendaV2DataComemorativa;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.v2.repository.AgendaV2Eventos;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.v2.repository.AgendaV2Repository;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * One instance serves one session of the agenda screen. It keeps the logged user, the user whose
 * agenda is shown, the aggregate being edited and lazily loaded participant lists, all as mutable
 * fields with no synchronization.
 */
class AgendaV2Facade implements IAgendaV2Facade {
    /**
     * Logged user. New agendas use it as creator and responsible, and the professional and client
     * lists are filtered by its id, whichever user's agenda is shown.
     */
    private final Usuario usuario;
    /**
     * Owner of the agenda being shown. It falls back to usuario's id when the given id is absent
     * or zero, and it is passed on to AgendaV2Eventos so the event cache follows it.
     */
    private long idUsuarioSelecionado;
    private final AgendaV2Repository repository;
    private IAgendaV2Listener listener;
    private IAgendaV2EventoListener eventoListener;
    private IAgendaV2ImagemListener imagemListener;
    private IAgendaV2RecorrenciaListener recorrenciaListener;
    private IAgendaV2DespesaListener despesaListener;
    private AgendaV2Eventos agendaV2Eventos;
    private AgendaV2DataComemorativa agendaV2Feriado;
    private AgendaV2AggregateFactory agendaAggregateFactory;
    /**
     * Participant option lists. They are loaded from the repository on the first
     * atualizarParticipantes call and then reused for the life of this instance, because no code
     * here reloads them.
     */
    List<ComboTO> clienteList;
    List<ComboTO> usuarioList;
    List<ComboTO> contatoPessoaList;
    /**
     * Agenda currently being edited. It is null until selecionar runs and again after
     * removerItemTemporario, so each method that dereferences it throws NullPointerException in
     * between.
     */
    private IAgendaV2Aggregate agendaAggregate;


    public AgendaV2Facade(Usuario usuario, Long idUsuarioSelecionado, AgendaV2Repository repository) {
        this.usuario = usuario;
        // Example: a null or 0 id both resolve to usuario.getIdUsuario(), so the logged user's own
        // agenda is shown.
        if (idUsuarioSelecionado == null || idUsuarioSelecionado == 0) {
            this.idUsuarioSelecionado = usuario.getIdUsuario();
        } else {
            this.idUsuarioSelecionado = idUsuarioSelecionado;
        }
        this.repository = repository;
        // Each listener field holds a delegator object from the factory, and the getters below
        // hand out these same objects cast to IEventDelegator.
        listener = EventDelegatorFactory.createEventDelegator(IAgendaV2Listener.class);
        eventoListener = EventDelegatorFactory.createEventDelegator(IAgendaV2EventoListener.class);
        imagemListener = EventDelegatorFactory.createEventDelegator(IAgendaV2ImagemListener.class);
        recorrenciaListener = EventDelegatorFactory.createEventDelegator(IAgendaV2RecorrenciaListener.class);
        despesaListener = EventDelegatorFactory.createEventDelegator(IAgendaV2DespesaListener.class);

        // Built after idUsuarioSelecionado is resolved, so the event cache starts with the
        // effective user and never with a raw null or 0.
        agendaV2Eventos = new AgendaV2Eventos(this.idUsuarioSelecionado);
        agendaV2Feriado = new AgendaV2DataComemorativa();
        agendaAggregateFactory = new AgendaV2AggregateFactory();
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IAgendaV2Listener> getEventDelegatorAgenda() {
        // The cast succeeds only if the object from createEventDelegator also implements
        // IEventDelegator. The four getters below rely on the same thing.
        return (EventDelegatorFactory.IEventDelegator<IAgendaV2Listener>) listener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IAgendaV2EventoListener> getEventDelegatorEvento() {
        return (EventDelegatorFactory.IEventDelegator<IAgendaV2EventoListener>) eventoListener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IAgendaV2ImagemListener> getEventDelegatorImagem() {
        return (EventDelegatorFactory.IEventDelegator<IAgendaV2ImagemListener>) imagemListener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IAgendaV2RecorrenciaListener> getEventDelegatorRecorrencia() {
        return (EventDelegatorFactory.IEventDelegator<IAgendaV2RecorrenciaListener>) recorrenciaListener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IAgendaV2DespesaListener> getEventDelegatorDespesa() {
        return (EventDelegatorFactory.IEventDelegator<IAgendaV2DespesaListener>) despesaListener;
    }

    /********************************  ESPELHEMA   *****************************/

    @Override
    public void alterarUsuarioSelecionado(Long idUsuarioSelecionado) {
        // Null switches back to the logged user's own agenda.
        if (idUsuarioSelecionado==null)
            idUsuarioSelecionado = usuario.getIdUsuario();
        // The primitive field is compared with the unboxed parameter by value. An unchanged id
        // leaves the event cache alone, and no listener is notified in either case.
        if (this.idUsuarioSelecionado != idUsuarioSelecionado) {
            this.idUsuarioSelecionado = idUsuarioSelecionado;
            agendaV2Eventos.alterarUsuarioSelecionado(idUsuarioSelecionado);
        }
    }

    @Override
    public List<TipoAgendaTO> buscarTipoAgendaList() {
        return repository.buscarTipoAgendaList();
    }

    @Override
    public void alterarTipoAgenda(Set<Long> idsTipoAgenda) {
        // Only the cache's type filter changes, and no listener is notified here.
        agendaV2Eventos.alterarTipoAgenda(idsTipoAgenda);
    }

    @Override
    public void buscarAgendamentos() {
        // init runs before the notification, so a listener that reads events from within
        // atualizarAgendamentos reads them after the reload.
        agendaV2Eventos.init();
        listener.atualizarAgendamentos();
    }

    @Override
    public List<IAgendaV2EventoTO> buscarEventoList(Calendar date, boolean feriados) {
        // A new list is filled so the month list returned by agendaV2Eventos is never extended or
        // sorted in place.
        List<IAgendaV2EventoTO> retorno = new ArrayList<>();
        List<IAgendaV2EventoTO> eventoList = agendaV2Eventos.getEventosMes(date);
        retorno.addAll(eventoList);
        // Commemorative dates are merged only when requested. The whole list is then sorted by the
        // natural order of IAgendaV2EventoTO, which Collections.sort needs to be Comparable.
        if (feriados) {
            List<IAgendaV2EventoTO> dataComemorativaList = agendaV2Feriado.buscarDataComemorativaList(date);
            retorno.addAll(dataComemorativaList);
        }
        Collections.sort(retorno);
        return retorno;
    }

    @Override
    public List<IAgendaV2EventoTO> buscarEventoList() {
        return agendaV2Eventos.getEventoList();
    }

    @Override
    public int buscarQuantidadeEventosDia(Calendar date) {
        return agendaV2Eventos.buscarQuantidadeEventosDia(date);
    }

    @Override
    public int buscarQuantidadeEventosSemana(Calendar date) {
        return agendaV2Eventos.buscarQuantidadeEventosSemana(date);
    }

    @Override
    public int buscarQuantidadeEventosMes(Calendar date) {
        return agendaV2Eventos.buscarQuantidadeEventosMes(date);
    }

    @Override
    public void selecionar(Long idAgenda, long idTipoAgenda, Calendar cal) throws WSException {
        // The aggregate is rebuilt when none exists, when no id is given, or when the id differs
        // from the one being edited. Selecting the same id again keeps the existing aggregate
        // together with its unsaved changes.
        if (agendaAggregate == null
                || agendaAggregate == null
                || idAgenda == null
                || Long.compare(agendaAggregate.getIdAgenda(), idAgenda) != 0) {
            // When the repository finds no agenda, a new one is built from the requested type and
            // the passed time. An agenda that is found keeps its stored dates, and cal is not
            // touched.
            Agenda agenda = repository.buscarAgenda(idAgenda);
            if (agenda == null) {

                agenda = new Agenda();
                agenda.setUsuarioGerador(usuario);
                agenda.setUsuarioResponsavel(usuario);
                // An idTipoAgenda of 0 selects the type by the code EVNT; any other value selects
                // it by id.
                if (idTipoAgenda == 0) {
                    agenda.setTipoAgenda(repository.buscarTipoAgenda("EVNT"));
                } else {
                    agenda.setTipoAgenda(repository.buscarTipoAgenda(idTipoAgenda));
                }
                int horaInicio = cal.get(Calendar.HOUR_OF_DAY);
                int minutos = cal.get(Calendar.MINUTE);

                //Determina que o evento dure 1 hora
                // 21h17 -> 21h30

                if (minutos < 41) {
                    // Minutes 0 to 40 snap to half past the same hour, and 41 to 59 snap to the
                    // next full hour: 21:17 gives 21:30, 21:40 gives 21:30, and 21:45 gives 22:00.
                    minutos = 30;
                } else {
                    horaInicio = cal.get(Calendar.HOUR_OF_DAY) + 1;
                    minutos = 0;
                }
                // Rolling past hour 23 moves cal to the next day: 23:50 becomes 00:00 of the
                // following date.
                if (horaInicio > 23) {
                    cal.add(Calendar.DATE, 1);
                    horaInicio = 0;
                }

                // These sets write into the caller's Calendar, so after the call the caller sees
                // the rounded start time, and possibly the next date.
                cal.set(Calendar.HOUR_OF_DAY, horaInicio);
                cal.set(Calendar.MINUTE, minutos);
                Date data = DateUtil.corrigeHorario(cal.getTime());
                // Start and end strings are built with getHora, which zero-pads, so hour 9 and
                // minute 0 give 09:00.
                String start = getHora(horaInicio) + ":" + getHora(minutos);
                int horaFim = horaInicio + 1;
                cal.set(Calendar.HOUR_OF_DAY, horaInicio);
                cal.set(Calendar.MINUTE, minutos);
                Date dataFim = data;
                // An end hour of 24 wraps to 0, and the end date moves to the next day on a clone,
                // which leaves cal on the start day. For example, a 23:30 start gives a 00:30 end
                // on the following date.
                if (horaFim > 23) {
                    Calendar calFim = (Calendar) cal.clone();
                    calFim.add(Calendar.DATE, 1);
                    dataFim = DateUtil.corrigeHorario(calFim.getTime());
                    horaFim = 0;
                }
                String end = getHora(horaFim) + ":" + getHora(minutos);
                agenda.setData(data);
                agenda.setDataInicio(data);
                // The end date equals the start date, unless the hour ends past midnight. The
                // one-hour span is carried in horaFim.
                agenda.setDataFim(dataFim);
                agenda.setHoraInicio(start);
                agenda.setHoraFim(end);
            }
            // Found agendas and newly built ones are both wrapped by the factory with the same
            // repository used for saving.
            agendaAggregate = agendaAggregateFactory.create(agenda, repository);
        }
    }


    /**************************   FIM ESPELHEMA **************************/

    /**************************   INICIO ALTERAR  **************************/

    @Override
    public void alterarDescricao(String descricao) {
        // As in the other simple edits, the change goes to the aggregate first, and the resulting
        // transfer object then refreshes the event view.
        agendaAggregate.alterarDescricao(descricao);
        eventoListener.atualizarAgenda(agendaAggregate.toAgendaTO());
    }

    @Override
    public void alterarLocal(String local) {
        agendaAggregate.alterarLocal(local);
        eventoListener.atualizarAgenda(agendaAggregate.toAgendaTO());
    }

    @Override
    public void alterarDataInicio(Date dataInicio) throws Exception {
        // The catch only rethrows. The finally still pushes the aggregate's current state, so when
        // the aggregate rejects dataInicio the screen shows the value it kept. The three methods
        // below follow the same pattern.
        try {
            agendaAggregate.alterarDataInicio(dataInicio);
        } catch (Exception e) {
            throw e;
        } finally {
            eventoListener.atualizarAgenda(agendaAggregate.toAgendaTO());
        }
    }

    @Override
    public void alterarHoraInicio(String horaInicio) throws Exception {
        try {
            agendaAggregate.alterarHoraInicio(horaInicio);
        } catch (Exception e) {
            throw e;
        } finally {
            eventoListener.atualizarAgenda(agendaAggregate.toAgendaTO());
        }
    }

    @Override
    public void alterarDataFim(Date dataFim) throws Exception {
        try {
            agendaAggregate.alterarDataFim(dataFim);
        } catch (Exception e) {
            throw e;
        } finally {
            eventoListener.atualizarAgenda(agendaAggregate.toAgendaTO());
        }
    }

    @Override
    public void alterarHoraFim(String horaFim) throws Exception {
        try {
            agendaAggregate.alterarHoraFim(horaFim);
        } catch (Exception e) {
            throw e;
        } finally {
            eventoListener.atualizarAgenda(agendaAggregate.toAgendaTO());
        }
    }

    @Override
    public void alterarObservacao(String observacao) {
        agendaAggregate.alterarObservacao(observacao);
        eventoListener.atualizarAgenda(agendaAggregate.toAgendaTO());
    }

    @Override
    public void alterarImportante(boolean isChecked) {
        agendaAggregate.alterarImportante(isChecked);
        eventoListener.atualizarAgenda(agendaAggregate.toAgendaTO());
    }

    @Override
    public long gravarAgenda() throws Exception {
        try {
            // Validation runs before anything is written, so a failed check leaves the repository
            // and the event cache untouched. The finally still fires atualizarAgendamentos.
            agendaAggregate.validarDadosObrigatorios();
            repository.gravarAgenda(agendaAggregate);
            // Adds the saved agenda to the in-memory event cache, so the calendar shows it without
            // a reload through init.
            agendaV2Eventos.adicionarAgenda(agendaAggregate.getAgenda());
        } catch (Exception e) {
            throw e;
        } finally {
            listener.atualizarAgendamentos();
        }
        // Read after the repository call and reached only when nothing above threw.
        return agendaAggregate.getIdAgenda();
    }

    @Override
    public void removerAgenda(long idAgenda, boolean excluirAgendamento, boolean excluirRecorrencias, Date dataInicio) throws WSException {
        try {
            // The two flags act independently. The agenda itself, its recurrences as returned by
            // getRecorrencias for idAgenda and dataInicio, both, or neither can be removed.
            if (excluirAgendamento) {
                repository.remover(idAgenda);
                agendaV2Eventos.removerAgenda(idAgenda);
            }
            if (excluirRecorrencias) {
                List<Agenda> recorrencias = repository.getRecorrencias(idAgenda, dataInicio);
                // Each recurrence is removed from the repository and then from the event cache by
                // its PK, one at a time. A failure partway through leaves the earlier removals in
                // place.
                for (Agenda r : recorrencias) {
                    repository.remover(r);
                    agendaV2Eventos.removerAgenda(r.getPK());
                }
            }
        } catch (Exception e) {
            // Any failure, checked or unchecked, is wrapped in WSException, and the finally still
            // fires atualizarAgendamentos.
            throw new WSException(e);
        } finally {
            listener.atualizarAgendamentos();
        }
    }

    @Override
    public void alterarPontoGps(PontoGpsTO pontoGpsTO) {
        // Unlike the other edits, no listener is notified here.
        agendaAggregate.alterarPontoGps(pontoGpsTO);
    }

    /*********************************   FIM ALTERAR   ***********************************/

    /*****************************  INICIO ADICIONAR   *********************************/

    @Override
    public void alterarProfissionalSelecionados(List<ComboTO> selected) {
        // Each participant edit is followed by atualizarParticipantes, which pushes all four
        // participant groups, not only the one that changed.
        agendaAggregate.alerarProfissionalSelecionados(selected);
        atualizarParticipantes();
    }

    @Override
    public void alterarClientesSelecionados(List<ComboTO> selected) {
        agendaAggregate.alterarClientesSelecionados(selected);
        atualizarParticipantes();
    }

    @Override
    public void alterarContatosSelecionados(List<ComboTO> selected) {
        agendaAggregate.alterarContatosSelecionados(selected);
        atualizarParticipantes();
    }

    @Override
    public void alterarQuantidadePartiOutros(BigDecimal quantidadePartiOutros) {
        agendaAggregate.alterarQuantidadePartiOutros(quantidadePartiOutros);
        atualizarParticipantes();
    }

    @Override
    public void removerItemTemporario() {
        // Drops the edited aggregate without saving. The next selecionar builds a new one, and
        // methods that use agendaAggregate fail until then.
        this.agendaAggregate = null;
    }

    @Override
    public List<ComboTO> buscarProfissionalList() {
        // Filtered by the logged user, not by idUsuarioSelecionado.
        return repository.buscarProfissionalList(usuario.getIdUsuario());
    }

    @Override
    public List<AgendaV2ImagemTO> buscarImagemList() {
        return agendaAggregate.getAgendaImagemTOList();
    }

    @Override
    public boolean adicionarImagem(byte[] imageInByte, String descricao) {
        AgendaV2ImagemTO to = agendaAggregate.adicionarImagem(imageInByte, descricao);
        // A null result from the aggregate means no image was added. In that case the method
        // returns false and notifies no listener.
        boolean b = to == null;
        if (!b) {
            imagemListener.adicionarImagem(to);

            eventoListener.atualizarAgenda(agendaAggregate.toAgendaTO());
        }
        return !b;
    }

    @Override
    public void alterarImagemDescricao(long idAgendaImagem, String descricao) {
        AgendaV2ImagemTO to = agendaAggregate.alterarImagemDescricao(idAgendaImagem, descricao);
        // The transfer object from the aggregate is passed to the image listener as returned, with
        // no null check.
        imagemListener.atualizarImagem(to);
    }


    @Override
    public void getAgendaImagemTOList() {
        // Despite the getter name, the list is pushed to the image listener and nothing is
        // returned.
        List<AgendaV2ImagemTO> list = agendaAggregate.getAgendaImagemTOList();
        imagemListener.atualizarImagens(list);
    }

    @Override
    public void removerImagens(Set<Long> idsImagensSelecionadas) {
        agendaAggregate.removerImagens(idsImagensSelecionadas);
        // The listener receives the same id set that was given to the aggregate.
        imagemListener.removerImagens(idsImagensSelecionadas);
    }


    @Override
    public void atualizarParticipantes() {
        // Each list is loaded at most once per facade. Clients are filtered by the logged user's
        // id, while users and contacts are loaded unfiltered.
        if (clienteList == null) {
            clienteList = repository.buscarClienteList(usuario.getIdUsuario());
        }
        if (usuarioList == null) {
            usuarioList = repository.buscarUsuarioList();
        }
        if (contatoPessoaList == null) {
            contatoPessoaList = repository.buscarContatoPessoaList();
        }
        // Each call sends the full option list together with the aggregate's current selection for
        // that group, followed by the count of other participants.
        eventoListener.atualizarCliente(clienteList, agendaAggregate.getClienteSelecionadoList());
        eventoListener.atualizarProfissional(usuarioList, agendaAggregate.getProfissionalSelecionadoList());
        eventoListener.atualizarContato(contatoPessoaList, agendaAggregate.getContatoSelecionadoList());
        eventoListener.atualizarQuantidadeOutrosParticipantes(agendaAggregate.buscarQuantidadePartiOutros());
    }

    @Override
    public AgendaV2TO getAgendaTO() {
        return agendaAggregate.toAgendaTO();
    }

    /*****************************  FIM ADICIONAR   *********************************/

    @Override
    public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoes() {
        // Casts the aggregate itself. It returns null before selecionar and throws
        // ClassCastException if the aggregate does not implement IObservarAlteracoes.
        return (ObservarAlteracoes.IObservarAlteracoes) agendaAggregate;
    }

    public static String getHora(int hora) {
        // Pads one-digit values with a leading zero and serves hours and minutes alike: 7 gives 07
        // and 30 gives 30.
        return hora < 10 ? "0" + hora : hora + "";
    }


    @Override
    public void buscarDespesasList() {
        List<AgendaV2DespesaTO> list = agendaAggregate.buscarDespesaList();
        despesaListener.atualizarDespesaList(list);
    }

    @Override
    public long selecionarAgendaDespesa(Long idAgendaDespesa) {
        // The expense type and charge type lists are reloaded from the repository on every
        // selection, before the selected expense is pushed.
        agendaAggregate.selecionarAgendaDespesa(idAgendaDespesa);
        despesaListener.atualizarTipoDespesaList(repository.buscarTipoDespesaList());
        despesaListener.atualizarTipoCobrancaList(repository.buscarTipoCobrancaList());
        AgendaV2DespesaTO agendaV2DespesaTO = agendaAggregate.toAgendaV2DespesaTO();
        despesaListener.atualizarAgendaDespesa(agendaV2DespesaTO);
        // Returns the id from the transfer object produced after the selection.
        return agendaV2DespesaTO.getIdAgendaDespesa();
    }

    @Override
    public void alterarDataDespesa(Date data) {
        // Only ValidationException is caught, printed and wrapped in the unchecked
        // WSRuntimeException. The finally pushes the expense state in every case, including when
        // some other exception passes through.
        try {
            agendaAggregate.alterarDataDespesa(data);
        } catch (ValidationException e) {
            e.printStackTrace();
            throw new WSRuntimeException(e);
        } finally {
            despesaListener.atualizarAgendaDespesa(agendaAggregate.toAgendaV2DespesaTO());
        }
    }

    @Override
    public void rollbackDespesa(){
        agendaAggregate.rollbackDespesa();
    }

    @Override
    public void alterarTipoDespesa(Long idTipoDespesa) {
        // Choosing the type that is already selected changes nothing and fires no event.
        // isTipoCobrancaDespesaSelected guards the charge type the same way below.
        if (!agendaAggregate.isTipoDespesaSelected(idTipoDespesa)) {
            agendaAggregate.alterarTipoDespesa(idTipoDespesa);
            despesaListener.atualizarAgendaDespesa(agendaAggregate.toAgendaV2DespesaTO());
        }
    }

    @Override
    public void alterarNumeroDocumentoDespesa(String numeroDocumento) {
        agendaAggregate.alterarNumeroDocumentoDespesa(numeroDocumento);
        despesaListener.atualizarAgendaDespesa(agendaAggregate.toAgendaV2DespesaTO());
    }

    @Override
    public void alterarFornecedorDespesa(String fornecedor) {
        agendaAggregate.alterarFornecedorDespesa(fornecedor);
        despesaListener.atualizarAgendaDespesa(agendaAggregate.toAgendaV2DespesaTO());
    }

    @Override
    public void alterarQuantidadeDespesa(BigDecimal quantidade) {
        agendaAggregate.alterarQuantidadeDespesa(quantidade);
        despesaListener.atualizarAgendaDespesa(agendaAggregate.toAgendaV2DespesaTO());
    }

    @Override
    public void alterarTipoCobrancaDespesa(Long idTipoCobranca) {
        if (!agendaAggregate.isTipoCobrancaDespesaSelected(idTipoCobranca)) {
            agendaAggregate.alterarTipoCobrancaDespesa(idTipoCobranca);
            despesaListener.atualizarAgendaDespesa(agendaAggregate.toAgendaV2DespesaTO());
        }
    }

    @Override
    public void alterarValorDespesa(BigDecimal valor) {
        agendaAggregate.alterarValorDespesa(valor);
        despesaListener.atualizarAgendaDespesa(agendaAggregate.toAgendaV2DespesaTO());
    }

    @Override
    public void alterarObservacaoDespesa(String observacao) {
        agendaAggregate.alterarObservacaoDespesa(observacao);
        despesaListener.atualizarAgendaDespesa(agendaAggregate.toAgendaV2DespesaTO());
    }

    @Override
    public void alterarReembolso(boolean isReembolso) {
        agendaAggregate.alterarReembolso(isReembolso);
        despesaListener.atualizarAgendaDespesa(agendaAggregate.toAgendaV2DespesaTO());
    }

    @Override
    public void alterarDiferenca() {
        // The transfer object is taken before the change. Its getValorReembolsar value is passed
        // to the aggregate, and that same earlier object, not a fresh one, is sent to the
        // listener.
        AgendaV2DespesaTO to = agendaAggregate.toAgendaV2DespesaTO();
        agendaAggregate.alterarDiferenca(to.getValorReembolsar());
        despesaListener.atualizarAgendaDespesa(to);
    }

    @Override
    public long gravarAgendaDespesa() throws Exception {
        // A validation failure throws before the save and before any listener call. On success,
        // the listener first updates the edited expense and then adds it, both with the same
        // transfer object.
        agendaAggregate.validarDadosObrigatoriosDespesa();
        repository.gravarAgendaDespesa(agendaAggregate.getAgenda(), agendaAggregate);
        AgendaV2DespesaTO agendaV2DespesaTO = agendaAggregate.toAgendaV2DespesaTO();
        despesaListener.atualizarAgendaDespesa(agendaV2DespesaTO);
        despesaListener.adicionarAgendaDespesa(agendaV2DespesaTO);
        return agendaV2DespesaTO.getIdAgendaDespesa();

    }

    @Override
    public void removerDespesa(long idAgendaDespesa) {
        // No repository call is made here directly. The listener receives the id exactly as
        // passed.
        agendaAggregate.removerDespesa(idAgendaDespesa);
        despesaListener.removerDespesa(idAgendaDespesa);
    }

    @Override
    public void removerDespesas(Set<Long> idsSelecionados) {
        agendaAggregate.removerDespesas(idsSelecionados);
        despesaListener.removerDespesas(idsSelecionados);
    }

    @Override
    public void buscarAgendaRecorrencia() {
        // selecionarAgendaRecorrencia runs before the transfer object is read, so the listener
        // receives the state it prepared.
        agendaAggregate.selecionarAgendaRecorrencia();
        AgendaV2RecorrenciaTO to = agendaAggregate.getAgendaRecorrenciaTO();
        recorrenciaListener.atualizarRecorrencia(to);
    }

    @Override
    public void alterarRecorrenciaQuantidadeTermino(long quantidadeTermino) {
        // Each recurrence edit pushes the aggregate's current recurrence object right after the
        // change, and the four methods below do the same.
        agendaAggregate.alterarRecorrenciaQuantidadeTermino(quantidadeTermino);
        recorrenciaListener.atualizarRecorrencia(agendaAggregate.getAgendaRecorrenciaTO());
    }

    @Override
    public void alterarModoRepeticao(long modoRepeticao) {
        agendaAggregate.alterarModoRepeticao(modoRepeticao);
        recorrenciaListener.atualizarRecorrencia(agendaAggregate.getAgendaRecorrenciaTO());
    }

    @Override
    public void alterarRecorrenciaRepeteCada(long repeteCada) {
        agendaAggregate.alterarRecorrenciaRepeteCada(repeteCada);
        recorrenciaListener.atualizarRecorrencia(agendaAggregate.getAgendaRecorrenciaTO());
    }

    @Override
    public void alterarRecorrenciaDataTermino(Date dataTermino) {
        agendaAggregate.alterarRecorrenciaDataTermino(dataTermino);
        recorrenciaListener.atualizarRecorrencia(agendaAggregate.getAgendaRecorrenciaTO());
    }

    @Override
    public void alterarRepetirNoDia(boolean repetirNoDia) {
        agendaAggregate.alterarRepetirNoDia(repetirNoDia);
        recorrenciaListener.atualizarRecorrencia(agendaAggregate.getAgendaRecorrenciaTO());
    }

    @Override
    public void alterarDiasRecorrencia(Set<Integer> dias) {
        agendaAggregate.alterarDiasRecorrencia(dias);
        recorrenciaListener.atualizarRecorrencia(agendaAggregate.getAgendaRecorrenciaTO());
    }

    @Override
    public void confirmarRecorrencias(boolean isChecked) throws Exception {
        try{
            // When checked, the full recurrence validation runs; otherwise only the date check
            // runs. In both cases the recurrence is saved once validation passes.
            if(isChecked) {
                agendaAggregate.validarDadosObrigatoriosRecorrencia();
            }else{
                agendaAggregate.validarDataRecorrencia();
            }

            repository.gravarAgendaRecorrencia(agendaAggregate);
        }catch (Exception e){
            throw e;
        }finally {
            // The finally refreshes the recurrence view even when validation or saving throws.
            recorrenciaListener.atualizarRecorrencia(agendaAggregate.getAgendaRecorrenciaTO());
        }
    }
}
