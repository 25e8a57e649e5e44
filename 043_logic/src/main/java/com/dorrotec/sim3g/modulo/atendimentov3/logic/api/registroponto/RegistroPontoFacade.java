/*
 * Stores and queries a user's time-clock records (RegistroPonto): punches, and absence
 * justifications that carry a start and end time. registrarPonto checks a new justification
 * against the user's working hours and the same day's other justifications, then saves it and
 * links an optional GPS point. Planned daily time comes from the user's own working hours, or the
 * group's when the user has none, and is compared in milliseconds with time worked from paired
 * punches. One shared ausenciaAggregate holds the absence being edited: buscaRegistroPonto
 * replaces it, the alterar* calls change it, salvarRegistroPontoAusencia saves it and
 * removerItemTemporario drops it.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.registroponto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IRegistroPontoDAO;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaPontoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.RegistroPontoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IResumoMensalAusenciaListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.EPromotorGpsFoto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RegistroPontoTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario.GrupoUsuHorLaboralQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuariohorariolaboral.query.UsuarioHorarioLaboralQueryBuilder;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RegistroPontoFacade implements IRegistroPontoFacade
{
    /**
     * Event delegator built by EventDelegatorFactory; adicionarImagem and removerImagem forward to
     * it, and getEventDelegatorImagem hands it out cast to IEventDelegator so listeners can be
     * attached.
     */
    public IResumoMensalAusenciaListener   ausenciaListener;
    
    
    //variaveis de controle de edicao
    public IRegistroPontoAusenciaAggregate ausenciaAggregate;


    public RegistroPontoFacade()
    {
        // Both fields must be set here, since every delegating method below dereferences them
        // without a null check.
        ausenciaListener = EventDelegatorFactory.createEventDelegator(IResumoMensalAusenciaListener.class);
        ausenciaAggregate = new RegistroPontoAusenciaAggregate();
    }


    @Override
    public List<ComboTO> buscaTipoJustificativaPonto() throws DAOException
    {
        // Only active justification types are loaded; each becomes a ComboTO of primary key and
        // description, sorted by ComboTO's own ordering.
        ITipoJustificativaPontoDAO dao = DAOFactory.getDao(TipoJustificativaPonto.class);
        List<TipoJustificativaPonto> lista = dao.getListAtivos();
        List<ComboTO> retorno = new ArrayList<ComboTO>(lista.size());
        
        for (TipoJustificativaPonto tjp : lista)
        {
            retorno.add(new ComboTO(tjp.getPK(), tjp.getDescricao()));
        }
        
        Collections.sort(retorno);
        
        return retorno;
    }
    
    @Override
    public boolean registroEntrada(long idUsuario) throws DAOException
    {
        // Loads today's records for the user, with the same byte flag 0 that buscaHorarioRealizado
        // uses.
        IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
        Usuario user = new Usuario();
        user.setPK(idUsuario);
        List lista = dao.buscaPor(user, DateUtil.newDate(), (byte)0);
        
        // An even count, including none or a null list, means the next punch is an entry; for
        // example 3 records today gives 3 % 2 = 1, so the next punch is an exit and the result is
        // false.
        return lista == null || lista.size() % 2 == 0;
    }
    
    @Override
    public long registrarPonto(RegistroPontoTO to, PontoGpsTO p, boolean justificativaDiaTodo) throws ValidationException, WSException
    {
        // Checks run only when a justification type is set. A whole-day justification skips the
        // working-hours check, but it is still checked for overlap with other justifications.
        if(to.getIdTipoJustificativaPonto() != 0)
        {
            if(!justificativaDiaTodo)
            {
                //valida por hora lab
                validaHoraJustificadaHoraLaboral(to);
            }
            //valida por outras justificativas
            validaHoraJustificadaJustificativas(to);
        }
        
        
        IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
        // The entity is persisted first so that it exists before the GPS point is attached to it.
        RegistroPonto persistido = dao.persist(to.toEntity());
        
        if(p != null)
        {
            // The GPS point is persisted on its own before it is linked, so the second persist
            // below refers to a stored point.
            PontoGps ponto = new PontoGps();
            ponto.setAltitude(BigDecimal.valueOf(p.getAltitude()));
            ponto.setLatitude(BigDecimal.valueOf(p.getLatitude()));
            ponto.setLongitude(BigDecimal.valueOf(p.getLongitude()));
            IPontoGpsDao daoGPS = DAOFactory.getDao(PontoGps.class);
            daoGPS.persist(ponto);
            persistido.setPontoGps(ponto);
        }
        
        // The second persist stores the GPS link; it runs even when no point was given.
        dao.persist(persistido);
        
        return persistido.getPK();
    }
    
    
    /**
     * Throws if the new interval overlaps any justification already saved for that user and date.
     * All comparisons are inclusive, so touching edges count as overlap: existing 08:00-10:00 and
     * new 10:00-11:00 fails the first check, because 08:00 <= 10:00 and 10:00 <= 10:00.
     */
    private void validaHoraJustificadaJustificativas(RegistroPontoTO to) throws WSException
    {
        List<RegistroPonto> justificativas = getRegistrosJustificativa(to.getIdUsuario(), to.getDataRegistro(), true);
        
        for (RegistroPonto just : justificativas)
        {
            
            // First case: the new start falls inside the existing interval, between its start and
            // end.
            int r = TimeUtils.compareTo(just.getHoraInicioAusencia(), to.getHoraInicioAusencia());
            if(r <= 0)
            {
                int rr = TimeUtils.compareTo(to.getHoraInicioAusencia(), just.getHoraFimAusencia());
                if(rr <= 0)
                {
                    throw new WSException("standard.atendimentov3.justificativa.erro.horariojustificado");
                }
            }
            // Second case: the new interval fully encloses the existing one.
            if(TimeUtils.compareTo(to.getHoraInicioAusencia(), just.getHoraInicioAusencia()) <= 0
                && TimeUtils.compareTo(just.getHoraFimAusencia(), to.getHoraFimAusencia()) <= 0)
            {
                throw new WSException("standard.atendimentov3.justificativa.erro.horariojustificado");
            }
            //se fim justificado cai dentro de outra justificativa
            if(TimeUtils.compareTo(just.getHoraInicioAusencia(), to.getHoraFimAusencia()) <= 0)
            {
                int rr = TimeUtils.compareTo(to.getHoraFimAusencia(), just.getHoraFimAusencia());
                if(rr <= 0)
                {
                    throw new WSException("standard.atendimentov3.justificativa.erro.horariojustificado");
                }
            }
            
        }
        
    }
    
    
    /**
     * The check runs only when the configuration parameter is true; if reading it throws, isAtivo
     * stays false and the check is skipped. When it runs, the whole justified interval must fit
     * inside a single working-hours interval for that weekday, or a WSException is thrown.
     */
    private void validaHoraJustificadaHoraLaboral(RegistroPontoTO to) throws WSException
    {
        IGetParam param = ServiceManager.get(IGetParam.class);
        
        boolean isAtivo = false;
        try
        {
            isAtivo = param.getBoolean("sim3g.configuracao.controleacesso.idnhabilitacao", false);
        }
        catch (WSException e)
        {
        }
        
        if(isAtivo)
        {
            Calendar c = Calendar.getInstance();
            c.setTime(to.getDataRegistro());
            // Calendar numbers SUNDAY as 1, so subtracting 1 gives 0 for Sunday through 6 for
            // Saturday, the weekday numbering passed to buscaHorarioLaboral.
            int diaSemana = c.get(Calendar.DAY_OF_WEEK) - 1;
            
            String jInicio = to.getHoraInicioAusencia();
            String jFim = to.getHoraFimAusencia();
            
            ArrayList<String> horarios = buscaHorarioLaboral(to.getIdUsuario(), diaSemana);

            // The list is flat start/end pairs. The i + 1 bound stops a trailing unpaired entry
            // from being read, and an empty list skips the loop and reaches the throw.
            for (int i = 0; i + 1 < horarios.size(); i += 2)
            {
                
                String inicio  = horarios.get(i);
                String fim  = horarios.get(i + 1);
                
                //se inicio <= inicio justificado
                int r = TimeUtils.compareTo(inicio, jInicio);
                // With intervals 08:00-12:00 and 13:00-18:00, 09:00-11:00 returns at the first
                // pair; 11:00-14:00 fits neither pair and falls through to the throw.
                if(r <= 0)
                {
                    //se fim justificado <= fim
                    int rr = TimeUtils.compareTo(jFim, fim);
                    if(rr <= 0)
                    {
                        return;
                    }
                }
            }
            
            throw new WSException("standard.atendimentov3.justificativa.erro.horariolaboral");
        }
    }


    /**
     * An unknown id does nothing and raises no error; an existing record has its image replaced
     * and is saved again.
     */
    @Override
    public void salvaImagemRegistroPonto(long idResgistroPonto, byte[] byteArray) throws DAOException, ValidationException
    {
        IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
        RegistroPonto rp = dao.findByPk(idResgistroPonto);
        if (rp != null)
        {
            rp.setImagem(byteArray);
            dao.persist(rp);
        }
    }
    
    
    /**
     * Planned work time for a weekday: the user's own working hours are used when any exist;
     * otherwise the group's hours are used.
     */
    @Override
    public long buscaHorarioPrevisto(long idUsuario, int diaSemana) throws DAOException
    {
        UsuarioHorarioLaboralQueryBuilder userHorLabquery = new UsuarioHorarioLaboralQueryBuilder();
        userHorLabquery.usuario(idUsuario);
        userHorLabquery.diaSemanaLaboral(diaSemana);
        List<UsuarioHorarioLaboral> usuarioHorLab = userHorLabquery.getLista();

        long l;
        if (usuarioHorLab == null || usuarioHorLab.size() == 0)
        {
            l = buscaHorarioPrevistoGrupo(idUsuario,
                                          diaSemana);
        }
        else
        {
            long soma = 0;
            for (UsuarioHorarioLaboral user : usuarioHorLab)
            {
                HorarioLaboral horarioLaboral = user.getHorarioLaboral();
                // Both times are placed on today's date, so only the start-to-end span of each
                // interval counts.
                long diferenca = TimeUtils.calculaDiferencaEntreDatas(DateUtil.newDate(), horarioLaboral.getHoraInicio(), DateUtil.newDate(), horarioLaboral.getHoraFim());
                soma += diferenca;
            }
            
            // 60000 is the number of milliseconds in a minute, which puts the sum on the
            // millisecond scale that buscaHorarioRealizado returns.
            l = soma * 60000L;
        }
        return l;
    }


    /**
     * The same interval sum as buscaHorarioPrevisto, over the working hours of the user's group;
     * with no group intervals it returns 0.
     */
    private long buscaHorarioPrevistoGrupo(long idUsuario, int diaSemana) throws DAOException
    {
        GrupoUsuHorLaboralQueryBuilder grpQuery = new GrupoUsuHorLaboralQueryBuilder();
        grpQuery.usuarioGrupoUsuario(idUsuario);
        grpQuery.diaSemanaLaboral(diaSemana);
        List<GrupoUsuHorLaboral> grpHorLabList = grpQuery.getLista();
        
        long soma = 0;
        for (GrupoUsuHorLaboral usuarioGrupoHoraLaboral : grpHorLabList)
        {
            HorarioLaboral horarioLaboral = usuarioGrupoHoraLaboral.getHorarioLaboral();
            long diferenca = TimeUtils.calculaDiferencaEntreDatas(DateUtil.newDate(), horarioLaboral.getHoraInicio(), DateUtil.newDate(), horarioLaboral.getHoraFim());
            soma += diferenca;
        }
        
        return soma * 60000L;
    }


    /**
     * Time worked on a date, in milliseconds. Records are sorted by full date and time and read as
     * entry/exit pairs. Any failure while loading, correcting or sorting is logged, and 0 is
     * returned.
     */
    @Override
    public long buscaHorarioRealizado(long idUsuario, Date data) throws DAOException
    {
        IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
        Usuario user = new Usuario();
        user.setPK(idUsuario);
        List<RegistroPonto> lista = Collections.emptyList();
        try
        {
            // The DAO result is copied into a new ArrayList, giving a list that Collections.sort
            // can reorder.
            lista = new ArrayList<RegistroPonto>(Collections.synchronizedCollection(dao.buscaPor(user, data, (byte)0)));
            
            // Each record's date must first take on its own hour and minute, or records on the
            // same day would all sort as equal.
            corrigirDataRegistro(lista);
            
            Collections.sort(lista, new Comparator<RegistroPonto>()
            {
                @Override
                public int compare(RegistroPonto o1, RegistroPonto o2)
                {
                    return o1.getDataRegistro().compareTo(o2.getDataRegistro());
                }
            });
        }
        catch (Exception e)
        {
            Log.getLogger(getClass()).error(data.toString() + " // " + e.toString());
            return 0;
        }

        long soma = 0;
        long index = 0;
        Date inicio = null;
        String horaAnterior = null;
        // Records at indexes 0/1, 2/3 and so on form entry/exit pairs. For 08:00, 12:00, 13:00,
        // 17:30, 18:00 the sum is 4h + 4.5h = 30,600,000 ms, and the unmatched 18:00 adds nothing.
        for (RegistroPonto rp : lista)
        {
            if (index % 2 == 0)
            {
                horaAnterior = rp.getHoraRegistro();
            }
            else
            {
                // Both times are placed on the current date, so only their difference in hours and
                // minutes matters.
                inicio = getHoraToDate(horaAnterior);
                long diferenca = getHoraToDate(rp.getHoraRegistro()).getTime() - inicio.getTime();
                soma += diferenca;
            }

            index++;
        }

        return soma;
    }


    /**
     * Changes the loaded entities in place, replacing each dataRegistro with date plus hour and
     * minute.
     */
    private void corrigirDataRegistro(List<RegistroPonto> lista)
    {
        for (RegistroPonto registroPonto : lista)
        {
            atualizarDataRegistro(registroPonto);
        }
    }
    

    /**
     * Protected, so a subclass can change how a record's sortable timestamp is built.
     */
    protected void atualizarDataRegistro(RegistroPonto o1)
    {
        //pegar a data, o1.getHoraRegistro e transformar em ano-mes-dia hora-min
        //pega a data do ano, do mes, o dia do registro, e a hora.
        o1.setDataRegistro(getHoraToDate(o1.getHoraRegistro(), o1.getDataRegistro()));
    }
    
    
    /**
     * Expects "HH:mm". For example "13:45" gives the given date at 13:45, with seconds and
     * milliseconds kept from data. Text without a colon or with non-numeric parts throws an
     * exception, which buscaHorarioRealizado catches and turns into 0.
     */
    private Date getHoraToDate(String hora, Date data)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        
        String[] split = hora.split(":");
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        
        return c.getTime();
    }
    
    /**
     * Same "HH:mm" parsing as the overload above, but on the current date; use it only where the
     * difference between two times is needed.
     */
    private Date getHoraToDate(String hora)
    {
        Calendar c = Calendar.getInstance();
        
        String[] split = hora.split(":");
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        
        return c.getTime();
    }
    

    /**
     * Returns the weekday's working hours as a flat list [start1, end1, start2, end2, ...] in
     * query order. The user's own hours take precedence over the group's, and the list is empty
     * when neither has any.
     */
    @Override
    public ArrayList<String> buscaHorarioLaboral(long idUsuario, int diaSemana) throws DAOException
    {
        UsuarioHorarioLaboralQueryBuilder userHorLabquery = new UsuarioHorarioLaboralQueryBuilder();
        userHorLabquery.usuario(idUsuario);
        userHorLabquery.diaSemanaLaboral(diaSemana);
        List<UsuarioHorarioLaboral> usuarioHorLab = userHorLabquery.getLista();
        
        ArrayList<String> lista;
        if (usuarioHorLab == null || usuarioHorLab.size() == 0)
        {
            lista = buscaHorarioLaboralGrupo(idUsuario,
                                          diaSemana);
        }
        else
        {
            lista = new ArrayList<String>();
            for (UsuarioHorarioLaboral user : usuarioHorLab)
            {
                HorarioLaboral horarioLaboral = user.getHorarioLaboral();
                
                lista.add(horarioLaboral.getHoraInicio());
                lista.add(horarioLaboral.getHoraFim());
                
            }
        }
        return lista;
    }


    /**
     * Never returns null: with no group intervals it returns an empty list, which
     * validaHoraJustificadaHoraLaboral and its callers rely on.
     */
    private ArrayList<String> buscaHorarioLaboralGrupo(long idUsuario, int diaSemana) throws DAOException
    {
        GrupoUsuHorLaboralQueryBuilder grpQuery = new GrupoUsuHorLaboralQueryBuilder();
        grpQuery.usuarioGrupoUsuario(idUsuario);
        grpQuery.diaSemanaLaboral(diaSemana);
        List<GrupoUsuHorLaboral> grpHorLabList = grpQuery.getLista();
        
        ArrayList<String> lista;
        if(grpHorLabList == null || grpHorLabList.size() == 0)
        {
            lista = new ArrayList<String>(0);
        }
        else
        {
            lista = new ArrayList<String>();
            for (GrupoUsuHorLaboral usuarioGrupoHoraLaboral : grpHorLabList)
            {
                HorarioLaboral horarioLaboral = usuarioGrupoHoraLaboral.getHorarioLaboral();
                
                lista.add(horarioLaboral.getHoraInicio());
                lista.add(horarioLaboral.getHoraFim());
            }
        }
        
        return lista;
    }
    

    /**
     * Sorted by start-of-absence text; zero-padded "HH:mm" strings sort in time order. A record
     * with a null start compares as equal to any other record.
     */
    @Override
    public List<RegistroPonto> buscaRegistroPontoJustificativa(long idUsuario, Date data) throws DAOException
    {
        List<RegistroPonto> registros = getRegistrosJustificativa(idUsuario,
                                                                  data,
                                                                  true);

        Collections.sort(registros, new Comparator<RegistroPonto>()
        {
            @Override
            public int compare(RegistroPonto o1, RegistroPonto o2)
            {
                if(o1.getHoraInicioAusencia() == null || o2.getHoraInicioAusencia() == null)
                {
                    return 0;
                }
                return o1.getHoraInicioAusencia().compareTo(o2.getHoraInicioAusencia());
            }
        });

        return registros;
    }


    /**
     * Builds the window from 00:00 to 23:59 of the given day and keeps only justification records.
     */
    private List<RegistroPonto> getRegistrosJustificativa(long idUsuario, Date data, boolean b) throws DAOException
    {
        Calendar cInicial = GregorianCalendar.getInstance();
        cInicial.setTime(data);
        cInicial.set(Calendar.HOUR_OF_DAY, 0);
        cInicial.set(Calendar.MINUTE, 0);
        
        Calendar cFinal = GregorianCalendar.getInstance();
        cFinal.setTime(data);
        cFinal.set(Calendar.HOUR_OF_DAY, 23);
        cFinal.set(Calendar.MINUTE, 59);
        
        RegistroPontoQueryBuilder query = RegistroPontoQueryBuilder.and();
        query.usuario(idUsuario);
        query.somenteJustificativas();
        query.periodo(cInicial.getTime(), cFinal.getTime());
        
        List<RegistroPonto> lista = query.getLista();
        return lista;
    }

    

    /**
     * Non-justification punches for the day, as ComboTOs of primary key and hour, ordered by the
     * hour text.
     */
    @Override
    public ArrayList<ComboTO> buscaHorariosRegistroPonto(long idUsuario, Date data) throws DAOException
    {
        List<RegistroPonto> lista = getRegistros(idUsuario, data, false);

        ArrayList<ComboTO> registros = new ArrayList<ComboTO>(lista.size());
        
        Collections.sort(lista, new Comparator<RegistroPonto>(){
            @Override
            public int compare(RegistroPonto o1, RegistroPonto o2)
            {
                return o1.getHoraRegistro().compareTo(o2.getHoraRegistro());
            }
        });
        
        
        for (RegistroPonto rp : lista)
        {
            registros.add(new ComboTO(rp.getPK(), rp.getHoraRegistro()));
        }

        return registros;
    }


    /**
     * The same day window as getRegistrosJustificativa, but it excludes justification records.
     */
    public List<RegistroPonto> getRegistros(long idUsuario, Date data, boolean idnAusencia) throws DAOException
    {
        Calendar cInicial = GregorianCalendar.getInstance();
        cInicial.setTime(data);
        cInicial.set(Calendar.HOUR_OF_DAY, 0);
        cInicial.set(Calendar.MINUTE, 0);
        
        Calendar cFinal = GregorianCalendar.getInstance();
        cFinal.setTime(data);
        cFinal.set(Calendar.HOUR_OF_DAY, 23);
        cFinal.set(Calendar.MINUTE, 59);
        
        RegistroPontoQueryBuilder query = RegistroPontoQueryBuilder.and();
        query.usuario(idUsuario);
        query.semJustificativa();
        
        query.periodo(cInicial.getTime(), cFinal.getTime());
        
        List<RegistroPonto> lista = query.getLista();
        return lista;
    }
    
    
    /**
     * Justification records from today on, as ComboTOs. The sort key is the hour alone, so records
     * from different days are mixed together by time of day.
     */
    public ArrayList<ComboTO> buscaHorariosRegistroPontoJustificativa(long idUsuario) throws DAOException
    {
        List<RegistroPonto> lista = buscaRegistrosJustificativaFuturas(idUsuario);
        
        ArrayList<ComboTO> registros = new ArrayList<ComboTO>(lista.size());
        
        Collections.sort(lista, new Comparator<RegistroPonto>(){
            @Override
            public int compare(RegistroPonto o1, RegistroPonto o2)
            {
                return o1.getHoraRegistro().compareTo(o2.getHoraRegistro());
            }
        });
        
        for (RegistroPonto rp : lista)
        {
            registros.add(new ComboTO(rp.getPK(), rp.getHoraRegistro()));
        }
        
        return registros;
    }


    @Override
    public List<RegistroPonto> buscaRegistrosJustificativaFuturas(long idUsuario) throws DAOException
    {
        // Only the hour is reset to 0; minutes and seconds keep the current time.
        Calendar c = GregorianCalendar.getInstance();
        c.setTime(new Date());
        c.set(Calendar.HOUR_OF_DAY, 0);
        
        RegistroPontoQueryBuilder query = RegistroPontoQueryBuilder.and();
        query.usuario(idUsuario);
        query.getLista();
        query.somenteJustificativas();
        query.aPartirDe(c.getTime());
        List<RegistroPonto> lista1 = query.getLista();
        return lista1;
    }
    
    
    @Override
    public List<RegistroPonto> buscaRegistrosJustificativaMes(long idUsuario) throws DAOException
    {
        // Starts at the first day of the current month at 00:00:00, so the result covers
        // justifications from then onward.
        Calendar c = GregorianCalendar.getInstance();
        c.setTime(new Date());
        c.set(Calendar.DATE,
              1);
        c.set(Calendar.HOUR_OF_DAY,
              0);
        c.set(Calendar.MINUTE,
              0);
        c.set(Calendar.SECOND,
              0);

        RegistroPontoQueryBuilder query = RegistroPontoQueryBuilder.and();
        query.usuario(idUsuario);
        query.somenteJustificativas();
        query.aPartirDe(c.getTime());
        List<RegistroPonto> lista = query.getLista();
        return lista;
    }
    
    

    /**
     * Requires an existing record with non-null absence times. Empty absence times fall back to
     * 08:00 and 18:00, and a missing GPS point or justification type maps to id 0.
     */
    @Override
    public RegistroPontoTO buscaRegistroPonto(long idRegistroPonto) throws DAOException
    {
        IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
        RegistroPonto rp = dao.findByPk(idRegistroPonto);
        
        RegistroPontoTO to = new RegistroPontoTO();
        to.setDataRegistro(rp.getDataRegistro());
        to.setHoraInicioAusencia(!rp.getHoraInicioAusencia().isEmpty() ? rp.getHoraInicioAusencia() : "08:00");
        to.setHoraFimAusencia(!rp.getHoraFimAusencia().isEmpty() ? rp.getHoraFimAusencia() : "18:00");
        to.setHoraRegistro(rp.getHoraRegistro());
        to.setHoraRegistroOriginal(rp.getHoraRegistroOriginal());
        to.setIdnAusencia(rp.getIdnAusencia());
        to.setIdPontoGps(rp.getPontoGps() != null ? rp.getPontoGps().getPK() : 0);
        to.setIdRegistroPonto(rp.getPK());
        to.setIdTipoJustificativaPonto(rp.getTipoJustificativaPonto() != null ? rp.getTipoJustificativaPonto().getPK() : 0);
        to.setIdUsuario(rp.getUsuario().getPK());
        to.setIdnDiaTodo(rp.getIdnDiaTodo());
        to.setImagem(rp.getImagem());
        to.setObservacao(rp.getObservacao());
        
        // Replaces the shared aggregate, so later alterar* and save calls act on this record.
        ausenciaAggregate = new RegistroPontoAusenciaAggregate(to);
        
        return to;
    }
    

    /**
     * True only when the parameter equals 1. Both the default and a read failure, which is logged,
     * give false.
     */
    public boolean isObrigatorioRegistroPonto()
    {
        IGetParam param = ServiceManager.get(IGetParam.class);
        boolean isUsaPonto = false;
        try {
            isUsaPonto = param.getInt("sim3gm.promotor.idnusaregistroponto", 0) == 1;
        }
        catch (WSException e) {
            Log.getLogger(getClass()).error("Erro ao recuperar o parâmetro SIM3G_PROMOTOR_IDNUSAREGISTROPONTO");
        }
        return isUsaPonto;
    }
    
    
    /**
     * If the parameter cannot be read, the failure is logged and SEM_GPS_SEM_FOTO is used instead
     * of the value mapped from the parameter.
     */
    public EPromotorGpsFoto getValidacaoGpsFoto() {
        IGetParam param = ServiceManager.get(IGetParam.class);
        EPromotorGpsFoto byValor;
        try {
            byValor = EPromotorGpsFoto.getByValor(param.getInt("sim3gm.promotor.registroponto.gpsfoto", 5));
        }
        catch (WSException e) {
            Log.getLogger(getClass()).error("Erro ao recuperar o parâmetro SIM3G_PROMOTOR_REGISTROPONTO_GPSFOTO");
            byValor = EPromotorGpsFoto.SEM_GPS_SEM_FOTO;
        }
        return byValor;
    }

    
    /**
     * Each alterar* call requires ausenciaAggregate to be set; after removerItemTemporario,
     * buscaRegistroPonto must run before these are used again.
     */
    @Override
    public void alterarDataAusencia(Date data)
    {
        ausenciaAggregate.alterarDataAusencia(data);
    }
    
    
    @Override
    public void alterarHoraInicioAusencia(String horaInicio)
    {
        ausenciaAggregate.alterarHoraInicioAusencia(horaInicio);
    }
    
    
    @Override
    public void alterarHoraFimAusencia(String horaFim)
    {
        ausenciaAggregate.alterarHoraFimAusencia(horaFim);
        
    }
    
    @Override
    public void alterarIsDiaTodo(boolean isDiaTodo) {
        ausenciaAggregate.alterarIsDiaTodo(isDiaTodo);
    }
    
    
    @Override
    public void alterarMotivo(long idTipoJustificativaAusencia) {
        ausenciaAggregate.alterarMotivo(idTipoJustificativaAusencia);
    }
    
    
    @Override
    public void alterarObservacao(String texto) {
        ausenciaAggregate.alterarObservacao(texto);
    }
    
    
    /**
     * The aggregate is updated first, then the listeners registered on ausenciaListener are
     * notified.
     */
    @Override
    public void adicionarImagem(byte[] imagem) {
        ausenciaAggregate.adicionarImagem(imagem);
    
        // notify listener
        ausenciaListener.adicionarImagem(imagem);
    }
    
    
    @Override
    public void removerImagem() {
        ausenciaAggregate.removerImagem();
    
        // notify listener
        ausenciaListener.removerImagem();
    }
    
    
    /**
     * The cast works because the field was created by EventDelegatorFactory.createEventDelegator.
     */
    @Override
    public EventDelegatorFactory.IEventDelegator<IResumoMensalAusenciaListener> getEventDelegatorImagem() {
        return (EventDelegatorFactory.IEventDelegator<IResumoMensalAusenciaListener>) ausenciaListener;
    }
    
    /**
     * A null entity from the aggregate means there is nothing to save. Any exception is printed
     * and swallowed, so the caller never sees a failure.
     */
    @Override
    public void salvarRegistroPontoAusencia(long idUsuario) {
        try {
            IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
            RegistroPonto rp = ausenciaAggregate.toRegistroPonto(idUsuario);
            if (rp != null) {
                dao.persist(rp);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    @Override
    public RegistroPontoTO getNovoRegistroPontoAusencia() {
        return ausenciaAggregate.getNovoRegistroPontoAusencia();
    }
    
    
    /**
     * An unknown id is ignored. Exceptions are printed and not rethrown.
     */
    @Override
    public void removerAusencia(long idRegistroPonto) {
        try {
            IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
            RegistroPonto rp = dao.findByPk(idRegistroPonto);
            if (rp != null) {
                dao.remove(rp);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Drops the edit state; every method that delegates to ausenciaAggregate needs it set again
     * first.
     */
    @Override
    public void removerItemTemporario() {
       this.ausenciaAggregate = null;
    }
    
}
