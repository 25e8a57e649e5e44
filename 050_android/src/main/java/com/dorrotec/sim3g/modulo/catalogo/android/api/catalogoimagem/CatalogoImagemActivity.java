/*
 * Opens the catalog image screen. onCreate defines a background task that builds the image frame,
 * registers it with the facade for product events, and then hands the frame's content view to the
 * UI thread.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem;

import android.os.Bundle;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.util.api.time.CronometroTempoUtils;

public class CatalogoImagemActivity extends ACatalogoActionBarActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The parent onCreate runs first so that the inherited fields read later, such as facade
        // and itemPosition, are already set up.
        super.onCreate(savedInstanceState);

        new WsViewTask(this)
        {

            @Override
            protected Void doInBackground(Void... params)
            {
                try
                {
                    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
                    // itemPosition is an inherited field that picks which item the pager opens on.
                    tela = new CatalogoImagemFrame(CatalogoImagemActivity.this, itemPosition);

                    // The listener registration is what lets the frame's atualizarProduto hear
                    // about product changes while the screen is open.
                    CatalogoImagemActivity.this.facade.getEventDelegatorProduto().addListener((CatalogoImagemFrame) tela);

                    // setContentView touches views, so it is posted to the UI thread instead of
                    // running inside doInBackground.
                    runOnUiThread(new Runnable()
                    {

                        public void run()
                        {
                            setContentView(tela.getContentView());
                        }

                    });
                    c.pararEImprimirMillisegundos();
                }
                catch (Throwable e)
                {
                    // Any failure, including while building the frame, goes to the shared handler.
                    // The content view is then never set.
                    AndroidExceptionHandler.handle(e);
                }
                return null;
            }

        };

    }

}
