/*
 * Shows an agenda's images full screen and lets each image's description be edited. onCreate reads
 * idAgenda, key and position from the intent extras, gets the facade for key from the factory
 * service, builds the frame and registers it as the facade's image listener. It then defines a
 * background body that selects the agenda and requests its image list, which the facade reports
 * back to the frame. Description edits in the frame call alterarDescricao, and finish and
 * onDestroy both unregister the frame from the facade.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.imagem.vizualizacao;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2FacadeFactory;

/**
 * Activity criada para mostra a imagem em tela cheia.
 */
public class AgendaV2ImagemVizualizacaoActivity extends ActionBarActivity {

    private long key;
    private long idAgenda;
    private int poistion;

    private IAgendaV2FacadeFactory factory;
    private IAgendaV2Facade facade;

    private AgendaV2ImagemVizualizacaoFrame frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Recebe o idAgenda e define Facade
            getWindow().setFormat(PixelFormat.RGBA_8888);
            // When the intent has no extras, key, idAgenda and poistion stay 0 and the facade is
            // still created from key 0. Only a bundle that lacks idAgenda or key fails, and that
            // failure goes through handleError.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (!extras.containsKey("idAgenda")) {
                    throw new IllegalArgumentException("Nao foi definido o idAgenda para recuperar a agenda");
                }
                idAgenda = extras.getLong("idAgenda", 0);

                if (!extras.containsKey("key")) {
                    throw new IllegalArgumentException("Nao foi definido a key para recuperar o facade de agenda");
                }
                key = extras.getLong("key");
                // The position extra is optional: Bundle.getInt returns 0 when the key is absent,
                // so the pager opens on the first image.
                poistion = extras.getInt("position");
            }

            this.factory = ServiceManager.get(IAgendaV2FacadeFactory.class);
            facade = this.factory.createFrom(key);
            frame = new AgendaV2ImagemVizualizacaoFrame(this, poistion);
            // The frame must be registered before the background load starts, so the image list it
            // produces reaches atualizarImagens. finish and onDestroy remove it again.
            facade.getEventDelegatorImagem().addListener(frame);
            this.setContentView(frame.getContentView());

            new WsViewTask(this) {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        // selecionar runs before getAgendaImagemTOList, in that order. A failure
                        // in either call is passed to handleError, which moves the reporting to
                        // the UI thread.
                        facade.selecionar(idAgenda, 0, null);
                        facade.getAgendaImagemTOList();
                    } catch (final Throwable e) {
                        handleError(e);
                    }
                    return null;
                }
            };

        } catch (Throwable e) {
            handleError(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns false for every item, including home, after finish has been called for home.
        return false;
    }

    @Override
    public void finish() {
        // facade is null when onCreate failed before createFrom returned, and then there is no
        // listener to remove. A failed removal is reported, and finish still proceeds.
        if (this.facade != null) {
            try {
                this.facade.getEventDelegatorImagem().removeListener(frame);
            } catch (Throwable e) {
                AndroidExceptionHandler.handle(e);
            }
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Repeats the removal done in finish. Both paths check for a null facade and report errors
        // instead of throwing.
        if (this.facade != null) {
            try {
                this.facade.getEventDelegatorImagem().removeListener(frame);
            } catch (Throwable e) {
                AndroidExceptionHandler.handle(e);
            }
        }
        super.onDestroy();
    }

    /**
     * Called by the frame on each changed description, from the text watcher on the UI thread. It
     * writes straight to the facade.
     */
    public void alterarDescricao(long idAgendaImagem, String descricao) {
        facade.alterarImagemDescricao(idAgendaImagem, descricao);
    }

    @Override
    public void handleError(final Throwable e) {
        // AndroidExceptionHandler always runs on the UI thread here, so background code can call
        // handleError too.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                e.printStackTrace();
                AndroidExceptionHandler.handle(e);
            }
        });
    }

    public void fecharTela() {
        finish();
    }

}
