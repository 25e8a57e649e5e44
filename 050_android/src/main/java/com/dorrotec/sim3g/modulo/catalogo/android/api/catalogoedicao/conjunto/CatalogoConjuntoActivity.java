/*
 * Opens the catalog screen for one product set. onCreate sets up a WsViewTask whose doInBackground
 * builds a CatalogoConjuntoFrame, registers it as a listener on the facade's catalog event
 * delegator, selects the set given by idConjunto, and loads the search product ids for idPedido.
 * The finished view and its tutorial are then posted to the UI thread. The options menu offers
 * scanner, cart, configuration and help actions. fecharTela unregisters the frame before the
 * inherited close, so the listener added during setup is released whenever the screen closes
 * through it.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.conjunto;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoConfiguracaoDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoScannerDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoMenuItem;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public class CatalogoConjuntoActivity extends ACatalogoActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task body is an anonymous WsViewTask. Everything in doInBackground sits in one try
        // block, so any Throwable, errors included, goes to AndroidExceptionHandler, and the
        // method still returns null.
        new WsViewTask(this) {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
                    tela = new CatalogoConjuntoFrame(CatalogoConjuntoActivity.this);

                    // The frame is registered before selecionarConjunto, so any events that the
                    // selection raises through the delegator can already reach it. fecharTela uses
                    // the same cast to remove it.
                    facade.getEventDelegatorCatalogo().addListener((CatalogoConjuntoFrame) tela);
                    facade.selecionarConjunto(CatalogoConjuntoActivity.this.idConjunto);
                    CatalogoConjuntoActivity.this.idsProdutoBusca = CatalogoConjuntoActivity.this.facade.getIdsProdutoBusca(CatalogoConjuntoActivity.this.idPedido);

                    // setContentView and the tutorial change the view hierarchy, which Android
                    // allows only on the UI thread, so they are posted with runOnUiThread instead
                    // of running directly in the task body.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            setContentView(tela.getContentView());
                            // Passes true here, while the help menu item passes false for the same
                            // screen code.
                            exibirTutorial(tela, EWSTutorialTela.CDP_CATALOGO_CatalogoConjunto.toString(), true);
                        }
                    });

                    // The timer is stopped and printed only when the whole block succeeds; an
                    // exception skips this line.
                    c.pararEImprimirMillisegundos();
                } catch (Throwable e) {

                    AndroidExceptionHandler.handle(e);
                }
                return null;
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        CatalogoMenuItem.Builder builder = new CatalogoMenuItem.Builder(this);
        builder.menu(menu)
                .scanner(EWSTutorialControle.CDP_CATALOGO_CatalogoConjunto_btnScanner, true, new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        dialogScanner = new CatalogoScannerDialog(CatalogoConjuntoActivity.this);
                        dialogScanner.show();
                        return true;
                    }
                }).carrinho(EWSTutorialControle.CDP_CATALOGO_CatalogoConjunto_btnCarrinho, true, new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        abrirTelaCarrinho();
                        return true;
                    }
                }).configuracao(EWSTutorialControle.CDP_CATALOGO_CatalogoConjunto_btnConfiguracao, true, new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // The configuration dialog is created once and reused on later clicks, so
                        // its dismiss listener is attached only once. On dismiss the frame
                        // re-applies the current configuration, which in CatalogoConjuntoFrame
                        // refreshes the product grid adapter.
                        if (dialogConfiguracao == null) {

                            dialogConfiguracao = new CatalogoConfiguracaoDialog(CatalogoConjuntoActivity.this);
                            dialogConfiguracao.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                    tela.ajustarOrientacao(WsAndroidViewConfiguration.getConfiguration());
                                }
                            });
                        }
                        dialogConfiguracao.show();
                        return true;
                    }
                }).ajuda(false, new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        exibirTutorial(tela, EWSTutorialTela.CDP_CATALOGO_CatalogoConjunto.toString(), false);
                        // Unlike the other handlers, this one returns false, leaving the click
                        // unconsumed so Android goes on with its normal processing of the item.
                        return false;
                    }
                });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if ((item.getItemId() == android.R.id.home)) {

            // The home button closes the screen, and the item is still passed on to the superclass
            // handler afterwards.
            fecharTela();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void fecharTela() {

        // Removes the frame registered during setup before the inherited close runs.
        facade.getEventDelegatorCatalogo().removeListener((CatalogoConjuntoFrame) tela);
        super.fecharTela();
    }
}
