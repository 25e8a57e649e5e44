/*
 * Opens the product pages of a set. onCreate builds a CatalogoConjuntoProdutoFrame, registers it
 * on the facade's catalog event delegator and shows it, then selects idConjunto whatever happened
 * before. The menu adds one always-visible info icon that opens details for the product on the
 * current page. fecharTela clears the facade cache and unregisters the frame before the inherited
 * close.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.conjunto;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoMenuItem;
import com.dorrotec.util.api.time.CronometroTempoUtils;

public class CatalogoConjuntoProdutoActivity extends ACatalogoActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
            tela = new CatalogoConjuntoProdutoFrame(this);
            facade.getEventDelegatorCatalogo().addListener((CatalogoConjuntoProdutoFrame) tela);

            setContentView(tela.getContentView());
            c.pararEImprimirMillisegundos();
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        } finally {
            // The set is selected even when building the screen fails
            try {
                // Selection runs after registration and setContentView, so the frame is listening
                // by the time the set is chosen.
                facade.selecionarConjunto(idConjunto);
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        CatalogoMenuItem.Builder builder = new CatalogoMenuItem.Builder(this);
        builder.menu(menu);

        // Group, id and order are all 9 and the title is empty, so only the icon identifies the
        // item. Returning false leaves the click unconsumed.
        menu.add(9, 9, 9, "").setIcon(R2.drawable.ic_info_gray_24dp).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ((CatalogoConjuntoProdutoFrame) tela).abrirInformacoesProdutos();
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if ((item.getItemId() == android.R.id.home)) {

            // Home closes the screen and still reaches the superclass handler.
            fecharTela();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void fecharTela() {

        // The cache is cleared first, then the frame is unregistered, and only then does the
        // inherited close run.
        facade.clearCache();
        facade.getEventDelegatorCatalogo().removeListener((CatalogoConjuntoProdutoFrame) tela);
        super.fecharTela();
    }
}
