/*
 * Holds one row pairing a justification type id and description with an attendance type id and a
 * total count. All ids and the count are primitive long, so a value that was never set reads as 0,
 * never null.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.projections;

public class TipoJustificativaPorTipoAtendimentoProjectioTO {
    private long idTipoJustificativa;
    private String descricao;
    private long idTipoAtendimento;
    /**
     * Unlike the count in TipoJustificativaProjectionTO, this count cannot be null; an unset count
     * reads as 0.
     */
    private long totalAtendimentos;

    public long getIdTipoJustificativa() {
        return idTipoJustificativa;
    }

    public void setIdTipoJustificativa(long idTipoJustificativa) {
        this.idTipoJustificativa = idTipoJustificativa;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public long getIdTipoAtendimento() {
        return idTipoAtendimento;
    }

    public void setIdTipoAtendimento(long idTipoAtendimento) {
        this.idTipoAtendimento = idTipoAtendimento;
    }

    public long getTotalAtendimentos() {
        return totalAtendimentos;
    }

    public void setTotalAtendimentos(long totalAtendimentos) {
        this.totalAtendimentos = totalAtendimentos;
    }
}
