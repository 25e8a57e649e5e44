/*
 * Lists products for one atendimento and lets the user pick them by tapping, through a filter
 * dialog, or by scanning a barcode with the camera. onCreate reads the ids to preselect and to
 * exclude, builds the facade from the current user and that atendimento, and fills ProdutoFrame.
 * The forward action (menu id 10) can open PesquisaPrecoActivity with the selection. When this
 * screen was started from that activity with its request code, the same action hands the selection
 * back and closes instead. The selected set is shared by frame refreshes, scanning and the forward
 * action, and scanning adds ids to it.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.android.view.widget.zxing.jim.h.common.android.lib.zxing.config.ZXingLibConfig;
import com.dorrotec.android.view.widget.zxing.jim.h.common.android.lib.zxing.integrator.IntentIntegrator;
import com.dorrotec.android.view.widget.zxing.jim.h.common.android.lib.zxing.integrator.IntentResult;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.FiltroPesquisaPrecoDialog;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.ProdutoFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PesquisaProdutoFiltroTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class ProdutoActivity extends ActionBarActivity {
	private long idAtendimento;
	private long idUsuario;
	private IAtendimentoFacade facade;
	private ProdutoFrame frame;
	private Set<Long> selected;
	private boolean isEditable;
	private ZXingLibConfig zxingLibConfig;
	private boolean isFromPesquisaPreco = false;
	/**
	 * Serves both as the request code for opening PesquisaPrecoActivity and as the "requestCode"
	 * extra value that marks this screen as opened from a price survey.
	 */
	public static final int REQUEST_CODE_PESQUISA_PRECO = 1212;	
	public static final int RESULT_CODE_PESQUISA_PRECO_ADICIONAR = 27;
	/**
	 * Holds tutorial targets; the forward menu button is added by a runnable posted from
	 * onCreateOptionsMenu.
	 */
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();		
	/**
	 * The same filter object goes to every FiltroPesquisaPrecoDialog this activity opens, since it
	 * is never reassigned here.
	 */
	private PesquisaProdutoFiltroTO dadosPesquisados = new PesquisaProdutoFiltroTO();
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bundle extras = getIntent().getExtras();
			final Set<Long> idsNotIn = new HashSet<Long>();
			if(extras != null){
				selected = (Set<Long>)extras.get("idsSelecionados");
				// A missing "idsNotIn" extra becomes an empty set, so buscarProdutos always
				// receives a non-null exclusion set.
				idsNotIn.addAll(extras.get("idsNotIn")!=null?(Set<Long>)extras.get("idsNotIn"):new HashSet<Long>());
				idAtendimento = extras.getLong("idAtendimento");
				isEditable = extras.getBoolean("isEditable");
				// Both the key and its value are checked: a requestCode of 1212 sets the flag,
				// while any other value or no key leaves it false.
				isFromPesquisaPreco = extras.containsKey("requestCode") && extras.getInt("requestCode")==REQUEST_CODE_PESQUISA_PRECO;
			}
				
			zxingLibConfig = new ZXingLibConfig();
	        zxingLibConfig.useFrontLight = true;				
				
			idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
			IAtendimentoFacadeFactory factory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			facade = factory.createFrom(idUsuario, idAtendimento);
			frame = new ProdutoFrame(this);
			setContentView(frame.getContentView());
			new WsViewTask(this) {
				protected Void doInBackground(Void... params) {
					try {
						// selected lets the frame mark preselected products; it is null when no
						// "idsSelecionados" extra was given.
						frame.atualizarProdutoList(facade.buscarProdutos(idsNotIn), selected);
						invalidateOptionsMenu();						
					} catch (Throwable e) {
						handleError(e);
					}
					return null;
				}
			};
			
			exibirTutorial(frame, EWSTutorialTela.CLI_OPORTUNIDADE_Contato.toString(), true);
		} catch (Throwable e) {
		    handleError(e);	
		}
	}
	
    /**
     * onActivityResult uses this handler to defer barcode processing to a later message.
     */
    public Handler handler = new Handler();
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids 20, 10 and 100 match the cases handled in onOptionsItemSelected.
		MenuItem menuItemScan = menu.add(0, 20, 20, AppMessages.get("button.gravar"));
		menuItemScan.setIcon(R2.drawable.ic_codigo_barra_grey_36dp);
		MenuItemCompat.setShowAsAction(menuItemScan, MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		MenuItem menuItemAvancar = menu.add(0, 10, 10, AppMessages.get("button.gravar"));
		menuItemAvancar.setIcon(R2.drawable.ic_mono_avancar_dp24);
		MenuItemCompat.setShowAsAction(menuItemAvancar, MenuItem.SHOW_AS_ACTION_ALWAYS); 
		
        // This local handler shadows the field, and its posted runnable runs after
        // onCreateOptionsMenu returns, once the item views exist.
        Handler handler = new Handler();

        // Registra o botão de avançar no tutorial depois que o menu for montado
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The menu item id 10 is used as the view id to locate the forward button for the
                // tutorial.
                View menuItemView = ProdutoActivity.this.findViewById(10);
                configList.add(WSTutorialConfiguracao.builder
                        .view(menuItemView)
                        .style(Overlay.Style.Circle)
                        .codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Contato_btnGravar).gravity(Gravity.LEFT | Gravity.BOTTOM).build());
            }
        });
		
		MenuItem menuItemAjuda = menu.add(0, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		menuItemAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(menuItemAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM); 
		
		
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		 switch (item.getItemId()) {
		    case android.R.id.home:
		    	super.finish();
		        break;
		    case 10:
		   
		   		// The frame's current selection replaces the field, so taps and earlier scans are
		   		// taken from the frame at this point.
		   		selected = frame.getSelecionados();
				// For example, from a price survey isEditable arrives true, so with {3, 8}
				// selected this branch is skipped and the selection goes back. From elsewhere,
				// with isEditable false, the survey screen opens. With an empty selection outside
				// a survey, only a message is shown.
				if ((selected != null && !selected.isEmpty()) && !isEditable) {
					abrirTelaPesquisaPreco(ProdutoActivity.REQUEST_CODE_PESQUISA_PRECO);
				} else {
					
					if (isFromPesquisaPreco) {
						final Intent intent = getIntent();
						HashMap<String, Object> parametros = new HashMap<String, Object>();
						parametros.put("idsSelecionados", selected);
						// The set is wrapped in a HashMap under the same key, which
						// PesquisaPrecoActivity.onActivityResult unwraps.
						intent.putExtra("idsSelecionados", parametros);
						intent.putExtra("isEditable", true);
						// The caller reads data whatever the result code, so this result still
						// delivers the selection.
						setResult(RESULT_CANCELED, intent);
						finish();
						
					} else {
						Toast.makeText(ProdutoActivity.this, AppMessages.get("standard.atendimentov3.msg.selecionar.produtos"), 3000).show();
					}
				}
				
		   		break;
		    case 20:
		    	IntentIntegrator.initiateScan(ProdutoActivity.this, zxingLibConfig);
		    	break;
		    case 100:
		    	exibirTutorial(frame, "", false);
		    	break;
		}
		
		
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result under request code 12345 is parsed by IntentIntegrator, and a null parse result
		// returns before super.onActivityResult is called.
		if(requestCode==12345) {
			IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
	        if (scanResult == null) {
	            return;
	        }
	        final String codigoDeBarra = scanResult.getContents();
	        handler.post(new Runnable() {
	            @Override
	            public void run() {
	            	processarCodigoDeBarras(codigoDeBarra, false);
	            }
	        });
		}
		// Returning from the price survey it opened also closes this screen, so the user does not
		// land back on the product list.
		if(requestCode == REQUEST_CODE_PESQUISA_PRECO){
			super.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Método que abre a tela de pesquisa de preço
	 * @param REQUEST_CODE_PESQUISA_PRECO
	 */
	private void abrirTelaPesquisaPreco(final int REQUEST_CODE_PESQUISA_PRECO) {
		new WsViewTask(this) {
			protected Void doInBackground(Void... params) {
				try {
					HashMap<String, Object> parametros = new HashMap<String, Object>();
					parametros.put("idAtendimento", idAtendimento);
					parametros.put("idsSelecionados", selected);
					parametros.put("isEditable", true);
					iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.PesquisaPrecoActivity", 
							parametros, REQUEST_CODE_PESQUISA_PRECO);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};
	}
	
	public PesquisaProdutoFiltroTO getDadosFiltroProdutos(){
		PesquisaProdutoFiltroTO dados = null;
		try{
			// Returns null when the facade throws, after printing the stack trace.
			dados = facade.buscarDadosIniciaisProdutos(idUsuario);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return dados;
	}
	
	public void showDialogPesquisa(){
		new WsViewTask(this) {
			protected Void doInBackground(Void... params) {
				// The dialog is built inside a FutureTask run with runOnUiThread, and future.get()
				// holds this task until show() returns; exceptions thrown in call arrive as
				// ExecutionException.
				Callable<Void> callable = new Callable<Void>() {
					public Void call() throws Exception {
						new FiltroPesquisaPrecoDialog(ProdutoActivity.this, dadosPesquisados, new FiltroPesquisaPrecoDialog.OnPesquisarListener() {
							
							public void onPesquisarListener(PesquisaProdutoFiltroTO dados){
								try {
									// Search results replace the list, and the current selected
									// set stays marked.
									frame.atualizarProdutoList(facade.buscarProdutos(dados), selected);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).show();

						return null;
					}	
				};
				FutureTask<Void> future = new FutureTask<Void>(callable);
				runOnUiThread(future);
				
				try {
					future.get();						
				} catch (InterruptedException e) {
					AndroidExceptionHandler.handle(e);
					
				} catch (ExecutionException e) {
					AndroidExceptionHandler.handle(e);
					
				}
				
				return null;
				
			}
		};
	}
	
	public int getCurrentOrientation() {
		int orientacao;
		// Returns 1 for portrait and 0 otherwise.
		if(WsAndroidViewConfiguration.isRetrato()) {
			orientacao = 1;
		}else {
			orientacao = 0;
		}
		return orientacao;
	}
	
	public void setBluetooth(boolean enable) {
		try {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// enable or disable is called only when the state differs; getDefaultAdapter returns
			// null on devices without Bluetooth, and that or any other failure goes to
			// AndroidExceptionHandler.
			boolean isEnabled = bluetoothAdapter.isEnabled();
			if (enable && !isEnabled) {
			    bluetoothAdapter.enable(); 
			} else if(!enable && isEnabled) {
				bluetoothAdapter.disable();
			}
		}catch(Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	

	public void processarCodigoDeBarras(final String codigoDeBarra, final boolean habilitarBluetooch) {
		// A null code is ignored without any message.
		if (codigoDeBarra!=null)
			try {
				processarCodigoBarraProduto(codigoDeBarra, habilitarBluetooch);
			} catch (Throwable t) {
				AndroidExceptionHandler.handle(t);
			}
	}

	private void processarCodigoBarraProduto(final String codigoDeBarra, final boolean habilitarBluetooch) throws Exception {
		ComboTO produto = facade.buscarProdutoPorCodigoDeBarra(codigoDeBarra);
		if (produto != null) {
			// selected can still be null here when no "idsSelecionados" extra arrived and the
			// forward action has not read the frame yet.
			if (selected == null) {
				selected = new HashSet<Long>();
			}
			selected.add(produto.getIdLong());
			
			// contains relies on ComboTO equality, so a product already listed is not added twice
			// and shows no toast, but its id is still added to selected.
			if (!frame.getmAdapter().mItens.contains(produto)){
				frame.getmAdapter().adicionarItem(produto);
				Toast.makeText(this, AppMessages.get("pesquisa.preco.produto.selecionado", produto.getDescricao()), 2000).show(); 
			}
			
			// The list is redrawn from the adapter's own items, so a scanned product stays visible
			// even if it was not among the loaded products.
			frame.atualizarProdutoList(frame.getmAdapter().mItens, selected);								
		}else {
			// An unknown code is shown back to the user in the message.
			Toast.makeText(this, AppMessages.get("pesquisa.preco.produto.nao.encontrado", codigoDeBarra), 3000).show(); 
		}
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
	}

	@Override
	public void ocultarTeclado() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		View view = getCurrentFocus();
		// Nothing happens when no view has focus, because there is no window token to hide the
		// keyboard from.
		if (view != null) { 	
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void abrirScannerCamera() {
		try {
			IntentIntegrator.initiateScan(ProdutoActivity.this, zxingLibConfig);
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
		
	}
}
