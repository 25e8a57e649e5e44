/*
 * Captures one price survey entry. It holds a value for a Produto or a ProdutoConcorrente, start
 * and end dates with separate time strings, and links to a Usuario, a Local, a Parceiro and an
 * Atendimento. Because each date and its time are separate fields, a caller must combine both to
 * get one instant. Envers audits the persisted properties except pesquisaPrecoProdutoList, which
 * @NotAudited on its getter leaves out.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class PesquisaPreco implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idPesquisaPreco;

	private Produto produto;

	private ProdutoConcorrente produtoConcorrente;

	/**
	 * Raw List, so the compiler does not check its element type and readers must cast. It is null
	 * until the setter is called.
	 */
	private List pesquisaPrecoProdutoList;

	private String descricao;

	/**
	 * Exact decimal price. It is null until set, and no sign or scale check is made.
	 */
	private BigDecimal valor;

	private Atendimento atendimento;

	private Date dataFim;

	/**
	 * Time of day kept as text apart from dataFim. No format is checked here.
	 */
	private String horaFim;

	private Date data;

	/**
	 * Pairs with data the same way horaFim pairs with dataFim, and is likewise unchecked text.
	 */
	private String hora;

	private Usuario usuario;

	private Local local;

	private Parceiro parceiro;

	private String codigoERP;

	/**
	 * Defaults to 0, and nothing in this class changes it except its setter.
	 */
	private long wsVersao;

	public long getPK() {
		return getIdPesquisaPreco();
	}

	public void setPK(long idPesquisaPreco) {
		this.setIdPesquisaPreco(idPesquisaPreco);
	}

	public long getIdPesquisaPreco() {
		return this.idPesquisaPreco;
	}

	public void setIdPesquisaPreco(long idPesquisaPreco) {
		this.idPesquisaPreco = idPesquisaPreco;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public ProdutoConcorrente getProdutoConcorrente() {
		return this.produtoConcorrente;
	}

	public void setProdutoConcorrente(ProdutoConcorrente produtoConcorrente) {
		this.produtoConcorrente = produtoConcorrente;
	}

	/**
	 * Keeps this list out of Envers revisions, so changes to its contents are not versioned with
	 * this entity.
	 */
	@NotAudited
	public List getPesquisaPrecoProdutoList() {
		return this.pesquisaPrecoProdutoList;
	}

	public void setPesquisaPrecoProdutoList(List pesquisaPrecoProdutoList) {
		this.pesquisaPrecoProdutoList = pesquisaPrecoProdutoList;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Atendimento getAtendimento() {
		return this.atendimento;
	}

	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getHoraFim() {
		return this.horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return this.hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
