/*
 * Builds a text report with Velocity: the constructor sets up an engine that reads UTF-8 templates
 * from the classpath, callers queue templates with adicionaTemplate or adicionarTemplate and put
 * values into one shared context with adicionaObjeto, and getRelatorio merges every queued
 * template in order into a single string. Before merging, getRelatorio puts this object into the
 * context as "util", so templates can call the padding, line-wrapping and message helpers below.
 * The three-argument descricao keeps its working values in instance fields, and each call
 * overwrites them.
 */
package com.dorrotec.util.api;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

public class TemplatesRelatorio {

	/**
	 * Scratch state for the three-argument descricao only; each call resets these fields, so
	 * nothing carries over from one call to the next.
	 */
	private String descricao;
	private String descricaoContinuacao;
	private String descricaoContinuacao2;
	private StringBuffer retorno;
	private String[] vetors;

	private VelocityEngine ve = new VelocityEngine();

	/**
	 * Context shared by every queued template; it lives as long as this object, so values added
	 * earlier stay visible in later reports.
	 */
	VelocityContext context;
	/**
	 * Templates in the order they were added; getRelatorio walks this list front to back.
	 */
	List<Template> templates;

	public TemplatesRelatorio() {
		// These properties take effect when ve.init() runs below, before any template is read.
		ve.setProperty("parser.pool.size", new Integer(0)); 
		ve.setProperty("resource.loader", "classpath");
		ve.setProperty("classpath.resource.loader.class", ClasspathResourceLoader.class.getName());
		ve.setProperty("input.encoding","UTF-8"); 
		ve.setProperty("output.encoding","UTF-8");
		ve.init();
		context = new VelocityContext();
		templates = new ArrayList<Template>(0);
	}

	public VelocityEngine getVelocityEngine() {
		return ve;
	}

	public VelocityContext getContext() {
		return context;
	}

	public void adicionaTemplate(Template template) {
		templates.add(template);
	}

	/**
	 * Looks the name up through the classpath loader set in the constructor, so it must be a
	 * classpath resource path.
	 */
	public void adicionarTemplate(String template) {
		adicionaTemplate(ve.getTemplate(template));		
	}

	/**
	 * Putting the same key again replaces the earlier value.
	 */
	public void adicionaObjeto(String chave, Object objeto) {
		context.put(chave, objeto);
	}

	/**
	 * Because "util" is put after the callers' objects, it replaces any value a caller stored
	 * under that key.
	 */
	public String getRelatorio() {
		
	    ve.init();
		
		//adicionando um objeto com métodos utilitários
		context.put("util", this);
		
		StringWriter writer = new StringWriter();

		// All templates write into the same writer, so the report is their outputs joined in
		// insertion order.
		for (Template template : templates) {
			template.merge(context, writer);
		}

		return writer.toString();
	}

	
	/**
	 * A null text becomes a single space before fillText is called; mode 1 is passed here, 0 in
	 * padLeft and 2 in padCenter.
	 */
	public String padRight(String texto,int tamanho,String caracterPreenchimento){
		return ReportUtils.fillText(texto==null?" ":texto, tamanho, 1, caracterPreenchimento);
	}
	
	public String padLeft(String texto,int tamanho,String caracterPreenchimento){
		return ReportUtils.fillText(texto==null?" ":texto, tamanho, 0, caracterPreenchimento);
	}
	
	public String padLeft(Object texto,int tamanho,String caracterPreenchimento){
		return padLeft((texto==null?" ":texto).toString(), tamanho, caracterPreenchimento);
	}
	
	public String padCenter(String texto,int tamanho,String caracterPreenchimento){
		return ReportUtils.fillText(texto==null?" ":texto, tamanho, 2, caracterPreenchimento);
	}
	
	
	public String padRight(String texto,int tamanho){
		return padRight(texto, tamanho," ");
	}
	
	public String padLeft(String texto,int tamanho){
		return padLeft(texto, tamanho," ");
	}
	
	public String padRight(BigDecimal valor,int tamanho){
		return padRight(DecimalUtils.formatar(valor), tamanho);
	}
	
	public String padLeft(BigDecimal valor,int tamanho){
		return padLeft(DecimalUtils.formatar(valor), tamanho);
	}
	
	/**
	 * The width requested is the formatted text's own length.
	 */
	public String padLeft(BigDecimal valor){
		String res = DecimalUtils.formatar(valor);
		return padLeft(res, res.length());
	}
	
	public String padLeft(Date data){
		String res = DateUtil.dateToString(data);
		return padLeft(res, res.length());
	}
	
	/**
	 * Unlike the other overloads, null yields an empty string here rather than a single space;
	 * Date and BigDecimal go through their own formatters, and anything else uses toString.
	 */
	public String padLeft(Object obj){
		String result="";
		
		String substituicao="";
		
		if(obj==null){
			result=substituicao;
		}else{
			String res = "";
			if(obj instanceof Date){
				result =padLeft((Date)obj);
			}else if(obj instanceof BigDecimal){
				result =padLeft((BigDecimal)obj);
			}else{
				res = obj.toString();
				result = padLeft(res, res.length());
			}
		}
		return result;
	}
	
	public String padLeft(Object valor,int tamanho){
		return padLeft((valor==null?" ":valor).toString(), tamanho);
	}
	
	
	public String padRight(Object valor,int tamanho){
		return padRight((valor==null?" ":valor).toString(), tamanho);
	}
	
	public String padCenter(String texto,int tamanho){
		return padCenter(texto, tamanho," ");
	}
	
	
	/**
	 * Método que quebra linhas(por espaço) para descrições que ultrapassem o tamanho máximo, e complementa as quebras com espaço
	 * 
	 * @param textoOriginal
	 * @param tamanhoMaximo
	 * @param tamanhoEspacoEsquerdo
	 * @param caracterPreechimento
	 * @return
	 */
	public String descricao(String textoOriginal, int tamanhoMaximo, int tamanhoEspacoEsquerdo, String caracterPreechimento) {

		// A null or blank text yields a single space.
		if (textoOriginal == null || textoOriginal.trim().equals("")) {
			return " ";
		}

		StringBuilder retorno = new StringBuilder();

		if (textoOriginal.length() < tamanhoMaximo) {
			retorno.append(textoOriginal);

		} else {
			// Example with max 5, indent 2 and fill " ": "aaa bbb ccc" breaks at the space at
			// index 3, keeping "aaa"; the loop then splits " bbb ccc" at its space at index 4, and
			// the result is "aaa\r\n  bbb\r\n  ccc".
			int ultimoEspaco = textoOriginal.lastIndexOf(" ", tamanhoMaximo);
			if (ultimoEspaco == -1) {
				ultimoEspaco = tamanhoMaximo;

			}

			retorno.append(textoOriginal.substring(0, ultimoEspaco));
			String intermediario = textoOriginal.substring(ultimoEspaco, textoOriginal.length());

			/** Verifica se ultrapassou o tamanho máximo novamente */
			if (intermediario.length() > tamanhoMaximo) {
				while (intermediario.length() > tamanhoMaximo) {
					ultimoEspaco = intermediario.lastIndexOf(" ", tamanhoMaximo);
					// A space at index 0 would give an empty chunk that never shortens the
					// remainder, so the cut is forced at the maximum to keep the loop moving.
					if (ultimoEspaco == -1 || ultimoEspaco == 0) {
						ultimoEspaco = tamanhoMaximo;
					}

					String substring = intermediario.substring(0, ultimoEspaco);

					adicionarCaracterPreechimento(tamanhoEspacoEsquerdo, caracterPreechimento, substring, retorno);

					intermediario = intermediario.substring(ultimoEspaco, intermediario.length());
				}

				adicionarCaracterPreechimento(tamanhoEspacoEsquerdo, caracterPreechimento, intermediario, retorno);

			} else {
				adicionarCaracterPreechimento(tamanhoEspacoEsquerdo, caracterPreechimento, intermediario, retorno);
			}
		}

		return retorno.toString();

	}
	/**
	 * Método auxiliar para adicionar o preenchimento
	 * 
	 * @param tamanhoEspacoEsquerdo tamanho a ser preechido com o caractere
	 * @param caracterPreechimento caractere em caso se preenchimento
	 * @param parteinicial texto a ser inicialmente processado
	 * @param retorno Buffer do resultado
	 */
	private void adicionarCaracterPreechimento(int tamanhoEspacoEsquerdo, String caracterPreechimento, String parteinicial, StringBuilder retorno) {
		// Blank pieces add nothing, so a break that falls on spaces does not leave an empty line.
		if (parteinicial != null && !parteinicial.trim().equals("")) {
			int proxTamanho = tamanhoEspacoEsquerdo + parteinicial.trim().length();
			retorno.append("\r\n");
			// Padding to indent plus trimmed length puts exactly tamanhoEspacoEsquerdo fill
			// strings before the text.
			retorno.append(StringUtils.leftPad(parteinicial.trim(), proxTamanho, caracterPreechimento));
		}
	}
	
	public String descricao(String value,int max, int novoInicio){

		if(value == null || value.trim().equals("")){
			return " ";
		}

		retorno = new StringBuffer();
		// Only the first "|" piece is wrapped; the later pieces are appended unchanged to the end
		// of the first line.
		vetors = StringUtil.split(value, "|");
		descricao = vetors[0];
		descricaoContinuacao = null;
		descricaoContinuacao2 = null;
		// The first line is cut at the last space at or before max (or at max) and padded to max;
		// the continuation lines are padded to novoInicio.
		if(descricao.length() > max){
			int ultimoEspaco = descricao.lastIndexOf(" ", max);
			if(ultimoEspaco == -1){
				ultimoEspaco = max;

			}

			retorno.append(padLeft(descricao.substring(0, ultimoEspaco),max));
			descricaoContinuacao = descricao.substring(ultimoEspaco, descricao.length());

			// A second continuation is made at most once, so the third line holds all the rest,
			// however long.
			if(descricaoContinuacao.length() > max){
				ultimoEspaco = descricaoContinuacao.lastIndexOf(" ", max);
				if(ultimoEspaco == -1) ultimoEspaco = max;

				String intermediario = descricaoContinuacao.substring(0, ultimoEspaco);
				descricaoContinuacao2 = descricaoContinuacao.substring(ultimoEspaco, descricaoContinuacao.length());
				descricaoContinuacao = intermediario;
				descricaoContinuacao2 = padRight(descricaoContinuacao2, novoInicio);
			}

			descricaoContinuacao = padRight(descricaoContinuacao,novoInicio);
		}
		else {
			descricao = padLeft(descricao, max);
			retorno.append(descricao);
		}

		for(int cont = 1;cont < vetors.length;cont++){
			retorno.append(vetors[cont]);
		}

		if(descricaoContinuacao != null && !descricaoContinuacao.equals("")){
			retorno.append("\r\n");
			retorno.append(descricaoContinuacao);            

			if(descricaoContinuacao2 != null && !descricaoContinuacao2.equals("")){
				retorno.append("\r\n");
				retorno.append(descricaoContinuacao2);
			}

		}

		return retorno.toString();
	}


	public String message(String message){
		return AppMessages.get(message);
	}
	
	public String messageLeft(String message, int pa, String caracter){
		String msg = AppMessages.get(message);
		return padLeft(msg, pa, caracter);
	}


	/**
	 * Cuts at fixed widths, ignoring spaces; for example "abcdefg" with max 3, indent 2 and
	 * espacoAntes false gives "abc\n  def\n  g". Only the first line's indent depends on
	 * espacoAntes.
	 */
	public String descriptionBreakLine(String descricaoOriginal, int tamanhoMaximoDescricao, int tamanhoEspacoEsquerdoDescricao, boolean espacoAntes) {

		StringBuffer stringBuffer = new StringBuffer();
		int tamanhoDescricao = descricaoOriginal.length();
		char quebraLinha = '\n';

		if (espacoAntes) {
			stringBuffer.append(spaceLeft(tamanhoEspacoEsquerdoDescricao));
		}

		if (descricaoOriginal.length() > tamanhoMaximoDescricao) {

			String descricaoTemp = descricaoOriginal.substring(tamanhoMaximoDescricao, tamanhoDescricao);

			stringBuffer.append(descricaoOriginal.substring(0, tamanhoMaximoDescricao));

			while (descricaoTemp.length() > tamanhoMaximoDescricao) {
				tamanhoDescricao = descricaoTemp.length();
				stringBuffer.append(quebraLinha);
				stringBuffer.append(spaceLeft(tamanhoEspacoEsquerdoDescricao));
				stringBuffer.append(descricaoTemp.substring(0, tamanhoMaximoDescricao));
				descricaoTemp = descricaoTemp.substring(tamanhoMaximoDescricao, tamanhoDescricao);
			}

			stringBuffer.append(quebraLinha);
			stringBuffer.append(spaceLeft(tamanhoEspacoEsquerdoDescricao));
			stringBuffer.append(descricaoTemp);
		} else {
			stringBuffer.append(descricaoOriginal);
		}

		return stringBuffer.toString();
	}

	/**
	 * Wraps text, using "\r\n" unless the text has only "\n" breaks. Example: "abc def ghi" with
	 * ini 2 and max 8 gives a first width of 6, a cut at the space at index 3, and "abc\r\ndef
	 * ghi" after the leading space is removed.
	 */
	public String observacao(String obs, int ini, int max){
		if(obs == null || obs.trim().equals("")){
			return " ";
		}

		StringBuilder retorno = new StringBuilder();

		String windows = "\r\n";
		String android = "\n";

		String ambiente = windows;

		int maximo = max;
		// Only the first line is shortened by ini; the recursive call passes 0, so later lines get
		// the full max.
		if(ini != 0){
			maximo = max - ini;
		}

		if(obs.length() > maximo){
			// Searching from index 1 ignores a line break at the very start of the text.
			int quebra = obs.indexOf(windows,1);
			if(quebra == -1){
				quebra = obs.indexOf(android,1);
				if(quebra != -1){
					ambiente = android;
				}
			}

			int ultimoEspaco = obs.lastIndexOf(" ", maximo);
			int endIndex;
			// An existing break before the width wins, then the last space, then a hard cut at the
			// width.
			if(quebra != -1 && quebra < maximo){
				endIndex = quebra;
			} else if(ultimoEspaco > 0){
				endIndex = ultimoEspaco;
			} else {
				// sem espaço útil para quebra: corta no tamanho máximo
				endIndex = maximo;
			}

			String substring = obs.substring(0, endIndex);
			retorno.append(substring);
			retorno.append(ambiente);
			// The remainder begins with the space or line break that was cut at, which is why the
			// separators are cleaned up on return.
			retorno.append(observacao(obs.substring(endIndex, obs.length()), 0, max));
		} else retorno.append(obs);

		// Collapses doubled separators and drops a space right after one, removing what the cuts
		// leave behind.
		return retorno.toString().replaceAll(ambiente + ambiente, ambiente).replaceAll(ambiente + " ", ambiente);
	} 

	/**
	 * Zero or a negative size gives an empty string, since the loop never runs.
	 */
	public String spaceLeft(int tamanhoEspacoEsquerdo) {
		StringBuffer stringBuffer = new StringBuffer();

		if (tamanhoEspacoEsquerdo != 0) {
			for (int i = 0; i < tamanhoEspacoEsquerdo; i++) {
				stringBuffer.append(" ");
			}
		} else {
			stringBuffer.append("");
		}

		return stringBuffer.toString();
	}
}
