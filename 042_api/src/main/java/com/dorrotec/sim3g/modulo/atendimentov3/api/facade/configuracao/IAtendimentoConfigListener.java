/*
 * Grid listener for AtendimentoConfigTO rows that adds a callback receiving a whole replacement
 * list and a callback receiving two link-check booleans.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.configuracao;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoConfigTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IAtendimentoConfigListener extends ISlickGridListener<AtendimentoConfigTO>{
	public void atualizaItems(List<AtendimentoConfigTO> lista);
	
	public void verificaVinculo(boolean registrosVinculado, boolean padraoOutroRegistro);
	
}
