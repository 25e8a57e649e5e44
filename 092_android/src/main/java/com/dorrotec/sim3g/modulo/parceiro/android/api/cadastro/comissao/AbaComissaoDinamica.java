/*
 * Builds a commission form of four label and input pairs (description, user spinner, branch
 * spinner, percentage) as dynamic components, each keyed by the entity "comissao" plus a field
 * name so the control object can answer questions about it. configureComponentes styles and labels
 * each pair whose widget exists. preencheDadosIniciais loads the spinner lists and, when a
 * commission is found for the selected key, copies its values into the widgets. configureHandler
 * registers the widgets with the activity's validation handler, and salvarDados writes widget
 * values back through the activity. The input getters can return null, so these steps skip any
 * missing widget.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.comissao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.dinamico.AAbaComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;
import com.dorrotec.util.api.to.CamposTO;

import java.math.BigDecimal;

public class AbaComissaoDinamica<T extends ViewGroup> extends AAbaComponenteDinamico<T> {

	private ComponenteDinamico<WsLabel> lbTxDescricao;
	private ComponenteDinamico<WsLabel> lbSpnProfissional;
	private ComponenteDinamico<WsLabel> lbSpnFilial;
	ComponenteDinamico<WsLabel> lbTxComissao;

	private ComponenteDinamico<WsEditText> txDescricao;
	private ComponenteDinamico<WsSpinner> spnProfissional;
	private ComponenteDinamico<WsSpinner> spnFilial;
	ComponenteDinamico<WsEditTextNumericoTeclado> txComissao;

	private CadastroComissaoActivity activity;
	/**
	 * Entity name shared by every component; the commission data, the contact data and the
	 * activity's altera all look values up by this name plus the field name.
	 */
	private String entidade = "comissao";

	@SuppressWarnings({"unchecked", "rawtypes"})
	public AbaComissaoDinamica(Context context, Class<? extends ViewGroup> componenteClass, IControleComponenteDinamico controle) throws Exception {
		// The raw cast lets a class typed with a wildcard reach the superclass constructor, so T
		// is not checked against it here.
		super((Class) componenteClass);

		// The context must be a CadastroComissaoActivity or this throws ClassCastException; the
		// activity is needed later for the validation handler and for altera.
		activity = (CadastroComissaoActivity) context;
		initGUI(controle);
	}

	private void initGUI(IControleComponenteDinamico controle) throws Exception {

		// Each label and its input share one field name, so both map to the same data entry.
		String nomeCampo = "descricao";
		lbTxDescricao = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
		add(lbTxDescricao);
		txDescricao = new ComponenteDinamico<WsEditText>(WsEditText.class, entidade, nomeCampo, controle);
		add(txDescricao);

		nomeCampo = "usuario";
		lbSpnProfissional = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
		add(lbSpnProfissional);
		spnProfissional = new ComponenteDinamico<WsSpinner>(WsSpinner.class, entidade, nomeCampo, controle);
		add(spnProfissional);

		nomeCampo = "filial";
		lbSpnFilial = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
		add(lbSpnFilial);
		spnFilial = new ComponenteDinamico<WsSpinner>(WsSpinner.class, entidade, "filial", controle);
		add(spnFilial);

		nomeCampo = "percentualcomissao";
		lbTxComissao = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
		add(lbTxComissao);
		txComissao = new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, entidade, nomeCampo, controle);
		add(txComissao);
	}

	@Override
	public void configureComponentes() throws Exception {
		// Placeholder only; each branch below replaces it with a lookup before reading it.
		CamposTO campo = new CamposTO();

		((LinearLayout) getComponente()).setOrientation(LinearLayout.VERTICAL);

		if (getDescricao() != null) {
			// The label text comes from the contact data entry for this entity and field; a null
			// or empty label falls back to the message key below.
			campo = CadastroParceiroContext.getDadosContato().getDado(txDescricao.getNomeEntidade(), txDescricao.getNomeCampo());
			lbTxDescricao.getComponente().setWsLabelStyle(1);
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals(""))
				lbTxDescricao.getComponente().setText(campo.getLabelCampo());
			else
				lbTxDescricao.getComponente().setText("standard.cliente.descricao");
		}
		// The user and branch labels use fixed keys and do no data lookup.
		if (getProfissional() != null) {
			lbSpnProfissional.getComponente().setWsLabelStyle(1);
			lbSpnProfissional.getComponente().setText("profissional");
		}
		if (getFilial() != null) {
			lbSpnFilial.getComponente().setWsLabelStyle(1);
			lbSpnFilial.getComponente().setText("standard.local.filial");
		}
		if (getComissao() != null) {
			campo = CadastroParceiroContext.getDadosContato().getDado(txComissao.getNomeEntidade(), txComissao.getNomeCampo());
			lbTxComissao.getComponente().setWsLabelStyle(1);
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals(""))
				lbTxComissao.getComponente().setText(campo.getLabelCampo());
			else
				lbTxComissao.getComponente().setText("standard.local.percentual.comissao");
			// The percentage field gets the calculator and starts at zero; preencheDadosIniciais
			// overwrites this when a stored commission is found.
			getComissao().setHabilitaCalculadora(true);
			getComissao().setValue(BigDecimal.ZERO);
		}

	}

	@Override
	public void preencheDadosIniciais() throws Exception {
		// Spinner options are loaded before any selectItemByChave call, since selection by key
		// needs the items in place.
		if (getProfissional() != null)
			getProfissional().setDados(CadastroParceiroContext.getDadosIniciaisLocal().getUsuarios());

		if (spnFilial != null && spnFilial.getComponente() != null) {
			getFilial().setDados(CadastroParceiroContext.getDadosIniciaisLocal().getFiliais());
		}

		// Any Throwable from the lookup is reported and leaves c null, so the widgets keep the
		// defaults set in configureComponentes.
		ComissaoTO c = null;
		try {
			c = CadastroParceiroContext.getFacadeLocal().getComissao(CadastroParceiroContext.getComissaoSelecionadoChave());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

		if (c != null) {
			if (getDescricao() != null)
				getDescricao().setText(c.getDescricaoComissao());
			if (getProfissional() != null)
				getProfissional().selectItemByChave(c.getChaveUsuario());
			if ((spnFilial != null) && (spnFilial.getComponente() != null))
				getFilial().selectItemByChave(c.getChaveFilial());
			if (getComissao() != null) {
				getComissao().setValue(c.getPercentual());
			}
		}

	}

	@Override
	protected void configureActions() {

	}

	@Override
	protected void configureHandler() {
		// The cast holds because the activity's getHandler returns the AndroidHandlerValidation it
		// created.
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();

		// Each registration passes the label's current text, so the labels should already be set
		// when this runs.
		if (txDescricao.getComponente() != null)
			handler.add(txDescricao.getChave(), lbTxDescricao.getComponente().getText(),
					new View[]{(View) txDescricao.getComponente()});
		if (spnProfissional.getComponente() != null)
			handler.add(spnProfissional.getChave(), lbSpnProfissional.getComponente().getText(),
					new View[]{(View) spnProfissional.getComponente()});
		if (spnFilial != null && spnFilial.getComponente() != null)
			handler.add(spnFilial.getChave(), lbSpnFilial.getComponente().getText(), new View[]{(View) spnFilial.getComponente()});
		if (txComissao.getComponente() != null) {
			handler.add(txComissao.getChave(), lbTxComissao.getComponente().getText(), new View[]{(View) txComissao.getComponente()});
		}
	}

	/**
	 * Each getter returns the wrapped widget, which is null when the component did not create one.
	 */
	public WsEditText getDescricao() {
		return txDescricao.getComponente();
	}

	public WsEditTextNumericoTeclado getComissao() {
		return txComissao.getComponente();
	}

	public WsSpinner getProfissional() {
		return spnProfissional.getComponente();
	}

	public WsSpinner getFilial() {
		return spnFilial.getComponente();
	}

	@SuppressWarnings("unchecked")
	public void salvarDados() throws Exception {
		// activity.altera stores each value in the shared commission data under the component's
		// entity and field name.
		if (getComissao() != null) {
			BigDecimal percentual = getComissao().getValue();
			activity.altera(txComissao, percentual);
		}
		if (getProfissional() != null)
			activity.altera(spnProfissional, getProfissional().getSelectedItem().getId());
		if (spnFilial != null && spnFilial.getComponente() != null)
			activity.altera(spnFilial, getFilial().getSelectedItem().getId());
		if (getDescricao() != null)
			activity.altera(txDescricao, getDescricao().getText().toString());
	}
}
