/*
 * Command that builds a partner query from optional context filters. Each filter is applied only
 * when present, and most string filters only when non-empty. The results are made distinct. The
 * row count is then checked against the parameter sim3g.web.pesquisas.maximoresultados, which
 * BuscaParametroPorChaveBO loads into this same context under PARAMETRO. With SOMENTECONTAR true,
 * only TOTALREGISTROS is stored; otherwise the search fails when the count exceeds the limit, and
 * the list is stored under PARCEIROLIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.BuscaParametroPorChaveBO;
import com.dorrotec.util.api.AppMessages;

import java.util.Date;

public class BuscaClienteBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		IParceiroConsulta consulta = (IParceiroConsulta) dao.criaConsulta();

		// Every filter is read with getUnsafe, so any key may be absent; a string filter is
		// skipped when it is null or empty.
		String nome = (String) contexto.getUnsafe("NOME");
		if (nome != null && nome.length() > 0) consulta.nome(nome, false);

		String tipoPessoa = (String) contexto.getUnsafe("TIPOPESSOA");
		if (tipoPessoa != null && tipoPessoa.length() > 0) consulta.tipoPessoa(tipoPessoa);

		ClassificacaoParceiro classificacao = (ClassificacaoParceiro) contexto.getUnsafe("CLASSIFICACAOPARCEIRO");
		if (classificacao != null) consulta.classificacaoParceiro(classificacao);

		TipoSituacaoCadastro[] situacaoArray = (TipoSituacaoCadastro[]) contexto.getUnsafe("ARRAY_TIPOSITUACAOCADASTRO");
		if (situacaoArray != null && situacaoArray.length > 0) consulta.tipoSituacaoCadastro(situacaoArray);

		// An explicit PROFISSIONAL takes precedence; only when it is absent is the logged-in
		// USUARIO applied, with the extra true flag.
		Usuario profissional = (Usuario) contexto.getUnsafe("PROFISSIONAL");
		if (profissional != null) {
			consulta.usuario(profissional);
		} else {
			Usuario usuarioLogado = (Usuario) contexto.getUnsafe("USUARIO");
			if (usuarioLogado != null) consulta.usuario(usuarioLogado, true);
		}

		Date dataDe = (Date) contexto.getUnsafe("DATADE");
		Date dataAte = (Date) contexto.getUnsafe("DATAATE");
		// Either date alone is enough to apply the period; the missing bound is passed as null.
		if (dataDe != null || dataAte != null) consulta.periodoUltimaAtualizacao(dataDe, dataAte);

		UnidadeFederativa uf = (UnidadeFederativa) contexto.getUnsafe("UNIDADEFEDERATIVA");
		if (uf != null) consulta.unidadeFederativa(uf);

		Cidade cidade = (Cidade) contexto.getUnsafe("CIDADE");
		if (cidade != null) consulta.cidade(cidade);

		// LOCAL_DESCRICAO and LOCAL are checked independently, so both can restrict the same
		// query.
		String local_descricao = (String) contexto.getUnsafe("LOCAL_DESCRICAO");
		if (local_descricao != null && local_descricao.length() > 0) consulta.local(local_descricao);

		Local local = (Local) contexto.getUnsafe("LOCAL");
		if (local != null) consulta.local(local);

		Byte situacao = (Byte) contexto.getUnsafe("SITUACAO");
		if (situacao != null) consulta.situacao(situacao);

		TipoParceiro tipoParceiro = (TipoParceiro) contexto.getUnsafe("TIPOPARCEIRO");
		if (tipoParceiro != null) consulta.tipoParceiro(tipoParceiro);

		// Unlike the other string filters here, an empty approval sigla is still applied; only
		// null skips it.
		String situacaoAprovacao = (String) contexto.getUnsafe("SGLTIPOSITUACAOAPROVACAO");
		if (situacaoAprovacao != null) consulta.sglSituacaoAprovacao(situacaoAprovacao);

		String nomeFantasia = (String) contexto.getUnsafe("NOMEFANTASIA");
		if (nomeFantasia != null && nomeFantasia.length() > 0) consulta.nomeFantasia(nomeFantasia);

		String logradouro = (String) contexto.getUnsafe("LOGRADOURO");
		if (logradouro != null && logradouro.length() > 0) consulta.logradouro(logradouro);

		String bairro = (String) contexto.getUnsafe("BAIRRO");
		if (bairro != null && bairro.length() > 0) consulta.bairro(bairro);

		String matricula = (String) contexto.getUnsafe("MATRICULA");
		if (matricula != null && matricula.length() > 0) consulta.matricula(matricula, true);

		String docIdentificacao = (String) contexto.getUnsafe("DOCIDENTIFICACAO");
		if (docIdentificacao != null && docIdentificacao.length() > 0) consulta.documentoIdentificacao(docIdentificacao);

		String termo = (String) contexto.getUnsafe("TERMO");
		if (termo != null && termo.length() > 0) consulta.termo(termo);

		consulta.distinct();

		// Definir o limite de itens
		new BuscaParametroPorChaveBO("sim3g.web.pesquisas.maximoresultados").execute(contexto);
		// If the parameter is missing, the search stops with a BusinessObjectException before any
		// count runs.
		Parametro parametro = (Parametro) contexto.getUnsafe("PARAMETRO");
		if (parametro == null) {
			throw new BusinessObjectException("Tentou acessar um parâmetro inexistente na tabela Parametro: sim3g.web.pesquisas.maximoresultados");
		}

		// The count runs in both modes. For example, with a limit of 500 and 730 matching rows, a
		// normal search throws, while SOMENTECONTAR true just stores 730.
		long numberRows = consulta.count();
		Boolean somenteContar = (Boolean) contexto.getUnsafe("SOMENTECONTAR");
		if (somenteContar != null && somenteContar) {
			contexto.set("TOTALREGISTROS", numberRows);
		} else {
			// The limit is strict, so a count equal to it still passes; parseLong throws
			// NumberFormatException when the parameter value is not numeric.
			if (numberRows > Long.parseLong(parametro.getValor())) {
				// The message receives the limit value and the row count as text.
				throw new BusinessObjectException(AppMessages.get("exception.pesquisa.maxresults"),
						new Object[] {
								parametro.getValor(), "" + numberRows + "".replace(".", "")
						});
			}
			contexto.set("PARCEIROLIST", consulta.list());
		}
	}
}
