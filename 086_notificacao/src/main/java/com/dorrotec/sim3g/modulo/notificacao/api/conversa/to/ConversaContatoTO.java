/*
 * Carries a chat contact's id, display name and image id for grid listings. Instances are made
 * only through the nested Builder, because the constructor is private. They sort by name, and
 * toString switches to pretty-printed JSON when the sim3g.debug system property is set.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.conversa.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ConversaContatoTO extends ASlickGridKey implements Comparable<ConversaContatoTO> {

	long id;
	String nome;
	long idImagem;

	/**
	 * Returns this class's own id field, filled by the Builder, not an id held by the superclass.
	 */
	@Override
	public long getId() {
		return id;
	}
	
	public String getNome() {
		return nome;
	}

	public long getIdImagem() {
		return idImagem;
	}

	@Override
	public int compareTo(ConversaContatoTO o) {
		return StringUtil.comparar(nome, o.getNome());
	}

	public IPrimaryKey toEntity() {
		return null;
	}

	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}

	private ConversaContatoTO(Builder builder) {
		this.id = builder.id;
		this.nome = builder.nome;
		this.idImagem = builder.idImagem;
	}

	@Override
	public String toString() {
		if(System.getProperty("sim3g.debug") == null)
			return super.toString();
		else
			return new GsonBuilder()
					.enableComplexMapKeySerialization()
					.setPrettyPrinting()
					.serializeNulls()
					.serializeSpecialFloatingPointValues()
					.create()
					.toJson(this);
	}

	public static class Builder {

		private long id;
		private String nome;
		private long idImagem;

		/**
		 * Fills id and name from the user in one chained call. idImagem keeps its earlier value,
		 * zero by default, and a null user throws NullPointerException.
		 */
		public Builder usuario(Usuario usuario) {
			return id(usuario.getIdUsuario()).nome(usuario.getNome());
		}

		public Builder id(long id) {
			this.id = id;		
			return this;
		}

		public Builder nome(String nome) {
			this.nome = nome;
			return this;
		}

		public Builder idImagem(long idImagem) {
			this.idImagem = idImagem;
			return this;
		}

		public ConversaContatoTO build() {
			return new ConversaContatoTO(this);
		}
	}
}
