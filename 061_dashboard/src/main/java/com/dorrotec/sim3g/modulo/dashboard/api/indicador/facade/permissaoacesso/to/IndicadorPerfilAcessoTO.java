/*
 * Grid row for an access profile's permission on an indicator. It carries the indicator id plus
 * the profile's description and sigla, and converts itself into an IndicadorPerfilPermissao link
 * entity. toEntity() creates a new entity and delegates to toEntity(entity), which fills it with
 * two key-only references. The PerfilAcesso key is the row id inherited from ASlickGridKey, and
 * the Indicador key comes from the indicador field.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorPerfilPermissao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * TO das permissões de acesso aos indicadores por perfil de acesso.
 * 
 */
public class IndicadorPerfilAcessoTO extends ASlickGridKey {

    /**
     * Indicator id used as the Indicador key when building the link. It is separate from getId(),
     * which keys the profile.
     */
    private Long indicador;

    private String descricao;

    private String sigla;

    @Override
    public IPrimaryKey toEntity() {
        final IndicadorPerfilPermissao indicadorPP = new IndicadorPerfilPermissao();
        return toEntity(indicadorPP);
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        // Any entity that is not an IndicadorPerfilPermissao fails this cast with
        // ClassCastException; the same instance is updated and returned.
        final IndicadorPerfilPermissao indicadorPP = (IndicadorPerfilPermissao) entity;

        final Indicador indicador = new Indicador();
        indicador.setPK(getIndicador());

        final PerfilAcesso perfilAcesso = new PerfilAcesso();
        perfilAcesso.setPK(getId());

        indicadorPP.setIndicador(indicador);
        indicadorPP.setPerfilAcesso(perfilAcesso);

        return indicadorPP;
    }

    /**
     * Recuperar indicador.
     * 
     * @return indicador.
     */
    public Long getIndicador() {
        return indicador;
    }

    /**
     * Setar indicador.
     * 
     * @param indicador Id.
     */
    public void setIndicador(Long indicador) {
        this.indicador = indicador;
    }

    /**
     * Recuperar descrição.
     * 
     * @return Descrição.
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Setar descrição.
     * 
     * @param descricao Descrição.
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Recuperar sigla.
     * 
     * @return Sigla.
     */
    public String getSigla() {
        return sigla;
    }

    /**
     * Setar sigla.
     * 
     * @param sigla Sigla.
     */
    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

}
