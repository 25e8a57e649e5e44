/*
 * Holds a snapshot of a partner's positivation record: partner names and registration, location,
 * the latest order, invoice and service visit with their totals, the responsible user,
 * last-activity dates and two flags. The factory fills it from a persisted ParceiroPositivacao.
 * The two alterar methods replace the order or visit reference together with its date.
 * toParceiroPositivacao writes the reference, date and flag fields back onto a persisted record
 * before the repository stores it. Names, numbers, totals and the visit description are carried
 * only for reading and are never written back.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroPositivacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements IEntity so the generic repository can identify it through getId; the factory's
 * createNew uses pk 0 for a record built from references alone.
 */
public class ParceiroPositivacaoEntity implements IEntity<ParceiroPositivacaoEntity> {

	/**
	 * Primary key of the backing record, wrapped in a new Identity by getId.
	 */
	private long pk;
	private Identity<ClienteEntity> cliente;
	private String nomeParceiro; // Razão Social
	private String nomeFantasia;
	private String numeroMatricula;
	private Identity<LocalAggregate> local;
	/**
	 * Order, invoice and visit are held as untyped identities, and only their long value is used
	 * when writing back.
	 */
	private Identity<?> pedido;
	private String numeroPedido;
	private BigDecimal quantidadeTotalPedido; //Quantidade Total de Itens de um Pedido
	private BigDecimal precoTotalPedido;
	/**
	 * Counts product lines rather than units: the factory sets it to the size of the order's
	 * product list and leaves it null when that list is empty or absent.
	 */
	private BigDecimal quantidadeProdutoPedido;
	private Identity<?> notaFiscal;
	private String numeroNotaFiscal;
	private BigDecimal precoTotalNFiscal;
	private BigDecimal quantidadeFaturada;
	/**
	 * Same line count as quantidadeProdutoPedido, taken from the invoice's product list.
	 */
	private BigDecimal quantidadeProdutosNFiscal;
	private Identity<?> atendimento;
	private String descricaoTipoAtendimento;
	/**
	 * Copied as text from the visit's start time; it is never parsed here.
	 */
	private String horaAtendimento;
	private Identity<UsuarioEntity> usuario;
	private Date dataUltimoPedido;
	private Date dataUltimaNotaFiscal;
	private Date dataUltimoAtendimento;
	/**
	 * Persisted as a byte flag, 1 for true and 0 for false.
	 */
	private boolean positivado;
	/**
	 * True only when the partner's person type code is exactly PJ; createNew always passes false.
	 */
	private boolean isPessoaJuridica;
	
	/**
	 * Assigns every argument as given, with no checks. The order price total comes before the
	 * order quantity total in this parameter list, which is the reverse of the field order, so
	 * callers must match this order.
	 */
	public ParceiroPositivacaoEntity(
		long pk, Identity<ClienteEntity> cliente, String nomeParceiro, String nomeFantasia,
		String numeroMatricula, Identity<LocalAggregate> local, Identity<?> pedido, String numeroPedido, BigDecimal precoTotalPedido,
		BigDecimal quantidadeTotalPedido, BigDecimal quantidadeProdutoPedido, Identity<?> notaFiscal, String numeroNotaFiscal,
		BigDecimal precoTotalNFiscal, BigDecimal quantidadeFaturada, BigDecimal quantidadeProdutosNFiscal,
		Identity<?> atendimento, String descricaoTipoAtendimento, String horaAtendimento, 
		Identity<UsuarioEntity> usuario, Date dataUltimoPedido, Date dataUltimaNotaFiscal, Date dataUltimoAtendimento, 
		boolean positivado, boolean isPessoaJuridica) {
		
			this.pk = pk;
			this.cliente = cliente;
			this.nomeParceiro = nomeParceiro;
			this.nomeFantasia = nomeFantasia;
			this.numeroMatricula = numeroMatricula;
			
			this.local = local;			
			this.pedido = pedido;
			this.numeroPedido = numeroPedido;
			
			this.precoTotalPedido = precoTotalPedido;
			this.quantidadeTotalPedido = quantidadeTotalPedido;
			this.quantidadeProdutoPedido = quantidadeProdutoPedido;
			
			this.notaFiscal = notaFiscal;
			this.numeroNotaFiscal = numeroNotaFiscal;
			
			this.precoTotalNFiscal = precoTotalNFiscal;
			this.quantidadeFaturada = quantidadeFaturada;
			this.quantidadeProdutosNFiscal = quantidadeProdutosNFiscal;

			this.atendimento = atendimento;
			this.descricaoTipoAtendimento = descricaoTipoAtendimento;
			this.horaAtendimento = horaAtendimento;

			this.usuario = usuario;			
			this.dataUltimoPedido = dataUltimoPedido;
			this.dataUltimaNotaFiscal = dataUltimaNotaFiscal;
			this.dataUltimoAtendimento = dataUltimoAtendimento;			
			this.positivado = positivado;
			this.isPessoaJuridica = isPessoaJuridica;
	}

	@Override
	public Identity<ParceiroPositivacaoEntity> getId() {
		// Builds a new Identity around pk on each call; the repository's add uses its long value
		// to look up the stored record.
		return new Identity<ParceiroPositivacaoEntity>(pk);
	}

	public Identity<ClienteEntity> getCliente() {
		return cliente;
	}

	public String getNomeParceiro() {
		return nomeParceiro;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}
	
	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public Identity<LocalAggregate> getLocal() {
		return local;
	}

	public Identity<?> getPedido() {
		return pedido;
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}

	public BigDecimal getQuantidadeTotalPedido() {
		return quantidadeTotalPedido;
	}
	
	public BigDecimal getPrecoTotalPedido() {
		return precoTotalPedido;
	}

	public BigDecimal getQuantidadeProdutoPedido() {
		return quantidadeProdutoPedido;
	}
	
	public Identity<?> getNotaFiscal() {
		return notaFiscal;
	}

	public String getNumeroNotaFiscal() {
		return numeroNotaFiscal;
	}
	
	public BigDecimal getPrecoTotalNFiscal() {
		return precoTotalNFiscal;
	}

	public BigDecimal getQuantidadeFaturada() {
		return quantidadeFaturada;
	}
	
	public BigDecimal getQuantidadeProdutosNFiscal() {
		return quantidadeProdutosNFiscal;
	}
	
	public Identity<?> getAtendimento() {
		return atendimento;
	}
	
	public String getDescricaoTipoAtendimento() {
		return descricaoTipoAtendimento;
	}
	
	public String getHoraAtendimento() {
		return horaAtendimento;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Date getDataUltimoPedido() {
		return dataUltimoPedido;
	}

	public Date getDataUltimaNotaFiscal() {
		return dataUltimaNotaFiscal;
	}

	public Date getDataUltimoAtendimento() {
		return dataUltimoAtendimento;
	}

	public boolean isPositivado() {
		return positivado;
	}

	public boolean isPessoaJuridica() {
		return isPessoaJuridica;
	}
	
	/**
	 * Replaces the order reference and its date together so they stay in step; the order number
	 * and totals read by the factory are left as they were.
	 */
	public void alterarPedido(Identity<?> pedido, Date dataUltimoPedido){
		this.pedido = pedido;
		this.dataUltimoPedido = dataUltimoPedido;
	} 
	
	/**
	 * Replaces the visit reference and its date together; the visit description and hour keep
	 * their loaded values.
	 */
	public void alterarAtendimento(Identity<?> atendimento, Date dataUltimoAtendimento){
		this.atendimento = atendimento;
		this.dataUltimoAtendimento = dataUltimoAtendimento;
	}
	
	/**
	 * Copies references, dates and the flag onto pp, which must not be null. Every reference
	 * follows one rule: a non-null, non-new identity here gives pp a fresh stub holding only that
	 * PK, unless pp already points at the same PK, in which case its loaded object is kept. A null
	 * or new identity clears an existing reference on pp and leaves an absent one absent.
	 */
	public void toParceiroPositivacao(ParceiroPositivacao pp) {	
		
		// Example: pp holding partner PK 7 with cliente 7 keeps its loaded partner; cliente 9
		// swaps in a stub with PK 9; a null or new cliente sets the partner to null.
		if (pp.getParceiro() == null) {
			if (getCliente() != null && !getCliente().isNew()) {
				final Parceiro parceiro = new Parceiro();
				parceiro.setPK(getCliente().longValue());				
				pp.setParceiro(parceiro);
			}
		} else {
			if (getCliente() != null && !getCliente().isNew()) {
				if (pp.getParceiro().getPK() != getCliente().longValue()) {
					final Parceiro parceiro = new Parceiro();
					parceiro.setPK(getCliente().longValue());				
					pp.setParceiro(parceiro);
				}
			} else {
				pp.setParceiro(null);
			}
		}
		
		// Same rule for the location.
		if (pp.getLocal() == null) {
			if (getLocal() != null && !getLocal().isNew()) {
				final Local local = new Local();
				local.setPK(getLocal().longValue());				
				pp.setLocal(local);
			}
		} else {
			if (getLocal() != null && !getLocal().isNew()) {
				if (pp.getLocal().getPK() != getLocal().longValue()) {
					final Local local = new Local();
					local.setPK(getLocal().longValue());				
					pp.setLocal(local);
				}
			} else {
				pp.setLocal(null);
			}
		}
		
		// Same rule for the order, so a value set by alterarPedido reaches the record here.
		if (pp.getPedido() == null) {
			if (getPedido() != null && !getPedido().isNew()) {
				final Pedido pedido = new Pedido();
				pedido.setPK(getPedido().longValue());				
				pp.setPedido(pedido);
			}
		} else {
			if (getPedido() != null && !getPedido().isNew()) {
				if (pp.getPedido().getPK() != getPedido().longValue()) {
					final Pedido pedido = new Pedido();
					pedido.setPK(getPedido().longValue());				
					pp.setPedido(pedido);
				}
			} else {
				pp.setPedido(null);
			}
		}
		
		// Same rule for the invoice.
		if (pp.getNotaFiscal() == null) {
			if (getNotaFiscal() != null && !getNotaFiscal().isNew()) {
				final NotaFiscal notaFiscal = new NotaFiscal();
				notaFiscal.setPK(getNotaFiscal().longValue());				
				pp.setNotaFiscal(notaFiscal);
			}
		} else {
			if (getNotaFiscal() != null && !getNotaFiscal().isNew()) {
				if (pp.getNotaFiscal().getPK() != getNotaFiscal().longValue()) {
					final NotaFiscal notaFiscal = new NotaFiscal();
					notaFiscal.setPK(getNotaFiscal().longValue());				
					pp.setNotaFiscal(notaFiscal);
				}
			} else {
				pp.setNotaFiscal(null);
			}
		}
		
		// Same rule for the visit, so a value set by alterarAtendimento reaches the record here.
		if (pp.getAtendimento() == null) {
			if (getAtendimento() != null && !getAtendimento().isNew()) {
				final Atendimento atendimento = new Atendimento();
				atendimento.setPK(getAtendimento().longValue());				
				pp.setAtendimento(atendimento);
			}
		} else {
			if (getAtendimento() != null && !getAtendimento().isNew()) {
				if (pp.getAtendimento().getPK() != getAtendimento().longValue()) {
					final Atendimento atendimento = new Atendimento();
					atendimento.setPK(getAtendimento().longValue());				
					pp.setAtendimento(atendimento);
				}
			} else {
				pp.setAtendimento(null);
			}
		}
		// Same rule for the user.
		if (pp.getUsuario() == null) {
			if (getUsuario() != null && !getUsuario().isNew()) {
				final Usuario usuario = new Usuario();
				usuario.setPK(getUsuario().longValue());				
				pp.setUsuario(usuario);
			}
		} else {
			if (getUsuario() != null && !getUsuario().isNew()) {
				if (pp.getUsuario().getPK() != getUsuario().longValue()) {
					final Usuario usuario = new Usuario();
					usuario.setPK(getUsuario().longValue());				
					pp.setUsuario(usuario);
				}
			} else {
				pp.setUsuario(null);
			}
		}
		
		// Dates follow the same pattern, but the Date object itself is copied instead of a stub. A
		// null date here clears pp's date.
		if (pp.getDataUltimoPedido() == null) {
			if (getDataUltimoPedido() != null) {
				pp.setDataUltimoPedido(getDataUltimoPedido());
			}
		} else {
			if (getDataUltimoPedido() != null) {
				// The check compares Date references, so an equal date held in a separate object
				// is simply reassigned, leaving the same value.
				if (pp.getDataUltimoPedido() != getDataUltimoPedido()) {
					pp.setDataUltimoPedido(getDataUltimoPedido());
				}
			} else {
				pp.setDataUltimoPedido(null);
			}
		}	
		
		if (pp.getDataUltimaNotaFiscal() == null) {
			if (getDataUltimaNotaFiscal() != null) {
				pp.setDataUltimaNotaFiscal(getDataUltimaNotaFiscal());
			}
		} else {
			if (getDataUltimaNotaFiscal() != null) {
				if (pp.getDataUltimaNotaFiscal() != getDataUltimaNotaFiscal()) {
					pp.setDataUltimaNotaFiscal(getDataUltimaNotaFiscal());
				}
			} else {
				pp.setDataUltimaNotaFiscal(null);
			}
		}	
		
		if (pp.getDataUltimoAtendimento() == null) {
			if (getDataUltimoAtendimento() != null) {
				pp.setDataUltimoAtendimento(getDataUltimoAtendimento());
			}
		} else {
			if (getDataUltimoAtendimento() != null) {
				if (pp.getDataUltimoAtendimento() != getDataUltimoAtendimento()) {
					pp.setDataUltimoAtendimento(getDataUltimoAtendimento());
				}
			} else {
				pp.setDataUltimoAtendimento(null);
			}
		}	
		
		// The flag is written unconditionally as 1 or 0, which is the encoding the factory reads
		// back.
		if (isPositivado()) {
			pp.setIdnPositivado((byte)1);
		} else {
			pp.setIdnPositivado((byte)0);
		}		
	}
}
