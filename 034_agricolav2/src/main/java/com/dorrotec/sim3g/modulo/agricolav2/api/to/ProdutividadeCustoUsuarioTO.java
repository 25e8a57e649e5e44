/*
 * Grid row that links a user to a productivity/cost parameter. toEntity builds a
 * UsuarioParamProdCusto whose Usuario and ParametroProdutivCusto are new objects carrying only
 * their keys. The user key comes from the inherited grid id, not from the usuario combo.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ProdutividadeCustoUsuarioTO extends ASlickGridKey {

	private long idParametroProdutivCusto;

	private long idUsuarioParamProdCusto;

	private com.dorrotec.util.api.to.ComboTO usuario;

	private String nome;

	private byte idnAtivo;

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto());
	}

	@Override
	public IPrimaryKey toEntity(final IPrimaryKey entity) {
		final com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto ent = 
				(com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto) entity;

		// The link's own key is idUsuarioParamProdCusto, which stays at the primitive default 0
		// when it has never been set.
		ent.setPK(getIdUsuarioParamProdCusto());
		
		Usuario usuario = new Usuario();
		// getId() must hold the user's key here, not the link's key, because this is where the
		// grid id becomes the user reference.
		usuario.setPK(getId());
		
		ParametroProdutivCusto ppc = new ParametroProdutivCusto();
		ppc.setPK(getIdParametroProdutivCusto());
		
		ent.setUsuario(usuario);
		ent.setParametroProdutivCusto(ppc);
		
		return ent;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getIdParametroProdutivCusto() {
		return idParametroProdutivCusto;
	}

	public void setIdParametroProdutivCusto(long idParametroProdutivCusto) {
		this.idParametroProdutivCusto = idParametroProdutivCusto;
	}

	public long getIdUsuarioParamProdCusto() {
		return idUsuarioParamProdCusto;
	}

	public void setIdUsuarioParamProdCusto(long idUsuarioParamProdCusto) {
		this.idUsuarioParamProdCusto = idUsuarioParamProdCusto;
	}

	public com.dorrotec.util.api.to.ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(com.dorrotec.util.api.to.ComboTO usuario) {
		this.usuario = usuario;
	}

}
