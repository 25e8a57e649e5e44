/*
 * Grid row for a single user's permission on an indicator. It carries the indicator id plus the
 * user's nome and login, and converts itself into an IndicadorUsuarioPermissao link entity.
 * toEntity() creates a new entity and delegates to toEntity(entity). That method sets an Indicador
 * keyed by the indicador field and a Usuario keyed by the row id inherited from ASlickGridKey.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * TO das permissões de acesso aos indicadores por usuario.
 * 
 */
public class IndicadorUsuarioTO extends ASlickGridKey {

    /**
     * Indicator id, applied as the Indicador key in toEntity(entity). The user key comes from
     * getId() instead.
     */
    private Long indicador;

    private String nome;

    private String login;

    @Override
    public IPrimaryKey toEntity() {
        final IndicadorUsuarioPermissao indicadorUsuario = new IndicadorUsuarioPermissao();
        return toEntity(indicadorUsuario);
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        // The cast throws ClassCastException unless the entity is an IndicadorUsuarioPermissao;
        // the caller's instance is filled in place and returned.
        final IndicadorUsuarioPermissao indicadorUsuario = (IndicadorUsuarioPermissao) entity;

        final Indicador indicador = new Indicador();
        indicador.setPK(getIndicador());

        final Usuario usuario = new Usuario();
        usuario.setPK(getId());

        indicadorUsuario.setIndicador(indicador);
        indicadorUsuario.setUsuario(usuario);

        return indicadorUsuario;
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
     * Recuperar nome.
     * 
     * @return nome.
     */
    public String getNome() {
        return nome;
    }

    /**
     * Setar nome.
     * 
     * @param nome
     *            nome.
     */
    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Recuperar login.
     * 
     * @return login.
     */
    public String getLogin() {
        return login;
    }

    /**
     * Setar login.
     * 
     * @param login
     *            login.
     */
    public void setLogin(String login) {
        this.login = login;
    }
}
