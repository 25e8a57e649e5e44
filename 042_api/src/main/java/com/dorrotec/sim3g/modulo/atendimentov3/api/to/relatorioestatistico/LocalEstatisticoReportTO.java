/*
 * Builds the per-local node. create scans the local's attendances and keeps those inside the
 * context period that also pass the professional, single-attendance and status filters, numbering
 * them from 1 in list order. Each kept attendance is turned into an AtendimentoEstatisticoReportTO
 * with the same context. ClienteEstatisticoReportTO reads the resulting list to decide whether the
 * local is reported at all.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LocalEstatisticoReportTO
{
    private String descricaoLocal;
    private List<AtendimentoEstatisticoReportTO> atendimentos;

    public LocalEstatisticoReportTO()
    {

    }

    public String getDescricaoLocal()
    {
        return descricaoLocal;
    }

    public void setDescricaoLocal( String descricaoLocal )
    {
        this.descricaoLocal = descricaoLocal;
    }

    public List<AtendimentoEstatisticoReportTO> getAtendimentos()
    {
        return atendimentos;
    }

    public void setAtendimentos( List<AtendimentoEstatisticoReportTO> atendimentos )
    {
        this.atendimentos = atendimentos;
    }

    /**
     * Relies on atendimentos being set, as create does; an instance made with the bare constructor
     * has a null list.
     */
    public BigDecimal totalAtendimento()
    {
        return BigDecimal.valueOf( this.atendimentos.size() );
    }

    public static LocalEstatisticoReportTO create( Local local, ContextoRelatorioEstatistico context )
    {

        List<AtendimentoEstatisticoReportTO> atendimentosTO = new ArrayList<AtendimentoEstatisticoReportTO>();
        List<Atendimento> atendimentos = local.getLocalAtendimentoList();
        // Sequence number for each kept attendance. Skipped attendances do not use up a number, so
        // three kept out of five are numbered 1, 2 and 3.
        Integer count = 1;
        long pkAtendimento = context.getIdAtendimento();
        for ( Atendimento atendimento : atendimentos )
        {
            // An attendance must start no earlier than the context start and end no later than the
            // context end, both compared through DateUtil.compareTo.
            if ( DateUtil.compareTo( atendimento.getDataInicio(), context.getDataInicio() ) >= 0 && DateUtil.compareTo( atendimento.getDataFim(), context.getDataFim() ) <= 0 )
            {
                Identity<?> profissional = context.getProfissionalIdentity();
                // Skip it when a professional filter is set and the attendance's user differs, or
                // when an attendance id is set and this PK differs. Also skip it when exactly one
                // status switch is on (^ binds tighter than &&) and the attendance contradicts it:
                // finalizado wants a non-null horaFim and naoFinalizado a null one.
                if ( ( profissional != null && profissional.longValue() != atendimento.getUsuario().getPK() ) || ( context.isExistsAtendimento() && pkAtendimento != atendimento.getPK() || ( context.isFinalizado() ^ context.isNaoFinalizado() && (
                    ( context.isFinalizado() && atendimento.getHoraFim() == null ) ||
                        ( context.isNaoFinalizado() && atendimento.getHoraFim() != null ) ) ) ) )
                {
                    continue;
                }
                else
                {
                    AtendimentoEstatisticoReportTO to = AtendimentoEstatisticoReportTO.create( atendimento, context );
                    to.setCountAtendimento( count );
                    atendimentosTO.add( to );
                    count++;
                }
            }
        }

        LocalEstatisticoReportTO to = new LocalEstatisticoReportTO();
        to.setAtendimentos( atendimentosTO );
        to.setDescricaoLocal( local.getDescricao() );
        return to;
    }
}
