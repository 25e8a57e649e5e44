/*
 * Represents a grid row that links a PrioridadeAcao to a PerfilAcesso, and converts that row back
 * into a PrioridadeAcaoPerfAcesso entity that holds only keys.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcaoPerfAcesso;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class PrioridadeAcaoPerfilAcessoTO extends ASlickGridKey {
    private String descricao;
    private long idPrioridadeAcao;
    private long idPrioridadeAcaoPerfAcesso;
    private byte idnAtivo;
    private String sigla;

    public String getDescricao() {
        return descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public long getIdPrioridadeAcao() {
        return idPrioridadeAcao;
    }

    public void setIdPrioridadeAcao(long idPrioridadeAcao) {
        this.idPrioridadeAcao = idPrioridadeAcao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public long getIdPrioridadeAcaoPerfAcesso() {
        return idPrioridadeAcaoPerfAcesso;
    }

    public void setIdPrioridadeAcaoPerfAcesso(long idPrioridadeAcaoPerfAcesso) {
        this.idPrioridadeAcaoPerfAcesso = idPrioridadeAcaoPerfAcesso;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    /**
     * Delegates to the one-argument form with a fresh entity, so both paths fill the object the
     * same way.
     */
    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new PrioridadeAcaoPerfAcesso());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {

        // The cast throws ClassCastException if any other IPrimaryKey is passed; the given entity
        // is filled in place and returned.
        PrioridadeAcaoPerfAcesso ent = (PrioridadeAcaoPerfAcesso) entity;
        ent.setPK(getIdPrioridadeAcaoPerfAcesso());

        PrioridadeAcao prioridade = new PrioridadeAcao();
        prioridade.setPK(getIdPrioridadeAcao());
        ent.setPrioridadeAcao(prioridade);

        PerfilAcesso perfilAcesso = new PerfilAcesso();
        // The perfil de acesso key comes from the inherited grid id, not from a field of this
        // class, so getId must hold the PerfilAcesso key before conversion. Descricao, sigla and
        // idnAtivo are not copied, and the related entities carry only their PKs.
        perfilAcesso.setPK(getId());
        ent.setPerfilAcesso(perfilAcesso);

        return ent;

    }

}
