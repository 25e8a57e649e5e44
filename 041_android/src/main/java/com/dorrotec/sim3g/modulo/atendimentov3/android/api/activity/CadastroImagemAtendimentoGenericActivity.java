/*
 * Shows, adds and removes the images of one atendimento for the category picked by the "FRAGMENT"
 * extra: 10 uses the prioridade calls, 20 the ação concorrência calls, and 30 the ruptura calls
 * keyed by idAtendiRuptura. onCreate builds a facade for the logged user and atendimento, loads
 * that category's images and hands clones of them to the frame. Images from picker results first
 * get a caption from the frame, then go through gravaImagem into both the facade aggregate and the
 * frame adapter. Removals reported by the frame are flagged in the facade. Confirming, or choosing
 * to save in the exit dialog, persists through gravar, which returns RESULT_OK and finishes.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.util.ImageSelect;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.CadastroImagemAtendimentoGenericFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CadastroImagemAtendimentoGenericActivity extends ActionBarActivity {

    /**
     * Validation handler returned by getHandler; built once for each activity instance.
     */
    private AndroidHandlerValidation handler = new AndroidHandlerValidation(1);
    private IUsuarioSessao usuarioSessao;
    private IAtendimentoFacade facade;
    /**
     * Category code from the "FRAGMENT" extra. For any value other than 10, 20 or 30, mImagens
     * stays an empty list, both flags stay false, and gravar saves nothing but still finishes.
     */
    private int codeFragment;

    private Long idAtendimento;
    public String titulo;
    public CadastroImagemAtendimentoGenericFrame frame;

    /**
     * Lists exactly what the facade returned; the frame edits the clone held in imagens, so
     * removals there leave this list untouched.
     */
    private ArrayList<ImagemTO> mImagens = new ArrayList<>(0);
    ArrayList<ImagemTO> imagens;
    /**
     * Used only for category 30 loading and saving, and echoed back to the caller in the result
     * intent.
     */
    private long idAtendiRuptura;
    private boolean exibirBtnGaleria;
    private boolean isFragment;
    private boolean isSolicitarLegenda;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching intent must carry extras; keys that are absent read as 0 or false.
        idAtendimento = getIntent().getExtras().getLong("IDATENDIMENTO");
        titulo = getIntent().getExtras().getString("TITULO");
        codeFragment = getIntent().getExtras().getInt("FRAGMENT");
        exibirBtnGaleria = getIntent().getExtras().getBoolean("EXIBIRBTNGALERIA");
        idAtendiRuptura = getIntent().getExtras().getLong("IDATENDIRUPTURA");

        try {
            ILoginController loginController = ServiceManager.get(ILoginController.class);
            usuarioSessao = loginController.getUsuarioSessao();

            IAtendimentoFacadeFactory factory = ServiceManager.get(IAtendimentoFacadeFactory.class);
            // All later reads and writes go through this single facade instance, so images added
            // or flagged here are the ones gravar persists.
            facade = factory.createFrom(usuarioSessao.getUsuarioLogadoTO().getIdUsuario(), idAtendimento);

            AtendimentoConfig atendimentoConfig = facade.getAtendimentoConfig();

            switch (codeFragment) {
                case 10:
                    // The facade result is cast to ArrayList; any exception in this block,
                    // including a failed cast, goes to the handler at the end.
                    mImagens = (ArrayList<ImagemTO>)facade.getImagensPrioridade(getIdAtendimento());
                    isFragment = true;
                    // A caption is requested only when the config flag equals exactly 1, and only
                    // for categories 10 and 20.
                    isSolicitarLegenda = atendimentoConfig.getIdnSolicitarLegenda() == 1;

                    break;
                case 20:
                    mImagens = (ArrayList<ImagemTO>)facade.getImagensAcaoConcorrencia(getIdAtendimento());
                    isFragment = true;
                    isSolicitarLegenda = atendimentoConfig.getIdnSolicitarLegenda() == 1;

                    break;

                case 30:
                    mImagens = (ArrayList<ImagemTO>) facade.getImagensRuptura(idAtendiRuptura);
                    isFragment = false;
                    isSolicitarLegenda = false;

                    break;
            }

            // Copies are made so that removing items in the frame's adapter does not remove them
            // from mImagens as well.
            imagens = cloneList(mImagens);
            // The callback gets the ids the user removed. It flags them in the facade first, then
            // drops them from the adapter and refreshes, so the facade knows of the removal even
            // if the UI update fails.
            frame = new CadastroImagemAtendimentoGenericFrame(this, null, imagens, titulo, exibirBtnGaleria, idAtendimento, false, new WsCallback<Set<Long>>() {
                @Override
                public void onSuccess(Set<Long> response) {
                    try {
                        facade.setFlagRemovido(response);
                        frame.getAdapter().removerItensByID(response);
                        frame.atualizaItens();
                    } catch (Throwable th) {
                        AndroidExceptionHandler.handle(th);
                    }

                }
            }, isSolicitarLegenda, isFragment);

            // If any step above throws, this line is skipped, but the tutorial call below still
            // runs with whatever frame holds.
            setContentView(frame.getRootView());
        }catch(Exception e) {
            AndroidExceptionHandler.handle(e);
        }

        // On creation the tutorial is shown with true; the help menu item repeats the call with
        // false.
        exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_VISAO360.toString(), true);
    }

    /**
     * Utilizado para clonar a lista de imagens pois quando removemos em uma replica os mesmos items eh removido da outra.
     * Em um looping @imagem.clone, para cada item, ao termino retornamos a nova lista clonada.
     */
    public ArrayList<ImagemTO> cloneList(ArrayList<ImagemTO> mImagens) throws CloneNotSupportedException {
        ArrayList<ImagemTO> mClone = new ArrayList<>(0);

        if(ModelUtil.listNotEmpty(mImagens)) {
            for (ImagemTO imagem : mImagens) {
                mClone.add(imagem.clone());
            }
        }

        return mClone;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // The confirm item is added with id Menu.NONE (0), which is the id onOptionsItemSelected
        // checks to call gravar; the help item uses id 1.
        MenuItem buttonNovo = menu.add(Menu.NONE, Menu.NONE, 0, AppMessages.get("button.confirmar").toUpperCase());
        buttonNovo.setIcon(R2.drawable.ic_mono_confirmar_dp24);
        MenuItemCompat.setShowAsAction(buttonNovo, MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem btnAjuda = menu.add(Menu.NONE, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch handles its own item, and the method always returns false.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case Menu.NONE:
                // gravar calls finish, but that does not stop this method, so the facade list
                // refresh still runs afterwards.
                gravar();

                try {
                    facade.atualizaListaImagensDoAtendimento(getIdAtendimento());
                } catch(Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
                break;

            case 1:
                exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_VISAO360.toString(), false);
                break;

            case android.R.id.home:
                // A confirmation is shown only when the frame has at least one image and it is
                // marked as changed; otherwise the screen closes without saving.
                if (frame.getImagens().size() > 0 && frame.getIsImagemAlterada())
                    AbreDialogAoSair();
                else
                    finish();
                break;

            default:
                break;
        }

        return false;
    }

    /**
     * Saves the current category through the facade, reloads the adapter from the saved data and
     * shows a toast. After the attempt it returns RESULT_OK and finishes; an exception thrown by
     * the save goes to the handler first.
     */
    private void gravar() {
        try {
            switch (codeFragment) {
                case 10:

                    facade.gravaImagensPrioridade();
                    frame.getAdapter().atualizarItens(facade.getImagensPrioridade(getIdAtendimento()));
                    Toast.makeText(this, AppMessages.get("msg.alerta.gravado"), Toast.LENGTH_SHORT).show();
                    break;

                case 20:

                    facade.gravaImagensAcaoConcorrencia();
                    frame.getAdapter().atualizarItens(facade.getImagensAcaoConcorrencia(getIdAtendimento()));
                    Toast.makeText(this, AppMessages.get("msg.alerta.gravado"), Toast.LENGTH_SHORT).show();
                    break;

                case 30:

                    facade.gravaImagensRuptura(idAtendiRuptura);
                    frame.getAdapter().atualizarItens(facade.getImagensRuptura(idAtendiRuptura));
                    Toast.makeText(this, AppMessages.get("msg.alerta.gravado"), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

        Intent intent = getIntent();
        // The caller gets back the same intent it launched with, plus the ruptura id.
        intent.putExtra("IDATENDIRUPTURA", idAtendiRuptura);
        setResult(RESULT_OK, intent);

        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Three request paths exist: 2500 loads an image with no URI or name, 1024 or 2048 with a
        // single data URI loads that file, and 2048 without a single URI but with ClipData loads
        // each selected item.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2500) {

                // The caption is asked for first; the image is loaded and stored only inside the
                // callback, once the caption is known.
                frame.getLegendaImagens(new WsCallback<String>() {

                    @Override
                    public void onSuccess(String legenda) {
                        try {

                            ImagemTO img = frame.carregarImagem(null, null);
                            img.setLegenda(legenda);
                            gravaImagem(img);


                        } catch (Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                    }
                });


            } else if ((requestCode == 1024 || requestCode == 2048) && data != null && data.getData() != null) {

                // Files rejected by the validator are not loaded; the format dialog is posted with
                // runOnUiThread.
                if (WsAndroidImageUtil.validateImageFile(data.getData(), this)) {

                    frame.getLegendaImagens(new WsCallback<String>() {

                        @Override
                        public void onSuccess(String legenda) {
                            Uri imagem = data.getData();

                            try {
                                ImagemTO img = frame.carregarImagem(imagem, ImageSelect.getFileName(getContentResolver(), imagem));
                                img.setLegenda(legenda);
                                gravaImagem(img);

                            } catch (Exception e) {
                                AndroidExceptionHandler.handle(e);
                            }
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            WsDialogNovo.Builder builder = new WsDialogNovo.Builder(CadastroImagemAtendimentoGenericActivity.this);
                            builder.message("validation.formatoinvalido").textPositiveButton("button.ok").show();

                        }
                    });
                }

            } else if (requestCode == 2048 && data != null) {
                // seleção de várias imagens
                if (data.getClipData() != null) {
                    // All selected images share one caption. Each is loaded and stored on its own,
                    // so a failure on one item is handled and the loop goes on to the next.
                    frame.getLegendaImagens(new WsCallback<String>() {

                        @Override
                        public void onSuccess(String legenda) {

                            ClipData clipdata = data.getClipData();
                            for (int i = 0; i < clipdata.getItemCount(); i++) {
                                Uri imagem = clipdata.getItemAt(i).getUri();


                                try {

                                    ImagemTO img = frame.carregarImagem(imagem, ImageSelect.getFileName(getContentResolver(), imagem));

                                    img.setLegenda(legenda);
                                    gravaImagem(img);

                                } catch (Exception e) {
                                    AndroidExceptionHandler.handle(e);
                                }
                            }
                        }
                    });
                }
            }
        } else if (requestCode == 3671) {
            try {
                int codeFragment = frame.getAdapter().ACTIVITY_ATUAL.getIntent().getExtras().getInt("FRAGMENT");
                switch(codeFragment){
                    case 10:
                        List<ImagemTO> lista = facade.getListaImagensPrioridadeAtualizadas();

                        for (ImagemTO img : lista) {
                            if (img.getFlag() == ImagemTO.FLAG_EDITADO)
                                frame.setIsImagemAlterada(true);
                        }
                        frame.getAdapter().atualizarItens(lista);
                        break;
                    case 20:
                        List<ImagemTO> list = facade.getListaImagensConcorrenciaAtualizadas();

                        for (ImagemTO img : list) {
                            if (img.getFlag() == ImagemTO.FLAG_EDITADO)
                                frame.setIsImagemAlterada(true);
                        }
                        frame.getAdapter().atualizarItens(list);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The superclass receives the result only for request 3671 when the result is not OK.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A null image is ignored. The facade aggregate is updated before the adapter so that what
     * gravar saves matches what the grid shows.
     */
    private void gravaImagem(ImagemTO imgagemTO) throws Exception {
        if (imgagemTO != null) {

            facade.adicionaImgAggregate(imgagemTO);
            frame.getAdapter().adicionarItem(imgagemTO);
            frame.atualizaGridView();

        }
    }

    @Override
    public AndroidHandlerValidation getHandler() {
        return handler;
    }

    public Long getIdAtendimento() {
        return idAtendimento;
    }

    /**
     * Back behaves like the home button and consumes the key. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean exec = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (frame.getImagens().size() > 0 && frame.getIsImagemAlterada())
                AbreDialogAoSair();
            else
                finish();
        } else {
            exec = super.onKeyDown(keyCode, event);
        }

        return exec;
    }

    /**
     * The positive button ("sair") gives OK and leaves without saving; the negative button
     * ("gravar") gives CANCEL and saves first. Either way the changed flag is cleared before
     * finishing.
     */
    public void AbreDialogAoSair() {
        WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this);
        builder.message("msg.alerta.voltarsemgravar2").textPositiveButton("sair").textNegativeButton("gravar").cancelable(true).handle(new DialogOnResultListener() {

            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
                if (result == EButtonResult.OK) {
                    frame.setIsImagemAlterada(false);
                    finish();
                } else if (result == EButtonResult.CANCEL) {
                    // gravar has already called finish; the following refresh and flag reset still
                    // run because finish only schedules the close.
                    gravar();
                    facade.atualizaListaImagensDoAtendimento(getIdAtendimento());
                    frame.setIsImagemAlterada(false);
                    finish();
                }
            }
        });

        builder.show();
    }

    /**
     * Runs only for configuration changes the activity handles itself instead of being recreated;
     * the grid column count is recomputed for the new screen shape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        frame.configureQtdColunasGrid();
    }
}
