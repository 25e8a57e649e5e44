/*
 * initGUIPerguntaDinamica builds one question. It adds the numbered title, then picks one of four
 * builders by sglComponente. habilita then applies isEditavel to the whole answer widget, and on
 * the question screen an observation area is added last. Stored answers are read from PerguntaTO
 * to preset each widget. The type of the hosting activity decides which callbacks are wired up.
 * PesquisaPerguntaActivity receives text edits, removals and search requests. Option changes go to
 * that activity or to PesquisaResultadoActivity, and are dropped for any other host.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisapergunta;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaresultado.PesquisaResultadoActivity;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaDadosTela;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaRespostaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoOpcaoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoRespostasTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Monta a tela de uma pergunta da pesquisa conforme o componente (sglComponente): TX texto livre,
 * RB e CB uma opção, CH várias opções, PM e PS registros de outra tabela escolhidos numa tela à
 * parte. O layout devolvido tem a pergunta como primeiro filho e a resposta como segundo; a
 * área de texto leva a pergunta como tag e o número da pergunta como id. Na tela da pergunta
 * (isTelaPergunta) vem ainda a observação, com a tag "observacao" e o id da pergunta como id.
 * Cada resposta alterada é repassada à tela que hospeda o layout.
 */
public class PesquisaResultadoCriarPerguntaLayout {

	/**
	 * The host activity. Its runtime type decides which listeners and buttons are created.
	 */
	private final Activity activity;

	public PesquisaResultadoCriarPerguntaLayout(Activity activity) {
		this.activity = activity;
	}

	public WsLinearLayout initGUIPerguntaDinamica(final String idPesquisa, final String idPesquisaResultado, final PerguntaTO perguntaTO,
			boolean isTelaPergunta, boolean isPesquisaEdicao, boolean isEditavel) {
		final PesquisaPerguntaTO pergunta = perguntaTO.getPesquisaPerguntaTO();
		PesquisaPerguntaResultadoRespostasTO resultado = perguntaTO.getPesquisaPerguntaResultadoTO();

		WsLinearLayout layout = new WsLinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(0, 5, 0, 5);

		// For example, question number 3, "Idade", mandatory, gives the title "3 - Idade *".
		String titulo = pergunta.getNumeroPergunta() + " - " + pergunta.getDescricao() + (pergunta.isIdnObrigatorio() ? " *" : "");
		layout.addView(new WsLabel(activity, titulo));

		// Any sgl other than TX, RB, CB or CH, including null, falls through to the origin-table
		// builder.
		String sgl = pergunta.getSglComponente();
		View resposta;
		if ("TX".equals(sgl)) {
			resposta = criaTexto(pergunta, resultado, isTelaPergunta);
		} else if ("RB".equals(sgl) || "CB".equals(sgl)) {
			resposta = criaSelecaoSimples(pergunta, perguntaTO.getPesquisaPerguntaRespostaTOList(), getRespostasMarcadas(resultado));
		} else if ("CH".equals(sgl)) {
			resposta = criaSelecaoMultipla(pergunta, perguntaTO.getPesquisaPerguntaRespostaTOList(), getRespostasMarcadas(resultado));
		} else {
			resposta = criaTabelaOrigem(idPesquisa, idPesquisaResultado, pergunta, resultado, isEditavel);
		}
		// Runs after the widget is built and recurses through its children, so every option and
		// button inside follows isEditavel.
		habilita(resposta, isEditavel);
		layout.addView(resposta);

		if (isTelaPergunta) {
			WsLabel lblObservacao = new WsLabel(activity, AppMessages.get("label.observacao"));
			layout.addView(lblObservacao);
			// The observation starts empty when there is no result or no stored result record.
			String observacao = resultado != null && resultado.getPesquisaPerguntaResultadoTO() != null
					? resultado.getPesquisaPerguntaResultadoTO().getObservacao() : null;
			WsTextArea txtObservacao = new WsTextArea(activity, observacao != null ? observacao : "");
			txtObservacao.setTag("observacao");
			// The pk is parsed as an int, so a non-numeric pk throws NumberFormatException.
			txtObservacao.setId(Integer.parseInt(pergunta.getPk()));
			habilita(txtObservacao, isEditavel);
			layout.addView(txtObservacao);
		}
		return layout;
	}

	private View criaTexto(final PesquisaPerguntaTO pergunta, PesquisaPerguntaResultadoRespostasTO resultado, boolean isTelaPergunta) {
		String valor = resultado != null && resultado.getPesquisaPerguntaResultadoTO() != null
				? resultado.getPesquisaPerguntaResultadoTO().getValor() : null;
		WsTextArea txtResposta = new WsTextArea(activity, valor != null ? valor : "");
		txtResposta.setId(pergunta.getNumeroPergunta());
		txtResposta.setTag(pergunta);
		// On the question screen each change is saved at once; the result screen reads all text
		// answers when it saves (PesquisaResultadoActivity.alterarRepostaTextBox).
		if (isTelaPergunta && activity instanceof PesquisaPerguntaActivity) {
			txtResposta.addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				// Runs after every edit, so the activity is called once per keystroke. It receives
				// the question, not the typed text.
				public void afterTextChanged(Editable s) {
					((PesquisaPerguntaActivity) activity).getDadosTextBox(pergunta);
				}
			});
		}
		return txtResposta;
	}

	private View criaSelecaoSimples(final PesquisaPerguntaTO pergunta, final List<PesquisaPerguntaRespostaTO> respostas, Set<String> marcadas) {
		WsRadioGroup grupo = new WsRadioGroup(activity);
		grupo.setOrientation(LinearLayout.VERTICAL);
		// Radio ids are 1-based positions in respostas: answer i gets id i + 1, so checkedId - 1
		// leads back to the list index. For example, the second answer has id 2 and maps to index
		// 1.
		int marcado = -1;
		for (int i = 0; i < respostas.size(); i++) {
			RadioButton opcao = new RadioButton(activity);
			opcao.setId(i + 1);
			opcao.setText(respostas.get(i).getDescricao());
			grupo.addView(opcao);
			// If several answers are marked, the last one in list order wins, because marcado is
			// overwritten.
			if (marcadas.contains(respostas.get(i).getPk())) {
				marcado = i + 1;
			}
		}
		if (marcado != -1) {
			// check runs before the listener is set, so the preset selection is not reported back
			// to the activity.
			grupo.check(marcado);
		}
		grupo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// A cleared group reports -1. It is ignored, so clearing the group sends nothing.
				if (checkedId <= 0) {
					return;
				}
				List<String> selecionadas = new ArrayList<String>(1);
				selecionadas.add(respostas.get(checkedId - 1).getPk());
				alteraOpcoes(new PesquisaDadosTela(pergunta, null, selecionadas, null));
			}
		});
		return grupo;
	}

	private View criaSelecaoMultipla(final PesquisaPerguntaTO pergunta, final List<PesquisaPerguntaRespostaTO> respostas, Set<String> marcadas) {
		final LinearLayout lay = new LinearLayout(activity);
		lay.setOrientation(LinearLayout.VERTICAL);
		// The boxes are kept in the same order as respostas, so box i stands for answer i.
		final List<CheckBox> opcoes = new ArrayList<CheckBox>();
		for (PesquisaPerguntaRespostaTO resposta : respostas) {
			CheckBox opcao = new CheckBox(activity);
			opcao.setText(resposta.getDescricao());
			opcao.setChecked(marcadas.contains(resposta.getPk()));
			opcoes.add(opcao);
			lay.addView(opcao);
		}
		// One listener is shared by all the boxes. On any change it rebuilds the full list of
		// checked answers instead of sending only the box that changed. For example, with A
		// checked, B unchecked and C checked, it sends [pkA, pkC].
		CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				List<String> selecionadas = new ArrayList<String>();
				for (int i = 0; i < opcoes.size(); i++) {
					if (opcoes.get(i).isChecked()) {
						selecionadas.add(respostas.get(i).getPk());
					}
				}
				alteraOpcoes(new PesquisaDadosTela(pergunta, null, selecionadas, null));
			}
		};
		// The listeners are attached after setChecked, so the preset state is not reported back.
		for (CheckBox opcao : opcoes) {
			opcao.setOnCheckedChangeListener(listener);
		}
		return lay;
	}

	/**
	 * Lists the records already chosen; on the question screen each can be removed and a button
	 * opens the search of the origin table.
	 */
	private View criaTabelaOrigem(final String idPesquisa, final String idPesquisaResultado, final PesquisaPerguntaTO pergunta,
			PesquisaPerguntaResultadoRespostasTO resultado, boolean isEditavel) {
		LinearLayout lay = new LinearLayout(activity);
		lay.setOrientation(LinearLayout.VERTICAL);
		if (resultado != null && resultado.getPesquisaTabelaOrigemTOList() != null) {
			for (final PesquisaTabelaOrigemTO item : resultado.getPesquisaTabelaOrigemTOList()) {
				LinearLayout linha = new LinearLayout(activity);
				linha.setOrientation(LinearLayout.HORIZONTAL);
				// Shows "codigo - descricao", or just the description when there is no code.
				String texto = item.getCodigo() != null ? item.getCodigo() + " - " + item.getDescricao() : item.getDescricao();
				WsLabel lblItem = new WsLabel(activity, texto);
				// Zero width with weight 1 makes the label fill the row, which leaves the remove
				// button at its end.
				lblItem.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
				linha.addView(lblItem);
				if (isEditavel && activity instanceof PesquisaPerguntaActivity) {
					final LinearLayout linhaRemovida = linha;
					Button btnRemover = new Button(activity);
					btnRemover.setText(AppMessages.get("button.remover"));
					btnRemover.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							((PesquisaPerguntaActivity) activity).removerPesquisaPergResulOpcao(item.getIdPesquisaPergResulOpcao());
							// The activity is asked to remove the option, and the row is then
							// hidden rather than removed from the layout.
							linhaRemovida.setVisibility(View.GONE);
						}
					});
					linha.addView(btnRemover);
				}
				lay.addView(linha);
			}
		}
		// The search button exists only when the question is editable and hosted by
		// PesquisaPerguntaActivity. Elsewhere the list is read-only.
		if (isEditavel && activity instanceof PesquisaPerguntaActivity) {
			Button btnSelecionar = new Button(activity);
			btnSelecionar.setText(AppMessages.get("button.pesquisar"));
			btnSelecionar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((PesquisaPerguntaActivity) activity).abrirTelaPesquisaItem(idPesquisa, idPesquisaResultado, pergunta.getPk(), pergunta.getNumeroPergunta());
				}
			});
			lay.addView(btnSelecionar);
		}
		return lay;
	}

	/**
	 * Collects the answer ids of the stored options, to compare with each answer's pk. The set is
	 * empty when there is no result or no option list.
	 */
	private Set<String> getRespostasMarcadas(PesquisaPerguntaResultadoRespostasTO resultado) {
		Set<String> marcadas = new HashSet<String>();
		if (resultado != null && resultado.getPesquisaPerguntaResultadoOpcaoTOList() != null) {
			for (PesquisaPerguntaResultadoOpcaoTO opcao : resultado.getPesquisaPerguntaResultadoOpcaoTOList()) {
				marcadas.add(opcao.getIdPesquisaPergResposta());
			}
		}
		return marcadas;
	}

	/**
	 * Any other host type drops the change without notice.
	 */
	private void alteraOpcoes(PesquisaDadosTela dados) {
		if (activity instanceof PesquisaPerguntaActivity) {
			((PesquisaPerguntaActivity) activity).alterarPesquisaPerguntaResultadoOpcaoLista(dados);
		} else if (activity instanceof PesquisaResultadoActivity) {
			((PesquisaResultadoActivity) activity).alterarPesquisaPerguntaResultadoOpcaoLista(dados);
		}
	}

	/**
	 * Sets the view and every descendant. For example, disabling a radio group also disables each
	 * of its buttons.
	 */
	private void habilita(View view, boolean habilitado) {
		view.setEnabled(habilitado);
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup grupo = (android.view.ViewGroup) view;
			for (int i = 0; i < grupo.getChildCount(); i++) {
				habilita(grupo.getChildAt(i), habilitado);
			}
		}
	}
}
