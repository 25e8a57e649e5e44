/*
 * Lists a set of quotas in a full-screen dialog and opens a detail dialog for the one the user
 * taps. criaControleCotaDialog wraps the given ControleCotaTO list in
 * ControleCotaListagemListViewAdapter and puts it in a ListView inside a light-themed Dialog. It
 * also wires an item-click listener that passes the tapped quota to a new
 * ControleCotaDetalheDialog, which opens over this one.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cota;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cota.adapter.ControleCotaListagemListViewAdapter;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ControleCotaTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class ControleCotaListaDialog
{
  private ControleCotaListagemActivity       activity;
  private ListView                  listaCotas;
  private LinearLayout              rootView;
  private Dialog                    pedidoProdutoDialog;
  /**
   * Kept as a field so the click listener can read it when a tap happens and map the position back
   * to its ControleCotaTO.
   */
  private ControleCotaListagemListViewAdapter  adapter;

  public ControleCotaListaDialog( ControleCotaListagemActivity activity )
  {
    this.activity = activity;
  }

  public void criaControleCotaDialog( List<ControleCotaTO> resultado )
  {
    this.rootView  = new LinearLayout( activity );
    this.rootView.setBackgroundColor( WsAndroidViewConfiguration.COR_FUNDO_TELA ); 
    this.rootView.setOrientation( LinearLayout.VERTICAL );
    this.rootView.setLayoutParams( WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F );

    this.pedidoProdutoDialog  = new Dialog( activity, android.R.style.Theme_Light );
    this.pedidoProdutoDialog.setTitle( AppMessages.get( "sistema.titulo" ) + " - " + AppMessages.get( "produto.cota.titulo" ) );
    this.pedidoProdutoDialog.setContentView( rootView );

    this.adapter     = new ControleCotaListagemListViewAdapter( activity, android.R.layout.simple_list_item_1, resultado );

    this.listaCotas = new ListView( activity );
    this.listaCotas.setCacheColorHint( Color.TRANSPARENT );
    this.listaCotas.setAdapter( adapter );
    this.rootView.addView( listaCotas );
    this.listaCotas.setOnItemClickListener( new AdapterView.OnItemClickListener() 
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id ) 
      {
        // getItem maps the tapped position to its quota; every tap builds a new detail dialog, so
        // two taps open two stacked dialogs.
        ControleCotaTO cota = adapter.getItem( position );
        (new ControleCotaDetalheDialog( activity) ).criaDetalheCotaDialog( cota );
      }
    });

    this.pedidoProdutoDialog.show();
  }
}
