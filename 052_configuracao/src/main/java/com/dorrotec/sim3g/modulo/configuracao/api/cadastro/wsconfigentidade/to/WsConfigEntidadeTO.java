/*
 * Holds one entity configuration row for a grid: an entity name and four byte permission flags,
 * with the row id coming from ASlickGridKey. toEntity copies these values onto a WsConfigEntidade.
 * That entity is either a fresh instance or one passed in, so the same row can build a new entity
 * or overwrite an existing one.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class WsConfigEntidadeTO extends ASlickGridKey
{

    private String nomeEntidade;

    /**
     * Permission flags are stored as plain bytes and copied unchanged into the entity; no range is
     * checked here.
     */
    private byte idnPermiteVisualizar;

    private byte idnPermiteEditar;

    private byte idnPermiteCadastrar;

    private byte idnPermiteExcluir;

    public String getNomeEntidade()
    {
        return nomeEntidade;
    }

    public void setNomeEntidade(String nomeEntidade)
    {
        this.nomeEntidade = nomeEntidade;
    }

    public byte getIdnPermiteVisualizar()
    {
        return idnPermiteVisualizar;
    }

    public void setIdnPermiteVisualizar(byte idnPermiteVisualizar)
    {
        this.idnPermiteVisualizar = idnPermiteVisualizar;
    }

    public byte getIdnPermiteEditar()
    {
        return idnPermiteEditar;
    }

    public void setIdnPermiteEditar(byte idnPermiteEditar)
    {
        this.idnPermiteEditar = idnPermiteEditar;
    }

    public byte getIdnPermiteCadastrar()
    {
        return idnPermiteCadastrar;
    }

    public void setIdnPermiteCadastrar(byte idnPermiteCadastrar)
    {
        this.idnPermiteCadastrar = idnPermiteCadastrar;
    }

    public byte getIdnPermiteExcluir()
    {
        return idnPermiteExcluir;
    }

    public void setIdnPermiteExcluir(byte idnPermiteExcluir)
    {
        this.idnPermiteExcluir = idnPermiteExcluir;
    }

    @Override
    public WsConfigEntidade toEntity()
    {
        // Delegates to the overload with a new instance, so both paths share one mapping.
        return toEntity(new WsConfigEntidade());
    }

    @Override
    public WsConfigEntidade toEntity(IPrimaryKey entity)
    {
        // The cast throws ClassCastException if the argument is any other IPrimaryKey type; the
        // given object is filled in place and returned, not copied.
        WsConfigEntidade wsConfigEntidade = (WsConfigEntidade) entity;
        // The id held by ASlickGridKey is written as the entity id.
        wsConfigEntidade.setIdWsConfigEntidade(getId());
        wsConfigEntidade.setNomeEntidade(nomeEntidade);
        wsConfigEntidade.setIdnPermiteVisualizar(idnPermiteVisualizar);
        wsConfigEntidade.setIdnPermiteCadastrar(idnPermiteCadastrar);
        wsConfigEntidade.setIdnPermiteEditar(idnPermiteEditar);
        wsConfigEntidade.setIdnPermiteExcluir(idnPermiteExcluir);
        return wsConfigEntidade;
    }

}
