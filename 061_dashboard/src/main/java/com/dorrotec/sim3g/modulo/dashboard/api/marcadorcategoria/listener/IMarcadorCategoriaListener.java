package com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.listener;

import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.to.MarcadorCategoriaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Interface que é implementada pela camada de apresentação MarcadorCategoria para
 * serializar ou atualizar os dados do mesmo.
 * 
 */
public interface IMarcadorCategoriaListener extends ISlickGridListener<MarcadorCategoriaTO> {

}
