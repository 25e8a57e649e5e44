/*
 * Full-screen dialog that shows a ListView of PedidoAprovacaoVO entries for one order. The
 * constructor builds the layout, registers itself as a listener on the activity facade, asks the
 * facade for that order's list and shows itself. The facade answers through
 * atualizarPedidoAprovacaoList, which installs a new adapter. The other listener callbacks are
 * empty, so order list and invoice events are ignored.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.util.IWsAndroidFrame;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.ConsultaPedidoFrame;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.adapters.PedidoAprovacaoVOListViewAdapter;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IEnvioPedidoTelaConsultaService;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalHashTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemHashTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

public class PedidoAprovacaoDialog extends Dialog implements IWsAndroidFrame, IConsultaPedidoFacadeListener
{
	ListView pedidoAprovacaoListView;
	ConsultaPedidoFrame frame;

	public PedidoAprovacaoDialog( ConsultaPedidoFrame frame, long idPedido )
	{
		// The platform base Theme is used instead of a dialog theme.
		super( frame.getActivity(), android.R.style.Theme );
		// The title depends only on whether an IEnvioPedidoTelaConsultaService is registered: it
		// reads "Pedido envio" when one is and "Pedido aprovação" when none is.
		IEnvioPedidoTelaConsultaService envio = ServiceManager.get( IEnvioPedidoTelaConsultaService.class, false );
		String title = "Consulta - Pedido aprovação";
		if( envio != null )
		{
			title = "Consulta - Pedido envio";
		}

		setTitle( AppMessages.get( "sistema.titulo" ) + " - " + title );

		this.frame = frame;
		// The steps run in this order: the ListView is created first, then the listener is
		// registered, then the data is requested, so a reply that arrives during the request finds
		// both the listener and the list ready.
		initGUI();
		frame.getActivity().getFacade().getEventDelegatorPedidoListener().addListener( this );
		preencheDadosIniciais( idPedido );
		show();
	}

	public void initGUI()
	{
		LinearLayout lRaiz = new LinearLayout( getContext() );
		lRaiz.setLayoutParams( WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT );
		lRaiz.setBackgroundColor( Color.WHITE );

		pedidoAprovacaoListView = new ListView( getContext() );
		pedidoAprovacaoListView.setLayoutParams( WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT );
		// A cache colour hint of 0 is transparent, which keeps the white background behind the
		// list rows while they scroll.
		pedidoAprovacaoListView.setCacheColorHint( 0 );
		pedidoAprovacaoListView.setSelected( false );
		pedidoAprovacaoListView.setFocusable( false );
		lRaiz.addView( pedidoAprovacaoListView );
		setContentView( lRaiz );
	}

	public void configureHandler()
	{
	}
	public void configureActions()
	{
	}
	public void preencheDadosIniciais( Object o )
	{
		try
		{
			// The id arrives boxed as a Long from the constructor. Any other type throws
			// ClassCastException, which is caught below, and then the list stays empty.
			frame.getActivity().getFacade().getPedidoAprovacaoList( (Long)o );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	@Override
	public void atualizarPedidoAprovacaoList( List pedidoAprovacaoVOList )
	{
		// The raw list is copied into a typed ArrayList for the adapter. A null argument makes
		// this constructor throw NullPointerException.
		ArrayList<PedidoAprovacaoVO> list = new ArrayList<PedidoAprovacaoVO>( pedidoAprovacaoVOList );
		// Each call swaps in a new adapter, so a repeated update replaces the shown rows rather
		// than adding to them.
		pedidoAprovacaoListView.setAdapter( new PedidoAprovacaoVOListViewAdapter( getContext(), android.R.layout.simple_list_item_1, list ) );
	}


	@Override
	public void atualizaListaNF( NotaFiscalHashTO hash )
	{}


	@Override
	public void atualizaListaPedido( PedidoResumoListagemHashTO hash )
	{}

	@Override
	public void excluiPedidoLista( long idPedido )
	{}

	@Override
	public void erroExcluiPedido( String msg )
	{}

	@Override
	public void atualizaPedido( PedidoResumoListagemTO pedidoResumoListagemTO )
	{}
}
