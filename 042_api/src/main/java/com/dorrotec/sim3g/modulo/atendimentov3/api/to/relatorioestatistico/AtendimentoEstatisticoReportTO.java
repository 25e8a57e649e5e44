/*
 * Row of the statistical report, built from an Atendimento by create. create copies the start and
 * end dates and times, and adds the type description and the user's name when those links exist.
 * The dates also have text getters through DateUtil for display. create never touches
 * countAtendimento, which stays null until its setter is called.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

/**
 * One atendimento line of the statistical report, numbered by the local that lists it.
 */
public class AtendimentoEstatisticoReportTO
{
    /**
     * Boxed, so it reads null on a row whose count was never set.
     */
    private Integer countAtendimento;
    private Date dataInicio;
    private Date dataFim;
    private String horaInicio;
    private String horaFim;
    private String tipoAtendimento;
    private String profissional;

    /**
     * The public no-argument constructor leaves every field null.
     */
    public AtendimentoEstatisticoReportTO()
    {

    }

    public Integer getCountAtendimento()
    {
        return countAtendimento;
    }

    public void setCountAtendimento( Integer countAtendimento )
    {
        this.countAtendimento = countAtendimento;
    }

    public Date getDataInicio()
    {
        return dataInicio;
    }

    /**
     * Text form of dataInicio via DateUtil.dateToString; getDataFimToString does the same for
     * dataFim.
     */
    public String getDataInicioToString()
    {
        return DateUtil.dateToString( dataInicio );
    }

    public void setDataInicio( Date dataInicio )
    {
        this.dataInicio = dataInicio;
    }

    public Date getDataFim()
    {
        return dataFim;
    }

    public String getDataFimToString()
    {
        return DateUtil.dateToString( dataFim );
    }

    public void setDataFim( Date dataFim )
    {
        this.dataFim = dataFim;
    }

    public String getHoraInicio()
    {
        return horaInicio;
    }

    public void setHoraInicio( String horaInicio )
    {
        this.horaInicio = horaInicio;
    }

    public String getHoraFim()
    {
        return horaFim;
    }

    public void setHoraFim( String horaFim )
    {
        this.horaFim = horaFim;
    }

    public String getTipoAtendimento()
    {
        return tipoAtendimento;
    }

    public void setTipoAtendimento( String tipoAtendimento )
    {
        this.tipoAtendimento = tipoAtendimento;
    }

    public String getProfissional()
    {
        return profissional;
    }

    public void setProfissional( String profissional )
    {
        this.profissional = profissional;
    }

    public static AtendimentoEstatisticoReportTO create( Atendimento atendimento, ContextoRelatorioEstatistico context )
    {
        AtendimentoEstatisticoReportTO to = new AtendimentoEstatisticoReportTO();
        // Dates and times are copied straight from the atendimento, so null sources give null
        // fields.
        to.setDataInicio( atendimento.getDataInicio() );
        to.setDataFim( atendimento.getDataFim() );
        to.setHoraInicio( atendimento.getHoraInicio() );
        to.setHoraFim( atendimento.getHoraFim() );
        TipoAtendimento tipo = atendimento.getTipoAtendimento();
        // A missing type leaves tipoAtendimento null rather than failing.
        if ( tipo != null )
        {
            to.setTipoAtendimento( tipo.getDescricao() );
        }
        Usuario usuario = atendimento.getUsuario();
        // A missing user likewise leaves profissional null.
        if ( usuario != null )
        {
            to.setProfissional( usuario.getNome() );
        }
        return to;
    }
}
