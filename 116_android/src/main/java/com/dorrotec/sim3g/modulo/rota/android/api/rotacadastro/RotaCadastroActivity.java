/*
 * Drives a screen for building a sales route: filter clients, select them, then save the route or
 * open it on a map. The activity owns a per-user facade obtained from a service-located factory,
 * and the facade holds the selected clients. RotaCadastroFrame holds the views and the clients and
 * route tabs, and the activity keeps both tabs in step after each selection change. Location
 * updates from the GPS and network providers feed the search distance. The facade is registered
 * with the factory before the map or ordering screens open, and it is removed again in onDestroy.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.fragments.RotaCadastroClientesFragment;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.fragments.RotaCadastroRotaFragment;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.rotav2.RotaV2MapaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotalocal.RotaLocalActivity;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltroListTO;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltrosSelecionadosTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotacadastro.servicelogic.RotaCadastroServiceLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IUsuarioControleAcessoService;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RotaCadastroActivity extends ActionBarActivity {

	/**
	 * Set up in onCreate; it is the bar on which the custom up indicator and the title are set.
	 */
	private ActionBar actionBar;
	private RotaCadastroFrame frame;
	private IRotaCadastroFacade facade;
	/**
	 * Package-private; abrirRotaDireta, abrirRotaSimulada and abrirTelaOrdenacao use it to
	 * register the facade under idUsuario, and onDestroy uses it to unregister.
	 */
	IRotaCadastroFacadeFactory factory;
	/**
	 * Snapshot filled by popularFiltros and nulled by limparFiltros; isFiltrosAlterados reads the
	 * frame directly instead of this field.
	 */
	private RotaCadastroFiltrosSelecionadosTO filtros;
	private LocationManager locationManager;
	private LocationListener locationListener;
	private MenuItem search;
	private SearchView searchView;
	private long idUsuario;

	/**
	 * Accumulates search results from pesquisarAbaFiltro; atualizarClientesSelecionados and
	 * limparParceiroLocalListFiltrado replace the whole reference rather than clearing it.
	 */
	private List<RotaCadastroClientesTO> clientesFiltrados = new ArrayList<RotaCadastroClientesTO>();

	public static final BigDecimal valorFonte18 = BigDecimal.valueOf(10);
	public static final BigDecimal valorFonte16 = BigDecimal.valueOf(100);
	public static final BigDecimal valorFonte14 = BigDecimal.valueOf(1000);

	private final int ROTA = 1;
	private final int SEARCH = 2;
	private final int ROTA_CADASTRO_REQUEST = 2;
	private final int ROTA_CADASTRO_ORDENACAO_REQUEST = 3;

	/**
	 * Written by the location listener, by getLocation and by pesquisarAbaFiltro, so it holds
	 * whichever fix was stored most recently.
	 */
	private Location myLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		frame = new RotaCadastroFrame(this);
		// The user id is read once from the thread-local session; it keys the facade in the
		// factory and is passed to every screen this activity opens.
		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();

		factory = ServiceManager.get(IRotaCadastroFacadeFactory.class);
		facade = factory.create(idUsuario);

		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
		setTitle(AppMessages.get("standard.rota.cadastro.rota"));

		setContentView(frame.getRootView());
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// The fragments must exist before onStart calls atualizaInformacoesFiltrosFragment on the
		// frame.
		frame.configureFragments();

		frame.configureRodape();

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationListener() {
			public void onStatusChanged(String s, int i, Bundle b) {
			}

			public void onProviderEnabled(String s) {
			}

			public void onProviderDisabled(String s) {
			}

			// Every fix from either provider overwrites myLocation, so the newest provider to
			// report wins.
			public void onLocationChanged(Location location) {
				myLocation = location;
			}
		};

		// With a minimum time and distance of 0, every update the provider delivers reaches the
		// listener; finish unregisters it.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);

		// Seeds myLocation from the last known fixes, so searches have a position before the first
		// live update arrives.
		myLocation = getLocation();

	}

	/**
	 * Reloads the initial filter data from the facade on each start; on DAOException the handler
	 * reports the error and the filters keep their current content.
	 */
	protected void onStart() {
		super.onStart();

		try {
			RotaCadastroFiltrosSelecionadosTO to = facade.getDadosIniciaisFiltro();
			frame.atualizaInformacoesFiltrosFragment(to);
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A return from RotaLocalActivity, started by gravarRota, closes this screen whatever the
		// result code is. Request code 1518 from abrirRotaContexto matches neither branch.
		if (requestCode == ROTA_CADASTRO_REQUEST) {
			finish();
		} else if (requestCode == ROTA_CADASTRO_ORDENACAO_REQUEST) {
			// The background step is empty; the task only lets the route tab reload the selection
			// in onPostExecute after the ordering screen may have reordered it.
			new WsViewTask(this) {
				@Override
				protected Void doInBackground(Void... args) {
					return null;
				}

				@Override
				public void onPostExecute(Void result) {
					getAbaRota().notifyDataSetChanged(facade.getParceiroLocalListSelecionados());
					super.onPostExecute(result);
				}
			};
		}
	}

	/**
	 * Leaving asks for confirmation when clients are selected or any filter differs from its
	 * initial value; OK runs the normal back behaviour and CANCEL stays on the screen.
	 */
	public void onBackPressed() {
		boolean isHouveAlteracoes = false;

		if (!facade.getParceiroLocalListSelecionados().isEmpty()) {
			isHouveAlteracoes = true;
		}

		if (isFiltrosAlterados()) {
			isHouveAlteracoes = true;
		}

		if (isHouveAlteracoes) {
			WsDialog.showConfirmation("msg.alerta.voltarsemgravar2", new DialogOnResultListener() {

				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						RotaCadastroActivity.super.onBackPressed();
					} else if (result == EButtonResult.CANCEL) {
						return;
					}
				}
			});
		} else {
			super.onBackPressed();
		}
	}

	public void finish() {
		// Stops the location updates registered in onCreate before the activity closes; both the
		// back and up paths pass through here.
		if ((locationManager != null) && (locationListener != null)) {
			locationManager.removeUpdates(locationListener);
		}
		super.finish();
	}

	/**
	 * Reports true at the first filter found away from its initial value. The classification and
	 * ordering lists are checked only when every earlier field is still at its default.
	 */
	private boolean isFiltrosAlterados() {
		boolean alterado = false;
		// The frame is read fresh here, and this local shadows the cached filtros field.
		RotaCadastroFiltrosSelecionadosTO filtros = frame.popularFiltros();

		if (filtros != null) {
			if (isNotEmpty(filtros.getCidadeSelecionadosList())) {
				alterado = true;
			} else if (isNotEmpty(filtros.getGrupoClienteSelecionadosList())) {
				alterado = true;
			} else if (isNotEmpty(filtros.getRegiaoSelecionadosList())) {
				alterado = true;
			} else if (isNotEmpty(filtros.getTipologiaSelecionadosList())) {
				alterado = true;
			} else if (isNotEmpty(filtros.getUnidadeFederativaSelecionadosList())) {
				alterado = true;
			} else if (filtros.getIdSpnAtendidosUltimaVez() > 0) {
				alterado = true;
			} else if (filtros.getAtendidosUltimaVez().compareTo(RotaCadastroFiltrosSelecionadosTO.valorInicialAtUltVez) != 0) {
				alterado = true;
			} else if (filtros.getIdSpnCompraramUltimaVez() > 0) {
				alterado = true;
			} else if (filtros.getCompraramUltimaVez().compareTo(RotaCadastroFiltrosSelecionadosTO.valorInicialCompUltVez) != 0) {
				alterado = true;
			} else if (filtros.isSomentePontoSede()) {
				alterado = true;
			} else if (filtros.getDistancia().compareTo(RotaCadastroFiltrosSelecionadosTO.valorInicialDistancia) != 0) {
				alterado = true;
			} else if (filtros.getIdSpnLimiteCredito() > 0) {
				alterado = true;
			} else if (filtros.getLimiteCredito().compareTo(RotaCadastroFiltrosSelecionadosTO.valorInicialLimCred) != 0) {
				alterado = true;
			} else if (!filtros.getEndereco().trim().isEmpty()) {
				alterado = true;
			} else {

				// Any checked classification is a change.
				for (RotaCadastroFiltroListTO to : filtros.getClassificacaoList()) {
					if (to.isChecked()) {
						return true;
					}
				}

				// Any ordering other than the default (distance only) counts as a change
				for (RotaCadastroFiltroListTO to : filtros.getOrdenacaoList()) {
					// For example, [distancia checked, nome unchecked] passes both tests and
					// leaves alterado false. [distancia unchecked] hits the second test and
					// returns true, and so does [nome checked].
					if (to.isChecked()
							&& to.getDescricao().compareTo(
									RotaCadastroServiceLogic.distancia) != 0) {
						return true;
					} else if (!to.isChecked()
							&& to.getDescricao().compareTo(
									RotaCadastroServiceLogic.distancia) == 0) {
						return true;
					}
				}
			}
		}
		return alterado;
	}

	/**
	 * A null list is treated as empty.
	 */
	private boolean isNotEmpty(List<ComboTO> list) {
		return list != null && !list.isEmpty();
	}

	/**
	 * Controls both the search item in the action bar and the footer's visibility;
	 * atualizarActionbar changes it and rebuilds the menu.
	 */
	private boolean exibirButtonGravar = false;

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// The search view is built only while the flag is set; otherwise the menu keeps only what
		// the superclass adds.
		if (exibirButtonGravar) {

			this.searchView = new SearchView(this);
			this.searchView.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT));
			search = menu.add(SEARCH, SEARCH, SEARCH, AppMessages.get("button.procurar")).setActionView(searchView);
			search.setIcon(R2.drawable.ic_mono_search);

			MenuItemCompat.setShowAsAction(search, MenuItem.SHOW_AS_ACTION_ALWAYS);

			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(String text) {
					return false;
				}

				@Override
				public boolean onQueryTextChange(String text) {
					// The query goes to the tab currently shown: position 1 filters the clients
					// tab and position 2 filters the route tab. Other positions ignore the text.
					int positionAtual = frame.getPositionAtual();
					if (positionAtual == 1) {
						filtrarClientes(text);
					} else if (positionAtual == 2) {
						filtrarRota(text);
					}

					// Returning false lets the SearchView keep its default handling as well.
					return false;
				}
			});
		}

		if (frame != null) {
			frame.rodapeVisible(exibirButtonGravar);
		}

		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		// Item id 1 saves the route.
		case 1:
			gravarRota();
			break;
		// The up button asks the same confirmation as onBackPressed, but it closes the screen with
		// finish rather than with the back behaviour.
		case android.R.id.home:

			boolean isHouveAlteracoes = false;

			if (!facade.getParceiroLocalListSelecionados().isEmpty()) {
				isHouveAlteracoes = true;
			}

			if (isFiltrosAlterados()) {
				isHouveAlteracoes = true;
			}

			if (isHouveAlteracoes) {
				WsDialog.showConfirmation("msg.alerta.voltarsemgravar2", new DialogOnResultListener() {

					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							RotaCadastroActivity.this.finish();
						} else if (result == EButtonResult.CANCEL) {
							return;
						}
					}
				});
			} else {
				finish();
			}

			break;
		}

		// Returns false even after handling an item.
		return false;
	}

	/**
	 * Opens the map in direct-route mode. It needs a connection, at least one selected client, and
	 * an area among the selections.
	 */
	public void abrirRotaDireta() {

		// Registers the facade before any check runs, so the map screen, which receives only
		// IDUSUARIO, can find the same selection; onDestroy removes it.
		factory.add(idUsuario, facade);

		// The branches are tried in order. For example, when there is no network but clients and
		// an area are selected, the first test fails and so do both warning tests, so the else
		// branch shows the connection toast.
		if (isConnected() && ModelUtil.listNotEmpty(getParceiroLocalSelecionados()) && facade.isParceiroLocalContainsArea()) {
			HashMap<String, Long> parametros = new HashMap<String, Long>(0);
			parametros.put("TIPOROTA", RotaV2MapaCadastroActivity.ROTA_DIRETA);
			parametros.put("IDUSUARIO", idUsuario);
			iniciarActivity(RotaV2MapaCadastroActivity.class.getName(), parametros);

		} else if (ModelUtil.listIsEmpty(getParceiroLocalSelecionados())) {
			WsDialog.showAvisoDialog("standard.rota.nenhum.cliente.selecionado.rota");
		} else if (!facade.isParceiroLocalContainsArea()) {
			WsDialog.showAvisoDialog("standard.rota.nenhum.ponto.sede.selecionado.rota");
		} else {
			Toast.makeText(this, AppMessages.get("standard.rota.erro.conexao"), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same checks and order as abrirRotaDireta; only the TIPOROTA value sent to the map screen
	 * differs.
	 */
	public void abrirRotaSimulada() {

		factory.add(idUsuario, facade);

		if (isConnected() && ModelUtil.listNotEmpty(getParceiroLocalSelecionados()) && facade.isParceiroLocalContainsArea()) {
			HashMap<String, Long> parametros = new HashMap<String, Long>(0);
			parametros.put("TIPOROTA", RotaV2MapaCadastroActivity.ROTA_SIMULADA);
			parametros.put("IDUSUARIO", idUsuario);
			iniciarActivity(RotaV2MapaCadastroActivity.class.getName(), parametros);

		} else if (ModelUtil.listIsEmpty(getParceiroLocalSelecionados())) {
			WsDialog.showAvisoDialog("standard.rota.nenhum.cliente.selecionado.rota");
		} else if (!facade.isParceiroLocalContainsArea()) {
			WsDialog.showAvisoDialog("standard.rota.nenhum.ponto.sede.selecionado.rota");
		} else {
			Toast.makeText(this, AppMessages.get("standard.rota.erro.conexao"), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Saves the selected clients as a route and opens the route screen with the new id; returning
	 * from it finishes this activity through onActivityResult.
	 */
	public void gravarRota() {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... args) {
				List<RotaCadastroClientesTO> clientesSelecionados = facade.getParceiroLocalListSelecionados();

				if (ModelUtil.listNotEmpty(clientesSelecionados)) {

					try {
						long idRota = facade.gravarRota(clientesSelecionados, idUsuario);

						Intent intent = new Intent(RotaCadastroActivity.this, RotaLocalActivity.class);

						intent.putExtra("IDROTA", idRota);
						intent.putExtra("IDUSUARIO", idUsuario);

						// The current time from DateUtil is sent as the fixed date of the route.
						intent.putExtra("DATAFIXA", DateUtil.newDate().getTime());

						startActivityForResult(intent, ROTA_CADASTRO_REQUEST);

					} catch (DAOException e) {
						AndroidExceptionHandler.handle(e);
					} catch (ValidationException e) {
						AndroidExceptionHandler.handle(e);
					} catch (WSException e) {
						AndroidExceptionHandler.handle(e);
					}

				} else {
					WsDialog.showAvisoDialog("standard.rota.nenhu.cliente.selecionado");
				}

				return null;

			}
		};
	}

	/**
	 * Reloads the city choices for the given states so the city filter shows only cities in those
	 * states.
	 */
	public void alterarUnidadeFederativa(List<ComboTO> list) {
		List<ComboTO> cidadeList;
		try {
			cidadeList = facade.buscaCidadeList(list);
			frame.atualizaCidadeList(cidadeList);
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void restaurarFiltros() {
		new WsViewTask(this) {

			// Stays null when loading fails, and null is still passed to the frame in
			// onPostExecute.
			private RotaCadastroFiltrosSelecionadosTO to;

			@Override
			protected Void doInBackground(Void... args) {
				try {
					to = facade.getDadosIniciaisFiltro();
				} catch (DAOException e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}

			@Override
			public void onPostExecute(Void result) {
				frame.atualizaInformacoesFiltrosFragment(to);
				super.onPostExecute(result);
			}

		};
	}

	/**
	 * Searches clients with the current filters around the last known position and appends them to
	 * clientesFiltrados. Results already selected in the facade come back checked.
	 */
	public void pesquisarAbaFiltro(RotaCadastroFiltrosSelecionadosTO to) throws DAOException {
		double latitude;
		double longitude;
		myLocation = getLocation();

		if (myLocation != null) {
			latitude = myLocation.getLatitude();
			longitude = myLocation.getLongitude();
		} else {
			// Without any known fix the search uses latitude 0.0 and longitude 0.0.
			latitude = 0.0;
			longitude = 0.0;
		}

		List<RotaCadastroClientesTO> selecionados = getParceiroLocalSelecionados();

		List<RotaCadastroClientesTO> retorno = facade.buscarClientes(to, latitude, longitude);

		for (RotaCadastroClientesTO clientesTO : retorno) {

			// Matching relies on the equality of RotaCadastroClientesTO, so a client re-fetched
			// from the facade is recognised as selected only if equals treats the two as the same.
			if (selecionados.contains(clientesTO)) {
				clientesTO.setChecked(true);
			}

			clientesFiltrados.add(clientesTO);

		}

	}

	/**
	 * Tries the last known fix from GPS, then network, then the passive provider, and stores the
	 * first non-null one in myLocation. Returns null when none has a fix.
	 */
	public Location getLocation() {
		myLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (myLocation == null) {
			myLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (myLocation == null) {
			myLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
		}

		return myLocation;
	}

	public List<RotaCadastroClientesTO> getClientesFiltrados() {
		return clientesFiltrados;
	}

	/**
	 * Replaces the list reference in the background; this does not refresh either tab.
	 */
	public void atualizarClientesSelecionados(final List<RotaCadastroClientesTO> list) {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... args) {
				clientesFiltrados = list;
				return null;
			}
		};
	}

	public void filtrarClientes(String text) {
		frame.filtrarClientes(text);
	}

	public void filtrarRota(String text) {
		frame.filtrarRota(text);
	}

	public void irParaAba(final int position) {
		frame.irParaAba(position);
	}

	/**
	 * Pushes the search results and the current selection to the clients tab, and the selection
	 * alone to the route tab.
	 */
	public void atualizarClientesFiltrados() {
		List<RotaCadastroClientesTO> clientesSelecionados = facade.getParceiroLocalListSelecionados();
		getAbaClientes().atualizaInformacoes(clientesFiltrados, clientesSelecionados);
		getAbaRota().atualizaInformacoes(clientesSelecionados);
	}

	/**
	 * invalidateOptionsMenu makes onCreateOptionsMenu run again, and that run applies the new flag
	 * to the search item and the footer.
	 */
	public void atualizarActionbar(final boolean exibirButtonGravar) {
		this.exibirButtonGravar = exibirButtonGravar;
		invalidateOptionsMenu();
	}

	/**
	 * Deselects one client and refreshes the tabs. The route-tab path updates the route header and
	 * removes the row directly; the clients path refreshes the filtered list and reloads the route
	 * tab from the facade.
	 */
	public void removeParceiroLocalSelecionado(final RotaCadastroClientesTO to, final boolean isAbaRota) {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... args) {
				return null;
			}

			@Override
			public void onPostExecute(Void result) {

				if (isAbaRota) {
					List<RotaCadastroClientesTO> itensFiltrados = RotaCadastroActivity.this.getAbaClientesParceiroLocalListFiltrados();
					// Changes go into a copy of the filtered list, so the tab's own list is not
					// modified while the adapters are refreshed.
					List<RotaCadastroClientesTO> itensAtualizar = new ArrayList<RotaCadastroClientesTO>(itensFiltrados);

					facade.removeParceiroLocalSelecionado(to);
					// The client must be in the filtered list; otherwise indexOf gives -1 and set
					// throws IndexOutOfBoundsException.
					int index = itensFiltrados.indexOf(to);

					to.setChecked(false);
					itensAtualizar.set(index, to);

					RotaCadastroActivity.this.getAbaRota().atualizaHeader(itensAtualizar);

					getAbaRota().removeParceiroLocalSelecionado(to);

					List<RotaCadastroClientesTO> clientesSlecionados = facade.getParceiroLocalListSelecionados();
					getAbaClientes().atualizaInformacoes(itensAtualizar, clientesSlecionados);
				} else {
					List<RotaCadastroClientesTO> itensFiltrados = RotaCadastroActivity.this.getAbaClientesParceiroLocalListFiltrados();
					List<RotaCadastroClientesTO> itensAtualizar = new ArrayList<RotaCadastroClientesTO>(itensFiltrados);

					facade.removeParceiroLocalSelecionado(to);
					int index = itensFiltrados.indexOf(to);

					to.setChecked(false);
					itensAtualizar.set(index, to);

					getAbaClientes().atualizaFiltradosInformacoes(itensAtualizar);

					getAbaRota().atualizaInformacoes(facade.getParceiroLocalListSelecionados());

				}

				super.onPostExecute(result);
			}
		};

	}

	public List<RotaCadastroClientesTO> getParceiroLocalSelecionados() {
		return facade.getParceiroLocalListSelecionados();
	}

	public void popularFiltros() {
		filtros = frame.popularFiltros();
	}

	public RotaCadastroFiltrosSelecionadosTO getFiltros() {
		return filtros;
	}

	public void limparFiltros() {
		filtros = null;
	}

	/**
	 * Any failure while querying connectivity is reported and treated as offline, and so is a
	 * missing active network.
	 */
	private boolean isConnected() {
		NetworkInfo info = null;

		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			info = cm.getActiveNetworkInfo();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

		return info != null ? info.isConnected() : false;
	}

	/**
	 * Toggles one client: an unchecked client is added to the facade's selection and checked, and
	 * a checked one is removed and unchecked. Both tabs are then refreshed from the facade.
	 */
	public void adicionaParceiroLocalSelecionado(final RotaCadastroClientesTO to) {

		new WsViewTask(this) {

			@Override
			protected Void doInBackground(Void... args) {
				return null;
			}

			@Override
			public void onPostExecute(Void result) {
				List<RotaCadastroClientesTO> itensFiltrados = RotaCadastroActivity.this.getAbaClientesParceiroLocalListFiltrados();
				List<RotaCadastroClientesTO> itensAtualizar = new ArrayList<RotaCadastroClientesTO>(itensFiltrados);

				// The state is read before the flip, so the branch follows what the user saw
				// before tapping.
				if (!to.isChecked()) {
					facade.addParceiroLocalSelecionado(to);
					int index = itensFiltrados.indexOf(to);

					to.setChecked(true);
					itensAtualizar.set(index, to);
				} else {
					facade.removeParceiroLocalSelecionado(to);
					int index = itensFiltrados.indexOf(to);

					to.setChecked(false);
					itensAtualizar.set(index, to);
				}

				getAbaClientes().atualizaFiltradosInformacoes(itensAtualizar);

				List<RotaCadastroClientesTO> clientesSelecionados = facade.getParceiroLocalListSelecionados();
				getAbaClientes().atualizaInformacoes(itensAtualizar, clientesSelecionados);

				getAbaRota().atualizaInformacoes(clientesSelecionados);
				super.onPostExecute(result);
			}
		};

	}

	public List<RotaCadastroClientesTO> getAbaClientesParceiroLocalListFiltrados() {
		return frame.getAbaClientesParceiroLocalListFiltrados();
	}

	public List<RotaCadastroClientesTO> getAbaClientesParceiroLocalListTodos() {
		return frame.getAbaClientesParceiroLocalListTodos();
	}

	/**
	 * Checks or unchecks every client in the clients tab. The selection is cleared first, so
	 * checking all rebuilds it from the full list without adding any client twice.
	 */
	public void atualizaTodosParceiroLocal(final boolean checked) {
		new WsViewTask(getActivity()) {
			@Override
			protected Void doInBackground(Void... args) {
				return null;
			}

			@Override
			public void onPostExecute(Void result) {
				facade.clearParceiroLocalListSelecionados();

				List<RotaCadastroClientesTO> parceiroLocalList = RotaCadastroActivity.this.getAbaClientesParceiroLocalListTodos();
				List<RotaCadastroClientesTO> itensChecked = new ArrayList<RotaCadastroClientesTO>();

				for (RotaCadastroClientesTO to : parceiroLocalList) {
					to.setChecked(checked);
					itensChecked.add(to);
					if (checked) {
						facade.addParceiroLocalSelecionado(to);
					}
				}

				if (checked) {
					List<RotaCadastroClientesTO> clientesSelecionados = facade.getParceiroLocalListSelecionados();
					getAbaClientes().atualizaInformacoes(itensChecked, clientesSelecionados);
					getAbaRota().atualizaInformacoes(clientesSelecionados);
				} else {
					List<RotaCadastroClientesTO> clientesSelecionados = new ArrayList<RotaCadastroClientesTO>();
					getAbaClientes().atualizaInformacoes(itensChecked, clientesSelecionados);
					getAbaRota().atualizaInformacoes(clientesSelecionados);
				}

				super.onPostExecute(result);
			}
		};
	}

	/**
	 * Clears the search results. The route tab also receives the empty list, while the clients tab
	 * still gets the facade's selection.
	 */
	public void limparParceiroLocalListFiltrado() {
		clientesFiltrados = new ArrayList<RotaCadastroClientesTO>();
		List<RotaCadastroClientesTO> clientesSelecionados = facade.getParceiroLocalListSelecionados();
		getAbaClientes().atualizaInformacoes(clientesFiltrados, clientesSelecionados);
		getAbaRota().atualizaInformacoes(clientesFiltrados);
	}

	public RotaCadastroRotaFragment getAbaRota() {
		return frame.getAbaRota();
	}

	public RotaCadastroClientesFragment getAbaClientes() {
		return frame.getAbaClientes();
	}

	public RotaCadastroActivity getActivity() {
		return this;
	}

	@Override
	protected void onDestroy() {
		// Unregisters the facade added by the abrir methods, using the same user id.
		factory.remove(idUsuario);
		super.onDestroy();
	}

	/**
	 * Opens the ordering screen only when clients are selected; its result reloads the route tab
	 * in onActivityResult.
	 */
	public void abrirTelaOrdenacao() {

		factory.add(idUsuario, facade);

		if (ModelUtil.listNotEmpty(getParceiroLocalSelecionados())) {
			Intent intent = new Intent(RotaCadastroActivity.this, RotaCadastroOrdenacaoActivity.class);
			intent.putExtra("IDUSUARIO", idUsuario);
			startActivityForResult(intent, ROTA_CADASTRO_ORDENACAO_REQUEST);

		} else if (ModelUtil.listIsEmpty(getParceiroLocalSelecionados())) {
			WsDialog.showAvisoDialog("standard.rota.nenhum.cliente.selecionado.rota");
		}
	}

	public void abrirRotaContexto(RotaCadastroClientesTO clienteTO) {

		RotaLocalTO to = new RotaLocalTO(clienteTO.getIdLocal(), clienteTO.getIdParceiro(), clienteTO.getDescricaoLocal(), clienteTO.getNome(), clienteTO.getNomeFantasia(),
				clienteTO.getNumeroMatricula(), clienteTO.getEndereco());

		// Opens client service unless the promoters profile is active without the sales module; in
		// that case nothing happens.
		if (!Profiles.PROMOTORES.isActive() || Profiles.actives.isModuloPresent(com.dorrotec.osgi.api.util.profile.Module.VENDA)) {

			Intent i = new Intent(RotaCadastroActivity.this, AtendimentoActivity.class);

			// The unit is always sent as 0.
			Long idUnidade = 0L;
			Long idCliente = to.getIdParceiro();
			Long idLocal = to.getIdLocal();

			i.putExtra("IDCLIENTE", idCliente);
			i.putExtra("IDUSUARIO", idUsuario);
			i.putExtra("IDLOCAL", idLocal);
			i.putExtra("IDUNIDADE", idUnidade);

			startActivityForResult(i, 1518);

		}
	}

	/**
	 * Starts the activity only when the working-hours check passes; the activity parameter is
	 * passed along to the check.
	 */
	public void iniciarActivity(Intent intent, Activity activity) {
		if (validarControleAcessoHorarioLaboral(activity)) {
			startActivity(intent);
		}
	}

	/**
	 * Verifica se o usuario tem controle de acesso por horario laboral e se ele
	 * esta realmente no horario certo.
	 * 
	 * @param activity
	 * @return true se o acesso for permitido
	 */
	private boolean validarControleAcessoHorarioLaboral(Activity activity) {
		boolean valido;
		try {
			IUsuarioControleAcessoService service = ServiceManager.get(IUsuarioControleAcessoService.class);
			service.validarControleAcessoPorHorarioLaboral();
			valido = true;
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			valido = false;
		}

		return valido;
	}

	public long getIdUsuario() {
		return this.idUsuario;
	}

}
