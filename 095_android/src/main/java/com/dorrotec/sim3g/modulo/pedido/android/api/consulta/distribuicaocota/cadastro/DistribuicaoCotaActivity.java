/*
 * Shows quota distribution rows fetched from a Retrofit service. The user can filter them, set a
 * validity period on them and generate quotas for the selected rows. onCreate checks connectivity,
 * builds the service from the thread-local user's login and password, and loads the unfiltered
 * list into the DistribuicaoCotaFrame it owns. The menu opens the validity dialog, reloads the
 * list or opens DistribuicaoCotaFiltrosDialog, which calls pesquisar back with the chosen ids; the
 * frame's button calls gerarCotas with the selected rows. Every server call uses the shared
 * service field, which is assigned only when the connectivity check passes.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.cadastro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade.IDistribuicaoCotaListagemService;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaFiltrosDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.to.ResponseTO;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity da distribuição de cotas
 */
@SuppressWarnings("serial")
public class DistribuicaoCotaActivity extends ActionBarActivity {

	/**
	 * Menu item ids matched in onOptionsItemSelected; they must stay distinct from each other and
	 * from android.R.id.home.
	 */
	private final int REPLICAR_DATA = 10;
	private final int ATUALIZAR = 20;
	private final int PESQUISAR = 30;

	private DistribuicaoCotaFrame tela;
	private IDistribuicaoCotaListagemService service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {

			// permitAll lifts the thread policy, so the synchronous call.execute() calls in
			// gerarCotas, gerarCota, sobrescreverCotaAntiga and pesquisar, which run on whatever
			// thread calls them, are not rejected when that is the main thread.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
				actionBar.setDisplayShowTitleEnabled(true);
			}
			tela = new DistribuicaoCotaFrame(this);
			setContentView(tela.getContentView());

			// With no network or a failed host check, an error dialog is shown and clicking it
			// finishes the activity; service stays null on this path.
			if (!WsAndroidViewConfiguration.hasInternetConnection() || !RetrofitUtil.hostAvailabilityCheck()) {
				WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog, int which) throws Exception {
						DistribuicaoCotaActivity.this.finish();
					}
				});
			} else {

				// Credentials come from the user held in Sim3gThreadLocal, so that user must be
				// set before this activity starts.
				Usuario usuario = Sim3gThreadLocal.getUsuario();
				String login = usuario.getLogin();
				String senha = usuario.getSenha();

				RetrofitUtil retrofit = new RetrofitUtil(login, senha);
				service = retrofit.getService(IDistribuicaoCotaListagemService.class);
				atualizarDadosIniciais();

			}

		} catch (Exception e) {
			handleError(e);
		}
	}

	/**
	 * Reloads the list with all five search filters null and passes the response data straight to
	 * the frame. Any exception goes to handleError, and the task returns null.
	 */
	private void atualizarDadosIniciais() {

		new WsViewTask(DistribuicaoCotaActivity.this) {

			@Override
			protected Void doInBackground(Void... params) {
				try {
					Call<ResponseTO<List<DistribuicaoCotaListagemTO>>> call = service.searchDialogProdutos(null, null, null,
							null, null);
					Response<ResponseTO<List<DistribuicaoCotaListagemTO>>> response = call.execute();
					tela.atualizarCotacaoList(response.body().getData());

				} catch (Exception e) {
					handleError(e);
				}
				return null;
			}
		};

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// order += 10 gives sort orders 10, 20 and 30, so the items appear in the order validity,
		// refresh, filter.
		int order = 0;
		MenuItem btnReplicarData = menu.add(0, REPLICAR_DATA, order += 10, AppMessages.get("button.atualizar"));
		btnReplicarData.setIcon(R2.drawable.ic_mono_menu_agenda_dp36);

		MenuItemCompat.setShowAsAction(btnReplicarData, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

		MenuItem btnAtualizar = menu.add(0, ATUALIZAR, order += 10, AppMessages.get("button.atualizar"));
		btnAtualizar.setIcon(R2.drawable.ic_mono_refresh_dp24);
		MenuItemCompat.setShowAsAction(btnAtualizar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

		MenuItem btnPesquisar = menu.add(0, PESQUISAR, order += 10, AppMessages.get("button.pesquisar"));
		btnPesquisar.setIcon(R2.drawable.ic_mono_filtrar_dp24);
		MenuItemCompat.setShowAsAction(btnPesquisar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case REPLICAR_DATA:
			abrirDialogReplicarData();
			break;
		case ATUALIZAR:
			atualizarDadosIniciais();
			break;
		case PESQUISAR:
			abrirDialogFiltros();
			break;
		case android.R.id.home:
			fecharTela();
			break;
		}
		return false;
	}

	/**
	 * Builds a start/end period picker inside an AlertDialog; the positive button hands both
	 * chosen dates to tela.alterarVigencia.
	 */
	private void abrirDialogReplicarData() {

		final WsPeriodoView dtpVigencia = new WsPeriodoView(null, "Inicio vigência", null, "Fim vigência", null);

		dtpVigencia.setPadding(8, 8, 8, 8);
		dtpVigencia.orientation(LinearLayout.VERTICAL);

		final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(AppMessages.get("Aplicar vigência")).setView(dtpVigencia)
				.setNegativeButton(AppMessages.get("button.cancelar"), null).setPositiveButton(AppMessages.get("button.aplicar"), null)
				.create();

		// The dialog's buttons exist only after show(), so the listeners are attached afterwards;
		// they replace the builder's null handlers, which is why both buttons dismiss the dialog
		// explicitly.
		dialog.show();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {

					tela.alterarVigencia(dtpVigencia.getDataInicio(), dtpVigencia.getDataFim());
				} catch (Exception e) {
					handleError(e);
				} finally {
					// Dismissal sits in finally so the dialog closes even when applying the dates
					// throws.
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * Método que criar dialog de filtros
	 */
	public void abrirDialogFiltros() {

		// Fetches the filter option lists in the background. Only a successful response opens the
		// dialog, and the dialog is built inside runOnUiThread because its views must be created
		// on the UI thread. An unsuccessful response shows nothing, and only IOException is caught
		// here.
		new WsViewTask(DistribuicaoCotaActivity.this) {

			@Override
			protected Void doInBackground(Void... params) {
				try {
					Call<ResponseTO<DistribuicaoCotaFiltrosDadosIniciaisTO>> call = service.getDadosIniciaisDialogProdutos();
					final Response<ResponseTO<DistribuicaoCotaFiltrosDadosIniciaisTO>> response = call.execute();
					if (response.isSuccessful()) {

						runOnUiThread(new Runnable() {
							@Override
							public void run() {

								new DistribuicaoCotaFiltrosDialog(DistribuicaoCotaActivity.this, response.body().getData());

							}
						});
					}

				} catch (IOException e) {
					handleError(e);
				}
				return null;
			}
		};

	}

	private void fecharTela() {
		finish();
	}

	/**
	 * Each selected row is first validated by the server. Null data means the quota is generated
	 * directly; non-null data is a message shown in a confirmation, and OK overwrites the existing
	 * quota. An unsuccessful validation shows the HTTP status message. An IOException ends the
	 * loop, so rows after the failing one are not sent.
	 */
	public void gerarCotas(final List<DistribuicaoCotaListagemTO> list) {
		try {
			for (final DistribuicaoCotaListagemTO to : list) {
				Call<ResponseTO<String>> call = service.validarGerarCota(to);
				Response<ResponseTO<String>> response = call.execute();
				if (response.isSuccessful()) {
					final String data = response.body().getData();
					if (data == null) {
						gerarCota(to);
					} else {

						WsDialog.showConfirmation(data, new DialogOnResultListener() {
							@Override
							public void onResultHandler(EButtonResult result) throws Exception {
								if (EButtonResult.OK == result) {
									sobrescreverCotaAntiga(to);
								}
							}
						});
					}
				} else {
					WsDialog.showErroDialog(response.message());
				}
			}

		} catch (IOException e) {
			handleError(e);
		}

	}

	/**
	 * Generates one quota; on success the activity is closed with finish(), otherwise the HTTP
	 * status message is shown.
	 */
	private void gerarCota(DistribuicaoCotaListagemTO to) {
		try {
			Call<ResponseTO<Void>> call = service.gerarCotas(to);
			Response<ResponseTO<Void>> response = call.execute();
			if (response.isSuccessful()) {
				finish();
			} else {
				WsDialog.showErroDialog(response.message());
			}
		} catch (IOException e) {
			handleError(e);
		}
	}

	/**
	 * Same flow as gerarCota but calls the overwrite endpoint; it is reached only after the user
	 * confirms the validation message.
	 */
	private void sobrescreverCotaAntiga(DistribuicaoCotaListagemTO to) {
		try {
			Call<ResponseTO<Void>> call = service.sobrescreverCotaAntiga(to);
			Response<ResponseTO<Void>> response = call.execute();
			if (response.isSuccessful()) {
				finish();
			} else {
				WsDialog.showErroDialog(response.message());
			}
		} catch (IOException e) {
			handleError(e);
		}
	}

	/**
	 * Método que pesquisa listagem de cotas com os filtros especificados
	 * 
	 */
	public void pesquisar(Long idSegmento, Long idFilial, Long idGrupoProduto, Long idSubGrupoProduto, Long idProduto) {
		/**
		 * Atualiza a lista de cotas com os dados retornados do servidor
		 */
		try {
			// Parameter order is segment, filial, group, subgroup, product, and the filter dialog
			// passes its ids in that order; null ids are passed through unchanged. Successful data
			// replaces the frame's list; otherwise the HTTP status message is shown.
			Call<ResponseTO<List<DistribuicaoCotaListagemTO>>> call = service.searchDialogProdutos(idSegmento, idFilial, idGrupoProduto,
					idSubGrupoProduto, idProduto);
			Response<ResponseTO<List<DistribuicaoCotaListagemTO>>> response = call.execute();
			if (response.isSuccessful()) {
				tela.atualizarCotacaoList(response.body().getData());
			} else {
				WsDialog.showErroDialog(response.message());
			}
		} catch (IOException e) {
			handleError(e);
		}

	}

}
