/*
 * Stand-in for the server's quotation web service (api/cotacao.*.ws), which the client reaches
 * through retrofit (097_pedido CotacaoRequest, with 094_pedido ICotacaoOnlineService) at the address
 * of the setting sim3gm.webservice.base.url when the quotation screen (095_android CotacaoActivity)
 * opens a quotation the server keeps. It can't be had, so this loopback server on 127.0.0.1 (a free
 * port) holds the quotations (cota with its validity dates, and its product's control with the
 * header's choices), the products, their prices and the names of the records the header shows and
 * lists, and answers every call the screen makes, for a closed or an open quotation, each one from
 * what it holds: a ResponseTO whose data is the record or list asked for (null when it holds none);
 * the header's lists, the product search with its prices, a product's limit (its control in an open
 * quotation), new ids and numbers, and a sent quotation saved or closed (with the validity dates
 * its items carry). It keeps the movements of each product's control too, and answers the
 * movements screen (095_android CotacaoMovimentoActivity, with 094_pedido
 * ICotacaoMovimentoOnlineService, api/cotacao/movimentos.*.ws): lists them, hands a blank one for a
 * control and saves the one the client sends, giving it its id.
 */
package com.dorrotec.stubs.cotacao;

import com.dorrotec.stubs.Http;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServidorCotacao {

	private static final String FORMATO_DATA = "dd/MM/yyyy";

	private final HttpServer servidor;
	private final Map<Long, String> cotas = new HashMap<Long, String>();
	private final Map<Long, String> controles = new HashMap<Long, String>();
	private final Map<Long, String> produtos = new HashMap<Long, String>();
	private final Map<String, String> nomes = new HashMap<String, String>();
	private final Map<String, BigDecimal> precos = new HashMap<String, BigDecimal>();
	private final List<JSONObject> movimentos = new ArrayList<JSONObject>();
	private long proximoIdMovimento = 1000L;
	private long proximoId = 5000L;
	private String horarioLimite;

	public ServidorCotacao() throws IOException {
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		servidor.createContext("/api/", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				String caminho = troca.getRequestURI().getPath();
				Map<String, List<String>> parametros = Http.parametros(troca.getRequestURI().getRawQuery());
				String corpo = new String(Http.ler(troca.getRequestBody()), StandardCharsets.UTF_8);
				String operacao = caminho.substring("/api/".length()).replace(".ws", "");
				String dados;
				try {
					synchronized (ServidorCotacao.this) {
						dados = operacao.startsWith("cotacao/movimentos.") ? responderMovimentos(operacao.substring("cotacao/movimentos.".length()), parametros, corpo)
								: operacao.startsWith("cotacao.") ? responder(operacao.substring("cotacao.".length()), parametros, corpo) : null;
					}
				} catch (JSONException e) {
					Http.responder(troca, 400, "{\"code\":1,\"message\":" + JSONObject.quote(e.getMessage()) + "}");
					return;
				}
				if (dados == null) {
					Http.responder(troca, 404, "{\"code\":1,\"message\":\"" + caminho + "\"}");
				} else {
					Http.responder(troca, 200, "{\"code\":0,\"data\":" + dados + "}");
				}
			}
		});
		servidor.start();
	}

	/** The base address the client's setting points at, e.g. http://127.0.0.1:40123/. */
	public String getUrlBase() {
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
	}

	public synchronized void setHorarioLimite(String horarioLimite) {
		this.horarioLimite = horarioLimite;
	}

	/**
	 * A record the header shows by name and offers in its lists: tipo is usuario, filial, segmento,
	 * tabelaPreco, cliente, local, grupoProduto or subGrupoProduto.
	 */
	public synchronized void adicionarNome(String tipo, long id, String descricao) {
		nomes.put(tipo + ":" + id, descricao);
	}

	public synchronized void adicionarProduto(long idProduto, String codigo, String descricao, String unidadeMedida) {
		produtos.put(idProduto, "{\"id\":" + idProduto + ",\"codigo\":" + Http.texto(codigo) + ",\"descricao\":" + Http.texto(descricao)
				+ ",\"grupoProduto\":{\"id\":\"1\",\"subDescricao\":\"\"},\"unidadeMedidaVenda\":{\"id\":\"1\",\"subDescricao\":"
				+ Http.texto(unidadeMedida) + "},\"idImagemPadrao\":0}");
	}

	/** The product's price in the price table, as the product search shows it. */
	public synchronized void adicionarPreco(long idTabelaPreco, long idProduto, BigDecimal preco) {
		precos.put(idTabelaPreco + ":" + idProduto, preco);
	}

	/**
	 * A quotation of one product (its cota, valid from inicioVigencia to fimVigencia, and the
	 * product's control), made by the given user for the branch, segment, price table, client and
	 * place given; finalizada when it was closed.
	 */
	public synchronized void adicionarCotacao(long idCota, String numeroCota, boolean finalizada, long idControleCota, long idProduto,
			BigDecimal saldoInicio, BigDecimal preco, Date inicioVigencia, Date fimVigencia, long idUsuario, long idFilial, long idSegmento,
			long idTabelaPreco, Long idCliente, Long idLocal) {
		cotas.put(idCota, "{\"idCota\":" + idCota + ",\"numeroCota\":" + Http.texto(numeroCota) + ",\"sglOrigem\":\"A\",\"idnAtivo\":1,\"idnFinalizado\":"
				+ (finalizada ? 1 : 0) + ",\"dataInicioVigencia\":" + Http.texto(data(inicioVigencia)) + ",\"dataFimVigencia\":"
				+ Http.texto(data(fimVigencia)) + "}");
		controles.put(idControleCota, "{\"idControleCota\":" + idControleCota + ",\"idCota\":" + idCota + ",\"idnAtivo\":1,\"saldoInicio\":"
				+ saldoInicio + ",\"saldoCota\":" + saldoInicio + ",\"saldoDisponivel\":" + saldoInicio + ",\"preco\":" + preco
				+ ",\"precoOriginal\":" + preco + ",\"produto\":" + combo(idProduto) + ",\"usuario\":" + combo(idUsuario)
				+ ",\"localFilial\":" + combo(idFilial) + ",\"segmento\":" + combo(idSegmento) + ",\"tabelaPreco\":" + combo(idTabelaPreco)
				+ ",\"parceiro\":" + (idCliente == null ? "null" : combo(idCliente)) + ",\"local\":" + (idLocal == null ? "null" : combo(idLocal)) + "}");
	}

	/** The quotation's cota as the server holds it (null when it holds none). */
	public synchronized JSONObject getCota(long idCota) throws JSONException {
		return cotas.containsKey(idCota) ? new JSONObject(cotas.get(idCota)) : null;
	}

	/** The movements the server holds for a product's control, in the order saved. */
	public synchronized List<JSONObject> getMovimentos(long idControleCota) {
		List<JSONObject> lista = new ArrayList<JSONObject>();
		for (JSONObject movimento : movimentos) {
			if (movimento.optLong("idControleCota") == idControleCota) {
				lista.add(movimento);
			}
		}
		return lista;
	}

	public void parar() {
		servidor.stop(0);
	}

	private String responder(String operacao, Map<String, List<String>> parametros, String corpo) throws JSONException {
		if (operacao.equals("getHorarioLimite")) {
			return Http.texto(horarioLimite);
		} else if (operacao.equals("buscarControleCota")) {
			return registro(controles, parametros, "idControleCota");
		} else if (operacao.equals("buscarCota")) {
			return registro(cotas, parametros, "idCota");
		} else if (operacao.equals("buscarProduto")) {
			return registro(produtos, parametros, "idProduto");
		} else if (operacao.equals("buscarMovimentoList")) {
			return new JSONArray(getMovimentos(Long.parseLong(Http.valor(parametros, "idControleCota")))).toString();
		} else if (operacao.equals("buscarImagemProdutos") || operacao.equals("buscarImagensProduto") || operacao.equals("buscarAprovacoes")) {
			// no product image or approval is kept here
			return "[]";
		} else if (operacao.equals("buscarLimiteCota") || operacao.equals("buscarLimiteCotaProduto")) {
			// the product's control in the given quotation, or (by product alone) in an open one
			String idCota = Http.valor(parametros, "idCota");
			for (String controle : controles.values()) {
				JSONObject json = new JSONObject(controle);
				boolean daCota = idCota == null ? new JSONObject(cotas.get(json.getLong("idCota"))).getInt("idnFinalizado") == 0 : idCota.equals(json.optString("idCota"));
				if (daCota && json.getJSONObject("produto").optString("id").equals(Http.valor(parametros, "idProduto"))) {
					return controle;
				}
			}
			return "null";
		} else if (operacao.equals("pesquisarProdutos")) {
			JSONObject filtros = new JSONObject(corpo);
			JSONArray lista = new JSONArray();
			for (String produto : produtos.values()) {
				JSONObject json = new JSONObject(produto);
				if (json.getString("descricao").toLowerCase().contains(filtros.optString("descricao").toLowerCase())
						&& json.getString("codigo").toLowerCase().contains(filtros.optString("codigo").toLowerCase())) {
					lista.put(json);
				}
			}
			return lista.toString();
		} else if (operacao.equals("buscarTabelaPrecoProdutoList")) {
			JSONArray lista = new JSONArray();
			List<String> idsProduto = parametros.get("idProdutos");
			for (String idProduto : idsProduto == null ? new ArrayList<String>() : idsProduto) {
				BigDecimal preco = precos.get(Http.valor(parametros, "idTabelaPreco") + ":" + idProduto);
				if (preco != null) {
					lista.put(new JSONObject().put("produto", new JSONObject().put("id", idProduto)).put("preco", preco));
				}
			}
			return lista.toString();
		} else if (operacao.equals("gerarIdCota") || operacao.equals("gerarIdControleCota")) {
			return String.valueOf(proximoId++);
		} else if (operacao.equals("gerarNumeroCotacao")) {
			return Http.texto("COT-" + proximoId++);
		} else if (operacao.equals("gravarCotacao") || operacao.equals("finalizarCotacao")) {
			JSONObject cotacao = new JSONObject(corpo);
			cotacao.put("isFinalizado", operacao.equals("finalizarCotacao"));
			JSONArray itens = cotacao.optJSONArray("itens");
			for (int i = 0; itens != null && i < itens.length(); i++) {
				JSONObject item = itens.getJSONObject(i);
				adicionarCotacao(item.getLong("idCota"), item.optString("numeroCotacao"), cotacao.getBoolean("isFinalizado"), item.getLong("idControleCota"),
						item.getLong("idProduto"), new BigDecimal(item.optString("saldoInicial", "0")), new BigDecimal(item.optString("precoVenda", "0")),
						data(item, "dataInicioVigencia"), data(item, "dataFimVigencia"), cotacao.optLong("idUsuarioProfissional"),
						cotacao.optLong("idFilial"), cotacao.optLong("idSegmento"), cotacao.optLong("idTabelaPreco"),
						cotacao.has("idCliente") ? cotacao.getLong("idCliente") : null, cotacao.has("idLocal") ? cotacao.getLong("idLocal") : null);
			}
			return cotacao.toString();
		} else if (operacao.startsWith("buscar") && operacao.endsWith("List")) {
			// the header's and the product search's choices: every record of the kind
			String tipo = operacao.substring("buscar".length(), operacao.length() - 4);
			JSONArray lista = new JSONArray();
			for (Map.Entry<String, String> nome : nomes.entrySet()) {
				if (nome.getKey().startsWith(Character.toLowerCase(tipo.charAt(0)) + tipo.substring(1) + ":")) {
					lista.put(new JSONObject().put("id", nome.getKey().substring(tipo.length() + 1)).put("descricao", nome.getValue()).put("ativo", true));
				}
			}
			return lista.toString();
		} else if (operacao.startsWith("buscar") && operacao.endsWith("TO")) {
			String tipo = operacao.substring("buscar".length(), operacao.length() - 2);
			String id = Http.valor(parametros, "id");
			String descricao = id == null ? null : nomes.get(Character.toLowerCase(tipo.charAt(0)) + tipo.substring(1) + ":" + id);
			return descricao == null ? "null" : "{\"id\":\"" + id + "\",\"descricao\":" + Http.texto(descricao) + ",\"ativo\":true}";
		}
		return null;
	}

	private String responderMovimentos(String operacao, Map<String, List<String>> parametros, String corpo) throws JSONException {
		if (operacao.equals("buscarCotacaoMovimentoTOList")) {
			return new JSONArray(getMovimentos(Long.parseLong(Http.valor(parametros, "idControleCota")))).toString();
		} else if (operacao.equals("getEmptyCotacaoMovimentoTO")) {
			return new JSONObject().put("idControleCota", Long.parseLong(Http.valor(parametros, "idControleCota"))).put("idnAtivo", 1)
					.put("quantidade", BigDecimal.ZERO).put("sglOrigem", "A").toString();
		} else if (operacao.equals("adicionar")) {
			JSONObject movimento = new JSONObject(corpo);
			if (!controles.containsKey(movimento.optLong("idControleCota"))) {
				throw new JSONException("controle de cota inexistente: " + movimento.optLong("idControleCota"));
			}
			return salvar(movimento).toString();
		}
		return null;
	}

	private JSONObject salvar(JSONObject movimento) throws JSONException {
		movimento.put("id", proximoIdMovimento++).put("idnPersistido", true);
		movimentos.add(movimento);
		return movimento;
	}

	private static String registro(Map<Long, String> registros, Map<String, List<String>> parametros, String nome) {
		String id = Http.valor(parametros, nome);
		String registro = id == null ? null : registros.get(Long.valueOf(id));
		return registro == null ? "null" : registro;
	}

	/** A date as the client's parser reads it (dd/MM/yyyy), or null. */
	private static String data(Date data) {
		return data == null ? null : new SimpleDateFormat(FORMATO_DATA).format(data);
	}

	private static Date data(JSONObject json, String nome) throws JSONException {
		try {
			return json.isNull(nome) ? null : new SimpleDateFormat(FORMATO_DATA).parse(json.getString(nome));
		} catch (ParseException e) {
			throw new JSONException(e.getMessage());
		}
	}

	private static String combo(long id) {
		return "{\"id\":\"" + id + "\"}";
	}
}
