/*
 * Shows the movements of the record identified by idControleCota and lets the user add new ones
 * through a remote ICotacaoMovimentoOnlineService. onCreate reads the intent extras, installs a
 * CotacaoMovimentoFrame as the content view, builds the service from the logged-in user's login
 * and password, and loads the list. The frame's button and the adapter's confirm button call back
 * into the adicionarMovimento overloads. Each remote call runs in a WsAsyncTask: doInBackground
 * checks connectivity, then executes the service call through the shared RetrofitRequest, and
 * processResult passes the result to the frame.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.movimento;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.facade.ICotacaoMovimentoOnlineService;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.retrofit.RetrofitRequest;

import java.util.List;

public class CotacaoMovimentoActivity extends ActionBarActivity {

	/**
	 * Used as the result code in finish, so the caller gets 1066 on every exit that goes through
	 * finish: the up arrow, the connection error dialog and the default back press.
	 */
	public static final int REQUEST_CODE = 1066;
	private CotacaoMovimentoFrame tela;
	/**
	 * One executor shared by all three background tasks of this screen.
	 */
	private final RetrofitRequest request = new RetrofitRequest();
	/**
	 * Assigned only in onCreate, when both the connectivity check and the host check pass;
	 * otherwise it stays null.
	 */
	private ICotacaoMovimentoOnlineService service;
	/**
	 * Key of the record whose movements are listed and sent with every service call; stays 0 if
	 * the extra is absent.
	 */
	private long idControleCota;
	private long idUsuarioLogado;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// permitAll turns off StrictMode thread checks, so disk or network access on the main
			// thread, as in the host check below, is not flagged.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			Bundle extras = this.getIntent().getExtras();
			if (extras != null) {
				if(extras.containsKey("IDCONTROLECOTA")) {
					this.idControleCota = extras.getLong("IDCONTROLECOTA");
				}
				if(extras.containsKey("IDUSUARIOLOGADO")) {
					this.idUsuarioLogado = extras.getLong("IDUSUARIOLOGADO");
				}
			}
			// A missing or zero extra falls back to the id of the user held in Sim3gThreadLocal.
			if(idUsuarioLogado == 0) {
				idUsuarioLogado = Sim3gThreadLocal.getUsuario().getIdUsuario();
			}
			tela = new CotacaoMovimentoFrame(this);
			setContentView(tela.getContentView());
			ActionBar actionBar = getSupportActionBar();
			if(actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
				actionBar.setDisplayShowTitleEnabled(true);
			}
			// The service is created only when the device is online and the host answers; the same
			// two checks run again before every remote call in hasInternetConnection.
			if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) {
				Usuario usuario = Sim3gThreadLocal.getUsuario();
				String login = usuario.getLogin();
				String senha = usuario.getSenha();
				RetrofitUtil retrofitUtil = new RetrofitUtil(login, senha);
				service = retrofitUtil.getService(ICotacaoMovimentoOnlineService.class);
				atualizarMovimentos();
			} else {
				// With no connection the screen cannot work, so closing the error dialog also
				// closes the activity.
				WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog, int which) throws Exception {
						CotacaoMovimentoActivity.this.finish();
					}
				});
			}
		} catch (Exception e) {
			// Any failure during setup, including one from the thread-local user lookup, is passed
			// to the inherited handleError.
			handleError(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 20 is matched in onOptionsItemSelected to reload the list; its order is also 20.
		MenuItem btnAtualizar = menu.add(0, 20, 20, AppMessages.get("button.atualizar"));
		btnAtualizar.setIcon(R2.drawable.ic_refresh_grey_36dp);
		MenuItemCompat.setShowAsAction(btnAtualizar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()){
			case 20:
				atualizarMovimentos();
				break;
			// The up arrow enabled in onCreate arrives here and closes the screen through the
			// overridden finish.
			case android.R.id.home:
				finish();
				break;
			default:
				break;
		}
		return false;
	}

	@Override
	public void finish() {
		Intent intent = getIntent();
		// The result must be set before super.finish so that it reaches the calling activity.
		this.setResult(REQUEST_CODE, intent);
		super.finish();
	}

	/**
	 * Fetches every movement for idControleCota; preecheDadosIniciais hands the list to the
	 * adapter's atualizarItens.
	 */
	public void atualizarMovimentos() {
		new WsAsyncTask<List<CotacaoMovimentoTO>>(new WsAsyncTask.WsTask<List<CotacaoMovimentoTO>>() {

			@Override
			public List<CotacaoMovimentoTO> doInBackground() throws Exception {
				hasInternetConnection();
				return request.execute(service.buscarCotacaoMovimentoTOList(idControleCota));
			}

			@Override
			public void processResult(List<CotacaoMovimentoTO> result) throws Exception {
				tela.preecheDadosIniciais(result);
			}
		}).iniciar();
	}

	/**
	 * Asks the server for a blank movement tied to idControleCota and hands it to the adapter as a
	 * new row; the frame's Adicionar button calls this.
	 */
	public void adicionarMovimento() {
		new WsAsyncTask<CotacaoMovimentoTO>(new WsAsyncTask.WsTask<CotacaoMovimentoTO>() {

			@Override
			public CotacaoMovimentoTO doInBackground() throws Exception {
				hasInternetConnection();
				return request.execute(service.getEmptyCotacaoMovimentoTO(idControleCota));
			}

			@Override
			public void processResult(CotacaoMovimentoTO result) throws Exception {
				tela.adicionarItem(result);
			}
		}).iniciar();
	}

	/**
	 * Sends a row the user edited to service.add; a null reply leaves the list as it is, otherwise
	 * the returned movement goes to the adapter.
	 */
	public void adicionarMovimento(CotacaoMovimentoTO to) {
		new WsAsyncTask<CotacaoMovimentoTO>(new WsAsyncTask.WsTask<CotacaoMovimentoTO>() {

			@Override
			public CotacaoMovimentoTO doInBackground() throws Exception {
				hasInternetConnection();
				return request.execute(service.add(to));
			}

			@Override
			public void processResult(CotacaoMovimentoTO result) throws Exception {
				if(result != null) {
					tela.adicionarItem(result);
				}
			}
		}).iniciar();
	}

	/**
	 * The device check runs first, so an offline device reports the connection message and never
	 * reaches the host check; each failure throws a WSException carrying a message key.
	 */
	public void hasInternetConnection() throws WSException {
		if (!WsAndroidViewConfiguration.hasInternetConnection()) {
			throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao");
		}
		if(!RetrofitUtil.hostAvailabilityCheck()) {
			throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao.servidor.indisponivel");
		}
	}
}
