/*
 * Registers attribute checks for a FiltroPesquisa. configure casts the target and then, for each
 * key in turn, calls get, attaches validators and supplies the value. Every text attribute here
 * gets only a length cap, and none gets a non-empty check. The id and ordem are wrapped in new
 * Long objects and every idn flag in a new Byte object. idnAtivo is the only flag checked by
 * IdnValidator; the other flags get null checks.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade FiltroPesquisa
 *
 */
public class FiltroPesquisaValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // A non-FiltroPesquisa target throws ClassCastException; a null target fails at the first
        // getter call.
        FiltroPesquisa filtropesquisa = (FiltroPesquisa)target;

        get ("idFiltroPesquisa")
        .add (new NotNullValidator())
        .value (new Long (filtropesquisa.getIdFiltroPesquisa()));


        // descricao is capped at 80 characters with no non-empty check, unlike the descricao rules
        // in the sibling filter classes.
        get ("descricao")
        .add (new LengthValidator() .max (80))
        .value (filtropesquisa.getDescricao());


        get ("limiteFaixaParametro")
        .add (new LengthValidator() .max (20))
        .value (filtropesquisa.getLimiteFaixaParametro());


        get ("nomeTabelaOrigem")
        .add (new LengthValidator() .max (80))
        .value (filtropesquisa.getNomeTabelaOrigem());


        // instrucaoParametro allows up to 4000 characters, while instrucaoWhere below is capped at
        // 255.
        get ("instrucaoParametro")
        .add (new LengthValidator() .max (4000))
        .value (filtropesquisa.getInstrucaoParametro());


        get ("nomeColunaOrigem")
        .add (new LengthValidator() .max (80))
        .value (filtropesquisa.getNomeColunaOrigem());


        get ("nomeParametro")
        .add (new LengthValidator() .max (80))
        .value (filtropesquisa.getNomeParametro());


        get ("instrucaoWhere")
        .add (new LengthValidator() .max (255))
        .value (filtropesquisa.getInstrucaoWhere());


        get ("valorPadrao")
        .add (new LengthValidator() .max (80))
        .value (filtropesquisa.getValorPadrao());


        get ("ordem")
        .add (new NotNullValidator())
        .value (new Long (filtropesquisa.getOrdem()));


        // This and the following flags are each wrapped in a new Byte and given only a null check.
        get ("idnUtilizarDataCorrente")
        .add (new NotNullValidator())
        .value (new Byte (filtropesquisa.getIdnUtilizarDataCorrente()));


        get ("idnObrigatorio")
        .add (new NotNullValidator())
        .value (new Byte (filtropesquisa.getIdnObrigatorio()));


        get ("idnMultiSelecao")
        .add (new NotNullValidator())
        .value (new Byte (filtropesquisa.getIdnMultiSelecao()));


        // idnAtivo is the one flag in this class validated by IdnValidator instead of a null
        // check.
        get ("idnAtivo")
        .add (new IdnValidator())
        .value (new Byte (filtropesquisa.getIdnAtivo()));


        get ("idnDrillDown")
        .add (new NotNullValidator())
        .value (new Byte (filtropesquisa.getIdnDrillDown()));


        get ("idnFiltroVisao")
        .add (new NotNullValidator())
        .value (new Byte (filtropesquisa.getIdnFiltroVisao()));


        // consultaSQL has the largest cap in the class, 5242880, and no null or non-empty check.
        get ("consultaSQL")
        .add (new LengthValidator() .max (5242880))
        .value (filtropesquisa.getConsultaSQL());


        get ("campoChave")
        .add (new LengthValidator() .max (80))
        .value (filtropesquisa.getCampoChave());


        get ("campoDescricao")
        .add (new LengthValidator() .max (80))
        .value (filtropesquisa.getCampoDescricao());


        // The sgl keys use short caps: 10 for sglTipoFiltro and 20 for sglPeriodo and
        // sglFrequencia.
        get ("sglTipoFiltro")
        .add (new LengthValidator() .max (10))
        .value (filtropesquisa.getSglTipoFiltro());


        get ("idnDadosUsuarioLogado")
        .add (new NotNullValidator())
        .value (new Byte (filtropesquisa.getIdnDadosUsuarioLogado()));


        // The two logged-in-user fields are optional text capped at 80 characters.
        get ("nomeParametroUsuario")
        .add (new LengthValidator() .max (80))
        .value (filtropesquisa.getNomeParametroUsuario());


        get ("campoUsuarioLogado")
        .add (new LengthValidator() .max (80))
        .value (filtropesquisa.getCampoUsuarioLogado());


        get ("sglPeriodo")
        .add (new LengthValidator() .max (20))
        .value (filtropesquisa.getSglPeriodo());


        get ("sglFrequencia")
        .add (new LengthValidator() .max (20))
        .value (filtropesquisa.getSglFrequencia());


        // idnConfirmado is the last key registered and, like the other non-active flags, gets only
        // a null check.
        get ("idnConfirmado")
        .add (new NotNullValidator())
        .value (new Byte (filtropesquisa.getIdnConfirmado()));

    }

}
