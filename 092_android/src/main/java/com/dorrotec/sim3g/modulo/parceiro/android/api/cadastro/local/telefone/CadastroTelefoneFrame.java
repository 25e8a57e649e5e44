/*
 * Builds the phone-list screen and answers the facade and dynamic-field callbacks for it. The
 * constructor assembles the view tree through initGUI, getCorpo and getBotoes, then wires the add
 * button. The tree stacks a toolbar, an empty tour-guide layout, the add button and a
 * ListViewTelefone. While building, it registers tutorial entries in the activity's shared
 * mapConfigTelefone, which getTutorialTO later turns into the screen tutorial. Field metadata
 * comes from CadastroParceiroContext, and a facade update of the phone list is forwarded to the
 * list view.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.telefone;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.listener.IContatoFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class CadastroTelefoneFrame implements IControleComponenteDinamico, IContatoFacadeListener, ILocalFacadeListener, ITutorialFrame {

	private LinearLayout rootView;
	private WsLinearLayout layParent;
	private Button btAdd;
	private ListViewTelefone listaTelefone;
	private CadastroTelefoneActivity context;
	private WsLinearLayout layTourGuide;

	/**
	 * Order matters: configureActions attaches the click handler to btAdd, and btAdd exists only
	 * once initGUI has run through getBotoes.
	 */
	public CadastroTelefoneFrame(CadastroTelefoneActivity activity, List<TableTO> telefone) {
		this.context = activity;
		this.initGUI(telefone);
		this.configureActions();
	}

	/**
	 * The root is a white vertical layout filling its parent; everything else lives in the body
	 * from getCorpo.
	 */
	private void initGUI(List<TableTO> telefone) {
		this.rootView = new LinearLayout(context);
		this.rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.rootView.setBackgroundColor(Color.WHITE);
		this.rootView.setOrientation(LinearLayout.VERTICAL);
		this.rootView.addView(getCorpo(telefone), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * The buttons get weight 0 and the list weight 1, so the button row keeps its wrapped height
	 * and the list takes the remaining vertical space. Each tutorial entry is keyed by its enum
	 * constant's string form, so building again for the same keys stores under those keys again
	 * rather than under new ones.
	 */
	private LinearLayout getCorpo(List<TableTO> telefones) {
		layParent = new WsLinearLayout(context);
		layParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layParent.setOrientation(LinearLayout.VERTICAL);
		layParent.setGravity(Gravity.CENTER);
		layParent.setPadding(16, 0, 16, 0);
        layParent.addView(WsAndroidViewUtil.getLayoutToolbar(context, AppMessages.get("cadastro.cliente.telefone"), null));
		listaTelefone = new ListViewTelefone(context, telefones);
		// An empty layout whose only job is to anchor the screen-level tutorial step; it adds no
		// content of its own.
		layTourGuide = new WsLinearLayout(context);
		layParent.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		layParent.addView(getBotoes(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		layParent.addView(listaTelefone, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		context.mapConfigTelefone.put(EWSTutorialTela.CLI_CADASTROLOCAL_ListagemTelefone.toString(),
				WSTutorialConfiguracao.builder.view(layTourGuide)
						.codigo(EWSTutorialTela.CLI_CADASTROLOCAL_ListagemTelefone)
						.build());

		// The list entry is registered only when the list already has a first child view;
		// otherwise the tutorial is built without a step for the list rows.
		if (listaTelefone.getChildAt(0) != null) {
			context.mapConfigTelefone.put(EWSTutorialControle.CLI_CADASTROLOCAL_ListagemTelefone_lstTelefones.toString(),
					WSTutorialConfiguracao.builder.view(listaTelefone.getChildAt(0))
							.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_ListagemTelefone_lstTelefones)
							.build());
		}

		return layParent;
	}

	/**
	 * Wraps the add button in a horizontal white row aligned to the bottom and registers it as a
	 * tutorial target.
	 */
	private LinearLayout getBotoes() {
		LinearLayout layBotoesFinais = new LinearLayout(context);
		layBotoesFinais.setBackgroundColor(Color.WHITE);
		layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
		layBotoesFinais.setGravity(Gravity.BOTTOM);

		LinearLayout layBtAcao = new LinearLayout(context);
		// The button is inflated from a layout resource with no parent, so the size it fills comes
		// from the params given when it is added to layBtAcao.
		btAdd = (Button) context.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btAdd.setText(AppMessages.get("button.adicionar").toUpperCase());
		btAdd.setGravity(Gravity.CENTER);
		btAdd.setTypeface(null, Typeface.NORMAL);
		layBtAcao.addView(btAdd, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

		context.mapConfigTelefone.put(EWSTutorialControle.CLI_CADASTROLOCAL_ListagemTelefone_btnAdicionar.toString(),
				WSTutorialConfiguracao.builder.view(btAdd)
						.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_ListagemTelefone_btnAdicionar)
						.build());

		return layBotoesFinais;
	}

	public ViewGroup getView() {
		return this.rootView;
	}

	/**
	 * The null check only guards the case where getBotoes did not run; normally btAdd is set by
	 * the constructor before this call.
	 */
	private void configureActions() {
		if (btAdd != null) {
			btAdd.setOnClickListener(new OnClickListener() {

				@Override
				public void onClickHandler(View view) throws Exception {
					// Adding a phone is delegated to the activity, which opens the add screen.
					context.irTelaAdicionarTelefone();
				}
			});
		}
	}

	/**
	 * Whether a dynamic field is editable comes from the contact data's entry for the component's
	 * entity and field names.
	 */
	@Override
	public boolean isEnabled(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosContato().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isEditavel();
	}

	@Override
	public boolean isVisible(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosContato().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).isVisivel();
	}

	@Override
	public String getLabel(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosContato().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getLabelCampo();
	}

	/**
	 * Reads the current value from the contact data, using the same entity and field pair that
	 * labels and flags use.
	 */
	@Override
	public Object getValue(final IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosContato().getVaue(componente.getNomeEntidade(), componente.getNomeCampo());
	}

    @Override
	public String getValidation(IComponenteDinamicoEntidadeCampo componente) throws Exception {
		return CadastroParceiroContext.getDadosContato().getDado(componente.getNomeEntidade(), componente.getNomeCampo()).getValidacao();
	}

	/**
	 * Writes the new value into the client data rather than the contact data.
	 */
	@Override
	public void alteraDado(IComponenteDinamicoEntidadeCampo componente, Object valor) throws Exception {
		CadastroParceiroContext.getDadosCliente().alteraDado(componente.getNomeEntidade(), componente.getNomeCampo(), valor);
	}

	/**
	 * The listener callbacks from here on are empty on this screen, except atualizaTelefones,
	 * getValue by entity and field names, and getTutorialTO.
	 */
	@Override
	public void atualizaReferencias(List<TableTO> listaReferencia) throws Exception {

	}

	@Override
	public void atualizaContatos(List<TableTO> listaReferencia) throws Exception {

	}

	@Override
	public void atualizaTelefone(TelefoneTO telefone) throws Exception {

	}

	/**
	 * The only facade update that changes this screen: the new list replaces the adapter's list
	 * and the rows are redrawn.
	 */
	@Override
	public void atualizaTelefones(List<TableTO> telefones) throws Exception {
		listaTelefone.atualizaComponentes(telefones);

	}

	@Override
	public void atualizaEmail(EmailTO email) throws Exception {

	}

	@Override
	public void atualizaEmails(List<TableTO> emails) throws Exception {

	}

	@Override
	public void atualizaTelefonePadrao(TelefoneTO telefone) throws Exception {

	}

	@Override
	public void atualizaEmailPadrao(EmailTO email) throws Exception {

	}

	@Override
	public void atualizaTipoLocais(List<ComboTO> tipoLocaisCombo) throws Exception {

	}

	@Override
	public void atualizaTipologias(List<ComboTO> tipologiasCombo) throws Exception {

	}

	@Override
	public void atualizaCidades(List<ComboTO> cidadesCombo) throws Exception {

	}

	@Override
	public void atualizaLocais(List<TableTO> locais) throws Exception {

	}

	@Override
	public void atualizaComissoes(List<TableTO> comissoesCombo) throws Exception {

	}

	@Override
	public void atualizaFiliais(List<ComboTO> filiasCombo, List<ComboTO> distancias) throws Exception {

	}

	@Override
	public void atualizaTabelaPrecoList(List<ComboTO> tabelaPrecoList) {

	}

	@Override
	public void atualizaTabelaPreco(ComboTO tabela) {

	}

	@Override
	public void atualizaPesquisaTabelaPreco(List<ComboTO> tabelaPrecoList) {

	}

	@Override
	public void atualizaPesquisaCondicaoPagamento(List<ComboTO> condicaoPagamentoList) {

	}

	@Override
	public void atualizaCondicaoPagamentoList(List<ComboTO> condicaoPagamentoList) {

	}

	@Override
	public void atualizaCondicaoPagamento(ComboTO condicaoPagamento) {

	}

	@Override
	public void atualizaTipoCobrancaList(List<ComboTO> tipoCobrancaList) {

	}

	@Override
	public void atualizaPesquisaTipoCobranca(List<ComboTO> tipoCobrancaList) {

	}

	@Override
	public void atualizaTipoCobranca(ComboTO tipoCobranca) {

	}

	@Override
	public void atualizaContato(TableTO contatoTable) throws Exception {

	}

	@Override
	public void atualizaPesquisaFilial(List<ComboTO> filiasCombo) {

	}

	@Override
	public void atualizaPesquisaProfissional(List<ComboTO> profissionaisCombo) {

	}

	@Override
	public void atualizaProfissionais(List<ComboTO> profissionaisCombo) throws Exception {

	}

	@Override
	public void atualizaReferencia(TableTO referencia) throws Exception {

	}

	@Override
	public void atualizaComissaoProfissionais(List<ComboTO> profissionaisCombo) throws Exception {

	}

	@Override
	public void atualizaComissaoFiliais(List<ComboTO> filiasCombo) throws Exception {

	}

	/**
	 * This lookup by names reads from the client data, unlike the component-based getValue, which
	 * reads the contact data.
	 */
	@Override
	public Object getValue(final String nomeEntidade, String nomeCampo) throws Exception {
		return CadastroParceiroContext.getDadosCliente().getVaue(nomeEntidade, nomeCampo);
	}

	@Override
	public void atualizaDadosIniciais(DadosIniciaisCadastroLocalTO dadosIniciaisCadastroLocalTO) {

	}

	@Override
	public void atualizaCidadeList(List<ComboTO> cidadeCombo) {

	}

	@Override
	public void atualizaUFs(List<ComboTO> ufCombo) {

	}

	@Override
	public void atualizaPesquisaLocais(List<TableTO> locaisTable) throws Exception {

	}

	@Override
	public void atualizaItemParceiroRota(ParceiroRotaTO parceiroRotaTO) {

	}

	@Override
	public void removerEmailPadrao() {
	}

	@Override
	public void removerTelefonePadrao() {
	}

	@Override
	public void atualizarContadorContato(int qtdContato) {
	}

	@Override
	public void atualizarListaContato(List<ContatoPessoaTO> listaContato) {
	}

	/**
	 * Builds the tutorial from every configuration registered in mapConfigTelefone, both by this
	 * frame and by anything else that shares that activity map.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		return WSTutorial.build(EWSTutorialTela.CLI_CADASTROLOCAL_ListagemTelefone, context.mapConfigTelefone.values());
	}

	@Override
	public void atualizaImagemContato(final String imagemContato) {
	}

    @Override
    public <T extends IPrimaryKey & IDescricao> void serializeComboTO(final List<T> idDescricaoTOs) {
    }

	@Override
	public void atualizaInscricaoEstadualProdutorRural(String siglaUF, boolean isProdutorRural) {
	}

	@Override
	public void atualizaTipoReferenciaList(List<ComboTO> referenciasCombo) {

	}

	@Override
	public void atualizaSegmentos(List<ComboTO> segmentos) throws Exception {
	}

	@Override
	public void buscaTipoReferenciaList() throws Exception {

	}

	@Override
	public void atualizaIdContato(long idContatoContexto) {
	}

	@Override
	public void anonimizarDialogRelatorio(Long idRelatorio) {
	}
}
