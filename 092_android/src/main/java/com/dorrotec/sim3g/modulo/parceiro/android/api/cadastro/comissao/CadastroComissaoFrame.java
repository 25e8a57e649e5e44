/*
 * Builds the commission screen's view: a white vertical root holding a toolbar and a scroll view
 * into which the AbaComissaoDinamica form draws itself. It also acts as the form's control object.
 * Its callbacks answer enabled, visible, label, value and validation questions by looking up the
 * component's entity and field in the shared commission data. getValue(String, String) reads the
 * client data instead. alteraDado is empty, so edits reach the shared data only when salvarDados
 * forwards to the form, which writes through the activity.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.comissao;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.util.api.AppMessages;

public class CadastroComissaoFrame implements IControleComponenteDinamico {

	private LinearLayout rootView;
	private CadastroComissaoActivity context;
	private AbaComissaoDinamica<WsLinearLayout> comissaoFormulario;

	public CadastroComissaoFrame(CadastroComissaoActivity activity, boolean cadastro) {
		this.context = activity;
		initGUI(cadastro);
	}

	private void initGUI(boolean adicionar) {
		rootView = new LinearLayout(context);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		// Weight 0 with WRAP_CONTENT height sizes the body to its content instead of stretching
		// it.
		rootView.addView(getCorpo(adicionar), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
	}

	private LinearLayout getCorpo(boolean cadastro) {
		LinearLayout layCorpo = new WsLinearLayout(context);
		layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setGravity(Gravity.CENTER);

		// The toolbar takes its title from the message key; it is added above the scroll view.
		layCorpo.addView(WsAndroidViewUtil.getLayoutToolbar(context, AppMessages.get("cadastro.cliente.comissao"), null));

		ScrollView wrapper = new ScrollView(context);
		// setPadding takes pixels, so the side inset does not scale with screen density.
		wrapper.setPadding(16, 0, 16, 0);

		try {
			// Passing this makes the form's components use the callbacks below. A failure is
			// reported, and the scroll view is still added without a form.
			comissaoFormulario = new AbaComissaoDinamica<WsLinearLayout>(context, WsLinearLayout.class, this);
			comissaoFormulario.desenhar(wrapper);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

		layCorpo.addView(wrapper);

		return layCorpo;
	}

	public ViewGroup getView() {
		return rootView;
	}

	@Override
	public boolean isEnabled(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		// Editability comes from the commission data entry for the component's entity and field;
		// the next three callbacks use the same lookup.
		return CadastroParceiroContext.getDadosComissao().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isEditavel();
	}

	@Override
	public boolean isVisible(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosComissao().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isVisivel();
	}

	@Override
	public String getLabel(IComponenteDinamicoEntidadeCampo componente) throws Exception {

		return CadastroParceiroContext.getDadosComissao().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getLabelCampo();
	}

	@Override
	public Object getValue(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosComissao().getVaue(componente.getNomeEntidade(), componente.getNomeCampo());
	}

	@Override
	public String getValidation(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosComissao().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getValidacao();
	}

	@Override
	public Object getValue(String nomeEntidade, String nomeCampo) throws Exception {

		// Unlike the component-based overload, this reads from the client data rather than the
		// commission data.
		return CadastroParceiroContext.getDadosCliente().getVaue(nomeEntidade, nomeCampo);
	}

	@Override
	public void alteraDado(IComponenteDinamicoEntidadeCampo componente, Object valor) throws Exception {
	}

	/**
	 * Needs the form created in getCorpo; called by the activity before it persists the
	 * commission.
	 */
	public void salvarDados() throws Exception {
		comissaoFormulario.salvarDados();
	}
}
