/*
 * Wraps a Pesquisa as a grid row holding its key, description and end-of-validity date, and turns
 * a row back into a Pesquisa carrying only that key.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

public class PromotorPesquisaTO extends ASlickGridKey {
    private long idPesquisa;
    private String descricao;
    private Date dataFimVigencia;

    public PromotorPesquisaTO() {
    }

    /**
     * Copies the Pesquisa PK into both the inherited grid id and idPesquisa, so the two start
     * equal; setIdPesquisa later changes only idPesquisa, which is the value toEntity uses.
     */
    public PromotorPesquisaTO(Pesquisa entity) {
        this.setId(entity.getPK());
        this.idPesquisa = entity.getPK();
        this.descricao = entity.getDescricao();
        this.dataFimVigencia = entity.getDataFimVigencia();
    }

    /**
     * Delegates to the one-argument form.
     */
    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new Pesquisa());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        Pesquisa p = new Pesquisa();
        p.setPK(this.idPesquisa);
        return p;
    }

    public long getIdPesquisa() {
        return idPesquisa;
    }

    public void setIdPesquisa(long idPesquisa) {
        this.idPesquisa = idPesquisa;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
    }

}
