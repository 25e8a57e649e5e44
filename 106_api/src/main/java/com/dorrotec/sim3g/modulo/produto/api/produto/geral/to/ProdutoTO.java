/*
 * Holds one product as grid and form values and converts it to and from the Produto entity. The
 * toEntity methods copy the plain fields onto a Produto, then turn each ComboTO and the image id
 * into a related entity by asking DAOFactory for the matching DAO and calling findByPk. setTO goes
 * the other way, reading a loaded Produto and building a ComboTO with id and description for each
 * related entity it has. Several flags are kept twice, as a boolean and as a 0/1 byte, and some
 * setters update only one of the pair.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.geral.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoImagemFileDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

/**
 * Gets its id through getId/setId from ASlickGridKey; toEntity writes that id as the entity's
 * primary key.
 */
public class ProdutoTO extends ASlickGridKey {

	/**
	 * This constructor leaves unidadeMedidaVenda, linha, requerQtdeMultipla and idnRequerQtdMultipla
	 * at their defaults; idnPermiteVendaFracionada follows vendaFracionada. The lancamento argument
	 * fills idnLancamento.
	 */
	public ProdutoTO(String chave, String descricao, String complemento, String codigo, String codigoAdicional, String codigoBarra, BigDecimal precoCusto, ComboTO grupoProduto, ComboTO fabricante,
			ComboTO unidadeMedida, String observacao, byte idnAtivo, BigDecimal quantidadeApresentacao, BigDecimal pesoMedio, boolean utilizaCota, boolean vendaFracionada, boolean lancamento, long idImagemPadrao,
			byte idnServico, BigDecimal qtdeMaximaVenda) {
		this.chave = chave;
		this.descricao = descricao;
		this.complemento = complemento;
		this.codigo = codigo;
		this.codigoAdicional = codigoAdicional;
		this.codigoBarra = codigoBarra;
		this.precoCusto = precoCusto;
		this.grupoProduto = grupoProduto;
		this.fabricante = fabricante;
		this.unidadeMedida = unidadeMedida;
		this.observacao = observacao;
		this.idnAtivo = idnAtivo;
		this.quantidadeApresentacao = quantidadeApresentacao;
		this.pesoMedio = pesoMedio;
		this.utilizaCota = utilizaCota;
		this.vendaFracionada = vendaFracionada;
		this.idnPermiteVendaFracionada = (byte)(vendaFracionada?1:0);
		this.idnLancamento = lancamento;
		this.idImagemPadrao = idImagemPadrao;
		this.idnServico = idnServico;
		this.qtdeMaximaVenda = qtdeMaximaVenda;
	}

	/**
	 * Builds a light grid row from an entity that must be a Produto, or the cast throws
	 * ClassCastException. It copies only the id, codigo, descricao, idnAtivo, idnServico,
	 * lancamento and qtdeMaximaVenda, so every other field stays null, false or 0 until setTO or
	 * the setters fill it.
	 */
	public ProdutoTO(IPrimaryKey element) {
		Produto pd = (Produto)element;
		setId(pd.getIdProduto());
		this.codigo = pd.getCodigo();
		this.descricao = pd.getDescricao();
		this.idnAtivo = pd.getIdnAtivo();
		this.idnServico = pd.getIdnServico();
		// Only the stored value 1 means true; 0 or any other byte, such as 2, gives false.
		this.idnLancamento = pd.getIdnLancamento() == 1;
		this.qtdeMaximaVenda = pd.getQtdeMaximaVenda();
	}
	
	/**
	 * Leaves every field at its Java default, to be filled through the setters or setTO.
	 */
	public ProdutoTO() {
	}

	private String chave;
	private String descricao;
	private String complemento;
	private String codigo;
	private String codigoAdicional;
	private String codigoBarra;
	private String observacao;
	private ComboTO grupoProduto;
	private ComboTO fabricante;
	private ComboTO unidadeMedida;
	/**
	 * Set only through its setter or setTO; the constructors never fill it.
	 */
	private ComboTO unidadeMedidaVenda;
	private ComboTO linha;
	private BigDecimal precoCusto;
	private BigDecimal quantidadeApresentacao;
	private BigDecimal pesoMedio;
	private BigDecimal qtdeMaximaVenda;
	private byte idnAtivo;
	private byte idnServico;
	/**
	 * Paired with idnRequerQtdMultipla; setRequerQtdeMultipla updates both,
	 * setIdnRequerQtdMultipla only the byte.
	 */
	private boolean requerQtdeMultipla;
	/**
	 * Stored as a boolean and shown outward both as a boolean (isLancamento) and as a byte
	 * (getIdnLancamento).
	 */
	private boolean idnLancamento;
	private boolean utilizaCota;
	private boolean vendaFracionada;
	/**
	 * Byte copy of vendaFracionada. The constructor, setVendaFracionada and setTO keep the two in
	 * step, but setIdnPermiteVendaFracionada changes only this byte.
	 */
	private byte idnPermiteVendaFracionada;
	private byte idnRequerQtdMultipla;
	/**
	 * A value of 0 means no default image, and toEntity then skips the image lookup.
	 */
	private long idImagemPadrao;
	private BigDecimal comprimento;
	private BigDecimal largura;
	private BigDecimal altura;
	private String numeroOriginal;
	private String codigoFabrica;
	private String comentario;

	public byte getIdnServico() {
		return idnServico;
	}

	public void setIdnServico(byte idnServico) {
		this.idnServico = idnServico;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public boolean isRequerQtdeMultipla() {
		return requerQtdeMultipla;
	}

	public boolean isLancamento() {
		return idnLancamento;
	}
	
	/**
	 * Turns the boolean back into an indicator: true gives 1, false gives 0.
	 */
	public byte getIdnLancamento() {
		return (byte)(idnLancamento?1:0);
	}
	
	/**
	 * Only 1 sets the flag; passing 2 stores false, so getIdnLancamento then returns 0 rather than
	 * 2.
	 */
	public void setIdnLancamento(byte idnLancamento) {
		this.idnLancamento = idnLancamento == 1;
	}
	
	public boolean isUtilizaCota() {
		return utilizaCota;
	}

	public boolean isVendaFracionada() {
		return vendaFracionada;
	}

	public String getChave() {
		return chave;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getComplemento() {
		return complemento;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getCodigoAdicional() {
		return codigoAdicional;
	}

	public String getCodigoBarra() {
		return codigoBarra;
	}

	public String getObservacao() {
		return observacao;
	}

	public ComboTO getGrupoProduto() {
		return grupoProduto;
	}

	public ComboTO getFabricante() {
		return fabricante;
	}

	public ComboTO getUnidadeMedida() {
		return unidadeMedida;
	}

	public ComboTO getUnidadeMedidaVenda() {
		return unidadeMedidaVenda;
	}

	public ComboTO getLinha() {
		return linha;
	}

	public BigDecimal getQuantidadeApresentacao() {
		return quantidadeApresentacao;
	}

	public BigDecimal getPesoMedio() {
		return pesoMedio;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Keeps the byte form in step: true stores 1, false stores 0.
	 */
	public void setRequerQtdeMultipla(boolean requerQtdeMultipla) {
		this.requerQtdeMultipla = requerQtdeMultipla;
		this.idnRequerQtdMultipla = (byte)(requerQtdeMultipla?1:0);
	}

	public void setLancamento(boolean lancamento) {
		this.idnLancamento = lancamento;
	}
	
	public void setUtilizaCota(boolean utilizaCota) {
		this.utilizaCota = utilizaCota;
	}

	public void setVendaFracionada(boolean vendaFracionada) {
		this.vendaFracionada = vendaFracionada;
		this.idnPermiteVendaFracionada = (byte)(vendaFracionada?1:0);
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setCodigoAdicional(String codigoAdicional) {
		this.codigoAdicional = codigoAdicional;
	}

	public void setCodigoBarra(String codigoBarra) {
		this.codigoBarra = codigoBarra;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setGrupoProduto(ComboTO grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public void setFabricante(ComboTO fabricante) {
		this.fabricante = fabricante;
	}

	public void setUnidadeMedida(ComboTO unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public void setUnidadeMedidaVenda(ComboTO unidadeMedidaVenda) {
		this.unidadeMedidaVenda = unidadeMedidaVenda;
	}

	public void setLinha(ComboTO linha) {
		this.linha = linha;
	}

	public void setQuantidadeApresentacao(BigDecimal quantidadeApresentacao) {
		this.quantidadeApresentacao = quantidadeApresentacao;
	}

	public void setPesoMedio(BigDecimal pesoMedio) {
		this.pesoMedio = pesoMedio;
	}

	public long getIdImagemPadrao() {
		return idImagemPadrao;
	}

	public void setIdImagemPadrao(long idImagemPadrao) {
		this.idImagemPadrao = idImagemPadrao;
	}

	public BigDecimal getPrecoCusto() {
		return precoCusto;
	}

	public void setPrecoCusto(BigDecimal precoCusto) {
		this.precoCusto = precoCusto;
	}

	public BigDecimal getQtdeMaximaVenda() {
		return qtdeMaximaVenda;
	}

	public void setQtdeMaximaVenda(BigDecimal qtdeMaximaVenda) {
		this.qtdeMaximaVenda = qtdeMaximaVenda;
	}

	public byte getIdnPermiteVendaFracionada() {
		return idnPermiteVendaFracionada;
	}

	/**
	 * Changes only the byte and not vendaFracionada. Because toEntity writes this byte after the
	 * boolean, the value set here is the one the entity keeps.
	 */
	public void setIdnPermiteVendaFracionada(byte idnPermiteVendaFracionada) {
		this.idnPermiteVendaFracionada = idnPermiteVendaFracionada;
	}

	public byte getIdnRequerQtdMultipla() {
		return idnRequerQtdMultipla;
	}

	/**
	 * Changes only the byte; toEntity writes this value after the one taken from
	 * requerQtdeMultipla, so this one wins.
	 */
	public void setIdnRequerQtdMultipla(byte idnRequerQtdMultipla) {
		this.idnRequerQtdMultipla = idnRequerQtdMultipla;
	}

	public BigDecimal getComprimento() {
		return comprimento;
	}

	public void setComprimento(BigDecimal comprimento) {
		this.comprimento = comprimento;
	}

	public BigDecimal getLargura() {
		return largura;
	}

	public void setLargura(BigDecimal largura) {
		this.largura = largura;
	}

	public BigDecimal getAltura() {
		return altura;
	}

	public void setAltura(BigDecimal altura) {
		this.altura = altura;
	}

	public String getCodigoFabrica() {
		return codigoFabrica;
	}

	public void setCodigoFabrica(String codigoFabrica) {
		this.codigoFabrica = codigoFabrica;
	}

	public String getNumeroOriginal() {
		return numeroOriginal;
	}

	public void setNumeroOriginal(String numeroOriginal) {
		this.numeroOriginal = numeroOriginal;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	@Override
	public Produto toEntity() {
		// A new Produto has no relations yet, so any ComboTO left null here leaves that relation
		// empty on the result.
		return toEntity(new Produto());
	}

	@Override
	public Produto toEntity(IPrimaryKey entity) {
		// The entity must be a Produto. Fields are written straight onto the passed object and
		// that same object is returned.
		Produto p = (Produto)entity;
		p.setCodigo(codigo);
		p.setDescricao(descricao);
		p.setIdnAtivo(idnAtivo);
		// The primary key comes from the id held by ASlickGridKey.
		p.setPK(getId());
		// Provisional value: it is written over with idnRequerQtdMultipla further down.
		p.setIdnRequerQtdMultipla((byte)(requerQtdeMultipla?1:0));
		p.setIdnLancamento((byte)(idnLancamento?1:0));
		p.setIdnUtilizaCota((byte)(utilizaCota?1:0));
		// Provisional value, later written over with idnPermiteVendaFracionada. Example: after
		// setVendaFracionada(true) and then setIdnPermiteVendaFracionada((byte)0), the entity ends
		// with 0.
		p.setIdnPermiteVendaFracionada(vendaFracionada?(byte)1:0);
		p.setComplemento(complemento);
		p.setCodigo(codigo);
		p.setCodigoAdicional(codigoAdicional);
		p.setCodigoDeBarra(codigoBarra);
		p.setObservacao(observacao);
		p.setPrecoCusto(precoCusto);
		p.setIdnServico(idnServico);
		// If a lookup throws DAOException, conversion stops and the error is rethrown unchecked,
		// so no partly resolved entity is returned.
		try {
			// A null ComboTO skips the lookup and leaves the entity's current group as it was, so
			// an existing entity passed in keeps its old relation.
			if(grupoProduto != null) {
				IGrupoProdutoDAO g = (IGrupoProdutoDAO) DAOFactory.getDao(GrupoProduto.class);
				// Only the id from the ComboTO is used; the related entity is loaded from the DAO,
				// not built from the description.
				p.setGrupoProduto((GrupoProduto) g.findByPk(grupoProduto.getIdLong()));
			}
	
			if(fabricante != null) {
				IParceiroDAO pa = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
				p.setParceiroFabricante((Parceiro) pa.findByPk(fabricante.getIdLong()));
			}
	
			if(unidadeMedida != null) {
				IUnidadeMedidaDAO u = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
				p.setUnidadeMedidaPadrao((UnidadeMedida) u.findByPk(unidadeMedida.getIdLong()));
			}
			
			// Uses the same DAO type as the standard unit but writes the sale unit relation.
			if(unidadeMedidaVenda != null) {
				IUnidadeMedidaDAO u = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
				p.setUnidadeMedidaVenda((UnidadeMedida) u.findByPk(unidadeMedidaVenda.getIdLong()));
			}
			
			// An id of 0 stands for no image, so no lookup is made and the entity's image is left
			// alone.
			if(idImagemPadrao != 0) {
				IProdutoImagemFileDAO ip = (IProdutoImagemFileDAO) DAOFactory.getDao(ProdutoImagemFile.class);
				p.setImagemPadrao((ProdutoImagemFile) ip.findByPk(idImagemPadrao));
			}
		} catch (DAOException e) {
			// Prints the stack trace before wrapping, so the cause is logged even if the caller
			// swallows the IllegalStateException.
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
		// These scalars come after the lookups, so when a lookup throws they are never copied.
		p.setQuantidadeApresentacao(quantidadeApresentacao);
		p.setPesoMedio(pesoMedio);
		// Overrides the value written from vendaFracionada earlier in this method.
		p.setIdnPermiteVendaFracionada(idnPermiteVendaFracionada);
		p.setIdnRequerQtdMultipla(idnRequerQtdMultipla);
		p.setComprimento(comprimento);
		p.setLargura(largura);
		p.setAltura(altura);
		p.setNumeroOriginal(numeroOriginal);
		p.setCodigoFabrica(codigoFabrica);
		p.setComentario(comentario);
		
		return p;
	}
	
	/**
	 * Fills the detail fields from a loaded Produto. It does not touch the id, chave, codigo,
	 * descricao, idnAtivo, idnServico or qtdeMaximaVenda, which keep whatever the constructor or
	 * setters put there.
	 */
	public void setTO(Produto p) {
		// Only the value 1 counts as true here; the byte copies below are taken as they are, so
		// both forms hold the same entity value after this call.
		this.requerQtdeMultipla = p.getIdnRequerQtdMultipla() == 1;
		this.idnLancamento = p.getIdnLancamento() == 1;
		this.utilizaCota = p.getIdnUtilizaCota() == 1;
		this.vendaFracionada = p.getIdnPermiteVendaFracionada() == 1;
		this.complemento =  p.getComplemento();
		this.codigoAdicional = p.getCodigoAdicional();
		this.codigoBarra = p.getCodigoDeBarra();
		this.observacao = p.getObservacao();
		this.precoCusto = p.getPrecoCusto();
		
		GrupoProduto gp = p.getGrupoProduto();
		// A null relation leaves the current ComboTO as it is rather than clearing it.
		if(gp != null) {
			this.grupoProduto = new ComboTO(gp.getPK(), gp.getDescricao());
			// The group's code becomes the sub-description shown beside its description.
			grupoProduto.setSubDescricao(gp.getCodigo());
		}
		
		Parceiro pf = p.getParceiroFabricante();
		if(pf != null) {
			// The manufacturer combo gets only the partner name, with no sub-description.
			this.fabricante = new ComboTO(pf.getPK(), pf.getNomeParceiro());
		}
		
		UnidadeMedida unidadeMedidaPadrao = p.getUnidadeMedidaPadrao();
		if(unidadeMedidaPadrao != null) {
			this.unidadeMedida = new ComboTO(unidadeMedidaPadrao.getPK(), unidadeMedidaPadrao.getDescricao());
			// The unit abbreviation becomes the sub-description.
			this.unidadeMedida.setSubDescricao(unidadeMedidaPadrao.getSglUnidadeMedida());
		}
		
		UnidadeMedida unidadeMedidaVenda = p.getUnidadeMedidaVenda();
		if(unidadeMedidaVenda != null) {
			this.unidadeMedidaVenda = new ComboTO(unidadeMedidaVenda.getPK(), unidadeMedidaVenda.getDescricao());
			this.unidadeMedidaVenda.setSubDescricao(unidadeMedidaVenda.getSglUnidadeMedida());
		}
		
		this.quantidadeApresentacao = p.getQuantidadeApresentacao();
		this.pesoMedio = p.getPesoMedio();
		this.idnPermiteVendaFracionada = p.getIdnPermiteVendaFracionada();
		this.idnRequerQtdMultipla	 = p.getIdnRequerQtdMultipla();
		
		this.comprimento = p.getComprimento();
		this.largura = p.getLargura();
		this.altura = p.getAltura();
		this.codigoFabrica = p.getCodigoFabrica();
		this.numeroOriginal = p.getNumeroOriginal();
		this.comentario = p.getComentario();
		
		// With no image the field keeps its earlier value, which is 0 on a new object.
		if(p.getImagemPadrao() != null)
			this.idImagemPadrao = p.getImagemPadrao().getPK();
	}
}
