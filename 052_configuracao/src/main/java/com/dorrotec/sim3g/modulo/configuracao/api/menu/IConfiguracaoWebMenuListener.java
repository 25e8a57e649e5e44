package com.dorrotec.sim3g.modulo.configuracao.api.menu;

/**
 * Interface que o controller da GUI implementará para ser notificado sobre as interações com o
 * facade
 * 
 */
public interface IConfiguracaoWebMenuListener
{
}
