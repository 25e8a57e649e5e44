/*
 * Stand-in for the server's chat and notification web service (api/conversa.*.ws), which the
 * client reaches through retrofit (086_notificacao IConversaService, called by 087_android
 * ConversaRequest from ConversaListagemActivity, ConversaChatUsuarioActivity and ConversaManager)
 * at the address of the setting sim3gm.webservice.base.url. It can't be had, so this loopback
 * server on 127.0.0.1 (a free port) keeps the users, conversations, messages and each recipient's
 * state of each message (seen, notified, active), and answers the calls that those screens make
 * as the client reads them: a ResponseTO whose data is a ConversaListagemTO, a ConversaTO, a list
 * of them, a list of ComboTO or a flag. Messages are kept as the client sends them (ciphered with
 * the conversation's id, which only the clients know how to read).
 */
package com.dorrotec.stubs.conversa;

import com.dorrotec.stubs.Http;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ServidorConversa {

	/** Messages a page, as the server hands them. */
	private static final int LIMITE = 15;

	private final HttpServer servidor;
	private final Map<Long, String> usuarios = new LinkedHashMap<Long, String>();
	private final Map<Long, Conversa> conversas = new TreeMap<Long, Conversa>();
	private final Map<Long, Mensagem> mensagens = new TreeMap<Long, Mensagem>();
	private final List<Situacao> situacoes = new ArrayList<Situacao>();
	private long proximoId = 1;

	private static class Conversa {
		long id;
		String sglOrigem;
		String titulo;
		long dataCadastro;
		Set<Long> participantes = new LinkedHashSet<Long>();
	}

	/** A message, kept as the client sent it. */
	public static class Mensagem {
		public long id;
		public long idConversa;
		public long idUsuarioGerador;
		public long dataCadastro;
		public String mensagem;
		public String sglTipoMensagem;
		public Long idMensagemEncaminhada;
	}

	/** One recipient's state of one message. */
	private static class Situacao {
		long id;
		long idMensagem;
		long idUsuario;
		boolean visualizado;
		boolean notificado;
		boolean ativo = true;
	}

	private interface Servico {
		String responder(Map<String, List<String>> parametros);
	}

	public ServidorConversa() throws IOException {
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		servico("buscarConversasList", p -> conversas(longo(p, "idUsuarioLogado"), Boolean.parseBoolean(Http.valor(p, "isConversa"))));
		servico("verificarNovasConversas", p -> String.valueOf(existe(longo(p, "idUsuarioLogado"), 0, null, false)));
		servico("buscarUsuarioConversaList", p -> outrosUsuarios(longo(p, "idUsuarioLogado")));
		servico("adicionarConversa", p -> adicionarConversa(longo(p, "idUsuarioLogado"), p.get("destinatarios"), Http.valor(p, "sglOrigem"), Http.valor(p, "titulo")));
		servico("verificarNovasMensagens", p -> String.valueOf(existe(longo(p, "idUsuarioLogado"), longo(p, "idConversa"), longoOuNulo(p, "dataCadastro"), false)));
		servico("buscarMensagensNovasList", p -> mensagens(longo(p, "idUsuarioLogado"), longo(p, "idConversa"), longoOuNulo(p, "dataCadastro"), true));
		servico("buscarMensagensAntigasList", p -> mensagens(longo(p, "idUsuarioLogado"), longo(p, "idConversa"), longoOuNulo(p, "dataCadastro"), false));
		servico("adicionarMensagem", p -> adicionarMensagem(longo(p, "idUsuarioLogado"), longo(p, "idConversa"), longoOuNulo(p, "idMensagemEncaminhada"),
				Http.valor(p, "mensagem"), Http.valor(p, "sglTipoMensagem")));
		servico("verificarNovasNotificacoes", p -> String.valueOf(existe(longo(p, "idUsuarioLogado"), 0, null, true)));
		servico("buscarNotificacaoList", p -> naoNotificadas(longo(p, "idUsuarioLogado")));
		servico("marcarNotificado", p -> marcarNotificado(longo(p, "idUsuarioLogado"), longo(p, "idConversaSituacao")));
		servidor.start();
	}

	/** The base address the client's setting points at, e.g. http://127.0.0.1:40123/. */
	public String getUrlBase() {
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
	}

	public void parar() {
		servidor.stop(0);
	}

	public synchronized void adicionarUsuario(long idUsuario, String nome) {
		usuarios.put(idUsuario, nome);
	}

	/** A conversation between two users, as one of them opens it; returns its id. */
	public synchronized long adicionarConversa(long idUsuarioGerador, long idDestinatario) {
		return criarConversa(idUsuarioGerador, Collections.singleton(idDestinatario), "CONVERSA", null).id;
	}

	/** A message that a user sends, already ciphered as the clients cipher it; returns its id. */
	public synchronized long adicionarMensagem(long idUsuarioGerador, long idConversa, String mensagemCifrada) {
		return gravarMensagem(idUsuarioGerador, conversas.get(idConversa), null, mensagemCifrada, "MSG").id;
	}

	/** The messages of a conversation, oldest first. */
	public synchronized List<Mensagem> getMensagens(long idConversa) {
		List<Mensagem> lista = new ArrayList<Mensagem>();
		for (Mensagem mensagem : mensagens.values()) {
			if (mensagem.idConversa == idConversa) {
				lista.add(mensagem);
			}
		}
		return lista;
	}

	/** Whether the user was already notified of the message. */
	public synchronized boolean isNotificado(long idUsuario, long idMensagem) {
		Situacao situacao = situacao(idMensagem, idUsuario);
		return situacao != null && situacao.notificado;
	}

	private void servico(String nome, Servico servico) {
		servidor.createContext("/api/conversa." + nome + ".ws", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				String json;
				try {
					synchronized (ServidorConversa.this) {
						json = "{\"code\":0,\"data\":" + servico.responder(Http.parametros(troca.getRequestURI().getRawQuery())) + "}";
					}
				} catch (RuntimeException e) {
					json = "{\"code\":500,\"message\":" + Http.texto(e.getMessage()) + "}";
				}
				Http.responder(troca, 200, json);
			}
		});
	}

	private Conversa criarConversa(long idUsuarioGerador, Set<Long> destinatarios, String sglOrigem, String titulo) {
		Conversa conversa = new Conversa();
		conversa.id = proximoId++;
		conversa.sglOrigem = sglOrigem;
		conversa.titulo = titulo;
		conversa.dataCadastro = System.currentTimeMillis();
		conversa.participantes.add(idUsuarioGerador);
		conversa.participantes.addAll(destinatarios);
		conversas.put(conversa.id, conversa);
		return conversa;
	}

	private Mensagem gravarMensagem(long idUsuarioGerador, Conversa conversa, Long idMensagemEncaminhada, String texto, String sglTipoMensagem) {
		if (conversa == null) {
			throw new IllegalArgumentException("Conversa não existe!");
		}
		Mensagem mensagem = new Mensagem();
		mensagem.id = proximoId++;
		mensagem.idConversa = conversa.id;
		mensagem.idUsuarioGerador = idUsuarioGerador;
		// a later message never shares the time of the one before it
		long ultima = 0;
		for (Mensagem outra : mensagens.values()) {
			ultima = Math.max(ultima, outra.dataCadastro);
		}
		mensagem.dataCadastro = Math.max(System.currentTimeMillis(), ultima + 1);
		mensagem.mensagem = texto;
		mensagem.sglTipoMensagem = sglTipoMensagem;
		mensagem.idMensagemEncaminhada = idMensagemEncaminhada;
		mensagens.put(mensagem.id, mensagem);
		// the sender has seen and been told of her own message; the others not yet
		for (Long idUsuario : conversa.participantes) {
			Situacao situacao = new Situacao();
			situacao.id = proximoId++;
			situacao.idMensagem = mensagem.id;
			situacao.idUsuario = idUsuario;
			situacao.visualizado = situacao.notificado = idUsuario == idUsuarioGerador;
			situacoes.add(situacao);
		}
		return mensagem;
	}

	private Situacao situacao(long idMensagem, long idUsuario) {
		for (Situacao situacao : situacoes) {
			if (situacao.idMensagem == idMensagem && situacao.idUsuario == idUsuario && situacao.ativo) {
				return situacao;
			}
		}
		return null;
	}

	/**
	 * Whether the user has a message (of the conversation, after the date, when given) that she
	 * hasn't seen, or (paraNotificar) of which she wasn't told yet.
	 */
	private boolean existe(long idUsuario, long idConversa, Long depoisDe, boolean paraNotificar) {
		for (Situacao situacao : situacoes) {
			Mensagem mensagem = mensagens.get(situacao.idMensagem);
			if (situacao.idUsuario != idUsuario || !situacao.ativo || (idConversa != 0 && mensagem.idConversa != idConversa)
					|| (depoisDe != null && mensagem.dataCadastro <= depoisDe)) {
				continue;
			}
			if (idConversa != 0 || (paraNotificar ? !situacao.notificado : !situacao.visualizado)) {
				return true;
			}
		}
		return false;
	}

	private Mensagem ultimaMensagem(long idConversa) {
		Mensagem ultima = null;
		for (Mensagem mensagem : getMensagens(idConversa)) {
			if (ultima == null || mensagem.dataCadastro >= ultima.dataCadastro) {
				ultima = mensagem;
			}
		}
		return ultima;
	}

	/** The title that the user sees: in a chat between users, the other one's name. */
	private String titulo(Conversa conversa, long idUsuario) {
		if (!"CONVERSA".equals(conversa.sglOrigem)) {
			return conversa.titulo;
		}
		for (Long participante : conversa.participantes) {
			if (participante != idUsuario) {
				return usuarios.get(participante);
			}
		}
		return null;
	}

	/** The user's chats with other users (isConversa) or her other conversations (notifications). */
	private String conversas(long idUsuario, boolean isConversa) {
		List<String> itens = new ArrayList<String>();
		for (Conversa conversa : conversas.values()) {
			if (!conversa.participantes.contains(idUsuario) || isConversa != "CONVERSA".equals(conversa.sglOrigem)) {
				continue;
			}
			Mensagem ultima = ultimaMensagem(conversa.id);
			// a chat shows in the list from its first message on
			if (isConversa && ultima == null) {
				continue;
			}
			Situacao situacao = ultima == null ? null : situacao(ultima.id, idUsuario);
			itens.add(conversaTO(conversa, idUsuario, situacao == null ? 0 : situacao.id, ultima == null ? null : mensagemTO(ultima, situacao), null));
		}
		return "[" + String.join(",", itens) + "]";
	}

	/** The user's unnotified messages, one entry a conversation holding them. */
	private String naoNotificadas(long idUsuario) {
		Map<Long, List<String>> porConversa = new LinkedHashMap<Long, List<String>>();
		Map<Long, Long> primeiraSituacao = new LinkedHashMap<Long, Long>();
		for (Situacao situacao : situacoes) {
			if (situacao.idUsuario == idUsuario && situacao.ativo && !situacao.notificado) {
				Mensagem mensagem = mensagens.get(situacao.idMensagem);
				if (!porConversa.containsKey(mensagem.idConversa)) {
					porConversa.put(mensagem.idConversa, new ArrayList<String>());
					primeiraSituacao.put(mensagem.idConversa, situacao.id);
				}
				porConversa.get(mensagem.idConversa).add(mensagemTO(mensagem, situacao));
			}
		}
		List<String> itens = new ArrayList<String>();
		for (Map.Entry<Long, List<String>> entrada : porConversa.entrySet()) {
			itens.add(conversaTO(conversas.get(entrada.getKey()), idUsuario, primeiraSituacao.get(entrada.getKey()), null, entrada.getValue()));
		}
		return "[" + String.join(",", itens) + "]";
	}

	private String marcarNotificado(long idUsuario, long idSituacao) {
		for (Situacao situacao : situacoes) {
			if (situacao.id == idSituacao && situacao.idUsuario == idUsuario) {
				situacao.notificado = true;
			}
		}
		return "null";
	}

	private String outrosUsuarios(long idUsuario) {
		List<String> itens = new ArrayList<String>();
		for (Map.Entry<Long, String> usuario : usuarios.entrySet()) {
			if (usuario.getKey() != idUsuario) {
				itens.add("{\"id\":\"" + usuario.getKey() + "\",\"descricao\":" + Http.texto(usuario.getValue()) + ",\"ativo\":true}");
			}
		}
		return "[" + String.join(",", itens) + "]";
	}

	/** A chat between two users is opened once: the same pair gets the conversation they have. */
	private String adicionarConversa(long idUsuario, List<String> destinatarios, String sglOrigem, String titulo) {
		Set<Long> ids = new LinkedHashSet<Long>();
		if (destinatarios != null) {
			for (String destinatario : destinatarios) {
				ids.add(Long.parseLong(destinatario));
			}
		}
		ids.remove(idUsuario);
		Conversa conversa = null;
		if ("CONVERSA".equals(sglOrigem)) {
			for (Conversa existente : conversas.values()) {
				if ("CONVERSA".equals(existente.sglOrigem) && existente.participantes.contains(idUsuario) && existente.participantes.containsAll(ids)
						&& existente.participantes.size() == ids.size() + 1) {
					conversa = existente;
				}
			}
		}
		if (conversa == null) {
			conversa = criarConversa(idUsuario, ids, sglOrigem, titulo);
		}
		Mensagem ultima = ultimaMensagem(conversa.id);
		return conversaTO(conversa, idUsuario, 0, ultima == null ? null : mensagemTO(ultima, situacao(ultima.id, idUsuario)), null);
	}

	private String adicionarMensagem(long idUsuario, long idConversa, Long idMensagemEncaminhada, String texto, String sglTipoMensagem) {
		Mensagem mensagem = gravarMensagem(idUsuario, conversas.get(idConversa), idMensagemEncaminhada, texto, sglTipoMensagem);
		return mensagemTO(mensagem, situacao(mensagem.id, idUsuario));
	}

	/**
	 * A page of the conversation's messages for the user, newest first: those after the date (new,
	 * which she has now seen) or before it (older ones).
	 */
	private String mensagens(long idUsuario, long idConversa, Long data, boolean novas) {
		List<Mensagem> lista = getMensagens(idConversa);
		Collections.sort(lista, new Comparator<Mensagem>() {
			@Override
			public int compare(Mensagem a, Mensagem b) {
				return Long.compare(b.dataCadastro, a.dataCadastro);
			}
		});
		List<String> itens = new ArrayList<String>();
		for (Mensagem mensagem : lista) {
			Situacao situacao = situacao(mensagem.id, idUsuario);
			if (situacao == null || itens.size() == LIMITE
					|| (data != null && (novas ? mensagem.dataCadastro <= data : mensagem.dataCadastro >= data))) {
				continue;
			}
			if (novas) {
				situacao.visualizado = true;
			}
			itens.add(mensagemTO(mensagem, situacao));
		}
		return "[" + String.join(",", itens) + "]";
	}

	private String conversaTO(Conversa conversa, long idUsuario, long idSituacao, String ultimaMensagem, List<String> naoLidas) {
		return "{\"id\":" + conversa.id + ",\"idConversaSituacao\":" + idSituacao + ",\"sglOrigem\":" + Http.texto(conversa.sglOrigem)
				+ ",\"titulo\":" + Http.texto(titulo(conversa, idUsuario)) + ",\"dataCadastro\":" + conversa.dataCadastro
				+ (ultimaMensagem == null ? "" : ",\"ultimaMensagem\":" + ultimaMensagem)
				+ (naoLidas == null ? "" : ",\"mensagensNaoLidas\":[" + String.join(",", naoLidas) + "]") + "}";
	}

	private String mensagemTO(Mensagem mensagem, Situacao situacao) {
		Mensagem anterior = mensagem.idMensagemEncaminhada == null ? null : mensagens.get(mensagem.idMensagemEncaminhada);
		return "{\"id\":" + mensagem.id + ",\"idConversa\":" + mensagem.idConversa + ",\"idUsuarioGerador\":" + mensagem.idUsuarioGerador
				+ ",\"idConversaSituacao\":" + (situacao == null ? 0 : situacao.id) + ",\"dataCadastro\":" + mensagem.dataCadastro
				+ ",\"criadoPor\":" + Http.texto(usuarios.get(mensagem.idUsuarioGerador)) + ",\"mensagemEncrypted\":" + Http.texto(mensagem.mensagem)
				+ ",\"tipoMensagem\":" + Http.texto(mensagem.sglTipoMensagem) + ",\"idnVizualizado\":" + (situacao != null && situacao.visualizado ? 1 : 0)
				+ (anterior == null ? "" : ",\"conversaAnterior\":" + mensagemTO(anterior, null)) + "}";
	}

	private static Long longoOuNulo(Map<String, List<String>> parametros, String nome) {
		String valor = Http.valor(parametros, nome);
		return valor == null ? null : Long.valueOf(valor);
	}

	private static long longo(Map<String, List<String>> parametros, String nome) {
		Long valor = longoOuNulo(parametros, nome);
		if (valor == null) {
			throw new IllegalArgumentException(nome);
		}
		return valor;
	}
}
