/*
 * Lists the image attachments of one trip, or of one trip expense, and lets the user add
 * attachments from the gallery and remove them. onCreate reads the trip id, expense id, editable
 * flag and attachment-mode flag from the launching intent, loads the trip into a facade, and
 * builds the frame that shows the grid. Picked images come back through onActivityResult, which
 * runs on a worker thread behind a blocking progress dialog. Each image passes through
 * carregarImagem, which scales it, stores it with gravarViagemAnexo and refreshes the frame on the
 * UI thread. The viagemAnexo flag decides whether reads, inserts and removals go to the trip-level
 * or the expense-level facade calls.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.util.ImageSelect;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemAnexoFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAnexoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.Collection;

/**
 * ViagemAnexoActivity é a activity da Tela AnexoViagem
 */
public class ViagemAnexoActivity extends ActionBarActivity {

    /**
     * Created in onCreate; onActivityResult and removerViagemAnexo use it to refresh the list
     * after a change.
     */
    private ViagemAnexoFrame frame;
    // Instancia Facades para leitura dos dados
    // de Cliente, Crl, etc...
    private IViagemFacade facade;
    /**
     * Obtained from ServiceManager in onCreate; the facade is created from it once and reused for
     * the life of the activity.
     */
    private IViagemFacadeFactory factory;

    //Captação de foto da câmera
    private static Uri mCapturedImageURI;
    /**
     * These four values are set only in onCreate from the intent extras and never change
     * afterwards; a missing key reads as 0 or false.
     */
    private long idViagem;
    private long idViagemDespesa;
    private boolean editavel;
    /**
     * True means attachments belong to the trip itself; false means they belong to the expense
     * idViagemDespesa.
     */
    private boolean viagemAnexo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // Desabilitar o teclado virtual para esta tela

            // Recupera o id de viagem da tela anterior (Activities Distintas)
            this.idViagem = getIntent().getExtras().getLong("IDVIAGEM");
            // getExtras() is null when no extras were sent, and the exception that follows is
            // caught by the handler at the end of onCreate.
            this.idViagemDespesa = getIntent().getExtras().getLong("IDVIAGEMDESPESA");
            this.editavel = getIntent().getExtras().getBoolean("ISEDITAVEL");
            this.viagemAnexo = getIntent().getExtras().getBoolean("ISVIAGEMANEXO");
            // Instancia Facades para leitura dos dados
            factory = ServiceManager.get(IViagemFacadeFactory.class);
            facade = factory.create();
            // The trip must be loaded into the facade before the frame is built, since every later
            // list, add and remove call goes through this facade.
            facade.carregarViagem(this.idViagem);

            // Instanciando Frame para montar a tela
            frame = new ViagemAnexoFrame(this);
            // The grid is filled before setContentView, so the screen's first layout already shows
            // the attachments.
            frame.atualizaGridView();

            setContentView(frame.getRootView());

            // Desenha o mantour / help
            exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_Anexo.toString(), true);

        } catch (Throwable ex) {
            // Any Throwable is routed here; when it happens before setContentView the activity has
            // no content view.
            AndroidExceptionHandler.handle(ex);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id that onOptionsItemSelected matches to show the tutorial again.
        MenuItem btnAjuda = menu.add(Menu.NONE, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method always returns true, so every selection counts as handled here.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 1:
                // Exibe TUTORIAL
                exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_Anexo.toString(), false);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    public long getIdViagem() {
        return this.idViagem;
    }

    public long getIdViagemDespesa() {
        return this.idViagemDespesa;
    }

    public boolean isEditavel() {
        return this.editavel;
    }

    public boolean isViagemAnexo() {
        return this.viagemAnexo;
    }

    /**
     * The dialog is indeterminate and not cancelable; it stays up until the worker thread below
     * has processed every returned image.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final ProgressDialog dialog = ProgressDialog.show(this, null, AppMessages.get("label.aguarde.pontuado"), true, false);
        new Thread() {
            @Override
            public void run() {
                // Gives the worker thread a Looper, which Android requires before a Handler can be
                // created on that thread.
                Looper.prepare();
                if (resultCode == RESULT_OK) {
                    // Single-image result: both request codes can return one URI in getData(); its
                    // format is checked before anything is stored.
                    if ((requestCode == 1024 || requestCode == 2048) && data != null && data.getData() != null) {
                        if (WsAndroidImageUtil.validateImageFile(data.getData(), ViagemAnexoActivity.this)) {
                            Uri imagem = data.getData();
                            try {
                                carregarImagem(imagem, ImageSelect.getFileName(getActivity().getContentResolver(), imagem));
                            } catch (Exception e) {
                                AndroidExceptionHandler.handle(e);
                            }
                        } else {
                            // Dialogs must be built on the UI thread, so the invalid-format
                            // message is posted there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new WsDialogNovo.Builder(getActivity()).message("validation.formatoinvalido").textPositiveButton("button.ok").show();
                                }
                            });
                        }

                    } else if (requestCode == 2048 && data != null && data.getClipData() != null) {
                        // Multi-select result from request 2048 arrives as ClipData with getData()
                        // null; each item is loaded in turn, and a failing item is handled without
                        // stopping the rest.
                        ClipData clipdata = data.getClipData();

                        for (int i = 0; i < clipdata.getItemCount(); i++) {
                            Uri imagem = clipdata.getItemAt(i).getUri();
                            try {
                                carregarImagem(imagem, ImageSelect.getFileName(getActivity().getContentResolver(), imagem));
                            } catch (Exception e) {
                                AndroidExceptionHandler.handle(e);
                            }

                        }

                    }
                }
                // Reached after the branches finish, because failures inside carregarImagem are
                // caught for each image.
                dialog.dismiss();
            }
        }.start();
    }

    /**
     * Runs on the worker thread. The extension comes from the display name: "recibo.jpg" has its
     * last dot at index 6, so extensao is ".jpg"; "foto" (index -1) and ".perfil" (index 0) both
     * leave it null.
     */
    private void carregarImagem(Uri imagem, String fileName) throws Exception {
        
        Cursor cursor = getContentResolver().query(imagem, null, null, null, null);
        cursor.moveToFirst();
        // The display name from the content provider, not the fileName argument, is stored as the
        // attachment name.
        String name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        String extensao = null;
        int index = name.lastIndexOf(".");
        if (index > 0) {
            extensao = name.substring(index);
        }
        cursor.close();
        ViagemAnexoTO to = new ViagemAnexoTO();
        // The full image is scaled to 1024 and the thumbnail is derived from that scaled image at
        // 100, not from the source URI.
        to.setAnexo(WsAndroidImageUtil.createScaledBitmap(imagem, 1024));
        to.setMiniatura(WsAndroidImageUtil.createScaledBitmap(to.getAnexo(), 100));
        to.setNomeArquivo(name);
        to.setSglExtensaoAnexo(extensao);

        // gravarViagemAnexo returns 0 when saving fails, so the transfer object then carries id 0
        // and the list is still refreshed.
        Long pk = gravarViagemAnexo(to);
        to.setId(pk);
        // The frame's views may be touched only from the UI thread, so the refresh is posted
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                frame.atualizarViagemAnexoList();
            }
        });
    }

    /**
     * Opens the gallery picker; its result comes back through onActivityResult.
     */
    public void selecionarImagemGaleria() {
        ImageSelect.fromGallery(this);
    }

    /**
     * In expense mode the expense's attachments are returned; if that call throws, the error is
     * handled and the method goes on to return the trip's attachment list instead.
     */
    public Collection<ViagemAnexoTO> getViagemAnexoList() throws DAOException {

        if (!isViagemAnexo()) {
            try {
                return facade.getViagemDespesaAnexoList(this.idViagemDespesa);
            } catch (Exception e) {
                AndroidExceptionHandler.handle(e);
            }
        }
        return facade.getViagemAnexoList();
    }

    /**
     * Sends the attachment to the trip or to the expense according to viagemAnexo and returns the
     * new key, or 0 when the facade call fails.
     */
    private Long gravarViagemAnexo(ViagemAnexoTO to) {
        Long pk = 0l;
        try {
            if (isViagemAnexo()) {
                pk = facade.adicionarViagemAnexo(to);
            } else {

                pk = facade.adicionarViagemDespesaAnexo(this.idViagemDespesa, to);
            }

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        return pk;
    }

    /**
     * The frame is refreshed only if the removal succeeds; a failure skips the refresh and goes to
     * the exception handler.
     */
    public void removerViagemAnexo(ViagemAnexoTO to) {
        try {
            if (isViagemAnexo()) {
                facade.removerViagemAnexo(to);
            } else {
                facade.removerViagemDespesaAnexo(to);
            }
            frame.atualizarViagemAnexoList();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Lets anonymous classes in this activity reach the activity, since this inside them refers to
     * the inner object.
     */
    private ViagemAnexoActivity getActivity() {
        return this;
    }
}
