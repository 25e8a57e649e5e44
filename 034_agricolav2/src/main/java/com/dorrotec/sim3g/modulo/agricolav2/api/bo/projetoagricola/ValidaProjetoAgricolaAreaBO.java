/*
 * Validates a project area against its project. The area is linked to PROJETOAGRICOLA first so
 * that ProjetoAgricolaAreaValidacaoLogica sees the project, and any exception isValid throws ends
 * the command.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.validacao.ProjetoAgricolaAreaValidacaoLogica;

/**
 * RNs de validação da área do Projeto Agrícola
 */
public class ValidaProjetoAgricolaAreaBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
    ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
    area.setProjetoAgricola(projeto);
    new ProjetoAgricolaAreaValidacaoLogica().isValid(area);
  }
}
