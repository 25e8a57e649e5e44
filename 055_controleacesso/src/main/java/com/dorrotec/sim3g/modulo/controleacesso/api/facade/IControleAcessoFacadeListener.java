package com.dorrotec.sim3g.modulo.controleacesso.api.facade;

/**
 * Interface para listeners da fachada
 */

public interface IControleAcessoFacadeListener {
}
