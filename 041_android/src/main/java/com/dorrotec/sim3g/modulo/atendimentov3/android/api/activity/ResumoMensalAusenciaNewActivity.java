/*
 * Drives a screen for creating or editing one absence record. At creation it reads the user id and
 * an optional record id from the intent, then defines a task that either loads that record or asks
 * the facade for a new absence, fetches the justification options and fills the frame. Field
 * edits, image attach and image removal are all forwarded to the single facade instance. Save
 * first calls the frame's onSave and then asks the facade to persist for the user. Every close
 * path goes through fecharTela, which discards the facade's temporary item before finish
 * unregisters the frame from image events.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.easyimage.DefaultCallback;
import com.dorrotec.android.view.widget.easyimage.EasyImage;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.ResumoMensalAusenciaNewFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RegistroPontoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity wrapper around the absence frame; it owns the facade and exposes forwarding methods
 * that pass edits to it.
 */
public class ResumoMensalAusenciaNewActivity extends ActionBarActivity {

    /**
     * Created in onCreate from the factory found through ServiceManager; every edit, save, removal
     * and image call goes through this one instance.
     */
    private IRegistroPontoFacade facade;

    private ResumoMensalAusenciaNewFrame frame;

    private AndroidHandlerValidation handler;

    private Long idUsuario;

    private ArrayList<ComboTO> listaJustificativas;

    /**
     * Zero means a new absence is being created; any other value loads that record and also shows
     * the Remove menu item.
     */
    private long idRegistroPonto = 0;

    private RegistroPontoTO registroPonto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IRegistroPontoFacadeFactory factory = ServiceManager.get(IRegistroPontoFacadeFactory.class);
        facade = factory.novo();
        handler = new AndroidHandlerValidation(1);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // IDUSUARIO arrives as a String; if the key is missing or not numeric, new Long throws
            // NumberFormatException. When there are no extras at all, idUsuario stays null and
            // idRegistroPonto stays 0.
            idUsuario = new Long(extras.getString("IDUSUARIO"));
            // Bundle.getLong returns 0 for a missing key, so an intent without this extra opens a
            // new absence.
            idRegistroPonto = extras.getLong("IDREGISTROPONTO");
        }

        frame = new ResumoMensalAusenciaNewFrame(this);
        // Subscribes the frame to the facade's image events; finish() removes this listener again,
        // so the two calls must stay paired.
        facade.getEventDelegatorImagem().addListener(frame);
        setContentView(frame.getContentView());

        final WsViewTask task = new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {

                try {
                    // Same zero check as the menu: 0 asks the facade for a fresh absence; any
                    // other id loads the existing record, e.g. id 57 calls buscaRegistroPonto(57).
                    if (idRegistroPonto != 0) {
                        registroPonto = facade.buscaRegistroPonto(idRegistroPonto);
                    } else {
                        registroPonto = facade.getNovoRegistroPontoAusencia();
                    }

                    // The cast assumes the facade returns an ArrayList; any other List type throws
                    // ClassCastException, which the catch below reports through handleError.
                    listaJustificativas = (ArrayList<ComboTO>) facade.buscaTipoJustificativaPonto();
                    frame.atualizaDadosAusencia(registroPonto);
                } catch (Throwable e) {
                    handleError(e);
                } finally {
                    // Runs in finally so the progress dialog closes whether loading succeeds or
                    // fails.
                    WsDialog.dismissProgressDialog();
                }

                return null;
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // Back does not finish directly; it goes through fecharTela so the facade's temporary item
        // is discarded first.
        fecharTela();
    }

    /**
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        // The null check keeps finish() usable when facade was never set. A failure while removing
        // the listener is reported but does not stop super.finish().
        if (null != facade) {
            try {
                facade.getEventDelegatorImagem().removeListener(frame);
            } catch (Throwable e) {
                AndroidExceptionHandler.handle(e);
            }
        }
        super.finish();
    }

    private void fecharTela() {
        // Back, toolbar home, successful save and confirmed removal all close through here, so the
        // temporary item is always dropped before the screen ends.
        facade.removerItemTemporario();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the EasyImage configuration tied to this activity before it is destroyed.
        EasyImage.clearConfiguration(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the justification list only when it exists and has at least one entry.
        if (null != listaJustificativas && listaJustificativas.size() > 0){
            outState.putSerializable("listaJustificativas", listaJustificativas);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public AndroidHandlerValidation getHandler() {
        return handler;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu ids 10, 20 and 100 are reused as view ids by findViewById below and as cases in
        // onOptionsItemSelected, so all three places must keep the same numbers.
        MenuItem btnGravar = menu.add(Menu.NONE, 10, 10, AppMessages.get("button.gravar"));
        btnGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
        MenuItemCompat.setShowAsAction(btnGravar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        // Remove is offered only for an existing record; a new absence has nothing to delete.
        if (idRegistroPonto != 0L){
            MenuItem btnRemover = menu.add(Menu.NONE, 20, 20, AppMessages.get("button.remover"));
            btnRemover.setIcon(R2.drawable.ic_mono_remover_dp24);
            MenuItemCompat.setShowAsAction(btnRemover, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }

        MenuItem btnAjuda = menu.add(Menu.NONE, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon( R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

        // menu item views only exist after the menu is laid out
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View menuItemBtnGravar = findViewById(10);
                frame.getItensTutorial().add(WSTutorialConfiguracao.builder.view(menuItemBtnGravar)
                                                                           .style(Overlay.Style.Circle)
                                                                           .gravity(Gravity.BOTTOM | Gravity.LEFT)
                                                                           .codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_btnGravar).build());


                // Repeats the menu's condition, because findViewById(20) finds nothing when the
                // Remove item was never added.
                if (idRegistroPonto != 0L) {
                    View menuItemBtnRemover = findViewById(20);
                    frame.getItensTutorial().add(WSTutorialConfiguracao.builder.view(menuItemBtnRemover)
                                                                               .style(Overlay.Style.Circle)
                                                                               .gravity(Gravity.BOTTOM | Gravity.LEFT)
                                                                               .codigo(EWSTutorialControle.REM_RESUMOMENSAL_NovaAusencia_btnRemover).build());
                }
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass sees every item first; this method then returns false for every item.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case 10:// Save
                // The save task below holds all the saving work.
                WsViewTask task = new WsViewTask(ResumoMensalAusenciaNewActivity.this) {
                    @Override
                    protected Void doInBackground(Void... params) {
                        boolean save = false;
                        try {
                            // The frame must push its form values into the facade before
                            // salvarRegistroPontoAusencia runs; otherwise the save would miss the
                            // latest edits.
                            frame.onSave();
                            facade.salvarRegistroPontoAusencia(idUsuario);
                            save = true;
                        } catch (Throwable e) {
                            handleError(e);
                            // The logged name comes from frame 0 of a new Throwable's stack trace,
                            // which is this doInBackground method.
                            Log.getLogger(this.getClass()).info(new Throwable().getStackTrace()[0].getMethodName() + " : " + e.getMessage());
                        }
                        // The toast and close happen only when both calls above succeed. They are
                        // posted with runOnUiThread because Toast and finish need the UI thread.
                        if (save) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ResumoMensalAusenciaNewActivity.this, AppMessages.get("msg.alerta.gravado"), Toast.LENGTH_SHORT).show();
                                    fecharTela();
                                }
                            });

                        }
                        return null;
                    }
                };

                break;

            case 20:// Remove
                // Removal runs only after the user confirms with OK; any other result leaves the
                // record unchanged.
                WsDialog.showConfirmation(AppMessages.get("resumo.mensal.remover.ausencia"), new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (EButtonResult.OK == result) {
                            try {
                                // If removerAusencia throws, fecharTela is skipped and the screen
                                // stays open with the error shown.
                                facade.removerAusencia(idRegistroPonto);
                                fecharTela();
                            } catch (Throwable e) {
                                handleError(e);
                            }
                        }
                    }
                });

                break;
            // The toolbar home arrow behaves exactly like the back key.
            case android.R.id.home:
                onBackPressed();
                break;

            case 100:
                // Shows the tutorial using the items that onCreateOptionsMenu added to the frame
                // for the Save and Remove buttons.
                this.exibirTutorial(frame, EWSTutorialTela.REM_RESUMOMENSAL_NovaAusencia.toString(), false);
                break;

        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage decides whether this result belongs to its picker and reports the outcome
        // through the callback below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                Snackbar.make(frame.mCoordinator, AppMessages.get("standard.agenda.agendav2.imagem.msg.anexar.error"), Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onImagePicked(List<File> imagesFiles, EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // adiciona o arquivo na Thread
                addImagem(imageFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera capture can leave a photo file behind; it is deleted when
                // EasyImage still reports one.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(ResumoMensalAusenciaNewActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    private void addImagem(final File imageFile) {
        WsViewTask task = new WsViewTask(this) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The file is read into bytes inside the task. The facade call is then posted
                    // with runOnUiThread, so it runs later on the UI thread.
                    final byte[] imageInByte = ByteArrayUtils.readFile(imageFile);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            facade.adicionarImagem(imageInByte);
                        }
                    });

                    Snackbar.make(frame.mCoordinator, AppMessages.get("standard.agenda.agendav2.imagem.msg.anexar.success"), Snackbar.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    handleError(e);
                }

                return null;
            }
        };
    }


    public ArrayList<ComboTO> getListaJustificativas() {
        return listaJustificativas;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    @Override
    public void handleError(final Throwable e) {
        // Errors can arrive from task code, so printing and handling are always posted to the UI
        // thread, where AndroidExceptionHandler can show them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                e.printStackTrace();
                AndroidExceptionHandler.handle(e);
            }
        });
    }

    /**
     * This and the following alterar methods pass one field change straight to the facade without
     * checking the value.
     */
    public void alterarDataAusencia(Date data) {
        facade.alterarDataAusencia(data);
    }

    public void alterarHoraInicio(String horaInicio) {
        facade.alterarHoraInicioAusencia(horaInicio);
    }

    public void alterarHoraFimAusencia(String horaFim) {
        facade.alterarHoraFimAusencia(horaFim);
    }

    public void alterarIsDiaTodo(boolean isDiaTodo) {
        facade.alterarIsDiaTodo(isDiaTodo);
    }

    public void alterarMotivo(long idTipoJustificativaAusencia) {
        facade.alterarMotivo(idTipoJustificativaAusencia);
    }

    public void alterarObservacao(String texto) {
        facade.alterarObservacao(texto);
    }

    public void adicionarImagem(byte[] imagem) {
        facade.adicionarImagem(imagem);
    }

    public void removerImagem() {
        // Asks for confirmation first; only OK removes the image and shows the success snackbar,
        // and any failure goes to handleError.
        WsDialog.showConfirmation(AppMessages.get("msg.remover.imagem.confirmacao"), new DialogOnResultListener() {
            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
                if (EButtonResult.OK == result) {
                    try {
                        facade.removerImagem();
                        Snackbar.make(frame.mCoordinator, AppMessages.get("standard.agenda.agendav2.imagem.msg.remover.success"), Snackbar.LENGTH_SHORT).show();
                    } catch (Throwable e) {
                        handleError(e);
                    }
                }
            }
        });
    }
}
