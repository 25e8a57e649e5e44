/*
 * Holds one row of a conversation listing: origin, approval key, permission flag, title, creation
 * time in epoch milliseconds, latest message and unread messages. The nested Builder collects the
 * values and the private constructor copies them. The conversation id is stored in the superclass
 * through setId, so getIdConversa, equals and hashCode all read it from there. Listings are
 * ordered by their latest message when both have one, and otherwise by their own creation time.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.conversa.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.TimeTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConversaListagemTO extends ASlickGridKey implements Comparable<ConversaListagemTO> {

	private long idConversaSituacao;

	private String sglOrigem;

	private Long idOrigem;

	private String chaveAprovacao;

	/**
	 * Stored as a byte flag that isPossuiPermissao turns into a boolean.
	 */
	private byte possuiPermissao;

	private long idImagemUsuario;

	private String titulo;

	private long dataCadastro;

	private ConversaTO ultimaMensagem;

	private List<ConversaTO> mensagensNaoLidas;
	
	private boolean isPermiteAprovarReprovar;

	// GETTER'S

	public Long getIdConversa() {
		return super.getId();
	}

	public long getIdConversaSituacao() {
		return idConversaSituacao;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}

	public ESglOrigemConversa getESglOrigem() {
		return ESglOrigemConversa.get(sglOrigem);
	}

	public Long getIdOrigem() {
		return idOrigem;
	}

	public String getChaveAprovacao() {
		return chaveAprovacao;
	}

	/**
	 * Only the value 1 counts as granted; 0, 2 or any other byte gives false.
	 */
	public boolean isPossuiPermissao() {
		return possuiPermissao == 1;
	}

	public long getIdImagemUsuario() {
		return idImagemUsuario;
	}

	public String getTitulo() {
		return titulo;
	}
	
	public boolean isPermiteAprovarReprovar() {
		return isPermiteAprovarReprovar;
	}

	/**
	 * Always returns a Date, even for zero milliseconds, which converts to the epoch instant
	 * rather than null.
	 */
	public Date getDataCadastro() {
		Date dtCadastro = null;
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dataCadastro);
		dtCadastro = cal.getTime();
		return dtCadastro;
	}

	public String getHoraCadastro() {
		return new TimeTO(dataCadastro).getHoraFormatada(false);
	}

	// Indica se a conversa foi cadastrada no dia de hoje
	public boolean isEnviadaHoje() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dataCadastro);
		Date dt = cal.getTime();
		int compare = DateUtil.compareTo(DateUtil.newDate(), dt);
		return compare == 0;
	}


	public ConversaTO getUltimaMensagem() {
		return ultimaMensagem;
	}

	/**
	 * Creates the list on first use, so a listing built without messages returns null from
	 * getMensagensNaoLidas until this runs. When the Builder supplied a list, the constructor
	 * keeps that same object, so this appends to it.
	 */
	public void addMensagem(ConversaTO mensagem) {
		if(mensagensNaoLidas == null)
			mensagensNaoLidas = new ArrayList<ConversaTO>();
		mensagensNaoLidas.add(mensagem);
	}

	public List<ConversaTO> getMensagensNaoLidas() {
		return mensagensNaoLidas;
	}

	// OVERRIDE

	public IPrimaryKey toEntity() {
		return null;
	}

	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}

	@Override
	public int compareTo(ConversaListagemTO o) {
		// Uses the listing's creation time whenever either side has no latest message. Both
		// branches order by ascending time, so the earlier value sorts first.
		if(getUltimaMensagem() == null || o.getUltimaMensagem() == null)
			return Long.compare(dataCadastro, o.dataCadastro);
		else
			return getUltimaMensagem().compareTo(o.getUltimaMensagem());
	}

	public static class Builder {
		private Long idConversa;
		private long idConversaSituacao;
		private String sglOrigem;
		private Long idOrigem;
		private String chaveAprovacao;
		public byte possuiPermissao;
		private long idImagemUsuario;
		private String titulo;
		private long dataCadastro;
		private ConversaTO ultimaMensagem;
		private List<ConversaTO> mensagensNaoLidas;
		private boolean isPermiteAprovarReprovar;


		public Builder idConversa(Long idConversa) {
			this.idConversa = idConversa;
			return this;
		}

		/**
		 * Takes a boxed Long but stores a primitive, so passing null throws NullPointerException
		 * on unboxing.
		 */
		public Builder idConversaSituacao(Long idConversaSituacao) {
			this.idConversaSituacao = idConversaSituacao;
			return this;
		}

		public Builder sglOrigem(String sglOrigem) {
			this.sglOrigem = sglOrigem;
			return this;
		}

		public Builder idOrigem(Long idOrigem) {
			this.idOrigem = idOrigem;
			return this;
		}

		public Builder chaveAprovacao(String chaveAprovacao) {
			this.chaveAprovacao = chaveAprovacao;
			return this;
		}

		public Builder idImagemUsuario(long idImagemUsuario) {
			this.idImagemUsuario = idImagemUsuario;
			return this;
		}

		public Builder possuiPermissao(byte possuiPermissao) {
			this.possuiPermissao = possuiPermissao;
			return this;
		}

		public Builder titulo(String titulo) {
			this.titulo = titulo;
			return this;
		}

		public Builder dataCadastro(long dataCadastro) {
			this.dataCadastro = dataCadastro;
			return this;
		}

		public Builder ultimaMensagem(ConversaTO ultimaMensagem) {
			this.ultimaMensagem = ultimaMensagem;
			return this;
		}

		public Builder mensagensNaoLidas(List<ConversaTO> mensagensNaoLidas) {
			this.mensagensNaoLidas = mensagensNaoLidas;
			return this;
		}

		public Builder permiteAprovarReprovar(boolean isPermiteAprovarReprovar) {
			this.isPermiteAprovarReprovar = isPermiteAprovarReprovar;
			return this;
		}

		public ConversaListagemTO build() {
			return new ConversaListagemTO(this);
		}
	}

	/**
	 * Puts the id on the superclass, where equals and hashCode read it back through getId.
	 */
	private ConversaListagemTO(Builder builder) {
		super.setId(builder.idConversa);
		idConversaSituacao = builder.idConversaSituacao;
		sglOrigem = builder.sglOrigem;
		idOrigem = builder.idOrigem;
		chaveAprovacao = builder.chaveAprovacao;
		possuiPermissao = builder.possuiPermissao;
		idImagemUsuario = builder.idImagemUsuario;
		titulo = builder.titulo;
		dataCadastro = builder.dataCadastro;
		ultimaMensagem = builder.ultimaMensagem;
		mensagensNaoLidas = builder.mensagensNaoLidas;
		isPermiteAprovarReprovar = builder.isPermiteAprovarReprovar;
	}

	/**
	 * Any value of the sim3g.debug property switches to JSON. Gson then walks the nested
	 * ConversaTO objects and writes null fields too; without the property the superclass form is
	 * used.
	 */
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

	@Override
	public int hashCode() {
		// Uses only getId, which matches equals. For id 5: (0 + 5) ^ (5 >>> 32) is 5, cast to int,
		// and adding 31 gives 36.
		final int prime = 31;
		int result = 0;
		result = (int) (result + getId() ^ (getId() >>> 32));
		return result + prime;
	}

	@Override
	public boolean equals(Object obj) {
		// Two listings are equal when they are the same instance, or when they have the exact same
		// runtime class and the same getId. A subclass instance never equals an instance of this
		// class.
		boolean result = true;

		if(this == obj)
			result = true;
		else if (obj == null)
			result = false;
		else if (this.getClass() != obj.getClass())
			result = false;
		else {
			ConversaListagemTO other = (ConversaListagemTO) obj;
			if (this.getId() != other.getId())
				result = false;
		}

		return result;
	}
}
