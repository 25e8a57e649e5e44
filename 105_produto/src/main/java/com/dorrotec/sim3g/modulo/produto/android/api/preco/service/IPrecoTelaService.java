/*
 * Service contract that opens a price screen for a client id and a product id, and supplies an int
 * image value and a text for it.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.preco.service;

import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.osgi.api.services.IService;

public interface IPrecoTelaService extends IService {

	public void abrirTela(IClassLoaderActivity activity, long idCliente, long idProduto);

	public int getImagem();

	public String getTexto();
}
