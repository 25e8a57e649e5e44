/*
 * Hosts the downloaded-reports screen. It builds a RelatorioDownloadFrame, shows its view, and
 * loads the PDF list from the reports folder inside a WsViewTask's background method, handing the
 * list to the frame. The options menu adds a remove item and a help item. Remove asks for
 * confirmation in a dialog, and only on OK does the frame delete the selected reports.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.download.activity;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.download.frame.RelatorioDownloadFrame;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

@SuppressWarnings("unused")
public class RelatorioDownloadActivity extends ActionBarActivity {

	/**
	 * Created in onCreate; the adapter reaches it through getFrame to turn a file name into its
	 * File.
	 */
	private RelatorioDownloadFrame frame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		try {
			frame = new RelatorioDownloadFrame(this);
			setContentView(frame.getContentView());

			new WsViewTask(this) {

				@Override
				protected Void doInBackground(Void... params) {
					try {
						// Scans the folder and builds one ComboTO per PDF; the frame then refills
						// the adapter and recounts the selection.
						List<ComboTO> list = frame.getRelatoriosFromFolder();
						frame.atualizarRelatorioDownloadList(list);
						invalidateOptionsMenu();
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
					return null;
				}
			};

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each item's id doubles as its order value, so remove sorts before help;
		// onOptionsItemSelected switches on these same two ids.
		MenuItem btnRemover = menu.add(Menu.NONE, Menu.FIRST + 49, Menu.FIRST + 49, AppMessages.get("button.remover"));
		btnRemover.setIcon(R2.drawable.ic_mono_remover_dp24);
		MenuItemCompat.setShowAsAction(btnRemover, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		MenuItem btnAjuda = menu.add(Menu.NONE, Menu.FIRST + 99, Menu.FIRST + 99, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case Menu.FIRST + 49:
			removerRelatoriosSelecionados();
			break;
		case Menu.FIRST + 99:
			exibirTutorial(frame, "", false);
			break;
		// The toolbar's home/up arrow closes the screen.
		case android.R.id.home:
			super.finish();
			break;
		default:
			break;
		}
		return false;
	}

	private void removerRelatoriosSelecionados() {
		new WsDialogNovo.Builder(this).message(AppMessages.get("remover.relatorios.baixados")).textPositiveButton("sim").textNegativeButton("nao").
			cancelable(true).handle(new DialogOnResultListener() {

			public void onResultHandler(EButtonResult result) throws Exception {
				// Only the positive button deletes; the negative button or a cancel leaves every
				// file on disk.
				if (result == EButtonResult.OK) {
					try {
						frame.removeRelatoriosSelecionados();
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
				}
			}
		}).show();
	}

	/**
	 * Read by the adapter's row click listener to look up the File behind a tapped row.
	 */
	public RelatorioDownloadFrame getFrame() {
		return frame;
	}
}
