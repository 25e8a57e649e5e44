/*
 * initGUIPerguntaDinamica builds the title, the optional help text and a background layout. Grid
 * types (MDO, MDM, PDP) then return early with a table from criaGrade. Every other type gets a
 * layout tagged with the question id, filled by criaCampos, by criaOpcoes or inline for CTS, CCD
 * and CNV. An unknown sgl leaves that layout empty. setIdCliente must be called before building
 * for a CCD question to default to the client. criaRadio, criaHora and toBigDecimal turn stored
 * answer values into the preset state of the widgets.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.android.view.widget.tablegrid.TableGridForObject;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPergResulOpcaoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPergResultadoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPergTipoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPerguntaJsonTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Monta a resposta de uma pergunta do formulário conforme o tipo (sgl) e preenche com a resposta
 * anterior, quando houver. A estrutura segue o que PesquisaPerguntaFrame.getDados lê de volta:
 * o bloco da resposta leva o id da pergunta como tag (nas grades, a própria tabela), e fica
 * dentro de um layout cujo fundo marca a pergunta obrigatória sem resposta.
 * CTF campos (ALF, DAT, NUM, DEH) com tag item[0]; MTE opções (rádio com id da opção ou caixas
 * com id item[0]); CTS texto com tipo de resposta PST/NGT/IDF; CCD registros de outra tabela;
 * CNV número; MDO, MDM e PDP grades linhas x colunas. "Outro" usa as tags PEROUTRO e
 * PEROUTRORADIO seguidas do id da pergunta.
 */
public class PesquisaResultadoCriarPerguntaLayout {

	/**
	 * Supplies the context for each widget and the facade that loads CCD table items.
	 */
	private final PesquisaPerguntaActivity activity;
	/**
	 * Stays null until setIdCliente is called, and is read only when building CCD questions.
	 */
	private String idCliente;

	public PesquisaResultadoCriarPerguntaLayout(PesquisaPerguntaActivity activity) {
		this.activity = activity;
	}

	/**
	 * With no earlier answer, a CCD question on the parceiro table starts on this client.
	 */
	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}

	/**
	 * A null respostaTO, or one with no answers, is treated as an empty list, so every builder can
	 * iterate without null checks.
	 */
	public View initGUIPerguntaDinamica(PesquisaJsonTO pesquisaTO, PesquisaPerguntaJsonTO perguntaTO, PesquisaPergResultadoJsonTO respostaTO) throws Exception {
		List<PesquisaPergResulOpcaoJsonTO> respostas = respostaTO != null && respostaTO.getRespostas() != null
				? respostaTO.getRespostas() : Collections.<PesquisaPergResulOpcaoJsonTO>emptyList();
		PesquisaPergTipoJsonTO tipo = perguntaTO.getTipo();
		String sgl = tipo.getSgl();

		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setOrientation(LinearLayout.VERTICAL);
		// Only Boolean.TRUE adds the mark; a null flag counts as not mandatory.
		String titulo = perguntaTO.getTitulo() + (Boolean.TRUE.equals(perguntaTO.isObrigatoria()) ? " *" : "");
		layGeral.addView(new WsLabel(activity, titulo));
		// The help text is shown only when the flag is TRUE and the text is not null.
		if (Boolean.TRUE.equals(perguntaTO.isExibirAjuda()) && perguntaTO.getTextoAjuda() != null) {
			layGeral.addView(new WsLabel(activity, perguntaTO.getTextoAjuda()));
		}

		// The frame colours this layout's background, so it wraps the answer block.
		WsLinearLayout layFundo = new WsLinearLayout(activity);
		layFundo.setOrientation(LinearLayout.VERTICAL);
		layGeral.addView(layFundo);

		// Grids return early with no tagged layout. The table returned by criaGrade carries the
		// tag, inside an extra LinearLayout.
		if ("MDO".equals(sgl) || "MDM".equals(sgl) || "PDP".equals(sgl)) {
			LinearLayout layTabela = new LinearLayout(activity);
			layTabela.addView(criaGrade(perguntaTO, tipo, respostas));
			layFundo.addView(layTabela);
			return layGeral;
		}

		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setTag(perguntaTO.getId());
		layFundo.addView(lay);

		// A null flag counts as false.
		boolean outro = Boolean.TRUE.equals(perguntaTO.isExibirOutro());
		if ("CTF".equals(sgl)) {
			criaCampos(lay, perguntaTO, tipo, respostas, outro);
		} else if ("MTE".equals(sgl)) {
			criaOpcoes(lay, perguntaTO, tipo, respostas, outro);
		} else if ("CTS".equals(sgl)) {
			// CTS uses only the first stored answer.
			PesquisaPergResulOpcaoJsonTO resposta = respostas.isEmpty() ? null : respostas.get(0);
			lay.addView(new WsTextArea(activity, resposta != null && resposta.getRespostaDescricao() != null ? resposta.getRespostaDescricao() : ""));
			WsRadioGroup rg = new WsRadioGroup(activity);
			rg.setOrientation(LinearLayout.HORIZONTAL);
			// A null flag counts as show; only an explicit false hides the three radios. The group
			// is still added, but empty.
			if (tipo.getExibirTipoResposta() == null || tipo.getExibirTipoResposta()) {
				String sglResposta = resposta != null ? resposta.getSglRespostaDescricao() : null;
				rg.addView(criaRadio("PST", AppMessages.get("pesquisa.resposta.positiva"), sglResposta));
				rg.addView(criaRadio("NGT", AppMessages.get("pesquisa.resposta.negativa"), sglResposta));
				rg.addView(criaRadio("IDF", AppMessages.get("pesquisa.resposta.indiferente"), sglResposta));
			}
			lay.addView(rg);
		} else if ("CCD".equals(sgl)) {
			// The table items are loaded from the facade every time such a question is built.
			List<ComboTO> itens = activity.getFacade().getTabelaComboTO(tipo.getTabela());
			List<ComboTO> selecionados = new ArrayList<ComboTO>();
			for (ComboTO item : itens) {
				for (PesquisaPergResulOpcaoJsonTO resposta : respostas) {
					// Items with a null id are skipped. An item that matches several answers is
					// added once per match.
					if (item.getId() != null && item.getIdLong() == resposta.getIdRegistroTabelaOrigem()) {
						selecionados.add(item);
					}
				}
				// The client default applies only with no stored answer, a table named parceiro in
				// any case, and an item id string equal to idCliente.
				if (respostas.isEmpty() && idCliente != null && "parceiro".equalsIgnoreCase(tipo.getTabela()) && idCliente.equals(item.getId())) {
					selecionados.add(item);
				}
			}
			if (Boolean.TRUE.equals(tipo.isVariasRespostas())) {
				lay.addView(new WsMultiChoice(activity, itens, selecionados));
			} else {
				// A single choice gets a blank first entry with a null id. The spinner shows the
				// first match, or the blank when nothing matched. For example, items [A, B] with B
				// selected give [blank, A, B] showing B.
				List<ComboTO> comVazio = new ArrayList<ComboTO>(itens.size() + 1);
				comVazio.add(new ComboTO((String) null, ""));
				comVazio.addAll(itens);
				lay.addView(new WsSpinner(activity, comVazio, selecionados.isEmpty() ? comVazio.get(0) : selecionados.get(0)));
			}
		} else if ("CNV".equals(sgl)) {
			WsEditTextNumericoTeclado numero = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE);
			if (!respostas.isEmpty()) {
				// toBigDecimal returns null for blank or unparsable text.
				numero.setValue(toBigDecimal(respostas.get(0).getRespostaDescricao()));
			}
			lay.addView(numero);
		}
		return layGeral;
	}

	private void criaCampos(WsLinearLayout lay, PesquisaPerguntaJsonTO perguntaTO, PesquisaPergTipoJsonTO tipo,
			List<PesquisaPergResulOpcaoJsonTO> respostas, boolean outro) {
		// opcao holds the data-type sgl that picks each field's widget.
		String sglTipoDado = tipo.getOpcao();
		List<PesquisaPergResulOpcaoJsonTO> normais = new ArrayList<PesquisaPergResulOpcaoJsonTO>();
		PesquisaPergResulOpcaoJsonTO respostaOutro = null;
		for (PesquisaPergResulOpcaoJsonTO resposta : respostas) {
			// At most one "outro" answer is kept, the last in the list. The rest are matched to
			// items by position.
			if (resposta.isIdnRespostaOutro()) {
				respostaOutro = resposta;
			} else {
				normais.add(resposta);
			}
		}
		int posicao = 0;
		for (String[] item : tipo.getItens()) {
			PesquisaPergResulOpcaoJsonTO resposta = null;
			for (PesquisaPergResulOpcaoJsonTO r : normais) {
				// Matches respPosicaoLinha to the item index, and the last match wins. For
				// example, the third item (posicao 2) takes the answer whose respPosicaoLinha is
				// 2.
				if (r.getRespPosicaoLinha() == posicao) {
					resposta = r;
				}
			}
			WsLinearLayout linha = new WsLinearLayout(activity);
			linha.setOrientation(LinearLayout.VERTICAL);
			linha.addView(new WsLabel(activity, item[1]));
			View campo;
			// Any type other than DAT, NUM and DEH, including ALF, gets a text area.
			if ("DAT".equals(sglTipoDado)) {
				campo = new WsDatePicker(activity, resposta != null ? resposta.getRespostaData() : null);
			} else if ("NUM".equals(sglTipoDado)) {
				WsEditTextNumericoTeclado numero = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE);
				if (resposta != null) {
					numero.setValue(toBigDecimal(resposta.getRespostaDescricao()));
				}
				campo = numero;
			} else if ("DEH".equals(sglTipoDado)) {
				WsLinearLayout dataHora = new WsLinearLayout(activity);
				dataHora.setOrientation(LinearLayout.HORIZONTAL);
				dataHora.addView(new WsDatePicker(activity, resposta != null ? resposta.getRespostaData() : null));
				dataHora.addView(criaHora(resposta != null ? resposta.getRespostaHora() : null));
				campo = dataHora;
			} else {
				campo = new WsTextArea(activity, resposta != null && resposta.getRespostaDescricao() != null ? resposta.getRespostaDescricao() : "");
			}
			// The field carries item[0]; for DEH the tag goes on the horizontal wrapper, not on
			// the pickers.
			campo.setTag(item[0]);
			linha.addView(campo);
			lay.addView(linha);
			posicao++;
		}
		// The "outro" field is offered only for ALF and NUM; for DAT and DEH the flag has no
		// effect.
		if (outro && ("ALF".equals(sglTipoDado) || "NUM".equals(sglTipoDado))) {
			WsLinearLayout linha = new WsLinearLayout(activity);
			linha.setOrientation(LinearLayout.VERTICAL);
			linha.addView(new WsLabel(activity, AppMessages.get("pesquisa.resposta.outro")));
			View campo;
			if ("NUM".equals(sglTipoDado)) {
				WsEditTextNumericoTeclado numero = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE);
				if (respostaOutro != null) {
					numero.setValue(toBigDecimal(respostaOutro.getRespostaDescricao()));
				}
				campo = numero;
			} else {
				campo = new WsTextArea(activity, respostaOutro != null && respostaOutro.getRespostaDescricao() != null ? respostaOutro.getRespostaDescricao() : "");
			}
			campo.setTag("PEROUTRO" + perguntaTO.getId());
			linha.addView(campo);
			lay.addView(linha);
		}
	}

	private void criaOpcoes(WsLinearLayout lay, PesquisaPerguntaJsonTO perguntaTO, PesquisaPergTipoJsonTO tipo,
			List<PesquisaPergResulOpcaoJsonTO> respostas, boolean outro) {
		// Option ids are kept as Long. Answers that are not "outro" and have a null option id are
		// ignored.
		List<Long> marcadas = new ArrayList<Long>();
		PesquisaPergResulOpcaoJsonTO respostaOutro = null;
		for (PesquisaPergResulOpcaoJsonTO resposta : respostas) {
			if (resposta.isIdnRespostaOutro()) {
				respostaOutro = resposta;
			} else if (resposta.getIdPesquisaPerguntaOpcao() != null) {
				marcadas.add(resposta.getIdPesquisaPerguntaOpcao());
			}
		}
		WsTextArea txtOutro = null;
		// A single text area is created here and placed after the "outro" box or radio.
		if (outro) {
			txtOutro = new WsTextArea(activity, respostaOutro != null && respostaOutro.getRespostaDescricao() != null ? respostaOutro.getRespostaDescricao() : "");
			txtOutro.setTag("PEROUTRO" + perguntaTO.getId());
		}
		if (Boolean.TRUE.equals(tipo.isVariasRespostas())) {
			WsLinearLayout opcoes = new WsLinearLayout(activity);
			opcoes.setOrientation(LinearLayout.VERTICAL);
			for (String[] item : tipo.getItens()) {
				WsCheckBox ch = new WsCheckBox(activity);
				// item[0] must be numeric text, or Integer.valueOf throws. The view id is the
				// option id.
				ch.setId(Integer.valueOf(item[0]));
				ch.setText(item[1]);
				// Converted with Long.valueOf to compare with the Long values in marcadas.
				ch.setChecked(marcadas.contains(Long.valueOf(item[0])));
				opcoes.addView(ch);
			}
			if (outro) {
				WsCheckBox chOutro = new WsCheckBox(activity);
				chOutro.setText(AppMessages.get("pesquisa.resposta.outro"));
				chOutro.setTag("PEROUTRORADIO" + perguntaTO.getId());
				chOutro.setChecked(respostaOutro != null);
				opcoes.addView(chOutro);
				opcoes.addView(txtOutro);
			}
			lay.addView(opcoes);
		} else {
			WsRadioGroup rg = new WsRadioGroup(activity);
			rg.setOrientation(LinearLayout.VERTICAL);
			int marcado = -1;
			for (String[] item : tipo.getItens()) {
				WsRadioButton rb = new WsRadioButton(activity);
				rb.setId(Integer.valueOf(item[0]));
				rb.setText(item[1]);
				rg.addView(rb);
				if (marcadas.contains(Long.valueOf(item[0]))) {
					// When several options are marked, the last one in item order wins.
					marcado = rb.getId();
				}
			}
			if (outro) {
				// Id 0 is no option, so the frame stores no option id for an "outro" answer.
				WsRadioButton rbOutro = new WsRadioButton(activity);
				rbOutro.setId(0);
				rbOutro.setText(AppMessages.get("pesquisa.resposta.outro"));
				rbOutro.setTag("PEROUTRORADIO" + perguntaTO.getId());
				rg.addView(rbOutro);
				rg.addView(txtOutro);
				if (respostaOutro != null) {
					// An "outro" answer overrides any marked option, because it is checked after
					// the loop.
					marcado = rbOutro.getId();
				}
			}
			// -1 means nothing is marked, and the group is left unchecked.
			if (marcado != -1) {
				rg.check(marcado);
			}
			lay.addView(rg);
		}
	}

	/**
	 * Grid with the lines as rows and the columns (or, for MDM, the menus) as columns. MDO cells
	 * hold a check box (several answers) or a radio button, MDM cells a combo of the menu's items
	 * and PDP cells a number, each tagged with the type's sgl where the frame looks it up.
	 */
	private View criaGrade(PesquisaPerguntaJsonTO perguntaTO, PesquisaPergTipoJsonTO tipo, List<PesquisaPergResulOpcaoJsonTO> respostas) {
		String sgl = tipo.getSgl();
		List<String> cabecalhos = new ArrayList<String>();
		// MDM headers are the menu titles in order; the other grid types use the column titles.
		if ("MDM".equals(sgl)) {
			for (PesquisaPergTipoJsonTO menu : tipo.getMenus()) {
				cabecalhos.add(menu.getTitulo());
			}
		} else {
			cabecalhos.addAll(tipo.getColunas());
		}
		int linhas = tipo.getLinhas().size();
		// Row 0 and column 0 of the grid hold the labels; answer cell (i, j) is grid cell
		// (i + 1, j + 1), as the frame reads it.
		TableGridForObject grade = new TableGridForObject(activity, linhas + 1, cabecalhos.size() + 1);
		// Each label cell is a LinearLayout whose first child is the text view.
		for (int j = 0; j < cabecalhos.size(); j++) {
			((android.widget.TextView) ((LinearLayout) grade.getcell(0, j + 1)).getChildAt(0)).setText(cabecalhos.get(j));
		}
		for (int i = 0; i < linhas; i++) {
			((android.widget.TextView) ((LinearLayout) grade.getcell(i + 1, 0)).getChildAt(0)).setText(tipo.getLinhas().get(i));
		}

		final List<List<WsRadioButton>> radiosPorLinha = new ArrayList<List<WsRadioButton>>();
		for (int i = 0; i < linhas; i++) {
			radiosPorLinha.add(new ArrayList<WsRadioButton>());
			for (int j = 0; j < cabecalhos.size(); j++) {
				LinearLayout celula = (LinearLayout) grade.getcell(i + 1, j + 1);
				// Cells the grid does not supply are skipped.
				if (celula == null) {
					continue;
				}
				// Clears whatever the grid placed in the cell before the answer widget is added.
				celula.removeAllViews();
				PesquisaPergResulOpcaoJsonTO resposta = null;
				for (PesquisaPergResulOpcaoJsonTO r : respostas) {
					// An answer must match both row and column; the last match wins.
					if (r.getRespPosicaoLinha() == i && r.getRespPosicaoColuna() == j) {
						resposta = r;
					}
				}
				if ("MDO".equals(sgl)) {
					if (Boolean.TRUE.equals(tipo.isVariasRespostas())) {
						WsCheckBox ch = new WsCheckBox(activity);
						// The box is checked whenever any answer exists for the cell.
						ch.setChecked(resposta != null);
						celula.addView(ch);
					} else {
						// One radio per row: checking one clears the others of the same row.
						final List<WsRadioButton> radios = radiosPorLinha.get(i);
						final WsRadioButton rb = new WsRadioButton(activity);
						rb.setChecked(resposta != null);
						rb.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								for (WsRadioButton outroRadio : radios) {
									// Checks only the clicked radio. For example, clicking the
									// second of three radios in a row unchecks the first and the
									// third.
									outroRadio.setChecked(outroRadio == rb);
								}
							}
						});
						// The row's list fills as its cells are built, so by click time it holds
						// every radio of that row.
						radios.add(rb);
						celula.addView(rb);
					}
				} else if ("MDM".equals(sgl)) {
					List<ComboTO> itens = new ArrayList<ComboTO>();
					itens.add(new ComboTO((String) null, ""));
					ComboTO selecionado = itens.get(0);
					// Column j uses menu j, matching the header order set above.
					List<String[]> itensMenu = tipo.getMenus().get(j).getItens();
					if (itensMenu != null) {
						for (String[] item : itensMenu) {
							ComboTO combo = new ComboTO(item[0], item[1]);
							itens.add(combo);
							// The option id is compared as a string with item[0].
							if (resposta != null && resposta.getIdPesquisaPerguntaOpcao() != null && item[0].equals(String.valueOf(resposta.getIdPesquisaPerguntaOpcao()))) {
								selecionado = combo;
							}
						}
					}
					WsSpinner spn = new WsSpinner(activity, itens, selecionado);
					spn.setTag(sgl);
					celula.addView(spn);
				} else {
					WsEditTextNumericoTeclado numero = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE);
					if (resposta != null) {
						numero.setValue(toBigDecimal(resposta.getRespostaDescricao()));
					}
					numero.setTag(sgl);
					celula.addView(numero);
				}
			}
		}
		// The frame finds the grid through this tag.
		grade.getTable().setTag(perguntaTO.getId());
		return grade.getTable();
	}

	private WsRadioButton criaRadio(String tag, String texto, String sglMarcada) {
		WsRadioButton rb = new WsRadioButton(activity);
		// A generated id lets the RadioGroup track which radio is checked.
		rb.setId(View.generateViewId());
		rb.setTag(tag);
		rb.setText(texto);
		// A radio is checked when its tag equals the stored sgl; a null sgl leaves all three
		// unchecked.
		rb.setChecked(tag.equals(sglMarcada));
		return rb;
	}

	private WsTimePicker criaHora(String hora) {
		// Accepts "H:MM" or "HH:MM" with anything after. For example, "09:30:00" gives hour 9 and
		// minute 30; any other text gives a default picker.
		if (hora != null && hora.matches("\\d{1,2}:\\d{2}.*")) {
			String[] partes = hora.split(":");
			// The minute is taken from the first two characters after the first colon.
			return new WsTimePicker(activity, Integer.parseInt(partes[0]), Integer.parseInt(partes[1].substring(0, 2)));
		}
		return new WsTimePicker(activity);
	}

	private BigDecimal toBigDecimal(String valor) {
		// Null, blank and unparsable text all return null.
		if (valor == null || valor.trim().length() == 0) {
			return null;
		}
		try {
			return new BigDecimal(valor.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
