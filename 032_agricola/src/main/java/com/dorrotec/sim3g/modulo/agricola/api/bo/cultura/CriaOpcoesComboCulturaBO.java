package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Command para recuperar as opÃ§Ãµes de seleÃ§Ã£o para o combo de classificação da cultura.
 */
public class CriaOpcoesComboCulturaBO implements ICommand {

	/**
	 * Executa o command.
	 * 
	 * @param contexto contexto.
	 * @throws Exception erro.
	 */
	public void execute(final Context contexto) throws Exception {

		// Montar lista de classificações
		List cls = new ArrayList(0);
		// The first argument is the label key and the second the stored code. Insertion order is
		// the combo's display order.
		cls.add(new ValueVO("cultura.classificacao.combo.cereais", "CR"));
		cls.add(new ValueVO("cultura.classificacao.combo.cafe", "CF"));
		cls.add(new ValueVO("cultura.classificacao.combo.indefinido", "ND"));

		contexto.set("CULTURACLASSIFICACAOLIST", cls);
	}
}
