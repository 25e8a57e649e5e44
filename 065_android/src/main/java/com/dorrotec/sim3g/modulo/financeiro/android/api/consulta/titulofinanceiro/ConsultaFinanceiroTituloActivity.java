/*
 * Shows one group of financial titles (overdue, falling due, paid or credit), chosen by an intent
 * extra, for a partner and location. onCreate reads the extras and builds the frame. A background
 * task then creates the facade, registers the frame as its listener and loads the group's initial
 * list, which is handed to the frame on the UI thread before the tutorial starts. The search menu
 * item opens a filter dialog, and the search itself runs on a worker thread through the facade.
 * The facade, the group and the last filter data are shared by all these paths, so the facade must
 * exist before any load or search.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.titulofinanceiro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacade;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.financeiro.api.to.DadosPesquisaFinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class ConsultaFinanceiroTituloActivity extends ActionBarActivity {

	/**
	 * Keys of the intent extras read by iniciarParametros; callers starting this activity must use
	 * the same keys.
	 */
	public static final String TITULO_VISAO_360 = "TITULOVISAO360";
	public static final String IS_VISAO_360 = "ISVISAO360";
	public static final String ID_LOCAL = "IDLOCAL";
	public static final String ID_PARCEIRO = "IDPARCEIRO";
	public static final String ID_USUARIO = "IDUSUARIO";
	public static final String ID_GRUPO_TITULO = "IDGRUPOTITULO";
	
	private long idParceiro;
	private long idLocal;
	private long idUsuario;
	private boolean isVisao360;
	private String tituloVisao360;
	private EGrupoFinanceiroTitulo grupoTitulos;
	
	private IFinanceiroFacade facade;
	private ConsultaFinanceiroTituloFrame frame;
	
	/**
	 * Filter data fetched from the facade on the first search and replaced by what the user typed
	 * on each search, so reopening the dialog shows the last filter.
	 */
	private DadosPesquisaFinanceiroTituloTO dadosSearchDialog;
	
	/**
	 * Kept so abrirFinanceiroTituloDetalhes can ignore a tap while a details dialog is still
	 * showing.
	 */
	private AlertDialog dialog;
	
	/**
	 * Tutorial steps shared with the frame: onCreateOptionsMenu adds the search button, and the
	 * frame's getTutorialTO adds its own steps before building the tutorial.
	 */
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before the frame is built, because the frame's constructor calls getTitulo,
		// which reads grupoTitulos.
		iniciarParametros();

		this.frame =  new ConsultaFinanceiroTituloFrame(getActivity(), isVisao360(), getGrupoTitulos());
    	setContentView(frame.getRootView());            

		new WsViewTask(getActivity()){

			@Override
			protected Void doInBackground(Void... params) {
				
				// The facade is created first because the load below uses it. If creation fails,
				// the exception is handled and facade stays null, so the load throws inside its
				// own try and yields null.
				iniciarFacadeLimiteCredito();
				List<FinanceiroTituloTO> titulosList =  carregarDadosIniciais(isVisao360());
				atualizarTitulos(titulosList);			
				
				return null;
			}
			
		};		

	}

	/**
	 * Maps the group to its label text. A null group or any group other than these four gives an
	 * empty string.
	 */
	public CharSequence getTitulo(){
		StringBuilder sb = new StringBuilder();
		
		if(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == getGrupoTitulos()){
			sb.append(AppMessages.get("financeiro.menuprincipal.label.titulosvencidos"));
		}else if(EGrupoFinanceiroTitulo.TITULOS_A_VENCER == getGrupoTitulos()){
			sb.append(AppMessages.get("financeiro.menuprincipal.label.titulosvencer"));
		}else if(EGrupoFinanceiroTitulo.TITULOS_PAGOS == getGrupoTitulos()){
			sb.append(AppMessages.get("financeiro.menuprincipal.label.titulospagos"));
		}else if(EGrupoFinanceiroTitulo.TITULOS_CREDITO == getGrupoTitulos()){
			sb.append(AppMessages.get("financeiro.menuprincipal.label.tituloscredito"));
		}
		
		return sb.toString();
	}
	
	/**
	 * With no extras every field keeps its default (0, false, null). Missing keys also read as 0
	 * or false through Bundle's defaults, and the group is looked up by index 0 in that case.
	 */
	protected void iniciarParametros() {

		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			setIdUsuario(extras.getLong(ID_USUARIO));
			setIdParceiro(extras.getLong(ID_PARCEIRO));
			setIdLocal(extras.getLong(ID_LOCAL, 0));
			setVisao360(extras.getBoolean(IS_VISAO_360));
			setTituloVisao360(extras.getString(TITULO_VISAO_360));
		    setGrupoTitulos(EGrupoFinanceiroTitulo.getInstanceByIndice(extras.getInt(ID_GRUPO_TITULO)));
		}
		
	}

	/**
	 * Registers the frame with the facade's event delegator, so updates the facade sends reach the
	 * frame's listener methods.
	 */
	protected void iniciarFacadeLimiteCredito(){
		
		  try {
			
			  	 IFinanceiroFacadeFactory factory  = ServiceManager.get(IFinanceiroFacadeFactory.class);
				 facade = factory.novo();
				 facade.getEventDelegatorListener().addListener(frame);

		  } catch (Exception e) {
			  AndroidExceptionHandler.handle(e);
		  }
		
	}

	/**
	 * Has three outcomes: the facade's list; an empty list when the facade returns null or no
	 * group matched; or null when any call throws, including when facade is null.
	 */
	protected List<FinanceiroTituloTO> carregarDadosIniciais(boolean isVisao360){
		
		List<FinanceiroTituloTO> list = null;
		FinanceiroTituloListaTO titulosLista = null;
		
		try {
			
			if(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == getGrupoTitulos()){
				titulosLista = facade.carregaTitulosVencidos(getIdParceiro(), getIdLocal(), isVisao360);
			}else if(EGrupoFinanceiroTitulo.TITULOS_A_VENCER == getGrupoTitulos()){
				titulosLista = facade.carregaTitulosAVencer(getIdParceiro(), getIdLocal(), isVisao360);
			}else if(EGrupoFinanceiroTitulo.TITULOS_PAGOS == getGrupoTitulos()){
				titulosLista = facade.carregaTitulosPagos(getIdParceiro(), getIdLocal(), isVisao360);
			}else if(EGrupoFinanceiroTitulo.TITULOS_CREDITO == getGrupoTitulos()){
				titulosLista = facade.carregaTitulosCredito(getIdParceiro(), getIdLocal(), isVisao360);
			}
			
			if(titulosLista != null){
				list = titulosLista.getTitulos();
			}else{
				list =  new ArrayList<FinanceiroTituloTO>(0);
			}
			
		} catch (Exception e) {
			list = null;
			AndroidExceptionHandler.handle(e);
		}

		return  list;
	}
	
	/**
	 * Moves to the UI thread because it is called from the background task. The tutorial gets true
	 * here, while the help menu item passes false.
	 */
	protected void atualizarTitulos(final List<FinanceiroTituloTO> titulosList){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				frame.atualizaFinanceiroTituloList(titulosList);
				exibirTutorial(frame,getGrupoTitulos().getTela().toString(),true);
			}

		});	
	}
	
	/**
	 * A details dialog is built only when none is showing, so repeated taps do not stack dialogs.
	 * The OK button only dismisses it.
	 */
	public void abrirFinanceiroTituloDetalhes(FinanceiroTituloTO tituloTO){
		
		 if ((dialog == null) || (!dialog.isShowing())){

			 FinanceiroTituloDetalhesDialog view = new FinanceiroTituloDetalhesDialog(this, tituloTO, getGrupoTitulos(), isVisao360());
			 
	           AlertDialog.Builder builder = new AlertDialog.Builder(this);
	           builder.setTitle(AppMessages.get("standard.financeiro.titulo.detalhado"));	           
	           dialog = builder.create();
	           dialog.setView(view, 0, 0, 0, 0);
	           dialog.setCancelable(false);
	           dialog.setCanceledOnTouchOutside(true);
	           dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			   dialog.setButton(AlertDialog.BUTTON_POSITIVE, AppMessages.get("ok"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

	           dialog.show();
 
	    }
		
	}
	
    @Override
    public boolean onCreateOptionsMenu(final Menu menu){

    	// The search icon is the item's action view, so this listener handles taps on it. The
    	// dialog is opened on a new thread because abrirSearchDialog may call the facade.
    	// abrirSearchDialog returns once the dialog is posted to the UI thread, so the progress
    	// dialog closes right after.
    	ImageView imgGravar = new ImageView(this);
    	imgGravar.setImageResource(R2.drawable.ic_mono_search);
        imgGravar.setOnClickListener(new OnClickListener() {      			
 			@Override
 			public void onClickHandler(View view) throws Exception {
 				
 				try{

 					WsDialog.showProgressDialog(AppMessages.get("label.aguarde.pontuado"));
 					new Thread(){
 						public void run() {
 							
 			 				abrirSearchDialog();
 			               
 			 		        WsDialog.dismissProgressDialog();
 						};
 					}.start();
 					

 				}catch (Exception e) {
 					AndroidExceptionHandler.handle(e);
 				}
 				
 			}
 		});   	    	
       
        MenuItem btnSearch = menu.add(Menu.NONE, 0, 0, AppMessages.get("bempatrimonial.pesquisa.menu")).setActionView(imgGravar);
        btnSearch.setIcon(R2.drawable.ic_mono_search);
        MenuItemCompat.setShowAsAction(btnSearch, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
    	// Registers the search button as a tutorial step, using the group's search-button code.
    	configList.add(WSTutorialConfiguracao.builder.view(btnSearch.getActionView()).style(Overlay.Style.Circle).codigo(getGrupoTitulos().getBtnPesquisar()).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
      
    	// Item id 1 is the one onOptionsItemSelected matches to show the tutorial.
    	MenuItem btnAjuda = menu.add(Menu.NONE, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
    	btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        	
        // Home closes the screen. Help shows the tutorial and then falls through to return false.
        switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;			
		case 1:
			exibirTutorial(frame,getGrupoTitulos().getTela().toString(), false);
			break;
		}
        	
    	return false;
    }
	
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
		super.onActivityResult(requestCode, resultCode, data);

	}	

	/**
	 * Fetches the initial filter data only once; later calls reuse the last filter. In the 360
	 * view the partner and location from the extras are written into it. If the fetch fails, the
	 * field stays null, the dialog is built with null, and the next call tries again.
	 */
	private void abrirSearchDialog() {

		if(dadosSearchDialog == null){
			try {
				dadosSearchDialog = facade.getDadosIniciaisPesquisaFinanceiroTituloTO();
				
				if(isVisao360){
					dadosSearchDialog.setIdParceiro(this.idParceiro);
					dadosSearchDialog.setIdLocal(this.idLocal);
				}
				
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {

				final PesquisaFinanceiroTituloDialog searchDialog = new PesquisaFinanceiroTituloDialog(getActivity(), dadosSearchDialog, isVisao360);
				
				  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		          builder.setTitle(AppMessages.get("filtrar"));		          
		          builder.setView(searchDialog.getRootView());
		          
		          final AlertDialog alertDialog = builder.create();
		          alertDialog.setCanceledOnTouchOutside(false);
		          alertDialog.setCancelable(true);
		          alertDialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);	
		          // the search itself is handled by the listener set on the button after show()
		          alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, AppMessages.get("pesquisar"), new DialogInterface.OnClickListener() {  
		                @Override  
		                public void onClick(DialogInterface dialog, int which) {  
		                }  
		            });  
		            
		          alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppMessages.get("cancelar"), new DialogInterface.OnClickListener() {  
		                @Override  
		                public void onClick(DialogInterface dialog, int which) {  
		                    dialog.dismiss();  
		                }  
		            });
		          
		          alertDialog.show();
		          
		        // getButton returns null before show(). Replacing the view's click listener also
		        // stops the dialog from closing by itself, so it stays open until the worker
		        // thread finishes the search.
		        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
		        button.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClickHandler(View v) {
							 
							 WsDialog.showProgressDialog(AppMessages.get("label.aguarde.pontuado"));
							 new Thread(){
								 public void run() {
									 
									 try{
										 
										 // Saved back to the field so the next dialog opens with
										 // this filter.
										 dadosSearchDialog = searchDialog.getDadosPesquisaFinanceiroTituloTO();
										 
										 // The search result is not used here; only the facade
										 // call is made.
										 if(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == getGrupoTitulos()){
											 facade.buscarTitulosVencidos(dadosSearchDialog);
										 }else if(EGrupoFinanceiroTitulo.TITULOS_A_VENCER == getGrupoTitulos()){
											 facade.buscarTitulosAVencer(dadosSearchDialog);
										 }else if(EGrupoFinanceiroTitulo.TITULOS_PAGOS == getGrupoTitulos()){
											 facade.buscarTitulosPagos(dadosSearchDialog);
										 }else if(EGrupoFinanceiroTitulo.TITULOS_CREDITO == getGrupoTitulos()){
											 facade.buscarTitulosCredito(dadosSearchDialog);
										 }										 
										 
									 }catch (Exception e) {
										 AndroidExceptionHandler.handle(e);
									 }
									 
									 // Runs after both success and a handled failure, so the
									 // progress dialog and the filter dialog always close.
									 WsDialog.dismissProgressDialog();
									 alertDialog.dismiss();
								 
								 };
							}.start();
							 
						}
					});
		         
			}
		});

	
		
	}
	
	/**
	 * A null id searches with partner 0. A non-numeric string throws NumberFormatException to the
	 * caller.
	 */
	public List<ComboTO> buscarLocalPorParceiro(final String idParceiro) throws Exception {
		
		long parceiro = 0;
		if(idParceiro != null)
			parceiro = Long.valueOf(idParceiro);
		return facade.buscarLocalPorParceiro(parceiro);
	}		
	
	public ConsultaFinanceiroTituloActivity getActivity() {
		return this;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(final long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(final long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(final long idLocal) {
		this.idLocal = idLocal;
	}

	public boolean isVisao360() {
		return isVisao360;
	}

	public void setVisao360(final boolean isVisao360) {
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

	public void setGrupoTitulos(final EGrupoFinanceiroTitulo grupoTitulos) {
		this.grupoTitulos = grupoTitulos;
	}	
	
	/**
	 * Builds a plain-text send intent with the barcode as its body and the document number in its
	 * subject. The facade's share e-mails become recipients only when the list is not null. Any
	 * failure is only printed.
	 */
	public void compartilharCodigoBarras(final FinanceiroTituloTO tituloTO){
		
		try {
			
			Intent sendIntent = new Intent();  
			sendIntent.setAction(Intent.ACTION_SEND);  		
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppMessages.get("standard.financeiro.codigo.barras.compartilhamento.titulo",tituloTO.getNumeroDocumento())); 
			
			List<String> emails = facade.buscarEmailsCompartilhamento(tituloTO.getIdFinanceiroTitulo());
			
			if(emails != null){
				// Sizes the array to the list, so toArray fills it in place rather than allocating
				// a new one.
				String[] emailArr = new String[emails.size()]; 
				emailArr = emails.toArray(emailArr);
				sendIntent.putExtra(Intent.EXTRA_EMAIL, emailArr);
			}
			
			sendIntent.putExtra(Intent.EXTRA_TEXT, tituloTO.getCodigoBarras());
			sendIntent.setType("text/plain");
			startActivityForResult(sendIntent,0);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
