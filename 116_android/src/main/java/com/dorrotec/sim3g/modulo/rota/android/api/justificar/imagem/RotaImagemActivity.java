/*
 * Shows and manages the photos attached to one route run. onCreate gets a route facade for the
 * current user, builds the frame and registers it for the facade's image events. It then asks the
 * facade, in a background task, for the run id of the given stop, route and current date, and
 * every later image add uses that id. Picked files arrive through EasyImage in onActivityResult
 * and are read into bytes in WsViewTask jobs before going to facade.adicionarImagem. Removal waits
 * for a confirmation dialog, and errors from background work are passed to handleError, which
 * reports them on the UI thread.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.justificar.imagem;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.easyimage.DefaultCallback;
import com.dorrotec.android.view.widget.easyimage.EasyImage;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.rota.android.api.justificar.RotaJustificativaActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.justificar.imagem.vizualizacao.RotaImagemVizualizacaoActivity;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Screen for attaching photos to the route run identified by idRotaRealizada. It opens for the
 * route and stop given in the extras. The frame is registered for image events on the facade, and
 * finish() and onDestroy() unregister it.
 */
public class RotaImagemActivity extends ActionBarActivity
{
    /**
     * Builds the content view and owns mCoordinator, which anchors every Snackbar here, so it must
     * exist before any image callback runs.
     */
    private RotaImagemFrame frame;
    private IRotaFacade facade;
    List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
    /**
     * Stays 0 until the background facade.selecionar call in onCreate returns, and both addImagem
     * and addImagens send whatever value it holds at that moment.
     */
    private long idRotaRealizada;
    /**
     * Both ids keep 0 when the intent has no extras, and Bundle.getLong also gives 0 for an absent
     * key.
     */
    private long idLocal;
    private long idRota;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);

	try {

	    getWindow().setFormat(PixelFormat.RGBA_8888);
	    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	    Bundle extras = getIntent().getExtras();
	    if (extras != null) {
		idRota = extras.getLong(RotaJustificativaActivity.PARAMETRO_ID_ROTA);
		idLocal = extras.getLong(RotaJustificativaActivity.PARAMETRO_ID_LOCAL);
	    }

	    IRotaFacadeFactory factory = ServiceManager.get(IRotaFacadeFactory.class);

	    // The facade is scoped to the logged-in user, taken from the thread-local session.
	    long idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

	    facade = factory.create(idUsuario);

	    frame = new RotaImagemFrame(this);

	    // finish() and onDestroy() remove this listener, and closing paths should go through
	    // finish(), as fecharTela does.
	    facade.getEventDelegatorImagem().addListener(frame);

	    setContentView(frame.getContentView());

	    new WsViewTask(this)
	    {
		@Override
		protected Void doInBackground(Void... params)
		{
		    try {

			// Passing new Date() selects the run for today, so the same stop and route on another
			// day yields a different run id.
			idRotaRealizada = facade.selecionar(idLocal, idRota, new Date());

		    } catch (Throwable e) {
			// Failures are not thrown here; handleError moves the report to the UI thread.
			RotaImagemActivity.this.handleError(e);
		    }
		    return null;
		}
	    };

	    exibirTutorial(frame, EWSTutorialTela.ROT_ROTA_Imagens.toString(), true);

	} catch (Throwable e) {
	    // If onCreate fails before facade is assigned, removerListener later skips removal because
	    // facade is still null.
	    handleError(e);
	}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

	super.onCreateOptionsMenu(menu);

	// The group, item id and order are all 100, and onOptionsItemSelected matches that id in its
	// case 100.
	MenuItem btnAjuda = menu.add(100, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
	btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
	MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

	return true;
    }

    @Override
    protected void onDestroy() {

	// Clear the EasyImage configuration kept for this activity
	EasyImage.clearConfiguration(this);
	removerListener();
	super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

	super.onOptionsItemSelected(item);

	switch (item.getItemId()) {

	case android.R.id.home:

	    // Going through finish() rather than letting the system close the screen makes sure the
	    // frame is unregistered first.
	    finish();

	    break;

	case 100: // TUTORIAL

	    exibirTutorial(frame, EWSTutorialTela.ROT_ROTA_Imagens.toString(), false);

	    break;
	}

	// Returns false even after handling home or the help item.
	return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	super.onActivityResult(requestCode, resultCode, data);

	// EasyImage matches the request code against its own picker and camera requests and calls
	// exactly one of these callbacks.
	EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback()
	{

	    @Override
	    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type)
	    {
		Snackbar.make(frame.mCoordinator, AppMessages.get("standard.rota.imagem.msg.anexar.error"), Snackbar.LENGTH_SHORT).show();
	    }

	    @Override
	    public void onImagePicked(List<File> photoFileList, EasyImage.ImageSource source, int type)
	    {
		addImagens(photoFileList);
	    }

	    @Override
	    public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type)
	    {
		addImagem(imageFile);
	    }

	    @Override
	    public void onCanceled(EasyImage.ImageSource source, int type)
	    {
		// Cancel request so remove the Image file if it was created
		if (source == EasyImage.ImageSource.CAMERA) {
		    // Camera capture creates the file before the user confirms, so a canceled shot would
		    // leave an orphan file behind without this delete.
		    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(RotaImagemActivity.this);
		    if (photoFile != null) photoFile.delete();
		}
	    }
	});
    }

    @Override
    public void finish() {
	removerListener();
	super.finish();
    }

    /**
     * Called from both finish() and onDestroy(), so it can run twice for one screen; the null
     * check covers an onCreate that failed before the facade existed.
     */
    private void removerListener() {
	if (facade != null) {
	    try {
		// Errors here are reported but never stop super.finish() or super.onDestroy().
		facade.getEventDelegatorImagem().removeListener(frame);
	    } catch (Throwable e) {
		AndroidExceptionHandler.handle(e);
	    }
	}
    }

    /**
     * Reads the whole file into memory and sends it to the run; the success message appears only
     * when both the read and the add succeed.
     */
    private void addImagem(final File imageFile)
    {
	new WsViewTask(this)
	{
	    @Override
	    protected Void doInBackground(Void... params)
	    {
		try {

		    byte[] imageInByte = ByteArrayUtils.readFile(imageFile);

		    facade.adicionarImagem(imageInByte, idRotaRealizada);

		    Snackbar.make(frame.mCoordinator, AppMessages.get("standard.rota.imagem.msg.anexar.success"), Snackbar.LENGTH_SHORT).show();

		} catch (Throwable e) {
		    // Unlike addImagens, this path also prints the stack trace before showing the error
		    // message.
		    e.printStackTrace();
		    Snackbar.make(frame.mCoordinator, AppMessages.get("standard.rota.imagem.msg.anexar.error"), Snackbar.LENGTH_SHORT).show();
		}
		return null;
	    }
	};
    }

    /**
     * Sends the files one at a time and stops at the first failure. For example, with three files
     * where the second cannot be read, the first stays attached, the third is never sent, and only
     * the error message shows.
     */
    private void addImagens(final List<File> photoFileList)
    {
	new WsViewTask(this)
	{
	    @Override
	    protected Void doInBackground(Void... params)
	    {
		try {

		    for (File imageFile : photoFileList) {
			byte[] imageInByte = ByteArrayUtils.readFile(imageFile);
			facade.adicionarImagem(imageInByte, idRotaRealizada);
		    }

		    Snackbar.make(frame.mCoordinator, AppMessages.get("standard.rota.imagens.msg.anexar.success"), Snackbar.LENGTH_SHORT).show();

		} catch (Throwable e) {
		    Snackbar.make(frame.mCoordinator, AppMessages.get("standard.rota.imagens.msg.anexar.error"), Snackbar.LENGTH_SHORT).show();
		}
		return null;
	    }
	};
    }

    public void removerImagens(final Set<Long> idsImagensSelecionadas)
    {
	// The facade is called only when the user answers OK; any other button does nothing.
	WsDialog.showConfirmation(AppMessages.get("standard.rota.imagem.msg.remover"), new DialogOnResultListener()
	{
	    @Override
	    public void onResultHandler(EButtonResult result) throws Exception
	    {
		if (EButtonResult.OK == result) {

		    try {

			// Deletes by image id, so the set must hold idRotaRealizadaImagem values.
			facade.removerImagens(idsImagensSelecionadas);

			Snackbar.make(frame.mCoordinator, AppMessages.get("standard.rota.imagem.msg.remover.success"), Snackbar.LENGTH_SHORT).show();

		    } catch (Throwable e) {
			RotaImagemActivity.this.handleError(e);
		    }
		}
	    }
	});
    }

    /**
     * Abre a visualização das imagens a partir da posição informada
     * 
     * @param position posição da imagem clicada
     */
    public void abrirImagem(int position)
    {
	// The viewer receives the same route and stop ids as this screen, plus the position of the
	// tapped image in the adapter.
	HashMap<String, Object> parametros = new HashMap<String, Object>();

	parametros.put(RotaJustificativaActivity.PARAMETRO_ID_ROTA, this.idRota);
	parametros.put(RotaJustificativaActivity.PARAMETRO_ID_LOCAL, this.idLocal);
	parametros.put("position", position);

	iniciarActivity(RotaImagemVizualizacaoActivity.class, parametros);
    }

    /**
     * Posts to the UI thread so that background doInBackground code can report errors through it.
     */
    public void handleError(final Throwable e)
    {
	runOnUiThread(new Runnable()
	{
	    @Override
	    public void run() {
		e.printStackTrace();
		AndroidExceptionHandler.handle(e);
	    }
	});
    }

    public void fecharTela()
    {
	// Closing through finish() keeps the listener removal in removerListener on this path.
	finish();
    }
}
