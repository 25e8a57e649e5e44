/*
 * Shows the form for one delivery of an order and saves the changes. onCreate reads the order and
 * delivery ids from the intent extras and gets the order facade from the service registry, then
 * the per-order delivery facade from it. It picks the delivery whose key matches the id, or the
 * data saved before the activity was recreated, and builds the frame around it. The frame is
 * registered as a listener on the facade's event delegator. onSaveInstanceState keeps the frame's
 * current data and page. gravarEntrega saves the delivery and closes the screen after a success
 * dialog.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoentrega;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.adapter.ParcelableAdapter;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class PedidoEntregaPorPedidoFormularioActivity extends ActionBarActivity
{
	/**
	 * Bundle key for the frame's unsaved delivery data, stored wrapped in a ParcelableAdapter so
	 * it survives recreation.
	 */
	public static final String DADOSROTACAO = "DADOSROTACAO";
	/**
	 * Bundle key for the index of the page the pager was showing.
	 */
	public static final String CURRENTTAB = "CURRENTTAB";
	private long idPedido;
	private long idEntrega;
	private PedidoEntregaPorPedidoFormularioFrame tela;
	private PedidoEntregaTO dadosRotacao = null;
	private DadosIniciaisPedidoEntregaPorPedidoTO dadosEntrega;
	private AndroidHandlerValidation handler;
	private IPedidoEntregaPorPedidoFacade facade;
	private IPedidoFacade facadePedido;
	private DadosCadastroTO camposTO;
	/**
	 * -1 means no page was saved; it is restored in onCreate and updated in onSaveInstanceState.
	 */
	protected int currentTab = -1;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			StringBuffer source = new StringBuffer(AppMessages.get("sistema.titulo"))
					.append(" - ")
					.append(AppMessages.get("standard.pedido.entrega.titulo"));

			getSupportActionBar();
			setTitle(source.toString());

			// savedInstanceState is non-null only when the activity is recreated; the delivery
			// restored here later replaces the one found in the facade.
			if (savedInstanceState != null)
			{
				if (savedInstanceState.containsKey(DADOSROTACAO))
				{
					ParcelableAdapter adapter = (ParcelableAdapter) savedInstanceState.getSerializable(DADOSROTACAO);
					dadosRotacao = (PedidoEntregaTO) adapter.getObject();
				}
				if (savedInstanceState.containsKey(CURRENTTAB))
				{
					currentTab = savedInstanceState.getInt(CURRENTTAB);
				}
			}

			handler = new AndroidHandlerValidation();

			// Without extras no facade is created here, so the form block below is skipped unless
			// setFacade ran first, and tela stays null.
			Bundle extras = getIntent().getExtras();

			facadePedido = null;
			IPedidoFacadeFactory factory = ServiceManager.get(IPedidoFacadeFactory.class);
			if (extras != null)
			{
				// getLong returns 0 for a missing key.
				idPedido = extras.getLong("idPedido");
				idEntrega = extras.getLong("idEntrega");

				facadePedido = factory.create(idPedido);
				facade = facadePedido.getFacadeEntregaPorPedido();

			}

			if (facade != null)
			{
				dadosEntrega = facade.getDadosIniciaisPedidoEntregaTO();
				camposTO = facade.getDadosCadastro();

				PedidoEntregaTO entregaTO = null;
				List<PedidoEntregaTO> lista = facade.getDadosIniciaisPedidoEntregaTO().getPedidoEntregaList();

				// The loop keeps the last match, comparing keys as text: idEntrega 42 matches the
				// key "42". If nothing matches, entregaTO stays null and the frame gets null.
				for (PedidoEntregaTO pet : lista)
				{
					if (pet.getChave().equals(String.valueOf(idEntrega)))
					{
						entregaTO = pet;
					}
				}

				// Data saved before a rotation wins over the stored delivery, so edits that were
				// not yet saved come back.
				if (dadosRotacao != null)
				{
					entregaTO = dadosRotacao;
				}

				tela = new PedidoEntregaPorPedidoFormularioFrame(this, dadosEntrega, entregaTO, camposTO);
				// Facade events now reach the frame, so the form follows changes made through the
				// facade.
				facade.getEventDelegatorPedidoEntrega().addListener(tela);
				setContentView(tela.getRootView());

			}
			// The help menu shows the same tutorial, but passes false instead of true.
			exibirTutorial(tela, EWSTutorialTela.VEN_PEDIDO_EntregaGeral.toString(), true);
		}
		catch (Exception e)
		{
			// Any exception during setup, including those from facade calls, goes to the shared
			// handler, and the activity stays open with whatever was built.
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		MenuItem btnAjuda = null;
		// Item id 1 is the id that onOptionsItemSelected checks for to show the tutorial again.
		btnAjuda = menu.add(0, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		super.onOptionsItemSelected(menuItem);
		switch (menuItem.getItemId())
		{
			case 1:
			{
				exibirTutorial(tela, EWSTutorialTela.VEN_PEDIDO_EntregaGeral.toString(), false);
				break;
			}
		}
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		// tela is null when no facade was available; in that case nothing is saved and onCreate
		// uses its defaults.
		if (tela != null)
		{
			// The snapshot is stored only when it is non-null; without it the key is absent, and
			// onCreate falls back to the delivery from the facade.
			dadosRotacao = tela.getDados();
			if (dadosRotacao != null)
			{
				outState.putSerializable(DADOSROTACAO, new ParcelableAdapter(dadosRotacao));
			}

			if (tela.pager != null)
			{
				currentTab = tela.pager.getCurrentItem();
				outState.putInt(CURRENTTAB, currentTab);
			}
		}
	}

	public IPedidoEntregaPorPedidoFacade getFacade()
	{
		return facade;
	}

	/**
	 * If the facade reports the order as finished, the activity closes without saving. Otherwise
	 * the delivery is written, and the success dialog's button closes the screen. Exceptions from
	 * the facade reach the caller.
	 */
	public void gravarEntrega(PedidoEntregaTO pedidoEntregaTO) throws Exception
	{
		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);

		if (facade.isFinalizado())
		{
			finish();
		}
		else
		{
			facade.alterarEntrega(pedidoEntregaTO);
			// The order aggregate is reloaded only when the environment service reports Android.
			if (ambiente.isAndroid())
			{
				facadePedido.refreshPedidoAggregate();
			}

			WsDialog.showSucessoDialog(PedidoEntregaPorPedidoFormularioActivity.this, AppMessages.get("standard.pedido.entrega.gravada.sucesso"), new DialogOnClickListener()
			{

				@Override
				public void onClickHandler(DialogInterface dialog, int which) throws Exception
				{
					finish();
				}
			});
		}
	}

	@Override
	public void onBackPressed()
	{

		System.out.println("Modificado");
		// Leaving needs confirmation; only an OK result closes the activity, and any other button
		// keeps the form open.
		WsDialog.showConfirmation("Cancelar", AppMessages.get("standard.pedido.msg.entrega.voltar.confirmacao"), new DialogOnResultListener()
		{

			@Override
			public void onResultHandler(EButtonResult eButtonResult) throws Exception
			{
				if (eButtonResult == EButtonResult.OK)
					finish();
			}
		});
	}

	public int getQtdeMaxCaracteresObservacaoEntrega()
	{
		// The value comes from the initial data loaded in onCreate; dadosEntrega is set only when
		// a facade was available.
		return dadosEntrega.getQtdeMaxCaracteresObservacaoEntrega();
	}

	public boolean isEditavel()
	{
		// The form can be edited only while the order is not finished and its origin code is
		// exactly "SIM3GAND".
		return !facade.isFinalizado() && facade.getSglOrigemPedido().equals("SIM3GAND");
	}

	public Object getHandler()
	{
		return handler;
	}

	public long getIdPedido()
	{
		return idPedido;
	}

	public long getIdEntrega()
	{
		return idEntrega;
	}

	public PedidoEntregaPorPedidoFormularioFrame getTela()
	{
		return tela;
	}

	public DadosIniciaisPedidoEntregaPorPedidoTO getDadosEntrega()
	{
		return dadosEntrega;
	}

	public IPedidoFacade getFacadePedido()
	{
		return facadePedido;
	}

	public DadosCadastroTO getCamposTO()
	{
		return camposTO;
	}

	public void setIdPedido(long idPedido)
	{
		this.idPedido = idPedido;
	}

	/**
	 * Only the stored id changes; the delivery already shown in tela stays the same.
	 */
	public void setEntrega(long entrega)
	{
		this.idEntrega = entrega;
	}

	public void setTela(PedidoEntregaPorPedidoFormularioFrame tela)
	{
		this.tela = tela;
	}

	public void setFacade(IPedidoEntregaPorPedidoFacade facade)
	{
		this.facade = facade;
	}

	public void setDadosEntrega(DadosIniciaisPedidoEntregaPorPedidoTO dadosEntrega)
	{
		this.dadosEntrega = dadosEntrega;
	}

	public void setHandler(AndroidHandlerValidation handler)
	{
		this.handler = handler;
	}

	public void setFacadePedido(IPedidoFacade facadePedido)
	{
		this.facadePedido = facadePedido;
	}

	public void setCamposTO(DadosCadastroTO camposTO)
	{
		this.camposTO = camposTO;
	}

}
