/*
 * Builds and drives a quota listing screen. initGUI creates a scrollable filter form for unit,
 * professional, product group, a read-only product field and a validity date, with a search button
 * below it, and installs the form on the activity. preencheDadosIniciais fills the three spinners
 * from the facade data, then picks each selection from ParametrosCota when a value is saved there,
 * or else from the facade's default. The search button sends the selected ids and date to the
 * activity. The product button first saves them into ParametrosCota so they survive the trip to
 * product search. Search results open in a dialog, atualiza passes a product id from a Context to
 * the controller, and atualizaProduto shows a product description.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cota;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.IWsAndroidFrame;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaListagemFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.DadosIniciaisControleCotaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class ControleCotaListagemFrame implements IControleCotaListagemFacadeListener,
		IWsAndroidFrame {
	/**
	 * Owning activity, used as the Android context for every widget, as the target of
	 * setContentView, and to reach the controller and the search actions.
	 */
	private ControleCotaListagemActivity activity;

	private WsLinearLayout layoutCorpo;
	private WsLinearLayout layoutComponentesBusca;
	private WsLinearLayout layoutBotao;

	/**
	 * Each spinner is filled from a ComboTO list. Its selected item's id is what gets sent to
	 * searches or saved in ParametrosCota, and it is null when nothing is selected.
	 */
	private WsSpinner cmbUnidade;
	private WsSpinner cmbProfissional;
	private WsSpinner cmbGrupoProduto;

	private WsEditText txtProduto;
	private WsDatePicker txtVigencia;
	private WsImageButton btnPesquisarProduto;

	private WsButton btnPesquisarCota;
	private ListView tblCotas;

	/**
	 * Order matters: the activity must be stored before initGUI, which builds every widget with
	 * it. initGUI must run before configureActions, which attaches listeners to the buttons that
	 * initGUI creates.
	 */
	public ControleCotaListagemFrame(ControleCotaListagemActivity activity) {
		setActivityCota(activity);
		this.initGUI();
		this.configureActions();
		this.configureHandler();
	}

	public void preencheDadosIniciais(Object o) {
		// Any argument of another type fails here with ClassCastException.
		DadosIniciaisControleCotaTO dadosIniciais = (DadosIniciaisControleCotaTO) o;

		// Lists are loaded before any selection below, so the keys being selected are looked up in
		// the fresh data.
		cmbProfissional.setDados(dadosIniciais.getProfissionalList());
		atualizaFiliais(dadosIniciais.getUnidadeList());
		atualizaGrupos(dadosIniciais.getGrupoProdutoList());

		// Se os parametros estiverem preenchidos significa que está voltando da
		// pesquisa de produto e não do menu principal então repopula os
		// componentes, caso contrário mantèm os dados que vieram como padrão da
		// consulta
		if (ParametrosCota.getData() != null) {
			// When no date was saved, the picker keeps its current value.
			txtVigencia.setDate(ParametrosCota.getData());
		}

		// Seta o profissional padrão
		if (ParametrosCota.getIdProfissional() != null) {
			// Each filter is decided on its own, and a saved id wins over the default. For
			// example, a saved unit with no saved group gives the saved unit and the default
			// group.
			cmbProfissional.selectItemByChave(ParametrosCota
					.getIdProfissional());
		} else {
			cmbProfissional.selectItemByChave(dadosIniciais.getIdProfissional());
		}

		// Seta a unidade padrão
		if (ParametrosCota.getIdUnidade() != null) {
			cmbUnidade.selectItemByChave(ParametrosCota.getIdUnidade());
		} else {
			cmbUnidade.selectItemByChave(dadosIniciais.getIdUnidade());
		}

		// Seta o grupo padrão
		if (ParametrosCota.getIdGrupoProduto() != null) {
			cmbGrupoProduto.selectItemByChave(ParametrosCota
					.getIdGrupoProduto());
		} else {
			cmbGrupoProduto.selectItemByChave(dadosIniciais.getIdGrupoProduto());
		}

	}

	public void configureActions() {
		btnPesquisarCota.setOnClickListener(new OnClickListener() {

            public void onClickHandler(View view) throws Exception{
				// Each value stays null when its widget has no selection, and that null is passed
				// on unchanged to the activity.
				Date dataVigencia = null;
				String GrupoProduto = null;
				String profissional = null;
				String unidade = null;

				if (txtVigencia != null) {
					dataVigencia = txtVigencia.getDate();
				}

				if (cmbGrupoProduto != null
						&& cmbGrupoProduto.getSelectedItem() != null) {
					GrupoProduto = cmbGrupoProduto.getSelectedItem().getId();
				}

				if (cmbProfissional != null
						&& cmbProfissional.getSelectedItem() != null) {
					profissional = cmbProfissional.getSelectedItem().getId();
				}

				if (cmbUnidade != null && cmbUnidade.getSelectedItem() != null) {
					unidade = cmbUnidade.getSelectedItem().getId();
				}
                // Arguments go in the order unit, professional, group, date, which is the reverse
                // of the order of the locals above.
                activity.pesquisaCotas(unidade,profissional, GrupoProduto,
                        dataVigencia);
			}
		});

		btnPesquisarProduto.setOnClickListener(new OnClickListener() {

            public void onClickHandler(View view) throws Exception {
                // Snapshot of the current filters, taken before leaving for product search, so
                // preencheDadosIniciais can restore them when the screen is filled again.
                if (txtVigencia != null) {
                    ParametrosCota.setData(txtVigencia.getDate());
                } else {
                    ParametrosCota.setData(null);
                }

                if (cmbGrupoProduto != null
                        && cmbGrupoProduto.getSelectedItem() != null) {
                    ParametrosCota.setIdGrupoProduto(cmbGrupoProduto
                            .getSelectedItem().getId());
                } else {
                    // Cleared explicitly rather than left alone, so a value saved on an earlier
                    // visit does not come back once the selection is gone.
                    ParametrosCota.setIdGrupoProduto(null);
                }

                if (cmbProfissional != null
                        && cmbProfissional.getSelectedItem() != null) {
                    ParametrosCota.setIdProfissional(cmbProfissional
                            .getSelectedItem().getId());
                } else {
                    ParametrosCota.setIdProfissional(null);
                }

                if (cmbUnidade != null && cmbUnidade.getSelectedItem() != null) {
                    ParametrosCota.setIdUnidade(cmbUnidade
                            .getSelectedItem().getId());
                } else {
                    ParametrosCota.setIdUnidade(null);
                }

                // Opened only after all four values have been saved.
                activity.abritTelaPesquisaProduto();
            }
		});
	}

	public void atualizaFiliais(List<ComboTO> retorno) {
		cmbUnidade.setDados(retorno);
	}

	public void atualizaGrupos(List<ComboTO> retorno) {
		cmbGrupoProduto.setDados(retorno);
	}

	public void atualizaItems(List<ControleCotaTO> resultado) {
		// A new dialog is built for each result list passed in.
		ControleCotaListaDialog dialog = new ControleCotaListaDialog(activity);
		dialog.criaControleCotaDialog(resultado);
	}

	public void atualizaProduto(String descricao) {
		txtProduto.setText(descricao);
	}

	public void setActivityCota(ControleCotaListagemActivity activity) {
		this.activity = activity;
	}

	public ControleCotaListagemActivity getActivityCota() {
		return this.activity;
	}

	/**
	 * Only a Context yields a product id, read under the IDPRODUTO key. Anything else, null
	 * included, sends null to the controller's setProduto.
	 */
	public void atualiza(Object to) throws Exception {
        String idProduto = null;
        if(to != null && to instanceof Context){
            idProduto = (String)((Context)to).getUnsafe("IDPRODUTO");
        }

        getActivityCota().getController().setProduto(idProduto);
	}

	public void abrirTelaPesquisaProduto() throws Exception {
	}

	public void pesquisarCota(String idUnidade, String idProfissional,
			String idGrupoProduto, Date vigencia) throws Exception {
		// Delegates to the activity's controller with the arguments unchanged.
		getActivityCota().getController().pesquisarCota(idUnidade,
				idProfissional, idGrupoProduto, vigencia);
	}

	public void atualizaUnidade(String idProfissional) throws Exception {
		getActivityCota().getController().atualizaUnidade(idProfissional);
	}

	public void configureHandler() {

	}

	public void initGUI() {

		// Root column: the scroll area takes the remaining height through weight 1.0, while the
		// button block below has weight 0, so the search button stays visible as the form scrolls.
		LinearLayout lRaiz = new LinearLayout(getActivityCota());
		lRaiz.setOrientation(LinearLayout.VERTICAL);
		lRaiz.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        lRaiz.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);

		// 1o bloco: área rolável
		WsScrollView scrollRaiz = new WsScrollView(getActivityCota());
		scrollRaiz.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		lRaiz.addView(scrollRaiz);

		layoutCorpo = new WsLinearLayout(getActivityCota());
		layoutCorpo.setOrientation(LinearLayout.VERTICAL);
		layoutCorpo.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		scrollRaiz.addView(layoutCorpo, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		// label unidade
		layoutCorpo.addView(new WsLabel(getActivityCota(), AppMessages
				.get("standard.pedido.cota.controle.unidade")
				+ ":"));

        // spinner Unidade
		cmbUnidade = new WsSpinner(getActivityCota());
		cmbUnidade.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		layoutCorpo.addView(cmbUnidade);

		// label profissional
		layoutCorpo.addView(new WsLabel(getActivityCota(), AppMessages
				.get("standard.pedido.cota.controle.usuarioprof")
				+ ":"));

        // spinner profissional
		cmbProfissional = new WsSpinner(getActivityCota());
		cmbProfissional.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		layoutCorpo.addView(cmbProfissional);

		// label Grupo Produto
		layoutCorpo.addView(new WsLabel(getActivityCota(), AppMessages
				.get("standard.pedido.cota.controle.grupoproduto")
				+ ":"));

		// spinner Grupo Produto
		cmbGrupoProduto = new WsSpinner(getActivityCota());
		cmbGrupoProduto.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		layoutCorpo.addView(cmbGrupoProduto);

        // label Produto
		layoutCorpo.addView(new WsLabel(getActivityCota(), AppMessages
				.get("standard.pedido.cota.controle.produto")
				+ ":"));

        // layout, edittext e botão produto
        layoutComponentesBusca = new WsLinearLayout(activity);
        // In this horizontal row the text field has weight 1.0 and the image button 0, so the
        // field takes the width left beside the button.
        layoutComponentesBusca.setOrientation(LinearLayout.HORIZONTAL);
        layoutComponentesBusca.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        layoutCorpo.addView(layoutComponentesBusca);

        // txtProduto
        txtProduto = new WsEditText(activity);
        txtProduto.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        // Read-only: in this code its text is set only through atualizaProduto.
        txtProduto.setEnabled(false);
        layoutComponentesBusca.addView(txtProduto);

		// btnPesquisarProduto
        btnPesquisarProduto = new WsImageButton(getActivityCota());
        btnPesquisarProduto.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f));
        btnPesquisarProduto.setImageResource(R2.drawable.ic_produto_busca);
        layoutComponentesBusca.addView(btnPesquisarProduto);

		// label vigencia
		layoutCorpo.addView(new WsLabel(getActivityCota(), AppMessages
				.get("standard.pedido.cota.vigencia")
				+ ":"));

		// txtVigencia
		txtVigencia = new WsDatePicker(getActivityCota());
		txtVigencia.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		layoutCorpo.addView(txtVigencia);

		// 2o LinearLayout
		layoutBotao = new WsLinearLayout(getActivityCota());
		layoutBotao.setOrientation(LinearLayout.VERTICAL);
		layoutBotao.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lRaiz.addView(layoutBotao, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f));

		// Botão de Pesquisa
		btnPesquisarCota = new WsButton(getActivityCota());
		btnPesquisarCota.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		btnPesquisarCota.setText(AppMessages
				.get("pedido.consulta.button.pesquisar"));
		btnPesquisarCota.setCompoundDrawablesWithIntrinsicBounds(
				activity.getResources().getDrawable(
						R2.drawable.ic_btn_busca), null, null, null);
		layoutBotao.addView(btnPesquisarCota);

		// Installed last, once the whole widget tree is built.
		getActivityCota().setContentView(lRaiz);
	}
}
