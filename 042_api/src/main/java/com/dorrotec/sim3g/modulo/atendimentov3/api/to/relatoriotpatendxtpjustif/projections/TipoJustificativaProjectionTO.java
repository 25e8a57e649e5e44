/*
 * Holds one row with a justification type id, its description and a total count, with no
 * attendance type id.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.projections;

public class TipoJustificativaProjectionTO {

    private long idTipoJustificativa;
    private String descricao;
    /**
     * This total is a boxed Long, so it can be null, unlike the primitive id above, which defaults
     * to 0.
     */
    private Long totalAtendimentos;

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

    public Long getTotalAtendimentos() {
        return totalAtendimentos;
    }

    public void setTotalAtendimentos(Long totalAtendimentos) {
        this.totalAtendimentos = totalAtendimentos;
    }
}
