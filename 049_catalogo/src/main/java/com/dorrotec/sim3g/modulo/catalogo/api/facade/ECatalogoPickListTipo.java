/*
 * Lists the six kinds of entity that the catalog pick list can link to a catalog, one for each
 * add/remove pair in ICatalogoCadastroPickListFacade.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

public enum ECatalogoPickListTipo {
    PRODUTO, GRUPO_PROFISSIONAL, PROFISSIONAL, GRUPO_PARCEIRO, PARCEIRO, PERFIL_ACESSO;
}
