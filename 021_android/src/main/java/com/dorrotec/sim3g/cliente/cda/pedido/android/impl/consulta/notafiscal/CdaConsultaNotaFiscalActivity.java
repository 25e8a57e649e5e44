/*
 * Android screen that lists invoices for the logged-in user and lets them filter, open or print
 * one. onCreate builds a facade for the user's id, loads the listing configuration, runs a first
 * query and registers the frame as a listener on the facade's event delegator, so query results
 * reach the screen through that listener rather than through return values. The public search and
 * buscar* methods wrap facade calls so other classes of this screen can query and fill filter
 * combos. Each listed invoice gets a context menu that opens its product detail screen or, when a
 * report is configured, downloads its PDF and hands it to an external viewer.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.util.DynamicParams;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalFacade;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.CdaNotaFiscalProdutoActivity;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigContextoCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.notafiscal.IPedidoConfigConsultaNotaFiscalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CdaConsultaNotaFiscalActivity extends ActionBarActivity {

	/**
	 * Filter values for the listing; starts empty and is the same object passed to the first
	 * search and to the background task in onCreate.
	 */
	private DynamicParams params = new DynamicParams();
	
	private ICdaConsultaNotaFiscalFacade facade;
	private PedidoConfigConsultaNotaFiscalTO configTO;
	private CdaConsultaNotaFiscalFrame tela;
	private CdaConsultaNotaFiscalFiltroDialog filtrosDialog;
	
	/**
	 * Id of the logged-in user, read once in onCreate and passed both to the facade factory and to
	 * each getList call.
	 */
	private long idUsuario;
	
	@Override
	public Object getHandler() {
		return new AndroidHandlerValidation(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Permits every operation on the main thread, which lets the synchronous facade calls
			// below and in search and the buscar* methods run from the UI thread without
			// StrictMode violations.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
	
			this.width = 12;
			
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
				actionBar.setDisplayShowTitleEnabled(true);
            }
            
			// Must be set before the facade is created, since both the factory and later getList
			// calls use it.
			idUsuario   = Sim3gThreadLocal.getUsuario().getIdUsuario();
			
			ICdaConsultaNotaFiscalFacadeFactory factory = ServiceManager.get(ICdaConsultaNotaFiscalFacadeFactory.class);
			this.facade = factory.create(idUsuario);
			
			IPedidoConfigLogic config = ServiceManager.get(IPedidoConfigLogic.class);
			IPedidoConfigConsultaNotaFiscalLogic configConsultaNotaFiscal = config.getConfigConsultaNotaFiscal();
			
			this.configTO = configConsultaNotaFiscal.getConfiguracaoConsultaTO(true, EPedidoConfigContextoCampo.NOTA_FISCAL_LISTAGEM);
			// Runs a query with the still-empty params before the frame is built and before it is
			// registered as a listener.
			search(params);
			tela = new CdaConsultaNotaFiscalFrame(this, configTO);

			setContentView(tela.getContentView());

			// Registers the frame on the facade's event delegator; this is how the frame receives
			// the data produced by getList.
			this.facade.getEventDelegator().addListener(tela);
			
			new WsViewTask(this) {

				@Override
				protected Void doInBackground(Void... params) {
					try {
						facade.getList(idUsuario, CdaConsultaNotaFiscalActivity.this.params);
					} catch (Exception e) {
						CdaConsultaNotaFiscalActivity.this.handleError(e);
					}
					return null;
				}
			};
			
			
		} catch (Exception e) {
			handleError(e);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 10 is the value matched in onOptionsItemSelected to open the filter dialog.
		MenuItem btnPesquisar = menu.add(Menu.NONE, 10, 10, AppMessages.get("button.pesquisar"));
		btnPesquisar.setIcon(R2.drawable.ic_mono_search);
		MenuItemCompat.setShowAsAction(btnPesquisar, MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		// Every branch returns false, including the handled ones.
		switch (item.getItemId()) {
		case 10:
			abrirDialogFiltros();
			return false;
		case android.R.id.home:
			this.onBackPressed();
			return false;
		default:
			return false;
		}
	}	
	
	/**
	 * Reports a WSException through handleError and returns an empty list in that case instead of
	 * null, so the caller can still fill its combo.
	 */
	public List<ComboTO> buscarFiltro(Class<? extends IPrimaryKey> tabela, IParams params) {
		List<ComboTO> lista = null;
		try {
			lista = this.facade.buscarFiltro(tabela, params);
		} catch (WSException e) {
			handleError(e);
			lista = new ArrayList<ComboTO>();
		}
		return lista;
	}
	
	/**
	 * Passes the invoice id under the key "IDNOTAFISCAL" to the product detail activity.
	 */
	public void abrirTelaNotaFiscal(long idNotaFiscal) {
		HashMap<String, Object> parametros = new HashMap<>();
		parametros.put("IDNOTAFISCAL", idNotaFiscal);
		this.iniciarActivity(CdaNotaFiscalProdutoActivity.class, parametros);
	}	
	
	/**
	 * Creates the filter dialog lazily and reuses it on later clicks, so values chosen in it
	 * persist between openings.
	 */
	private void abrirDialogFiltros() {
		if (filtrosDialog == null) {
			filtrosDialog = new CdaConsultaNotaFiscalFiltroDialog(this, configTO);
		}
		filtrosDialog.show();
	}
	
	/**
	 * Results are not returned here; they reach the frame through the listener registered in
	 * onCreate. A WSException is sent to handleError.
	 */
	public void search(DynamicParams params) {
		try {
			this.facade.getList(idUsuario, params);
		} catch (WSException e) {
			handleError(e);
		}
	}

	@Override
	public boolean isEditavel() {
		return true;
	}

	public void abrirMenuOpcoes(final CdaConsultaNotaFiscalTO to) {
		WsContextMenu menu = new WsContextMenu(this);
        // "Visualizar" is added for every invoice, so the menu always has at least one item.
        menu.addItem(R2.drawable.ic_mono_justificar_dp24, "Visualizar", new WsContextMenu.OnItemClickListener() {

            @Override
            public void onItemClick() throws Exception {
            	visualizarNotaFiscal(to.getIdNotaFiscal());
            }
        });		
        
        // The print option appears only when the facade reports a configured invoice report id.
        if (isExibirBotaoRelatorio()) {
            menu.addItem(R2.drawable.ic_btn_impressora_mono, "Imprimir", new WsContextMenu.OnItemClickListener() {

                @Override
                public void onItemClick() throws Exception {
                    try {
                        // Throws WSException when the device is offline or the server is
                        // unreachable, which skips the download and shows the error.
                        CdaConsultaNotaFiscalActivity.this.hasInternetConnection();
                        downloadPDF(to);
                    } catch (WSException e) {
                        CdaConsultaNotaFiscalActivity.this.handleError(e);
                    }
                }
            });
        }        
        
		if (menu.contemItens()) {
			menu.show();
		}
	}	
	
	/**
	 * Asks the facade on every call; a WSException is only printed, leaving the id null so the
	 * method returns false.
	 */
	public boolean isExibirBotaoRelatorio() {
		Long idRelatorioVenda = null;
		try {
			idRelatorioVenda = facade.getIdRelatorioNotaFiscal();
		} catch (WSException e) {
			e.printStackTrace();
		}
		return (idRelatorioVenda != null);
	}	
	
	/**
	 * Downloads in the background, shows a progress dialog labeled with the invoice number
	 * beforehand, and passes the resulting file to abrirPdf on completion.
	 */
	private void downloadPDF(final CdaConsultaNotaFiscalTO to) {
        WsAsyncTask<File> downloadPDFTask = new WsAsyncTask<File>(new WsAsyncTask.WsTask<File>() {

            @Override
            public File doInBackground() throws Exception {
                return facade.downloadPDF(to.getIdNotaFiscal());
            }

            @Override
            public void processResult(File result) throws Exception {
                abrirPdf(result);
            }

        }) {

            protected void onPreExecute() {
                WsDialog.showProgressDialog("Baixando arquivo: [" + to.getNumeroNotaFiscal() + "]");
            }

        };

        downloadPDFTask.iniciar();
    }
	
	public void visualizarNotaFiscal(long idNotaFiscal) {
		HashMap<String, Object> parametros = new HashMap<>();
		parametros.put("IDNOTAFISCAL", idNotaFiscal);
		this.iniciarActivity(CdaNotaFiscalProdutoActivity.class, parametros);
	}
	
    /**
     * Opens the file with any app registered for application/pdf; a null file shows an
     * unavailable-file message in the frame's coordinator layout instead.
     */
    private void abrirPdf(File result) {
        if (result != null) {

            Uri path = Uri.fromFile(result);
            Intent openPDFIntent = new Intent(Intent.ACTION_VIEW);
            openPDFIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            openPDFIntent.setDataAndType(path, "application/pdf");
            startActivity(openPDFIntent);

        } else {
            Snackbar.make(tela.mCoordinator, AppMessages.get("standard.pedido.aprovacaoonline.mensagem.arquivo.indisponivel"), Snackbar.LENGTH_SHORT).show();
        }
    }	
    
    
    /**
     * Checks device connectivity first and server reachability second, each failure throwing a
     * WSException with its own message key.
     */
    public void hasInternetConnection() throws WSException {
        if (!WsAndroidViewConfiguration.hasInternetConnection()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao");
        }
        if (!RetrofitUtil.hostAvailabilityCheck()) {
            throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao.servidor.indisponivel");
        }
    }

	/**
	 * Same error handling as buscarFiltro: handleError plus an empty list on WSException.
	 */
	public List<ComboTO> buscarLocalList(DynamicParams params) {
		List<ComboTO> lista = null;
		try {
			lista = this.facade.buscarLocalList(params);
		} catch (WSException e) {
			handleError(e);
			lista = new ArrayList<ComboTO>();
		}
		return lista;
	}

	public List<ComboTO> buscarUsuarioList() {
		List<ComboTO> lista = null;
		try {
			lista = this.facade.buscarUsuarioList();
		} catch (WSException e) {
			handleError(e);
			lista = new ArrayList<ComboTO>();
		}
		return lista;	}

	public List<ComboTO> buscarParceiroList(DynamicParams params) {
		List<ComboTO> lista = null;
		try {
			lista = this.facade.buscarParceiroList(params);
		} catch (WSException e) {
			handleError(e);
			lista = new ArrayList<ComboTO>();
		}
		return lista;
	}
	
	public int width;
}
