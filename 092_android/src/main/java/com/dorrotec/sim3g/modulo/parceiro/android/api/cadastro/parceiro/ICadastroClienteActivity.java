/*
 * Declares what a client-registration screen must offer. The string keys name views that callers
 * register, fetch and remove by key. The screen also exposes its pager, adapter and tab layout,
 * switches between person and company layouts and between client and prospect, opens and closes
 * address editing, validates required data and finishes the registration. Methods that touch the
 * backend or configuration declare Exception, so callers must handle failures.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;

public interface ICadastroClienteActivity {

  /**
   * Each key's value is its own constant name spelled out, so the keys stay distinct and can be
   * compared as plain strings.
   */
  String DYNAMIC = "DYNAMIC";
  String GERAL_PARCEIRO = "GERAL_PARCEIRO";
  String GERAL_PARCEIRO_PROSPECT = "GERAL_PARCEIRO_PROSPECT";
  String INFO_ADICIONAIS_PESSOA_JURIDICA = "INFO_ADICIONAIS_PESSOA_JURIDICA";
  String COMPLEMENTO_PESSOA_FISICA = "COMPLEMENTO_PESSOA_FISICA";
  String COMPLEMENTO_PESSOA_FISICA_PROSPECT = "COMPLEMENTO_PESSOA_FISICA_PROSPECT";
  String COMPLEMENTO_PESSOA_JURIDICA = "COMPLEMENTO_PESSOA_JURIDICA";
  String COMPLEMENTO_PESSOA_JURIDICA_PROSPECT = "COMPLEMENTO_PESSOA_JURIDICA_PROSPECT";

  String GERAL_ANEXO = "GERAL_ANEXO";
  String CONJUGE = "CONJUGE";
  String CONJUGE_PROSPECT = "CONJUGE_PROSPECT";

  /**
   * getView, addView and removeView share the same String key space, so a view added under one of
   * the constants above is fetched or removed with that same constant.
   */
  public View getView(String pKey);

  public void addView(String pKey, View pView);

  public void removeView(String pKey);

  public void verificaEstadoCivil(int idEstadoCivil);

  public void adicionaGrupoParceiro(String grupoParceiro) throws Exception;

  public void resetError();

  public boolean permiteCadastroTipoParceiro(String tipoParceiro);

  public void removerTelaLocalEditar(String idLocal);

  public void validarDadosObrigatorios() throws Exception;

  public void finalizaCadastro() throws Exception;

  public void setTelaPessoaFisica();

  public void setTelaPessoaJuridica();

  public void setTelaIsClienteCliente();

  public void setTelaIsClienteProspect();

  public WsGenericPagerAdapter getAdapter();

  public void setAdapter(WsGenericPagerAdapter pAdapter);

  public ViewPager getPager();

  public void setPager(ViewPager pViewPger);

  public TabLayout getTabLayout();

  public void abrirTelaLocalAdicionar() throws Exception;

  public void abrirTelaLocalEditar(String idLocal) throws Exception;

  public boolean permiteEdicaoCampos() throws Exception;

  /**
   * Retorna os configs da entidade passada por parametro
   * 
   * @param nomeApresentacao Nome de apresentação dos configs de uma entidade
   * @throws Exception retorno da exceção
   */
  public ConfigEntidadeTO getEntidadeTO(String nomeApresentacao) throws Exception;
  
  /**
   * Maps a dynamic component description to the view that shows it.
   */
  public View getViewDynamicComponent(DynamicComponent pComponent);
  
  public CadastroClienteFrame getFrame(); 
}
