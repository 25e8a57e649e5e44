/*
 * Builds the locations tab of the host AtendimentoActivity: an optional add button, a title with
 * the client's location count, a SearchView that filters the list adapter, and a RecyclerView of
 * Local rows. The adapter is handed this fragment, and the public abrirTela methods open the edit,
 * area mapping and new-location screens or a dialog for capturing the headquarters GPS point.
 * Results from screens started for a result come back through onActivityResult, which reloads the
 * locations from the activity's controller and refreshes the title, list and general tab.
 * onCreateView must run before any other method, since they all use the activity reference and the
 * views it creates.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.MapeamentoAreaActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.LocaisListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.CapturaPontoSedeDialogFrame;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroLocalCustomService;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the locations page; implementing IAtendimentoTutorialFrame lets the host show a
 * guided tutorial over the views this fragment builds.
 */
public class LocaisFragment extends Fragment implements IAtendimentoTutorialFrame  {

	/**
	 * Cast from getActivity() in onCreateView, so hosting this fragment in any other activity type
	 * throws ClassCastException there.
	 */
	private AtendimentoActivity activity;

	private WsLinearLayout layGeral;
	private WsLinearLayout layTourGuide;
	private Button btnAdicionar;
	private WsLabel tituloLocais;
	private RecyclerView listView;
	private LocaisListViewAdapter adapter;
	/**
	 * Most recent headquarters-point capture dialog, replaced on each abrirTelaMapearPontoSede
	 * call; kept so onActivityResult can refresh its GPS status and the dialog listener can read
	 * the captured point.
	 */
	private CapturaPontoSedeDialogFrame dialog;
	private SearchView svCampoPesquisa;
	
	private AtendimentoConfig config;
	/**
	 * Starts as the activity's list and is replaced by each updateDados call; the adapter receives
	 * the same list in initGUI.
	 */
	private List<Local> locais;

	/**
	 * Pixel values for 16dp and 10dp, computed before initGUI uses them as padding; at a density
	 * of 2.0 they become 32 and 20, and the int cast truncates any fraction.
	 */
	private int dpi_16;
	private int dpi_10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (AtendimentoActivity) getActivity();
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		
		config = activity.buscaAtendimentoConf();
		locais = activity.getLocaisDoCliente();

		// Must follow the assignments above, because initGUI reads locais.size() for the title and
		// hands locais to the adapter.
		initGUI();

		return layGeral;
	}
	
	/**
	 * The floating action button is looked up in the activity's layout rather than this
	 * fragment's, so its click listener is reset each time this page is selected, replacing
	 * whatever listener it had.
	 */
	public void onPageSelected() {
		configureFloatButton();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		WsDialog.dismissProgressDialog();
		updateDados();
		
		// Null until abrirTelaMapearPontoSede has opened the capture dialog at least once.
		if (dialog != null){
			dialog.atualizaStatusGps();
		}
	}
	
	/**
	 * Reloads locations for the current client and user; on DAOException the error is handed to
	 * the handler and the previous list, title and tab stay as they were.
	 */
	private void updateDados() {
		try {
			locais = activity.getController().atualizaLocais(activity.getIdCliente(), activity.getIdUsuario());
			// The message takes the new count as its parameter, so the title matches the reloaded
			// list.
			tituloLocais.setText(AppMessages.get("local.table.group2", locais.size()));
			adapter.setDados(locais);
			listView.invalidate();
			adapter.notifyDataSetChanged();
			activity.atualizarAbaGeral();
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void configureFloatButton() {
		FloatingActionButton fb = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
		fb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.openBottomSheets();
			}
		});
	}

	/**
	 * Adds children to layGeral in this order: tutorial anchor, button row, title row with search,
	 * and the list that takes the remaining height.
	 */
	private void initGUI() {
		layGeral = new WsLinearLayout(activity);
		layGeral.setId(R2.id.atendimento_tab_local);
		layGeral.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		layGeral.setOrientation(LinearLayout.VERTICAL);

		// Empty layout added first; getTutorialTO uses it as the anchor for the screen-level
		// tutorial entry.
		layTourGuide = new WsLinearLayout(activity);
		layGeral.addView(layTourGuide);
		
		LinearLayout layTitulo = new LinearLayout(activity);
		layTitulo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layTitulo.setOrientation(LinearLayout.HORIZONTAL);

		WsLinearLayout layBotao = new WsLinearLayout(activity);
		layBotao.setLayoutParams(
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layBotao.setPadding(dpi_16, 0, dpi_16, 0);
		layBotao.setOrientation(LinearLayout.VERTICAL);
		layBotao.setGravity(Gravity.CENTER);
		
		// Inflated with a null parent, so layout_ attributes on the XML root are not applied and
		// layBotao supplies the default params.
		btnAdicionar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);

		btnAdicionar.setId(R2.id.id_0);
		btnAdicionar.setGravity(Gravity.CENTER);
		btnAdicionar.setTypeface(null, Typeface.NORMAL);
		btnAdicionar.setText(AppMessages.get("atendimento.local.adicionar").toUpperCase());
		btnAdicionar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				abrirTelaNovoLocal();
			}
		});
		
		// The button is always created, because getTutorialTO references it, but it is only added
		// to the layout when the user may add or edit locations.
		if (activity.isUsuarioTemPermissaoAdicionarEditarLocal()) {
			layBotao.addView(btnAdicionar);
		}

		layGeral.addView(layBotao);

		tituloLocais = new WsLabel(activity, AppMessages.get("local.table.group2", locais.size()), 1);
		tituloLocais.setId(R2.id.id_1);
		tituloLocais.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		tituloLocais.setTextColor(Color.argb(255, 0, 121, 107));
		tituloLocais.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);
		
		// Weight 1 makes the title take all width the search view does not use; the search view
		// below has weight 0 and wraps its content.
		layTitulo.addView(tituloLocais, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		
		svCampoPesquisa = new SearchView(activity);
		svCampoPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Filters the adapter on every keystroke; returning false leaves the SearchView's
				// default handling in place.
				adapter.getFilter().filter(newText);
				return false;
			}
		});
		// The title is hidden while the search field is expanded and shown again when it closes,
		// so the two share the row.
		svCampoPesquisa.setOnSearchClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tituloLocais.setVisibility(View.GONE);
			}
		});
		svCampoPesquisa.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				tituloLocais.setVisibility(View.VISIBLE);
				return false;
			}
		});
		layTitulo.addView(svCampoPesquisa, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
		
		layGeral.addView(layTitulo);

		listView = new RecyclerView(activity);
		listView.setId(R2.id.id_2);
		listView.setItemAnimator(new DefaultItemAnimator());
		listView.setLayoutManager(new LinearLayoutManager(activity));
		listView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		listView.setClipToPadding(false);
		listView.setScrollBarStyle(RecyclerView.SCROLLBARS_OUTSIDE_OVERLAY);
		// The 150dp bottom padding lets the last rows scroll up past the bottom edge, and
		// clipToPadding false keeps rows drawn inside that padding while scrolling.
		listView.setPadding( 0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, activity.getResources().getDisplayMetrics()));
		
		adapter = new LocaisListViewAdapter(activity, locais, this);
		listView.setAdapter(adapter);
		layGeral.addView(listView);
	}


	/**
	 * The new thread only posts a Runnable back to the UI thread, so all the work still runs on
	 * the UI thread, but after the current click handling returns and the progress dialog has been
	 * shown.
	 */
	public void abrirTelaEditarLocal(final long idLocal) {
		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");

		Thread t = new Thread() {
			public void run() {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						try {
							// The registration context is filled with user, client and selected
							// location before the activity starts, since startActivity is what
							// passes control to the registration screen.
							CadastroParceiroContext.setIdUsuario(String.valueOf(activity.getIdUsuario()));
							CadastroParceiroContext.setIdCliente(activity.getIdCliente());
							CadastroParceiroContext.selecionarLocal(String.valueOf(idLocal));
							
							// When a custom location-registration service is available, it gets
							// the same context and supplies the activity class; otherwise the
							// default CadastroLocalActivity is used.
							ICadastroLocalCustomService service = ServiceManager.get(ICadastroLocalCustomService.class, false);
							Intent i;
							if (service != null) {
								service.setIdUsuarioContext(activity.getIdUsuario());
								service.setIdClienteContext(activity.getIdCliente());
								service.setIdLocalContext(String.valueOf(idLocal));
								
								i = new Intent(activity, service.getCustomActivityClass());
							} else {
								i = new Intent(activity, CadastroLocalActivity.class);
							}
							
							// IDLOCAL is sent here as a String, while abrirTelaMapeamento sends it
							// as a long.
							i.putExtra("IDLOCAL", String.valueOf( idLocal ));
							i.putExtra("ISVISAO360", true);
							startActivity(i);
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
						// Dismissed here because the screen is started without a result request,
						// so onActivityResult will not dismiss it for this launch.
						WsDialog.dismissProgressDialog();
						
					}
				});

			}
		};
		t.start();
	}
	
	/**
	 * When no access-validation service is found the permission check is skipped; a denial throws
	 * WSException, which the outer catch hands to the handler before any dialog or thread starts.
	 */
	public void abrirTelaMapeamento(final long idLocal) {
		try {
			IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
			if (service != null && !(service.possuiPermissao("mobile.regra.acesso.cliente.local.pontosede.adicionareditar"))) {
				throw new WSException("exception.accessdenied");
			}
			WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
			Thread t = new Thread() {
	            public void run() {
	                activity.runOnUiThread(new Runnable() {
	                    public void run() {
	                    	Intent i = new Intent(activity, MapeamentoAreaActivity.class);
	                    	
	                    	try {
	                    		// If reading these values fails, the exception is handled and the
	                    		// activity is still started with only the extras set before the
	                    		// failure.
	                    		i.putExtra("IDLOCAL", idLocal);
	                    		i.putExtra("IDUSUARIO", activity.getIdUsuario());
	                    		i.putExtra("IDCLIENTE", activity.getIdCliente());
	                    		String nomeCliente = activity.getDadosIniciaisAtendimento().getCliente().getNomeParceiro();
	                    		i.putExtra("CLIENTENOME", nomeCliente);
	                    	} catch (Exception e) {
	                			AndroidExceptionHandler.handle(e);
	                		}
	                    	
	                    	// Request code 1084 brings the result back to onActivityResult, which
	                    	// closes the progress dialog and reloads the locations.
	                    	startActivityForResult(i, 1084);
	                    }
	                });
	            }
	        };
	        t.start();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Uses the same permission rule as the area mapping screen, then opens a save/cancel dialog
	 * around a capture frame seeded with the location's current headquarters point.
	 */
	public void abrirTelaMapearPontoSede(final long local) {
    	try {
    		IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
			if (service != null && !(service.possuiPermissao("mobile.regra.acesso.cliente.local.pontosede.adicionareditar"))) {
				throw new WSException("exception.accessdenied");
			}
    		PontoGpsTO ponto = activity.getPontoSede(local);
			dialog = new CapturaPontoSedeDialogFrame(activity, this, ponto, local);
			WsDialog.showCustomDialog(activity, "atendimento.estatistica.detalhe.mapa.pontosede", dialog.getLayout(), 
								"button.gravar", "button.cancelar", 
								new DialogOnResultListener() {	
									@Override
									public void onResultHandler(EButtonResult result) throws Exception {
										// Only OK with a captured point saves anything: a point
										// flagged as removed is deleted only if it has a key,
										// while any other flag is saved through alterarPontoSede;
										// GPS is stopped on both buttons.
										if (result == EButtonResult.OK && dialog.getPontoSede() != null) {
											if (dialog.getPontoSede().getFlag() == PontoGpsTO.FLAG_REMOVIDO) {
												if (dialog.getPontoSede().getChave() != null) {
													activity.getController().removePontoSede(local, dialog.getPontoSede().parseEntity());
												}
											} else {
												activity.getController().alterarPontoSede(local, dialog.getPontoSede().parseEntity());
											}
										}
										
										dialog.stopGPS();
									}
								}
							).show();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
    }
	
	/**
	 * Clears the stored location data and facade, and resets a custom service's context, so the
	 * registration screen opens for a new location instead of one selected earlier.
	 */
	public void abrirTelaNovoLocal() {
		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");

		Thread t = new Thread() {
			public void run() {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						try {

							CadastroParceiroContext.setIdUsuario(String.valueOf(activity.getIdUsuario()));
							CadastroParceiroContext.setIdCliente(activity.getIdCliente());
							
							CadastroParceiroContext.setDadosLocal(null);
							CadastroParceiroContext.setFacadeLocal(null);
							
							ICadastroLocalCustomService service = ServiceManager.get(ICadastroLocalCustomService.class, false);
							Intent i;
							if (service != null) {
								service.resetContext();
								service.setIdUsuarioContext(activity.getIdUsuario());
								service.setIdClienteContext(activity.getIdCliente());
								
								i = new Intent(activity, service.getCustomActivityClass());
							} else {
								i = new Intent(activity, CadastroLocalActivity.class);
							}
							
							i.putExtra(CadastroLocalActivity.PARAMETRO_ISVISAO360, true);
							// Request code 2 returns through onActivityResult, which dismisses the
							// progress dialog shown above and reloads the list.
							startActivityForResult(i, 2);
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
					}
				});
			}
		};
		t.start();
	}
	
	/**
	 * Formats the value with DecimalUtils using the argument 1 and wraps the text in a one-element
	 * array for use as message parameters.
	 */
	private Object[] getLabelMonetaria(BigDecimal valor) {
		String formatar = DecimalUtils.formatar(valor, 1);
		return new Object[] { formatar };
	}
	
	/**
	 * Joins street, number and "city - state abbreviation", skipping blank parts; for example "Rua
	 * A", "10" and Campinas/SP give "Rua A, 10, Campinas - SP", without a city the result ends
	 * with ", ", and a null local gives "".
	 */
	public String getEndereco(Local local){
		StringBuilder logradouro = new StringBuilder("");
		if(local != null){
			if(local.getLogradouro() != null && !local.getLogradouro().equals("")){
				logradouro.append(local.getLogradouro()+", ");
			}
			if(local.getNumeroLogradouro() != null && !local.getNumeroLogradouro().equals("") ){
				logradouro.append(local.getNumeroLogradouro()+", ");
			}
			if(local.getCidade() != null && !local.getCidade().getDescricao().equals("")){
				logradouro.append(local.getCidade().getDescricao() + " - " + local.getCidade().getUnidadeFederativa().getSigla());
			}			
		}
		return logradouro.toString();
	}
	
	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_VISAO360_Local).build());
		configList.add(WSTutorialConfiguracao.builder.view(svCampoPesquisa).codigo(EWSTutorialControle.CLI_VISAO360_Local_txtSearch).build());
		configList.add(WSTutorialConfiguracao.builder.view(listView).codigo(EWSTutorialControle.CLI_VISAO360_Local_layLocal).gravity(Gravity.CENTER_VERTICAL).build());
		configList.add(WSTutorialConfiguracao.builder.view(btnAdicionar).codigo(EWSTutorialControle.CLI_VISAO360_Local_btnAddLocal).build());
		
	    return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Local, configList);
	}

	@Override
	public void exibirTutorial() {
		// Delegates to the host activity with this fragment and the screen code as a string, so
		// the activity builds the tutorial from getTutorialTO.
		activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Local.toString(), false );
	}
}
