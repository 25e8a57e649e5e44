/*
 * Grid listener over ParceiroTO rows that also receives anonimizarDialog callbacks carrying an
 * anonymization-possible flag.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.parceirov2;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IParceiroListener extends ISlickGridListener<ParceiroTO> {
	
	void anonimizarDialog(Long idParceiro, boolean possivelAnonimizar);

}
