/*
 * Holds one professional's entry in the attendance report: a name, the clients served as
 * ClienteAtendidoReportTO entries, and aggregate totals and time. Values are only set and read
 * through plain accessors, with no derived values and no validation.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import java.math.BigDecimal;
import java.util.List;

public class AtendimentoProfissionalReportTO {

    private String nomeProfissional;
    private List<ClienteAtendidoReportTO> clientes;
    /**
     * Totals are BigDecimal values, not counters. Nothing here keeps them in step with the clients
     * list, so whoever fills the object must set them.
     */
    private BigDecimal totalAtendimentos;
    private BigDecimal totalJustificativa;
    private long tempoAtendimento;

    public String getNomeProfissional() {
        return nomeProfissional;
    }

    public void setNomeProfissional(String nomeProfissional) {
        this.nomeProfissional = nomeProfissional;
    }

    public List<ClienteAtendidoReportTO> getClientes() {
        return clientes;
    }

    public void setClientes(List<ClienteAtendidoReportTO> clientes) {
        this.clientes = clientes;
    }

    public BigDecimal getTotalAtendimentos() {
        return totalAtendimentos;
    }

    public void setTotalAtendimentos(BigDecimal totalAtendimentos) {
        this.totalAtendimentos = totalAtendimentos;
    }

    public BigDecimal getTotalJustificativa() {
        return totalJustificativa;
    }

    public void setTotalJustificativa(BigDecimal totalJustificativa) {
        this.totalJustificativa = totalJustificativa;
    }

	public long getTempoAtendimento() {
		return tempoAtendimento;
	}

	public void setTempoAtendimento(long tempoAtendimento) {
		this.tempoAtendimento = tempoAtendimento;
	}

}
