/*
 * Shows the attachments of one opportunity and lets the user add, download and remove them.
 * onCreate reads the key and opportunity id from the intent and builds a facade for that key and
 * the current user. It registers the frame on the facade's attachment events and hands a
 * WsViewTask the steps that select the opportunity and load its attachment list. adicionarAnexo,
 * baixarArquivo and removerAnexos are public entry points, and the file picker's answer returns
 * through onActivityResult. The remove action is offered only while the facade reports the
 * opportunity as not lost, and configList collects tutorial targets built once the menu views
 * exist.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.filepicker.MaterialFilePicker;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.frame.OportunidadeAnexoFrame;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeFacadeFactoryAnd;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeAnexoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;

public class OportunidadeAnexoActivity extends ActionBarActivity {

	/**
	 * Matched in onActivityResult so that only the file picker's answer is handled here, not other
	 * activity results.
	 */
	private static final int FILE_PICKER_REQUEST_CODE = 399;

	private IOportunidadeFacadeAnd facade;
	private OportunidadeAnexoFrame frame;
	/**
	 * Filled by the runnable posted from onCreateOptionsMenu and exposed through getConfigList;
	 * each menu rebuild on an open opportunity appends another entry.
	 */
	private List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	private long key;
	private long idOportunidade;
	private long idUsuario;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				// Without extras, key and idOportunidade stay 0, and getLong also yields 0 for a
				// missing key.
				this.key = extras.getLong("key");
				this.idOportunidade = extras.getLong("idOportunidade", 0);
			}

			this.idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

			IOportunidadeFacadeFactoryAnd factory = ServiceManager.get(IOportunidadeFacadeFactoryAnd.class);
			// The facade must exist before the frame can be registered on its attachment
			// delegator; a failure anywhere up to here ends in handleError and can leave facade or
			// frame null.
			this.facade = factory.create(this.key, this.idUsuario);

			this.frame = new OportunidadeAnexoFrame(this);
			this.facade.getEventDelegatorAnexo().addListener(this.frame);
			this.setContentView(this.frame.getContentView());

			new WsViewTask(OportunidadeAnexoActivity.this) {

				@Override
				protected Void doInBackground(Void... params) {
					try {
						// Selects the opportunity before querying its attachments.
						// invalidateOptionsMenu then runs onCreateOptionsMenu again, so the lost
						// check sees the state after loading.
						OportunidadeAnexoActivity.this.facade.selecionarOportunidade(
								OportunidadeAnexoActivity.this.idOportunidade);
						OportunidadeAnexoActivity.this.facade.buscarOportunidadeAnexoList();
						OportunidadeAnexoActivity.this.invalidateOptionsMenu();

					} catch (Throwable t) {
						OportunidadeAnexoActivity.this.handleError(t);
					}
					return null;
				}

			};

			this.exibirTutorial(this.frame, EWSTutorialTela.CLI_OPORTUNIDADE_Anexo.toString(), true);

		} catch (Throwable t) {
			handleError(t);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The null check covers an onCreate that failed before creating the facade; on a lost
		// opportunity only the help item is added.
		if ((this.facade != null) && !this.facade.isOportunidadePerdida()) {

			MenuItem btnRemover = menu.add(Menu.NONE, 10, 10, AppMessages.get("button.remover"));
			btnRemover.setIcon(R2.drawable.ic_mono_remover_dp24);
			MenuItemCompat.setShowAsAction(btnRemover, MenuItem.SHOW_AS_ACTION_ALWAYS);

			// The remove item's view exists only after the action bar lays out the menu, so the
			// lookup by id 10 is posted to run after this pass.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					View menuItemView = findViewById(10);
					OportunidadeAnexoActivity.this.configList.add(WSTutorialConfiguracao.builder
							.view(menuItemView)
							.style(Overlay.Style.Circle)
							.codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Anexo_btnRemover)
							.gravity(Gravity.BOTTOM | Gravity.LEFT)
							.build());
				}
			});
		}

		MenuItem btnAjuda = menu.add(Menu.NONE, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			this.fecharTela();
			break;
		case 10:
			this.frame.onRemove();
			break;
		case 100:
			this.exibirTutorial(this.frame, EWSTutorialTela.CLI_OPORTUNIDADE_Anexo.toString(), false);
			break;
		default:
			break;
		}
		// Returns false for every item after dispatch. Id 10 is the remove item added above and
		// 100 the help item, which replays the tutorial with false instead of the true passed in
		// onCreate.
		return false;
	}

	private void fecharTela() {
		this.finish();
	}

	/**
	 * Opens the picker with hidden files shown; the chosen path comes back to onActivityResult
	 * under FILE_PICKER_REQUEST_CODE.
	 */
	public void adicionarAnexo() {
		new MaterialFilePicker()
				.withActivity(this)
				.withRequestCode(FILE_PICKER_REQUEST_CODE)
				.withHiddenFiles(true)
				.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if ((requestCode == FILE_PICKER_REQUEST_CODE) && (resultCode == RESULT_OK)) {
			try {
				// The picker puts the selected path in the result_file_path extra; a null path is
				// ignored with no message.
				String filePath = data.getStringExtra("result_file_path");

				if (filePath != null) {

					// 5242880 bytes is 5 × 1024 × 1024. The test is strict, so a file of exactly
					// that size gets the size error dialog.
					File file = new File(filePath);

					// Attachments are limited to 5 MB
					if (file.length() < 5242880) {

						this.facade.adicionarAnexo(file);

						// Only the message changes: the external storage root is replaced by
						// Device, e.g. /storage/emulated/0/Download/a.pdf shows as
						// Device/Download/a.pdf, while the facade already has the real File.
						String mStartPath = Environment.getExternalStorageDirectory().getAbsolutePath();

						if (filePath.startsWith(mStartPath)) {
							filePath = filePath.replaceFirst(mStartPath, "Device");
						}

						Snackbar
								.make(this.frame.getCoordinator(), AppMessages.get(
										"standard.oportunidade.msg.anexo.adicionar.success",
										filePath),
										Snackbar.LENGTH_SHORT)
								.show();

					} else {
						WsDialog.showErroDialog(AppMessages.get("falhaarquivotamanho", "5 MB"));
					}
				}

			} catch (Throwable t) {
				handleError(t);
			}
		}
	}

	public void baixarArquivo(final OportunidadeAnexoTO to) {
		try {
			// The target is the public Downloads directory joined with the attachment's own file
			// name.
			File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			final String path = file.getAbsolutePath() + "/" + to.getNomeArquivo();
			final File f = new File(path);
			// Canonical paths resolve .. segments, so a name such as ../x lands outside Downloads,
			// fails this prefix test and reaches handleError before anything is written.
			if (!f.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
				throw new IOException("Invalid file name: " + to.getNomeArquivo());
			}
			if (f.exists()) {
				String mStartPath = "";
				mStartPath = Environment.getExternalStorageDirectory().getAbsolutePath();

				String pathOnscreen = "";

				if (pathOnscreen.startsWith(mStartPath)) {
					pathOnscreen.replaceFirst(mStartPath, "Device");
				}

				// An existing file is overwritten only after the user confirms with OK; any other
				// button leaves it untouched.
				WsDialog.showConfirmation(
						AppMessages.get("standard.oportunidade.msg.anexo.sobrescrever", to.getNomeArquivo(), path), new DialogOnResultListener() {
							@Override
							public void onResultHandler(EButtonResult result) throws Exception {
								if (EButtonResult.OK == result) {
									donwloadArquivo(to, path, f);
								}

							}
						});
			} else {
				f.createNewFile();

				donwloadArquivo(to, path, f);
			}

		} catch (Throwable t) {
			handleError(t);
		}
	}

	/**
	 * Writes the attachment bytes over any earlier content of f, then shows the path with the
	 * storage root replaced by Device; an IOException goes to the caller.
	 */
	private void donwloadArquivo(final OportunidadeAnexoTO to, String path, final File f)
			throws IOException {

		byte[] data = to.getArquivo();
		FileUtils.writeByteArrayToFile(f, data);

		String mStartPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String pathOnscreen = path;

		if (pathOnscreen.startsWith(mStartPath)) {
			pathOnscreen = pathOnscreen.replaceFirst(mStartPath, "Device");
		}

		Snackbar
				.make(this.frame.getCoordinator(), AppMessages.get("standard.oportunidade.msg.anexo.download.success", pathOnscreen), Snackbar.LENGTH_SHORT)
				.show();
	}

	public void removerAnexos(final Set<Long> idsAnexosSelecionados) {

		// The plural key is chosen for more than one selected id; one id, or an empty set, gets
		// the singular key.
		WsDialog.showConfirmation((idsAnexosSelecionados.size() > 1 ? "standard.oportunidade.msg.anexos.remover" : "standard.oportunidade.msg.anexo.remover"),
				new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (EButtonResult.OK == result) {
							try {
								// The removal call and the success snackbar share one try, so a
								// failed removal shows no success message.
								OportunidadeAnexoActivity.this.facade.removerAnexos(idsAnexosSelecionados);

								Snackbar
										.make(OportunidadeAnexoActivity.this.frame.getCoordinator(), AppMessages.get("grid.removido.sucesso"), Snackbar.LENGTH_SHORT)
										.show();

							} catch (Throwable t) {
								OportunidadeAnexoActivity.this.handleError(t);
							}
						}
					}
				});
	}

	/**
	 * Needs the facade that onCreate created.
	 */
	public boolean isOportunidadePerdida() {
		return this.facade.isOportunidadePerdida();
	}

	public List<WSTutorialConfiguracao> getConfigList() {
		return this.configList;
	}

}
