/*
 * Grid row for a user group's access to an indicator. It holds the indicator id, the group's
 * description and its participant count, and turns itself into an IndicadorGrupoPermissao link
 * entity. toEntity() creates a new entity and passes it to toEntity(entity), so both paths build
 * the same link. The group key is the row's own id from getId(), inherited from ASlickGridKey, and
 * the indicator key comes from the indicador field.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorGrupoPermissao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * TO das permissões de acesso aos indicadores por grupo de Usuario.
 * 
 */
public class IndicadorGrupoUsuarioTO extends ASlickGridKey {

    /**
     * Indicator id. toEntity(entity) uses it as the Indicador key, while the row id keys the
     * group.
     */
    private Long indicador;

    private String descricao;

    /**
     * This is a primitive, so a count that was never set reads as 0.
     */
    private long numeroParticipantes;

    @Override
    public IPrimaryKey toEntity() {
        final IndicadorGrupoPermissao indicadorGrupo = new IndicadorGrupoPermissao();
        return toEntity(indicadorGrupo);
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        // The cast throws ClassCastException for any other entity type; the passed instance itself
        // is filled and returned.
        final IndicadorGrupoPermissao indicadorGrupo = (IndicadorGrupoPermissao) entity;

        final Indicador indicador = new Indicador();
        indicador.setPK(getIndicador());

        final GrupoUsuario grupo = new GrupoUsuario();
        grupo.setPK(getId());

        indicadorGrupo.setIndicador(indicador);
        indicadorGrupo.setGrupoUsuario(grupo);

        return indicadorGrupo;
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
     * @param indicador
     *            indicador.
     */
    public void setIndicador(Long indicador) {
        this.indicador = indicador;
    }

    /**
     * Recuperar descricao.
     * 
     * @return descricao.
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Setar descricao.
     * 
     * @param descricao
     *            descricao.
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Recuperar numeroParticipantes.
     * 
     * @return numeroParticipantes.
     */
    public long getNumeroParticipantes() {
        return numeroParticipantes;
    }

    /**
     * Setar numeroParticipantes.
     * 
     * @param numeroParticipantes
     *            numeroParticipantes.
     */
    public void setNumeroParticipantes(long numeroParticipantes) {
        this.numeroParticipantes = numeroParticipantes;
    }
}
