/*
 * Turns the project's area list into combo options, one ValueVO per area. Each option's text joins
 * the formatted size, the culture's area unit and the area description, and its value is the
 * area's primary key; the result is stored under PROJETOAGRICOLAAREACOMBOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Monta os valores do combo de áreas do projeto agrícola
 */
public class CriaProjetoAgricolaAreaComboValuesBO implements ICommand {
	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(Context)
	 */
	public void execute(Context contexto) throws Exception
	{

		List comboValues = new ArrayList();

		List areaList = (List) contexto.get("PROJETOAGRICOLAAREALIST");

		// When no area list is in the context an empty option list is still stored, and the
		// project is not read at all.
		if (areaList != null) {

			ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
			UnidadeMedida undMedida = projeto.getCultura().getUnidadeMedidaArea();
			String s = undMedida == null ? "" : undMedida.getSglUnidadeMedida();

			for (Iterator it = areaList.iterator(); it.hasNext();) {

				ProjetoAgricolaArea area = (ProjetoAgricolaArea) it.next();

				String descricao = DecimalUtils.formatar(area.getTamanhoArea());
				descricao += " " + s;

				// For example, size 12.5 in ha with description Norte gives the formatted size
				// plus " ha - Norte"; a null or empty description drops the " - " part.
				if (area.getDescricao() != null && area.getDescricao().length()>0)
					descricao += " - " + area.getDescricao();

				comboValues.add(new ValueVO(descricao, new Long(area.getPK())));
			}
		}

		contexto.set("PROJETOAGRICOLAAREACOMBOLIST", comboValues);
	}
}
