/*
 * Shows and edits the logo image of one lead, picked by the idLead extra. onCreate builds a lead
 * facade from the sk extra and the current user. It registers the LeadLogoFrame as a listener of
 * the facade's logo events, then uses a WsViewTask to select the lead and fetch its logo. A camera
 * or gallery result comes back through EasyImage in onActivityResult: its orientation is fixed,
 * its bytes are read in the background, and the bytes are passed to facade.alterarLogo on the UI
 * thread. The menu's remove action passes null instead, after the user confirms. finish
 * unregisters the frame from the facade, so the listener is attached only while the screen is
 * open.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.util.ImageUtils;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.easyimage.DefaultCallback;
import com.dorrotec.android.view.widget.easyimage.EasyImage;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.lead.android.api.frame.LeadLogoFrame;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeFactoryAnd;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.array.ByteArrayUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Tela de configuração da imagem do lead
 *
 */
public class LeadLogoActivity extends ActionBarActivity {

    private ILeadFacadeFactoryAnd factory;
    private ILeadFacadeAnd facade;
    private LeadLogoFrame frame;
    /**
     * Lead whose logo is edited. It stays null when the intent has no extras, and it is 0 when the
     * extras lack idLead, because getLong falls back to 0.
     */
    private Long idLead;
    private String title;
    /**
     * Passed to the facade factory. It keeps 0 unless the intent carries an sk extra.
     */
    private long sk;
    /**
     * True only when a nonzero idLead came in the extras. For example, idLead 0 or no extras
     * leaves it false.
     */
    private boolean isEdicao;
    private long idUsuario;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // OCULTA O TECLADO VIRTUAL
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // PEGA OS ARGUMENTOS DA CHAMADA
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // PEGA O ID DO LEAD E O TITULO
                idLead = extras.getLong("idLead", 0);
                title = extras.getString("title");
                isEdicao = idLead != 0;
                // PEGA O SK SE EXISTIR
                if (extras.containsKey("sk")) {
                    sk = extras.getLong("sk");
                }
            }

            // PEGA O ID DO USUARIO
            idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
            // PEGA O FACTORY
            factory = ServiceManager
                    .get(ILeadFacadeFactoryAnd.class);
            // PEGA O FACADE
            facade = factory.create(sk, idUsuario);
            // CRIA O FRAME
            frame = new LeadLogoFrame(this, title);
            // Registers the frame for the facade's logo events before the lead is selected, so it
            // is already attached when the task below fetches the logo. finish removes this same
            // listener.
            facade.getEventDelegatorLogo().addListener(frame);
            // SETA O LAYOUT
            setContentView(frame.getContentView());
            // EXECUTA A TAREFA DA VIEW
            new WsViewTask(this) {
                @Override
                protected Void doInBackground(Void... params) {
                    // Selects the lead before fetching its logo, both with the same idLead, and
                    // then rebuilds the menu. Any failure goes to the activity's handleError
                    // instead of escaping the task.
                    try {
                        // SETA O LEAD SELECIONADO
                        facade.selecionarLead(idLead);
                        // PEGA A LOGO SE EXISTIR
                        facade.getLogoLead(idLead);
                        // ATUALIZA O MENU
                        invalidateOptionsMenu();
                    } catch (Throwable e) {
                        LeadLogoActivity.this.handleError(e);
                    }
                    return null;
                }
            };
        } catch (Throwable e) {
            // A failure while reading extras, creating the facade or building the frame ends here
            // and can leave facade or frame unset. That is why finish checks facade for null.
            handleError(e);
        }
    }

    @Override
    public void onBackPressed() {
        fecharTela();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // CRIA O MENU DE REMOVER A IMAGEM
        MenuItem btnRemover = menu.add(0, 10, 10, AppMessages
                .get("button.remover"));
        // Item id 10 must match case 10 in onOptionsItemSelected, which calls removerImagem.
        btnRemover.setIcon(R2.drawable.ic_mono_remover_dp24);
        MenuItemCompat.setShowAsAction(btnRemover,
                MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Handles the home button and item 10. Every path returns false, including the handled
        // ones.
        switch (item.getItemId()) {
            // FECHA A TELA
            case android.R.id.home:
                fecharTela();
                break;
            // REMOVE A IMAGEM SE EXISTIR
            case 10:
                removerImagem();
                break;
            default:
                return false;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Drops the EasyImage configuration kept for this activity when it is destroyed.
        EasyImage.clearConfiguration(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // DESASSOCIA O LISTENER DA VIEW
        if (facade != null) {
            // Errors while unregistering are reported but not rethrown, so super.finish still
            // runs.
            try {
                facade.getEventDelegatorLogo().removeListener(frame);
            } catch (Throwable throwable) {
                AndroidExceptionHandler.handle(throwable);
            }
        }
        super.finish();
    }

    private void fecharTela() {
        finish();
    }

    /**
     * Verifica se um lead existente está sendo editado
     */
    public boolean isEdicao() {
        return isEdicao;
    }

    /**
     * Processamento dos resultados da ação da câmera e da galeria de imagens
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage interprets the result and calls one of the callback methods below. An error
        // only shows a short Snackbar on the frame's view.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this,
                new DefaultCallback() {
                    public void onImagePickerError(Exception e,
                                                   EasyImage.ImageSource source, int type) {
                        // EXIBE A MENSAGEM DE ERRO
                        Snackbar
                                .make(frame.getContentView(),
                                        AppMessages.get("lead.erro.carregar.imagem"),
                                        Snackbar.LENGTH_SHORT).show();
                    }

                    public void onImagePicked(File imageFile,
                                              EasyImage.ImageSource source, int type) {

                        // fixImageOrientation gets the same file as source and target, so the
                        // picked file itself is rewritten before addImagem reads it. On an
                        // IOException the error is reported and no image is added.
                        try {
                            // CORRIGE A ORIENTAÇÃO
                            ImageUtils.fixImageOrientation(imageFile, imageFile);
                            // ADICIONAR A IMAGEM
                            addImagem(imageFile);
                        } catch (IOException exception) {
                            AndroidExceptionHandler.handle(exception);
                        }

                    }

                    // The multi-file variant does nothing, so picking several images changes no
                    // logo.
                    public void onImagePicked(List<File> photoFileList,
                                              EasyImage.ImageSource source, int type) {
                        //NÃO IMPLEMENTADO
                    }

                    public void onCanceled(EasyImage.ImageSource source,
                                           int type) {
                        // REMOVE A FOTO TIRADA, MAS NÃO SALVA
                        if (source == EasyImage.ImageSource.CAMERA) {
                            // A cancelled camera capture can still leave a photo file, so it is
                            // deleted and not kept. A null result means there is nothing to
                            // delete.
                            File photoFile = EasyImage
                                    .lastlyTakenButCanceledPhoto(LeadLogoActivity.this);
                            if (photoFile != null)
                                //noinspection ResultOfMethodCallIgnored
                                photoFile.delete();
                        }
                    }
                });
    }

    /**
     * Adiciona a imagem
     *
     * @param imageFile Arquivo
     */
    private void addImagem(final File imageFile) {
        new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                // The file is read during the task's background work. alterarLogo is posted with
                // runOnUiThread, so the facade call itself runs on the UI thread. A read failure
                // goes to handleError, and the logo stays as it was.
                try {
                    // LE A IMAGEM
                    final byte[] imageInByte = ByteArrayUtils
                            .readFile(imageFile);
                    // ALTERA A LOGO
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            facade.alterarLogo(imageInByte);
                        }
                    });
                } catch (Throwable e) {
                    LeadLogoActivity.this.handleError(e);
                }
                return null;
            }
        };
    }

    /**
     * Remove a imagem
     */
    public void removerImagem() {
        // VERIFICA SE EXISTE IMAGEM
        if (frame.isTemImagem()) {
            // EXIBE A CONFIRMAÇÃO DE REMOÇÃO
            WsDialog.showConfirmation(AppMessages.get("lead.remover.imagem"),
                    new DialogOnResultListener() {
                        // Only an OK result saves a null logo; any other button leaves the image.
                        // The dialog is shown only when the frame reports an image, so with no
                        // image the remove action does nothing.
                        public void onResultHandler(EButtonResult result)
                                throws Exception {
                            // VERIFICA SE FOI CONFIRMADA A REMOÇÃO
                            if (result == EButtonResult.OK) {
                                // SALVA A ALTERAÇÃO VAZIA removendo
                                facade.alterarLogo(null);
                            }
                        }
                    });
        }
    }

}
