/*
 * Enumerates application modules, each with a numeric id and a description that doubles as an
 * access-rule message key and as the toString value. Both fields have setters, so they can change
 * at runtime for every user of a constant.
 */
package com.dorrotec.sim3g.entity.api.enums;

import com.dorrotec.sim3g.entity.api.IEnum;

public enum EParametroModulo implements IEnum {
  
  AGENDA (1, "regra.acesso.agenda"),
  AGRICOLA (2, "regra.acesso.agricola"),
  /**
   * ATENDIMENTO carries the same description as CLIENTE, so toString and getDescricao cannot tell
   * them apart; compare the constants or their ids instead.
   */
  ATENDIMENTO (3, "regra.acesso.cliente"),
  CADASTRO (4, "regra.acesso.cadastro"),
  CATALOGO (5, "regra.acesso.catalogo"),
  CLIENTE (6, "regra.acesso.cliente"),
  CONFIGURACAO (7, "regra.acesso.configuracao"),
  CONSULTA (8, "mobile.regra.acesso.consulta"),
  CUBO (9, "regra.acesso.bi.cubo"),
  DASHBOARD (10, "regra.acesso.dashboard"),
  DEMANDA (11, "regra.acesso.demanda"),
  DESATIVAR_LICENCA(12, "mobile.regra.acesso.removerlicenca"),
  GERAL (13, "geral"),
  LEAD (14, "regra.acesso.lead"),
  MENSAGEM (15, "regra.acesso.mensagem"),
  NOTIFICACAO (16, "mobile.regra.acesso.notificacao"),
  OPORTUNIDADE (17, "regra.acesso.oportunidade"),
  /**
   * Ids jump from 17 to 19, so no constant has id 18.
   */
  PRINCIPAL (19, "label.principal"),
  PRODUTO (20, "regra.acesso.produto"),
  PESQUISA (21, "regra.acesso.pesquisa"),
  PLANEJAMENTO (22, "regra.acesso.planejamento"),
  RASTREAMENTO (23, "regra.acesso.rastreamento"),
  REGISTRAR_PONTO(24, "regra.acesso.registroponto"),
  RELATORIO (25, "regra.acesso.relatorio"),
  RESUMO_MENSAL(26, "mobile.regra.acesso.resumomensal"),
  ROTA (27, "regra.acesso.rota"),
  SINCRONIZACAO (28, "regra.acesso.sincronizacao"),
  SERVICO(29, "regra.acesso.servicos.chamado"),
  VENDA (30, "mobile.regra.acesso.cliente.pedido"),
  VIAGEM(31, "regra.acesso.viagem");

  /**
   * Not final: setId and setDescricao rewrite this shared constant for the whole JVM.
   */
  private long id;
  private String descricao;

  private EParametroModulo(long id, String descricao) {
    this.id = id;
    this.descricao = descricao;
  }

  public long getId() {
    return this.id;
  }

  public void setId(long id) {
    this.id = id;
  }
  
  public String getDescricao() {
    return this.descricao;
  }
  
  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }
  
  /**
   * Returns the description, not the constant name, so valueOf(toString()) does not round-trip.
   */
  public String toString() {
    return this.descricao;
  }
  
}
