/*
 * Grid listener typed to ProdutoConcorrenteProdTO rows, the competitor-to-product links; it
 * declares nothing beyond ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.listener;

import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.to.ProdutoConcorrenteProdTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IProdutoConcorrenteProdListener extends ISlickGridListener<ProdutoConcorrenteProdTO> {

}
