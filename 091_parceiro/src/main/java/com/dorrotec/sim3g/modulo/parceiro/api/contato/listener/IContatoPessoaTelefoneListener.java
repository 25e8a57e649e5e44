/*
 * Marker type that binds ISlickGridListener to phone rows (ContatoPessoaTelefoneTO) without adding
 * methods.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaTelefoneTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IContatoPessoaTelefoneListener extends ISlickGridListener<ContatoPessoaTelefoneTO>{

}
