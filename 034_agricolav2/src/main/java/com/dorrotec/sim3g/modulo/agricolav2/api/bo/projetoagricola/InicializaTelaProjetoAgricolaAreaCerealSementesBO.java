/*
 * Prepares the seed-editing screen for one project area. It first loads the branch, seed-class and
 * seed-situation lists into the context, then takes the area's single seed record or builds a new
 * one filled with defaults from those lists. The three list loads must come first, because
 * setValoresPadroes reads UNIDADELIST, CLASSELIST and SITUACAOLIST back from the context. The
 * chosen record is then linked to the area and the current user and published as
 * PROJETOAGRAREASEMENTE.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaFiliaisPorUsuarioBO;

import java.util.List;

/**
 *      Inicializa os dados da tela de edição de dados da semente para a área.
 *
 * @input:             PROJETOAGRICOLAAREA
 *                     USUARIO
 * 
 * @output:            PROJETOAGRAREASEMENTE
 *                     UNIDADELIST
 *                     CLASSELIST
 *                     SITUACAOLIST
 *                     UNIDADE
 *                     CLASSE
 *                     SITUACAO
 */
public class InicializaTelaProjetoAgricolaAreaCerealSementesBO implements ICommand {

  public InicializaTelaProjetoAgricolaAreaCerealSementesBO() {
    super();
  }

  public void execute(com.dorrotec.bo.api.Context contexto) throws Exception {
    ProjetoAgricolaArea paa = (ProjetoAgricolaArea) contexto.get(
        "PROJETOAGRICOLAAREA");
    Usuario usuario = (Usuario) contexto.get("USUARIO");
    new BuscaFiliaisPorUsuarioBO("UNIDADELIST").execute(contexto);
    new BuscaTipoClasseSementeListBO("CLASSELIST").execute(contexto);
    new BuscaTipoSituacaoSementeListBO("SITUACAOLIST").execute(contexto);
    ProjetoAgrAreaSemente paas = null;
    // An area may hold at most one seed record. Exactly one is reused, and a null or empty list
    // creates a fresh record. Two or more abort, so a list of three throws an exception whose
    // message reports the count 3.
    List projetoAgrAreaSementeList = paa.getProjetoAgrAreaSementeList(); 
    if (projetoAgrAreaSementeList != null && projetoAgrAreaSementeList.size() == 1) {
      paas = (ProjetoAgrAreaSemente) projetoAgrAreaSementeList.get(0);
    } else if (projetoAgrAreaSementeList == null || projetoAgrAreaSementeList.size() == 0) {
      paas = new ProjetoAgrAreaSemente();
      setValoresPadroes(contexto, paas);
    } else if (projetoAgrAreaSementeList != null) {
      throw new Exception("Esta área possui vários (" + projetoAgrAreaSementeList.size() 
          + ") cadastros de sementes, o máximo permitido é 1!");
    }
    if (paas != null) {
      // Both reused and new records are linked here, so an existing record is re-pointed at the
      // area object read from the context and at the current user.
      paas.setProjetoAgricolaArea(paa);
      paas.setUsuario(usuario);
    }
    contexto.set("PROJETOAGRAREASEMENTE", paas);
  }

  /**
   * Fills a new record with defaults. For each list, BuscaEntidadeUnicaBO is run with the list key
   * and a target key (UNIDADE, CLASSE, SITUACAO), and the value under the target key is read back
   * and assigned. These three keys are left in the context as outputs.
   */
  private void setValoresPadroes(Context contexto, ProjetoAgrAreaSemente paas) throws Exception {
    new BuscaEntidadeUnicaBO(
      "UNIDADELIST", "UNIDADE").execute(contexto);
    paas.setLocalFilial((Local) contexto.getUnsafe("UNIDADE"));
    new BuscaEntidadeUnicaBO(
      "CLASSELIST", "CLASSE").execute(contexto);
    paas.setTipoClasseSemente(
      (TipoClasseSemente) contexto.getUnsafe("CLASSE"));
    new BuscaEntidadeUnicaBO(
      "SITUACAOLIST", "SITUACAO").execute(contexto);
    paas.setTipoSituacaoSemente(
      (TipoSituacaoSemente) contexto.getUnsafe("SITUACAO"));
  }
}
