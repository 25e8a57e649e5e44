/*
 * Maps each column and action button of the order query grid, in separate Android and web sets, to
 * the message key of its default label. A constant is found by name through get, or compared with
 * equalsIgnoreCase; both match case-insensitively against name() and never against the label. The
 * key is fixed at construction and read back unchanged by getLabelDefault. It does not follow from
 * the constant name, and many Android and web constants share one key.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

public enum EPedidoConfigConsultaPedido {
    //Android
    
    ANDROID_DATA_PEDIDO("standard.pedidoconfig.lbl.grid.consulta.android.datapedido"),
    /**
     * Only the date and time entries use keys containing .android or .web. From
     * ANDROID_NUMEROPEDIDO on, each key is the same string as the matching WEB_ constant's, so
     * both resolve to one message.
     */
    ANDROID_HORA_PEDIDO("standard.pedidoconfig.lbl.grid.consulta.android.horapedido"),
    ANDROID_DATA_ENTREGA("standard.pedidoconfig.lbl.grid.consulta.android.dataentrega"),
    ANDROID_DATA_CARREGAMENTO("standard.pedidoconfig.lbl.grid.consulta.android.datacarregamento"),
    ANDROID_NUMEROPEDIDO("standard.pedidoconfig.lbl.grid.consulta.numeropedido"),
    ANDROID_NUMEROPEDIDOERP("standard.pedidoconfig.lbl.grid.consulta.numeropedidoerp"),
    ANDROID_NUMEROPEDIDOCLIENTE("standard.pedidoconfig.lbl.grid.consulta.numeropedidocliente"),
    ANDROID_NUMEROPEDIDOUSUARIO("standard.pedidoconfig.lbl.grid.consulta.numeropedidousuario"),
    ANDROID_NUMEROPEDIDOORIGEM("standard.pedidoconfig.lbl.grid.consulta.numeropedidoorigem"),
    ANDROID_NUMERONOTAFISCALORIGEM("standard.pedidoconfig.lbl.grid.consulta.numeronotafiscalorigem"),
    ANDROID_USUARIO("standard.pedidoconfig.lbl.grid.consulta.usuario"),
    ANDROID_USUARIOPROFISSIONAL("standard.pedidoconfig.lbl.grid.consulta.usuarioprofissional"),
    ANDROID_SEGMENTO("standard.pedidoconfig.lbl.grid.consulta.segmento"),
    ANDROID_TIPOSITUACAOPEDIDO("standard.pedidoconfig.lbl.grid.consulta.tiposituacaopedido"),
    ANDROID_TIPOAPROVACAO("standard.pedidoconfig.lbl.grid.consulta.tipoaprovacao"),
    ANDROID_TIPOSITUACAOAPROVACAO("standard.pedidoconfig.lbl.grid.consulta.tiposituacaoaprovacao"),
    ANDROID_LOCALFILIALVENDA("standard.pedidoconfig.lbl.grid.consulta.localfilialvenda"),
    ANDROID_LOCALFILIALFATURAMENTO("standard.pedidoconfig.lbl.grid.consulta.localfilialfaturamento"),
    ANDROID_CLIENTE("standard.pedidoconfig.lbl.grid.consulta.cliente"),
    ANDROID_LOCAL("standard.pedidoconfig.lbl.grid.consulta.local"),
    ANDROID_LOCALCOBRANCA("standard.pedidoconfig.lbl.grid.consulta.localcobranca"),
    ANDROID_TIPOPEDIDO("standard.pedidoconfig.lbl.grid.consulta.tipopedido"),
    ANDROID_TIPOLOGIA("standard.pedidoconfig.lbl.grid.consulta.tipologia"),
    ANDROID_OPERACAO("standard.pedidoconfig.lbl.grid.consulta.operacao"),
    ANDROID_TABELAPRECO("standard.pedidoconfig.lbl.grid.consulta.tabelapreco"),
    ANDROID_CONTROLEFLEX("standard.pedidoconfig.lbl.grid.consulta.controleflex"),
    ANDROID_TIPOCOBRANCA("standard.pedidoconfig.lbl.grid.consulta.tipocobranca"),
    ANDROID_CONDICAOPAGAMENTO("standard.pedidoconfig.lbl.grid.consulta.condicaopagamento"),
    ANDROID_TIPOFRETE("standard.pedidoconfig.lbl.grid.consulta.tipofrete"),
    ANDROID_PARCEIROSUPERIOR("standard.pedidoconfig.lbl.grid.consulta.parceirosuperior"),
    ANDROID_LOCALENTREGA("standard.pedidoconfig.lbl.grid.consulta.localentrega"),
    ANDROID_PESOTOTAL("standard.pedidoconfig.lbl.grid.consulta.pesototal"),
    ANDROID_VALORTOTAL("standard.pedidoconfig.lbl.grid.consulta.valortotal"),
    /**
     * The key spells this column valortotalcimpostos, unlike the constant name, so label keys must
     * be read through getLabelDefault rather than built from name().
     */
    ANDROID_VALORTOTALCOMIMPOSTOS("standard.pedidoconfig.lbl.grid.consulta.valortotalcimpostos"),
    ANDROID_QUANTIDADETOTAL("standard.pedidoconfig.lbl.grid.consulta.quantidadetotal"),
    ANDROID_QUANTIDADEPRODUTO("standard.pedidoconfig.lbl.grid.consulta.quantidadeproduto"),
    /**
     * AMBIENTEORIGEM carries the sglorigempedido key, another case where the constant name and key
     * suffix differ.
     */
    ANDROID_AMBIENTEORIGEM("standard.pedidoconfig.lbl.grid.consulta.sglorigempedido"),
    ANDROID_EXPORTADOERP("standard.pedidoconfig.lbl.grid.consulta.exportadoerp"),
    /**
     * The BOTAO_ entries are grid action buttons rather than data columns, but they sit in the
     * same enum and carry label keys in the same way.
     */
    ANDROID_BOTAO_ASSINATURA("standard.pedidoconfig.lbl.grid.consulta.assinatura"),
    ANDROID_BOTAO_APROVACAO("standard.pedidoconfig.lbl.grid.consulta.aprovacao"),
    ANDROID_BOTAO_CLONAR("standard.pedidoconfig.lbl.grid.consulta.clonar"),
    ANDROID_BOTAO_VISUALIZAR("standard.pedidoconfig.lbl.grid.consulta.visualizar"),
    ANDROID_BOTAO_FINALIZAR("standard.pedidoconfig.lbl.grid.consulta.finalizar"),
    ANDROID_BOTAO_REMOVER("standard.pedidoconfig.lbl.grid.consulta.remover"),
    ANDROID_STATUS_FINANCEIRO_ERP("standard.pedidoconfig.lbl.grid.consulta.status.financeiro.erp"),
    /**
     * ANDROID_HIERARQUIA has no WEB_ counterpart, so the two sets are not one-to-one. A name built
     * by swapping the prefix, such as WEB_HIERARQUIA, makes get return null.
     */
    ANDROID_HIERARQUIA("standard.pedidoconfig.lbl.grid.consulta.hierarquia"),
    ANDROID_USUARIOPENDENTEAPROVACAO("standard.pedidoconfig.lbl.grid.consulta.usuario.pendente.aprovacao"),
    
    //WEB
    
    WEB_DATA_PEDIDO("standard.pedidoconfig.lbl.grid.consulta.web.datapedido"),
    /**
     * The web date and time columns have their own .web. keys, separate from the Android ones
     * above.
     */
    WEB_HORA_PEDIDO("standard.pedidoconfig.lbl.grid.consulta.web.horapedido"),
    WEB_DATA_ENTREGA("standard.pedidoconfig.lbl.grid.consulta.web.dataentrega"),
    WEB_DATA_CARREGAMENTO("standard.pedidoconfig.lbl.grid.consulta.web.datacarregamento"),
    WEB_NUMEROPEDIDO("standard.pedidoconfig.lbl.grid.consulta.numeropedido"),
    WEB_NUMEROPEDIDOERP("standard.pedidoconfig.lbl.grid.consulta.numeropedidoerp"),
    WEB_NUMEROPEDIDOCLIENTE("standard.pedidoconfig.lbl.grid.consulta.numeropedidocliente"),
    WEB_NUMEROPEDIDOUSUARIO("standard.pedidoconfig.lbl.grid.consulta.numeropedidousuario"),
    WEB_NUMEROPEDIDOORIGEM("standard.pedidoconfig.lbl.grid.consulta.numeropedidoorigem"),
    WEB_NUMERONOTAFISCALORIGEM("standard.pedidoconfig.lbl.grid.consulta.numeronotafiscalorigem"),
    WEB_USUARIO("standard.pedidoconfig.lbl.grid.consulta.usuario"),
    WEB_USUARIOPROFISSIONAL("standard.pedidoconfig.lbl.grid.consulta.usuarioprofissional"),
    WEB_SEGMENTO("standard.pedidoconfig.lbl.grid.consulta.segmento"),
    WEB_TIPOSITUACAOPEDIDO("standard.pedidoconfig.lbl.grid.consulta.tiposituacaopedido"),
    WEB_TIPOAPROVACAO("standard.pedidoconfig.lbl.grid.consulta.tipoaprovacao"),
    WEB_TIPOSITUACAOAPROVACAO("standard.pedidoconfig.lbl.grid.consulta.tiposituacaoaprovacao"),
    WEB_LOCALFILIALVENDA("standard.pedidoconfig.lbl.grid.consulta.localfilialvenda"),
    WEB_LOCALFILIALFATURAMENTO("standard.pedidoconfig.lbl.grid.consulta.localfilialfaturamento"),
    WEB_CLIENTE("standard.pedidoconfig.lbl.grid.consulta.cliente"),
    WEB_LOCAL("standard.pedidoconfig.lbl.grid.consulta.local"),
    WEB_LOCALCOBRANCA("standard.pedidoconfig.lbl.grid.consulta.localcobranca"),
    WEB_TIPOPEDIDO("standard.pedidoconfig.lbl.grid.consulta.tipopedido"),
    WEB_TIPOLOGIA("standard.pedidoconfig.lbl.grid.consulta.tipologia"),
    WEB_OPERACAO("standard.pedidoconfig.lbl.grid.consulta.operacao"),
    WEB_TABELAPRECO("standard.pedidoconfig.lbl.grid.consulta.tabelapreco"),
    WEB_CONTROLEFLEX("standard.pedidoconfig.lbl.grid.consulta.controleflex"),
    WEB_TIPOCOBRANCA("standard.pedidoconfig.lbl.grid.consulta.tipocobranca"),
    WEB_CONDICAOPAGAMENTO("standard.pedidoconfig.lbl.grid.consulta.condicaopagamento"),
    WEB_TIPOFRETE("standard.pedidoconfig.lbl.grid.consulta.tipofrete"),
    WEB_PARCEIROSUPERIOR("standard.pedidoconfig.lbl.grid.consulta.parceirosuperior"),
    WEB_LOCALENTREGA("standard.pedidoconfig.lbl.grid.consulta.localentrega"),
    WEB_PESOTOTAL("standard.pedidoconfig.lbl.grid.consulta.pesototal"),
    WEB_VALORTOTAL("standard.pedidoconfig.lbl.grid.consulta.valortotal"),
    WEB_VALORTOTALCOMIMPOSTOS("standard.pedidoconfig.lbl.grid.consulta.valortotalcimpostos"),
    WEB_QUANTIDADETOTAL("standard.pedidoconfig.lbl.grid.consulta.quantidadetotal"),
    WEB_QUANTIDADEPRODUTO("standard.pedidoconfig.lbl.grid.consulta.quantidadeproduto"),
    WEB_AMBIENTEORIGEM("standard.pedidoconfig.lbl.grid.consulta.sglorigempedido"),
    WEB_EXPORTADOERP("standard.pedidoconfig.lbl.grid.consulta.exportadoerp"),
    WEB_BOTAO_ASSINATURA("standard.pedidoconfig.lbl.grid.consulta.assinatura"),
    WEB_BOTAO_APROVACAO("standard.pedidoconfig.lbl.grid.consulta.aprovacao"),
    WEB_BOTAO_CLONAR("standard.pedidoconfig.lbl.grid.consulta.clonar"),
    /**
     * WEB_BOTAO_VISUALIZAR takes the editar key while ANDROID_BOTAO_VISUALIZAR takes visualizar,
     * so one suffix can carry different labels on each platform.
     */
    WEB_BOTAO_VISUALIZAR("standard.pedidoconfig.lbl.grid.consulta.editar"),
    WEB_BOTAO_FINALIZAR("standard.pedidoconfig.lbl.grid.consulta.finalizar"),
    WEB_BOTAO_REMOVER("standard.pedidoconfig.lbl.grid.consulta.remover"),
    WEB_STATUS_FINANCEIRO_ERP("standard.pedidoconfig.lbl.grid.consulta.status.financeiro.erp"),
    WEB_USUARIOPENDENTEAPROVACAO("standard.pedidoconfig.lbl.grid.consulta.usuario.pendente.aprovacao");

    /**
     * Message key, set once per constant by the constructor and only read afterwards.
     */
    private String label;

    EPedidoConfigConsultaPedido(String label) {
        this.label = label;
    }

    public String getLabelDefault() {
        return this.label;
    }

    /**
     * Scans values() in declaration order, comparing each constant's name case-insensitively, so
     * get("web_cliente") returns WEB_CLIENTE. It returns null when nothing matches, including for
     * a null chave, because String.equalsIgnoreCase(null) is false; callers must check the result
     * before use.
     */
    public static EPedidoConfigConsultaPedido get(String chave) {
        for (EPedidoConfigConsultaPedido campo : EPedidoConfigConsultaPedido.values()) {
            if (campo.name().equalsIgnoreCase(chave)) {
                return campo;
            }
        }
        return null;
    }

    /**
     * Compares this constant's name, not its label key, ignoring case, so
     * ANDROID_USUARIO.equalsIgnoreCase("android_usuario") is true and a null argument gives false.
     * This is a separate method; the enum's equals(Object) still compares identity.
     */
    public boolean equalsIgnoreCase(String fieldName) {

        return name().equalsIgnoreCase(fieldName);
    }
}
