/*
 * Links one Usuario to one TipoItemConfiguracao, with its own numeric key and wsVersao. Envers
 * audits all of its fields. getPK and setPK go through the id accessors, so both share
 * idUsuarioTipoItemConfig.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.hibernate.envers.Audited;

@Audited
public class UsuarioTipoItemConfig implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idUsuarioTipoItemConfig;

    /**
     * Stored as given, null by default. Setting it changes only this link object.
     */
    private Usuario usuario;

    private TipoItemConfiguracao tipoItemConfiguracao;

    private long wsVersao;

    public long getPK() {
        return this.getIdUsuarioTipoItemConfig();
    }

    public void setPK(long pkValue) {
        this.setIdUsuarioTipoItemConfig(pkValue);
    }

    public long getIdUsuarioTipoItemConfig() {
        return idUsuarioTipoItemConfig;
    }

    public void setIdUsuarioTipoItemConfig(long idUsuarioTipoItemConfig) {
        this.idUsuarioTipoItemConfig = idUsuarioTipoItemConfig;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public TipoItemConfiguracao getTipoItemConfiguracao() {
        return tipoItemConfiguracao;
    }

    public void setTipoItemConfiguracao(TipoItemConfiguracao tipoItemConfiguracao) {
        // Stores the reference only. This setter does not add this link to that type's
        // usuarioTipoItemConfigList, so that collection is not updated from here.
        this.tipoItemConfiguracao = tipoItemConfiguracao;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
