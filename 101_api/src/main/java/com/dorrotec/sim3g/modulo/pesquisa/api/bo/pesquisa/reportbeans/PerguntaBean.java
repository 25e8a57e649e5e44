/*
 * Aggregates the answers to one survey question over the period and professional given in the
 * context. The constructor takes one of three paths, based on the question's component and data
 * type. Numeric text answers are summed and averaged. Answers pointing to other entities are
 * counted per entity. Fixed options are counted per option and optionally capped, with an overflow
 * group. Each count becomes a RespostaBean, and a final pass gives every bean the overall total so
 * it can compute its percentage.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa.reportbeans;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.sim3g.dao.api.IPesquisaPergRespostaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResulOpcaoDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioPorIdBO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PerguntaBean{
	private String descricao;
	/**
	 * Holds RespostaBean entries; it stays empty on the numeric path, which reports somatorio and
	 * media instead.
	 */
	private List respostas = new ArrayList();
	
	private Boolean numerico;
	private BigDecimal somatorio;
	private BigDecimal media;
	
	public PerguntaBean(PesquisaPergunta pergunta, Context contexto) throws Exception{
		// Optional cap on options shown individually; null or non-positive disables grouping.
		Long limiteResposta = (Long) contexto.get("LIMITERESPOSTA");
		numerico=Boolean.FALSE;
		setDescricao(pergunta.getDescricao());
		
		Date dataInicio = (Date)contexto.get("DATAINICIO");
		Date dataFim = (Date)contexto.get("DATAFIM");
		Usuario usuario = buscaUsuario(contexto);
		
		List dadosRespostas = new ArrayList(0);
		
		// Sum of the counts added to respostas, used as the denominator of every percentage.
		long total = 0;
		
		if(pergunta.getSglComponente().equals("TX") && 
			(pergunta.getSglTipoDado().equals("NF") || pergunta.getSglTipoDado().equals("NI"))){
			BigDecimal somatorio = BigDecimal.valueOf(0L);
			int cont = 0;
			for (Iterator it = pergunta.getPesqPergResultadoList().iterator(); it.hasNext();) {
				String valor = ((PesquisaPergResultado)it.next()).getValor();
				// Converts Brazilian-formatted numbers to BigDecimal syntax: 1.234,5 becomes
				// 1234,5 and then 1234.5; the numeric check runs on the unconverted value.
				String valorConvertido = (valor != null) ? valor.replace(".","").replace(',', '.') : null; 
				if((valor != null) && DecimalUtils.isNumeric(valor)) {
					BigDecimal bigDecimal = new BigDecimal(valorConvertido);
					somatorio = somatorio.add(bigDecimal);
				}
				// Counts every result, including null or non-numeric values, so those lower the
				// average: values 10, 20 and null give 30 divided by 3.
				cont ++;
			}
			this.somatorio = somatorio;
			media = DecimalUtils.dividir(somatorio, BigDecimal.valueOf(cont));
			numerico=Boolean.TRUE;
		}else if(pergunta.getSglComponente().equals("PS") || pergunta.getSglComponente().equals("PM")){
			
			IPesquisaPergResulOpcaoDAO dao = (IPesquisaPergResulOpcaoDAO) DAOFactory.getDao(PesquisaPergResulOpcao.class);
			// Each row is an Object array holding an entity id and its answer count for the period
			// and user.
			dadosRespostas=dao.buscaIdEntidadeEQtdeRespondidaPorPeriodo(pergunta, dataInicio, dataFim, usuario);
			Iterator i=dadosRespostas.iterator();
			while(i.hasNext()){
				Object[] dadoResposta = (Object[])i.next();
				Context tmpContexto = new Context();
				// Loads the referenced entity from the table named by the question; rows whose
				// entity is not found are skipped and add nothing to the total.
				new BuscaEntidadePorClasseEIdBO((Long) dadoResposta[0], pergunta.getNomeTabelaOrigem(), "OBJETO").execute(tmpContexto);
				Object temp = tmpContexto.get("OBJETO");
				if(temp!=null){
					// A Parceiro supplies its name; any other entity must implement IDescricao, or
					// the cast fails.
					if(temp instanceof Parceiro){
						long qtde=((Long)dadoResposta[1]).longValue();
						total += qtde;
						respostas.add(new RespostaBean(((Parceiro) temp).getNomeParceiro(), qtde));
					}
					else{
						long qtde=((Long)dadoResposta[1]).longValue();
						total += qtde;
						respostas.add(new RespostaBean(((IDescricao) temp).getDescricao(), qtde));
					}
				}	
			}
		}else{
		
			IPesquisaPergRespostaDAO dao = (IPesquisaPergRespostaDAO) DAOFactory.getDao(PesquisaPergResposta.class);
			dadosRespostas=dao.buscaIdRespostaEQtdeRespondidaPorPeriodo(pergunta, dataInicio, dataFim, usuario);
			List opcoesResposta=pergunta.getPesqPergRespostaList();
			// Orders the options by their ordem value and stores the sorted list back on the
			// question.
			Collections.sort(opcoesResposta , new ComparaLongs(new RetornaOrdemPergunta()) );
			pergunta.setPesqPergRespostaList(opcoesResposta);
			Iterator j=pergunta.getPesqPergRespostaList().iterator();
			while(j.hasNext()){
				PesquisaPergResposta tmpResposta = (PesquisaPergResposta)j.next();
				Iterator i=dadosRespostas.iterator();
				long qtde=0;
				while(i.hasNext()){
					Object[] dadoResposta = (Object[])i.next();
					// A matched row is removed so later options scan fewer rows; an option with no
					// row keeps a count of zero but is still listed.
					if(((Long)dadoResposta[0]).longValue() == tmpResposta.getPK()){
						qtde=((Long)dadoResposta[1]).longValue();
						i.remove();
						break;
					}
				}
				total += qtde;
				respostas.add(new RespostaBean(tmpResposta.getDescricao(), qtde));
			}
			
			// verificar se o limite foi excedido.
			if(limiteResposta != null && limiteResposta.longValue() > 0){
				int limiteAgrupamento = (int)limiteResposta.longValue();
				// Orders the answers by count using ComparaLongs with its flag set. It then keeps
				// those of the first limiteAgrupamento entries that have answers and folds the
				// rest into one outros entry. With a limit of 2 and sorted counts 5, 3, 2 and 0,
				// the result is 5, 3 and outros with 2.
				Collections.sort(respostas , new ComparaLongs(new RetornaOrdemResposta(), true) );
				
				List novo = new ArrayList(0);
				
				long quantidadeAgrupada = 0;
				boolean agrupamentoUtilizado = false;
				
				for (int i = 0; i < respostas.size(); i++) {
					RespostaBean bean = (RespostaBean)respostas.get(i);
					
					if (i < limiteAgrupamento){
						if (bean.getQtdeRespostas() > 0) novo.add(respostas.get(i));
					}
					else {
						if (bean.getQtdeRespostas() > 0) quantidadeAgrupada += bean.getQtdeRespostas();
						agrupamentoUtilizado = true;
					}
				}
				
				// When the list is no longer than the limit, respostas is left as it was,
				// zero-count options included; otherwise it is replaced, and outros is added only
				// if the folded count is positive.
				if (agrupamentoUtilizado){
					if (quantidadeAgrupada > 0)	novo.add(new RespostaBean(AppMessages.getString("outros"), quantidadeAgrupada));
					respostas = novo;
				}
			}
		}
		
		// Grouping leaves total unchanged, so percentages stay relative to all counted answers.
		for(Iterator i=respostas.iterator(); i.hasNext();){
			RespostaBean bean=(RespostaBean)i.next();
			bean.setTotalRespostas(total);
		}
		
	}
	
	/**
	 * Returns the Usuario for IDPROFISSIONAL via BuscaUsuarioPorIdBO, or null when the id is
	 * absent or zero; the result is passed to both DAO queries.
	 */
	public Usuario buscaUsuario(Context contexto) throws Exception {
		Long idUsuario = (Long)contexto.get("IDPROFISSIONAL");
		Usuario usuario = null;
		if (idUsuario != null &&  idUsuario.longValue() != 0) {
			Context tmpContexto = new Context();
			tmpContexto.set("IDUSUARIO", idUsuario);
			new BuscaUsuarioPorIdBO().execute(tmpContexto);
			usuario = (Usuario)tmpContexto.get("USUARIO");
		}
		return usuario;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public List getRespostas() {
		return respostas;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getSomatorio() {
		return somatorio;
	}

	public BigDecimal getMedia() {
		return media;
	}

	private class RetornaOrdemResposta implements IRetornaLong {
		public long getLong(Object objeto) {
			return ((RespostaBean)objeto).getQtdeRespostas();
		}
	}

	public Boolean getNumerico() {
		return numerico;
	}
	
	private class RetornaOrdemPergunta implements IRetornaLong {
		public long getLong(Object objeto) {
			return ((PesquisaPergResposta)objeto).getOrdem();
		}
	}
}
