/*
 * Drives the client search. getQuery turns request parameters into an AND-joined
 * ClienteQueryBuilder, adding one restriction for each parameter that carries a usable value.
 * getSearchReturn instead passes the raw parameters to the partner DAO and then lets an optional
 * icon service decorate the result. getResult forwards a prepared builder to
 * SearchUtils.getResult. Text parameters are skipped when null, empty or a literal such as
 * "undefined" or "null", and the set of rejected literals differs per parameter. List parameters
 * are parsed into Long id sets, so any non-numeric id throws NumberFormatException and aborts the
 * whole build.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.enums.EParamsClienteRestrictionSearch;
import com.dorrotec.sim3g.entity.api.enums.EParamsClienteSearch;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IClienteSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.impl.service.IExibeIconesClienteListagemService;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClienteSearchStrategy implements IClienteSearchStrategy {

	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {

		// Both are final and assigned once from params below.
		final String usuarioEspecifico;
        final String filialEspecifico;

        ClienteQueryBuilder cq = new ClienteQueryBuilder(IRestriction.AND);

        String nome = params.getString("nome");
        String nomeFantasia = params.getString("nomeFantasia");
        filialEspecifico = params.getString(EParamsClienteRestrictionSearch.FILIALESPECIFICO.toString());
        usuarioEspecifico = params.getString(EParamsClienteRestrictionSearch.USUARIOESPECIFICO.toString());

        // A usable USUARIOESPECIFICO replaces usuarioLogado for the rest of the method, so the
        // fallback user restriction further down targets that user; e.g. "42" leads to
        // cq.usuario(42, hierarquia).
        if (usuarioEspecifico != null && !usuarioEspecifico.equals("") && !usuarioEspecifico.equals("undefined") && !usuarioEspecifico.equals("null")) {
            usuarioLogado = Long.parseLong(usuarioEspecifico);
        }

        // The name filter needs both a value and NOME_PARCEIRO in fieldList; here only empty and
        // the literal "null" are rejected.
        if (nome != null && fieldList.contains(EParamsClienteSearch.NOME_PARCEIRO.toString())) {
            if (!nome.equals("") && !nome.equals("null")) {
                cq.nome(nome, false);
            }
        }

        if (nomeFantasia != null) {
            if (!nomeFantasia.equals("") && !nomeFantasia.equals("undefined") && !nomeFantasia.equals("null")) {
                cq.nomeFantasia(nomeFantasia, false);
            }
        }

        if (filialEspecifico != null) {
            if (!filialEspecifico.equals("") && !filialEspecifico.equals("undefined") && !filialEspecifico.equals("null")) {
                // This single-branch value and the FILIAL list below are read independently, so
                // both filial calls can run on the same builder.
                cq.filial(new Long(filialEspecifico).longValue());
            }
        }

        String[] filiais = params.getStringArray(EParamsClienteRestrictionSearch.FILIAL.toString());

        if (filiais != null && filiais.length > 0) {

            // Ids go into a set, so repeated values collapse: ["3","3","5"] yields {3,5}.
            Set<Long> ids = new HashSet<Long>(0);

            for (int i = 0; i < filiais.length; i++) {
                ids.add(new Long(filiais[i]));
            }

            cq.filial(ids);
        }

        String[] usuarios = params.getStringArray(EParamsClienteRestrictionSearch.USUARIO.toString());
        boolean hierarquia = params.getBoolean("hierarquia");
        boolean buscaLimpa = params.getBoolean("buscaLimpa");

        // An explicit user list takes precedence. Without one, the search is limited to
        // usuarioLogado (possibly replaced above) unless buscaLimpa is set, and with buscaLimpa
        // and no list no user restriction is added at all. In both cases hierarquia is passed on.
        if (usuarios != null && usuarios.length > 0) {

            Set<Long> ids = new HashSet<Long>(0);

            for (int i = 0; i < usuarios.length; i++) {
                ids.add(new Long(usuarios[i]));
            }

            cq.usuario(ids, hierarquia);

        } else if (!buscaLimpa) {

            // Both branches pass the hierarquia value as the second argument.
            if (hierarquia) {
                cq.usuario(usuarioLogado, true);

            } else {
                cq.usuario(usuarioLogado, false);
            }
        }

        String[] classificacaoParceiros = params.getStringArray(EParamsClienteRestrictionSearch.CLASSIFICACAO_PARCEIRO.toString());

        if (classificacaoParceiros != null && classificacaoParceiros.length > 0) {

            Set<Long> ids = new HashSet<Long>(0);

            for (int i = 0; i < classificacaoParceiros.length; i++) {
                ids.add(new Long(classificacaoParceiros[i]));
            }

            cq.classificacaoParceiro(ids);
        }

        String[] situacaoCadastral = params.getStringArray(EParamsClienteRestrictionSearch.SITUACAO_CADASTRAL.toString());

        if (situacaoCadastral != null && situacaoCadastral.length > 0) {

            // One "undefined" element drops the whole situacao cadastral filter, not just that
            // element; e.g. ["2","undefined"] adds nothing.
            if (!Arrays.asList(situacaoCadastral).contains("undefined")) {
                Set<Long> ids = new HashSet<Long>(0);

                for (int i = 0; i < situacaoCadastral.length; i++) {
                    ids.add(new Long(situacaoCadastral[i]));
                }

                cq.situacaoCadastral(ids);
            }
        }

        String local = params.getString(EParamsClienteRestrictionSearch.LOCAL.toString());

        if (local != null && !local.equals("") && !local.equals("undefined") && !local.equals("null")) {

            cq.descricaoLocal(local, false);
        }

        String matricula = params.getString(EParamsClienteRestrictionSearch.MATRICULA.toString());

        if (matricula != null && !matricula.equals("") && !matricula.equals("undefined") && !matricula.equals("null")) {

            cq.matricula(matricula, false);
        }

        String bairro = params.getString(EParamsClienteRestrictionSearch.BAIRRO.toString());

        // Bairro and logradouro reject only empty and "undefined", and filter through the
        // builder's sub-query variants.
        if (bairro != null && !bairro.equals("") && !bairro.equals("undefined")) {

            cq.bairroComSubQuery(bairro, false);
        }

        String logradouro = params.getString(EParamsClienteRestrictionSearch.LOGRADOURO.toString());

        if (logradouro != null && !logradouro.equals("") && !logradouro.equals("undefined")) {

            cq.logradouroComSubQuery(logradouro, false);
        }

        String situacao = params.getString(EParamsClienteRestrictionSearch.SITUACAO.toString());

        if (situacao != null && !situacao.equals("") && !situacao.equals("undefined")) {

            // Only "0" and "1" set idnAtivo; any other value, e.g. "2", adds no active-state
            // restriction.
            if (situacao.equals("0")) {
                cq.idnAtivo((byte) 0);
            } else if (situacao.equals("1")) {
                cq.idnAtivo((byte) 1);
            }
        }

        String tipoPessoa = params.getString(EParamsClienteRestrictionSearch.TIPO_PESSOA.toString());

        if (tipoPessoa != null && !tipoPessoa.equals("") && !tipoPessoa.equals("undefined")) {
            // Only the codes "PJ" and "PF" reach sglTipoPessoa; any other code is ignored.
            if (tipoPessoa.equals("PJ")) {
                cq.sglTipoPessoa(tipoPessoa);
            } else if (tipoPessoa.equals("PF")) {
                cq.sglTipoPessoa(tipoPessoa);
            }
        }

        String[] segmentos = params.getStringArray(EParamsClienteRestrictionSearch.SEGMENTO.toString());

        if (segmentos != null && segmentos.length > 0) {

            Set<Long> ids = new HashSet<Long>(0);

            for (int i = 0; i < segmentos.length; i++) {
                ids.add(new Long(segmentos[i]));
            }

            cq.segmentos(ids);
        }

        String[] unidadeFederativa = params.getStringArray(EParamsClienteRestrictionSearch.UNIDADE_FEDERATIVA.toString());

        if (unidadeFederativa != null && unidadeFederativa.length > 0) {

            Set<Long> ids = new HashSet<Long>(0);

            for (int i = 0; i < unidadeFederativa.length; i++) {
                ids.add(new Long(unidadeFederativa[i]));
            }

            // State and city ids follow the same parse-to-set pattern as the other id lists.
            cq.uf(ids);
        }

        String[] cidade = params.getStringArray(EParamsClienteRestrictionSearch.CIDADE.toString());

        if (cidade != null && cidade.length > 0) {

            Set<Long> ids = new HashSet<Long>(0);

            for (int i = 0; i < cidade.length; i++) {
                ids.add(new Long(cidade[i]));
            }

            cq.cidade(ids);
        }

        String documento = params.getString(EParamsClienteRestrictionSearch.DOCUMENTO.toString());

        if (documento != null && !documento.equals("") && !documento.equals("undefined") && !documento.equals("null")) {

            cq.localDocumentoIdentificacao(documento, false);
        }
        
        return cq;
	}

	@Override
	public SearchReturn getSearchReturn(List<String> fieldGridList, List<String> fieldList, IParams params, long usuarioLogado, boolean searchShortcut) throws Exception {
		// The cast relies on DAOFactory returning an IParceiroDAO for Parceiro.class; otherwise a
		// ClassCastException is thrown.
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        // Configuration flag read through IGetParam, false when not set, and passed unchanged to
        // the DAO search.
        boolean isConsiderarParceiroUsuario = ServiceManager.get(IGetParam.class).getBoolean("sim3gm.geral.pesquisaDeParceiros.idnConsiderarVinculoEmUsuarioLocal", false);
        // getQuery is not called on this path; the DAO receives the raw params, field lists and
        // user id directly.
        SearchReturn sr = dao.getParceiroSearchStrategy(fieldGridList, fieldList, params, usuarioLogado, searchShortcut, isConsiderarParceiroUsuario);
		// Icons are applied after the DAO returns, on the same SearchReturn instance that is then
		// returned.
		setCategorias(fieldGridList, sr);
		return sr;
	}

	public List<TableTO> getResult(IQueryBuilder query,
			boolean searchShortcut, List<String> fieldGridList,
			List<Method> methods, Class<?> clazz, long columnIndexOrder)
			throws Exception {
		return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}

	private void setCategorias(List<String> fieldGridList, SearchReturn sr) throws Exception {
		// The lookup can yield null, and the check below handles that: the result is then returned
		// without icons.
		IExibeIconesClienteListagemService iconesLogic = ServiceManager.get(IExibeIconesClienteListagemService.class, false);
		if(iconesLogic != null) {
			iconesLogic.setIconesParceiro(fieldGridList, sr);
		}
	}
}
