/*
 * Runs a group chat screen for one conversation. Its settings are read from the launching intent,
 * and the logged-in user is taken from the thread-local session. Every server call goes through a
 * ConversaRequest built in onCreate, and the screen's frame calls back into this activity's public
 * methods for polling, paging, posting and approval. While the activity is in the foreground, a
 * Timer polls for new messages. Between onStart and onStop the current conversation id is stored
 * in Preferences, and its notification is cleared.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.grupo;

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
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaRequest;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Callback;

public class ConversaChatGrupoActivity extends ActionBarActivity {

    /**
     * Created in onCreate and used by the polling task, so it must exist before onResume starts
     * the timer.
     */
    private ConversaChatGrupoFrame tela;

    private String titulo;
    private Long idConversa;
    private long idUsuarioLogado;
    private ConversaRequest conversaLogic;
    private ESglOrigemConversa sglOrigem;
    private String chaveAprovacao;
    private boolean isPermiteAprovarReprovar;
    private boolean isPossuiPermissao;
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so onResume replaces this instance
     * instead of reusing it.
     */
    private Timer timer = new Timer();
    /**
     * Polling period in milliseconds used by onResume, so new messages are checked every 3
     * seconds.
     */
    private int apiDelayed = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("titulo")) {
                titulo = extras.getString("titulo");
            }
            if (extras.containsKey("idConversa")) {
                idConversa = extras.getLong("idConversa");
            }
            if (extras.containsKey("sglOrigem")) {
                sglOrigem = ESglOrigemConversa.get(extras.getString("sglOrigem"));
            }
            if (extras.containsKey("chaveAprovacao")) {
                chaveAprovacao = extras.getString("chaveAprovacao");
            }
            if (extras.containsKey("isPossuiPermissao")) {
                isPossuiPermissao = extras.getBoolean("isPossuiPermissao");
            }
            // When the bundle exists but lacks this key, approve/reject is allowed by default;
            // when there are no extras at all, the field keeps its false default.
            if (extras.containsKey("isPermiteAprovarReprovar")) {
                isPermiteAprovarReprovar = extras.getBoolean("isPermiteAprovarReprovar");
            } else {
                isPermiteAprovarReprovar = true;
            }
        }

        Usuario usuario = Sim3gThreadLocal.getUsuario();
        this.idUsuarioLogado = usuario.getIdUsuario();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            this.setTitle(titulo);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);
        }

        // The request object must exist before the frame is built and before buscarImagemUsuario
        // runs, because both depend on it.
        try {
            conversaLogic = new ConversaRequest(usuario);

            this.tela = new ConversaChatGrupoFrame(this);
            this.setContentView(this.tela.getContentView());

            // Id 0 is passed as the image id, and the returned drawable becomes the action bar
            // logo on Lollipop and later, or the icon on older versions.
            Drawable bitmapDrawable = this.buscarImagemUsuario(0L);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setLogo(bitmapDrawable);
            } else {
                actionBar.setIcon(bitmapDrawable);
            }

            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                this.tela.preencheDadosIniciais();
            } else {
                WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener() {
                    @Override
                    public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                        ConversaChatGrupoActivity.this.finish();
                    }
                });
            }

        } catch (RuntimeException e) {
            WsDialog.showErroDialog(e.getMessage(), new DialogOnClickListener() {
                @Override
                public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                    ConversaChatGrupoActivity.this.finish();
                }
            });
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cancels any timer left from an earlier resume before starting a new one, so two polling
        // loops never run at once.
        this.timer.cancel();
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the UI thread, starting at once
                // (delay 0) and repeating every apiDelayed ms.
                tela.verificarNovasMensagens();
            }
        }, 0, apiDelayed);
    }

    @Override
    public void finish() {
        setResult(500);
        super.finish();
        // The timer is cancelled after super.finish, so a tick already in progress can still reach
        // the frame.
        this.timer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is not in the foreground; onResume starts it again.
        this.timer.cancel();
    }

    public ConversaRequest getConversaLogic() {
        return conversaLogic;
    }

    public boolean isPossuiPermissao() {
        return isPossuiPermissao;
    }

    public ESglOrigemConversa getSglOrigem() {
        return sglOrigem;
    }

    /**
     * Falls back to the bundled icon when the server returns no thumbnail; otherwise it decodes
     * the bytes at full size (inSampleSize 1) as ARGB_8888.
     */
    private Drawable buscarImagemUsuario(long idImagemUsuario) throws DAOException {
        Drawable retorno = this.getDrawable(R2.drawable.icon);

        byte[] miniatura = conversaLogic.buscarImagemUsuario(idImagemUsuario, true);
        if (miniatura != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inJustDecodeBounds = true;
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bitmap = BitmapFactory.decodeByteArray(miniatura, 0, miniatura.length, options);
            retorno = new BitmapDrawable(this.getResources(), bitmap);
        }

        return retorno;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The conversation id is stored here and reset to 0 in onStop, so the preference names a
        // conversation only while this screen is visible.
        Preferences.putBoolean("notificar", true);
        Preferences.putLong("idConversa", this.idConversa);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // The notification id is the conversation id narrowed to int, so only its low 32 bits are
        // used.
        notificationManager.cancel(this.idConversa.intValue());
    }

    @Override
    protected void onStop() {
        super.onStop();

        Preferences.putLong("idConversa", 0L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // The Up arrow closes the screen; the method returns false for every item, including
            // this one.
            case android.R.id.home:
                this.fecharTela();
                break;
            default:
        }
        return false;
    }

    private void fecharTela() {
        this.finish();
    }

    public long getIdUsuarioLogado() {
        return idUsuarioLogado;
    }

    public long getIdConversa() {
        return this.idConversa;
    }

    /**
     * Unlike the posting methods, the three query methods skip the request silently when offline,
     * so the callback is never invoked.
     */
    public void verificarNovasMensagens(Long dataCadastro, Callback<ResponseTO<Boolean>> callback) {
        try {
            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                this.conversaLogic.verificarNovasMensagens(idConversa, dataCadastro, callback);
            }
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    public void buscarMensagensAntigasList(Long idConversaMensagem, Callback<ResponseTO<List<ConversaTO>>> callback) {
        try {
            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                this.conversaLogic.buscarMensagensAntigasList(idConversa, idConversaMensagem, callback);
            }
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    public void buscarMensagensNovasList(Long idConversaMensagem, Callback<ResponseTO<List<ConversaTO>>> callback) {
        try {
            if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
                this.conversaLogic.buscarMensagensNovasList(idConversa, idConversaMensagem, callback);
            }
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    public void adicionarMensagem(String mensagem, String sglTipoMensagem, Long idMensagemEncaminhada, Callback<ResponseTO<ConversaTO>> callback) {
        try {
            // Throws WSException when offline; the catch passes it to handleError, so the message
            // is not sent.
            this.hasInternetConnection();

            conversaLogic.adicionarMensagem(idConversa, idMensagemEncaminhada, mensagem, sglTipoMensagem, callback);
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    public void removerMensagem(long idConversaMensagem, Callback<ResponseTO<Boolean>> callback) {
        try {
            this.hasInternetConnection();

            conversaLogic.removerMensagem(idConversaMensagem, callback);
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    public void aprovar(String mensagem, Callback<ResponseTO<Boolean>> callback) {
        try {
            this.hasInternetConnection();

            // Uses the origin code and approval key taken from the intent extras.
            conversaLogic.aprovar(sglOrigem.getSgl(), chaveAprovacao, mensagem, callback);
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    public void reprovar(String mensagem, Callback<ResponseTO<Boolean>> callback) {
        try {
            this.hasInternetConnection();

            conversaLogic.reprovar(sglOrigem.getSgl(), chaveAprovacao, mensagem, callback);
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    /**
     * Checks device connectivity first and host reachability second, throwing a WSException with a
     * different message key for each case.
     */
    public void hasInternetConnection() throws WSException {
        if (!WsAndroidViewConfiguration.hasInternetConnection()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao");
        }

        if (!RetrofitUtil.hostAvailabilityCheck()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao.servidor.indisponivel");
        }
    }

    /**
     * Always true, so the observation dialog always demands a non-empty justification.
     */
    public boolean isRequerObservacaoAprovacao() {
        return true;
    }

    public boolean isPermiteAprovarReprovar() {
        return isPermiteAprovarReprovar;
    }
}
