/*
 * Contract for a service that opens an order screen from a product context and supplies the icon
 * resource and text shown for that entry.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service;

import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.to.ItemProdutoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.List;

public interface IPedidoFromProdutoActivityService extends IService{
	
	/**
	 * Receives the user, client, local, branch and attendance identities plus the suggested
	 * product list. The implementation shown reads each identity's long value, so there none of
	 * them may be null.
	 */
	public void abrirTela(IClassLoaderActivity tela, Identity<UsuarioEntity> idUsuario, Identity<ClienteEntity> idCliente, 
			Identity<LocalAggregate> idLocal, Identity<FilialEntity> idFilial, Identity<AtendimentoEntity> idAtendimento, 
			List<ItemProdutoTO> produtosList) throws Exception;
	
	public int imagem();
	
	public String texto();
}
