/*
 * Shows a read-only detail screen for one expense. newInstance stores the scheduling id, user id
 * and expense key in the arguments Bundle, and the getters read them back. onCreateView gets the
 * facade from ServiceManager and loads the expense by key. It then builds a scrolling stack of
 * bold-label and value pairs. If nothing was loaded, either because the key is negative or because
 * the lookup threw, it shows a centred "not selected" message.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.despesa;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

/**
 * Fragment responsavel por carregar os dados basicos referente a despesa
 */
public class AgendaDespesaDetalhesFragment extends Fragment {

	/**
	 * facade is created anew on each onCreateView from the scheduling and user ids; despesaTo
	 * holds the loaded expense and decides which of the two layouts onCreateView returns.
	 */
	private IAgendamentoFacade facade;
	private AgendaDespesaTO despesaTo;

	/**
	 * Every value the fragment needs goes into the arguments Bundle rather than into fields,
	 * because the framework keeps fragment arguments when it re-creates the fragment.
	 */
	public static AgendaDespesaDetalhesFragment newInstance(long idAgendamento, long idUsuario, long chave){
		AgendaDespesaDetalhesFragment f = new AgendaDespesaDetalhesFragment();
		Bundle args = new Bundle();
		args.putLong("idUsuario", idUsuario);
		args.putLong("chave", chave);
		args.putLong("idAgendamento", idAgendamento);
		f.setArguments(args);
		return f;
	}

	
	/**
	 * Expects the fragment to have been built through newInstance, since getArguments() is used
	 * without a null check; a missing key yields 0.
	 */
	public long getIdUsuario(){
		return this.getArguments().getLong("idUsuario", 0);
	}
	
	public long getChave(){
		return this.getArguments().getLong("chave", 0);
	}

	public long getIdAgendamento(){
		return this.getArguments().getLong("idAgendamento", 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The framework passes a null container when the fragment has no place in the view
		// hierarchy, so neither the lookup nor the layout work is done.
		if (container == null) {
			return null;
		}

		try {
			// The factory comes from ServiceManager and builds a facade bound to this scheduling
			// id and user id; the detail lookup below goes through that facade.
			IAgendamentoFacadeFactory factory = ServiceManager.get(IAgendamentoFacadeFactory.class);
			facade = factory.createFrom(getIdAgendamento(), getIdUsuario());
			// Only a non-negative key triggers the lookup; a negative key leaves despesaTo unset,
			// so the placeholder branch is taken. The default of 0 from a missing argument passes
			// this test.
			if (getChave()>=0)
				despesaTo = facade.buscaDetalhesDespesa(getChave());
		} catch (Exception e) {
			// Any failure from the factory or the lookup is handed to the handler and not
			// rethrown, so a failed load still produces a view, normally the placeholder.
			AndroidExceptionHandler.handle(e);
		}

		if (despesaTo != null) {
			// 16 dp converted to pixels once and reused for all four padding sides of the inner
			// layout.
			final int dp16 = WsAndroidViewConfiguration.calculaPixels(16);

			LinearLayout layout = new LinearLayout(getActivity());
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			//Cria um ScrollView
			ScrollView scroll = new ScrollView(getActivity());
			// Weight 1 lets the scroll view take the remaining height of the outer vertical
			// layout, so long observations scroll instead of being cut off.
			layout.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

			//Cria um LinearLayout interno para preenchimento e posicionamento dos itens de acordo com o padrão WS
			LinearLayout layoutPadding = new LinearLayout(getActivity());
			layoutPadding.setOrientation(LinearLayout.VERTICAL);
			layoutPadding.setPadding(dp16, dp16, dp16, dp16);

			//Joga o layout de paddings dentro do ScrollView
			scroll.addView(layoutPadding, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

			// Each field is a vertical sub-layout with a bold label above its value; the label
			// gets weight 1 and the value 0. The same pattern repeats for every field below.
			LinearLayout layData = new LinearLayout(getActivity());
			layData.setOrientation(LinearLayout.VERTICAL);

			WsLabel lblData = new WsLabel(getActivity(), "standard.agenda.data", true);
			lblData.setTypeface(null, Typeface.BOLD);
			lblData.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layData.addView(lblData, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

			TextView txtData = new TextView(getActivity());
			txtData.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			// A null date is shown as an empty string and never reaches DateUtil.
			txtData.setText(despesaTo.getData() != null? DateUtil.dateToString(despesaTo.getData()) : "");
			layData.addView(txtData, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

			layoutPadding.addView(layData);

			LinearLayout layTipoDespesa = new LinearLayout(getActivity());
			layTipoDespesa.setOrientation(LinearLayout.VERTICAL);

			WsLabel lblTipoDespesa = new WsLabel(getActivity(), "standard.agenda.tipodedespesa", true);
			lblTipoDespesa.setTypeface(null, Typeface.BOLD);
			lblTipoDespesa.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layTipoDespesa.addView(lblTipoDespesa, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

			TextView txtTipoDespesa = new TextView(getActivity());
			txtTipoDespesa.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			// Null text fields from the transfer object are replaced by an empty string so the
			// TextView never receives null.
			txtTipoDespesa.setText(despesaTo.getDescricaoTipoDespesa() != null ? despesaTo.getDescricaoTipoDespesa() : "");
			layTipoDespesa.addView(txtTipoDespesa, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

			layoutPadding.addView(layTipoDespesa);


			LinearLayout layNumDocumento = new LinearLayout(getActivity());
			layNumDocumento.setOrientation(LinearLayout.VERTICAL);

			WsLabel lblNumDocumento = new WsLabel(getActivity(), "standard.agenda.label.nrdocumento.long", false);
			lblNumDocumento.setTypeface(null, Typeface.BOLD);
			lblNumDocumento.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layNumDocumento.addView(lblNumDocumento, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

			TextView txtNumDocumento = new TextView(getActivity());
			txtNumDocumento.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			txtNumDocumento.setText(despesaTo.getNumeroDocumento() != null? despesaTo.getNumeroDocumento() : "");
			layNumDocumento.addView(txtNumDocumento, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

			layoutPadding.addView(layNumDocumento);

			LinearLayout layFornecedor = new LinearLayout(getActivity());
			layFornecedor.setOrientation(LinearLayout.VERTICAL);

			WsLabel lblFornecedor = new WsLabel(getActivity(), "standard.agenda.fornecedor", true);
			lblFornecedor.setTypeface(null, Typeface.BOLD);
			lblFornecedor.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layFornecedor.addView(lblFornecedor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

			TextView txtFornecedor = new TextView(getActivity());
			txtFornecedor.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			txtFornecedor.setText(despesaTo.getFornecedor() != null?despesaTo.getFornecedor() : "" );
			layFornecedor.addView(txtFornecedor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

			layoutPadding.addView(layFornecedor);

			LinearLayout layQuantidade = new LinearLayout(getActivity());
			layQuantidade.setOrientation(LinearLayout.VERTICAL);

			WsLabel lblQuantidade = new WsLabel(getActivity(), "standard.agenda.quantidade", true);
			lblQuantidade.setTypeface(null, Typeface.BOLD);
			lblQuantidade.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layQuantidade.addView(lblQuantidade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

			TextView txtQuantidade = new TextView(getActivity());
			txtQuantidade.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			// Quantity is shown with its plain toString, with no number formatting, unlike the
			// value field below.
			txtQuantidade.setText(despesaTo.getQuantidade() != null?despesaTo.getQuantidade().toString() : "");
			layQuantidade.addView(txtQuantidade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

			layoutPadding.addView(layQuantidade);

			LinearLayout layValor = new LinearLayout(getActivity());
			layValor.setOrientation(LinearLayout.VERTICAL);

			WsLabel lblValor = new WsLabel(getActivity(), "standard.agenda.valor", true);
			lblValor.setTypeface(null, Typeface.BOLD);
			lblValor.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layValor.addView(lblValor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

			TextView txtValor = new TextView(getActivity());
			txtValor.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			// A null value skips DecimalUtils entirely and shows an empty string; only non-null
			// values are formatted.
			txtValor.setText(despesaTo.getValor() != null ? DecimalUtils.formatar(despesaTo.getValor(), 1, true) : "");
			layValor.addView(txtValor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

			layoutPadding.addView(layValor);

			LinearLayout layObservacao = new LinearLayout(getActivity());
			layObservacao.setOrientation(LinearLayout.VERTICAL);

			WsLabel lblObservacao = new WsLabel(getActivity(), "agenda.resumo.observacao", true);
			lblObservacao.setTypeface(null, Typeface.BOLD);
			lblObservacao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layObservacao.addView(lblObservacao, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

			TextView txtObservacao = new TextView(getActivity());
			txtObservacao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			txtObservacao.setText(despesaTo.getObservacao() != null? despesaTo.getObservacao() : "");
			layObservacao.addView(txtObservacao, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));

			layoutPadding.addView(layObservacao);

			// The outer layout is returned, not the scroll view, so the background colour fills
			// the whole area even when the content is short.
			return layout;
		} else {
			// Placeholder shown when no expense is loaded: a white, full-size layout with one
			// centred message taken from AppMessages.
			LinearLayout layout = new LinearLayout(getActivity());
			layout.setBackgroundColor(Color.WHITE);
			layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			layout.setGravity(Gravity.CENTER);

			TextView lblVazia = new TextView(getActivity());
			lblVazia.setText(AppMessages.get("standard.agenda.despesa.nao.selecionada"));
			lblVazia.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			lblVazia.setTextColor(WsAndroidViewConfiguration.COR_LABEL);

			layout.addView(lblVazia, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			return layout;
		}

	}

}
