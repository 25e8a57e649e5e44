/*
 * Pairs a figuraSemaforo string with a list of BloqueioTO entries, plus optional strings for
 * client name, local description and filial description.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import java.util.List;

public class SemaforoTO {
    private String figuraSemaforo;
    private List<BloqueioTO> bloqueios;
    private String nomeCliente;
    private String descricaoLocal;
    private String descricaoFilial;

    /**
     * The only constructor takes just the figure and the block list, so nomeCliente,
     * descricaoLocal and descricaoFilial stay null until their setters run. The list is stored as
     * given, so a null or shared list passes straight through to getBloqueios.
     */
    public SemaforoTO(String figuraSemaforo, List<BloqueioTO> bloqueios) {
        this.figuraSemaforo = figuraSemaforo;
        this.bloqueios = bloqueios;
    }

    public String getFiguraSemaforo() {
        return figuraSemaforo;
    }

    public void setFiguraSemaforo(String figuraSemaforo) {
        this.figuraSemaforo = figuraSemaforo;
    }

    public List<BloqueioTO> getBloqueios() {
        return bloqueios;
    }

    public void setBloqueios(List<BloqueioTO> bloqueios) {
        this.bloqueios = bloqueios;
    }

    public String getNomeCliente() {
        return nomeCliente;
    }

    public void setNomeCliente(String nomeCliente) {
        this.nomeCliente = nomeCliente;
    }

    public String getDescricaoLocal() {
        return descricaoLocal;
    }

    public void setDescricaoLocal(String descricaoLocal) {
        this.descricaoLocal = descricaoLocal;
    }

    public String getDescricaoFilial() {
        return descricaoFilial;
    }

    public void setDescricaoFilial(String descricaoFilial) {
        this.descricaoFilial = descricaoFilial;
    }
}
