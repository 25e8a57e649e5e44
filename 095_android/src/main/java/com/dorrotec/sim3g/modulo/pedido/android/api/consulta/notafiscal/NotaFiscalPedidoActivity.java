/*
 * Activity for the invoice search by order. It reads the client and location extras, creates a
 * facade through INotaFiscalPedidoFacadeFactory and a NotaFiscalPedidoFrame fed with the facade's
 * initial data, and registers the frame as a listener on the facade's event delegator. The frame
 * calls pesquisaNotaFiscal to run a search and iniciarTelaNotaFiscalPedido to open an invoice. The
 * shared DatePickerDialog reports picked dates back to the frame.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacadeFactory;
import com.dorrotec.util.api.AppMessages;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class NotaFiscalPedidoActivity extends ClassLoaderActivity
{
	AndroidHandlerValidation handler = new AndroidHandlerValidation();

	private NotaFiscalPedidoFrame frame;
	private INotaFiscalPedidoFacade facade;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Title given to the date dialog each time setDataPicker runs.
	 */
	String selData = "Selecione uma Data:";

	private DatePickerDialog dataPicker;

	private long cliente, local, usuario;
	/**
	 * Last date picked in the dialog; it is also pushed to the frame.
	 */
	private Date dataAuxiliar;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("pedido.consulta.notafiscal.pesquisa.titulo"));

		// CRIA O CALENDARIO
		final Calendar calendar = Calendar.getInstance();
		// mDateSetListener is a field initializer, so it is already set here even though it is
		// declared further down. The dialog starts on today's date.
		dataPicker = new DatePickerDialog(NotaFiscalPedidoActivity.this, mDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		// These defaults of 0 remain when the intent has no extras or lacks a key, and usuario
		// always stays 0.
		cliente = 0l;
		local = 0l;
		usuario = 0l;

		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			if (extras.containsKey("CLIENTE"))
			{
				cliente = extras.getLong("CLIENTE");
			}
			if (extras.containsKey("LOCAL"))
			{
				local = extras.getLong("LOCAL");
			}
			if (extras.containsKey("USUARIO"))
			{
				// parametro de usuario nao usado.
			}
		}

		try
		{
			INotaFiscalPedidoFacadeFactory factory = ServiceManager.get(INotaFiscalPedidoFacadeFactory.class);
			facade = factory.novo();

			frame = new NotaFiscalPedidoFrame(this, facade.getDadosIniciaisNotaFiscalPedidoTO());

			facade.getEventDelegatorPedidoListener().addListener(frame);
		}
		catch (Exception e)
		{
			// Any failure while building the facade or the frame closes the activity.
			AndroidExceptionHandler.handle(e);
			finish();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onBackPressed()
	{
		// super is not called, so back navigation is left entirely to the frame.
		frame.voltaPesquisa();
	}

	/**
	 * Returned as Object, so callers cast it to AndroidHandlerValidation.
	 */
	public Object getHandler()
	{
		return handler;
	}

	/**
	 * The month is zero-based, as DatePickerDialog expects. This only updates the dialog and does
	 * not show it.
	 */
	public void setDataPicker(int ano, int mes, int dia)
	{
		dataPicker.updateDate(ano, mes, dia);
		dataPicker.setTitle(selData);
	}

	public void pesquisaNotaFiscal(Date dataDE, Date dataATE, long tipoSelecionado, long tipo, String strBusca, boolean iniciaCom)
	{
		try
		{
			// tipo is narrowed to int. cliente comes from the extras, and usuario is always 0.
			facade.buscarNotaFiscal(dataDE, dataATE, tipoSelecionado, (int) tipo, strBusca, iniciaCom, cliente, usuario);
		}
		catch (Exception ex)
		{
			// Closes the progress dialog and shows the search button again, so the user can
			// retry after the error.
			WsDialog.dismissProgressDialog();
			frame.liberaPesquisa();
			AndroidExceptionHandler.handle(ex);
		}
	}

	public void iniciarTelaNotaFiscalPedido(long idNotaFiscal)
	{
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		// The id is sent under the key IDNOTAFICAL exactly as written.
		parametros.put("IDNOTAFICAL", idNotaFiscal);
		iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal.produto.NotaFiscalProdutoActivity", parametros);
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			// Builds local midnight of the picked day. monthOfYear is zero-based like
			// GregorianCalendar's month, so 0 means January.
			GregorianCalendar novo = new GregorianCalendar(year, monthOfYear, dayOfMonth);
			dataAuxiliar = novo.getTime();
			frame.setDataAuxiliar(dataAuxiliar);
			frame.atualizaBotoes();
		}
	};

}
