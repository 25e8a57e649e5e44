/*
 * Service contract for reading and writing RegistroPonto records per user. Queries take a user id
 * with a date or a weekday, and return entities, combo options, schedule strings or long totals.
 * Writes take transfer objects, a GPS point, justification times as strings, or reminder entities.
 * The paged getList and getListJustificativa methods return nothing directly. Alongside them, the
 * interface exposes one event delegator for each of the two grid listener types, regular and
 * justification.
 */
package com.dorrotec.sim3g.modulo.registroponto.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.registroponto.api.listener.IRegistroPontoJustificativaListener;
import com.dorrotec.sim3g.modulo.registroponto.api.listener.IRegistroPontoListener;
import com.dorrotec.sim3g.modulo.registroponto.api.to.RegistroPontoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface IRegistroPontoFacade extends IService {

    List<RegistroPonto> buscaRegistroPontoJustificativa(long idUsuario, Date data) throws DAOException;

    /**
     * The weekday is passed as an int, and the schedule comes back as a list of plain strings.
     */
    ArrayList<String> buscaHorarioLaboral(long idUsuario, int diaSemana) throws DAOException;

    long buscaHorarioPrevisto(long idUsuario, int diaSemana) throws DAOException;

    long buscaHorarioRealizado(long idUsuario, Date data) throws DAOException;
    
    List<RegistroPonto> getRegistros(long idUsuario, Date data, boolean incluirInativos) throws DAOException;
    
    /**
     * Returns a long and takes a sincronizado flag next to the record and the GPS point. Besides
     * DAO and validation failures, it can raise WSException.
     */
    long registrarPonto(RegistroPontoTO registroPontoTO, PontoGpsTO pontoGpsTO, boolean sincronizado) throws DAOException, ValidationException, WSException;
    
    List<ComboTO> buscaTipoJustificativaPonto() throws DAOException;
    
    boolean isObrigatorioRegistroPonto();
    
    boolean registroEntrada(long idUsuario) throws DAOException;

    /**
     * Carries both the new interval (inicio, fim) and the previous one (oldIni, oldFim) as
     * strings. The justification type id is a boxed Long, so the signature admits null.
     */
    void registrarJustificativa(long userId, Date date, byte idnAusencia, String inicio, String fim, String oldIni, String oldFim, String observacao, Long idTipoJustificaticaPonto) throws Exception;

    void registrarPontoTimeNow(long userId) throws Exception;
    
    /**
     * Overload that also takes a boxed Long GPS point id, which the signature lets callers leave
     * null.
     */
    void registrarPontoTimeNow(long idUsuario, Long idPontoGps) throws Exception;

    void gravaRegistroPontoLembrete(List<RegistroPontoLembrete> registros) throws DAOException, ValidationException;

    RegistroPontoTO buscaRegistroPonto(long idRegistroPonto) throws DAOException;

    ArrayList<ComboTO> buscaHorariosRegistroPonto(long idUsuario, Date data) throws DAOException;

    ArrayList<ComboTO> buscaHorariosRegistroPontoJustificativa(long idUsuario) throws DAOException;

    void getList() throws Exception;

    /**
     * Paged form: offset and limit select the window, along with a free-text term, two dates and
     * an array of Long filter ids.
     */
    void getList(String textoBuscaSimples, Date dt, Date dt2, Long[] filtro, int offset, int limit) throws Exception;

    void getListJustificativa() throws Exception;

    void getListJustificativa(String textoBuscaSimples, Date dt, Date dt2, Long[] filtro, int offset, int limit) throws Exception;

    List<RegistroPonto> buscaRegistrosJustificativaFuturas(long idUsuario) throws DAOException;

    List<RegistroPonto> buscaRegistrosJustificativaMes(long idUsuario) throws DAOException;

    EventDelegatorFactory.IEventDelegator<IRegistroPontoListener> getEventDelegator();

    EventDelegatorFactory.IEventDelegator<IRegistroPontoJustificativaListener> getEventDelegatorJustificativa();

    public List<RegistroPontoLembrete> getRegistrosLembrete(long idUsuario) throws DAOException;

    public RegistroPontoLembrete criaRegistroPontoLembreteNovo(long idUsuario, String dataString) throws DAOException, ValidationException;

    void removeRegistroPontoLembrete(RegistroPontoLembrete registroPontoLembrete) throws DAOException;

    public void salvaImagemRegistroPonto(long idRegistroPonto, byte[] data) throws DAOException, ValidationException;

}
