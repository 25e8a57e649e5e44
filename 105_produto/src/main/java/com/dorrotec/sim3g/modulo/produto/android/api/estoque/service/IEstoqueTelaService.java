/*
 * Declares a service that opens a screen for a stock, product and lot id, and exposes an int image
 * and a text label.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque.service;

import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.osgi.api.services.IService;

public interface IEstoqueTelaService extends IService {

	public void abrirTela(IClassLoaderActivity classLoaderActivity, long idEstoque, long idProduto, long idLote);

	public int getImagem();

	public String getTexto();
}
