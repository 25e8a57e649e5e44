package com.dorrotec.sim3g.modulo.usuario.api;

/**
 * Key names for the password settings; each constant holds the literal key, not the setting's
 * value.
 */
public interface ConfigParams{  

    /** 
    * Cadeia de caracteres da chave do tempo limite da senha. <br> 
    */   
    public static final String SIM3G_USUARIO_SENHA_TEMPOEXPIRACAO = "sim3g.usuario.senha.tempoExpiracao";

    /** 
    * Cadeia de caracteres da chave de tamanho mínimo da senha. <br> 
    */   
    public static final String SIM3G_USUARIO_SENHA_TAMANHOMINIMO = "sim3g.usuario.senha.tamanhoMinimo";
}
