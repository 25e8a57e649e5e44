package com.dorrotec.sim3g.modulo.usuario.api;

import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * The Class ContextoUsuario.
 */
public class ContextoUsuario {
    private Usuario usuarioLogado;
    /**
     * Holds the password as given. It may be plain or already encrypted, as senhaencript records.
     */
    private String senhaDeLogin;
    private boolean senhaencript;
    private byte[] imagemPadrao;
    private byte[] imagemMiniatura;
    
    
    /**
     * Instantiates a new contexto usuario.
     */
    public ContextoUsuario() {
        super();
    }

    /**
     * Obter usuario logado.
     * @return the usuario logado
     */
    public Usuario getUsuarioLogado() {
        return usuarioLogado;
    }

    /**
     * Obter usuario logado.
     * @param recarregar operacao desabilitada
     * @return the usuario logado
     */
    public Usuario getUsuarioLogado(boolean recarregar) {
        // The flag is not read, so this returns the same stored reference as getUsuarioLogado().
        // RecarregaContextoUsuarioBO reloads by replacing the stored user instead.
        return this.usuarioLogado;
    }
    
    /**
     * Seta usuario logado.
     * @param usuarioLogado the new usuario logado
     */
    public void setUsuarioLogado(Usuario usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    /**
     * Returns a senha de login.
     * @return String the senha de login
     */
    public String getSenhaDeLogin() {
        return senhaDeLogin;
    }
    
    /**
     * Setta a senha de login informada pelo usuario.
     * @param senhaDeLogin senha de login
     */
    public void setSenhaDeLogin(String senhaDeLogin) {
        // Resets senhaencript to false, so a plain set after an encrypted one clears the flag.
        setSenhaDeLogin(senhaDeLogin, false);
    }


    /**
     * Setta a senha de login informada pelo usuario e o flag que indica Se a senha informada já vem encriptada.
     * @param senhaDeLogin senha de login
     * @param senhaencript informa se a senha já vem encriptada
     */
    public void setSenhaDeLogin(String senhaDeLogin, boolean senhaencript) {
        // The password and its flag are always written together, so the flag never describes an
        // earlier password.
        this.senhaDeLogin = senhaDeLogin;
        this.senhaencript = senhaencript;
    }    
    
    
    /**
     * Indica se a senha de login já vem encriptada.
     * @return true, se a senha já vem encriptada
     */
    public boolean isSenhaencript() {
        return senhaencript;
    }


    /**
     * Return a imagem referente ao usuário.
     * @return the imagemPadrao
     */
    public byte[] getImagemPadrao() {
        // The stored array itself is returned, not a copy, so changes made by the caller show
        // through here.
        return imagemPadrao;
    }


    /**
     * Seta a imagem referente ao usuário.
     * @param imagemPadrao the imagemPadrao to set
     */
    public void setImagemPadrao(byte[] imagemPadrao) {
        // The caller's array is kept by reference; changing it afterwards changes the stored
        // image.
        this.imagemPadrao = imagemPadrao;
    }


    /**
     * Gets the imagem miniatura.
     * @return the imagemMiniatura
     */
    public byte[] getImagemMiniatura() {
        return imagemMiniatura;
    }


    /**
     * Seta a imagem miniatura referente ao usuário.
     * @param imagemMiniatura the imagemMiniatura to set
     */
    public void setImagemMiniatura(byte[] imagemMiniatura) {
        this.imagemMiniatura = imagemMiniatura;
    }



}
