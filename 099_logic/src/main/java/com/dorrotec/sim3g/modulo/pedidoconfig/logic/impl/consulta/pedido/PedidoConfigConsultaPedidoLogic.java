/*
 * Builds an order-query configuration object for one of two field sets, chosen by a boolean flag.
 * From every constant of EPedidoConfigConsultaPedido it keeps those whose name begins with ANDROID
 * or with WEB, depending on the flag. It sends that list to BuscarWsConfigConsultaPedido, which
 * returns a map of PedidoConfigConsultaTO values keyed by string. Each value is then copied into
 * the matching setter of a new PedidoConfigConfiguracaoConsultaTO. The flag is read twice, once to
 * filter and once to pick which constant names to look up, so both steps use the same prefix.
 * Nothing is kept between calls: each call builds a fresh result and a fresh lookup object.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.pedido;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.PedidoConfigConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.pedido.PedidoConfigConfiguracaoConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarWsConfigConsultaPedido;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The class declares no fields, so one instance can serve repeated calls; every call rebuilds its
 * result from nothing.
 */
public class PedidoConfigConsultaPedidoLogic implements IPedidoConfigConsultaPedidoLogic {

    public PedidoConfigConsultaPedidoLogic(BuscarConfigPedidoVO buscarConfigPedidoVO) {

    }

    @Override
    public PedidoConfigConfiguracaoConsultaTO getConfiguracaoConsultaTO(boolean somenteCamposAndroid) {
        // Created before the branch so that either branch below fills this same object, which is
        // then returned.
        final PedidoConfigConfiguracaoConsultaTO resultado = new PedidoConfigConfiguracaoConsultaTO();
        // values() gives a new array in declaration order, so the filtered list below keeps the
        // order in which the constants are declared.
        final EPedidoConfigConsultaPedido[] listaTodosCamposEnumerados = EPedidoConfigConsultaPedido.values();
        // Holds only the constants sent to the lookup. Its size is the number of constants with
        // the chosen prefix; if there are none, an empty list is passed on.
        final List<EPedidoConfigConsultaPedido> listaCamposEnumerados = new ArrayList<EPedidoConfigConsultaPedido>();

        // Every constant is tested once, and each one can land in the list at most once, so the
        // list has no duplicates.
        for (EPedidoConfigConsultaPedido campo : listaTodosCamposEnumerados) {
            if (somenteCamposAndroid) {
                // Matching uses only the start of the constant's name. With the flag true,
                // ANDROID_DATA_PEDIDO is kept and WEB_DATA_PEDIDO is skipped. A constant that
                // starts with neither prefix is never sent on either path.
                if (campo.name().startsWith("ANDROID")) {
                    listaCamposEnumerados.add(campo);
                }
            } else {
                // startsWith is case-sensitive, so only names that begin with upper-case WEB match
                // here. With the flag false, WEB_DATA_PEDIDO is kept and ANDROID_DATA_PEDIDO is
                // skipped.
                if (campo.name().startsWith("WEB")) {
                    listaCamposEnumerados.add(campo);
                }
            }
        }

        // A new lookup object is created on each call. Below, the returned map is read with each
        // constant's name() string, so only keys equal to those exact names are found. If this
        // call returns null instead of a map, the first get below throws NullPointerException.
        final Map<String, PedidoConfigConsultaTO> mapPedidoConfigConsultaTO = new BuscarWsConfigConsultaPedido().buscarPedidoConfigConsultaPedidoTOList(listaCamposEnumerados);

        // The same flag as in the filter chooses the branch, so every name looked up here belongs
        // to a constant that was in the list sent to the lookup.
        if (somenteCamposAndroid) {
            // A name with no entry in the map gives null under the usual Map contract. The
            // matching property of the result is then set to null rather than left out.
            resultado.setDataPedido(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_DATA_PEDIDO.name()));
            resultado.setHoraPedido(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_HORA_PEDIDO.name()));
            resultado.setDataEntrega(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_DATA_ENTREGA.name()));
            resultado.setDataCarregamento(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_DATA_CARREGAMENTO.name()));
            // The number fields (order, ERP, client, user, origin, invoice origin) each come from
            // their own ANDROID_ constant. No value is derived from another.
            resultado.setNumeroPedido(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDO.name()));
            resultado.setNumeroPedidoErp(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDOERP.name()));
            resultado.setNumeroPedidoCliente(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDOCLIENTE.name()));
            resultado.setNumeroPedidoUsuario(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDOUSUARIO.name()));
            resultado.setNumeroPedidoOrigem(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDOORIGEM.name()));
            resultado.setNumeroNotaFiscalOrigem(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_NUMERONOTAFISCALORIGEM.name()));
            resultado.setUsuario(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_USUARIO.name()));
            resultado.setUsuarioProfissional(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_USUARIOPROFISSIONAL.name()));
            resultado.setSegmento(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_SEGMENTO.name()));
            resultado.setTipoSituacaoPedido(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_TIPOSITUACAOPEDIDO.name()));
            resultado.setTipoAprovacao(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_TIPOAPROVACAO.name()));
            resultado.setTipoSituacaoAprovacao(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_TIPOSITUACAOAPROVACAO.name()));
            resultado.setLocalFilialVenda(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_LOCALFILIALVENDA.name()));
            resultado.setLocalFilialFaturamento(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_LOCALFILIALFATURAMENTO.name()));
            // The customer and location properties are filled in the same way: each setter gets
            // exactly the map value stored under its ANDROID_ constant's name.
            resultado.setCliente(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_CLIENTE.name()));
            resultado.setLocal(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_LOCAL.name()));
            resultado.setLocalCobranca(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_LOCALCOBRANCA.name()));
            resultado.setTipoPedido(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_TIPOPEDIDO.name()));
            resultado.setTipologia(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_TIPOLOGIA.name()));
            resultado.setOperacao(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_OPERACAO.name()));
            resultado.setTabelaPreco(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_TABELAPRECO.name()));
            resultado.setControleFlex(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_CONTROLEFLEX.name()));
            resultado.setTipoCobranca(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_TIPOCOBRANCA.name()));
            resultado.setCondicaoPagamento(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_CONDICAOPAGAMENTO.name()));
            resultado.setTipoFrete(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_TIPOFRETE.name()));
            resultado.setParceiroSuperior(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_PARCEIROSUPERIOR.name()));
            resultado.setLocalEntrega(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_LOCALENTREGA.name()));
            // The totals (value, value with taxes, weight, quantity, product count) are
            // configuration entries here, not computed sums. This method only copies what the map
            // holds for these names.
            resultado.setValorTotal(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_VALORTOTAL.name()));
            resultado.setValorTotalComImpostos(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_VALORTOTALCOMIMPOSTOS.name()));
            resultado.setPesoTotal(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_PESOTOTAL.name()));
            resultado.setQuantidadeTotal(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_QUANTIDADETOTAL.name()));
            resultado.setQuantidadeProduto(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_QUANTIDADEPRODUTO.name()));
            resultado.setAmbienteOrigem(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_AMBIENTEORIGEM.name()));
            resultado.setExportadoERP(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_EXPORTADOERP.name()));
            // The Botao properties come from their own ANDROID_BOTAO_ constants, in the same way
            // as the data fields.
            resultado.setBotaoAssinatura(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_BOTAO_ASSINATURA.name()));
            resultado.setBotaoAprovacao(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_BOTAO_APROVACAO.name()));
            resultado.setBotaoClonar(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_BOTAO_CLONAR.name()));
            resultado.setBotaoVisualizar(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_BOTAO_VISUALIZAR.name()));
            resultado.setBotaoFinalizar(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_BOTAO_FINALIZAR.name()));
            resultado.setBotaoRemover(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_BOTAO_REMOVER.name()));
            resultado.setStatusFinanceiroErp(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_STATUS_FINANCEIRO_ERP.name()));
            // Hierarquia is set only in this branch. The web branch has no matching call, so on
            // that path this method never assigns the result's hierarquia.
            resultado.setHierarquia(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_HIERARQUIA.name()));
            // Last Android assignment. With the Hierarquia call above, this branch makes one more
            // setter call than the web branch.
            resultado.setUsuarioPendenteAprovacao(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.ANDROID_USUARIOPENDENTEAPROVACAO.name()));
        } else {
            // The same setters as the Android branch, in the same order, but each is looked up
            // through the WEB_ constant of the same field.
            resultado.setDataPedido(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_DATA_PEDIDO.name()));
            resultado.setHoraPedido(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_HORA_PEDIDO.name()));
            resultado.setDataEntrega(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_DATA_ENTREGA.name()));
            resultado.setDataCarregamento(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_DATA_CARREGAMENTO.name()));
            // As on the Android path, each number property reads only the map entry named after
            // its own WEB_ constant.
            resultado.setNumeroPedido(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_NUMEROPEDIDO.name()));
            resultado.setNumeroPedidoErp(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_NUMEROPEDIDOERP.name()));
            resultado.setNumeroPedidoCliente(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_NUMEROPEDIDOCLIENTE.name()));
            resultado.setNumeroPedidoUsuario(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_NUMEROPEDIDOUSUARIO.name()));
            resultado.setNumeroPedidoOrigem(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_NUMEROPEDIDOORIGEM.name()));
            resultado.setNumeroNotaFiscalOrigem(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_NUMERONOTAFISCALORIGEM.name()));
            resultado.setUsuario(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_USUARIO.name()));
            resultado.setUsuarioProfissional(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_USUARIOPROFISSIONAL.name()));
            resultado.setSegmento(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_SEGMENTO.name()));
            resultado.setTipoSituacaoPedido(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_TIPOSITUACAOPEDIDO.name()));
            resultado.setTipoAprovacao(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_TIPOAPROVACAO.name()));
            resultado.setTipoSituacaoAprovacao(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_TIPOSITUACAOAPROVACAO.name()));
            resultado.setLocalFilialVenda(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_LOCALFILIALVENDA.name()));
            resultado.setLocalFilialFaturamento(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_LOCALFILIALFATURAMENTO.name()));
            // The customer and location properties take the values stored under their WEB_ names.
            // A name missing from the map leaves null in that property.
            resultado.setCliente(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_CLIENTE.name()));
            resultado.setLocal(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_LOCAL.name()));
            resultado.setLocalCobranca(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_LOCALCOBRANCA.name()));
            resultado.setTipoPedido(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_TIPOPEDIDO.name()));
            resultado.setTipologia(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_TIPOLOGIA.name()));
            resultado.setOperacao(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_OPERACAO.name()));
            resultado.setTabelaPreco(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_TABELAPRECO.name()));
            resultado.setControleFlex(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_CONTROLEFLEX.name()));
            resultado.setTipoCobranca(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_TIPOCOBRANCA.name()));
            resultado.setCondicaoPagamento(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_CONDICAOPAGAMENTO.name()));
            resultado.setTipoFrete(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_TIPOFRETE.name()));
            resultado.setParceiroSuperior(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_PARCEIROSUPERIOR.name()));
            resultado.setLocalEntrega(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_LOCALENTREGA.name()));
            // The totals are copied as configuration entries keyed by WEB_ names. Nothing is added
            // up or computed.
            resultado.setValorTotal(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_VALORTOTAL.name()));
            resultado.setValorTotalComImpostos(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_VALORTOTALCOMIMPOSTOS.name()));
            resultado.setPesoTotal(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_PESOTOTAL.name()));
            resultado.setQuantidadeTotal(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_QUANTIDADETOTAL.name()));
            resultado.setQuantidadeProduto(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_QUANTIDADEPRODUTO.name()));
            resultado.setAmbienteOrigem(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_AMBIENTEORIGEM.name()));
            resultado.setExportadoERP(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_EXPORTADOERP.name()));
            // The button properties read the WEB_BOTAO_ entries. Each one is independent of the
            // data fields above.
            resultado.setBotaoAssinatura(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_BOTAO_ASSINATURA.name()));
            resultado.setBotaoAprovacao(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_BOTAO_APROVACAO.name()));
            resultado.setBotaoClonar(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_BOTAO_CLONAR.name()));
            resultado.setBotaoVisualizar(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_BOTAO_VISUALIZAR.name()));
            resultado.setBotaoFinalizar(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_BOTAO_FINALIZAR.name()));
            resultado.setBotaoRemover(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_BOTAO_REMOVER.name()));
            resultado.setStatusFinanceiroErp(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_STATUS_FINANCEIRO_ERP.name()));
            // The web branch ends here without a setHierarquia call, so it sets one property fewer
            // than the Android branch.
            resultado.setUsuarioPendenteAprovacao(mapPedidoConfigConsultaTO.get(EPedidoConfigConsultaPedido.WEB_USUARIOPENDENTEAPROVACAO.name()));
        }

        // The result is returned even when the map was empty; in that case every property set
        // above holds null.
        return resultado;
    }
}
