/*
 * Shows one ControleCotaTO's details in a full-screen, light-themed dialog. criaDetalheCotaDialog
 * builds a vertical root layout, creates the dialog around it and turns nine fields of the quota
 * into label/value items. It then puts those items in a ListView through
 * MenuInformativoListViewAdapter and shows the dialog. Every call builds a new layout and dialog
 * and overwrites the fields, so the object only references what its latest call created.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cota;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.adapter.MenuInformativoListViewAdapter;
import com.dorrotec.android.view.adapter.MenuInformativoListViewItem;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ControleCotaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;

public class ControleCotaDetalheDialog
{
  private ListView                  listaCotas;
  private LinearLayout              rootView;
  private Dialog                    pedidoProdutoDialog;
  private ControleCotaListagemActivity      activity;

  public ControleCotaDetalheDialog( ControleCotaListagemActivity activity )
  {
    this.activity = activity;
  }

  /**
   * The activity passed to the constructor is the context for every view and the dialog, so this
   * must run while that activity is alive.
   */
  public void criaDetalheCotaDialog( ControleCotaTO cota )
  {
    this.rootView = new LinearLayout( activity );
    this.rootView.setBackgroundColor( WsAndroidViewConfiguration.COR_FUNDO_TELA );
    this.rootView.setOrientation( LinearLayout.VERTICAL );
    this.rootView.setLayoutParams( WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F );

    this.pedidoProdutoDialog  = new Dialog( activity, android.R.style.Theme_Light );
    this.pedidoProdutoDialog.setTitle( AppMessages.get( "sistema.titulo" ) + " - " + AppMessages.get( "produto.cota.titulo" ) );
    // rootView becomes the dialog content before the ListView is added; the list still appears
    // because the dialog holds this same layout object.
    this.pedidoProdutoDialog.setContentView( rootView );

    ArrayList<MenuInformativoListViewItem> resumoDoPedido = new ArrayList<MenuInformativoListViewItem>();
    // Items are shown in the order added: cota, unidade, usuario, grupo de produto and produto
    // descriptions, then the two quantities, then the two vigencia dates.
    resumoDoPedido.add( new MenuInformativoListViewItem( 0, AppMessages.get( "standard.pedido.cota" ),                                cota.getCota_descricao() ) );
    resumoDoPedido.add( new MenuInformativoListViewItem( 0, AppMessages.get( "standard.pedido.cota.controle.unidade" ),               cota.getUnidade_descricao() ) );
    resumoDoPedido.add( new MenuInformativoListViewItem( 0, AppMessages.get( "standard.pedido.cota.controle.usuarioprof" ),           cota.getUsuario_descricao() ) );
    resumoDoPedido.add( new MenuInformativoListViewItem( 0, AppMessages.get( "standard.pedido.cota.controle.grupoproduto" ),          cota.getGrupoProduto_descricao() ) );
    resumoDoPedido.add( new MenuInformativoListViewItem( 0, AppMessages.get( "standard.pedido.cota.controle.produto" ),               cota.getProduto_descricao() ) );
    // Quantities go through DecimalUtils.formatar with second argument 1 and dates through
    // DateUtil.dateToString, so the adapter receives finished display strings.
    resumoDoPedido.add( new MenuInformativoListViewItem( 0, AppMessages.get( "standard.pedido.cota.controle.saldo.inicial" ),         DecimalUtils.formatar( cota.getQuantidadeInicial(), 1 ) ) );
    resumoDoPedido.add( new MenuInformativoListViewItem( 0, AppMessages.get( "standard.pedido.cota.controle.saldo.disponivel" ),      DecimalUtils.formatar( cota.getQuantidadeDisponivel(), 1 ) ) );
    resumoDoPedido.add( new MenuInformativoListViewItem( 0, AppMessages.get( "standard.pedido.cota.controle.inicio.vigencia" ),       DateUtil.dateToString( cota.getInicioVigencia() ) ) );
    resumoDoPedido.add( new MenuInformativoListViewItem( 0, AppMessages.get( "standard.pedido.cota.controle.fim.vigencia" ),          DateUtil.dateToString( cota.getFimVigencia() ) ) );

    this.listaCotas = new ListView( activity );
    // A transparent cache color hint stops the list from painting a solid color behind its rows
    // while scrolling over the screen background.
    this.listaCotas.setCacheColorHint( Color.TRANSPARENT );
    this.listaCotas.setAdapter( new MenuInformativoListViewAdapter( activity, android.R.layout.simple_spinner_dropdown_item, resumoDoPedido ) );
    this.listaCotas.setLayoutParams( WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT );
    this.rootView.addView( listaCotas );

    // show runs last, after the list and its adapter are already in the content view.
    this.pedidoProdutoDialog.show();
  }
}
