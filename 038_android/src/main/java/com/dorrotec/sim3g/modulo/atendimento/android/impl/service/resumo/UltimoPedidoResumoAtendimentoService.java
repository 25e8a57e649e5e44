/*
 * Shows the client's last order as a resumo item and handles a tap on it. getInformacao reads
 * client and location ids from the map, fetches the last order from IPedidoService, and returns at
 * most one Informativo with its date and total. executar(Activity, Informativo) fetches the same
 * order again from the activity's ids, then either shows a warning or opens the order block
 * screen. Callers must use the two-argument executar, because the one-argument form always throws.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.Informativo;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.IPedidoService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UltimoPedidoResumoAtendimentoService implements IMenuResumoAtendimentoService {

    public void executar(Activity activity) {
        throw new RuntimeException("Metodo executar na classe " + this.getClass().getName() + " nao deve ser utilizado");
    }

    public void executar(Activity activity, Informativo informativo) {
        try {
            // The cast throws for any other Activity type, and the catch below reports it through
            // AndroidExceptionHandler.
            AtendimentoActivity _activity = (AtendimentoActivity) activity;

            IPedidoService pedidoService = ServiceManager.get(IPedidoService.class);

            PedidoResumoTO pedidoTO = pedidoService.getUltimoPedido(_activity.getIdCliente(), _activity.getIdLocal());

            // The warning branch needs a status code equal to "NF", ignoring case, plus an
            // inactive location or partner. For example, status "nf" with an active location and
            // an inactive partner leads to the key standard.pedido.msg.pedido.cliente.inativo.
            if (pedidoTO != null && pedidoTO.getSglSituacaoPedido().equalsIgnoreCase("NF") && (!_activity.isLocalAtivo() || !_activity.isParceiroAtivo())) {

                // This is the key prefix; the branch condition guarantees that exactly one of the
                // three suffixes below is appended.
                String mesagem = "standard.pedido.";

                if (!_activity.isLocalAtivo()) {
                    if (!_activity.isParceiroAtivo()) {
                        mesagem += "msg.pedido.cliente.local.inativo";
                    }else{
                        mesagem += "msg.pedido.local.inativo";
                    }
                }else if (!_activity.isParceiroAtivo()) {
                    mesagem += "msg.pedido.cliente.inativo";
                }

                WsDialog.showAvisoDialog(_activity, mesagem);
            } else if (pedidoTO != null && pedidoTO.getIdPedido() != 0L) {
                HashMap<String, Long> parametros = new HashMap<String, Long>();
                parametros.put("IDPEDIDO", pedidoTO.getIdPedido());

                _activity.iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity", parametros);
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public String getLabel() {
        return AppMessages.get("pedido.resumoatendimento.ultimopedido.extenso");
    }

    public int getImage() {
        return R2.drawable.atendimento_resumo_money_dollar;
    }

    public int getOrdem() {
        return 3;
    }

    public String getTitulo() {
        return getLabel();
    }

    public List<Informativo> getInformacao(HashMap parametros) {

        List<Informativo> informacoes = new ArrayList<Informativo>();
        try {
            // Both keys must map to Long values; a missing key fails on unboxing, the catch
            // reports it, and the method returns an empty list.
            long idLocal = (Long) parametros.get("IDLOCAL");
            long idCliente = (Long) parametros.get("IDCLIENTE");

            IPedidoService pedidoService = ServiceManager.get(IPedidoService.class);

            PedidoResumoTO pedidoTO = pedidoService.getUltimoPedido(idCliente, idLocal);

            // No order, or an order without a date, gives an empty list.
            if (pedidoTO != null && pedidoTO.getData() != null) {
                String data = DateUtil.dateToString(pedidoTO.getData());
                String valor = DecimalUtils.formatar(pedidoTO.getValorTotal(), 1, true);

                // The order id is passed as text, and the line reads as "<date> ( <total> )".
                informacoes.add(new Informativo(String.valueOf(pedidoTO.getIdPedido()), data + " ( " + valor + " )", getTitulo(), getImage()));
            }

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        return informacoes;
    }

    public boolean seta() {
        return false;
    }

    public boolean isAlinharInformacaoEsquerda() {
        return false;
    }

    public boolean isNegrito() {
        return false;
    }

}
