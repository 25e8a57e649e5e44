/*
 * Presents the route period screen: a header with an add-route button shown only to users allowed
 * to create routes, and a list of worked weekdays or fixed dates plus an optional daily entry and
 * a not-routed entry. The constructor loads the user's route, builds the entries and the whole
 * view tree, which onCreateView hands back. Tapping an entry checks whether out-of-route service
 * is allowed, queries the routes in effect for that period or date, and opens RotaLocalActivity
 * with the chosen parameters. Options menu items open client registration or client search, and
 * both register tutorial targets in the activity's mapPeriodo.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotaperiodo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemClickListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroClienteCustomService;
import com.dorrotec.sim3g.modulo.rota.android.api.RotaActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotalocal.RotaLocalActivity;
import com.dorrotec.sim3g.modulo.rota.api.ERota;
import com.dorrotec.sim3g.modulo.rota.api.ERotaPeriodo;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaPagerAction;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class RotaPeriodoFragment extends Fragment implements IRotaPagerAction {

	 /**
	  * Host activity; set by the constructor and replaced in onAttach, so views built later use
	  * the current activity.
	  */
	 private RotaActivity mActivity;

	private Button                   		btnAdicionar;
	private LinearLayout             		layoutList;
	private ListView                 		listView;

	private LinearLayout             		mContentView;
	/**
	 * 16 density-independent pixels converted to pixels for this screen and used as the header's
	 * side padding; for example, at density 2.0 it becomes 32.
	 */
	private int                            	dpi_16;
	static float TAMANHO_TEXTO     = WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO;
	static int ALTURA_VIEW         = WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL;
	private RotaTO rotaTO;
	/**
	 * Entries shown in the list, in this order: worked weekdays and fixed dates in input order,
	 * then an optional daily entry, then a final not-routed entry. The click handler indexes this
	 * list by list position.
	 */
	private List<ComboTO> diasTrabalhadosTOList;

	/**
	 * Order matters: rotaTO must be loaded before preencherDiasTrabalhdosList, which reads it to
	 * decide on the daily entry. initLista must run before habilitaBtnAdicionarRota, which uses
	 * the button that initLista creates. No adapter is set here; atualizarRotaLocalListViewAdapter
	 * does that.
	 */
	public RotaPeriodoFragment(RotaActivity activity, String[] diasTrabalhadosList){
		mActivity = activity;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		rotaTO = activity.buscarRotaPorUsuario();
		diasTrabalhadosTOList = preencherDiasTrabalhdosList(diasTrabalhadosList);
		initLista();
		setHasOptionsMenu(true);
		habilitaBtnAdicionarRota();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps this instance, and with it the view built in the constructor, when the host
		// activity is recreated.
		setRetainInstance(true);
	}

	@Override
	public void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the fragment is attached to any other activity type.
		mActivity = (RotaActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns the view built in the constructor, rebuilt only when the host activity changed.
		if (mContentView == null || mContentView.getContext() != mActivity) {
			initLista();
			habilitaBtnAdicionarRota();
		}
		// Runs on every view creation, including when the cached view is returned unchanged.
		mActivity.getFrame().fragmentFactory.refreshRotaPeriodoFragment(this);

		return mContentView;
	}

	public RotaActivity getRotaActivity() {
		return mActivity;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Item ids 0 and 1 are the values that onOptionsItemSelected and executarMenuAction switch
		// on; the add-client item exists only when the activity permits partner registration.
		if ( mActivity.permiteCadastrarParceiro() ) {
			MenuItem novo = menu.add(Menu.NONE, 0, 0, AppMessages.get("standard.rota.novo.cliente")).setIcon(R2.drawable.ic_btn_contato_adicionar);
			MenuItemCompat.setShowAsAction(novo,
					MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

			//TUTORIAL
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					View menuItem = mActivity.findViewById(0);
					mActivity.mapPeriodo.put(EWSTutorialControle.ROT_ROTA_Rota_btnAdicionaCliente.toString(),
							WSTutorialConfiguracao.builder.view(menuItem)
							.codigo(EWSTutorialControle.ROT_ROTA_Rota_btnAdicionaCliente)
							.style(Overlay.Style.Circle)
							.build());
				}
			});
		}

		MenuItem pesquisar = menu.add(Menu.NONE, 1, 1, AppMessages.get("standard.rota.pesquisarcliente")).setIcon(R2.drawable.ic_mono_search);
		MenuItemCompat.setShowAsAction(pesquisar,
				MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		//TUTORIAL
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				View menuItem = mActivity.findViewById(1);
				mActivity.mapPeriodo.put(EWSTutorialControle.ROT_ROTA_Rota_btnPesquisarCliente.toString(),
						WSTutorialConfiguracao.builder.view(menuItem)
						.codigo(EWSTutorialControle.ROT_ROTA_Rota_btnPesquisarCliente)
						.style(Overlay.Style.Circle)
						.build());
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
		case 1:
			// Both ids start the action, but the method returns false for every item, including
			// these.
			super.onOptionsItemSelected(item);
			executarMenuAction(item);
			break;
		}
		return false;
	}

	private void executarMenuAction(final MenuItem menuItem) {

		// Item 0 opens a client registration screen, preferring the activity class from a
		// registered ICadastroClienteCustomService over CadastroClienteActivity. Item 1 opens
		// client search only when out-of-route service is allowed; otherwise it shows a warning.
		new WsViewTask(mActivity) {
			@Override
			protected Void doInBackground(Void... params) {
				switch (menuItem.getItemId()) {
				case 0:
				{
					ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);
					Intent i;
					if (service != null) {
						i = new Intent( activity, service.getCustomActivityClass());
					}  else {
						i = new Intent( activity, CadastroClienteActivity.class);
					}
					// The user id travels under the IDUSUARIO key, and the activity is started
					// with request code 0.
					i.putExtra("IDUSUARIO", getRotaActivity().getIdUsuario());
					getRotaActivity().iniciarActivityForResult(i, 0);
				}
					break;
				case 1:
				{
					if(isPermiteAtendimentoForaRota()) {
						HashMap<String, Long> param = new HashMap<String, Long>();
						param.put("IDUSUARIO", getRotaActivity().getIdUsuario());

						getRotaActivity().iniciarActivity(SelecionaClienteNovoActivity.class.getName(), param);
					} else {
						WsDialog.showAvisoDialog( AppMessages.get("standard.rota.cliente.fora.rota") );
					}
				}
					break;
				}
				return null;
			}
		};
	}

	/**
	 * Builds a fresh view tree on each call and replaces mContentView, btnAdicionar, layoutList
	 * and listView. The new list view has no adapter until atualizarRotaLocalListViewAdapter runs.
	 */
	private View initLista() {
		mContentView = new LinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setBackgroundColor(Color.WHITE);

		// Header
		WsLinearLayout buttonView = new WsLinearLayout(mActivity);

		btnAdicionar = (Button)mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnAdicionar.setTypeface(null, Typeface.NORMAL);
		btnAdicionar.setGravity(Gravity.CENTER);
		btnAdicionar.setId(R2.id.id_2);
		btnAdicionar.setText(AppMessages.get("button.adicionar").toUpperCase());
		btnAdicionar.setOnClickListener(new OnClickListener() {
			public void onClickHandler(View view) throws Exception {
				Intent intent = new Intent(mActivity, RotaCadastroActivity.class);
				mActivity.iniciarActivity(intent);
			}
		});

		buttonView.addViewMatchWrap(btnAdicionar);
		buttonView.setPadding(dpi_16, 0, dpi_16, 0);
		mContentView.addView(buttonView);

		// The separator below the header is followed by a spacer 5 pixels high and an empty
		// horizontal summary row.
		mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, 0xFFCCCCCC));

		//CAIXA
		LinearLayout layDivisorResumo = new LinearLayout(mActivity);
		layDivisorResumo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5, 0f));
		mContentView.addView(layDivisorResumo);

		LinearLayout layResumo = new LinearLayout(mActivity);
		layResumo.setOrientation(LinearLayout.HORIZONTAL);
		layResumo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f));
		mContentView.addView(layResumo);

		layoutList = new LinearLayout(mActivity);
		// Weight 1 lets the list take all the height left below the fixed header rows.
		layoutList.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));
		layoutList.setOrientation(LinearLayout.VERTICAL);

		listView = new ListView(mActivity);
		listView.setId(R2.id.id_1);
		listView.setFastScrollEnabled(true);
		listView.setCacheColorHint(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		listView.setOnItemClickListener(new AdapterOnItemClickListener() {
			public void onItemClickHandler(AdapterView<?> parent, View view, final int position, long id) throws Exception {
				new WsViewTask(mActivity) {
					protected Void doInBackground(Void... params) {
						ComboTO to = diasTrabalhadosTOList.get(position);
						// Refuses the not-routed entry when a route is assigned but forbids
						// out-of-route service. NumberUtils.isNumber is checked first, so
						// getIdLong is only reached for numeric ids and never for date strings.
						if (rotaTO != null && !isPermiteAtendimentoForaRota() && NumberUtils.isNumber(to.getId()) && to.getIdLong() == ERotaPeriodo.NAOROTEIRIZADO.getValue()) {
							WsDialog.showAvisoDialog( AppMessages.get("standard.rota.cliente.fora.rota") );
						} else {
							HashMap<String, Object> parametros = new HashMap<String, Object>();
							parametros.put("IDUSUARIO", mActivity.getIdUsuario());
							parametros.put("IDROTA", mActivity.getIdRota());
							Date dataFixa = null;
							Long periodo = null;
							// A date id becomes a fixed date, stored as DATAFIXA in milliseconds.
							// Any other id is treated as a period number, with its description
							// passed as the weekday name. Exactly one of dataFixa and periodo is
							// non-null for the query below.
							if (DateUtil.isThisDateValid(to.getId())) {
								dataFixa = DateUtil.stringToDate(to.getId());
								parametros.put("DATAFIXA", dataFixa.getTime());
							} else {
								periodo = to.getIdLong();
								parametros.put("PERIODO", to.getIdLong());
								parametros.put("DIASEMANA",to.getDescricao());
							}
							parametros.put("ISPERMITEFORAROTA",isPermiteAtendimentoForaRota());

							try {

								// Looks up the routes in effect today for this user and route that
								// match the period or the fixed date.
								List<ComboTO> rotas = mActivity.getRotaFacade().rotaPorLocalEVigencia(
										mActivity.getIdUsuario(),
										mActivity.getIdRota(),
										DateUtil.newDate(),
										periodo,
										dataFixa);

								// An empty result blocks navigation only when a route is assigned
								// and it forbids out-of-route service. Without a route, or when
								// out-of-route service is allowed, RotaLocalActivity opens even
								// with no results.
								if(ModelUtil.listIsEmpty(rotas) && !isPermiteAtendimentoForaRota() && rotaTO != null) {
									WsDialog.showAvisoDialog( AppMessages.get("standard.rota.cliente.fora.rota") );
								} else {
									mActivity.iniciarActivity(RotaLocalActivity.class.getName(), parametros);
								}
							} catch (Exception e) {
								AndroidExceptionHandler.handle(e);
							}
						}

						return null;
					}
				};
			}});

		layoutList.addView(listView);
		mContentView.addView(layoutList);
		return mContentView;
	}

	/**
	 * Sets a new adapter on each call, so changes to diasTrabalhadosTOList show only after this
	 * runs again.
	 */
	public void atualizarRotaLocalListViewAdapter(){
		if(listView != null){
			listView.setAdapter(new RotaLocalPeriodoListViewAdapter(mActivity, diasTrabalhadosTOList));
		}
	}

	/**
	 * Maps each input string to a weekday entry by the first ERota code it contains, checked from
	 * SEG to DOM, so a string holding two codes counts only for the first. A string with no code
	 * becomes a date entry only if DateUtil accepts it as a date; otherwise it is dropped. Null or
	 * empty input yields only the trailing entries, and a null element throws at contains.
	 */
	private List<ComboTO> preencherDiasTrabalhdosList(String[] diasTrabalhadosList) {
		List<ComboTO> list = new ArrayList<ComboTO>();
		if ( diasTrabalhadosList != null && diasTrabalhadosList.length > 0 ) {
			for (int i = 0; i < diasTrabalhadosList.length; i++) {
				String dia = diasTrabalhadosList[i];
				if (dia.contains(ERota.SEG.toString())) {
					ComboTO to = new ComboTO(ERotaPeriodo.SEGUNDA.getValue(), AppMessages.get("standard.rota.segunda"));
					list.add(to);
				} else if (dia.contains(ERota.TER.toString())) {
					ComboTO to = new ComboTO(ERotaPeriodo.TERCA.getValue(), AppMessages.get("standard.rota.terca"));
					list.add(to);
				} else if (dia.contains(ERota.QUA.toString())) {
					ComboTO to = new ComboTO(ERotaPeriodo.QUARTA.getValue(), AppMessages.get("standard.rota.quarta"));
					list.add(to);
				} else if (dia.contains(ERota.QUI.toString())) {
					ComboTO to = new ComboTO(ERotaPeriodo.QUINTA.getValue(), AppMessages.get("standard.rota.quinta"));
					list.add(to);
				} else if (dia.contains(ERota.SEX.toString())) {
					ComboTO to = new ComboTO(ERotaPeriodo.SEXTA.getValue(), AppMessages.get("standard.rota.sexta"));
					list.add(to);
				} else if (dia.contains(ERota.SAB.toString())) {
					ComboTO to = new ComboTO(ERotaPeriodo.SABADO.getValue(), AppMessages.get("standard.rota.sabado"));
					list.add(to);
				} else if (dia.contains(ERota.DOM.toString())) {
					ComboTO to = new ComboTO(ERotaPeriodo.DOMINGO.getValue(), AppMessages.get("standard.rota.domingo"));
					list.add(to);
				} else {
					if(DateUtil.isThisDateValid(dia)) {
						String data = dia;
						// Date entries use the date string as both id and description; the click
						// handler recognises them by that id.
						list.add(new ComboTO(data, data));
					}
				}
			}
		}

		if (rotaTO != null && rotaTO.getTipoFrequencia().equals(ETipoFrequencia.DIARIO.getComboTO())) {//ADICIONA DIARIO APENAS SE FOR EM ROTA DIARIA
			ComboTO diario = ETipoFrequencia.DIARIO.getComboTO();
			diario.setId(9L);//SETA ID FALSO DE PERIODO
			list.add(diario);
		}

		// Always added last, so the list is never empty, even when no days were given.
		list.add(new ComboTO(ERotaPeriodo.NAOROTEIRIZADO.getValue(), AppMessages.get("standard.rota.nao.roteirizado")));
		return list;
	}

	/**
	 * True only when a route is assigned and its flag equals 1; a flag of 0, or no route at all,
	 * gives false.
	 */
	private boolean isPermiteAtendimentoForaRota() {
		boolean permite = true;

		if(rotaTO != null) {
			//CASO POSSUA ROTA ASSINALADA VERIFICA SE A ATUAL ESTA HABILITADA PERMITE ATENDIMENTO DE CLIENTES FORA DA ROTA.
			permite = rotaTO.getIdnPermiteAtenFora() == 1 ? true : false;
		} else {
			permite = false; // SE NAO ASSINALOU UMA ROTA, CONSEQUENTEMENTE NAO PODERA ATENDER CLIENTES FORA DA SUA ROTA
		}

		return permite;
	}

	/**
	 * Requires initLista to have run first, because btnAdicionar is set there. A DAOException from
	 * the permission check is handled and leaves the button's visibility unchanged.
	 */
	public void habilitaBtnAdicionarRota() {//visao para realizar o cadastro de rota
		try {
			boolean usuarioTemPermissaoCriarRota = mActivity.isUsuarioTemPermissaoCriarRota();

			if(usuarioTemPermissaoCriarRota){
				btnAdicionar.setVisibility(View.VISIBLE);
			}else{
				btnAdicionar.setVisibility(View.GONE);
			}
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}
}
