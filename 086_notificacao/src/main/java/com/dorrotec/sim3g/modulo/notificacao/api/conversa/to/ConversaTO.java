/*
 * Represents one chat message for display: the ids of the message, its conversation and its
 * author, creation time in epoch milliseconds, author name, stored text, type code, viewed flag
 * and, optionally, the message it refers to. The Builder can be filled field by field or from a
 * ConversaMensagem entity, and the private constructor copies its values, putting the message id
 * into the superclass. Getters derive display values on demand: formatted date and hour, an author
 * color, and the readable text. Encrypted types are decrypted with a password built from the
 * conversation id and then cached. Messages sort by creation time, ascending.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.conversa.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.util.api.ColorGenerator;
import com.dorrotec.util.api.WsMessageEncrypt;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.TimeTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ConversaTO extends ASlickGridKey implements Comparable<ConversaTO> {

	/**
	 * Also the source of the decryption password in getMensagemDecrypt; a value of zero turns
	 * decryption off.
	 */
	private long idConversa;

	private long idUsuarioGerador;

	private long idConversaSituacao;

	private long dataCadastro;

	private String criadoPor;

	private String mensagemEncrypted;

	private String mensagemDecrypted;

	private String tipoMensagem;

	private byte idnVizualizado;

	/**
	 * The message this one refers to; when built from an entity the chain holds at most one level,
	 * as set up in conversaMensagem.
	 */
	private ConversaTO conversaAnterior;

	// GETTER'S

	public long getIdConversaMensagem() {
		return super.getId();
	}

	public long getIdConversa() {
		return idConversa;
	}

	public long getIdUsuarioGerador() {
		return idUsuarioGerador;
	}

	public long getIdConversaSituacao() {
		return idConversaSituacao;
	}

	public long getDtCadastro() {
		return dataCadastro;
	}

	/**
	 * Returns null when no creation time was set (zero), so callers must handle null.
	 */
	public Date getCadastro() {
		Date dtCadastro = null;
		if(dataCadastro != 0) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(dataCadastro);
			dtCadastro = cal.getTime();
		}
		return dtCadastro;
	}

	// Caso a mensagem tenha sido enviada no ano atual, ele apenas retira o ANO
	public String getDataCadastro() {
		String dataCadastroResult = "";
		if(dataCadastro != 0) {
			Date dt = getCadastro();
			if(DateUtil.isAnoAtual(dt)) {
				// Day plus abbreviated month in the JVM's default locale; the else branch adds a
				// two-digit year. A zero creation time skips both and returns the empty string.
				SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
				dataCadastroResult = sdf.format(dt);
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
				dataCadastroResult = sdf.format(dt);
			}
		}
		return dataCadastroResult;
	}

	public String getHoraCadastro() {
		return new TimeTO(dataCadastro).getHoraFormatada(false);
	}

	// Indica se a mensagem foi enviada no dia de hoje
	public boolean isEnviadaHoje() {
		int compare = DateUtil.compareTo(getCadastro(), DateUtil.newDate());
		return compare == 0;
	}

	public String getCriadoPor() {
		return criadoPor;
	}

	public String getCorUsername() {
		return ColorGenerator.getColor(criadoPor);
	}

	public String getMensagemEncrypt() {
		return mensagemEncrypted;
	}

	public String getMensagemDecrypt() {
		// Decrypts only once: the result is cached in mensagemDecrypted and later calls return it
		// directly. With idConversa zero or no stored text, the method returns null.
		if(mensagemDecrypted == null && idConversa != 0 && mensagemEncrypted != null) {
			ESglTipoMensagem tipoMensagem = getTipoMensagem();
			// Plain types return the stored text as it is and cache nothing, so every call repeats
			// this check.
			if(ESglTipoMensagem.MENSAGEM_NAO_CRIPTOGRAFADA.equals(tipoMensagem) ||
					ESglTipoMensagem.IMPORTANTE_NAO_CRIPTOGRAFADA.equals(tipoMensagem)) {
				return mensagemEncrypted;
			} else {
				// The password is the decimal form of the conversation id; for example,
				// conversation 42 uses "42".
				String password = String.valueOf(idConversa);
				mensagemDecrypted = WsMessageEncrypt.decryptString(password, mensagemEncrypted);
			}
		}
		return mensagemDecrypted;
	}

	public ESglTipoMensagem getTipoMensagem() {
		return ESglTipoMensagem.get(tipoMensagem);
	}

	public ConversaTO getConversaAnterior() {
		return conversaAnterior;
	}

	/**
	 * Only byte 1 means viewed. The entity-based builder never sets this flag, so such messages
	 * read as not viewed unless idnVizualizado is called.
	 */
	public boolean isVizualizado() {
		return idnVizualizado == 1;
	}

	// OVERRIDE

	public IPrimaryKey toEntity() {
		return null;
	}

	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}

	@Override
	public int compareTo(ConversaTO o) {
		// Compares raw milliseconds, so a message with no creation time (zero) sorts before any
		// message with a positive time.
		return Long.compare(dataCadastro, o.dataCadastro);
	}

	public static class Builder {
		private long idConversaMensagem;
		private long idConversa;
		private long idUsuarioGerador;
		private long idConversaSituacao;
		private long dataCadastro;
		private String criadoPor;
		private String mensagemEncrypted;
		private String tipoMensagem;
		private byte idnVizualizado;
		private ConversaTO conversaAnterior;

		/**
		 * Copies ids, author, time, text and type from the entity. idConversaSituacao and
		 * idnVizualizado are left untouched and keep whatever was set before. A missing author
		 * leaves the author id at 0 and the name null.
		 */
		public Builder conversaMensagem(ConversaMensagem conversaMensagem) {
			long idConversa = conversaMensagem.getConversa().getIdConversa();

			long idUsuarioGerador = 0;
			String criadoPor = null;
			Usuario usuario = conversaMensagem.getUsuarioGerador();
			if(usuario != null) {
				idUsuarioGerador = usuario.getIdUsuario();
				criadoPor = usuario.getNome();
			}

			ConversaTO conversaAnterior = null;
			ConversaMensagem conversaMensagemSuperior = conversaMensagem.getConversaMensagemSuperior();
			if(conversaMensagemSuperior != null) {
				// Clears the parent's own parent link before recursing, so the chain stops at one
				// previous message instead of walking the whole reply history. This changes the
				// entity that was passed in.
				conversaMensagemSuperior.setConversaMensagemSuperior(null);
				conversaAnterior = new ConversaTO.Builder().conversaMensagem(conversaMensagemSuperior).build();
			}

			return idConversa(idConversa).idConversaMensagem(conversaMensagem.getIdConversaMensagem())
			.criadoPor(criadoPor).idUsuarioGerador(idUsuarioGerador)
			.dataCadastro(conversaMensagem.getDataCadastro())
			.mensagemEncrypted(conversaMensagem.getMensagem())
			.tipoMensagem(conversaMensagem.getSglTipoMensagem())
			.conversaAnterior(conversaAnterior);
		}

		public Builder idConversaMensagem(long idConversaMensagem) {
			this.idConversaMensagem = idConversaMensagem;
			return this;
		}

		public Builder idConversa(long idConversa) {
			this.idConversa = idConversa;
			return this;
		}

		public Builder idUsuarioGerador(long idUsuarioGerador) {
			this.idUsuarioGerador = idUsuarioGerador;
			return this;
		}

		public Builder idConversaSituacao(long idConversaSituacao) {
			this.idConversaSituacao = idConversaSituacao;
			return this;
		}

		public Builder dataCadastro(long dataCadastro) {
			this.dataCadastro = dataCadastro;
			return this;
		}

		public Builder criadoPor(String criadoPor) {
			this.criadoPor = criadoPor;
			return this;
		}

		public Builder mensagemEncrypted(String mensagemEncrypted) {
			this.mensagemEncrypted = mensagemEncrypted;
			return this;
		}

		public Builder tipoMensagem(String tipoMensagem) {
			this.tipoMensagem = tipoMensagem;
			return this;
		}

		public Builder idnVizualizado(byte idnVizualizado) {
			this.idnVizualizado = idnVizualizado;
			return this;
		}

		public Builder conversaAnterior(ConversaTO conversaAnterior) {
			this.conversaAnterior = conversaAnterior;
			return this;
		}

		public ConversaTO build() {
			return new ConversaTO(this);
		}
	}

	private ConversaTO(Builder builder) {
		// The message id lives in the superclass and is read back by getIdConversaMensagem.
		super.setId(builder.idConversaMensagem);
		idConversa = builder.idConversa;
		idUsuarioGerador = builder.idUsuarioGerador;
		idConversaSituacao = builder.idConversaSituacao;
		dataCadastro = builder.dataCadastro;
		criadoPor = builder.criadoPor;
		mensagemEncrypted = builder.mensagemEncrypted;
		tipoMensagem = builder.tipoMensagem;
		idnVizualizado = builder.idnVizualizado;
		conversaAnterior = builder.conversaAnterior;
	}

	@Override
	public String toString() {
		// Any value of sim3g.debug switches to pretty JSON through Gson, including null fields and
		// the nested previous message; otherwise the superclass form is used.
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
}
