/*
 * Shared constants for the catalog screens: integer codes, fixed string keys, default hex colors,
 * and one method that reads the product listing timeout from the parameter service and converts it
 * to milliseconds.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.utils;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;

public class CatalogoParams {
    public static final int CATALOGO_REQUEST = 1312;
    public static final int CATALOGO_HABILITAR_BLUETOOCH = 5674;
    /**
     * Fixed key strings; changing a value changes the key that every reader and writer of that
     * constant uses.
     */
    public static final String KEY = "KEY";
    public static final String ID_CLIENTE = "IDCLIENTE";
    public static final String ID_CIDADE = "IDCIDADE";
    public static final String ID_ATENDIMENTO = "IDATENDIMENTO";
    public static final String ID_FILIAL = "IDFILIAL";
    public static final String ID_USUARIO = "IDUSUARIO";
    public static final String ID_TABELA_PRECO = "IDTABELAPRECO";
    public static final String ID_CONDICAO_PAGAMENTO = "IDCONDICAOPAGAMENTO";
    public static final String ID_TIPO_COBRANCA = "IDTIPOCOBRANCA";
    public static final String ID_TIPOLOGIA = "IDTIPOLOGIA";
    public static final String ID_SEGMENTO = "IDSEGMENTO";
    public static final String ID_LOCAL = "IDLOCAL";
    public static final String ID_GRUPO_PARCEIRO = "IDGRUPOPARCEIRO";
    public static final String ID_CLASSIFICAO_PARCEIRO = "IDCLASSIFICACAOPARCEIRO";
    public static final String ID_UNIDADE_FEDERATIVA = "IDUNIDADEFEDERATIVA";
    public static final String ID_PEDIDO = "IDPEDIDO";
    public static final String ID_CATALOGO_SELECIONADO = "IDPEDIDOCATALOGO";
    public static final String ID_PRODUTO = "IDPRODUTO";
    public static final String ID_CONJUNTO = "IDCONJUNTO";
    public static final String CONJUNTO_TITULO = "CONJUNTO_TITULO";
    public static final String ID_TIPO_PEDIDO = "IDTIPOPEDIDO";
    public static final String PERMITE_GERAR_PERDIDO = "PERMITEGERARPEDIDO";
    public static final String GERAR_PEDIDO = "GERAR_PEDIDO";
    public static final String IS_ADICIONADO_CARRINHO = "ISADICIONADOCARRINHO";
    public static final String IMG_PRODUTO_POSITION = "PRODUTO_POSITION";
    public static final String ITEM_POSITION = "ITEM_POSITION";
    public static final String CATALOGO_WRAPPER = "CATALOGO_WRAPPER";
    public static final String CATALOGO_DADOS_TELA_TO = "CatalogoConfiguracaoTO";
    public static final String CATALOGO_EXIBIR_MINIATURAS = "catalogo.exibirMiniaturas";
    public static final String ID_CATALOGO = "IDCATALOGO";
    /**
     * Hex color strings: white background and black text.
     */
    public static final String defaultBackgroundColor = "#FFFFFF";
    public static final String defaultTextColor = "#000000";

    public static final int TIMEOUT_PESQUISA_PRODUTOS_CATALOGO = 300;


    /**
     * Reads the product listing timeout parameter (in seconds, default 0.5) and returns it in milliseconds.
     */
    public static long getTimeoutListagemProduto() {
        // Fallback used both when the parameter is absent and when the lookup throws, because the
        // catch keeps this initial value.
        String value = "0.5";
        try {
            value = ServiceManager.get(IGetParam.class).getString("sim3g.catalogo.listagem.produto.timeout", value);
        } catch (Throwable e) {
            // Any Throwable from the service lookup is passed to the handler rather than
            // propagated, and the default remains in effect.
            AndroidExceptionHandler.handle(e);
        }

        // new BigDecimal throws NumberFormatException if the stored text is not a valid decimal.
        BigDecimal timeout = new BigDecimal(value);
        // Multiplies by 1000 and truncates to a long; for example, "0.5" gives 500 and "1.2345"
        // gives 1234.
        return DecimalUtils.mul(timeout, BigDecimal.valueOf(1000L)).longValue();
    }

}
