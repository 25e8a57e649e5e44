package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers records a revision for each change to this entity's persisted state. The static constants
 * below are not mapped fields, so adding or changing them leaves the audit tables alone.
 */
@Audited
public class Regra implements IPrimaryKey {
    /**
     * Every key follows the dotted form regra.acesso.cadastro.<area>.<entity>, optionally followed
     * by an action segment. These are compile-time constants, so javac copies the literal into
     * every class that reads them. After changing a value, recompile all callers, or they keep the
     * old string.
     */
    public static final String ACESSO_CADASTRO_PARCEIRO = "regra.acesso.cadastro.parceiro";
    /**
     * The base key for an entity sits one segment above its action keys. For example,
     * regra.acesso.cadastro.geral.cor is the parent of regra.acesso.cadastro.geral.cor.visualizar
     * and regra.acesso.cadastro.geral.cor.adicionareditar.
     */
    public static final String ACESSO_CADASTRO_GERAL = "regra.acesso.cadastro.geral";
    public static final String ACESSO_CADASTRO_GERAL_OPERACAO = "regra.acesso.cadastro.geral.operacao";
    public static final String ACESSO_CADASTRO_GERAL_TAMANHO = "regra.acesso.cadastro.geral.tamanho";
    public static final String ACESSO_CADASTRO_GERAL_MARCA = "regra.acesso.cadastro.geral.marca";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_DESPESA = "regra.acesso.cadastro.geral.tipodedespesa";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOCOR = "regra.acesso.cadastro.geral.grupocor";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOTAMANHO = "regra.acesso.cadastro.geral.grupotamanho";
    public static final String ACESSO_CADASTRO_GERAL_ICONE = "regra.acesso.cadastro.geral.icone";
    public static final String ACESSO_CADASTRO_GERAL_INTEGRACAO = "regra.acesso.cadastro.geral.integracao";
    public static final String ACESSO_CADASTRO_GERAL_INTEGRACAO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.integracao.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_CIDADE = "regra.acesso.cadastro.geral.cidade";
    public static final String ACESSO_CADASTRO_GERAL_UNIDADE_FEDERATIVA = "regra.acesso.cadastro.geral.unidadefederativa";
    public static final String ACESSO_CADASTRO_GERAL_PAIS = "regra.acesso.cadastro.geral.pais";
    public static final String ACESSO_CADASTRO_GERAL_UNIDADE_MEDIDA = "regra.acesso.cadastro.geral.unidadedemedida";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_PONTO = "regra.acesso.cadastro.geral.tipojustificativaponto";
    public static final String ACESSO_CADASTRO_GERAL_BANCO = "regra.acesso.cadastro.geral.banco";
    public static final String ACESSO_CADASTRO_GERAL_COR = "regra.acesso.cadastro.geral.cor";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_HOMOLOGACAO = "regra.acesso.cadastro.geral.tipohomologacao";
    public static final String ACESSO_CADASTRO_GERAL_MOTIVO_REGISTRO_PONTO = "regra.acesso.cadastro.geral.motivoregistroponto";
    public static final String ACESSO_CADASTRO_GERAL_RUPTURA = "regra.acesso.cadastro.geral.ruptura";
    public static final String ACESSO_CADASTRO_GERAL_PRIORIDADE_ACAO = "regra.acesso.cadastro.geral.prioridadedeacao";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_BLOQUEIO = "regra.acesso.cadastro.geral.tipobloqueio";
    public static final String ACESSO_CADASTRO_GERAL_ACAO_OCORRENCIA = "regra.acesso.cadastro.geral.acaodaconcorrencia";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_COBRANCA = "regra.acesso.cadastro.geral.tipodecobranca";
    public static final String ACESSO_CADASTRO_PARCEIRO_TIPOLOGIA = "regra.acesso.cadastro.parceiro.tipologia";
    public static final String ACESSO_CADASTRO_PARCEIRO_GRUPO = "regra.acesso.cadastro.parceiro.grupo";
    public static final String ACESSO_CADASTRO_GERAL_CAMPOS_ADICIONAIS = "regra.acesso.cadastro.geral.camposadicionais"; 
    public static final String ACESSO_CADASTRO_PACOTEPRODUTO = "regra.acesso.cadastro.pacoteproduto";
    public static final String ACESSO_CADASTRO_GERAL_VARIAVEL = "regra.acesso.cadastro.geral.variavel";
    public static final String ACESSO_CADASTRO_PARCEIRO_ESTADO_CIVIL = "regra.acesso.cadastro.parceiro.estadocivil";
    public static final String ACESSO_CADASTRO_PARCEIRO_ESCOLARIDADE = "regra.acesso.cadastro.parceiro.escolaridade";
    public static final String ACESSO_CADASTRO_PARCEIRO_TIPO_ATIVIDADE = "regra.acesso.cadastro.parceiro.tipoatividade";
    public static final String ACESSO_CADASTRO_PARCEIRO_CLASSIFICACAO = "regra.acesso.cadastro.parceiro.classificacao";
    public static final String ACESSO_CADASTRO_GERAL_AGENCIA = "regra.acesso.cadastro.geral.agencia";
    public static final String ACESSO_CADASTRO_GERAL_TIPOEMAIL = "regra.acesso.cadastro.geral.tipoemail";
    public static final String ACESSO_CADASTRO_GERAL_TIPOTELEFONE = "regra.acesso.cadastro.geral.tipotelefone";
    public static final String ACESSO_CADASTRO_GERAL_DISPOSITIVO = "regra.acesso.cadastro.geral.dispositivo";
    public static final String ACESSO_CADASTRO_GERAL_SEGMENTO = "regra.acesso.cadastro.geral.segmento";
    /**
     * This value sits directly under cadastro as tipodocumento. It is a different string from
     * ACESSO_CADASTRO_DOCUMENTO_TIPODOCUMENTO, which lives under cadastro.documento. The two are
     * not interchangeable.
     */
    public static final String ACESSO_CADASTRO_DOCUMENTO = "regra.acesso.cadastro.tipodocumento";
    public static final String ACESSO_CADASTRO_DOCUMENTO_GRUPODOCUMENTO = "regra.acesso.cadastro.documento.grupodocumento";
    public static final String ACESSO_CADASTRO_DOCUMENTO_TIPOSITUACAODOCUMENTO = "regra.acesso.cadastro.documento.tiposituacaodocumento";
    public static final String ACESSO_CADASTRO_DOCUMENTO_TIPODOCUMENTO = "regra.acesso.cadastro.documento.tipodocumento";
    public static final String ACESSO_CADASTRO_DOCUMENTO_CONTROLEDOCUMENTO = "regra.acesso.cadastro.documento.controledocumento";
    public static final String ACESSO_CADASTRO_GERAL_HORARIO_BLOQUEIO_PEDIDO = "regra.acesso.cadastro.geral.horario.bloqueio.pedido";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_ITEM = "regra.acesso.cadastro.geral.tipojustificativa.item";
    public static final String ACESSO_CADASTRO_FLUXO = "regra.acesso.cadastro.fluxo";
    /**
     * The doubled fluxo segment is part of the key. It gives regra.acesso.cadastro.fluxo.fluxo, a
     * child of the base key on the line above.
     */
    public static final String ACESSO_CADASTRO_FLUXO_FLUXO = "regra.acesso.cadastro.fluxo.fluxo";
    public static final String ACESSO_CADASTRO_FLUXO_PRAZO = "regra.acesso.cadastro.fluxo.prazo";
    /**
     * From here on, most entities gain two action keys. The .visualizar suffix is for viewing and
     * .adicionareditar is one combined key for adding and editing. Keep both suffixes spelled
     * exactly as shown, since the literal string is what matches.
     */
    public static final String ACESSO_CADASTRO_GERAL_SEGMENTO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.segmento.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_SEGMENTO_VISUALIZAR = "regra.acesso.cadastro.geral.segmento.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_DISPOSITIVO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.dispositivo.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_DISPOSITIVO_VISUALIZAR = "regra.acesso.cadastro.geral.dispositivo.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPOTELEFONE_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipotelefone.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPOTELEFONE_VISUALIZAR = "regra.acesso.cadastro.geral.tipotelefone.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_TIPOEMAIL_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipoemail.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPOEMAIL_VISUALIZAR = "regra.acesso.cadastro.geral.tipoemail.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_AGENCIA_ADICIONAREDITAR = "regra.acesso.cadastro.geral.agencia.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_AGENCIA_VISUALIZAR = "regra.acesso.cadastro.geral.agencia.visualizar";
    public static final String ACESSO_CADASTRO_PARCEIRO_CLASSIFICACAO_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.classificacao.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_CLASSIFICACAO_VISUALIZAR = "regra.acesso.cadastro.parceiro.classificacao.visualizar";
    public static final String ACESSO_CADASTRO_PARCEIRO_TIPO_ATIVIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tipoatividade.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_COR_ADICIONAREDITAR = "regra.acesso.cadastro.geral.cor.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_COR_VISUALIZAR = "regra.acesso.cadastro.geral.cor.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_ICONE_ADICIONAREDITAR = "regra.acesso.cadastro.geral.icone.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_ICONE_VISUALIZAR = "regra.acesso.cadastro.geral.icone.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TAMANHO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tamanho.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_TAMANHO_VISUALIZAR = "regra.acesso.cadastro.geral.tamanho.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOTAMANHO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.grupotamanho.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOTAMANHO_VISUALIZAR = "regra.acesso.cadastro.geral.grupotamanho.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOCOR_ADICIONAREDITAR = "regra.acesso.cadastro.geral.grupocor.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOCOR_VISUALIZAR = "regra.acesso.cadastro.geral.grupocor.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_MARCA_ADICIONAREDITAR = "regra.acesso.cadastro.geral.marca.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_MARCA_VISUALIZAR = "regra.acesso.cadastro.geral.marca.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_OPERACAO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.operacao.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_OPERACAO_VISUALIZAR = "regra.acesso.cadastro.geral.operacao.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_BANCO_VISUALIZAR = "regra.acesso.cadastro.geral.banco.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_BANCO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.banco.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_PAIS_ADICIONAREDITAR = "regra.acesso.cadastro.geral.pais.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_PAIS_VISUALIZAR = "regra.acesso.cadastro.geral.pais.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_CIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.geral.cidade.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_CIDADE_VISUALIZAR = "regra.acesso.cadastro.geral.cidade.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_UNIDADE_FEDERATIVA_ADICIONAREDITAR = "regra.acesso.cadastro.geral.unidadefederativa.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_UNIDADE_FEDERATIVA_VISUALIZAR = "regra.acesso.cadastro.geral.unidadefederativa.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_UNIDADE_MEDIDA_ADICIONAREDITAR = "regra.acesso.cadastro.geral.unidadedemedida.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_UNIDADE_MEDIDA_VISUALIZAR = "regra.acesso.cadastro.geral.unidadedemedida.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_PONTO_VISUALIZAR = "regra.acesso.cadastro.geral.tipojustificativaponto.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_PONTO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipojustificativaponto.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_VARIAVEL_ADICIONAREDITAR = "regra.acesso.cadastro.geral.variavel.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_VARIAVEL_VISUALIZAR = "regra.acesso.cadastro.geral.variavel.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_HOMOLOGACAO_VISUALIZAR = "regra.acesso.cadastro.geral.tipohomologacao.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_HOMOLOGACAO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipohomologacao.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_DESPESA_VISUALIZAR = "regra.acesso.cadastro.geral.tipodedespesa.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_DESPESA_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipodedespesa.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_MOTIVO_REGISTRO_PONTO_VISUALIZAR = "regra.acesso.cadastro.geral.motivoregistroponto.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_MOTIVO_REGISTRO_PONTO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.motivoregistroponto.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_RUPTURA_VISUALIZAR = "regra.acesso.cadastro.geral.ruptura.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_RUPTURA_ADICIONAREDITAR = "regra.acesso.cadastro.geral.ruptura.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_PRIORIDADE_ACAO_VISUALIZAR = "regra.acesso.cadastro.geral.prioridadedeacao.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_PRIORIDADE_ACAO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.prioridadedeacao.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_BLOQUEIO_VISUALIZAR = "regra.acesso.cadastro.geral.tipobloqueio.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_BLOQUEIO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipobloqueio.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_ACAO_OCORRENCIA_VISUALIZAR = "regra.acesso.cadastro.geral.acaodaconcorrencia.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_ACAO_OCORRENCIA_ADICIONAREDITAR = "regra.acesso.cadastro.geral.acaodaconcorrencia.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_COBRANCA_VISUALIZAR = "regra.acesso.cadastro.geral.tipodecobranca.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_COBRANCA_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipodecobranca.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_ESTADO_CIVIL_VISUALIZAR = "regra.acesso.cadastro.parceiro.estadocivil.visualizar";
    public static final String ACESSO_CADASTRO_PARCEIRO_ESTADO_CIVIL_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.estadocivil.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_ESCOLARIDADE_VISUALIZAR = "regra.acesso.cadastro.parceiro.escolaridade.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_CAMPOS_ADICIONAIS_VISUALIZAR = "regra.acesso.cadastro.geral.camposadicionais.visualizar";
    /**
     * The constant name splits ADICIONAR_EDITAR with an underscore. The value still ends in the
     * same single adicionareditar segment as every other entity.
     */
    public static final String ACESSO_CADASTRO_GERAL_CAMPOS_ADICIONAIS_ADICIONAR_EDITAR = "regra.acesso.cadastro.geral.camposadicionais.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_ESCOLARIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.escolaridade.adicionareditar";
    /**
     * The partner entity under geral uses separate inserir and editar actions instead of the
     * combined adicionareditar suffix. Granting one does not imply the other.
     */
    public static final String ACESSO_CADASTRO_GERAL_PARCEIRO = "regra.acesso.cadastro.geral.parceiro";
    public static final String ACESSO_CADASTRO_GERAL_PARCEIRO_INSERIR = "regra.acesso.cadastro.geral.parceiro.inserir";
    public static final String ACESSO_CADASTRO_GERAL_PARCEIRO_EDITAR = "regra.acesso.cadastro.geral.parceiro.editar";
    public static final String ACESSO_CADASTRO_PARCEIRO_GRUPO_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.grupo.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_GRUPO_VISUALIZAR = "regra.acesso.cadastro.parceiro.grupo.visualizar";
    public static final String ACESSO_CADASTRO_PARCEIRO_ETAPA = "regra.acesso.cadastro.parceiro.etapa";
    public static final String ACESSO_CADASTRO_PARCEIRO_ETAPA_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.etapa.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_ETAPA_VISUALIZAR = "regra.acesso.cadastro.parceiro.etapa.visualizar";
    public static final String ACESSO_CADASTRO_PARCEIRO_TIPOLOGIA_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tipologia.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_TIPOLOGIA_VISUALIZAR = "regra.acesso.cadastro.parceiro.tipologia.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_HORARIO_BLOQUEIO_PEDIDO_VISUALIZAR = "regra.acesso.cadastro.geral.horario.bloqueio.pedido.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_HORARIO_BLOQUEIO_PEDIDO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.horario.bloqueio.pedido.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_ITEM_VISUALIZAR = "regra.acesso.cadastro.geral.tipojustificativa.item.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_ITEM_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipojustificativa.item.adicionareditar";
    /**
     * The visit-type keys live in their own area, demanda. Unlike most entities, this area has no
     * base key in this class, only the two action keys.
     */
    public static final String ACESSO_CADASTRO_DEMANDA_TIPO_VISITA_ADICIONAREDITAR = "regra.acesso.cadastro.demanda.tipovisita.adicionareditar";
    public static final String ACESSO_CADASTRO_DEMANDA_TIPO_VISITA_VISUALIZAR = "regra.acesso.cadastro.demanda.tipovisita.visualizar";
    /**
     * Lead stage keys sit directly under cadastro as the single segment leadetapa. They share no
     * prefix with regra.acesso.cadastro.parceiro.etapa.
     */
    public static final String ACESSO_CADASTRO_LEAD_ETAPA = "regra.acesso.cadastro.leadetapa";
    public static final String ACESSO_CADASTRO_LEAD_ETAPA_ADICIONAREDITAR = "regra.acesso.cadastro.leadetapa.adicionareditar";
    public static final String ACESSO_CADASTRO_LEAD_ETAPA_VISUALIZAR = "regra.acesso.cadastro.leadetapa.visualizar";
}
