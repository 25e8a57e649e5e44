/*
 * Screen for choosing an indexer quotation for an order. onCreate reads the order id and indexer
 * description from the intent extras, builds the frame, gets the quotation facade from the order
 * facade, and runs a first search over the frame's default date range. The frame is registered as
 * a listener on the facade in onCreate and removed in onDestroy. Searches and the final choice go
 * through buscarCotacoes and confirmarSelecao, which the frame calls from its search button and
 * its list.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cotacaoindexador;

import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.CotacaoIndexadorTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade.ICotacaoIndexadorFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.ValidationException;

import java.util.Date;

public class CotacaoIndexadorActivity extends ClassLoaderActivity {

    protected ICotacaoIndexadorFacade facade;
    private String descricaoIndexador;
    protected CotacaoIndexadorFrame tela;
    private AndroidHandlerValidation handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // IDPEDIDO must be a numeric string because it is parsed with Long.valueOf below. A
            // non-number raises NumberFormatException, which the generic catch passes to
            // AndroidExceptionHandler.
            String idPedido = (String)getIntent().getExtras().get("IDPEDIDO");
            descricaoIndexador = (String)getIntent().getExtras().get("INDEXADOR");
            // handler and descricaoIndexador must be set before the frame is built. The frame's
            // constructor reads both, through getHandler and getDescricaoIndexador.
            handler = new AndroidHandlerValidation();
            tela = new CotacaoIndexadorFrame(this);
            IPedidoFacadeFactory factory = ServiceManager.get(IPedidoFacadeFactory.class);
            IPedidoFacade facadePedido = factory.create(Long.valueOf(idPedido));
            facade = facadePedido.getFacadeCotacaoIndexador();
            if (facade == null) {
                throw new LogicException("O pedido do facade n\u00e3o retornou um facade de cotacao");
            }

            facade.adicionarListener(tela);
            buscarCotacoes(tela.dtInicio.getDate(), tela.dtFim.getDate());


        } catch (LogicException e) {
            AndroidExceptionHandler.handle(e);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public Object getHandler() {
        return handler;
    }

    @Override
    protected void onDestroy() {
        if (facade != null) {
            facade.removerListener(tela);
        }
        super.onDestroy();
    }

    public String getDescricaoIndexador() {
        return descricaoIndexador;
    }

    /**
     * Only ValidationException is handled here, so validation failures are reported to the user
     * while any other failure propagates to the caller.
     */
    public void buscarCotacoes(Date dataInicio, Date dataFim) throws Exception {
        try {
            facade.pesquisarCotacaoIndexadorList(dataInicio, dataFim);
        } catch (ValidationException e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public void confirmarSelecao(final Object cotacao) throws Exception {
        WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), "standard.pedido.selecaocotacaoindexador", new DialogOnResultListener() {
            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
                // Any result other than OK leaves the screen open with nothing changed. On OK, the
                // chosen TO's primary key is passed to the facade and the activity closes.
                if (result == EButtonResult.OK) {
                    String idCotacaoIndexador = ((CotacaoIndexadorTO)cotacao).getPk();
                    facade.alterarCotacaoIndexador(idCotacaoIndexador);
                    finish();
                }
            }
        });
    }

}
