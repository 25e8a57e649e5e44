package com.dorrotec.sim3g.modulo.financeiro.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacade;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;

/**
 * Activity para títulos financeiros.
 */
public class FinanceiroActivity extends ClassLoaderActivity 
{

	// Constantes das abas.
	/**TITULOS VENCIDOS*/
	public static int VENCIDOS = 0;
	/**TITULOS A VENCER*/
	public static int AVENCER = 1;
	/**TITULOS PAGOS*/
	public static int PAGOS = 2;
	/**TITULOS COM CREDITO*/
	public static int CREDITO = 3;
	
	/** Facade para os dados financeiros. */
	private IFinanceiroFacade financeiroFacade;
	/**FACTORY DA FACADE DE FINANCEIROS*/
	private IFinanceiroFacadeFactory ffFactory;
	/**
	 * Títulos encontrados.
	 */
	private FinanceiroTituloListaTO titulos;
	
	/**LOGGER*/
	private static String TAG = "sim3g.modulo.financeiro.android";
	/** campo para indicar a guia a ser exibida e consequentemente o tipo de titulo sendo exibido 
	 * 0 - titulos vencidos
	 * 1 - titulos a vencer
	 * 2 - titulos pagos
	 * 3 - titulos em credito
	 * */
	private long titulo;
	
	private FinanceiroFrame frame;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setTitle(AppMessages.get("sistema.titulo") + " - Títulos financeiros");
		Bundle bundle = this.getIntent().getExtras();

		long idCliente = bundle.getLong("IDCLIENTE");
		long idLocal = bundle.getLong("IDLOCAL");
		if(bundle.containsKey("TITULO")){
			// Tab to show. When the extra is missing, the overdue tab is used. The expected values
			// are the constants above, 0 to 3.
			titulo = bundle.getLong("TITULO");
		} else{
			titulo = VENCIDOS;
		}
		
		ffFactory = ServiceManager.get(IFinanceiroFacadeFactory.class);
		try{
			financeiroFacade = ffFactory.novo();
		}catch(Exception ex){
			Log.getLogger(this.getClass()).error("Erro ao criar o FinanceiroFacade.", ex);
		}
			
		// Carrega títulos.
		try
		{
			// Only the list for the chosen tab is loaded. A value outside 0 to 3 loads nothing and
			// leaves titulos null.
			if(titulo == VENCIDOS){
				setTitulos(financeiroFacade.carregaTitulosVencidos(idCliente, idLocal, false));
			}else if(titulo == AVENCER)
			{
				setTitulos(financeiroFacade.carregaTitulosAVencer(idCliente, idLocal, false));
			}else if(titulo == PAGOS){
				setTitulos(financeiroFacade.carregaTitulosPagos(idCliente, idLocal, false));
			}else if(titulo == CREDITO){
				setTitulos(financeiroFacade.carregaTitulosCredito(idCliente, idLocal, false));
			}
			
		}
		catch (Exception e) 
		{
			Log.getLogger(this.getClass()).error("Erro ao buscar Títulos.", e);
			exibeToast("Ocorreu um erro...");
			// If the load fails, the user sees a toast and the activity is closed.
			finish();
		}
		
		// Se não há títulos, exibe um aviso.
		if (getTitulos() != null && getTitulos().getQuantidadeTotal() == 0L)
		{
			exibeToast("Não existem títulos do tipo selecionado.");
		}
		
		
		// Created after titulos and titulo are set, so both getters already return their final
		// values when the frame is built.
		frame = new FinanceiroFrame(this);
		
	}
	
	
	// Exibe uma mensagem em um toast.
	public void exibeToast(String showString)
	{
		Toast toast = Toast.makeText(this, showString, Toast.LENGTH_LONG);
		toast.show();
	}
	
	// Exibe uma mensagem simples em um dialog.
	public void exibeDialog(String title, String message)
	{
		// Cria a message dialog.
		AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(this).create();
		
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		
		// The OK button only closes the dialog.
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// Nenhuma ação.
			}
		});	
		
		alertDialog.show();
	}
	
	// GETTERS E SETTERS DA ACTIVITY
	
	/**
	 * Seta o bean de resposta com os títulos.
	 * @param titulos
	 */
	public void setTitulos(FinanceiroTituloListaTO titulos) {
		this.titulos = titulos;
	}

	/**
	 * Retorna o bean de resposta com os títulos.
	 * @return BEAN DE RESPOSTA 
	 */
	public FinanceiroTituloListaTO getTitulos() {
		return titulos;
	}


	/**
	 * Tab code read in onCreate: 0 to 3, or whatever value the extra held.
	 */
	public long getTitulo() {
		return titulo;
	}

}
