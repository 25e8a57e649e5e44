/*
 * Grid listener over HomologacaoProdutoListagemTO rows that adds no methods beyond those inherited
 * from ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoListagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IHomologacaoProdutoListagemListener extends ISlickGridListener<HomologacaoProdutoListagemTO>{

}
