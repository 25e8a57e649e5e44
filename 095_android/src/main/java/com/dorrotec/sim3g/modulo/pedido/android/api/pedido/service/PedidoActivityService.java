/*
 * Opens a configurable order activity from a product context, passing the identities and suggested
 * products as named parameters. The activity class, label text and icon are fixed at construction,
 * and texto and imagem return them unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service;

import com.dorrotec.R2;
import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.to.ItemProdutoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PedidoActivityService implements IPedidoFromProdutoActivityService{

	private Class<?> classePedidoActivity;
	private String texto;
	private int imagem;
	
	/**
	 * Defaults the label to the standard.pedido.titulo key and the icon to
	 * R2.drawable.atendimento_resumo_money_dollar.
	 */
	public PedidoActivityService( Class<?> classePedidoActivity) {
		this(classePedidoActivity, "standard.pedido.titulo", R2.drawable.atendimento_resumo_money_dollar);
	}
	
	public PedidoActivityService( Class<?> classePedidoActivity, String labelTexto, int iconImagem) {
		this.classePedidoActivity = classePedidoActivity;
		this.texto = labelTexto;
		this.imagem = iconImagem;
	}
	
	@Override
	public void abrirTela( IClassLoaderActivity tela,  Identity<UsuarioEntity> idUsuario,  Identity<ClienteEntity> idCliente,  
			Identity<LocalAggregate> idLocal, Identity<FilialEntity> idFilial,  Identity<AtendimentoEntity> idAtendimento, 
			 List<ItemProdutoTO> produtosList) throws Exception {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		// Each identity is unboxed with longValue, so a null identity throws before the activity
		// starts. The branch id is stored under the key IDUNIDADE.
		parametros.put("IDUSUARIO", idUsuario.longValue());
		parametros.put("IDCLIENTE", idCliente.longValue());
		parametros.put("IDLOCAL", idLocal.longValue());
		parametros.put("IDUNIDADE", idFilial.longValue());
		parametros.put("IDATENDIMENTO", idAtendimento.longValue());
		
		// Copied into a new ArrayList, so the map holds an ArrayList whatever List type the caller
		// passed; a null list throws here.
		parametros.put("PRODUTOSSUGERIDOS", new ArrayList<>(produtosList));
		// The activity is started by class name through the calling screen, so
		// classePedidoActivity must not be null.
		tela.iniciarActivity(classePedidoActivity.getName(), parametros);
	}

	@Override
	public String texto() {
		return texto;
	}

	@Override
	public int imagem() {
		return imagem;
	}
}
