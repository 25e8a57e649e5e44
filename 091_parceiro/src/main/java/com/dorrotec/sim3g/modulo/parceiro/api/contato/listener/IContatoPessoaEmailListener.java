/*
 * Marker type that binds ISlickGridListener to email rows (ContatoPessoaEmailTO) without adding
 * methods.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaEmailTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IContatoPessoaEmailListener extends ISlickGridListener<ContatoPessoaEmailTO>{

}
