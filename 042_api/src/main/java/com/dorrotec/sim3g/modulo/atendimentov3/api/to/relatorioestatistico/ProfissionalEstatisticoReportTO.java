/*
 * Builds the top-level per-professional node of the statistical report. create walks every
 * attendance of a Usuario, counting attendances and client visits. The first time a client PK
 * appears, it adds that client's local count to the served totals and builds its
 * ClienteEstatisticoReportTO, which in turn builds the local and attendance nodes under the same
 * context. The not-served counts are the gap between the visit-based totals and the
 * distinct-client totals, and the percentages are derived from those counts. The loop here counts
 * every attendance in the professional's list, and the context filters act only inside the nested
 * client nodes.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProfissionalEstatisticoReportTO
{
    private String nomeProfissional;
    private long idProfissional;
    private BigDecimal totalLocal;
    /**
     * Counts one per attendance, so a client seen twice adds 2.
     */
    private BigDecimal totalClientes;
    private BigDecimal totalAtendimentos;
    /**
     * Sum of the local counts of distinct clients, each client counted once.
     */
    private BigDecimal localAtendido;
    private BigDecimal clienteAtendido;
    /**
     * totalLocal minus localAtendido, that is, the local counts contributed by repeat visits to
     * clients already seen.
     */
    private BigDecimal localNaoAtendido;
    private BigDecimal clienteNaoAtendido;
    /**
     * Whole-number percentage on a 0 to 100 scale; each NaoAtendido percentage is 100 minus its
     * Atendido counterpart.
     */
    private BigDecimal percentLocalAtendido;
    private BigDecimal percentClienteAtendido;
    private BigDecimal percentClienteNaoAtendido;
    private BigDecimal percentLocalNaoAtendido;
    private List<ClienteEstatisticoReportTO> clientes;
    private List<TipoAtendimentoEstatisticoReportTO> tipoAtendimentos;

    public ProfissionalEstatisticoReportTO()
    {

    }

    public long getIdProfissional()
    {
        return idProfissional;
    }

    public void setIdProfissional( long idProfissional )
    {
        this.idProfissional = idProfissional;
    }

    public String getNomeProfissional()
    {
        return nomeProfissional;
    }

    public void setNomeProfissional( String nomeProfissional )
    {
        this.nomeProfissional = nomeProfissional;
    }

    public BigDecimal getTotalLocal()
    {
        return totalLocal;
    }

    public void setTotalLocal( BigDecimal totalLocal )
    {
        this.totalLocal = totalLocal;
    }

    public BigDecimal getTotalClientes()
    {
        return totalClientes;
    }

    public void setTotalClientes( BigDecimal totalClientes )
    {
        this.totalClientes = totalClientes;
    }

    public BigDecimal getClienteAtendido()
    {
        return clienteAtendido;
    }

    public void setClienteAtendido( BigDecimal clienteAtendido )
    {
        this.clienteAtendido = clienteAtendido;
    }

    public BigDecimal getLocalAtendido()
    {
        return localAtendido;
    }

    public void setLocalAtendido( BigDecimal localAtendido )
    {
        this.localAtendido = localAtendido;
    }

    public BigDecimal getTotalAtendimentos()
    {
        return totalAtendimentos;
    }

    public void setTotalAtendimentos( BigDecimal totalAtendimentos )
    {
        this.totalAtendimentos = totalAtendimentos;
    }

    public BigDecimal getClienteNaoAtendido()
    {
        return clienteNaoAtendido;
    }

    public void setClienteNaoAtendido( BigDecimal clienteNaoAtendido )
    {
        this.clienteNaoAtendido = clienteNaoAtendido;
    }

    public BigDecimal getLocalNaoAtendido()
    {
        return localNaoAtendido;
    }

    public void setLocalNaoAtendido( BigDecimal localNaoAtendido )
    {
        this.localNaoAtendido = localNaoAtendido;
    }

    public BigDecimal getPercentClienteAtendido()
    {
        return percentClienteAtendido;
    }

    public void setPercentClienteAtendido( BigDecimal percentClienteAtendido )
    {
        this.percentClienteAtendido = percentClienteAtendido;
    }

    public BigDecimal getPercentLocalAtendido()
    {
        return percentLocalAtendido;
    }

    public void setPercentLocalAtendido( BigDecimal percentLocalAtendido )
    {
        this.percentLocalAtendido = percentLocalAtendido;
    }

    public BigDecimal getPercentClienteNaoAtendido()
    {
        return percentClienteNaoAtendido;
    }

    public void setPercentClienteNaoAtendido( BigDecimal percentClienteNaoAtendido )
    {
        this.percentClienteNaoAtendido = percentClienteNaoAtendido;
    }

    public BigDecimal getPercentLocalNaoAtendido()
    {
        return percentLocalNaoAtendido;
    }

    public void setPercentLocalNaoAtendido( BigDecimal percentLocalNaoAtendido )
    {
        this.percentLocalNaoAtendido = percentLocalNaoAtendido;
    }

    public List<ClienteEstatisticoReportTO> getClientes()
    {
        return clientes;
    }

    public void setClientes( List<ClienteEstatisticoReportTO> clientes )
    {
        this.clientes = clientes;
    }

    public List<TipoAtendimentoEstatisticoReportTO> getTipoAtendimentos()
    {
        return tipoAtendimentos;
    }

    public void setTipoAtendimentos( List<TipoAtendimentoEstatisticoReportTO> tipoAtendimentos )
    {
        this.tipoAtendimentos = tipoAtendimentos;
    }

    public static ProfissionalEstatisticoReportTO create( Usuario profissional, ContextoRelatorioEstatistico context )
    {
        BigDecimal totalLocal = BigDecimal.ZERO;
        BigDecimal totalClientes = BigDecimal.ZERO;
        BigDecimal totalAtendimentos = BigDecimal.ZERO;
        BigDecimal clienteAtendido = BigDecimal.ZERO;
        BigDecimal localAtendido = BigDecimal.ZERO;
        BigDecimal clienteNaoAtendido = BigDecimal.ZERO;
        BigDecimal localNaoAtendido = BigDecimal.ZERO;

        BigDecimal percentClienteAtendido = BigDecimal.ZERO;
        BigDecimal percentLocalAtendido = BigDecimal.ZERO;
        BigDecimal percentClienteNaoAtendido = BigDecimal.ZERO;
        BigDecimal percentLocalNaoAtendido = BigDecimal.ZERO;

        // PKs of clients already processed, so each client's report node and served counts are
        // added only once however many attendances point to it.
        Set<Long> clientes = new HashSet<Long>();
        List<Atendimento> atendimentos = profissional.getAtendimentoList();

        List<ClienteEstatisticoReportTO> clientesTO = new ArrayList<ClienteEstatisticoReportTO>();

        for ( Atendimento atendimento : atendimentos )
        {
            Parceiro cliente = atendimento.getParceiroAtendido();

            // Every attendance in the list counts here, whatever the context period or filters.
            totalAtendimentos = DecimalUtils.somar( totalAtendimentos, BigDecimal.ONE );
            if ( !clientes.contains( cliente.getPK() ) )
            {
                clienteAtendido = DecimalUtils.somar( clienteAtendido, BigDecimal.ONE );
                localAtendido =
                    DecimalUtils.somar( localAtendido, BigDecimal.valueOf( cliente.getLocalList().size() ) );

                ClienteEstatisticoReportTO clienteTO = ClienteEstatisticoReportTO.create( cliente, context );
                clientesTO.add( clienteTO );

                clientes.add( cliente.getPK() );
            }

            // Incremented on every attendance, even for a client already seen, which is what makes
            // the NaoAtendido figures nonzero when a client repeats.
            totalClientes = DecimalUtils.somar( totalClientes, BigDecimal.ONE );
            totalLocal = DecimalUtils.somar( totalLocal, BigDecimal.valueOf( cliente.getLocalList().size() ) );

            // Recomputed on every pass, and only the values after the last attendance reach the
            // report. Example: attendances for client A (2 locals), A again, then B (1 local) end
            // with totalClientes 3, clienteAtendido 2, clienteNaoAtendido 1, totalLocal 5,
            // localAtendido 3 and localNaoAtendido 2.
            clienteNaoAtendido = DecimalUtils.diminuir( totalClientes, clienteAtendido );
            localNaoAtendido = DecimalUtils.diminuir( totalLocal, localAtendido );

            // clienteAtendido divided by totalClientes, times 100, rounded to 0 places. In the
            // example 2/3 gives about 67, leaving about 33 not served. totalClientes is at least 1
            // here because it was incremented just above.
            percentClienteAtendido =
                DecimalUtils.arrendonda( DecimalUtils.mul( DecimalUtils.div( clienteAtendido, totalClientes ), DecimalUtils.cem() ), 0 );
            percentClienteNaoAtendido = DecimalUtils.diminuir( DecimalUtils.cem(), percentClienteAtendido );

            // Same scheme for locals; in the example 3/5 gives 60, leaving 40 for the not-served
            // share.
            percentLocalAtendido =
                DecimalUtils.arrendonda( DecimalUtils.mul( DecimalUtils.div( localAtendido, totalLocal ), DecimalUtils.cem() ), 0 );
            percentLocalNaoAtendido = DecimalUtils.diminuir( DecimalUtils.cem(), percentLocalAtendido );
        }

        // With no attendances every total and percentage stays at ZERO and clientes is an empty
        // list.
        ProfissionalEstatisticoReportTO report = new ProfissionalEstatisticoReportTO();
        report.setIdProfissional( profissional.getPK() );
        report.setClientes( clientesTO );
        report.setTotalLocal( totalLocal );
        report.setClienteAtendido( clienteAtendido );
        report.setLocalAtendido( localAtendido );
        report.setTotalClientes( totalClientes );
        report.setLocalNaoAtendido( localNaoAtendido );
        report.setTotalAtendimentos( totalAtendimentos );
        report.setClienteNaoAtendido( clienteNaoAtendido );
        report.setNomeProfissional( profissional.getNome() );
        report.setPercentClienteAtendido( percentClienteAtendido );
        report.setPercentLocalAtendido( percentLocalAtendido );
        report.setPercentClienteNaoAtendido( percentClienteNaoAtendido );
        report.setPercentLocalNaoAtendido( percentLocalNaoAtendido );

        return report;

    }

}
