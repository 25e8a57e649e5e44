/*
 * Shows one chat conversation for the logged-in user, taking the conversation id, title, avatar id
 * and an optional quoted message from the launching intent extras. The activity owns the
 * ConversaRequest that talks to the server, and the ConversaChatUsuarioFrame view calls back into
 * it to fetch, send and remove messages, passing Retrofit callbacks through. While the screen is
 * in the foreground, a Timer asks the frame to check for new messages every five seconds. onStart
 * and onStop record the open conversation in Preferences and clear its notification.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaRequest;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Callback;

public class ConversaChatUsuarioActivity extends ActionBarActivity {

    /**
     * Created in onCreate and shared by every request method below; it stays null if the frame or
     * request construction throws.
     */
    private ConversaRequest conversaLogic;
    private ConversaChatUsuarioFrame tela;
    private String titulo, msgCriadoPor, mensagemCitada;
    private Long idConversa, idMensagemCitada;
    private long idUsuarioLogado;
    private long idImagemUsuario;
    /**
     * Replaced in onResume, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Polling period in milliseconds for verificarNovasMensagens.
     */
    private int apiDelayed = 5000; //5 segundos

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Each extra is read only if present, so missing keys leave the fields at null or 0.
        final Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("titulo")) {
                titulo = extras.getString("titulo");
            }

            if (extras.containsKey("idConversa")) {
                idConversa = extras.getLong("idConversa");
            }

            if (extras.containsKey("idImagemUsuario")) {
                idImagemUsuario = extras.getLong("idImagemUsuario");
            }

            if (extras.containsKey("idMensagemCitada")) {
                idMensagemCitada = extras.getLong("idMensagemCitada");
            }

            if (extras.containsKey("msgCriadoPor")) {
                msgCriadoPor = extras.getString("msgCriadoPor");
            }

            if (extras.containsKey("mensagemCitada")) {
                mensagemCitada = extras.getString("mensagemCitada");
            }
        }

        // Taken from the thread-local user before any request is built; the frame reads it through
        // getIdUsuarioLogado.
        idUsuarioLogado = Sim3gThreadLocal.getUsuario().getIdUsuario();

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            setTitle(titulo);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);
        }

        try {

            conversaLogic = new ConversaRequest(Sim3gThreadLocal.getUsuario());

            tela = new ConversaChatUsuarioFrame(this);

            setContentView(tela.getContentView());

            // Loading the avatar goes through conversaLogic, so it must run after the request
            // object is created.
            Drawable drawable = buscarImagemUsuario(idImagemUsuario);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setLogo(drawable);
            } else {
                actionBar.setIcon(drawable);
            }

            // Initial data is loaded only when the device is online and the server answers;
            // otherwise the user sees an error and closing the dialog finishes the activity.
            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {

                new WsViewTask(this) {

                    @Override
                    protected Void doInBackground(final Void... params) {
                        //Preenchendo dados iniciais da tela
                        tela.preencheDadosIniciais();
                        tela.setMensagemCopiada(idMensagemCitada, msgCriadoPor, mensagemCitada);
                        return null;
                    }
                };

            } else {

                WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener() {

                    public void onClickHandler(final DialogInterface dialog, final int which) throws Exception {
                        finish();
                    }
                });
            }

        } catch (RuntimeException e) {

            // Runtime failures show their message and close the screen; checked ones such as
            // DAOException go to handleError instead.
            WsDialog.showErroDialog(e.getMessage(), new DialogOnClickListener() {

                public void onClickHandler(final DialogInterface dialog, final int which) throws Exception {
                    finish();
                }
            });

        } catch (Exception e) {
            handleError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cancelling first stops a second poller from running when onResume follows a resume
        // without a pause.
        timer.cancel();
        timer = new Timer();
        // The first check runs at once (delay 0), then every apiDelayed ms, on the Timer's own
        // thread rather than the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tela.verificarNovasMensagens();
            }
        }, 0, apiDelayed);
    }

    @Override
    protected void onPause() {
        super.onPause();
        timer.cancel();
    }

    @Override
    public void finish() {
        // The result code is RESULT_FIRST_USER (1) plus 500, that is 501.
        setResult(Activity.RESULT_FIRST_USER + 500);
        super.finish();
        // Stops polling even when finish is called without onPause running first.
        timer.cancel();
    }

    public ConversaRequest getConversaLogic() {
        return conversaLogic;
    }

    /**
     * Returns the stored default icon unless the server returns a thumbnail for the given image
     * id.
     */
    private Drawable buscarImagemUsuario(final long idImagemUsuario) throws DAOException {

        Drawable retorno = getDrawable(R2.drawable.ic_branco_profissional_dp36);
        byte[] miniatura = conversaLogic.buscarImagemUsuario(idImagemUsuario, true);

        if (miniatura != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes the thumbnail at full size, with 32-bit ARGB pixels.
            options.inSampleSize = 1;
            options.inJustDecodeBounds = true;
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeByteArray(miniatura, 0, miniatura.length, options);
            retorno = new BitmapDrawable(getResources(), bitmap);
        }

        return retorno;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both values stay in Preferences after this screen closes; only idConversa is reset in
        // onStop.
        Preferences.putBoolean("notificar", true);
        // idConversa must have been passed in the extras, since it is unboxed here and below.
        Preferences.putLong("idConversa", idConversa);
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        //Para limpar a notificacao desta conversa
        notificationManager.cancel(idConversa.intValue());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Zero replaces the stored conversation id while the chat is not visible.
        Preferences.putLong("idConversa", 0L);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning true without inflating anything gives an empty options menu.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);

        // Only the home (up) button is handled; it closes the screen through finish, which also
        // stops the timer.
        switch (item.getItemId()) {
            case android.R.id.home:
                fecharTela();
                break;

            default:
                break;
        }

        // Returns false for every item, including home.
        return false;
    }

    private void fecharTela() {
        finish();
    }

    public long getIdUsuarioLogado() {
        return idUsuarioLogado;
    }

    /**
     * Asks the server, via callback, whether anything newer than dataCadastro exists; when offline
     * the request is skipped and the callback is never called.
     */
    public void verificarNovasMensagens(final Long dataCadastro, Callback<ResponseTO<Boolean>> callback) {
        try {

            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                conversaLogic.verificarNovasMensagens(idConversa, dataCadastro, callback);
            }

        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Same offline rule as above: the older-messages page before dataCadastro is requested only
     * when connected.
     */
    public void buscarMensagensAntigasList(final Long dataCadastro, Callback<ResponseTO<List<ConversaTO>>> callback) {
        try {

            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                conversaLogic.buscarMensagensAntigasList(idConversa, dataCadastro, callback);
            }

        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Fetches messages after dataCadastro; offline the call returns quietly without calling back.
     */
    public void buscarMensagensNovasList(final Long dataCadastro, Callback<ResponseTO<List<ConversaTO>>> callback) {
        try {

            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                conversaLogic.buscarMensagensNovasList(idConversa, dataCadastro, callback);
            }

        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Unlike the fetch methods, a missing connection here is reported: hasInternetConnection
     * throws, and handleError receives the WSException.
     */
    public void adicionarMensagem(final String mensagem, final String sglTipoMensagem,
                                  final Long idMensagemEncaminhada,
                                  Callback<ResponseTO<ConversaTO>> callback) {
        try {
            hasInternetConnection();
            // The message is posted to the conversation loaded at startup; idMensagemEncaminhada
            // may be null.
            conversaLogic.adicionarMensagem(idConversa, idMensagemEncaminhada, mensagem, sglTipoMensagem, callback);

        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Uses the same connection check as adicionarMensagem, so an offline removal reaches
     * handleError and the callback is not called.
     */
    public void removerMensagem(final long idConversaMensagem, Callback<ResponseTO<Boolean>> callback) {
        try {
            hasInternetConnection();
            conversaLogic.removerMensagem(idConversaMensagem, callback);

        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Checks the device connection before the server, so an offline device gets the connection
     * message rather than the server-unavailable one; each exception carries a message key, not
     * display text.
     */
    public void hasInternetConnection() throws WSException {
        if (!WsAndroidViewConfiguration.hasInternetConnection()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao");

        } else if (!RetrofitUtil.hostAvailabilityCheck()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao.servidor.indisponivel");
        }
    }

    public Long getIdConversa() {
        return idConversa;
    }
}
