/*
 * Fills option widgets from a list of OperacaoCadOpcoesTO and picks which options start selected,
 * using saved answers (OperacaoCadRespostaTO) or each option's default flag. Radio buttons go
 * straight into the given group. Combo entries are handed to the spinner in one call, together
 * with the chosen id as text. Checkboxes are wrapped in a new vertical layout that is attached to
 * the given container. All methods are static and keep no state between calls.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.lead.api.to.OperacaoCadRespostaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.OperacaoCadOpcoesTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class DynamicComponentOptions {
	
	/**
	 * Adiciona opções ao RadioGroup.
	 * @param context
	 * @param radioGroup
	 * @param opcoes
	 * @param listRespostas
	 */
	public static void defineRadioButtons(Context context, WsRadioGroup radioGroup, final List<OperacaoCadOpcoesTO> opcoes, final List<OperacaoCadRespostaTO> listRespostas) {
		WsRadioButton radioButton;
		
		// Becomes true once a button has been checked, so when no answer matched earlier only the
		// first option flagged as default gets checked.
		boolean isOpcaoDefaultDefinida = false;
		for (OperacaoCadOpcoesTO operacaoCadOpcao : opcoes) {
			radioButton = new WsRadioButton(context);
			// The long option id is cast to int to become the view id, so the group's checked id
			// equals the option id only while ids fit in an int.
			radioButton.setId((int)operacaoCadOpcao.getId()); //Adicionando um id ao componente, atribuindo o id da opção.
			radioButton.setText(operacaoCadOpcao.getNomeOpcao());
			radioButton.setTextColor(Color.BLACK);
			radioButton.setTypeface(null, Typeface.NORMAL);
			
			radioGroup.addView(radioButton);
			
			// Marcando o radiobutton que tem a resposta do cliente
			if ((listRespostas != null &&
					listRespostas.size() > 0 &&
					listRespostas.get(0).getIdOperacaoCadOpcao() == operacaoCadOpcao.getId())) {
				// Only the first saved answer is compared. A match is checked whatever the default
				// flags say.
				radioButton.setChecked(true);
				isOpcaoDefaultDefinida = true;
			}
			// Marcando o radio button para como opção padrão
			else if (!isOpcaoDefaultDefinida && operacaoCadOpcao.isOpcaoPadrao()) {
				radioButton.setChecked(true);
				isOpcaoDefaultDefinida = true;
			}
		}
	}

	/**
	 * Adiciona opções ao ComboBox
	 * @param context
	 * @param spinner
	 * @param opcoes
	 * @param listRespostas
	 * @param isOperacaoComResposta 
	 */
	public static void defineComboBoxOptions(Context context, WsSpinner spinner, List<OperacaoCadOpcoesTO> opcoes, final List<OperacaoCadRespostaTO> listRespostas, boolean isOperacaoComResposta) {
		boolean isOpcaoDefaultDefinida = false;
		List<ComboTO> listComboTO = new ArrayList<ComboTO>(0);
		// Stays null when no option matches, and null is then what the spinner receives as its
		// initial selection.
		String opcaoDefault = null;
		ComboTO comboTO = null;
		for (OperacaoCadOpcoesTO operacaoCadOpcao : opcoes) { 
			comboTO = new ComboTO(operacaoCadOpcao.getId(), operacaoCadOpcao.getNomeOpcao());
			listComboTO.add(comboTO);
			
			// Marcando opção 
			if (	(isOperacaoComResposta && listRespostas != null &&
					listRespostas.get(0).getIdOperacaoCadOpcao() == operacaoCadOpcao.getId())
					||
					(!isOperacaoComResposta && !isOpcaoDefaultDefinida && operacaoCadOpcao.isOpcaoPadrao())) {
				// For an answered operation only the saved answer decides and defaults are
				// ignored; otherwise the first default wins. Example: options 3 and 5, with 5
				// flagged as default and no answer, give opcaoDefault "5".
				opcaoDefault = String.valueOf(operacaoCadOpcao.getId());
				isOpcaoDefaultDefinida = true;
			}
		}

		spinner.setDados(ModelUtil.configurarComboTOList(listComboTO, false), opcaoDefault);
	}

	/**
	 * Adiciona opções ao CheckBox
	 * @param context
	 * @param checkBox
	 * @param opcoes
	 * @param listRespostas
	 * @param isOperacaoComResposta 
	 */
	public static List<View> defineCheckBoxOptions(Context context, LinearLayout checkBox, List<OperacaoCadOpcoesTO> opcoes, List<OperacaoCadRespostaTO> listRespostas, boolean isOperacaoComResposta) {
		//################### INICIALIZANDO ATRIBUTOS ###################
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// 16 dp converted to pixels for the screen density, e.g. 32 px at density 2.0; used as the
		// side padding of the checkbox column.
		int dpi_16 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		
		WsLinearLayout llCheckBox = new WsLinearLayout(context);
		llCheckBox.setOrientation(WsLinearLayout.VERTICAL);
		llCheckBox.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		llCheckBox.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		
		WsCheckBox checkbox = null;
		List<View> viewList = new ArrayList<View>(0);
		
		for(OperacaoCadOpcoesTO opcao : opcoes){
			checkbox = new WsCheckBox(context);
			checkbox.setText(opcao.getNomeOpcao());
			checkbox.setTextColor(Color.BLACK);
			checkbox.setTypeface(null, Typeface.NORMAL);
			// The option id is stored in the tag so each checked box can later be mapped back to
			// its option.
			checkbox.setTag(opcao.getId());
			llCheckBox.addView(checkbox);

			// Any saved answer whose option id matches checks the box, so several boxes can start
			// checked. When answers exist, the default flags are not consulted at all.
			if (listRespostas != null && listRespostas.size() > 0) {
				for (OperacaoCadRespostaTO resposta : listRespostas) {
					if (resposta.getIdOperacaoCadOpcao().compareTo(opcao.getId()) == 0) {
						checkbox.setChecked(true);
						break;
					}
				}
			}
			// Marcando o checkBox como opção padrão
			else if (!isOperacaoComResposta) {
				// Reached only when there are no saved answers; an answered operation with an
				// empty answer list leaves every box unchecked.
				checkbox.setChecked(opcao.isOpcaoPadrao());
			}
			
			viewList.add(checkbox);
		}
		
		llCheckBox.setPadding(dpi_16, 0, dpi_16, 0);
		checkBox.addView(llCheckBox);
		
		// Returns the checkboxes in option order, not the wrapper layout, so their state can be
		// read later.
		return viewList;
	}
}
