/*
 * Grid listener typed to PesquisaFinalizadaTO rows; it is the listener type behind the
 * finished-survey facade's event delegator.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.cadastro;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PesquisaFinalizadaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IPesquisaFinalizadaListener extends ISlickGridListener<PesquisaFinalizadaTO> {

}
