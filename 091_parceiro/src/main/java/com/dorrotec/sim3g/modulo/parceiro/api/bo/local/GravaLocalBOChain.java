/*
 * Builds the command chain that saves a Local together with its tipo-local links. It first keeps
 * the local's current tipos as "TIPOLOCALLISTANTIGOS", then resolves the chosen tipos into
 * "TIPOLOCALLISTATUAIS", and only then runs the writing steps, which compare the two lists.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.tipolocal.BuscaTipoLocalListPorArrayIdsBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.tipolocal.BuscaTipoLocalListPorLocalBO;

import java.util.List;

public class GravaLocalBOChain extends ACommandChain {

  public GravaLocalBOChain() {
    this(true);
  }

  /**
   * The flag reaches all four writing commands, so false runs the whole chain without persisting.
   */
  public GravaLocalBOChain(boolean idn) {
    super();
    this.prepare(idn);
  }

  @Override
  protected void prepare() {
    // vazio: a cadeia é montada em prepare(boolean)
  }

  protected void prepare(boolean idn) {

    this.add(new BuscaTipoLocalListPorLocalBO());
    this.add(new ConversorBO().add("TIPOLOCALLIST", "TIPOLOCALLISTANTIGOS", true));
    // A list already under TIPOLOCALSELECIONADOLIST is used as is; without it,
    // BuscaTipoLocalListPorArrayIdsBO is run on the same context.
    this.add(new ICommand() {
      public void execute(Context contexto) throws Exception {
        List list = (List) contexto.getUnsafe("TIPOLOCALSELECIONADOLIST");
        if (list == null) {
          new BuscaTipoLocalListPorArrayIdsBO().execute(contexto);
        } else {
          contexto.set("TIPOLOCALLIST", list);
        }

      }
    });
    this.add(new ConversorBO().add("TIPOLOCALLIST", "TIPOLOCALLISTATUAIS", true));
    // The Local is saved before the steps that link the parceiro, the WAgrLocal and the tipos to
    // it.
    this.add(new GravaLocalBO(idn));
    this.add(new VinculaParcieroComLocalBO(idn));
    this.add(new GravaWagrLocalPorLocalBO(idn));
    this.add(new GravaLocalTipoLocalListBO(idn));
  }
}
