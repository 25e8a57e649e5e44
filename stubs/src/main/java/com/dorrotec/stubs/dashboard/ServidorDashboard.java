/*
 * Stand-in for the dashboard server (the web application at the address of the setting
 * sim3gm.dashboard.url), which the client asks in 017_android DashboardWebService (the sync's
 * dashboard data) and 062_android DashboardFrame (a page's data again, with the filters applied,
 * and the filters whose options come from SQL). It can't be had, so this loopback server on
 * 127.0.0.1 (a free port) holds what the server's database would: the indicators of each view
 * with the rows their SQL gives, and the filters of the views and indicators over one column of
 * those rows. It answers as the client reads it: the data of a view's indicators
 * ({"dadosIndicadores": "[{idDashboardViewIndicador, dadosIndicador}]"}, each indicator's data
 * {"titulo", "dados"} with only the rows that match the filters sent), and the filters as
 * DadosFiltroPesquisaTO lists whose options are the distinct values of the filter's column.
 */
package com.dorrotec.stubs.dashboard;

import com.dorrotec.stubs.Http;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServidorDashboard {

	private final HttpServer servidor;
	private final List<Indicador> indicadores = new ArrayList<Indicador>();
	private final List<Filtro> filtros = new ArrayList<Filtro>();

	private static class Indicador {
		long idDashboardView;
		long idDashboardViewIndicador;
		long idIndicador;
		String titulo;
		List<Map<String, Object>> linhas;
	}

	private static class Filtro {
		long idFiltroPesquisa;
		Long idDashboardView;
		Long idIndicador;
		String descricao;
		String coluna;
	}

	public ServidorDashboard() throws IOException {
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		// the address itself: the sync client's connection test (HEAD); any other path is unknown
		servidor.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				if (!"/".equals(troca.getRequestURI().getPath())) {
					troca.sendResponseHeaders(404, -1);
					troca.close();
					return;
				}
				responder(troca, "");
			}
		});
		servidor.createContext("/dashboard/configurarvisualizacao.getDashboardData.ws", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				Map<String, String> form = formulario(troca);
				responder(troca, dadosDaView(Long.parseLong(form.get("IDDASHBOARDVIEW")), form.get("FILTROS")));
			}
		});
		servidor.createContext("/dashboard/configurarvisualizacao.getDadosFiltroPesquisaGlobal.ws", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				Map<String, String> form = formulario(troca);
				responder(troca, filtros(Long.valueOf(form.get("IDDASHBOARDVIEW")), null));
			}
		});
		servidor.createContext("/dashboard/configurarvisualizacao.getDadosFiltroPesquisa.ws", new HttpHandler() {
			@Override
			public void handle(HttpExchange troca) throws IOException {
				Map<String, String> form = formulario(troca);
				responder(troca, filtros(null, Long.valueOf(form.get("IDINDICADOR"))));
			}
		});
		servidor.start();
	}

	/** The base address the client's setting points at, e.g. http://127.0.0.1:40123/. */
	public String getUrlBase() {
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
	}

	/** An indicator placed on a view, with the rows its SQL gives on the server's database. */
	public void adicionarIndicador(long idDashboardView, long idDashboardViewIndicador, long idIndicador, String titulo, List<Map<String, Object>> linhas) {
		Indicador indicador = new Indicador();
		indicador.idDashboardView = idDashboardView;
		indicador.idDashboardViewIndicador = idDashboardViewIndicador;
		indicador.idIndicador = idIndicador;
		indicador.titulo = titulo;
		indicador.linhas = linhas;
		synchronized (indicadores) {
			indicadores.add(indicador);
		}
	}

	/**
	 * A filter of a view (idIndicador null) or of an indicator, whose SQL gives the values of the
	 * column (the filter's parameter) of the rows.
	 */
	public void adicionarFiltro(long idFiltroPesquisa, Long idDashboardView, Long idIndicador, String descricao, String coluna) {
		Filtro filtro = new Filtro();
		filtro.idFiltroPesquisa = idFiltroPesquisa;
		filtro.idDashboardView = idDashboardView;
		filtro.idIndicador = idIndicador;
		filtro.descricao = descricao;
		filtro.coluna = coluna;
		synchronized (filtros) {
			filtros.add(filtro);
		}
	}

	public void parar() {
		servidor.stop(0);
	}

	private String dadosDaView(long idDashboardView, String filtrosJson) throws IOException {
		try {
			return dadosDaViewJson(idDashboardView, filtrosJson);
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private String dadosDaViewJson(long idDashboardView, String filtrosJson) throws JSONException {
		JSONObject valores = filtrosJson != null && filtrosJson.length() > 0 ? new JSONObject(filtrosJson) : new JSONObject();
		JSONArray dados = new JSONArray();
		synchronized (indicadores) {
			for (Indicador indicador : indicadores) {
				if (indicador.idDashboardView != idDashboardView) {
					continue;
				}
				JSONArray linhas = new JSONArray();
				for (Map<String, Object> linha : indicador.linhas) {
					if (atende(linha, valores)) {
						linhas.put(new JSONObject(linha));
					}
				}
				JSONObject dadosIndicador = new JSONObject();
				dadosIndicador.put("titulo", indicador.titulo);
				dadosIndicador.put("dados", linhas);
				JSONObject item = new JSONObject();
				item.put("idDashboardViewIndicador", indicador.idDashboardViewIndicador);
				item.put("dadosIndicador", dadosIndicador.toString());
				dados.put(item);
			}
		}
		JSONObject resposta = new JSONObject();
		resposta.put("dadosIndicadores", dados.toString());
		return resposta.toString();
	}

	/**
	 * A row matches when, for each filter value sent for one of its columns, the column holds
	 * that value (or one of them); an empty value or null filters nothing.
	 */
	private static boolean atende(Map<String, Object> linha, JSONObject valores) throws JSONException {
		Iterator<String> nomes = valores.keys();
		while (nomes.hasNext()) {
			String nome = nomes.next();
			if (!linha.containsKey(nome) || valores.isNull(nome)) {
				continue;
			}
			Object valor = valores.get(nome);
			List<String> aceitos = new ArrayList<String>();
			if (valor instanceof JSONArray) {
				for (int i = 0; i < ((JSONArray) valor).length(); i++) {
					aceitos.add(String.valueOf(((JSONArray) valor).get(i)));
				}
			} else if (String.valueOf(valor).length() > 0) {
				aceitos.add(String.valueOf(valor));
			}
			if (!aceitos.isEmpty() && !aceitos.contains(String.valueOf(linha.get(nome)))) {
				return false;
			}
		}
		return true;
	}

	private String filtros(Long idDashboardView, Long idIndicador) throws IOException {
		try {
			return filtrosJson(idDashboardView, idIndicador);
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private String filtrosJson(Long idDashboardView, Long idIndicador) throws JSONException {
		JSONArray lista = new JSONArray();
		synchronized (filtros) {
			for (Filtro filtro : filtros) {
				boolean daView = idDashboardView != null && filtro.idIndicador == null && idDashboardView.equals(filtro.idDashboardView);
				boolean doIndicador = idIndicador != null && idIndicador.equals(filtro.idIndicador);
				if (!daView && !doIndicador) {
					continue;
				}
				// the filter's SQL: the distinct values of its column in the rows of the indicators it covers
				Set<String> valores = new LinkedHashSet<String>();
				synchronized (indicadores) {
					for (Indicador indicador : indicadores) {
						boolean coberto = daView ? indicador.idDashboardView == filtro.idDashboardView : indicador.idIndicador == filtro.idIndicador;
						if (coberto) {
							for (Map<String, Object> linha : indicador.linhas) {
								if (linha.get(filtro.coluna) != null) {
									valores.add(String.valueOf(linha.get(filtro.coluna)));
								}
							}
						}
					}
				}
				JSONArray opcoes = new JSONArray();
				long ordem = 1;
				for (String valor : valores) {
					JSONObject opcao = new JSONObject();
					opcao.put("id", String.valueOf(ordem));
					opcao.put("filtroDescricaoGrid", valor);
					opcao.put("valor", valor);
					opcao.put("ordem", ordem++);
					opcao.put("padrao", false);
					opcoes.put(opcao);
				}
				JSONObject filtroPesquisa = new JSONObject();
				filtroPesquisa.put("idFiltroPesquisa", filtro.idFiltroPesquisa);
				filtroPesquisa.put("descricao", filtro.descricao);
				filtroPesquisa.put("nomeParametro", filtro.coluna);
				filtroPesquisa.put("idnAtivo", true);
				filtroPesquisa.put("idnFiltroVisao", filtro.idIndicador == null);
				filtroPesquisa.put("idnFiltroGlobal", filtro.idIndicador == null);
				filtroPesquisa.put("sglTipoFiltro", "SQL");
				filtroPesquisa.put("sglTipoComponente", "CB");
				filtroPesquisa.put("sglTipoDado", "AF");
				JSONObject dados = new JSONObject();
				dados.put("sglTipoComponente", "CB");
				dados.put("sglTipoDado", "AF");
				dados.put("filtroPesquisa", filtroPesquisa);
				dados.put("filtroPesquisaOpcaoList", opcoes);
				lista.put(dados);
			}
		}
		return lista.toString();
	}

	private Map<String, String> formulario(HttpExchange troca) throws IOException {
		Map<String, String> form = new LinkedHashMap<String, String>();
		String texto = new String(Http.ler(troca.getRequestBody()), StandardCharsets.UTF_8);
		for (String par : texto.split("&")) {
			String[] partes = par.split("=", 2);
			if (partes[0].length() > 0) {
				form.put(URLDecoder.decode(partes[0], "UTF-8"), partes.length > 1 ? URLDecoder.decode(partes[1], "UTF-8") : "");
			}
		}
		return form;
	}

	private static void responder(HttpExchange troca, String json) throws IOException {
		if ("HEAD".equals(troca.getRequestMethod())) {
			troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			troca.sendResponseHeaders(200, -1);
			troca.close();
			return;
		}
		Http.responder(troca, 200, json);
	}
}
