/*
 * Contract for the local registration activity that hosts the contact, reference, commission and
 * route tabs. The tabs call its abreTela methods from their add buttons, read entity permissions
 * through getEntidadeTO, and use the route methods to load and save route data. It also exposes
 * the pager, tabs and adapter, phone and email add, remove and validation, and view lookup by id
 * or dynamic component.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

public interface ICadastroLocalActivity {

    /**
     * Screen states: 0 is the client registration screen, 1 a new local and 2 editing an existing
     * local.
     */
    final static int STATUS_TELA_CADASTRO_CLIENTE = 0;
    final static int STATUS_TELA_NOVO_LOCAL = 1;
    final static int STATUS_TELA_EDITAR_LOCAL = 2;

    public void abreTelaTelefone();

    public void abreTelaEmail();

    public void abreTelaAdicionarComissao();

    public void abreTelaReferenciaAdicionar();

    public void abreTelaContatoAdicionar();

    public void abreTelaContatoEditar(final TableTO to);

    public void abreTelaReferenciaEditar(final TableTO to);

    /**
     * The tabs pass "comissao", "contatopessoa" and "localreferencia" and read the
     * isPermiteCadastrar, isPermiteEditar and isPermiteExcluir permissions from the result.
     */
    public ConfigEntidadeTO getEntidadeTO(final String entidade) throws Exception;
    
    public void excluirContato(final TableTO to);
    
    public void excluirReferencia(final TableTO to);

    public void excluirComissao(TableTO to);

    public void editarComissao(final TableTO to);
    
    /**
     * The route tab calls this only when no client id is set, and treats a null result as "no
     * route yet".
     */
    public ParceiroRotaTO getDadosParceiroRota() throws Exception;

    /**
     * Receives the frame's data from the route tab's salvarDados.
     */
    public void salvarParceiroRota(final ParceiroRotaTO parceiroRota) throws Exception;

    public void selecionaUF(final ComboTO uf) throws Exception;
    
    public void voltaTelaCadastroCliente() throws Exception;
    
    public boolean isVisivelEntidadeParceiroRota(String entidade) throws Exception;
    
    public boolean permiteEdicaoCampos() throws Exception;
    
    public void adicionarTelefone(String telefone, String dddOperadora) throws Exception;
    
    public void adicionarTelefonePadrao(String telefonePadrao, String dddOperadora) throws Exception;
    
    public View getPager();
    
    public TabLayout getTabLayout();
    
    public WsGenericPagerAdapter getAdapter();
    
    public void removeTelefone(String chave) throws Exception;
    
    public boolean isVisivelEntidade(String entidade) throws Exception;

    /**
     * Two overloads: one also checks a default phone, the other checks only the area code and
     * number.
     */
    public void validaTelefone(String dddOperadora, String telefone, String telefonePadrao) throws Exception;

    public void validaTelefone(String dddOperadora, String telefone) throws Exception;

    public void adicionarEmailPadrao(String email, String emailPadrao) throws Exception;

    public void removeEmail(String chave) throws Exception;

    public void validaEmail(String email, String emailPadrao) throws Exception;
    
    public View getView(long id);
    
    public void acaoCadastro() throws Exception;
    
    public View getViewDynamicComponent(DynamicComponent dc);

}
