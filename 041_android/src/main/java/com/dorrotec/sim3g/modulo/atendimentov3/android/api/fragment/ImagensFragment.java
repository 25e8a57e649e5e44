/*
 * Shows the images attached to the current service record and lets the user add images from the
 * camera or the gallery, or remove them. onCreateView builds a
 * CadastroImagemAtendimentoGenericFrame from the activity's controller, and every later step works
 * through that frame and controller. Picked images come back through onActivityResult, which loads
 * them on a worker thread and then, on the UI thread, may ask for a caption and a GPS point
 * depending on AtendimentoConfig flags. A save method then stores the image and its service link
 * and adds it to the grid. The frame's temporary camera file path is kept across recreation
 * through the saved state.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.util.ImageSelect;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.CadastroImagemAtendimentoGenericFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.CapturaPontoGPSImagemDialogFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * O fragmento com as imagens vinculadas ao atendimento.
 *
 */
public class ImagensFragment extends Fragment implements IAtendimentoTutorialFrame {

    /**
     * Bundle key for the frame's temporary camera file path, written in onSaveInstanceState and
     * read back in onViewStateRestored.
     */
    private static final String FILE_TEMP = "fileTemp";

    /**
     * Starts empty and is replaced in onCreateView by the list the controller returns for the
     * current service record.
     */
    private ArrayList<ImagemTO> imagens = new ArrayList<ImagemTO>(0);

    /**
     * Owns the image grid, its adapter and the camera and gallery launches, and every part of this
     * fragment reads or writes through it, so nearly every method assumes onCreateView has already
     * set it.
     */
    private CadastroImagemAtendimentoGenericFrame frame;

    private AtendimentoActivity activity;

    /**
     * True when the config's getIdnImgDaCamera() is 0; it is passed to the frame and decides
     * whether the gallery button is shown in the tutorial.
     */
    private boolean exibirBtnGaleria;
    /**
     * The GPS capture frame of the dialog opened most recently by abrirTelaMapearPontoGPS; its
     * result listener reads the point from this field and stops GPS through it.
     */
    private CapturaPontoGPSImagemDialogFrame dialog;

    public ImagensFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(FILE_TEMP, frame.getFileTempPath());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(FILE_TEMP) != null) {
            frame.createFileTempFromPath(savedInstanceState.getString(FILE_TEMP));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AtendimentoActivity) getActivity();
        try {
            activity.getController().atualizaListaImagensDoAtendimento(activity.getIdAtendimento());
            imagens = (ArrayList<ImagemTO>) activity.getController().getImagensDoAtendimento(activity.getIdAtendimento());
            exibirBtnGaleria = activity.buscaAtendimentoConf().getIdnImgDaCamera() == 0;
            frame = new CadastroImagemAtendimentoGenericFrame(activity, this, imagens, null, exibirBtnGaleria, activity.getIdAtendimento(), true, new WsCallback<Set<Long>>() {
                @Override
                public void onSuccess(Set<Long> response) {
                    onRemoveImagens(response);
                }
            }, activity.getController().getAtendimentoConfig().getIdnSolicitarLegenda() == 1, false);

        } catch (Exception ex) {
            AndroidExceptionHandler.handle(ex);
        }

        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((LinearLayout.LayoutParams) params).gravity = Gravity.FILL_VERTICAL;
        return frame.getRootView();
    }

    /**
     * Called when this page is selected, so the activity's shared floating buttons act on this
     * fragment's frame.
     */
    public void onPageSelected() {
        configureFloatButton();
    }

    /**
     * The three buttons belong to the activity, not to this view, so their listeners are set again
     * each time this page is selected. Camera and gallery first check that the service record has
     * been started. If it has not, the activity's mandatory-start dialog runs and opens the camera
     * or gallery from its callback.
     */
    private void configureFloatButton() {
        FloatingActionButton fbMenu = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
        fbMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openBottomSheets();
            }
        });

        FloatingActionButton fbCamera = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab2);
        fbCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isAtendimentoIniciado())
                    frame.abrirCamera();
                else activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
                    @Override
                    public void callback() throws Exception {
                        frame.abrirCamera();
                    }
                });
            }
        });

        FloatingActionButton fbGaleria = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab1);
        fbGaleria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isAtendimentoIniciado())
                    frame.abrirGaleria();
                else activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
                    @Override
                    public void callback() throws Exception {
                        frame.abrirGaleria();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final ProgressDialog dialog = ProgressDialog.show(getContext(), null, AppMessages.get("label.aguarde.pontuado"), true, false);
        new Thread() {
            @Override
            public void run() {
                // The result is handled on a new worker thread. prepare() gives this thread a
                // Looper; the dialogs and tasks that follow a result are started on the UI thread.
                Looper.prepare();
                ImagemTO imagemTo = new ImagemTO();
                if (resultCode == Activity.RESULT_OK) {
                    // Se está em camera
                    if (requestCode == 2500) {
                        try {
                            // carrega a imagem vinda da camera
                            final ImagemTO imagemCamera = frame.carregarImagem(null, null);
                            IAtendimentoFacade facade = activity.getController();
                            final AtendimentoConfig atendimentoConfig = facade.getAtendimentoConfig();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Camera path: with captions on, the caption comes first
                                        // and the GPS choice comes after it. Otherwise the GPS
                                        // question is asked only when getIdnPontoGpsImagens() is
                                        // 1, and the image is saved with an empty caption.
                                        if (atendimentoConfig.getIdnSolicitarLegenda() == 1) {
                                            adicionarImagemGPSComLegenda(imagemCamera, atendimentoConfig);
                                        } else {
                                            if (atendimentoConfig.getIdnPontoGpsImagens() == 1) {
                                                abrirDialogPontoGPS(imagemCamera, "");
                                            } else {
                                                gravaImagem(imagemCamera, "");
                                            }
                                        }
                                    } catch (Exception e) {
                                        AndroidExceptionHandler.handle(e);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            tratarErroNaUi(e);
                        }
                    } else // Se está na Galeria
                        if ((requestCode == 1024
                            || requestCode == 2048)
                            && data != null && data.getData() != null) {
                            // A file that fails the image check is not loaded, and a format-error
                            // dialog is shown on the UI thread instead.
                            if (WsAndroidImageUtil.validateImageFile(data.getData(), activity)) {
                                Uri imagem = data.getData();
                                try {
                                    // carrega a imagem vinda da galeria
                                    final ImagemTO imagemGaleria = frame.carregarImagem(imagem, ImageSelect.getFileName(activity.getContentResolver(), imagem));
                                    IAtendimentoFacade facade = activity.getController();
                                    final AtendimentoConfig atendimentoConfig = facade.getAtendimentoConfig();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Gallery images go through the caption step only;
                                            // this path never asks for a GPS point.
                                            adicionarImagemComLegenda(imagemGaleria, atendimentoConfig);
                                        }
                                    });
                                } catch (Exception ex) {
                                    tratarErroNaUi(ex);
                                }
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new WsDialogNovo.Builder(activity).message("validation.formatoinvalido").textPositiveButton("button.ok").show();
                                    }
                                });
                            }
                        } else if ((requestCode == 2048)
                                && data != null && data.getClipData() != null) {
                            try {
                                final ClipData clipdata = data.getClipData();
                                IAtendimentoFacade facade = activity.getController();
                                final AtendimentoConfig atendimentoConfig = facade.getAtendimentoConfig();
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adicionarImagensComLegenda(clipdata, atendimentoConfig);
                                    }
                                });
                            } catch (Exception e) {
                                tratarErroNaUi(e);
                            }
                        }
                } else if (requestCode == 3671) {
                    try {
                        IAtendimentoFacade facade = activity.getController();
                        // Reloads from the controller and replaces the grid items, so changes made
                        // on the screen that returned this result are shown.
                        facade.atualizaListaImagensDoAtendimento(activity.getIdAtendimento());
                        frame.getAdapter().atualizarItens(facade.getImagensDoAtendimento(activity.getIdAtendimento()));
                    } catch (Throwable t) {
                        tratarErroNaUi(t);
                    }

                }
                dialog.dismiss();
                // loop() does not return while the looper runs, so every step after it would never
                // run. dismiss() must stay before it. The looper is quit first, so loop() returns
                // and the thread ends.
                Looper.myLooper().quit();
                Looper.loop();  //Loop in the message queue
            }
        }.start();

        super.onActivityResult(requestCode, resultCode, data);
    }

    // Reports an error on the UI thread.
    private void tratarErroNaUi(final Throwable t) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AndroidExceptionHandler.handle(t);
            }
        });
    }

    // Grava as imagens adicionadas no atendimento
    private void gravaImagem(final ImagemTO imgTO, final String descricao) throws Exception {
        new WsViewTask(activity) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    if (imgTO != null) {
                        IAtendimentoFacade facade = ImagensFragment.this.activity.getController();
                        // Grava a imagem no atendimento
                        Imagem entityImagem = imgTO.parseEntityImagem();
                        facade.adicionaImgImagem(entityImagem);

                        // Grava a nova referência
                        AtendimentoImagem entityAtendimento = imgTO.parseEntity(facade.getAtendimento());
                        entityAtendimento.setIdnTelaImg((byte) 1);
                        entityAtendimento.setLegenda(descricao);
                        facade.adicionaImgAtendimento(entityAtendimento);

                        // Salva a nova imagem na lista de imagens do atendimento
                        final ImagemTO imagemTO = new ImagemTO(entityImagem);
                        imagemTO.setLegenda(descricao);
                        facade.atualizaListaImagensAtendimento(imagemTO);

                        // Atualiza a lista de imagens na tela adicionando a nova imagem
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    frame.getAdapter().adicionarItem(imagemTO);
                                    frame.atualizaItens();
                                } catch (Exception ex) {
                                    AndroidExceptionHandler.handle(ex);
                                }
                            }
                        });


                    }
                } catch (final Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AndroidExceptionHandler.handle(e);
                        }
                    });
                }
                Snackbar.make(frame.gridView, AppMessages.get("standard.atendimentov3.imagem.msg.anexar.success"), Snackbar.LENGTH_SHORT).show();
                return null;
            }
        };
    }

    /**
     * Saves one image on the caller's thread with no task of its own, since addImagens already
     * calls it from a background task for each item. Unlike gravaImagem, it does not call
     * atualizaListaImagensAtendimento. Exceptions from storage go to the caller, and a null imgTO
     * does nothing.
     */
    private void gravaImagens(final ImagemTO imgTO, String descricao) throws Exception {
        if (imgTO != null) {
            IAtendimentoFacade facade = activity.getController();
            // Grava a imagem no atendimento
            Imagem entityImagem = imgTO.parseEntityImagem();
            facade.adicionaImgImagem(entityImagem);

            // Grava a nova referência
            AtendimentoImagem entityAtendimento = imgTO.parseEntity(facade.getAtendimento());
            entityAtendimento.setIdnTelaImg((byte) 1);
            entityAtendimento.setLegenda(descricao);
            facade.adicionaImgAtendimento(entityAtendimento);

            final ImagemTO imagemTO = new ImagemTO(entityImagem);
            imagemTO.setLegenda(descricao);

            // Atualiza a lista de imagens na tela adicionando a nova imagem
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        frame.getAdapter().adicionarItem(imagemTO);
                        frame.atualizaItens();
                    } catch (Exception ex) {
                        AndroidExceptionHandler.handle(ex);
                    }
                }
            });
        }
    }

    // Grava as imagens adicionadas no atendimento com as coordenadas de GPS
    private void gravaImagemComGPS(final ImagemTO imgTO, final PontoGps pontoGps, final String descricao) throws Exception {
        new WsViewTask(activity) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    IAtendimentoFacade facade = ImagensFragment.this.activity.getController();
                    if (imgTO != null) {
                        imgTO.setLatitude(pontoGps.getLatitude());
                        imgTO.setLongitude(pontoGps.getLongitude());
                        imgTO.setAltitude(pontoGps.getAltitude());

                        // Grava a imagem no atendimento
                        Imagem entityImagem = imgTO.parseEntityImagem();
                        facade.adicionaImgImagem(entityImagem);

                        // Grava a nova referência
                        AtendimentoImagem entityAtendimento = imgTO.parseEntity(facade.getAtendimento());
                        entityAtendimento.setIdnTelaImg((byte) 1);
                        entityAtendimento.setLegenda(descricao);
                        facade.adicionaImgAtendimento(entityAtendimento);

                        final ImagemTO imagemTO = new ImagemTO(entityImagem);
                        imagemTO.setLegenda(descricao);

                        // Atualiza a lista de imagens na tela adicionando a nova imagem
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    frame.getAdapter().adicionarItem(imagemTO);
                                    frame.atualizaItens();
                                } catch (Exception ex) {
                                    AndroidExceptionHandler.handle(ex);
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AndroidExceptionHandler.handle(e);
                        }
                    });
                }
                Snackbar.make(frame.gridView, AppMessages.get("standard.atendimentov3.imagem.msg.anexar.success"), Snackbar.LENGTH_SHORT).show();
                return null;
            }
        };
    }

    /**
     * Reajusta a quantidade de colunas da grade quando a configuração muda.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The frame recomputes the grid column count, for example for the new screen width after a
        // rotation.
        frame.configureQtdColunasGrid();
    }

    /**
     * Deletes the given ids from storage, then removes them from the adapter, then reloads the
     * list from the controller. The reload has its own try, so a failed reload still reaches
     * atualizaItens, while a failed delete skips every later step. An empty set is passed straight
     * to the controller.
     */
    public void onRemoveImagens(Set<Long> imgsRemovidas) {
        try {
            activity.getController().removerImagensAtendimento(activity.getIdAtendimento(), imgsRemovidas);
            frame.getAdapter().removerItensByID(imgsRemovidas);
            try {
                activity.getController().atualizaListaImagensDoAtendimento(activity.getIdAtendimento());
                frame.getAdapter().atualizarItens(activity.getController().getImagensDoAtendimento(activity.getIdAtendimento()));
            } catch (Exception ex) {
                AndroidExceptionHandler.handle(ex);
            }
            frame.atualizaItens();
        } catch (Exception ex) {
            AndroidExceptionHandler.handle(ex);
        }
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. OK opens the GPS capture dialog
     * and CANCEL saves the image without coordinates; any other result saves nothing.
     */
    public void abrirDialogPontoGPS(final ImagemTO imagemTo, final String descricao) throws InterruptedException {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WsDialog.showConfirmation(AppMessages.get("ponto.gps.adicionar"), new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            abrirTelaMapearPontoGPS(imagemTo, descricao);
                        } else if (result == EButtonResult.CANCEL) {
                            gravaImagem(imagemTo, descricao);
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * The capture frame gets a new empty PontoGpsTO and the image. On Save, a point flag above 0
     * saves with coordinates; a point at 0 or below, or Cancel, saves without them. stopGPS runs
     * after any result, so the location updates end with the dialog. The ex catch only covers
     * building and showing the dialog.
     */
    public void abrirTelaMapearPontoGPS(final ImagemTO imagemTo, final String descricao) {
        try {
            PontoGpsTO ponto = new PontoGpsTO();
            dialog = new CapturaPontoGPSImagemDialogFrame(activity, this, ponto, imagemTo);
            AlertDialog dlg = WsDialog.showCustomDialog(activity, "cliente.carteiraclientes.pontogps", dialog.getLayout(), "button.gravar", "button.cancelar", new DialogOnResultListener() {
                @Override
                public void onResultHandler(EButtonResult result) throws Exception {
                    if (result == EButtonResult.OK) {
                        if(dialog.getPontoGPS().getFlag() > 0){
                            gravaImagemComGPS(imagemTo, dialog.getPontoGPS().parseEntity(), descricao);
                        } else {
                            gravaImagem(imagemTo, descricao);
                        }
                    } else if (result == EButtonResult.CANCEL) {
                        gravaImagem(imagemTo, descricao);
                    }
                    dialog.stopGPS();
                }
            });

            dlg.show();
        } catch (Exception ex) {
            AndroidExceptionHandler.handle(ex);
        }
    }

    /**
     * Asks for a caption of at most 4000 characters. OK passes the typed text, which may be empty,
     * to onSuccess. Any other button calls onError with an empty Throwable, and every caller
     * treats that as "no caption" and saves with an empty string.
     */
    private void getDescricao(final WsCallback<String> descricaoCallback) {
        WsLinearLayout view = new WsLinearLayout(getActivity());
        final WsEditText txtDescricao = new WsEditText(getActivity());
        txtDescricao.setHint(AppMessages.get("standard.atendimentov3.imagens.legenda"));
        txtDescricao.setMaxLength(4000);
        view.addViewMatchWrap(txtDescricao);

        WsDialog.showCustomDialog(getActivity(),
                AppMessages.get("standard.atendimentov3.imagens.legenda"), view,
                "button.confirmar", "button.cancelar", new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        if (result == EButtonResult.OK) {
                            String descricao = txtDescricao.getEditableText().toString();
                            descricaoCallback.onSuccess(descricao);
                        } else {
                            descricaoCallback.onError(new Throwable());
                        }

                    }
                });
    }

    /**
     * Only reached when captions are on, so it does not check that flag again. With a caption or
     * without one (on cancel), the GPS question still follows when getIdnPontoGpsImagens() is 1.
     */
    private void adicionarImagemGPSComLegenda(final ImagemTO imagemTo, final AtendimentoConfig atendimentoConfig) {
        getDescricao(new WsCallback<String>() {
            @Override
            public void onSuccess(String descricao) {
                try {
                    if (atendimentoConfig.getIdnPontoGpsImagens() == 1) {
                        abrirDialogPontoGPS(imagemTo, descricao);
                    } else {
                        gravaImagem(imagemTo, descricao);
                    }
                } catch (Exception ex) {
                    AndroidExceptionHandler.handle(ex);
                }
            }

            @Override
            public void onError(Throwable t) {
                try {
                    if (atendimentoConfig.getIdnPontoGpsImagens() == 1) {
                        abrirDialogPontoGPS(imagemTo, "");
                    } else {
                        gravaImagem(imagemTo, "");
                    }
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });
    }

    /**
     * With captions off, the image is saved at once with an empty caption.
     */
    private void adicionarImagemComLegenda(final ImagemTO imagemTo, AtendimentoConfig atendimentoConfig) {
        if (atendimentoConfig.getIdnSolicitarLegenda() == 1) {
            getDescricao(new WsCallback<String>() {
                @Override
                public void onSuccess(String descricao) {
                    try {
                        gravaImagem(imagemTo, descricao);
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    try {
                        gravaImagem(imagemTo, "");
                    } catch (Exception e) {
                        AndroidExceptionHandler.handle(e);
                    }
                }
            });
        } else {
            try {
                gravaImagem(imagemTo, "");
            } catch (Exception ex) {
                AndroidExceptionHandler.handle(ex);
            }
        }
    }

    /**
     * A single caption is asked once and shared by every image in the selection.
     */
    private void adicionarImagensComLegenda(final ClipData clipdata, AtendimentoConfig atendimentoConfig) {
        if (atendimentoConfig.getIdnSolicitarLegenda() == 1) {
            getDescricao(new WsCallback<String>() {
                @Override
                public void onSuccess(String descricao) {
                    addImagens(clipdata, descricao);
                }

                @Override
                public void onError(Throwable t) {
                    addImagens(clipdata, "");
                }
            });
        } else {
            addImagens(clipdata, "");
        }
    }

    /**
     * Loads and saves each ClipData item in turn in one background task. A failure on one item is
     * reported and the loop goes on, so one bad file does not stop the rest; the success snackbar
     * shows afterwards in every case. An empty ClipData saves nothing but still shows the
     * snackbar.
     */
    private void addImagens(final ClipData clipdata, final String descricao) {
        new WsViewTask(activity) {
            @Override
            protected Void doInBackground(Void... params) {
                for (int i = 0; i < clipdata.getItemCount(); i++) {
                    Uri imagem = clipdata.getItemAt(i).getUri();

                    try {
                        ImagemTO imagemTO = frame.carregarImagem(imagem, ImageSelect.getFileName(activity.getContentResolver(), imagem));
                        gravaImagens(imagemTO, descricao);

                    } catch (final Throwable e) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AndroidExceptionHandler.handle(e);
                            }
                        });
                    }
                }

                Snackbar.make(frame.gridView, AppMessages.get("standard.atendimentov3.imagens.msg.anexar.success"), Snackbar.LENGTH_SHORT).show();
                return null;
            }
        };
    }

    @Override
    public TutorialTO getTutorialTO() {
        RelativeLayout lay = (RelativeLayout) frame.getRootView();
        List<WSTutorialConfiguracao> configList = new ArrayList<>();
        configList.add(WSTutorialConfiguracao.builder
                .view(lay.getChildAt(0))
                .codigo(EWSTutorialTela.CLI_VISAO360_Imagem)
                .build());

        LinearLayout layGeral = (LinearLayout) lay.getChildAt(1);
        LinearLayout layTitle = (LinearLayout) layGeral.getChildAt(0);
        configList.add(WSTutorialConfiguracao.builder
                .view(layTitle.getChildAt(0))
                .codigo(EWSTutorialControle.CLI_VISAO360_Imagem_chkTodos)
                .build());

        configList.add(WSTutorialConfiguracao.builder
                .view(layTitle.getChildAt(2))
                .codigo(EWSTutorialControle.CLI_VISAO360_Imagem_btnRemover)
                .build());

        configList.add(WSTutorialConfiguracao.builder
                .view(lay.getChildAt(2))
                .codigo(EWSTutorialControle.CLI_VISAO360_Imagem_layImagens)
                .gravity(Gravity.CENTER_VERTICAL)
                .build());

        // The gallery step is added only when the gallery button is shown; the camera step is
        // always added.
        if(exibirBtnGaleria) {
            FloatingActionButton fbGaleria = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab1);
            configList.add(WSTutorialConfiguracao.builder
                    .view(fbGaleria)
                    .codigo(EWSTutorialControle.CLI_VISAO360_Imagem_btnGaleria)
                    .gravity(Gravity.TOP | Gravity.LEFT)
                    .style(Overlay.Style.Circle)
                    .build());
        }

        FloatingActionButton fbCamera = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab2);
        configList.add(WSTutorialConfiguracao.builder
                .view(fbCamera)
                .codigo(EWSTutorialControle.CLI_VISAO360_Imagem_btnCamera)
                .gravity(Gravity.TOP | Gravity.LEFT)
                .style(Overlay.Style.Circle)
                .build());

        return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Imagem, configList);
    }

    @Override
    public void exibirTutorial() {
        // Delegates to the activity, passing this fragment and the screen code as a string.
        activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Imagem.toString(), false);
    }
}
