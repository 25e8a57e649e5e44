/*
 * Holds one audited rule record and, alongside it, a large catalogue of dotted String keys for
 * access rules. An instance keeps a numeric id, a String key in chave, a parent rule, two raw
 * Lists, an ERP code and a numeric version. getPK and setPK map the IPrimaryKey contract onto
 * idRegra, so the primary key and the id are one value. The constants form trees by string shape:
 * regra.acesso.cadastro.geral.cor.visualizar extends regra.acesso.cadastro.geral.cor by one
 * segment, which in turn extends regra.acesso.cadastro.geral. No method reads the constants or
 * checks the parent and list links, so every setter stores whatever it receives.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

/**
 * The annotation sits on the class rather than on single fields, so under Envers every persistent
 * property of Regra is audited unless a field carries an exclusion; no field below carries one.
 */
@Audited
public class Regra implements IPrimaryKey {
    /**
     * Parent key of the partner branch: regra.acesso.cadastro.parceiro.tipologia and the other
     * parceiro keys add one dotted segment to this value. Every constant here is a compile-time
     * constant, so javac copies the literal into each class that reads it; a changed value reaches
     * a caller only after that caller is recompiled.
     */
    public static final String ACESSO_CADASTRO_PARCEIRO = "regra.acesso.cadastro.parceiro";
    /**
     * Root of the general registry branch. Adding .cor to regra.acesso.cadastro.geral gives
     * ACESSO_CADASTRO_GERAL_COR, and adding .visualizar to that gives
     * ACESSO_CADASTRO_GERAL_COR_VISUALIZAR, so each level adds one dot and one segment.
     */
    public static final String ACESSO_CADASTRO_GERAL = "regra.acesso.cadastro.geral";
    /**
     * Entity key for operacao. Its leaves further down are exactly this value with
     * .adicionareditar or .visualizar appended, so renaming this string means renaming those two
     * as well if the tree is to stay consistent.
     */
    public static final String ACESSO_CADASTRO_GERAL_OPERACAO = "regra.acesso.cadastro.geral.operacao";
    public static final String ACESSO_CADASTRO_GERAL_TAMANHO = "regra.acesso.cadastro.geral.tamanho";
    public static final String ACESSO_CADASTRO_GERAL_MARCA = "regra.acesso.cadastro.geral.marca";
    /**
     * The segment in the value is tipodedespesa, with the connector de, while the constant name
     * reads TIPO_DESPESA; anything that builds or matches keys as text must use the spelling in
     * the value.
     */
    public static final String ACESSO_CADASTRO_GERAL_TIPO_DESPESA = "regra.acesso.cadastro.geral.tipodedespesa";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOCOR = "regra.acesso.cadastro.geral.grupocor";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOTAMANHO = "regra.acesso.cadastro.geral.grupotamanho";
    /**
     * Entity key for icone; ACESSO_CADASTRO_GERAL_ICONE_ADICIONAREDITAR and
     * ACESSO_CADASTRO_GERAL_ICONE_VISUALIZAR each append one segment to this string.
     */
    public static final String ACESSO_CADASTRO_GERAL_ICONE = "regra.acesso.cadastro.geral.icone";
    public static final String ACESSO_CADASTRO_GERAL_INTEGRACAO = "regra.acesso.cadastro.geral.integracao";
    /**
     * Six dotted segments: regra, acesso, cadastro, geral, integracao, adicionareditar. Dropping
     * the last one yields the value of ACESSO_CADASTRO_GERAL_INTEGRACAO.
     */
    public static final String ACESSO_CADASTRO_GERAL_INTEGRACAO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.integracao.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_CIDADE = "regra.acesso.cadastro.geral.cidade";
    /**
     * The value joins unidade and federativa into one segment, unidadefederativa, so this key has
     * five segments and its leaves six.
     */
    public static final String ACESSO_CADASTRO_GERAL_UNIDADE_FEDERATIVA = "regra.acesso.cadastro.geral.unidadefederativa";
    public static final String ACESSO_CADASTRO_GERAL_PAIS = "regra.acesso.cadastro.geral.pais";
    /**
     * The value segment unidadedemedida carries the connector de that the constant name
     * UNIDADE_MEDIDA leaves out; text matching must follow the value.
     */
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
    /**
     * Tipologia sits under the partner branch, not the general one: the value extends
     * ACESSO_CADASTRO_PARCEIRO by .tipologia, and its two leaves are declared further down.
     */
    public static final String ACESSO_CADASTRO_PARCEIRO_TIPOLOGIA = "regra.acesso.cadastro.parceiro.tipologia";
    public static final String ACESSO_CADASTRO_PARCEIRO_GRUPO = "regra.acesso.cadastro.parceiro.grupo";
    public static final String ACESSO_CADASTRO_GERAL_CAMPOS_ADICIONAIS = "regra.acesso.cadastro.geral.camposadicionais"; 
    /**
     * pacoteproduto hangs directly off regra.acesso.cadastro, beside parceiro and fluxo, rather
     * than under geral.
     */
    public static final String ACESSO_CADASTRO_PACOTEPRODUTO = "regra.acesso.cadastro.pacoteproduto";
    public static final String ACESSO_CADASTRO_GERAL_VARIAVEL = "regra.acesso.cadastro.geral.variavel";
    /**
     * Estado civil is written as the single segment estadocivil. Its visualizar and
     * adicionareditar leaves appear much later in the class, but they derive from this exact
     * value.
     */
    public static final String ACESSO_CADASTRO_PARCEIRO_ESTADO_CIVIL = "regra.acesso.cadastro.parceiro.estadocivil";
    public static final String ACESSO_CADASTRO_PARCEIRO_ESCOLARIDADE = "regra.acesso.cadastro.parceiro.escolaridade";
    public static final String ACESSO_CADASTRO_PARCEIRO_TIPO_ATIVIDADE = "regra.acesso.cadastro.parceiro.tipoatividade";
    public static final String ACESSO_CADASTRO_PARCEIRO_CLASSIFICACAO = "regra.acesso.cadastro.parceiro.classificacao";
    public static final String ACESSO_CADASTRO_GERAL_AGENCIA = "regra.acesso.cadastro.geral.agencia";
    public static final String ACESSO_CADASTRO_GERAL_TIPOEMAIL = "regra.acesso.cadastro.geral.tipoemail";
    public static final String ACESSO_CADASTRO_GERAL_TIPOTELEFONE = "regra.acesso.cadastro.geral.tipotelefone";
    public static final String ACESSO_CADASTRO_GERAL_DISPOSITIVO = "regra.acesso.cadastro.geral.dispositivo";
    public static final String ACESSO_CADASTRO_GERAL_SEGMENTO = "regra.acesso.cadastro.geral.segmento";
    public static final String ACESSO_CADASTRO_DOCUMENTO = "regra.acesso.cadastro.tipodocumento";
    /**
     * The documento keys from here on share the prefix regra.acesso.cadastro.documento, and each
     * adds one entity segment, for example grupodocumento.
     */
    public static final String ACESSO_CADASTRO_DOCUMENTO_GRUPODOCUMENTO = "regra.acesso.cadastro.documento.grupodocumento";
    public static final String ACESSO_CADASTRO_DOCUMENTO_TIPOSITUACAODOCUMENTO = "regra.acesso.cadastro.documento.tiposituacaodocumento";
    public static final String ACESSO_CADASTRO_DOCUMENTO_TIPODOCUMENTO = "regra.acesso.cadastro.documento.tipodocumento";
    public static final String ACESSO_CADASTRO_DOCUMENTO_CONTROLEDOCUMENTO = "regra.acesso.cadastro.documento.controledocumento";
    /**
     * One entity spread over three segments, horario.bloqueio.pedido, so this key has seven
     * segments and its leaves eight. ACESSO_CADASTRO_GERAL_HORARIO_BLOQUEIO_PEDIDO_VISUALIZAR is
     * this value plus .visualizar, not a key under horario alone.
     */
    public static final String ACESSO_CADASTRO_GERAL_HORARIO_BLOQUEIO_PEDIDO = "regra.acesso.cadastro.geral.horario.bloqueio.pedido";
    /**
     * tipojustificativa.item spans two segments, a split the constant name does not mark. It
     * differs from ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_PONTO, whose entity is the single
     * segment tipojustificativaponto.
     */
    public static final String ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_ITEM = "regra.acesso.cadastro.geral.tipojustificativa.item";
    /**
     * Branch key for fluxo, one level below regra.acesso.cadastro; the fluxo and prazo entities
     * extend it.
     */
    public static final String ACESSO_CADASTRO_FLUXO = "regra.acesso.cadastro.fluxo";
    /**
     * The segment fluxo appears twice: the first names the branch, the second the entity inside
     * it, so this value and ACESSO_CADASTRO_FLUXO differ only by the trailing .fluxo.
     */
    public static final String ACESSO_CADASTRO_FLUXO_FLUXO = "regra.acesso.cadastro.fluxo.fluxo";
    public static final String ACESSO_CADASTRO_FLUXO_PRAZO = "regra.acesso.cadastro.fluxo.prazo";
    /**
     * This value and the next each add one segment to ACESSO_CADASTRO_GERAL_SEGMENTO, one for
     * adding or editing and one for viewing. The same pair of suffixes repeats for the geral
     * entities that follow.
     */
    public static final String ACESSO_CADASTRO_GERAL_SEGMENTO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.segmento.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_SEGMENTO_VISUALIZAR = "regra.acesso.cadastro.geral.segmento.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_DISPOSITIVO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.dispositivo.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_DISPOSITIVO_VISUALIZAR = "regra.acesso.cadastro.geral.dispositivo.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPOTELEFONE_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipotelefone.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_TIPOTELEFONE_VISUALIZAR = "regra.acesso.cadastro.geral.tipotelefone.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPOEMAIL_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipoemail.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_TIPOEMAIL_VISUALIZAR = "regra.acesso.cadastro.geral.tipoemail.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_AGENCIA_ADICIONAREDITAR = "regra.acesso.cadastro.geral.agencia.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_AGENCIA_VISUALIZAR = "regra.acesso.cadastro.geral.agencia.visualizar";
    /**
     * Leaf of ACESSO_CADASTRO_PARCEIRO_CLASSIFICACAO; the partner branch uses the same
     * adicionareditar and visualizar suffixes as the general branch.
     */
    public static final String ACESSO_CADASTRO_PARCEIRO_CLASSIFICACAO_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.classificacao.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_CLASSIFICACAO_VISUALIZAR = "regra.acesso.cadastro.parceiro.classificacao.visualizar";
    /**
     * The visualizar counterpart of this leaf is
     * ACESSO_CADASTRO_PARCEIRO_TIPO_ATIVIDADE_VISUALIZAR, declared after the Envers comment
     * further down; both extend ACESSO_CADASTRO_PARCEIRO_TIPO_ATIVIDADE.
     */
    public static final String ACESSO_CADASTRO_PARCEIRO_TIPO_ATIVIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tipoatividade.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_COR_ADICIONAREDITAR = "regra.acesso.cadastro.geral.cor.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_COR_VISUALIZAR = "regra.acesso.cadastro.geral.cor.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_ICONE_ADICIONAREDITAR = "regra.acesso.cadastro.geral.icone.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_ICONE_VISUALIZAR = "regra.acesso.cadastro.geral.icone.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TAMANHO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tamanho.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_TAMANHO_VISUALIZAR = "regra.acesso.cadastro.geral.tamanho.visualizar";
    /**
     * grupotamanho is a segment of its own, so this key does not extend
     * ACESSO_CADASTRO_GERAL_TAMANHO; its parent is ACESSO_CADASTRO_GERAL_GRUPOTAMANHO.
     */
    public static final String ACESSO_CADASTRO_GERAL_GRUPOTAMANHO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.grupotamanho.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOTAMANHO_VISUALIZAR = "regra.acesso.cadastro.geral.grupotamanho.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOCOR_ADICIONAREDITAR = "regra.acesso.cadastro.geral.grupocor.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_GRUPOCOR_VISUALIZAR = "regra.acesso.cadastro.geral.grupocor.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_MARCA_ADICIONAREDITAR = "regra.acesso.cadastro.geral.marca.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_MARCA_VISUALIZAR = "regra.acesso.cadastro.geral.marca.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_OPERACAO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.operacao.adicionareditar";
    public static final String ACESSO_CADASTRO_GERAL_OPERACAO_VISUALIZAR = "regra.acesso.cadastro.geral.operacao.visualizar";
    /**
     * For banco the visualizar leaf is declared before adicionareditar. Declaration order has no
     * effect on the values, which are fixed literals.
     */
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
    /**
     * Leaves of ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_PONTO, visualizar first and then
     * adicionareditar, each one segment below that parent.
     */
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
     * Despite ADICIONAR_EDITAR in the constant name, the value ends in the same .adicionareditar
     * segment as the other add-or-edit leaves in the geral branch, and it extends
     * ACESSO_CADASTRO_GERAL_CAMPOS_ADICIONAIS.
     */
    public static final String ACESSO_CADASTRO_GERAL_CAMPOS_ADICIONAIS_ADICIONAR_EDITAR = "regra.acesso.cadastro.geral.camposadicionais.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_ESCOLARIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.escolaridade.adicionareditar";
    /**
     * A second partner key: this one sits under geral as regra.acesso.cadastro.geral.parceiro and
     * is separate from ACESSO_CADASTRO_PARCEIRO, which sits directly under cadastro. The two
     * strings share no dotted prefix beyond regra.acesso.cadastro.
     */
    public static final String ACESSO_CADASTRO_GERAL_PARCEIRO = "regra.acesso.cadastro.geral.parceiro";
    /**
     * Instead of one adicionareditar leaf, geral.parceiro splits insertion and editing into two
     * leaves, inserir here and editar next, so the two actions have separate keys.
     */
    public static final String ACESSO_CADASTRO_GERAL_PARCEIRO_INSERIR = "regra.acesso.cadastro.geral.parceiro.inserir";
    public static final String ACESSO_CADASTRO_GERAL_PARCEIRO_EDITAR = "regra.acesso.cadastro.geral.parceiro.editar";
    public static final String ACESSO_CADASTRO_PARCEIRO_GRUPO_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.grupo.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_GRUPO_VISUALIZAR = "regra.acesso.cadastro.parceiro.grupo.visualizar";
    /**
     * Etapa entity under the partner branch, regra.acesso.cadastro.parceiro.etapa; its two leaves
     * follow.
     */
    public static final String ACESSO_CADASTRO_PARCEIRO_ETAPA = "regra.acesso.cadastro.parceiro.etapa";
    public static final String ACESSO_CADASTRO_PARCEIRO_ETAPA_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.etapa.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_ETAPA_VISUALIZAR = "regra.acesso.cadastro.parceiro.etapa.visualizar";
    public static final String ACESSO_CADASTRO_PARCEIRO_TIPOLOGIA_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tipologia.adicionareditar";
    public static final String ACESSO_CADASTRO_PARCEIRO_TIPOLOGIA_VISUALIZAR = "regra.acesso.cadastro.parceiro.tipologia.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_HORARIO_BLOQUEIO_PEDIDO_VISUALIZAR = "regra.acesso.cadastro.geral.horario.bloqueio.pedido.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_HORARIO_BLOQUEIO_PEDIDO_ADICIONAREDITAR = "regra.acesso.cadastro.geral.horario.bloqueio.pedido.adicionareditar";
    /**
     * Seven segments: the two-segment entity tipojustificativa.item plus .visualizar. Dropping one
     * segment gives ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_ITEM.
     */
    public static final String ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_ITEM_VISUALIZAR = "regra.acesso.cadastro.geral.tipojustificativa.item.visualizar";
    public static final String ACESSO_CADASTRO_GERAL_TIPO_JUSTIFICATIVA_ITEM_ADICIONAREDITAR = "regra.acesso.cadastro.geral.tipojustificativa.item.adicionareditar";
    /**
     * Leaves for tipovisita under the demanda branch: regra.acesso.cadastro.demanda.tipovisita
     * plus .adicionareditar here, and plus .visualizar in the next key.
     */
    public static final String ACESSO_CADASTRO_DEMANDA_TIPO_VISITA_ADICIONAREDITAR = "regra.acesso.cadastro.demanda.tipovisita.adicionareditar";
    public static final String ACESSO_CADASTRO_DEMANDA_TIPO_VISITA_VISUALIZAR = "regra.acesso.cadastro.demanda.tipovisita.visualizar";
    /**
     * leadetapa is one segment joining lead and etapa, so this key sits directly under cadastro,
     * beside ACESSO_CADASTRO_PARCEIRO rather than under it, and a text match on .etapa. will not
     * find it.
     */
    public static final String ACESSO_CADASTRO_LEAD_ETAPA = "regra.acesso.cadastro.leadetapa";
    public static final String ACESSO_CADASTRO_LEAD_ETAPA_ADICIONAREDITAR = "regra.acesso.cadastro.leadetapa.adicionareditar";
    public static final String ACESSO_CADASTRO_LEAD_ETAPA_VISUALIZAR = "regra.acesso.cadastro.leadetapa.visualizar";

	/**
	 * Hibernate Envers writes an audit revision for each insert, update and delete of a mapped
	 * instance of this class. Static fields are not persistent state, so none of the constants below
	 * are stored or audited through this annotation.
	 */
   //PARCEIRO COMERCIAL - Regras de Permissão para Aba "Parceiro Comercial" em Cadastros
	// Acao Parceiro Comercial > Tipo Atividade > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_ATIVIDADE_VISUALIZAR = "regra.acesso.cadastro.parceiro.tipoatividade.visualizar";

    // Acao Parceiro Comercial > Tipo Contato
    public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_CONTATO = "regra.acesso.cadastro.parceiro.tipocontato";

    // Acao Parceiro Comercial > Tipo Contato > Adicionar/Editar
    public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_CONTATO_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tipocontato.adicionareditar";

    // Acao Parceiro Comercial > Tipo Contato > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_CONTATO_VISUALIZAR = "regra.acesso.cadastro.parceiro.tipocontato.visualizar";

	// Acao Parceiro Comercial > Tipo Oportunidade
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_OPORTUNIDADE = "regra.acesso.cadastro.parceiro.tipooportunidade";

	// Acao Parceiro Comercial > Tipo Oportunidade > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_OPORTUNIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tipooportunidade.adicionareditar";

	// Acao Parceiro Comercial > Tipo Oportunidade > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_OPORTUNIDADE_VISUALIZAR = "regra.acesso.cadastro.parceiro.tipooportunidade.visualizar";

	// Acao Parceiro Comercial > Situação Anotação
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ANOTACAO = "regra.acesso.cadastro.parceiro.tiposituacaoanotacao";

	// Acao Parceiro Comercial > Situação Anotação > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ANOTACAO_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tiposituacaoanotacao.adicionareditar";

	// Acao Parceiro Comercial > Situação Anotação > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ANOTACAO_VISUALIZAR = "regra.acesso.cadastro.parceiro.tiposituacaoanotacao.visualizar";

	// Acao Parceiro Comercial > Situacao Atividade
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ATIVIDADE = "regra.acesso.cadastro.parceiro.tiposituacaoatividade";

	// Acao Parceiro Comercial > Situacao Atividade > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ATIVIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tiposituacaoatividade.adicionareditar";

	// Acao Parceiro Comercial > Situacao Atividade > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_ATIVIDADE_VISUALIZAR = "regra.acesso.cadastro.parceiro.tiposituacaoatividade.visualizar";

	// Acao Parceiro Comercial > Situacao Cadastro
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_CADASTRO = "regra.acesso.cadastro.parceiro.tiposituacaocadastro";

	// Acao Parceiro Comercial > Situacao Cadastro > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_CADASTRO_ADICIONAREDITAR = "regra.acesso.cadastro.parceiro.tiposituacaocadastro.adicionareditar";

	// Acao Parceiro Comercial > Situacao Cadastro > Consultar
	public final static String ACESSO_CADASTRO_PARCEIRO_TIPO_SITUACAO_CADASTRO_VISUALIZAR = "regra.acesso.cadastro.parceiro.tiposituacaocadastro.visualizar";
	
	//PESQUISA - Regras de Permissão para Aba "Pesquisa" em Cadastros
	// Acao Pesquisa
	public final static String ACESSO_CADASTRO_PESQUISA = "regra.acesso.cadastro.pesquisa";
                                                                                  
	// Acao Pesquisa > Pesquisa Finalizada
	public final static String ACESSO_CADASTRO_PESQUISA_PESQUISAFINALIZADA = "regra.acesso.cadastro.pesquisa.pesquisafinalizada";
       
	// Acao Pesquisa > Pesquisa Finalizada > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PESQUISA_PESQUISAFINALIZADA_ADICIONAREDITAR = "regra.acesso.cadastro.pesquisa.pesquisafinalizada.adicionareditar";
   
	// Acao Pesquisa > Pesquisa Finalizada > Remover
	public final static String ACESSO_CADASTRO_PESQUISA_PESQUISAFINALIZADA_REMOVER = "regra.acesso.cadastro.pesquisa.pesquisafinalizada.remover";

	// Acao Pesquisa > Pesquisa Finalizada > Consultar
	public final static String ACESSO_CADASTRO_PESQUISA_PESQUISAFINALIZADA_VISUALIZAR = "regra.acesso.cadastro.pesquisa.pesquisafinalizada.visualizar";

	// PRODUTO - Regras de Permissão para Aba "Produto" em Cadastros
	// Acao Produto
	public final static String ACESSO_CADASTRO_PRODUTO = "regra.acesso.cadastro.produto";

	// Acao Produto > Produto Concorrente
	public final static String ACESSO_CADASTRO_PRODUTO_CONCORRENTE = "regra.acesso.cadastro.produto.produtoconcorrente";

	// Acao Produto > Produto Concorrente > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_CONCORRENTE_ADICIONAREDITAR = "regra.acesso.cadastro.produto.produtoconcorrente.adicionareditar";

	// Acao Produto > Produto Concorrente > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_CONCORRENTE_VISUALIZAR = "regra.acesso.cadastro.produto.produtoconcorrente.visualizar";

	// Acao Produto > Conjunto
	public final static String ACESSO_CADASTRO_PRODUTO_CONJUNTO = "regra.acesso.cadastro.produto.conjunto";

	// Acao Produto > Conjunto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_CONJUNTO_ADICIONAREDITAR = "regra.acesso.cadastro.produto.conjunto.adicionareditar";

	// Acao Produto > Conjunto > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_CONJUNTO_VISUALIZAR = "regra.acesso.cadastro.produto.conjunto.visualizar";

	// Acao Produto > Embalagem
	public final static String ACESSO_CADASTRO_PRODUTO_EMBALAGEM = "regra.acesso.cadastro.produto.embalagem";

	// Acao Produto > Embalagem > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_EMBALAGEM_ADICIONAREDITAR = "regra.acesso.cadastro.produto.embalagem.adicionareditar";

	// Acao Produto > Embalagem > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_EMBALAGEM_VISUALIZAR = "regra.acesso.cadastro.produto.embalagem.visualizar";

	// Acao Produto > Fabricante
	public final static String ACESSO_CADASTRO_PRODUTO_FABRICANTE = "regra.acesso.cadastro.produto.fabricante";

	// Acao Produto > Fabricante > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_FABRICANTE_ADICIONAREDITAR = "regra.acesso.cadastro.produto.fabricante.adicionareditar";

	// Acao Produto > Fabricante > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_FABRICANTE_VISUALIZAR = "regra.acesso.cadastro.produto.fabricante.visualizar";

	// Acao Produto > Grupo Produto
	public final static String ACESSO_CADASTRO_PRODUTO_GRUPOPRODUTO = "regra.acesso.cadastro.produto.grupoproduto";

	// Acao Produto > Grupo Produto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_GRUPOPRODUTO_ADICIONAREDITAR = "regra.acesso.cadastro.produto.grupoproduto.adicionareditar";

	// Acao Produto > Grupo Produto > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_GRUPOPRODUTO_VISUALIZAR = "regra.acesso.cadastro.produto.grupoproduto.visualizar";

	// Acao Produto > Mix
	public final static String ACESSO_CADASTRO_PRODUTO_MIX = "regra.acesso.cadastro.produto.mix";

	// Acao Produto > Mix > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_MIX_ADICIONAREDITAR = "regra.acesso.cadastro.produto.mix.adicionareditar";

	// Acao Produto > Mix > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_MIX_VISUALIZAR = "regra.acesso.cadastro.produto.mix.visualizar";

	// Acao Produto > Produto
	public final static String ACESSO_CADASTRO_PRODUTO_PRODUTO = "regra.acesso.cadastro.produto.produto";

	// Acao Produto > Produto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_PRODUTO_ADICIONAREDITAR = "regra.acesso.cadastro.produto.produto.adicionareditar";

	// Acao Produto > Produto > Editar
	public final static String ACESSO_CADASTRO_PRODUTO_PRODUTO_EDITAR = "regra.acesso.cadastro.produto.produto.editar";

	// Acao Produto > Produto > Inserir
	public final static String ACESSO_CADASTRO_PRODUTO_PRODUTO_INSERIR = "regra.acesso.cadastro.produto.produto.inserir";

	// Acao Produto > Produto > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_PRODUTO_VISUALIZAR = "regra.acesso.cadastro.produto.produto.visualizar";

	// Acao Produto > Tipo Produto
	public final static String ACESSO_CADASTRO_PRODUTO_TIPOPRODUTO = "regra.acesso.cadastro.produto.tipoproduto";

	// Acao Produto > Tipo Produto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_PRODUTO_TIPOPRODUTO_ADICIONAREDITAR = "regra.acesso.cadastro.produto.tipoproduto.adicionareditar";

	// Acao Produto > Tipo Produto > Consultar
	public final static String ACESSO_CADASTRO_PRODUTO_TIPOPRODUTO_VISUALIZAR = "regra.acesso.cadastro.produto.tipoproduto.visualizar";

	// SERVICO - Regras de Permissão para Aba "Servico" em Cadastros
	// Acao Servico
	public final static String ACESSO_CADASTRO_SERVICO = "regra.acesso.cadastro.servico";

	// Acao Servico > Acordo Nivel Servico
	public final static String ACESSO_CADASTRO_SERVICO_ACORDONIVELSERVICO = "regra.acesso.cadastro.servico.acordonivelservico";

	// Acao Servico > Acordo Nivel Servico > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_ACORDONIVELSERVICO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.acordonivelservico.adicionareditar";
	
	// Acao Servico > Acordo Nivel Servico > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_ACORDONIVELSERVICO_VISUALIZAR = "regra.acesso.cadastro.servico.acordonivelservico.visualizar";
									
	// Acao Servico > Auto Texto
	public final static String ACESSO_CADASTRO_SERVICO_AUTOTEXTO = "regra.acesso.cadastro.servico.autotexto";

	// Acao Servico > Auto Texto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_AUTOTEXTO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.autotexto.adicionareditar";

	// Acao Servico > Auto Texto > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_AUTOTEXTO_VISUALIZAR = "regra.acesso.cadastro.servico.autotexto.visualizar";

	// Acao Servico > Item Configuracao
	public final static String ACESSO_CADASTRO_SERVICO_ITEM_CONFIGURACAO = "regra.acesso.cadastro.servico.itemconfiguracao";

	// Acao Servico > Item Configuracao > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_ITEM_CONFIGURACAO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.itemconfiguracao.adicionareditar";

	// Acao Servico > Item Configuracao > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_ITEM_CONFIGURACAO_VISUALIZAR = "regra.acesso.cadastro.servico.itemconfiguracao.visualizar";

	// Acao Servico > Prioridade
	public final static String ACESSO_CADASTRO_SERVICO_PRIORIDADE = "regra.acesso.cadastro.servico.prioridade";

	// Acao Servico > Prioridade > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_PRIORIDADE_ADICIONAREDITAR = "regra.acesso.cadastro.servico.prioridade.adicionareditar";

	// Acao Servico > Prioridade > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_PRIORIDADE_VISUALIZAR = "regra.acesso.cadastro.servico.prioridade.visualizar";

	// Acao Servico > Tipo Chamado
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_CHAMADO = "regra.acesso.cadastro.servico.tipochamado";

	// Acao Servico > Tipo Chamado > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_CHAMADO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tipochamado.adicionareditar";

	// Acao Servico > Tipo Chamado > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_CHAMADO_VISUALIZAR = "regra.acesso.cadastro.servico.tipochamado.visualizar";

	// Acao Servico > Tipo Impacto
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_IMPACTO = "regra.acesso.cadastro.servico.tipoimpacto";

	// Acao Servico > Tipo Impacto > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_IMPACTO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tipoimpacto.adicionareditar";

	// Acao Servico > Tipo Impacto > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_IMPACTO_VISUALIZAR = "regra.acesso.cadastro.servico.tipoimpacto.visualizar";

	// Acao Servico > Tipo Item Configuracao
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ITEM_CONFIGURACAO = "regra.acesso.cadastro.servico.tipoitemconfiguracao";

	// Acao Servico > Tipo Item Configuracao > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ITEM_CONFIGURACAO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tipoitemconfiguracao.adicionareditar";

	// Acao Servico > Tipo Item Configuracao > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ITEM_CONFIGURACAO_VISUALIZAR = "regra.acesso.cadastro.servico.tipoitemconfiguracao.visualizar";

	// Acao Servico > Tipo Origem
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ORIGEM = "regra.acesso.cadastro.servico.tipoorigem";

	// Acao Servico > Tipo Origem > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ORIGEM_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tipoorigem.adicionareditar";

	// Acao Servico > Tipo Origem > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_ORIGEM_VISUALIZAR = "regra.acesso.cadastro.servico.tipoorigem.visualizar";

	// Acao Servico > Tipo Situacao Base Conhecimento
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_BASE_CONHECIMENTO = "regra.acesso.cadastro.servico.tiposituacaobaseconhecimento";

	// Acao Servico > Tipo Situacao Base Conhecimento > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_BASE_CONHECIMENTO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tiposituacaobaseconhecimento.adicionareditar";

	// Acao Servico > Tipo Situacao Base Conhecimento > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_BASE_CONHECIMENTO_VISUALIZAR = "regra.acesso.cadastro.servico.tiposituacaobaseconhecimento.visualizar";

	// Acao Servico > Tipo Situacao Chamado
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_CHAMADO = "regra.acesso.cadastro.servico.tiposituacaochamado";

	// Acao Servico > Tipo Situacao Chamado > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_CHAMADO_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tiposituacaochamado.adicionareditar";

	// Acao Servico > Tipo Situacao Chamado > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_SITUACAO_CHAMADO_VISUALIZAR = "regra.acesso.cadastro.servico.tiposituacaochamado.visualizar";

	// Acao Servico > Tipo Urgencia
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_URGENCIA = "regra.acesso.cadastro.servico.tipourgencia";

	// Acao Servico > Tipo Urgencia > Adicionar/Editar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_URGENCIA_ADICIONAREDITAR = "regra.acesso.cadastro.servico.tipourgencia.adicionareditar";

	// Acao Servico > Tipo Urgencia > Consultar
	public final static String ACESSO_CADASTRO_SERVICO_TIPO_URGENCIA_VISUALIZAR = "regra.acesso.cadastro.servico.tipourgencia.visualizar";

	// USUARIO - Regras de Permissão para Aba "Usuario" em Cadastros
	// Acao Usuario
	public final static String ACESSO_CADASTRO_USUARIO = "regra.acesso.cadastro.usuario";

	// Acao Usuario > Agricola
	public final static String ACESSO_CADASTRO_USUARIO_AGRICOLA = "regra.acesso.cadastro.usuario.agricola";

	// Acao Usuario > Agricola > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_AGRICOLA_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.agricola.adicionareditar";

	// Acao Usuario > Agricola > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_AGRICOLA_VISUALIZAR = "regra.acesso.cadastro.usuario.agricola.visualizar";

	// Acao Usuario > Cadastro Carteira > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_CARTEIRA_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.carteira.adicionareditar";

	// Acao Usuario > Cadastro Carteira > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_CARTEIRA_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.carteira.visualizar";

	// Acao Usuario > Cadastro Filial > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_FILIAL_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.filiais.adicionareditar";

	// Acao Usuario > Cadastro Filial > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_FILIAL_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.filiais.visualizar";

	// Acao Usuario > Cadastro Hierarquia > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_HIERARQUIA_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.hierarquia.adicionareditar";

	// Acao Usuario > Cadastro Hierarquia > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_HIERARQUIA_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.hierarquia.visualizar";

	// Acao Usuario > Cadastro Profissional
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_PROFISSIONAL = "regra.acesso.cadastro.usuario.cadastro.profissional";

	// Acao Usuario > Cadastro Profissional > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_PROFISSIONAL_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.profissional.adicionareditar";

	// Acao Usuario > Cadastro Profissional > Alterar Senha
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_PROFISSIONAL_ALTERARSENHA = "regra.acesso.cadastro.usuario.cadastro.profissional.alterarsenha";

	// Acao Usuario > Cadastro Profissional > Editar Perfil
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_PROFISSIONAL_EDITARPERFIL = "regra.acesso.cadastro.usuario.cadastro.profissional.editarperfil";

	// Acao Usuario > Cadastro Profissional > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_PROFISSIONAL_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.profissional.visualizar";

	// Acao Usuario > Cadastro Segmentos > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_SEGMENTOS_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.segmentos.adicionareditar";

	// Acao Usuario > Cadastro Segmentos > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_SEGMENTOS_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.segmentos.visualizar";

	// Acao Usuario > Cadastro Supervisores > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_SUPERVISORES_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.supervisores.adicionareditar";

	// Acao Usuario > Cadastro Supervisores > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_SUPERVISORES_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.supervisores.visualizar";

	// Acao Usuario > Cadastro Tipo Profissional > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_TIPOPROFISSIONAL_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.cadastro.tipoprofissional.adicionareditar";

	// Acao Usuario > Cadastro Tipo Profissional > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_CADASTRO_TIPOPROFISSIONAL_VISUALIZAR = "regra.acesso.cadastro.usuario.cadastro.tipoprofissional.visualizar";

	// Acao Usuario > Departamento
	public final static String ACESSO_CADASTRO_USUARIO_DEPARTAMENTO = "regra.acesso.cadastro.usuario.departamento";

	// Acao Usuario > Departamento > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_DEPARTAMENTO_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.departamento.adicionareditar";
	
	// Acao Usuario > Departamento > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_DEPARTAMENTO_VISUALIZAR = "regra.acesso.cadastro.usuario.departamento.visualizar";

	// Acao Usuario > Grupo Usuario
	public final static String ACESSO_CADASTRO_USUARIO_GRUPO_USUARIO = "regra.acesso.cadastro.usuario.grupousuario";

	// Acao Usuario > Grupo Usuario > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_GRUPO_USUARIO_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.grupousuario.adicionareditar";

	// Acao Usuario > Grupo Usuario > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_GRUPO_USUARIO_VISUALIZAR = "regra.acesso.cadastro.usuario.grupousuario.visualizar";

	// Acao Usuario > Perfil Acesso
	public final static String ACESSO_CADASTRO_USUARIO_PERFILACESSO = "regra.acesso.cadastro.usuario.perfilacesso";

	// Acao Usuario > Perfil Acesso > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_PERFILACESSO_ADICIONAREDITAR  = "regra.acesso.cadastro.usuario.perfilacesso.adicionareditar";

	// Acao Usuario > Perfil Acesso > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_PERFILACESSO_VISUALIZAR = "regra.acesso.cadastro.usuario.perfilacesso.visualizar";

	// Acao Usuario > Venda
	public final static String ACESSO_CADASTRO_USUARIO_VENDA = "regra.acesso.cadastro.usuario.venda";

	// Acao Usuario > Venda > Adicionar/Editar
	public final static String ACESSO_CADASTRO_USUARIO_VENDA_ADICIONAREDITAR = "regra.acesso.cadastro.usuario.venda.adicionareditar";

	// Acao Usuario > Venda > Consultar
	public final static String ACESSO_CADASTRO_USUARIO_VENDA_VISUALIZAR = "regra.acesso.cadastro.usuario.venda.visualizar";

	// VENDA - Regras de Permissão para Aba "Venda" em Cadastros
	// Acao Venda
	public final static String ACESSO_CADASTRO_VENDA = "regra.acesso.cadastro.venda";

	// Acao Venda > Campanha
	public final static String ACESSO_CADASTRO_VENDA_CAMPANHA = "regra.acesso.cadastro.venda.campanha";

	// Acao Venda > Campanha > Adicionar/Editar
	public final static String ACESSO_CADASTRO_VENDA_CAMPANHA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.campanha.adicionareditar";

	// Acao Venda > Campanha > Consultar
	public final static String ACESSO_CADASTRO_VENDA_CAMPANHA_VISUALIZAR = "regra.acesso.cadastro.venda.campanha.visualizar";

	// Acao Venda > Condicao Pagamento
	public final static String ACESSO_CADASTRO_VENDA_CONDICAOPAGAMENTO = "regra.acesso.cadastro.venda.condicaopagamento";

	// Acao Venda > Condicao Pagamento > Adicionar/Editar
	public final static String ACESSO_CADASTRO_VENDA_CONDICAOPAGAMENTO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.condicaopagamento.adicionareditar";


	/**
	 * Root of the cota sub-branch under venda; the keys for movimentacao, transferir and
	 * controlecota further down extend it by one segment.
	 */
	public static final String ACESSO_CADASTRO_VENDA_COTA = "regra.acesso.cadastro.venda.cota";

	public static final String ACESSO_CADASTRO_VENDA_COTA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.cota.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_COTA_VISUALIZAR = "regra.acesso.cadastro.venda.cota.visualizar";

	/**
	 * The value segment tipodepedido includes the connector de that TIPO_PEDIDO leaves out; its
	 * two leaves follow.
	 */
	public static final String ACESSO_CADASTRO_VENDA_TIPO_PEDIDO = "regra.acesso.cadastro.venda.tipodepedido";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_PEDIDO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.tipodepedido.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_PEDIDO_VISUALIZAR = "regra.acesso.cadastro.venda.tipodepedido.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_SITUACAO_PEDIDO = "regra.acesso.cadastro.venda.tiposituacaopedido";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_SITUACAO_PEDIDO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.tiposituacaopedido.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_SITUACAO_PEDIDO_VISUALIZAR = "regra.acesso.cadastro.venda.tiposituacaopedido.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_LIMITE_CREDITO = "regra.acesso.cadastro.venda.tipolimitecredito";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_LIMITE_CREDITO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.tipolimitecredito.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_LIMITE_CREDITO_VISUALIZAR = "regra.acesso.cadastro.venda.tipolimitecredito.visualizar";

	/**
	 * Visualizar leaf of condicaopagamento, declared apart from its parent and its adicionareditar
	 * sibling in the Venda block above; the value still extends
	 * ACESSO_CADASTRO_VENDA_CONDICAOPAGAMENTO by one segment.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONDICAOPAGAMENTO_VISUALIZAR = "regra.acesso.cadastro.venda.condicaopagamento.visualizar";

	/**
	 * tabeladepreco is one segment, with the connector de; its leaves add .adicionareditar and
	 * .visualizar.
	 */
	public static final String ACESSO_CADASTRO_VENDA_TABELA_PRECO = "regra.acesso.cadastro.venda.tabeladepreco";

	public static final String ACESSO_CADASTRO_VENDA_TABELA_PRECO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.tabeladepreco.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_TABELA_PRECO_VISUALIZAR = "regra.acesso.cadastro.venda.tabeladepreco.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_IMPOSTO = "regra.acesso.cadastro.venda.imposto";

	public static final String ACESSO_CADASTRO_VENDA_IMPOSTO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.imposto.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_IMPOSTO_VISUALIZAR = "regra.acesso.cadastro.venda.imposto.visualizar";

	/**
	 * Root of the quota distribution tree, which has three levels here: distribuicaocota, then
	 * supervisor or vendedor, then adicionareditar or visualizar.
	 */
	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA = "regra.acesso.cadastro.venda.distribuicaocota";

	/**
	 * Add-or-edit leaf directly under distribuicaocota, next to the supervisor and vendedor
	 * sub-branches. Its visualizar partner is declared further down, after
	 * ACESSO_CADASTRO_VENDA_COTA_CONTROLECOTA.
	 */
	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.distribuicaocota.adicionareditar";

	/**
	 * Supervisor sub-branch: regra.acesso.cadastro.venda.distribuicaocota.supervisor has six
	 * segments, and its two leaves have seven.
	 */
	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_SUPERVISOR = "regra.acesso.cadastro.venda.distribuicaocota.supervisor";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_SUPERVISOR_ADICIONAREDITAR = "regra.acesso.cadastro.venda.distribuicaocota.supervisor.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_SUPERVISOR_VISUALIZAR = "regra.acesso.cadastro.venda.distribuicaocota.supervisor.visualizar";

	/**
	 * Mirrors the supervisor sub-branch segment for segment, with vendedor in the sixth position.
	 */
	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_VENDEDOR = "regra.acesso.cadastro.venda.distribuicaocota.vendedor";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_VENDEDOR_ADICIONAREDITAR = "regra.acesso.cadastro.venda.distribuicaocota.vendedor.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_VENDEDOR_VISUALIZAR = "regra.acesso.cadastro.venda.distribuicaocota.vendedor.visualizar";

	/**
	 * The value is regra.acesso.cadastro.venda.cota.controlecota, a child of
	 * ACESSO_CADASTRO_VENDA_COTA. It is a different string from
	 * ACESSO_CADASTRO_VENDA_CONTROLE_COTA, whose value is regra.acesso.cadastro.venda.controlecota
	 * without the cota segment.
	 */
	public static final String ACESSO_CADASTRO_VENDA_COTA_CONTROLECOTA = "regra.acesso.cadastro.venda.cota.controlecota";

	public static final String ACESSO_CADASTRO_VENDA_DISTRIBUICAOCOTA_VISUALIZAR = "regra.acesso.cadastro.venda.distribuicaocota.visualizar";

	/**
	 * limitecota is a segment of its own and not under cota; cota and limitecota share letters,
	 * not a dotted path.
	 */
	public static final String ACESSO_CADASTRO_VENDA_LIMITECOTA = "regra.acesso.cadastro.venda.limitecota";

	public static final String ACESSO_CADASTRO_VENDA_LIMITECOTA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.limitecota.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_LIMITECOTA_VISUALIZAR = "regra.acesso.cadastro.venda.limitecota.visualizar";

	/**
	 * cota.movimentacao extends ACESSO_CADASTRO_VENDA_COTA. The movimentacao keys and the
	 * transferir keys below each follow the parent, adicionareditar, visualizar pattern.
	 */
	public static final String ACESSO_CADASTRO_VENDA_COTA_MOVIMENTACAO = "regra.acesso.cadastro.venda.cota.movimentacao";

	public static final String ACESSO_CADASTRO_VENDA_COTA_MOVIMENTACAO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.cota.movimentacao.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_COTA_MOVIMENTACAO_VISUALIZAR = "regra.acesso.cadastro.venda.cota.movimentacao.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_COTA_TRANSFERIR = "regra.acesso.cadastro.venda.cota.transferir";

	public static final String ACESSO_CADASTRO_VENDA_COTA_TRANSFERIR_ADICIONAREDITAR = "regra.acesso.cadastro.venda.cota.transferir.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_COTA_TRANSFERIR_VISUALIZAR = "regra.acesso.cadastro.venda.cota.transferir.visualizar";

	/**
	 * controlecota directly under venda. Unlike the other venda entities, its children are the
	 * actions cadastrar, ajustar and transferir rather than adicionareditar and visualizar.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA = "regra.acesso.cadastro.venda.controlecota";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_CADASTRAR = "regra.acesso.cadastro.venda.controlecota.cadastrar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_AJUSTAR = "regra.acesso.cadastro.venda.controlecota.ajustar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_TRANSFERIR = "regra.acesso.cadastro.venda.controlecota.transferir";

	/**
	 * cadastrar.cota.usuario adds three segments to ACESSO_CADASTRO_VENDA_CONTROLE_COTA: that
	 * value has five segments and this one eight. Dropping two gives
	 * ACESSO_CADASTRO_VENDA_CONTROLE_COTA_CADASTRAR.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_CADASTRAR_COTA_USUARIO = "regra.acesso.cadastro.venda.controlecota.cadastrar.cota.usuario";

	/**
	 * Shares regra.acesso.cadastro.venda.controlecota.cadastrar.cota with the previous key and
	 * differs only in the last segment, supervisor instead of usuario.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_CADASTRAR_COTA_SUPERVISOR = "regra.acesso.cadastro.venda.controlecota.cadastrar.cota.supervisor";

	/**
	 * This value and the next both extend regra.acesso.cadastro.venda.cota.controlecota, the value
	 * of ACESSO_CADASTRO_VENDA_COTA_CONTROLECOTA, although the constant names start with
	 * ACESSO_CADASTRO_VENDA_CONTROLE_COTA.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.cota.controlecota.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_COTA_VISUALIZAR = "regra.acesso.cadastro.venda.cota.controlecota.visualizar";

	/**
	 * sugestaovenda is one segment under venda, with the usual parent, adicionareditar and
	 * visualizar trio.
	 */
	public static final String ACESSO_CADASTRO_VENDA_SUGESTAOVENDA = "regra.acesso.cadastro.venda.sugestaovenda";

	public static final String ACESSO_CADASTRO_VENDA_SUGESTAOVENDA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.sugestaovenda.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_SUGESTAOVENDA_VISUALIZAR = "regra.acesso.cadastro.venda.sugestaovenda.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_FRETE = "regra.acesso.cadastro.venda.frete";

	public static final String ACESSO_CADASTRO_VENDA_FRETE_VISUALIZAR = "regra.acesso.cadastro.venda.frete.visualizar";

	/**
	 * localentrega is written as one segment; its leaves add adicionareditar and visualizar.
	 */
	public static final String ACESSO_CADASTRO_VENDA_LOCALENTREGA = "regra.acesso.cadastro.venda.localentrega";

	public static final String ACESSO_CADASTRO_VENDA_LOCALENTREGA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.localentrega.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_LOCALENTREGA_VISUALIZAR = "regra.acesso.cadastro.venda.localentrega.visualizar";


	/**
	 * cotacao is its own segment, but the text regra.acesso.cadastro.venda.cota is a character
	 * prefix of this value. A startsWith test on the cota key without a trailing dot would
	 * therefore also match cotacao keys, while one with the dot, .cota., would not.
	 */
	public static final String ACESSO_CADASTRO_VENDA_COTACAO = "regra.acesso.cadastro.venda.cotacao";

	public static final String ACESSO_CADASTRO_VENDA_COTACAO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.cotacao.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_COTACAO_VISUALIZAR = "regra.acesso.cadastro.venda.cotacao.visualizar";

	/**
	 * desconto entity under venda, with the usual two leaves.
	 */
	public static final String ACESSO_CADASTRO_VENDA_DESCONTO = "regra.acesso.cadastro.venda.desconto";

	public static final String ACESSO_CADASTRO_VENDA_DESCONTO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.desconto.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_DESCONTO_VISUALIZAR = "regra.acesso.cadastro.venda.desconto.visualizar";


	/**
	 * Root of the flex sub-branch. The controleflex keys below all nest under
	 * regra.acesso.cadastro.venda.flex, as the .flex.controleflex part of their values shows.
	 */
	public static final String ACESSO_CADASTRO_VENDA_FLEX = "regra.acesso.cadastro.venda.flex";

	public static final String ACESSO_CADASTRO_VENDA_FLEX_ADICIONAREDITAR = "regra.acesso.cadastro.venda.flex.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_FLEX_VISUALIZAR = "regra.acesso.cadastro.venda.flex.visualizar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX = "regra.acesso.cadastro.venda.flex.controleflex";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX_ADICIONAREDITAR = "regra.acesso.cadastro.venda.flex.controleflex.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX_VISUALIZAR = "regra.acesso.cadastro.venda.flex.controleflex.visualizar";

	/**
	 * controleflex.movimentacao goes one level deeper than controleflex itself: seven segments,
	 * and eight for its leaves.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX_MOVIMENTACAO = "regra.acesso.cadastro.venda.flex.controleflex.movimentacao";

	/**
	 * This leaf ends in .adicionar, not .adicionareditar, so a check for the add-or-edit suffix
	 * would not match it.
	 */
	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX_MOVIMENTACAO_ADICIONAR = "regra.acesso.cadastro.venda.flex.controleflex.movimentacao.adicionar";

	public static final String ACESSO_CADASTRO_VENDA_CONTROLE_FLEX_MOVIMENTACAO_VISUALIZAR = "regra.acesso.cadastro.venda.flex.controleflex.movimentacao.visualizar";

	/**
	 * tipoaprovacao is one segment under venda; its two leaves follow.
	 */
	public static final String ACESSO_CADASTRO_VENDA_TIPO_APROVACAO = "regra.acesso.cadastro.venda.tipoaprovacao";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_APROVACAO_ADICIONAREDITAR = "regra.acesso.cadastro.venda.tipoaprovacao.adicionareditar";

	public static final String ACESSO_CADASTRO_VENDA_TIPO_APROVACAO_VISUALIZAR = "regra.acesso.cadastro.venda.tipoaprovacao.visualizar";

	/**
	 * First of the viagem entities. Each of motivo, tabelakm, tipodepavimentacao, tipodeviagem and
	 * veiculo extends regra.acesso.cadastro.viagem, whose own constant is declared after them.
	 */
	public static final String ACESSO_CADASTRO_VIAGEM_MOTIVO = "regra.acesso.cadastro.viagem.motivo";

	public static final String ACESSO_CADASTRO_VIAGEM_MOTIVO_ADICIONAREDITAR = "regra.acesso.cadastro.viagem.motivo.adicionareditar";

	public static final String ACESSO_CADASTRO_VIAGEM_MOTIVO_VISUALIZAR = "regra.acesso.cadastro.viagem.motivo.visualizar";

	public static final String ACESSO_CADASTRO_VIAGEM_TABELAKM = "regra.acesso.cadastro.viagem.tabelakm";

	public static final String ACESSO_CADASTRO_VIAGEM_TABELAKM_ADICIONAREDITAR = "regra.acesso.cadastro.viagem.tabelakm.adicionareditar";

	public static final String ACESSO_CADASTRO_VIAGEM_TABELAKM_VISUALIZAR = "regra.acesso.cadastro.viagem.tabelakm.visualizar";

	/**
	 * tipodepavimentacao carries the connector de, which the constant name TIPO_PAVIMENTACAO
	 * leaves out.
	 */
	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_PAVIMENTACAO = "regra.acesso.cadastro.viagem.tipodepavimentacao";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_PAVIMENTACAO_ADICIONAREDITAR = "regra.acesso.cadastro.viagem.tipodepavimentacao.adicionareditar";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_PAVIMENTACAO_VISUALIZAR = "regra.acesso.cadastro.viagem.tipodepavimentacao.visualizar";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_VIAGEM = "regra.acesso.cadastro.viagem.tipodeviagem";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_VIAGEM_ADICIONAREDITAR = "regra.acesso.cadastro.viagem.tipodeviagem.adicionareditar";

	public static final String ACESSO_CADASTRO_VIAGEM_TIPO_VIAGEM_VISUALIZAR = "regra.acesso.cadastro.viagem.tipodeviagem.visualizar";

	public static final String ACESSO_CADASTRO_VIAGEM_VEICULO = "regra.acesso.cadastro.viagem.veiculo";

	public static final String ACESSO_CADASTRO_VIAGEM_VEICULO_ADICIONAREDITAR = "regra.acesso.cadastro.viagem.veiculo.adicionareditar";

	public static final String ACESSO_CADASTRO_VIAGEM_VEICULO_VISUALIZAR = "regra.acesso.cadastro.viagem.veiculo.visualizar";

	/**
	 * Parent of the viagem entities above, declared after them; order of declaration does not
	 * matter for static final String literals.
	 */
	public static final String ACESSO_CADASTRO_VIAGEM = "regra.acesso.cadastro.viagem";

	/**
	 * The value starts regra.acesso.viagem and leaves out cadastro, so it does not extend
	 * ACESSO_CADASTRO_VIAGEM; the same holds for the aprovar key that follows.
	 */
	public static final String ACESSO_CADASTRO_VIAGEM_EDITAROUTROAMBIENTE = "regra.acesso.viagem.editaroutroambiente";

	public static final String ACESSO_CADASTRO_VIAGEM_APROVADOR= "regra.acesso.viagem.aprovar";

	/**
	 * veiculo has an adicionareditar leaf above and the finer inserir and editar leaves here and
	 * next, each one segment below ACESSO_CADASTRO_VIAGEM_VEICULO.
	 */
	public static final String ACESSO_CADASTRO_VIAGEM_VEICULO_INSERIR = "regra.acesso.cadastro.viagem.veiculo.inserir";

	public static final String ACESSO_CADASTRO_VIAGEM_VEICULO_EDITAR = "regra.acesso.cadastro.viagem.veiculo.editar";

	/**
	 * Root of the customer module, regra.acesso.cliente, a sibling of regra.acesso.cadastro rather
	 * than part of it.
	 */
	public static final String ACESSO_CLIENTE = "regra.acesso.cliente";

	/**
	 * carteiradeclientes is one segment, with the connector de; the keys that follow extend it.
	 */
	public static final String ACESSO_CLIENTE_CARTEIRACLIENTES = "regra.acesso.cliente.carteiradeclientes";

	public static final String ACESSO_CLIENTE_CARTEIRACLIENTES_VISUALIZAR = "regra.acesso.cliente.carteiradeclientes.visualizar";

	public static final String ACESSO_CLIENTE_CARTEIRACLIENTES_EDITAR = "regra.acesso.cliente.carteiradeclientes.editar";

	/**
	 * editarpropria nests under editar: the value is ACESSO_CLIENTE_CARTEIRACLIENTES_EDITAR plus
	 * .editarpropria, six segments, so it sits one level below the editar leaf rather than beside
	 * it.
	 */
	public static final String ACESSO_CLIENTE_CARTEIRACLIENTES_EDITARPROPRIA = "regra.acesso.cliente.carteiradeclientes.editar.editarpropria";

	/**
	 * Customer activity entity, regra.acesso.cliente.atividade, with add-or-edit and view leaves.
	 */
	public static final String ACESSO_CLIENTE_ATIVIDADE= "regra.acesso.cliente.atividade";

	public static final String ACESSO_CLIENTE_ATIVIDADE_ADICIONAREDITAR = "regra.acesso.cliente.atividade.adicionareditar";

	public static final String ACESSO_CLIENTE_ATIVIDADE_VISUALIZAR = "regra.acesso.cliente.atividade.visualizar";

	/**
	 * bempatrimonial uses the inserir and editar leaves instead of a single adicionareditar.
	 */
	public static final String ACESSO_CLIENTE_BEMPATRIMONIAL = "regra.acesso.cliente.bempatrimonial";

	public static final String ACESSO_CLIENTE_BEMPATRIMONIAL_INSERIR = "regra.acesso.cliente.bempatrimonial.inserir";

	public static final String ACESSO_CLIENTE_BEMPATRIMONIAL_EDITAR = "regra.acesso.cliente.bempatrimonial.editar";

	/**
	 * cliente appears twice: regra.acesso.cliente is the module, and this value adds a cliente
	 * entity under it. The visao360 keys below hang from its listar child.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE= "regra.acesso.cliente.cliente";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR= "regra.acesso.cliente.cliente.listar";

	/**
	 * aprovarreprovar is a single segment under listar, covering approval and rejection with one
	 * key.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_APROVAR_REPROVAR= "regra.acesso.cliente.cliente.listar.aprovarreprovar";


	/**
	 * Root of the customer 360 view under listar: six segments,
	 * regra.acesso.cliente.cliente.listar.visao360.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360= "regra.acesso.cliente.cliente.listar.visao360";

	/**
	 * cadastro here is a segment inside the visao360 tree, unrelated to the regra.acesso.cadastro
	 * branch at the top of the class.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO= "regra.acesso.cliente.cliente.listar.visao360.cadastro";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CLIENTE= "regra.acesso.cliente.cliente.listar.visao360.cadastro.cliente";

	/**
	 * Nine segments: regra.acesso.cliente.cliente.listar.visao360.cadastro.cliente.visualizar.
	 * Dropping the last gives ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CLIENTE.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CLIENTE_VISUALIZAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.cliente.visualizar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CLIENTE_EDITAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.cliente.editar";

	/**
	 * Contact entity inside visao360.cadastro; its two leaves follow.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CONTATO= "regra.acesso.cliente.cliente.listar.visao360.cadastro.contato";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CONTATO_ADICIONAREDITAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.contato.adicionareditar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CONTATO_VISUALIZAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.contato.visualizar";

	/**
	 * Local has an adicionareditar leaf next. Its visualizar leaf and the mapeamento and pontosede
	 * sub-branches are declared among the commented keys further down, all extending this value.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_LOCAL= "regra.acesso.cliente.cliente.listar.visao360.cadastro.local";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_LOCAL_ADICIONAREDITAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.adicionareditar";

	/**
	 * The constant name omits CADASTRO, but the value places atividade under visao360.cadastro,
	 * alongside cliente, contato and local.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ATIVIDADE= "regra.acesso.cliente.cliente.listar.visao360.cadastro.atividade";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ATIVIDADE_ADICIONAREDITAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.atividade.adicionareditar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ATIVIDADE_VISUALIZAR= "regra.acesso.cliente.cliente.listar.visao360.cadastro.atividade.visualizar";

	/**
	 * acordonivelservico sits under a servico segment of visao360, not under cadastro, and is a
	 * separate string from the regra.acesso.cadastro.servico branch that holds the same entity
	 * name.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ACORDONIVELSERVICO = "regra.acesso.cliente.cliente.listar.visao360.servico.acordonivelservico";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ACORDONIVELSERVICO_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.servico.acordonivelservico.adicionareditar";

	public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_ACORDONIVELSERVICO_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.servico.acordonivelservico.visualizar";

	/**
	 * Editar leaf directly under the cliente entity, outside listar and visao360, so it is not a
	 * dotted descendant of ACESSO_CLIENTE_CLIENTE_LISTAR.
	 */
	public static final String ACESSO_CLIENTE_CLIENTE_EDITAR= "regra.acesso.cliente.cliente.editar";

	/**
	 * Catalogue keys hang directly off regra.acesso, one level above module names such as cliente
	 * and cadastro.
	 */
	public static final String ACESSO_CATALOGO= "regra.acesso.catalogo";

	public static final String ACESSO_CATALOGO_ADICIONAREDITAR= "regra.acesso.catalogo.adicionareditar";

	public static final String ACESSO_CATALOGO_VISUALIZAR= "regra.acesso.catalogo.visualizar";



	/**
	 * Codes for authorization rules.
	 */
	public static final String ACESSO_CLIENTE_CONTATO = "regra.acesso.cliente.contato";
	/**
	 * Distinct from the visao360 contact keys: regra.acesso.cliente.contato has four segments,
	 * while ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_CONTATO has eight.
	 */
	public static final String ACESSO_CLIENTE_CONTATO_VISUALIZAR = "regra.acesso.cliente.contato.visualizar";
	public static final String ACESSO_CLIENTE_CONTATO_ADICIONAREDITAR = "regra.acesso.cliente.contato.adicionareditar";

	public static final String ACESSO_CLIENTE_RELATORIOS = "regra.acesso.cliente.relatorios";
	/**
	 * coordenadasgps nests under relatorios, which in turn sits under the cliente module; the
	 * visualizar leaf follows.
	 */
	public static final String ACESSO_CLIENTE_RELATORIOS_COORDENADASGPS = "regra.acesso.cliente.relatorios.coordenadasgps";
	public static final String ACESSO_CLIENTE_RELATORIOS_COORDENADASGPS_VISUALIZAR = "regra.acesso.cliente.relatorios.coordenadasgps.visualizar";

    /**
     * novo hangs directly off the cliente entity, beside listar and editar.
     */
    public static final String ACESSO_CLIENTE_CLIENTE_NOVO = "regra.acesso.cliente.cliente.novo";
    /**
     * Mapeamento nests under visao360.cadastro.local. The constant name skips the listar and
     * visao360 parts, but the value is ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_LOCAL plus
     * .mapeamento.
     */
    public static final String ACESSO_CLIENTE_CLIENTE_MAPEAMENTO_LOCAL = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.mapeamento";
    //4 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede
    public static final String ACESSO_CLIENTE_CLIENTE_PONTO_SEDE = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede";
    //3 regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_OPORTUNIDADE = "regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade";
    //4 regra.acesso.cliente.cliente.listar.visao360.geral
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL = "regra.acesso.cliente.cliente.listar.visao360.geral";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_BLOQUEIO = "regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_LIMITE_CREDITO = "regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.titulos
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_TITULOS = "regra.acesso.cliente.cliente.listar.visao360.geral.titulos";

    //3 regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_OPORTUNIDADE_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade.adicionareditar";
    //4 regra.acesso.cliente.cliente.listar.visao360.geral.anotacao
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_ANOTACAO = "regra.acesso.cliente.cliente.listar.visao360.geral.anotacao";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_BLOQUEIO_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio.adicionareditar";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_LIMITE_CREDITO_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito.adicionareditar";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.titulos.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_TITULOS_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.geral.titulos.visualizar";

    //3 regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_OPORTUNIDADE_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.oportunidade.visualizar";
    //4 regra.acesso.cliente.cliente.listar.visao360.geral.anotacao.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_ANOTACAO_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.geral.anotacao.adicionareditar";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_BLOQUEIO_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.geral.bloqueio.visualizar";
    //5 regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_LIMITE_CREDITO_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.geral.limitecredito.visualizar";

    //4 regra.acesso.cliente.cliente.listar.visao360.geral.painel
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_PAINEL = "regra.acesso.cliente.cliente.listar.visao360.geral.painel";

    //3 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_CADASTRO_LOCAL_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.visualizar";
    //4 regra.acesso.cliente.cliente.listar.visao360.geral.anotacao.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_LISTAR_VISAO360_GERAL_ANOTACAO_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.geral.anotacao.visualizar";

    //4 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.mapeamento.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_MAPEAMENTO_LOCAL_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.mapeamento.adicionareditar";
    //4 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.mapeamento.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_MAPEAMENTO_LOCAL_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.mapeamento.visualizar";

    //4 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede.adicionareditar
    public static final String ACESSO_CLIENTE_CLIENTE_PONTO_SEDE_ADICIONAREDITAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede.adicionareditar";
    //4 regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede.visualizar
    public static final String ACESSO_CLIENTE_CLIENTE_PONTO_SEDE_VISUALIZAR = "regra.acesso.cliente.cliente.listar.visao360.cadastro.local.pontosede.visualizar";


    //2 regra.acesso.configuracao.pedidoconfig.flex
    public static final String ACESSO_CONFIGURACAO_PEDIDOCONFIG_FLEX = "regra.acesso.configuracao.pedidoconfig.flex";
    //3 regra.acesso.configuracao.pedidoconfig.flex.adicionareditar
    public static final String ACESSO_CONFIGURACAO_PEDIDOCONFIG_FLEX_ADICIONAREDITAR = "regra.acesso.configuracao.pedidoconfig.flex.adicionareditar";
    //3 regra.acesso.configuracao.pedidoconfig.flex.visualizar
    public static final String ACESSO_CONFIGURACAO_PEDIDOCONFIG_FLEX_VISUALIZAR = "regra.acesso.configuracao.pedidoconfig.flex.visualizar";

    //2 regra.acesso.configuracao.configpedido.visualizar
    public static final String ACESSO_CONFIGURACAO_PEDIDOCONFIG_VISUALIZAR = "regra.acesso.configuracao.configpedido.visualizar";

	/**
	 * Codes for authorization rules.
	 */
	public static final String ACESSO_CONFIGURACAO = "regra.acesso.configuracao";

	/**
	 * Audit keys sit under regra.acesso.configuracao, which is its own module beside cadastro and
	 * cliente.
	 */
	public static final String ACESSO_CONFIGURACAO_AUDITORIA = "regra.acesso.configuracao.auditoria";

	/**
	 * tabela.auditoria spans two segments, so this key has six segments and its leaves seven.
	 */
	public static final String ACESSO_CONFIGURACAO_AUDITORIA_TABELA_AUDITORIA = "regra.acesso.configuracao.auditoria.tabela.auditoria";
	public static final String ACESSO_CONFIGURACAO_AUDITORIA_TABELA_AUDITORIA_VISUALIZAR = "regra.acesso.configuracao.auditoria.tabela.auditoria.visualizar";
	/**
	 * The constant name ends in ADICIONAREDITAR but the value ends in .editar. The same holds for
	 * the contaemail, configuracaoemail, idioma and modulospromotor keys named ADICIONAREDITAR
	 * below, so suffix matching on these values must use editar.
	 */
	public static final String ACESSO_CONFIGURACAO_AUDITORIA_TABELA_AUDITORIA_ADICIONAREDITAR = "regra.acesso.configuracao.auditoria.tabela.auditoria.editar";

	public static final String ACESSO_CONFIGURACAO_AUDITORIA_VISUALIZAR_LOG = "regra.acesso.configuracao.auditoria.visualizar.log";
	/**
	 * visualizar appears twice in this value, once inside the entity visualizar.log and once as
	 * the leaf, giving seven segments.
	 */
	public static final String ACESSO_CONFIGURACAO_AUDITORIA_VISUALIZAR_LOG_VISUALIZAR = "regra.acesso.configuracao.auditoria.visualizar.log.visualizar";
	
	/**
	 * BI branch under configuracao, with conexao, relatorio and dashboard entities.
	 */
	public static final String ACESSO_CONFIGURACAO_BI = "regra.acesso.configuracao.bi";

	public static final String ACESSO_CONFIGURACAO_BI_CONEXAO = "regra.acesso.configuracao.bi.conexao";
	public static final String ACESSO_CONFIGURACAO_BI_CONEXAO_VISUALIZAR = "regra.acesso.configuracao.bi.conexao.visualizar";
	public static final String ACESSO_CONFIGURACAO_BI_CONEXAO_ADICIONAREDITAR = "regra.acesso.configuracao.bi.conexao.adicionareditar";
	/**
	 * Besides view and add-or-edit, the BI connection has a separate remover leaf.
	 */
	public static final String ACESSO_CONFIGURACAO_BI_CONEXAO_REMOVER = "regra.acesso.configuracao.bi.conexao.remover";

	public static final String ACESSO_CONFIGURACAO_BI_RELATORIO = "regra.acesso.configuracao.bi.relatorio";
	public static final String ACESSO_CONFIGURACAO_BI_RELATORIO_VISUALIZAR = "regra.acesso.configuracao.bi.relatorio.visualizar";
	/**
	 * relatorio and dashboard in BI use visualizar and editar as their leaves, not
	 * adicionareditar.
	 */
	public static final String ACESSO_CONFIGURACAO_BI_RELATORIO_EDITAR = "regra.acesso.configuracao.bi.relatorio.editar";

	public static final String ACESSO_CONFIGURACAO_BI_DASHBOARD = "regra.acesso.configuracao.bi.dashboard";
	public static final String ACESSO_CONFIGURACAO_BI_DASHBOARD_VISUALIZAR = "regra.acesso.configuracao.bi.dashboard.visualizar";
	public static final String ACESSO_CONFIGURACAO_BI_DASHBOARD_EDITAR = "regra.acesso.configuracao.bi.dashboard.editar";
	
	/**
	 * cadastro under configuracao is unrelated to the regra.acesso.cadastro branch; the two share
	 * only regra.acesso.
	 */
	public static final String ACESSO_CONFIGURACAO_CADASTRO = "regra.acesso.configuracao.cadastro";
	public static final String ACESSO_CONFIGURACAO_CADASTRO_VISUALIZAR = "regra.acesso.configuracao.cadastro.visualizar";
	public static final String ACESSO_CONFIGURACAO_CADASTRO_EDITAR = "regra.acesso.configuracao.cadastro.editar";
	
	public static final String ACESSO_CONFIGURACAO_EMAIL = "regra.acesso.configuracao.email";

	/**
	 * contaemail is one segment under email; its leaves follow.
	 */
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONTAEMAIL = "regra.acesso.configuracao.email.contaemail";
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONTAEMAIL_VISUALIZAR = "regra.acesso.configuracao.email.contaemail.visualizar";
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONTAEMAIL_ADICIONAREDITAR = "regra.acesso.configuracao.email.contaemail.editar";

	/**
	 * CONFIGURACAOENVIO in the name, configuracaoemail in the value; key matching uses the value.
	 */
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONFIGURACAOENVIO = "regra.acesso.configuracao.email.configuracaoemail";
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONFIGURACAOENVIO_VISUALIZAR = "regra.acesso.configuracao.email.configuracaoemail.visualizar";
	public static final String ACESSO_CONFIGURACAO_EMAIL_CONFIGURACAOENVIO_ADICIONAREDITAR = "regra.acesso.configuracao.email.configuracaoemail.editar";

	public static final String ACESSO_CONFIGURACAO_GERAL = "regra.acesso.configuracao.geral";

	/**
	 * senhadodia and the later senhadodiaws are siblings under geral, yet this value is a
	 * character prefix of the other. A startsWith test on
	 * regra.acesso.configuracao.geral.senhadodia without a trailing dot would also match
	 * regra.acesso.configuracao.geral.senhadodiaws.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_SENHADODIA = "regra.acesso.configuracao.geral.senhadodia";
	public static final String ACESSO_CONFIGURACAO_GERAL_SENHADODIA_VISUALIZAR = "regra.acesso.configuracao.geral.senhadodia.visualizar";

	public static final String ACESSO_CONFIGURACAO_GERAL_IDIOMA = "regra.acesso.configuracao.geral.idioma";
	public static final String ACESSO_CONFIGURACAO_GERAL_IDIOMA_VISUALIZAR = "regra.acesso.configuracao.geral.idioma.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_IDIOMA_ADICIONAREDITAR = "regra.acesso.configuracao.geral.idioma.editar";

	/**
	 * perfilacesso also appears as regra.acesso.cadastro.usuario.perfilacesso and
	 * regra.acesso.sistema.perfilacesso; the three are different strings with no dotted ancestor
	 * in common beyond regra.acesso.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_PERFILACESSO = "regra.acesso.configuracao.geral.perfilacesso";
	public static final String ACESSO_CONFIGURACAO_GERAL_PERFILACESSO_VISUALIZAR = "regra.acesso.configuracao.geral.perfilacesso.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_PERFILACESSO_ADICIONAREDITAR = "regra.acesso.configuracao.geral.perfilacesso.adicionareditar";

	/**
	 * configuracaocubo has four leaves: visualizar, remover, adicionareditar and importarexportar.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_CONFIGURACAOCUBO = "regra.acesso.configuracao.geral.configuracaocubo";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONFIGURACAOCUBO_VISUALIZAR = "regra.acesso.configuracao.geral.configuracaocubo.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONFIGURACAOCUBO_REMOVER = "regra.acesso.configuracao.geral.configuracaocubo.remover";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONFIGURACAOCUBO_ADICIONAREDITAR = "regra.acesso.configuracao.geral.configuracaocubo.adicionareditar";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONFIGURACAOCUBO_IMPORTAREXPORTAR = "regra.acesso.configuracao.geral.configuracaocubo.importarexportar";

	/**
	 * configuracao.geral.conexao is a different key from the BI connection,
	 * regra.acesso.configuracao.bi.conexao; both have visualizar, adicionareditar and remover
	 * leaves.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_CONEXAO = "regra.acesso.configuracao.geral.conexao";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONEXAO_VISUALIZAR = "regra.acesso.configuracao.geral.conexao.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONEXAO_REMOVER = "regra.acesso.configuracao.geral.conexao.remover";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONEXAO_ADICIONAREDITAR = "regra.acesso.configuracao.geral.conexao.adicionareditar";

	public static final String ACESSO_CONFIGURACAO_GERAL_CONTROLEACESSO = "regra.acesso.configuracao.geral.controleacesso";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONTROLEACESSO_VISUALIZAR = "regra.acesso.configuracao.geral.controleacesso.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_CONTROLEACESSO_ADICIONAREDITAR = "regra.acesso.configuracao.geral.controleacesso.adicionareditar";

	public static final String ACESSO_CONFIGURACAO_GERAL_DASHBOARD = "regra.acesso.configuracao.geral.dashboard";
	public static final String ACESSO_CONFIGURACAO_GERAL_DASHBOARD_VISUALIZAR = "regra.acesso.configuracao.geral.dashboard.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_DASHBOARD_EDITAR = "regra.acesso.configuracao.geral.dashboard.editar";

	/**
	 * licencaconfiguracao is one segment; its leaves are visualizar and editar.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_LICENCA_CONFIGURACAO = "regra.acesso.configuracao.geral.licencaconfiguracao";
	public static final String ACESSO_CONFIGURACAO_GERAL_LICENCA_CONFIGURACAO_VISUALIZAR = "regra.acesso.configuracao.geral.licencaconfiguracao.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_LICENCA_CONFIGURACAO_EDITAR = "regra.acesso.configuracao.geral.licencaconfiguracao.editar";

	/**
	 * menumobile lives under configuracao.geral and is distinct from ACESSO_CONFIGURACAO_MOBILE
	 * and from the mobile.regra.acesso keys.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_MENUMOBILE = "regra.acesso.configuracao.geral.menumobile";
	public static final String ACESSO_CONFIGURACAO_GERAL_MENUMOBILE_VISUALIZAR = "regra.acesso.configuracao.geral.menumobile.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_MENUMOBILE_EDITAR = "regra.acesso.configuracao.geral.menumobile.editar";

	public static final String ACESSO_CONFIGURACAO_GERAL_LOGOTIPO = "regra.acesso.configuracao.geral.logotipo";
	public static final String ACESSO_CONFIGURACAO_GERAL_LOGOTIPO_VISUALIZAR = "regra.acesso.configuracao.geral.logotipo.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_LOGOTIPO_REMOVER = "regra.acesso.configuracao.geral.logotipo.remover";
	public static final String ACESSO_CONFIGURACAO_GERAL_LOGOTIPO_ADICIONAREDITAR = "regra.acesso.configuracao.geral.logotipo.adicionareditar";
	
	public static final String ACESSO_CONFIGURACAO_GERAL_MODULOSPROMOTOR = "regra.acesso.configuracao.geral.modulospromotor";
	public static final String ACESSO_CONFIGURACAO_GERAL_MODULOSPROMOTOR_VISUALIZAR = "regra.acesso.configuracao.geral.modulospromotor.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_MODULOSPROMOTOR_ADICIONAREDITAR = "regra.acesso.configuracao.geral.modulospromotor.editar";

	/**
	 * parametro uses visualizar and editar leaves.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_PARAMETRO = "regra.acesso.configuracao.geral.parametro";
	public static final String ACESSO_CONFIGURACAO_GERAL_PARAMETRO_VISUALIZAR = "regra.acesso.configuracao.geral.parametro.visualizar";
	public static final String ACESSO_CONFIGURACAO_GERAL_PARAMETRO_EDITAR = "regra.acesso.configuracao.geral.parametro.editar";

	public static final String ACESSO_CONFIGURACAO_GERAL_SOBRE = "regra.acesso.configuracao.geral.sobre";
	public static final String ACESSO_CONFIGURACAO_GERAL_SOBRE_VISUALIZAR = "regra.acesso.configuracao.geral.sobre.visualizar";

	/**
	 * Sibling of senhadodia under geral, not its child, despite the shared leading letters.
	 */
	public static final String ACESSO_CONFIGURACAO_GERAL_SENHADODIAWS = "regra.acesso.configuracao.geral.senhadodiaws";
	public static final String ACESSO_CONFIGURACAO_GERAL_SENHADODIAWS_VISUALIZAR = "regra.acesso.configuracao.geral.senhadodiaws.visualizar";


	/**
	 * Mobile configuration under regra.acesso.configuracao. These keys begin with regra, unlike
	 * the mobile.regra.acesso keys declared later.
	 */
	public static final String ACESSO_CONFIGURACAO_MOBILE = "regra.acesso.configuracao.mobile";
	public static final String ACESSO_CONFIGURACAO_MOBILE_GERAL = "regra.acesso.configuracao.mobile.geral";
	public static final String ACESSO_CONFIGURACAO_MOBILE_GERAL_VISUALIZAR = "regra.acesso.configuracao.mobile.geral.visualizar";
	public static final String ACESSO_CONFIGURACAO_MOBILE_GERAL_REMOVER = "regra.acesso.configuracao.mobile.geral.remover";
	public static final String ACESSO_CONFIGURACAO_MOBILE_GERAL_ADICIONAREDITAR = "regra.acesso.configuracao.mobile.geral.adicionareditar";


	/**
	 * The value uses configpedido. The ACESSO_CONFIGURACAO_PEDIDOCONFIG_FLEX keys use
	 * pedidoconfig, so they do not extend this value, while
	 * ACESSO_CONFIGURACAO_PEDIDOCONFIG_VISUALIZAR does.
	 */
	public static final String ACESSO_CONFIGURACAO_PEDIDOCONFIG = "regra.acesso.configuracao.configpedido";

	/*********************
	 * Sincronização *
	 *********************/

	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVEL = "regra.acesso.configuracao.sincronizacao.responsavel";
	
	/**
	 * This sub-branch uses addedit, delete and visualizar as leaf words, whereas the responsavel
	 * keys below use adicionareditar, remover and visualizar; suffix matching must list both
	 * spellings.
	 */
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVELSINC = "regra.acesso.configuracao.sincronizacao.reponsavelsinc";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVELSINC_ADDEDIT = "regra.acesso.configuracao.sincronizacao.reponsavelsinc.addedit";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVELSINC_DELETE = "regra.acesso.configuracao.sincronizacao.reponsavelsinc.delete";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVELSINC_VISUALIZAR = "regra.acesso.configuracao.sincronizacao.reponsavelsinc.visualizar";
	
	/**
	 * Leaves of ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVEL, the key declared right after the
	 * banner.
	 */
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVEL_VISUALIZAR = "regra.acesso.configuracao.sincronizacao.responsavel.visualizar";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVEL_ADICIONAREDITAR = "regra.acesso.configuracao.sincronizacao.responsavel.adicionareditar";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_RESPONSAVEL_REMOVER = "regra.acesso.configuracao.sincronizacao.responsavel.remover";
	
	/**
	 * sincronizacao repeats as module and entity, as with fluxo and demanda elsewhere:
	 * regra.acesso.configuracao.sincronizacao.sincronizacao.
	 */
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_SINCRONIZACAO = "regra.acesso.configuracao.sincronizacao.sincronizacao";
	
	/**
	 * Six segments; the two leaves that follow add adicionareditar and remover.
	 */
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_SINCRONIZACAO_CADASTROSINCRONIZACOES = "regra.acesso.configuracao.sincronizacao.sincronizacao.cadastrosincronizacoes";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_SINCRONIZACAO_CADASTROSINCRONIZACOES_ADICIONAREDITAR = "regra.acesso.configuracao.sincronizacao.sincronizacao.cadastrosincronizacoes.adicionareditar";
	public static final String ACESSO_CONFIGURACAO_SINCRONIZACAO_SINCRONIZACAO_CADASTROSINCRONIZACOES_REMOVER = "regra.acesso.configuracao.sincronizacao.sincronizacao.cadastrosincronizacoes.remover";


	/**
	 * Version stamp read by Java serialization. It takes effect only if Regra is serializable
	 * through its supertype, since the class declares no Serializable itself; changing it makes
	 * previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so it is 0 on a fresh instance and can never be null; getPK and setPK read
	 * and write this field through its accessors.
	 */
	private long idRegra;

	/**
	 * Holds a String key, null on a fresh instance; the constants of this class are dotted Strings
	 * of the same type.
	 */
	private String chave;

	/**
	 * Raw List with no element type, so nothing here checks what it holds; the getter and setter
	 * pass the same reference through.
	 */
	private List perfilAcessoList;

	/**
	 * Parent rule reference, null on a fresh instance; setting it changes no other field of either
	 * rule.
	 */
	private Regra regraSuperior;

	/**
	 * Second raw List, also passed through by reference with no element check.
	 */
	private List regraList;

	/**
	 * String code, null until set; no method here reads it.
	 */
	private String codigoERP;

	/**
	 * Primitive long version number, 0 until set; nothing in this class increments it.
	 */
	private long wsVersao;

	/**
	 * Filter keys use the prefix regra.grupo.acesso, so they lie outside every regra.acesso tree:
	 * regra.acesso is not a prefix of regra.grupo.acesso.tipolocal.grupo1.
	 */
	public static final String FILTRA_TIPOLOCAL_GRUPO1 = "regra.grupo.acesso.tipolocal.grupo1";

	/**
	 * The two tipoparceiro values differ only in their final digit, grupo1 against grupo2.
	 */
	public static final String FILTRA_TIPOPARCEIRO_GRUPO1 = "regra.grupo.acesso.tipoparceiro.grupo1";
	public static final String FILTRA_TIPOPARCEIRO_GRUPO2 = "regra.grupo.acesso.tipoparceiro.grupo2";

	/**
	 * These three names carry an extra REGRA_ prefix, yet their values follow the same
	 * regra.acesso.cadastro.venda shape as the other venda keys, with the usual parent, visualizar
	 * and adicionareditar trio.
	 */
	public static final String REGRA_ACESSO_CADASTRO_VENDA_DESEMPENHOVENDA = "regra.acesso.cadastro.venda.desempenhovenda";
	public static final String REGRA_ACESSO_CADASTRO_VENDA_DESEMPENHOVENDA_VISUALIZAR = "regra.acesso.cadastro.venda.desempenhovenda.visualizar";
	public static final String REGRA_ACESSO_CADASTRO_VENDA_DESEMPENHOVENDA_ADICIONAREDITAR = "regra.acesso.cadastro.venda.desempenhovenda.adicionareditar";

	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR = "regra.acesso.servicos.chamado.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS = "regra.acesso.servicos.chamado.visualizar.todos";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADONORMAL = "regra.acesso.servicos.chamado.visualizar.todos.chamadonormal";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADONORMAL_APENASSEUS = "regra.acesso.servicos.chamado.visualizar.todos.chamadonormal.apenasseus";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADONORMAL_TODOSPARCEIRO = "regra.acesso.servicos.chamado.visualizar.todos.chamadonormal.todosparceiro";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADONORMAL_TODOS = "regra.acesso.servicos.chamado.visualizar.todos.chamadonormal.todos";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADONORMAL_TODOSTIPOUSUARIO = "regra.acesso.servicos.chamado.visualizar.todos.chamadonormal.todostipousuario";

	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADOPRIVADO = "regra.acesso.servicos.chamado.visualizar.todos.chamadoprivado";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADOPRIVADO_APENASSEUS = "regra.acesso.servicos.chamado.visualizar.todos.chamadoprivado.apenasseus";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADOPRIVADO_TODOSPARCEIRO = "regra.acesso.servicos.chamado.visualizar.todos.chamadoprivado.todosparceiro";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADOPRIVADO_TODOS = "regra.acesso.servicos.chamado.visualizar.todos.chamadoprivado.todos";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_TODOS_CHAMADOPRIVADO_TODOSTIPOUSUARIO = "regra.acesso.servicos.chamado.visualizar.todos.chamadoprivado.todostipousuario";

	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_SOLICITANTE = "regra.acesso.servicos.chamado.visualizar.solicitante";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_RESPONSAVEL = "regra.acesso.servicos.chamado.visualizar.responsavel";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_ATENDENTE = "regra.acesso.servicos.chamado.visualizar.atendente";
	/**
	 * The constant name ends in NOME_PROFISSIONAL while the value ends in profissional.tramite,
	 * two segments under visualizar.
	 */
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_NOME_PROFISSIONAL = "regra.acesso.servicos.chamado.visualizar.profissional.tramite";

	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_SERVICEDESK = "regra.acesso.servicos.chamado.visualizar.servicedesk";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_ESPECTADOR = "regra.acesso.servicos.chamado.visualizar.espectador";
	/**
	 * reabrirchamado splits into chamadonormal and chamadoprivado, each with a visualizar leaf.
	 */
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_REABRIRCHAMADO = "regra.acesso.servicos.chamado.visualizar.reabrirchamado";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_REABRIRCHAMADO_CHAMADONORMAL = "regra.acesso.servicos.chamado.visualizar.reabrirchamado.chamadonormal";
	/**
	 * visualizar appears at two depths in this value, as the fifth and the eighth segment.
	 */
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_REABRIRCHAMADO_CHAMADONORMAL_VISUALIZAR = "regra.acesso.servicos.chamado.visualizar.reabrirchamado.chamadonormal.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_REABRIRCHAMADO_CHAMADOPRIVADO = "regra.acesso.servicos.chamado.visualizar.reabrirchamado.chamadoprivado";
	public static final String ACESSO_SERVICOS_CHAMADO_VISUALIZAR_REABRIRCHAMADO_CHAMADOPRIVADO_VISUALIZAR = "regra.acesso.servicos.chamado.visualizar.reabrirchamado.chamadoprivado.visualizar";

	/**
	 * sla, situacao and responsavel each split into chamadonormal and chamadoprivado nodes, but
	 * they sit directly under regra.acesso.servicos.chamado, not under the visualizar node.
	 */
	public static final String ACESSO_SERVICOS_CHAMADO_SLA = "regra.acesso.servicos.chamado.sla";
	public static final String ACESSO_SERVICOS_CHAMADO_SLA_CHAMADONORMAL = "regra.acesso.servicos.chamado.sla.chamadonormal";
	public static final String ACESSO_SERVICOS_CHAMADO_SLA_CHAMADONORMAL_VISUALIZAR = "regra.acesso.servicos.chamado.sla.chamadonormal.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_SLA_CHAMADOPRIVADO = "regra.acesso.servicos.chamado.sla.chamadoprivado";
	public static final String ACESSO_SERVICOS_CHAMADO_SLA_CHAMADOPRIVADO_VISUALIZAR = "regra.acesso.servicos.chamado.sla.chamadoprivado.visualizar";

	/**
	 * situacao nodes carry both visualizar and editar leaves for normal and private tickets.
	 */
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO = "regra.acesso.servicos.chamado.situacao";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADONORMAL = "regra.acesso.servicos.chamado.situacao.chamadonormal";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADONORMAL_VISUALIZAR = "regra.acesso.servicos.chamado.situacao.chamadonormal.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADONORMAL_EDITAR = "regra.acesso.servicos.chamado.situacao.chamadonormal.editar";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADOPRIVADO = "regra.acesso.servicos.chamado.situacao.chamadoprivado";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADOPRIVADO_VISUALIZAR = "regra.acesso.servicos.chamado.situacao.chamadoprivado.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_SITUACAO_CHAMADOPRIVADO_EDITAR = "regra.acesso.servicos.chamado.situacao.chamadoprivado.editar";

	/**
	 * Not the same as ACESSO_SERVICOS_CHAMADO_VISUALIZAR_RESPONSAVEL: that value has responsavel
	 * under visualizar, while this one has it directly under chamado.
	 */
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADONORMAL = "regra.acesso.servicos.chamado.responsavel.chamadonormal";
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADONORMAL_VISUALIZAR = "regra.acesso.servicos.chamado.responsavel.chamadonormal.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADONORMAL_EDITAR = "regra.acesso.servicos.chamado.responsavel.chamadonormal.editar";
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADOPRIVADO = "regra.acesso.servicos.chamado.responsavel.chamadoprivado";
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADOPRIVADO_VISUALIZAR = "regra.acesso.servicos.chamado.responsavel.chamadoprivado.visualizar";
	public static final String ACESSO_SERVICOS_CHAMADO_RESPONSAVEL_CHAMADOPRIVADO_EDITAR = "regra.acesso.servicos.chamado.responsavel.chamadoprivado.editar";

	/**
	 * Mobile keys start with mobile., seven characters, so regra.acesso sits at index 7 and
	 * startsWith on regra.acesso is false for each of them.
	 */
	public static final String MOBILE_ACESSO = "mobile.regra.acesso";

	/**
	 * Mobile customer branch; the keys below extend mobile.regra.acesso.cliente.
	 */
	public static final String MOBILE_ACESSO_CLIENTE = "mobile.regra.acesso.cliente";
	public static final String MOBILE_ACESSO_CLIENTE_ADICIONAREDITAR = "mobile.regra.acesso.cliente.adicionareditar";
	/**
	 * The name says CLIENTE_CONTATO, while the value ends in adicionarcontato, a single leaf under
	 * mobile.regra.acesso.cliente.
	 */
	public static final String MOBILE_ACESSO_CLIENTE_CONTATO = "mobile.regra.acesso.cliente.adicionarcontato";
	public static final String MOBILE_ACESSO_CLIENTE_LOCAL = "mobile.regra.acesso.cliente.local.adicionareditar";
	/**
	 * The mapeamento and pontosede keys extend mobile.regra.acesso.cliente.local with one more
	 * segment each before adicionareditar.
	 */
	public static final String MOBILE_ACESSO_LOCAL_MAPEAMENTO = "mobile.regra.acesso.cliente.local.mapeamento.adicionareditar";
	public static final String MOBILE_ACESSO_LOCAL_PONTO_SEDE = "mobile.regra.acesso.cliente.local.pontosede.adicionareditar";
	/**
	 * anexo has its own parent key and the usual two leaves.
	 */
	public static final String MOBILE_ACESSO_CLIENTE_ANEXO = "mobile.regra.acesso.cliente.anexo";
	public static final String MOBILE_ACESSO_CLIENTE_ANEXO_ADICIONAREDITAR = "mobile.regra.acesso.cliente.anexo.adicionareditar";
	public static final String MOBILE_ACESSO_CLIENTE_ANEXO_VISUALIZAR = "mobile.regra.acesso.cliente.anexo.visualizar";
	/**
	 * atendimento and pedido are single keys under the mobile customer branch.
	 */
	public static final String MOBILE_ACESSO_CLIENTE_ATENDIMENTO = "mobile.regra.acesso.cliente.atendimento";
	public static final String MOBILE_ACESSO_CLIENTE_PEDIDO = "mobile.regra.acesso.cliente.pedido";

	/**
	 * The leaf visualizareeditar joins view and edit in one segment, unlike the separate
	 * visualizar and adicionareditar leaves used elsewhere.
	 */
	public static final String MOBILE_ACESSO_RESUMOMESNSAL = "mobile.regra.acesso.resumomensal";
	public static final String MOBILE_ACESSO_RESUMOMESNSAL_VISUALIZAREEDITAR = "mobile.regra.acesso.resumomensal.visualizareeditar";

	/**
	 * Mobile agenda with the usual view and add-or-edit pair.
	 */
	public static final String MOBILE_ACESSO_AGENDA = "mobile.regra.acesso.agenda";
	public static final String MOBILE_ACESSO_AGENDA_VISUALIZAR = "mobile.regra.acesso.agenda.visualizar";
	public static final String MOBILE_ACESSO_AGENDA_ADICIONAREDITAR = "mobile.regra.acesso.agenda.adicionareditar";

	/**
	 * demanda repeats as branch and entity in mobile.regra.acesso.demanda.demanda, as fluxo does
	 * in the web keys.
	 */
	public static final String MOBILE_ACESSO_DEMANDA = "mobile.regra.acesso.demanda";

	public static final String MOBILE_ACESSO_DEMANDA_DEMANDA = "mobile.regra.acesso.demanda.demanda";
	public static final String MOBILE_ACESSO_DEMANDA_DEMANDA_ADICIONAREDITAR = "mobile.regra.acesso.demanda.demanda.adicionareditar";
	public static final String MOBILE_ACESSO_DEMANDA_DEMANDA_VISUALIZAR = "mobile.regra.acesso.demanda.demanda.visualizar";

	/**
	 * visita sits beside the demanda entity under the same demanda branch.
	 */
	public static final String MOBILE_ACESSO_DEMANDA_VISITA = "mobile.regra.acesso.demanda.visita";
	public static final String MOBILE_ACESSO_DEMANDA_VISITA_ADICIONAREDITAR = "mobile.regra.acesso.demanda.visita.adicionareditar";
	public static final String MOBILE_ACESSO_DEMANDA_VISITA_VISUALIZAR = "mobile.regra.acesso.demanda.visita.visualizar";

	/**
	 * mensagem uses novamensagem as its create leaf rather than adicionareditar.
	 */
	public static final String MOBILE_ACESSO_MENSAGEM = "mobile.regra.acesso.mensagem";
	public static final String MOBILE_ACESSO_MENSAGEM_NOVA = "mobile.regra.acesso.mensagem.novamensagem";
	public static final String MOBILE_ACESSO_MENSAGEM_VISUALIZAR = "mobile.regra.acesso.mensagem.visualizar";

	/**
	 * registro.ponto spans two segments; its only leaf is visualizar.
	 */
	public static final String MOBILE_ACESSO_REGISTRO_PONTO = "mobile.regra.acesso.registro.ponto";
	public static final String MOBILE_ACESSO_REGISTRO_PONTO_VISUALIZAR = "mobile.regra.acesso.registro.ponto.visualizar";

	/**
	 * dashboard, notificacao, removerlicenca and catalogo each appear as a single mobile key with
	 * no leaves in this class.
	 */
	public static final String MOBILE_ACESSO_DASHBOARD = "mobile.regra.acesso.dashboard";

	public static final String MOBILE_ACESSO_NOTIFICACAO = "mobile.regra.acesso.notificacao";

	public static final String MOBILE_ACESSO_REMOVERLICENCA = "mobile.regra.acesso.removerlicenca";

	public static final String MOBILE_ACESSO_CATALOGO = "mobile.regra.acesso.catalogo";

	/**
	 * consulta groups thirteen query keys, each one segment below mobile.regra.acesso.consulta.
	 */
	public static final String MOBILE_ACESSO_CONSULTA = "mobile.regra.acesso.consulta";
	public static final String MOBILE_ACESSO_CONSULTA_COTACAO = "mobile.regra.acesso.consulta.cotacao";
	public static final String MOBILE_ACESSO_CONSULTA_FINANCEIRO = "mobile.regra.acesso.consulta.financeiro";
	/**
	 * vendapornota and vendaporpedido are separate single segments; neither is a dotted prefix of
	 * the other.
	 */
	public static final String MOBILE_ACESSO_CONSULTA_VENDANOTA = "mobile.regra.acesso.consulta.vendapornota";
	public static final String MOBILE_ACESSO_CONSULTA_VENDAPEDIDO = "mobile.regra.acesso.consulta.vendaporpedido";
	public static final String MOBILE_ACESSO_CONSULTA_HISTORICOATENDIMENTO = "mobile.regra.acesso.consulta.historicoatendimento";
	public static final String MOBILE_ACESSO_CONSULTA_POSITIVACAOATENDIMENTO = "mobile.regra.acesso.consulta.positivacaoporatendimento";
	public static final String MOBILE_ACESSO_CONSULTA_POSITIVACAOPRODUTO = "mobile.regra.acesso.consulta.positivacaoporproduto";	
	/**
	 * consultadepreco repeats the word consulta inside the leaf segment.
	 */
	public static final String MOBILE_ACESSO_CONSULTA_PRECO = "mobile.regra.acesso.consulta.consultadepreco";
	public static final String MOBILE_ACESSO_CONSULTA_SALDOPRODUTO = "mobile.regra.acesso.consulta.saldodeproduto";
	public static final String MOBILE_ACESSO_CONSULTA_DISTRIBUICAOCOTA = "mobile.regra.acesso.consulta.distribuicaocota";
	public static final String MOBILE_ACESSO_CONSULTA_PRODUTO = "mobile.regra.acesso.consulta.produtos";
	/**
	 * mobile.regra.acesso.consulta.relatorio differs from MOBILE_ACESSO_RELATORIO,
	 * mobile.regra.acesso.relatorio; they are separate strings.
	 */
	public static final String MOBILE_ACESSO_CONSULTA_RELATORIO = "mobile.regra.acesso.consulta.relatorio";
	public static final String MOBILE_ACESSO_CONSULTA_APROVACAO = "mobile.regra.acesso.consulta.aprovacao";

	/**
	 * Mobile trip branch, with visualizar, adicionareditar, remover and editaroutroambiente
	 * leaves.
	 */
	public static final String MOBILE_ACESSO_VIAGEM = "mobile.regra.acesso.viagem";
	public static final String MOBILE_ACESSO_VIAGEM_VISUALIZAR = "mobile.regra.acesso.viagem.visualizar";
	public static final String MOBILE_ACESSO_VIAGEM_ADICIONAREDITAR = "mobile.regra.acesso.viagem.adicionareditar";
	public static final String MOBILE_ACESSO_VIAGEM_REMOVER = "mobile.regra.acesso.viagem.remover";
	/**
	 * Mobile counterpart of ACESSO_CADASTRO_VIAGEM_EDITAROUTROAMBIENTE; the values differ by the
	 * mobile. prefix and share the viagem.editaroutroambiente ending.
	 */
	public static final String MOBILE_ACESSO_VIAGEM_EDITAROUTROAMBIENTE = "mobile.regra.acesso.viagem.editaroutroambiente";

	/**
	 * pesquisa uses responder as its action leaf rather than adicionareditar.
	 */
	public static final String MOBILE_ACESSO_PESQUISA = "mobile.regra.acesso.pesquisa";
	public static final String MOBILE_ACESSO_PESQUISA_VISUALIZAR = "mobile.regra.acesso.pesquisa.visualizar";
	public static final String MOBILE_ACESSO_PESQUISA_RESPONDER = "mobile.regra.acesso.pesquisa.responder";

	public static final String MOBILE_ACESSO_LEAD = "mobile.regra.acesso.lead";
	public static final String MOBILE_ACESSO_LEAD_VISUALIZAR = "mobile.regra.acesso.lead.visualizar";
	public static final String MOBILE_ACESSO_LEAD_ADICIONAREDITAR = "mobile.regra.acesso.lead.adicionareditar";
	public static final String MOBILE_ACESSO_LEAD_REMOVER = "mobile.regra.acesso.lead.remover";
	/**
	 * converteremcliente is a fifth lead key beside visualizar, adicionareditar and remover.
	 */
	public static final String MOBILE_ACESSO_LEAD_CONVERTER_CLIENTE = "mobile.regra.acesso.lead.converteremcliente";

	public static final String MOBILE_ACESSO_ROTA = "mobile.regra.acesso.rota";
	/**
	 * rota has an adicionar leaf, not adicionareditar.
	 */
	public static final String MOBILE_ACESSO_ROTA_ADICIONAR = "mobile.regra.acesso.rota.adicionar";

	/**
	 * oportunidade has the visualizar, adicionareditar and remover trio.
	 */
	public static final String MOBILE_ACESSO_OPORTUNIDADE = "mobile.regra.acesso.oportunidade";
	public static final String MOBILE_ACESSO_OPORTUNIDADE_VISUALIZAR = "mobile.regra.acesso.oportunidade.visualizar";
	public static final String MOBILE_ACESSO_OPORTUNIDADE_ADICIONAREDITAR = "mobile.regra.acesso.oportunidade.adicionareditar";
	public static final String MOBILE_ACESSO_OPORTUNIDADE_REMOVER = "mobile.regra.acesso.oportunidade.remover";

	/**
	 * Mobile report key with a visualizar leaf.
	 */
	public static final String MOBILE_ACESSO_RELATORIO = "mobile.regra.acesso.relatorio";
	public static final String MOBILE_ACESSO_RELATORIO_VISUALIZAR = "mobile.regra.acesso.relatorio.visualizar";

	/**
	 * None of the ten sistema keys has a visualizar or adicionareditar leaf; formulario splits
	 * into local and cliente, and sincronizacao into relatorio and derrubarconexao.
	 */
	public static final String ACESSO_SISTEMA = "regra.acesso.sistema";
	public static final String ACESSO_SISTEMA_FORMULARIO = "regra.acesso.sistema.formulario";
	public static final String ACESSO_SISTEMA_FORMULARIO_LOCAL = "regra.acesso.sistema.formulario.local";
	public static final String ACESSO_SISTEMA_FORMULARIO_CLIENTE = "regra.acesso.sistema.formulario.cliente";
	public static final String ACESSO_SISTEMA_SINCRONIZACAO = "regra.acesso.sistema.sincronizacao";
	public static final String ACESSO_SISTEMA_SINCRONIZACAO_RELATORIO = "regra.acesso.sistema.sincronizacao.relatorio";
	/**
	 * The constant name ends in DERRUBAR while the value segment is derrubarconexao.
	 */
	public static final String ACESSO_SISTEMA_SINCRONIZACAO_DERRUBAR = "regra.acesso.sistema.sincronizacao.derrubarconexao";
	public static final String ACESSO_SISTEMA_USUARIO = "regra.acesso.sistema.usuario";
	public static final String ACESSO_SISTEMA_PERFILACESSO = "regra.acesso.sistema.perfilacesso";
	/**
	 * regra.acesso.sistema.configuracaocubo is a different string from
	 * regra.acesso.configuracao.geral.configuracaocubo.
	 */
	public static final String ACESSO_SISTEMA_CONFIGURACAO_CUBO = "regra.acesso.sistema.configuracaocubo";

	/**
	 * itemdeconfiguracao carries the connector de, while ACESSO_CADASTRO_SERVICO_ITEM_CONFIGURACAO
	 * uses itemconfiguracao; they are separate strings in separate branches.
	 */
	public static final String ACESSO_SERVICOS_ITEMCONFIGURACAO = "regra.acesso.servicos.itemdeconfiguracao";
	public static final String ACESSO_SERVICOS_ITEMCONFIGURACAO_VISUALIZARMAPA = "regra.acesso.servicos.itemdeconfiguracao.visualizarmapa";
	/**
	 * visualizarmapa is an inner node with its own visualizar leaf, so the value ends with
	 * visualizarmapa.visualizar.
	 */
	public static final String ACESSO_SERVICOS_ITEMCONFIGURACAO_VISUALIZARMAPA_VISUALIZAR = "regra.acesso.servicos.itemdeconfiguracao.visualizarmapa.visualizar";
	
	/**
	 * Returns the stored List reference itself, not a copy, so changes a caller makes through it
	 * change this object's list; null on a fresh instance.
	 */
	public List getPerfilAcessoList() {
		return perfilAcessoList;
	}

	/**
	 * Stores the given reference as is, null included; with the raw List type no element type is
	 * checked, so readers must cast elements.
	 */
	public void setPerfilAcessoList(List perfilAcessoList) {
		this.perfilAcessoList = perfilAcessoList;
	}

	/**
	 * Same value as getPK returns; 0 on a fresh instance because idRegra is a primitive long.
	 */
	public long getIdRegra() {
		return idRegra;
	}

	/**
	 * Writes the same field that setPK writes, so the two setters overwrite each other.
	 */
	public void setIdRegra(long idRegra) {
		this.idRegra = idRegra;
	}

	/**
	 * Returns the stored key, null until setChave is called.
	 */
	public String getChave() {
		return chave;
	}

	/**
	 * No validation: any String, null or empty, is accepted.
	 */
	public void setChave(String chave) {
		this.chave = chave;
	}

	/**
	 * Delegates to getIdRegra, so code written against IPrimaryKey and code calling getIdRegra see
	 * one number; after setPK(42), getIdRegra() returns 42.
	 */
	@Override
	public long getPK() {
		return this.getIdRegra();
	}

	/**
	 * Delegates to setIdRegra, so a primary key assigned through IPrimaryKey lands in idRegra; any
	 * long, including 0 or a negative value, is stored unchanged.
	 */
	@Override
	public void setPK(long pkValue) {
		this.setIdRegra(pkValue);
	}

	/**
	 * Returns the parent reference, null on a fresh instance.
	 */
	public Regra getRegraSuperior() {
		return regraSuperior;
	}

	/**
	 * Only this reference changes; no field of the given rule is touched, so keeping both rules
	 * consistent is up to the caller.
	 */
	public void setRegraSuperior(Regra regraSuperior) {
		this.regraSuperior = regraSuperior;
	}

	/**
	 * Returns the stored raw List reference, not a copy; null on a fresh instance.
	 */
	public List getRegraList() {
		return regraList;
	}

	/**
	 * Stores the reference unchanged, with no element check, and does not set regraSuperior on any
	 * element.
	 */
	public void setRegraList(List regraList) {
		this.regraList = regraList;
	}

	/**
	 * Returns the stored code, null until set.
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * Accepts any String, null included, without checks.
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Returns whatever setWsVersao last stored, or 0 if it was never called.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Plain assignment with no ordering check, so a smaller number can replace a larger one.
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
