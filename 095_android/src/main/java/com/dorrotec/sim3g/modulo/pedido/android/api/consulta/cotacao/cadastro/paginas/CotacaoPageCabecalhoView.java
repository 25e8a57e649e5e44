/*
 * Builds the quotation header form: six combos (professional, segment, branch, customer, place and
 * price table) stacked inside a scroll view. Each selection reports the chosen id to the activity
 * through alterarId, together with a short field name. preecheDadosIniciais fills the combos in
 * two passes. First it loads every option list through atualizarList, then every selected id
 * through atualizarId, so each id is looked up among options already present.
 * habilitaCamposGeralCotacaoComItens applies one flag to all six combos at once.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.paginas;

import android.view.View;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCombo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.CotacaoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoDadosIniciaisTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * *
 * View utilizada para alimentar o cabeçalho da cotacao
 * 
 */
public class CotacaoPageCabecalhoView extends WsLinearLayout
{
	private CotacaoActivity mActivity;
	
	//UI
  private WsCombo cmbProfissional;
  private WsCombo cmbSegmento;
  private WsCombo cmbCliente;
  private WsCombo cmbLocal;
  private WsCombo cmbFilial;
  private WsCombo cmbTabelaPreco;
  private WsLinearLayout mContentView;

	public CotacaoPageCabecalhoView(CotacaoActivity activity)
	{
		super(activity);
		this.mActivity = activity;
		
		setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		setLayoutParams(WsParamsUtils.MATCH_MATCH);
    
		// initGUI must run before configureActions, which attaches listeners to the combos that
		// initGUI creates.
		initGUI();
		
		configureActions();
	}
	
	private void initGUI()
	{
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(WsLinearLayout.VERTICAL);
		
		WsLinearLayout mLayoutCampos = new WsLinearLayout(mActivity);
		// These paddings are raw pixels, not sizes converted from dp resources.
		mLayoutCampos.setPadding(8, 8, 8, 8);
		mLayoutCampos.setOrientation(WsLinearLayout.VERTICAL);
		
		// The second argument is the key that atualizarId matches, such as "idProfissional", and
		// the third is the label. The extra true is passed for professional, segment, branch and
		// price table, but not for customer and place.
		cmbProfissional = new WsCombo(mActivity, "idProfissional", "Profissional", true);
		mLayoutCampos.addViewMatchWrap(cmbProfissional);
    
    cmbSegmento = new WsCombo(mActivity, "idSegmento", "segmento", true);
    mLayoutCampos.addViewMatchWrap(cmbSegmento);
    
    cmbFilial = new WsCombo(mActivity, "idFilial", "Filial", true);
    mLayoutCampos.addViewMatchWrap(cmbFilial);
    
    cmbCliente = new WsCombo(mActivity, "idCliente", "Cliente");
		mLayoutCampos.addViewMatchWrap(cmbCliente);
    
    cmbLocal = new WsCombo(mActivity, "idLocal", "Local");
    mLayoutCampos.addViewMatchWrap(cmbLocal);
		
  cmbTabelaPreco = new WsCombo(mActivity, "idTabelaPreco", "Tabela preço", true);
    mLayoutCampos.addViewMatchWrap(cmbTabelaPreco);

    // The scroll view keeps all six combos reachable when the screen is shorter than the form.
    WsScrollView scrollView = new WsScrollView(mActivity);
    scrollView.addView(mLayoutCampos);
    addViewMatchWrap(scrollView);
	}
	
	private void configureActions()
	{
    // Each listener reports a fixed field name to alterarId: profissional, segmento, filial,
    // tabelaPreco, cliente or local. These names differ from the keys given to the WsCombo
    // constructors.
    cmbProfissional.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener()
		{
			@Override
			public void onItemSelected(View view, int position, String id)
			{
				mActivity.alterarId("profissional", id);
			}
		});
    cmbSegmento.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener()
    {
      @Override
      public void onItemSelected(View view, int position, String id)
      {
        mActivity.alterarId("segmento", id);
      }
    });
    cmbFilial.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener()
    {
      @Override
      public void onItemSelected(View view, int position, String id)
      {
        mActivity.alterarId("filial", id);
      }
    });
    cmbTabelaPreco.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener()
		{
			@Override
			public void onItemSelected(View view, int position, String id)
			{
				mActivity.alterarId("tabelaPreco", id);
			}
		});
    cmbCliente.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener()
    {
      @Override
      public void onItemSelected(View view, int position, String id)
      {
        mActivity.alterarId("cliente", id);
      }
    });
    cmbLocal.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener()
    {
      @Override
      public void onItemSelected(View view, int position, String id)
      {
        mActivity.alterarId("local", id);
      }
    });
	}

  /**
   * The professional combo is filled from the user list and the user id. Lists are loaded before
   * ids so each selection finds its option.
   */
  public void preecheDadosIniciais(CotacaoDadosIniciaisTO dadosIniciais)
	{
        atualizarList("profissionalList", dadosIniciais.getUsuarioList());
    atualizarList("segmentoList", dadosIniciais.getSegmentoList());
    atualizarList("filialList", dadosIniciais.getFilialList());
    atualizarList("tabelaPrecoList", dadosIniciais.getTabelaPrecoList());
    atualizarList("clienteList", dadosIniciais.getClienteList());
    atualizarList("localList", dadosIniciais.getLocalList());
        atualizarId("idProfissional", dadosIniciais.getIdUsuario());
    atualizarId("idSegmento", dadosIniciais.getIdSegmento());
    atualizarId("idFilial", dadosIniciais.getIdFilial());
    atualizarId("idTabelaPreco", dadosIniciais.getIdTabelaPreco());
    atualizarId("idCliente", dadosIniciais.getIdCliente());
    atualizarId("idLocal", dadosIniciais.getIdLocal());
	}

  /**
   * Compares the key without regard to case against six list names and loads the matching combo.
   * For example, "FILIALLIST" fills cmbFilial. An unknown key changes nothing.
   */
  public void atualizarList(String key, List<ComboTO> list)
	{
        if("profissionalList".equalsIgnoreCase(key))
		{
          cmbProfissional.setDados(list);
		}
        else if("segmentoList".equalsIgnoreCase(key))
    {
        cmbSegmento.setDados(list);
    }
    else if("filialList".equalsIgnoreCase(key))
    {
          cmbFilial.setDados(list);
    }
    else if("tabelaPrecoList".equalsIgnoreCase(key))
    {
          cmbTabelaPreco.setDados(list);
    }
        else if("clienteList".equalsIgnoreCase(key))
	{
          cmbCliente.setDados(list);
	}
        else if("localList".equalsIgnoreCase(key))
	{
          cmbLocal.setDados(list);
		}
	}

  /**
   * The keys here are the same strings passed as the first argument to each WsCombo constructor.
   * Matching ignores case, and an unknown key selects nothing.
   */
  public void atualizarId(String key, String id)
	{
        if("idProfissional".equalsIgnoreCase(key))
		{
          cmbProfissional.selectItemByChave(id);
		}
        else if("idSegmento".equalsIgnoreCase(key))
    {
        cmbSegmento.selectItemByChave(id);
    }
    else if("idFilial".equalsIgnoreCase(key))
    {
          cmbFilial.selectItemByChave(id);
    }
    else if("idTabelaPreco".equalsIgnoreCase(key))
    {
          cmbTabelaPreco.selectItemByChave(id);
    }
    else if("idCliente".equalsIgnoreCase(key))
    {
          cmbCliente.selectItemByChave(id);
    }
    else if("idLocal".equalsIgnoreCase(key))
    {
          cmbLocal.selectItemByChave(id);
		}
	}
	
  /**
   * Passes the flag unchanged to every combo; WsCombo.desabilitaHabilitaCombos decides whether
   * true enables or disables.
   */
  public void habilitaCamposGeralCotacaoComItens(boolean cotacaoComItens)
	{
        cmbProfissional.desabilitaHabilitaCombos(cotacaoComItens);
    cmbSegmento.desabilitaHabilitaCombos(cotacaoComItens);
    cmbFilial.desabilitaHabilitaCombos(cotacaoComItens);
    cmbTabelaPreco.desabilitaHabilitaCombos(cotacaoComItens);
    cmbCliente.desabilitaHabilitaCombos(cotacaoComItens);
    cmbLocal.desabilitaHabilitaCombos(cotacaoComItens);
	}
}
