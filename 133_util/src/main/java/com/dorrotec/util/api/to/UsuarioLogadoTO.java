/*
 * Holds the logged-in user's id, login, name, password with its encrypted flag, admin flag, access
 * profile, mail account and integration flag, all filled once through the constructor. Only the
 * profile acronym can be changed afterwards, and the thumbnail leaves the object as a Base64 data
 * URI rather than as raw bytes.
 */
package com.dorrotec.util.api.to;

import org.apache.commons.codec.binary.Base64;

public class UsuarioLogadoTO {

    private long idUsuario;

    private String loginUsuario;

    private String nomeUsuario;

    private String senha;

    private boolean senhaencript;

    private boolean isAdmin;

    /**
     * Raw thumbnail bytes, never returned directly, only through the encoding getter; null means
     * there is no thumbnail.
     */
    private byte[] imagemMiniatura;

    private String perfilAcesso;

    private String contaOutlook;

    private boolean idnPermitirIntegracao;

    private String sglPerfilAcesso;

    /**
     * Takes every field in declaration order and checks none of them, so null strings and a null
     * thumbnail are kept as given.
     */
    public UsuarioLogadoTO(long idUsuario, String loginUsuario, String nomeUsuario,
                           String senha, boolean senhaencript, boolean isAdmin, byte[] imagemMiniatura, String perfilAcesso,
                           String contaOutlook, boolean idnPermitirIntegracao, String sglPerfilAcesso) {
        super();
        this.idUsuario = idUsuario;
        this.loginUsuario = loginUsuario;
        this.nomeUsuario = nomeUsuario;
        this.senha = senha;
        this.senhaencript = senhaencript;
        this.isAdmin = isAdmin;
        this.imagemMiniatura = imagemMiniatura;
        this.perfilAcesso = perfilAcesso;
        this.contaOutlook = contaOutlook;
        this.idnPermitirIntegracao = idnPermitirIntegracao;
        this.sglPerfilAcesso = sglPerfilAcesso;
    }

    public String getLoginUsuario() {
        return loginUsuario;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public long getIdUsuario() {
        return idUsuario;
    }

    public String getSenha() {
        return senha;
    }

    public boolean isSenhaencript() {
        return senhaencript;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public String getImagemMiniatura() {
        // Builds a data URI that can go straight into an image source, e.g. bytes {1,2,3} give
        // "data:image/jpg;base64,AQID"; null bytes yield null instead of an empty URI.
        return imagemMiniatura == null ? null : "data:image/jpg;base64," + Base64.encodeBase64String(imagemMiniatura);
    }

    public String getPerfilAcesso() {
        return perfilAcesso;
    }

    public String getContaOutlook() {
        return contaOutlook;
    }

    public boolean isPermitirIntegracao() {
        return idnPermitirIntegracao;
    }

    public String getSglPerfilAcesso() {
        return sglPerfilAcesso;
    }

    /**
     * The only setter, so the profile acronym can be replaced after construction while every other
     * field stays fixed.
     */
    public void setSglPerfilAcesso(String sglPerfilAcesso) {
        this.sglPerfilAcesso = sglPerfilAcesso;
    }
}
