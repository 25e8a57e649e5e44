/*
 * Builds the quotation cart page: the quotation's items fill the height above a row of Save and
 * Finish buttons, which call gravarCotacao and finalizarCotacao on the activity. It keeps no item
 * list of its own; every change goes straight to its CotacaoAdapter. atualizaItem adds or updates
 * items flagged as added and removes all others. preecheDadosIniciais loads the initial items and
 * hides buttons according to the quotation state.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.paginas;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.CotacaoActivity;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.paginas.adapter.CotacaoAdapter;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;

import java.util.List;
import java.util.Map;

/**
 * *
 * Controle de produtos da cotacao
 * 
 */
public class CotacaoPageCarrinhoView extends WsLinearLayout
{
	private CotacaoActivity mActivity;
	
	//UI
  private WsRecyclerView mRecyclerView;
	private Button btnGravar;
	private Button btnFinalizar;
	
	//INFO
	private CotacaoAdapter mAdapter;

	public CotacaoPageCarrinhoView(CotacaoActivity activity)
	{
		super(activity);
		this.mActivity = activity;

		setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		setLayoutParams(WsParamsUtils.MATCH_MATCH);
		this.setOrientation(WsLinearLayout.VERTICAL);

    mAdapter = new CotacaoAdapter(activity);
		WsLinearLayout linhaLista = new WsLinearLayout(activity);

    mRecyclerView = new WsRecyclerView(activity);
		mRecyclerView.addOnScrollListener(new ImageLoader.RecyclerOnScrollListener(ImageLoader.with(activity), "IMAGEMPRODUTO"));
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
    linhaLista.addViewMatchMatch(mRecyclerView, 0);
		// Weight 1 lets the list row take all the height left above the button row, which uses
		// weight 0.
		addViewMatchMatch(linhaLista, 1);

		WsLinearLayout linhaBotoes = new WsLinearLayout(activity);

		// Inflating with a null parent drops the XML root's layout parameters, so sizing comes
		// from addViewMatchWrap. Weight 1 on each button splits the row in half.
		btnGravar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialinfo, null);
		btnGravar.setText(AppMessages.get("Gravar"));
		btnGravar.setPadding(0, 16, 0, 16);
		btnGravar.setGravity(Gravity.CENTER);
		btnGravar.setTypeface(null, Typeface.NORMAL);
		btnGravar.setPadding(0, 0, 16, 0);
		btnGravar.setTextColor(Color.WHITE);
		btnGravar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_primary));
		linhaBotoes.addViewMatchWrap(btnGravar, 1);

		btnFinalizar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnFinalizar.setText(AppMessages.get("Finalizar"));
		btnFinalizar.setPadding(0, 16, 0, 16);
		btnFinalizar.setGravity(Gravity.CENTER);
		btnFinalizar.setTypeface(null, Typeface.NORMAL);
		btnFinalizar.setPadding(0, 0, 16, 0);
		btnFinalizar.setTextColor(Color.WHITE);
		btnFinalizar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_success));
		linhaBotoes.addViewMatchWrap(btnFinalizar, 1);

		addViewMatchWrap(linhaBotoes, 0);

		configureActions();
	}

	private void configureActions()
	{
		btnGravar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
        mActivity.gravarCotacao();
			}
		});

		btnFinalizar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
        mActivity.finalizarCotacao();
			}
		});
	}

  /**
   * A finalized quotation hides only Gravar. A non-editable quotation hides both buttons, whatever
   * its finalized state. Example: finalized and editable leaves only Finalizar visible. Nothing
   * here makes a hidden button visible again.
   */
  public void preecheDadosIniciais(CotacaoDadosIniciaisTO dadosIniciais)
	{
    mAdapter.atualizarItens(dadosIniciais.getCotacaoList());
    if(dadosIniciais.isFinalizado())
		{
		btnGravar.setVisibility(View.GONE);
		}
    if(dadosIniciais.isEditavel() == false)
		{
		btnGravar.setVisibility(View.GONE);
		btnFinalizar.setVisibility(View.GONE);
		}
	}

  public void removerCotacao(CotacaoItemTO to)
	{
    mAdapter.removerItem(to);
	}
	
	/**
	 * A null item is ignored. isAdicionado decides whether the item is updated in the cart or
	 * removed from it.
	 */
	public void atualizaItem(CotacaoItemTO to)
	{
		if (to != null)
		{
      if (to.isAdicionado())
			{
        mAdapter.atualizarItem(to);
			}
			else
			{
        mAdapter.removerItem(to);
    }
		}
	}

  public void atualizaItems(List<CotacaoItemTO> list)
  {
    mAdapter.atualizarItens(list);
  }

  /**
   * Counts the items the cart adapter currently holds.
   */
  public int getQuantidadeProdutos()
  {
    return mAdapter.getItemCount();
  }

  public void atualizaItemsError(Map<Long, SlickGridItemError> erros)
  {

  }
}
