/*
 * Holds the filter settings that the report builders in this package read: period bounds, optional
 * professional, client and attendance ids, the finished and unfinished status switches, and a
 * grouping flag. Setters return this so a caller can chain them while building the context. The
 * same instance is then passed down through the client, local and attendance builders. A zero id
 * means that filter is off, and the identity getters and isExistsAtendimento turn a zero into null
 * or false.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico;

import com.dorrotec.model.api.Identity;

import java.util.Date;

public class ContextoRelatorioEstatistico
{
    private Date dataInicio;
    private Date dataFim;
    /**
     * Professional id, 0 when no professional filter applies.
     */
    private long profissional;
    private long cliente;
    /**
     * Works together with naoFinalizado: status filtering applies only when exactly one of the two
     * is true, and both or neither keep every attendance regardless of status.
     */
    private boolean finalizado;
    private boolean naoFinalizado;
    private long idAtendimento;
    private boolean agrupadoPorCliente;

    public ContextoRelatorioEstatistico()
    {

    }

    public Date getDataInicio()
    {
        return dataInicio;
    }

    public ContextoRelatorioEstatistico setDataInicio( Date dataInicio )
    {
        this.dataInicio = dataInicio;
        return this;
    }

    public Date getDataFim()
    {
        return dataFim;
    }

    public ContextoRelatorioEstatistico setDataFim( Date dataFim )
    {
        this.dataFim = dataFim;
        return this;
    }

    public long getProfissional()
    {
        return profissional;
    }

    /**
     * Returns null for 0, so LocalEstatisticoReportTO can skip the professional check with a plain
     * null test; any other id is wrapped through Identity.createFrom.
     */
    public Identity<?> getProfissionalIdentity()
    {
        return this.profissional == 0 ? null : Identity.createFrom( this.profissional );
    }

    public ContextoRelatorioEstatistico setProfissional( long profissional )
    {
        this.profissional = profissional;
        return this;
    }

    public long getCliente()
    {
        return cliente;
    }

    public Identity<?> getClienteIdentity()
    {
        return this.cliente == 0 ? null : Identity.createFrom( this.cliente );
    }

    public ContextoRelatorioEstatistico setCliente( long cliente )
    {
        this.cliente = cliente;
        return this;
    }

    public boolean isFinalizado()
    {
        return finalizado;
    }

    public ContextoRelatorioEstatistico setFinalizado( boolean finalizado )
    {
        this.finalizado = finalizado;
        return this;
    }

    public boolean isNaoFinalizado()
    {
        return naoFinalizado;
    }

    public ContextoRelatorioEstatistico setNaoFinalizado( boolean naoFinalizado )
    {
        this.naoFinalizado = naoFinalizado;
        return this;
    }

    public boolean isAgrupadoPorCliente()
    {
        return agrupadoPorCliente;
    }

    public ContextoRelatorioEstatistico setAgrupadoPorCliente( boolean agrupadoPorCliente )
    {
        this.agrupadoPorCliente = agrupadoPorCliente;
        return this;
    }

    public long getIdAtendimento()
    {
        return idAtendimento;
    }

    public ContextoRelatorioEstatistico setIdAtendimento( long idAtendimento )
    {
        this.idAtendimento = idAtendimento;
        return this;
    }

    /**
     * True once a specific attendance id is set, which makes the local builder keep only the
     * attendance with that PK.
     */
    public boolean isExistsAtendimento()
    {
        return this.idAtendimento != 0;
    }

}
