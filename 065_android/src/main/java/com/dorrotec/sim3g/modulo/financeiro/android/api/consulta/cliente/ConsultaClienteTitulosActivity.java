/*
 * Shows one group of financial titles (overdue, to fall due, paid or credit) chosen by an intent
 * extra, loads them through the finance facade in a background task and hands them to
 * ConsultaClienteTitulosFrame on the UI thread. onCreate reads the extras first, because the frame
 * and every facade call depend on the chosen group and on the partner, place and 360-view values.
 * The action-bar search box filters the loaded list locally through the frame, while the filter
 * dialog sends a new query to the facade on a worker thread. Selecting a title or sharing its
 * barcode starts another screen or a send intent.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.cliente;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.limitecredito.ConsultaLimiteCreditoActivity;
import com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.titulofinanceiro.ConsultaFinanceiroTituloActivity;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacade;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.financeiro.api.to.DadosPesquisaFinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsultaClienteTitulosActivity extends ActionBarActivity{
	
	/**
	 * Intent extra keys: iniciarParametros reads them from the incoming intent and
	 * abrirTelaTituloFinanceiro writes them into the parameters for the next screen, so both sides
	 * must use the same strings.
	 */
	public static final String CONSULTACLIENTES = "CONSULTACLIENTES";
	public static final String ID_USUARIO = "IDUSUARIO";
	public static final String ID_PARCEIRO = "IDPARCEIRO";
	public static final String ID_LOCAL = "IDLOCAL";
	public static final String IS_VISAO_360 = "ISVISAO360";
	public static final String TITULO_VISAO_360 = "TITULOVISAO360";
	public static final String ID_GRUPO_TITULO = "IDGRUPOTITULO";	
	/**
	 * Used as both the menu item id and its order in onCreateOptionsMenu.
	 */
	public static final int SEARCH = 5;
	

	
	/**
	 * Search filter cached across openings of the filter dialog: filled once from the facade, then
	 * replaced by the user's last filter after each search.
	 */
	private DadosPesquisaFinanceiroTituloTO dadosSearchDialog;
	private AlertDialog dialog;
	private ConsultaClienteTitulosFrame frame;
	private boolean isVisao360;
	private String tituloVisao360;
	/**
	 * Selects which facade load and search method runs, the title and date labels, and the
	 * tutorial screen; stays null when the intent has no extras.
	 */
	private EGrupoFinanceiroTitulo grupoTitulos;
	private long idUsuario;
	private long idParceiro;
	private long idLocal;
	private IFinanceiroFacade facade;
	private MenuItem search;
	private SearchView searchView;
	private boolean isConsultaClientes;
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// iniciarParametros must run before the frame is built, since the frame constructor takes
		// isVisao360 and grupoTitulos.
		super.onCreate(savedInstanceState);
		iniciarParametros();
		frame = new ConsultaClienteTitulosFrame(this, isVisao360, grupoTitulos);
		setContentView(frame.getRootView());
		
		new WsViewTask(this) {
			
			@Override
			protected Void doInBackground(Void... params) {

				// The facade is created here, after the frame exists, because the frame is
				// registered as its event listener; loading then uses that facade.
				iniciarFacadeLimiteCredito();
				
				List<FinanceiroTituloTO> titulosList = carregarDadosIniciais(isVisao360);
				
				atualizarTitulos(titulosList);

				return null;
			}
			
		};
		
	}
	
	/**
	 * Picks the title message for the current group with the formatted count; returns an empty
	 * string for any other group, including null.
	 */
	public String getTitulo(String contador){		
		final StringBuilder sb = new StringBuilder();
		
		if(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTitulos){
			sb.append(AppMessages.get("financeiro.menuprincipal.label.titulosvencidos.contador", contador));
		}
		else if(EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTitulos){
			sb.append(AppMessages.get("financeiro.menuprincipal.label.titulosvencer.contador", contador));
		}
		else if(EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTitulos){
			sb.append(AppMessages.get("financeiro.menuprincipal.label.titulospagos.contador", contador));
		}
		else if(EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTitulos){
			sb.append(AppMessages.get("financeiro.menuprincipal.label.tituloscredito.contador",contador));
		}
		
		return sb.toString();
	}
	

	/**
	 * Column label for the date field; to-fall-due and credit groups share the next-due-date
	 * label, so only three messages are possible, or an empty string for other groups.
	 */
	public String getLabelCampoData(){
		final StringBuilder sb = new StringBuilder();
		
		if(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTitulos){
			sb.append(AppMessages.get("financeiro.titulos.label.primeiro.vencimento"));
		}
		else if(EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTitulos
				|| EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTitulos){
			sb.append(AppMessages.get("financeiro.titulos.label.proximo.vencimento"));
		}
		else if(EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTitulos){
			sb.append(AppMessages.get("financeiro.titulos.label.ultimo.pagamento"));
		}
		
		return sb.toString();
	}
	
	/**
	 * Without extras every field keeps its default (ids 0, flags false, group null); a missing
	 * group index reads as 0 and is passed to getInstanceByIndice as is.
	 */
	protected void iniciarParametros(){
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			setIdUsuario(extras.getLong(ID_USUARIO));
			setIdParceiro(extras.getLong(ID_PARCEIRO));
			setIdLocal(extras.getLong(ID_LOCAL, 0l));
			setVisao360(extras.getBoolean(IS_VISAO_360));
			setTituloVisao360(extras.getString(TITULO_VISAO_360));
			isConsultaClientes = extras.getBoolean(CONSULTACLIENTES);
			setGrupoTitulos(EGrupoFinanceiroTitulo.getInstanceByIndice( extras.getInt(ID_GRUPO_TITULO) ));
		}
	}
	
	protected void iniciarFacadeLimiteCredito(){
		try {
			IFinanceiroFacadeFactory factory = ServiceManager.get(IFinanceiroFacadeFactory.class);
			facade = factory.novo();
			// If any step here throws, the handler reports it and facade may stay null, so the
			// later load throws inside carregarDadosIniciais and returns null.
			facade.getEventDelegatorListener().addListener(this.frame);
		} 
		catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Runs on the background task. Returns the titles of the current group, an empty list when the
	 * group matches none of the four, or null when loading fails; the frame title is updated only
	 * when a list was returned.
	 */
	protected List<FinanceiroTituloTO> carregarDadosIniciais(boolean isVisao360){
		List<FinanceiroTituloTO> financeiroTitulos = null;

		try {
			FinanceiroTituloListaTO titulosLista = null;

			if(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTitulos){
				titulosLista = facade.carregaTitulosVencidos(getIdParceiro(), getIdLocal(), isVisao360, true);
			}
			else if(EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTitulos){
				titulosLista = facade.carregaTitulosAVencer(getIdParceiro(), getIdLocal(), isVisao360, true);
			}
			else if(EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTitulos){
				titulosLista = facade.carregaTitulosPagos(getIdParceiro(), getIdLocal(), isVisao360, true);
			}
			else if(EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTitulos){
				titulosLista = facade.carregaTitulosCredito(getIdParceiro(), getIdLocal(), isVisao360, true);
			}


			if(titulosLista != null){
				// The total count comes from the list TO, not from the size of the returned
				// titles, and is formatted before being placed in the title message.
				String contador = DecimalUtils.formatar(titulosLista.getQuantidadeTotal(), 3);

				frame.setTitulo(getTitulo(contador));
			}

			financeiroTitulos = titulosLista != null ? titulosLista.getTitulos() : new ArrayList<FinanceiroTituloTO>(0);
			
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			financeiroTitulos = null;
		}
	
		return financeiroTitulos;
	}
	

	/**
	 * Hands the list, which may be null, to the frame on the UI thread and then shows the tutorial
	 * for the group's screen with the automatic flag true; grupoTitulos must be non-null here.
	 */
	protected void atualizarTitulos(final List<FinanceiroTituloTO> financeiroTitulos){
		getActivity().runOnUiThread(new Runnable() {
			
			public void run() {
				ConsultaClienteTitulosActivity.this.frame.atualizaFinanceiroTituloList(financeiroTitulos);
				ConsultaClienteTitulosActivity.this.exibirTutorial(ConsultaClienteTitulosActivity.this.frame, ConsultaClienteTitulosActivity.this.grupoTitulos.getTela().toString(), true);
			}
			
		});
	}

	/**
	 * A null selection opens the titles screen with a null client id, which
	 * abrirTelaTituloFinanceiro turns into IS_VISAO_360 false.
	 */
	public void abrirFinanceiroTituloDetalhes(FinanceiroTituloTO selectedFinanceiroTitulo) {
		
		if (selectedFinanceiroTitulo != null) {
			abrirTelaTituloFinanceiro(grupoTitulos, selectedFinanceiroTitulo.getCliente().getIdLong());
		}else{
			abrirTelaTituloFinanceiro(grupoTitulos, null);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {



		// The SearchView is built in code and attached as the action view of a menu item that is
		// always shown.
		searchView = new SearchView(this);
		searchView.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT,DrawerLayout.LayoutParams.MATCH_PARENT));
		search = menu.add(0, SEARCH, SEARCH, AppMessages.get("button.procurar")).setActionView(searchView);
		search.setIcon(R2.drawable.ic_mono_search);
		MenuItemCompat.setShowAsAction(search, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			// Each keystroke filters the frame's list; returning false from both callbacks leaves
			// default SearchView handling in place.
			public boolean onQueryTextChange(String newText) {
				frame.filtrar(newText);
				return false;
			}
		});

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);




		// Item 1 replays the tutorial with the automatic flag false; home closes the screen and is
		// the only case that returns true.
		switch (item.getItemId()) {
		case 1:
			exibirTutorial(frame, grupoTitulos.getTela().toString(), false);
			break;
			
		case android.R.id.home:
			finish();
			return true;
		
		default:
			break;
		}
		return false;
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	/**
	 * Loads the initial filter once; in 360 view it fixes the filter to this partner and place, so
	 * the dialog searches only within them.
	 */
	private void abrirSearchDialog() {

		
		if (dadosSearchDialog == null) {
			try {
				dadosSearchDialog = facade.getDadosIniciaisPesquisaFinanceiroTituloTO();
				if(isVisao360){
					dadosSearchDialog.setIdParceiro(idParceiro);
					dadosSearchDialog.setIdLocal(idLocal);
				}
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}

		runOnUiThread(new Runnable() {

			public void run() {
				// Dialog building runs on the UI thread because the filter may have been loaded
				// off it.
				final ConsultaClientePesquisaDialog searchDialog = new ConsultaClientePesquisaDialog(getActivity(), dadosSearchDialog,isVisao360);
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(AppMessages.get("filtrar"));
				builder.setView(searchDialog.getRootView());
				final AlertDialog alertDialog = builder.create();
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setCancelable(true);

				alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				// Real handler is set on the button after show(), so the dialog stays open while searching
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, AppMessages.get("pesquisar"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});

				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppMessages.get("cancelar"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});

				alertDialog.show();

				// getButton gives the button only after show(), which is why this lookup follows
				// it.
				Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

				button.setOnClickListener(new OnClickListener() {
					public void onClickHandler(View v) {
						WsDialog.showProgressDialog(AppMessages.get("label.aguarde.pontuado"));
						// The search runs off the UI thread behind a progress dialog; the facade's
						// return value is not read here, and the frame is the listener registered
						// on the facade in iniciarFacadeLimiteCredito.
						new Thread() {
							public void run() {
								try {
									// Stores the user's filter in the cache before searching, so
									// reopening the dialog shows the last filter even if the
									// search fails.
									dadosSearchDialog = searchDialog.getDadosPesquisaFinanceiroTituloTO();

									if(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTitulos){
										facade.buscarTitulosVencidos(dadosSearchDialog,true);
									}
									else if(EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTitulos){
										facade.buscarTitulosAVencer(dadosSearchDialog,true);
									}
									else if(EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTitulos){
										facade.buscarTitulosPagos(dadosSearchDialog,true);
									}
									else if(EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTitulos){
										facade.buscarTitulosCredito(dadosSearchDialog,true);
									}


								} catch (Exception e) {
									AndroidExceptionHandler.handle(e);
								}
								// Progress and filter dialogs are closed whether the search
								// succeeded or threw.
								WsDialog.dismissProgressDialog();
								alertDialog.dismiss();
							}
						}.start();

					}
				});
				
				
			}
		});
	}

	/**
	 * A null id becomes 0; otherwise the string is parsed, e.g. "42" gives 42, and a non-numeric
	 * string throws NumberFormatException to the caller.
	 */
	public List<ComboTO> buscarLocalPorParceiro(String idParceiroStr) throws Exception {
		long idParceiro = 0L;
		if (idParceiroStr != null) {
			idParceiro = Long.valueOf(idParceiroStr);
		}
		return facade.buscarLocalPorParceiro(idParceiro);
	}
	
	

	/**
	 * Lets anonymous listeners and runnables reach the activity without qualifying this.
	 */
	public ConsultaClienteTitulosActivity getActivity() {
		return this;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public boolean isVisao360() {
		return isVisao360;
	}

	public void setVisao360(boolean isVisao360) {
		this.isVisao360 = isVisao360;
	}

	public String getTituloVisao360() {
		return tituloVisao360;
	}

	public void setTituloVisao360(String tituloVisao360) {
		this.tituloVisao360 = tituloVisao360;
	}

	public EGrupoFinanceiroTitulo getGrupoTitulos() {
		return grupoTitulos;
	}

	public void setGrupoTitulos(EGrupoFinanceiroTitulo grupoTitulos) {
		this.grupoTitulos = grupoTitulos;
	}

	/**
	 * Builds a plain-text send intent with the document number in the subject, the barcode as body
	 * and, when the facade returns a list, its addresses as recipients; any failure only prints
	 * the stack trace.
	 */
	public void compartilharCodigoBarras(final FinanceiroTituloTO tituloTO) {
		try {

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);



			sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppMessages.get("standard.financeiro.codigo.barras.compartilhamento.titulo", tituloTO.getNumeroDocumento()));


			List<String> emails = facade.buscarEmailsCompartilhamento(tituloTO.getIdFinanceiroTitulo());

			if(emails != null){
				String[] emailArr = new String[emails.size()];
				String[] emailsArr = emails.toArray(emailArr);
				sendIntent.putExtra(Intent.EXTRA_EMAIL, emailsArr);
			}

			sendIntent.putExtra(Intent.EXTRA_TEXT, tituloTO.getCodigoBarras());
			sendIntent.setType("text/plain");
			startActivityForResult(sendIntent,0);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Only the credit-limit group and the four title groups start a screen; for any other value
	 * the method does nothing.
	 */
	public void abrirTelaTituloFinanceiro(EGrupoFinanceiroTitulo grupoTituloItens, Long idCliente) {
		HashMap<String, Object> parametros = new HashMap<String, Object>();

		if(EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL == grupoTituloItens){
			parametros.put(ID_USUARIO, getIdUsuario());
			parametros.put(ID_PARCEIRO, idCliente);
			// The credit-limit screen receives the current 360 flag, while the titles branch
			// derives it from whether a client id was given.
			parametros.put(IS_VISAO_360, isVisao360());
			parametros.put(TITULO_VISAO_360, getTituloVisao360());


			try {
				iniciarActivity(ConsultaLimiteCreditoActivity.class.getName(), parametros);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}else if(	EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTituloItens || 
				EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTituloItens || 
				EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTituloItens ||
				EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTituloItens)

		{

			parametros.put(ID_USUARIO, getIdUsuario());
			parametros.put(ID_PARCEIRO, idCliente);
			parametros.put(ID_LOCAL, getIdLocal());
			// The group travels as its index, which the next screen reads back through the
			// ID_GRUPO_TITULO key.
			parametros.put(ID_GRUPO_TITULO, grupoTituloItens.getIndice());
			parametros.put(IS_VISAO_360, idCliente != null);
			parametros.put(TITULO_VISAO_360, getTituloVisao360());

			try {
				iniciarActivity(ConsultaFinanceiroTituloActivity.class, parametros);
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}

	}

	

}
