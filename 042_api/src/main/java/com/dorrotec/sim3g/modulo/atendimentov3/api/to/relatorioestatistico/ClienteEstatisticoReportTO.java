/*
 * Builds the per-client node of the statistical report: create walks every Local of a Parceiro and
 * asks LocalEstatisticoReportTO.create to filter that local's attendances against the shared
 * ContextoRelatorioEstatistico. It keeps only the locals that matched at least one attendance. The
 * client's totals are summed from those kept locals, so a local with nothing in the period or
 * filters neither appears nor counts. ProfissionalEstatisticoReportTO calls create once per
 * distinct client.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ClienteEstatisticoReportTO
{
    private String nomeCliente;
    private String matriculaCliente;
    /**
     * Sum of matching attendances across the kept locals, held as BigDecimal like the other report
     * totals.
     */
    private BigDecimal totalAtendimentos;
    /**
     * Number of locals that had at least one matching attendance, not the client's full local
     * count.
     */
    private BigDecimal totalLocais;
    private List<LocalEstatisticoReportTO> locais;

    public ClienteEstatisticoReportTO()
    {

    }

    public String getNomeCliente()
    {
        return nomeCliente;
    }

    public void setNomeCliente( String nomeCliente )
    {
        this.nomeCliente = nomeCliente;
    }

    public String getMatriculaCliente()
    {
        return matriculaCliente;
    }

    public void setMatriculaCliente( String matriculaCliente )
    {
        this.matriculaCliente = matriculaCliente;
    }

    public BigDecimal getTotalAtendimentos()
    {
        return totalAtendimentos;
    }

    public void setTotalAtendimentos( BigDecimal totalAtendimentos )
    {
        this.totalAtendimentos = totalAtendimentos;
    }

    public BigDecimal getTotalLocais()
    {
        return totalLocais;
    }

    public void setTotalLocais( BigDecimal totalLocais )
    {
        this.totalLocais = totalLocais;
    }

    public List<LocalEstatisticoReportTO> getLocais()
    {
        return locais;
    }

    public void setLocais( List<LocalEstatisticoReportTO> locais )
    {
        this.locais = locais;
    }

    /**
     * Example: three locals yielding 2, 0 and 3 matching attendances give totalAtendimentos 5,
     * totalLocais 2 and a locais list with two entries.
     */
    public static ClienteEstatisticoReportTO create( Parceiro cliente, ContextoRelatorioEstatistico context )
    {
        BigDecimal totalAtendimentos = BigDecimal.ZERO;
        BigDecimal totallocais = BigDecimal.ZERO;

        List<LocalEstatisticoReportTO> locaisTO = new ArrayList<LocalEstatisticoReportTO>();
        List<Local> locais = cliente.getLocalList();
        for ( Local local : locais )
        {
            LocalEstatisticoReportTO to = LocalEstatisticoReportTO.create( local, context );
            List<AtendimentoEstatisticoReportTO> atendimentosTO = to.getAtendimentos();
            // Empty locals are dropped before counting, so both totals describe only what ends up
            // in the list.
            if ( !atendimentosTO.isEmpty() )
            {
                totalAtendimentos = DecimalUtils.somar( totalAtendimentos, BigDecimal.valueOf( atendimentosTO.size() ) );
                totallocais = DecimalUtils.somar( totallocais, BigDecimal.ONE );
                locaisTO.add( to );
            }
        }

        ClienteEstatisticoReportTO report = new ClienteEstatisticoReportTO();
        report.setLocais( locaisTO );
        report.setNomeCliente( cliente.getNomeParceiro() );
        report.setTotalAtendimentos( totalAtendimentos );
        report.setTotalLocais( totallocais );
        return report;
    }

}
