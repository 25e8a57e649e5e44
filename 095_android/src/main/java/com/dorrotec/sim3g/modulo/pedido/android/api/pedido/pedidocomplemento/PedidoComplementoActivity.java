/*
 * Screen for editing an order's complement, such as its observations. onCreate resolves the order
 * facade from the "idPedido" extra, takes the complement facade from it, and builds
 * PedidoComplementoFrame from that facade's data. It registers the frame as an event listener and,
 * after a rotation, restores the edited TO and the selected pager tab that onSaveInstanceState
 * stored. The frame calls back into this activity to save, to read field length limits and to ask
 * whether editing is allowed. voltar unregisters the listener that onCreate added before
 * finishing.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidocomplemento;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.adapter.ParcelableAdapter;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.PedidoComplementoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public class PedidoComplementoActivity extends ActionBarActivity {

    /**
     * Extra key carrying the order id that onCreate passes to the facade factory.
     */
    public static final String PEDIDO_PARAMETROS_CODE_ID_PEDIDO = "idPedido";
    /**
     * Bundle key for the frame's TO, which is wrapped in a ParcelableAdapter so that it can be
     * stored with putSerializable.
     */
    public static final String DADOSROTACAO = "DADOSROTACAO";
    public static final String CURRENTTAB = "CURRENTTAB";
    private PedidoComplementoFrame tela;
    private IPedidoFacade facadePedido;
    private IPedidoComplementoFacade facade;
    private PedidoComplementoTO dadosRotacao;
    private int currentTab;
    /**
     * Text taken from the "TEXTOPREOBSERVACAO" extra. It is shown in the frame at startup and
     * written into the TO on each save.
     */
    private String preObservacao = null;
    AndroidHandlerValidation handler = new AndroidHandlerValidation();

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Define o titulo da tela
        getSupportActionBar();
        setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("cadastro.pedido.complemento"));

        try {
            Bundle extras = getIntent().getExtras();

            // Obtem a fachada
            facadePedido = null;
            // The factory comes from the ServiceManager registry. A facade is only created from it
            // when extras are present.
            IPedidoFacadeFactory factory = ServiceManager.getInstance().get(IPedidoFacadeFactory.class);

            if (extras != null) {
                long idPedido = extras.getLong(PEDIDO_PARAMETROS_CODE_ID_PEDIDO);
                preObservacao = extras.getString("TEXTOPREOBSERVACAO");

                // Obtem a facade do pedido e a do complemento
                facadePedido = factory.create(idPedido);
                facade = facadePedido.getFacadeComplemento();

            }
            // The frame is built from the complement facade's initial TO and registration data, so
            // the facade must already be set at this point. Any failure here is caught below and
            // passed to AndroidExceptionHandler.
            tela = new PedidoComplementoFrame(this, facade.getDadosIniciaisPedidoComplementoTO(), facade.getDadosCadastro());
            // Registered so the facade's complement events reach the frame. voltar removes this
            // same listener.
            facade.getEventDelegatorPedidoComplemento().addListener(tela);
            setContentView(tela.getRootView());

            // Validation and the pre-observation text run after the view is set and the listener
            // is registered, so the frame is already listening when validation runs.
            facadePedido.validarDadosPedidoComplemento();
            tela.atualizaTextoObsPedido(preObservacao);

            // Se eh um rotacionamento
            if (savedInstanceState != null) {

                // Popula os dados com o savedInstanceState
                if (savedInstanceState.containsKey(DADOSROTACAO)) {
                    ParcelableAdapter adapter = (ParcelableAdapter) savedInstanceState
                            .getSerializable(DADOSROTACAO);
                    dadosRotacao = (PedidoComplementoTO) adapter.getObject();
                    if (dadosRotacao != null)
                        tela.atualizaPedidoComplemento(dadosRotacao);
                }

                // Recupera a ultima tab
                if (savedInstanceState.containsKey(CURRENTTAB)) {
                    currentTab = savedInstanceState.getInt(CURRENTTAB);
                    // Restores the tab read from CURRENTTAB. For example, a stored 2 moves the
                    // pager to its third page, with the change animated.
                    tela.pager.setCurrentItem(currentTab, true);
                }
            }

            exibirTutorial(tela, EWSTutorialTela.VEN_PEDIDO_ComplementoGeral.toString(), true);
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }
    }
   @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the help entry, and onOptionsItemSelected matches on that same id.
        MenuItem btnAjuda = menu.add(Menu.NONE, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 1:
                // Reopens the tutorial for this screen. The call differs from the one in onCreate
                // only in its last argument.
                exibirTutorial(tela, EWSTutorialTela.VEN_PEDIDO_ComplementoGeral.toString(), false);
                break;
        }
        // Returns false for every item, including the help item it handles.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is stored if onCreate failed before the frame was created. The next onCreate
        // then finds neither key and skips the restore.
        if (tela != null) {
            // Salva os dados do PedidoTO
            dadosRotacao = tela.getDados();
            outState.putSerializable(DADOSROTACAO, new ParcelableAdapter(dadosRotacao));

            // Recupera a ultima tab e salva
            currentTab = tela.pager.getCurrentItem();
            outState.putInt(CURRENTTAB, currentTab);
        }
    }

    /**
     * Remove o listener da tela e a fecha
     */
    public void voltar() {
        facade.getEventDelegatorPedidoComplemento().removeListener(tela);
        finish();
    }

    /**
     * {@inheritDoc}
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        this.voltar();
    }

    /**
     * Salva o pedido complemento
     *
     * @param complementoTO
     * @throws Exception
     */
    public void gravaPedidoComplemento(PedidoComplementoTO complementoTO) throws Exception {

        // Copies the pre-observation text from the launch extra into the TO before it is
        // persisted, which overwrites whatever value the TO held.
        complementoTO.setPreObservacaoPedido(preObservacao);

        facade.alterarComplemento(complementoTO);
        // The screen closes only after the user dismisses the success dialog. If
        // alterarComplemento throws, no dialog is shown and the exception goes to the caller.
        WsDialog.showSucessoDialog(AppMessages.get("standard.pedido.msg.pedido.complemento.gravado"), new DialogOnClickListener() {

            @Override
            public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                finish();
            }
        });

    }

    public int getQtdeMaximaCaracteresObservacaoPedido() {
        return facade.getQtdeMaximaCaracteresObservacaoPedido();
    }

    public int getQtdeMaximaCaracteresObservacaoNotaFiscal() {
        return facade.getQtdeMaximaCaracteresObservacaoNotaFiscal();
    }

    public int getQtdeMaximaCaracteresObservacaoExpedicao() {
        return facade.getQtdeMaximaCaracteresObservacaoExpedicao();
    }

    public int getQtdeMaximaCaracteresNumeroPedido() {
        return facade.getQtdeMaximaCaracteresNumeroPedido();
    }

    /**
     * Informa se o complemento do pedido eh editavel
     *
     * @return
     */
    public boolean isEditavel() {
        boolean isTransito = false;
        if (facadePedido != null)
            isTransito = facadePedido.emTransito();
        // Editing is allowed only when the complement is not finalized, the order is not in
        // transit, and its origin code equals "SIM3GAND". For example, an order with origin
        // "SIM3GAND" that is not finalized and not in transit gives true, while any other origin
        // gives false. The transit check is skipped when there is no order facade.
        return facade.isFinalizado() || isTransito || !"SIM3GAND".equals(facade.getSglOrigemPedido()) ? false : true;
    }

    @Override
    public Object getHandler() {
        return handler;
    }

    public IPedidoComplementoFacade getFacade() {
        return facade;
    }

    public void setFacade(IPedidoComplementoFacade facade) {
        this.facade = facade;
    }

    /**
     * hide the keyboard
     */
    public void hideSoftKeyboard(View v) {
        // Hides the keyboard attached to the given view's window, with no hide flags.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void setDtVencimentoIsPermitidoAlterar(boolean permitidoAlterarTermAdesao) {
        // Lets callers enable or disable the frame's due-date field directly.
        tela.dtVencimento.setEnabled(permitidoAlterarTermAdesao);
    }
}
