/*
 * Shows and manages the files attached to one lead: it lists them, adds one picked from device
 * storage, saves one to the Downloads folder and removes a selected set. onCreate reads the
 * session key and lead id from the intent and builds the lead facade with them. It then registers
 * the frame for attachment events and queues the selection and list load in a WsViewTask. Every
 * later handler reuses that facade. The frame receives the results through its listener, and the
 * frame calls back into the public methods here for download, add and removal.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.filepicker.MaterialFilePicker;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.lead.android.api.frame.LeadAnexoFrame;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadAnexoTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeFactoryAnd;
import com.dorrotec.util.api.AppMessages;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.apache.commons.io.FileUtils;

public class LeadAnexoActivity extends ActionBarActivity
{

    /**
     * Ties the picker launched in adicionarAnexo to onActivityResult; results carrying any other
     * request code are ignored there.
     */
    private static final int FILE_PICKER_REQUEST_CODE = 399;

    private ILeadFacadeAnd facade;

    private LeadAnexoFrame frame;

    /**
     * Session key handed to the facade factory with the user id; it and idLead stay 0 when the
     * intent carries no extras.
     */
    private long sk;

    private long idUsuario;

    private long idLead;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            // getLong("sk") has no explicit default, so a missing key also yields 0.
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                sk = extras.getLong("sk");
                idLead = extras.getLong("idLead", 0);
            }

            idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
            ILeadFacadeFactoryAnd factory = ServiceManager.get(ILeadFacadeFactoryAnd.class);
            facade = factory.create(sk, idUsuario);

            frame = new LeadAnexoFrame(this);
            // The frame is registered before any load is queued, so it is already listening when
            // the attachment list arrives.
            facade.getEventDelegatorAnexo()
                    .addListener(frame);
            setContentView(frame.getContentView());
            new WsViewTask(this)
            {
                @Override
                protected Void doInBackground(final Void... params)
                {
                    try
                    {
                        // The lead must be selected before buscarLeadAnexoList, which loads
                        // attachments for that selection; any failure goes to handleError instead
                        // of crashing the activity.
                        facade.selecionarLead(idLead);
                        facade.buscarLeadAnexoList();
                        invalidateOptionsMenu();
                    }
                    catch (Throwable e)
                    {
                        handleError(e);
                    }
                    return null;
                }
            };
        }
        catch (Throwable e)
        {
            handleError(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // Item id 10 must match the case 10 branch in onOptionsItemSelected; SHOW_AS_ACTION_ALWAYS
        // keeps the remove icon in the action bar instead of the overflow menu.
        MenuItem btnRemover = menu.add(0, 10, 10, AppMessages.get("button.remover"));
        btnRemover.setIcon(R2.drawable.ic_mono_remover_dp24);
        MenuItemCompat.setShowAsAction(btnRemover, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Both handled cases still return false after acting, and ids not listed fall through to
        // the same false.
        super.onOptionsItemSelected(item);
        switch (item.getItemId())
        {

            case android.R.id.home:
            {
                this.fecharTela();
                break;
            }
            case 10:
            {
                // Removal is handed to the frame; the activity does not pass it any ids here.
                this.frame.onRemove();

                break;
            }
        }
        return false;
    }

    private void fecharTela()
    {
        finish();
    }

    public void adicionarAnexo()
    {

        // Hidden files are listed in the picker, and the chosen file comes back through
        // onActivityResult under FILE_PICKER_REQUEST_CODE.
        new MaterialFilePicker().withActivity(this)
                .withRequestCode(FILE_PICKER_REQUEST_CODE)
                .withHiddenFiles(true)

                .start();

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through silently.
        if ((requestCode == FILE_PICKER_REQUEST_CODE) && (resultCode == RESULT_OK))
        {
            try
            {
                // A missing path extra also ends the flow silently, with no message.
                String path = data.getStringExtra("result_file_path");
                if (path != null)
                {
                    // The size check that follows uses 5242880 = 5 × 1024 × 1024 bytes with a
                    // strict less-than, so a file of exactly 5 MB is refused, while a path with no
                    // file reports length 0 and passes.
                    File arquivo = new File(path);
                    // Limite de 5 MB por anexo
                    if (arquivo.length() < 5242880L)
                    {
                        // The snackbar is reached only if adicionarAnexo returns; if it throws,
                        // the catch sends the error to handleError and no success message appears.
                        facade.adicionarAnexo(arquivo);

                        String mStartPath = Environment.getExternalStorageDirectory()
                                .getAbsolutePath();
                        if (path.startsWith(mStartPath))
                        {
                            // Only the shown text changes: with storage root /storage/emulated/0,
                            // the path /storage/emulated/0/Docs/a.pdf is displayed as
                            // Device/Docs/a.pdf.
                            path = path.replaceFirst(mStartPath, "Device");
                        }
                        Snackbar.make(frame.getCoordinator(),
                                AppMessages.get("standard.oportunidade.msg.anexo.adicionar.success", path),
                                Snackbar.LENGTH_SHORT)
                                .show();
                    }
                    else
                    {
                        // Oversized files never reach the facade; the user sees an error dialog
                        // instead.
                        WsDialog.showErroDialog(
                                AppMessages.get("falhaarquivotamanho", "5 MB"));
                    }
                }
            }
            catch (Throwable e)
            {
                handleError(e);
            }

        }
    }

    public void baixarArquivo(final LeadAnexoTO to)
    {

        try
        {
            // The target is the shared Downloads folder plus the attachment's file name, so two
            // attachments with the same name map to the same file.
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            String pathname = externalStoragePublicDirectory.getAbsolutePath() + "/" + to.getNomeArquivo();

            File destinoArquivoFile = new File(pathname);
            // An existing file is overwritten only after the user confirms with OK; any other
            // answer leaves it untouched and writes nothing.
            if (destinoArquivoFile.exists())
            {
                String path = "";
                String mStartPath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath();
                if (path.startsWith(mStartPath))
                {
                    path.replaceFirst(mStartPath, "Device");
                }
                WsDialog.showConfirmation(AppMessages.get("standard.oportunidade.msg.anexo.sobrescrever", to.getNomeArquivo(), pathname),
                        new DialogOnResultListener()
                        {
                            @Override
                            public void onResultHandler(final EButtonResult result) throws Exception
                            {
                                if (EButtonResult.OK.equals(result))
                                {
                                    donwloadArquivo(to, pathname, destinoArquivoFile);
                                }
                            }

                        });

            }
            else
            {
                // A new file is created empty first and then filled by donwloadArquivo; errors
                // from either step go to handleError.
                destinoArquivoFile.createNewFile();
                donwloadArquivo(to, pathname, destinoArquivoFile);
            }
        }
        catch (Throwable e)
        {
            handleError(e);
        }

    }

    private void donwloadArquivo(final LeadAnexoTO to, final String pathname, final File destinoArquivoFile) throws IOException
    {
        // The whole byte array held in the TO is written in one call, replacing any earlier
        // content of the destination file.
        byte[] arquivo = to.getArquivo();
        FileUtils.writeByteArrayToFile(destinoArquivoFile, arquivo);
        String mensagem;
        String mStartPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        // Same display rewrite as for uploads: the storage-root prefix of the saved path becomes
        // "Device" in the success message.
        if (pathname.startsWith(mStartPath))
        {
            mensagem = pathname.replaceFirst(mStartPath, "Device");
        }
        else
        {
            mensagem = pathname;
        }

        Snackbar.make(frame.getCoordinator(), AppMessages.get("standard.oportunidade.msg.anexo.download.success", mensagem), Snackbar.LENGTH_SHORT)
                .show();
    }

    public void removerAnexos(final Set<Long> idsAnexosSelecionados)
    {
        // One selected id picks the singular message key, two or more pick the plural key, and an
        // empty set also gets the singular one.
        String mensagem = idsAnexosSelecionados.size() > 1 ? "standard.oportunidade.msg.anexos.remover"
                : "standard.oportunidade.msg.anexo.remover";
        WsDialog.showConfirmation(mensagem, new DialogOnResultListener()
        {
            @Override
            public void onResultHandler(final EButtonResult result) throws Exception
            {
                if (EButtonResult.OK.equals(result))
                {
                    try
                    {
                        // The facade removes the attachments only after the user answers OK. The
                        // snackbar shows only if removal returns normally, and failures go to
                        // handleError.
                        facade.removerAnexos(idsAnexosSelecionados);
                        Snackbar.make(frame.getCoordinator(), AppMessages.get("grid.removido.sucesso"), Snackbar.LENGTH_SHORT)
                                .show();

                    }
                    catch (Throwable e)
                    {
                        handleError(e);
                    }
                }
            }
        });

    }

}
