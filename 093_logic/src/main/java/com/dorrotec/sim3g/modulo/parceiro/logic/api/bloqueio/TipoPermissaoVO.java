/*
 * Carries the permission flags for an operation. inicioPedido is set by the constructor, and
 * inicioAssistenciaTecnica stays false until its setter is called. The static operation names are
 * mutable.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio;

import com.dorrotec.util.api.AppMessages;

public class TipoPermissaoVO {

    /**
     * Unlike the other names, which are literals, INICIAR is read from AppMessages when the class
     * is first loaded.
     */
    public static String INICIAR = AppMessages.get("tipo.permissao.vo.iniciar");
    public static String GRAVAR = "GRAVAR";
    public static String FINALIZAR = "FINALIZAR";
    public static String VISUALIZACAO = "VISUALIZACAO";


    private boolean inicioAssistenciaTecnica;
    private boolean inicioPedido;


    public TipoPermissaoVO(boolean inicioPedido) {
        this.inicioPedido = inicioPedido;
    }

    public boolean isInicioPedido() {
        return inicioPedido;
    }

    public void setInicioPedido(boolean inicioPedido) {
        this.inicioPedido = inicioPedido;
    }

    public boolean isInicioAssistenciaTecnica() {
        return inicioAssistenciaTecnica;
    }

    public void setInicioAssistenciaTecnica(boolean inicioAssistenciaTecnica) {
        this.inicioAssistenciaTecnica = inicioAssistenciaTecnica;
    }
}
