/*
 * Builds a paged partner search. The constructor hands the base paging class its state key
 * together with the key PARCEIROLIST. configuraConsulta turns optional context entries into
 * filters on a partner query. Each entry is read with getUnsafe and filters only when present, so
 * a context with none of these keys returns the query with no filter added.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class BuscaPaginadaClienteBO extends APaginacaoBO
{

    public BuscaPaginadaClienteBO(String stateKey) throws BusinessObjectException
    {
        super(stateKey, "PARCEIROLIST");
    }

    protected IConsulta configuraConsulta(Context contexto) throws Exception
    {
        IParceiroConsulta consulta = (IParceiroConsulta) getConsulta(Parceiro.class);
        String nome = (String) contexto.getUnsafe("NOME");
        // NOME, TIPOPESSOA and LOCAL_DESCRICAO are skipped only when null or of length zero; they
        // are not trimmed, so a value of just spaces still becomes a filter, unlike the trimmed
        // check in ConsultaClienteBO.
        if (nome != null && nome.length() > 0)
            consulta.nome(nome, false);

        String tipoPessoa = (String) contexto.getUnsafe("TIPOPESSOA");
        if (tipoPessoa != null && tipoPessoa.length() > 0)
            consulta.tipoPessoa(tipoPessoa);

        ClassificacaoParceiro classificacao = (ClassificacaoParceiro) contexto.getUnsafe("CLASSIFICACAOPARCEIRO");
        if (classificacao != null)
            consulta.classificacaoParceiro(classificacao);

        TipoSituacaoCadastro[] situacaoArray = (TipoSituacaoCadastro[]) contexto.getUnsafe("ARRAY_TIPOSITUACAOCADASTRO");
        if (situacaoArray != null && situacaoArray.length > 0)
            consulta.tipoSituacaoCadastro(situacaoArray);

        // PROFISSIONAL takes precedence, so when both it and USUARIO are set only the professional
        // is used. The logged user is passed with true, the same flag slot ConsultaClienteBO fills
        // from FILTRAR_HIERARQUIA.
        Usuario profissional = (Usuario) contexto.getUnsafe("PROFISSIONAL");
        if (profissional != null)
            consulta.usuario(profissional);
        else
        {
            Usuario usuarioLogado = (Usuario) contexto.getUnsafe("USUARIO");
            if (usuarioLogado != null)
                consulta.usuario(usuarioLogado, true);
        }

        Date datade = (Date) contexto.getUnsafe("DATADE");
        Date dataate = (Date) contexto.getUnsafe("DATAATE");
        // One bound is enough: with only DATADE set, periodoUltimaAtualizacao is called with
        // DATAATE as null.
        if (datade != null || dataate != null)
        {
            consulta.periodoUltimaAtualizacao(datade, dataate);
        }

        UnidadeFederativa uf = (UnidadeFederativa) contexto.getUnsafe("UNIDADEFEDERATIVA");
        if (uf != null)
        {
            consulta.unidadeFederativa(uf);
        }
        Cidade cidade = (Cidade) contexto.getUnsafe("CIDADE");
        if (cidade != null)
        {
            consulta.cidade(cidade);
        }

        // LOCAL_DESCRICAO and LOCAL are checked independently, so both local filters can land on
        // the same query.
        String local_descricao = (String) contexto.getUnsafe("LOCAL_DESCRICAO");
        if (local_descricao != null && local_descricao.length() > 0)
        {
            consulta.local(local_descricao);
        }
        Local local = (Local) contexto.getUnsafe("LOCAL");
        if (local != null)
        {
            consulta.local(local);
        }

        Byte situacao = (Byte) contexto.getUnsafe("SITUACAO");
        if (situacao != null)
        {
            consulta.situacao(situacao);
        }
        return consulta;
    }

}
