/*
 * Records which screen opened the catalog: main menu, service visit, order or client selection.
 * The choice is held in one static field shared by every constant. from sets it from the ids it is
 * given, getInstance reads it, and the static predicates test it.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

public enum ECatalogoFrom {
    MENU_PRINCIPAL, ATENDIMENTO, PEDIDO, SELECAO_CLIENTE;

    @SuppressWarnings("javadoc")
    private static ECatalogoFrom instance;

    @SuppressWarnings("javadoc")
    public static ECatalogoFrom getInstance() {
        if (instance == null) {
            instance = MENU_PRINCIPAL;
        }
        return instance;
    }

    /**
     * This is an instance method, but it writes the shared static field and ignores which constant
     * it is called on. Zero counts the same as null. The order of the checks sets the priority:
     * order, then service visit, then client or location. For example, idPedido=0, idAtendimento=5
     * and idCliente=7 gives ATENDIMENTO.
     */
    public void from(final Long idPedido, final Long idAtendimento, final Long idCliente, final Long idLocal) {
        if (idPedido != null && idPedido.longValue() != 0) {
            instance = PEDIDO;
        } else if (idAtendimento != null && idAtendimento.longValue() != 0) {
            instance = ATENDIMENTO;
        } else if ((idCliente != null && idCliente.longValue() != 0 || idLocal != null && idLocal.longValue() != 0)) {
            instance = SELECAO_CLIENTE;
        } else {
            instance = MENU_PRINCIPAL;
        }
    }

    /**
     * These checks compare against the raw field, so before getInstance or from has run, all four
     * return false, even menuPrincipal.
     */
    public static boolean menuPrincipal() {
        return instance == MENU_PRINCIPAL;
    }

    public static boolean atendimento() {
        return instance == ATENDIMENTO;
    }

    public static boolean selecaoCliente() {
        return instance == SELECAO_CLIENTE;
    }

    public static boolean pedido() {
        return instance == PEDIDO;
    }

}
