/*
 * Grid row transfer object that maps a Campo to and from the Campo entity. The entity constructor
 * copies the scalar columns and turns the stored sglEntidade and sglTabela codes into numeric ids
 * through the ECampoDinamicoContexto and EBuscasCampoDinamico enums. toEntity goes the other way:
 * it turns idEntidade and idTipoBusca back into codes and reloads the CampoTipo by key. The combo
 * lists, contexto and idConfigDadoPessoal are only filled when reading and are never written back.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.enums.EBuscasCampoDinamico;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.enums.ECampoDinamicoContexto;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class CampoTO extends ASlickGridKey
{
	private String descricao;

	private String chave;

	private String valorPadrao;

	private String mascara;

	private BigDecimal tamanhoMin;

	private BigDecimal tamanhoMax;

	private BigDecimal valorMin;

	private BigDecimal valorMax;

	/**
	 * With the no-arg constructor a row starts with idnObrigatorio, idnAtivo and the three
	 * permission flags at 1 and idnOpcaoFixa at 0; the Campo constructor overwrites all of them.
	 */
	private byte idnObrigatorio = 1;

	private byte idnAtivo = 1;

	private byte idnOpcaoFixa = 0;

	private byte idnPermiteVisualizar = 1;

	private byte idnPermiteCadastrar = 1;

	private byte idnPermiteEditar = 1;

	private long ordem;

	private ComboTO campoTipo;

	/**
	 * Starts as the list for a null entity id; the Campo constructor replaces it with the list
	 * built for idEntidade, but only when the entity has a non-empty sglTabela.
	 */
	private List<ComboTO> tipoBuscaList = EBuscasCampoDinamico.getComboToList(null);

	private List<ComboTO> entidadeList = ECampoDinamicoContexto.getComboToList();

	private String sglEntidade;

	/**
	 * Zero means no entity context: toEntity then leaves the entity's sglEntidade untouched.
	 */
	private long idEntidade;

	private String contexto;

	private String nomeTabela;

	private String sglTabela;
	
	/**
	 * Zero means no search type; toEntity then leaves the entity's nomeTabela and sglTabela as
	 * they were.
	 */
	private long idTipoBusca;
	
	private Long idConfigDadoPessoal;

	public CampoTO()
	{
	}

	public CampoTO(final Campo campo)
	{
		setId(campo.getIdCampo());
		descricao = campo.getDescricao();
		chave = campo.getChave();
		valorPadrao = campo.getValorPadrao();
		mascara = campo.getMascara();
		tamanhoMin = campo.getTamanhoMin();
		tamanhoMax = campo.getTamanhoMax();
		valorMin = campo.getValorMin();
		valorMax = campo.getValorMax();
		idnObrigatorio = campo.getIdnObrigatorio();
		idnAtivo = campo.getIdnAtivo();
		idnPermiteVisualizar = campo.getIdnPermiteVisualizar();
		idnPermiteCadastrar = campo.getIdnPermiteCadastrar();
		idnPermiteEditar = campo.getIdnPermiteEditar();
		idnOpcaoFixa = campo.getIdnOpcaoFixa();
		ordem = campo.getOrdem();
		// The entity must have a CampoTipo, because its id and descricao are read without a null
		// check.
		final CampoTipo campoTipo = campo.getCampoTipo();
		this.campoTipo = new ComboTO(campoTipo.getIdCampoTipo(), campoTipo.getDescricao());
		if (campo.getSglEntidade() != null && !campo.getSglEntidade().isEmpty())
		{
			sglEntidade = campo.getSglEntidade();
			entidadeList = ECampoDinamicoContexto.getComboToList();
			// Both calls resolve the same enum constant from the stored code, one for its numeric
			// id and one for its contexto.
			idEntidade = ECampoDinamicoContexto.getCampoDinamicoContexto(sglEntidade).getId();
			contexto = ECampoDinamicoContexto.getCampoDinamicoContexto(sglEntidade).getContexto();
		}

		// Must run after the entity block, because the search-type list and idTipoBusca are
		// resolved against idEntidade. For example, if sglEntidade is null or empty, idEntidade
		// stays 0, so a non-empty sglTabela is looked up with entity id 0.
		if (campo.getSglTabela() != null && !campo.getSglTabela().isEmpty())
		{
			nomeTabela = campo.getNomeTabela();
			sglTabela = campo.getSglTabela();
			tipoBuscaList = EBuscasCampoDinamico.getComboToList(idEntidade);
			idTipoBusca = EBuscasCampoDinamico.getCampoDinamico(sglTabela, idEntidade).getComboTO().getIdLong();
		}
		
		// Only the first ConfigDadoPessoal's key is kept even when there are several; if the list
		// check fails, the id stays null.
		if (ModelUtil.listNotEmpty(campo.getConfigDadoPessoalList())) {
			final List<ConfigDadoPessoal> list = campo.getConfigDadoPessoalList();
			idConfigDadoPessoal = list.get(0).getPK();
		}
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(final String descricao)
	{
		this.descricao = descricao;
	}

	public String getChave()
	{
		return chave;
	}

	public void setChave(final String chave)
	{
		this.chave = chave;
	}

	public String getValorPadrao()
	{
		return valorPadrao;
	}

	public void setValorPadrao(final String valorPadrao)
	{
		this.valorPadrao = valorPadrao;
	}

	public String getMascara()
	{
		return mascara;
	}

	public void setMascara(final String mascara)
	{
		this.mascara = mascara;
	}

	public BigDecimal getTamanhoMin()
	{
		return tamanhoMin;
	}

	public void setTamanhoMin(final BigDecimal tamanhoMin)
	{
		this.tamanhoMin = tamanhoMin;
	}

	public BigDecimal getTamanhoMax()
	{
		return tamanhoMax;
	}

	public void setTamanhoMax(final BigDecimal tamanhoMax)
	{
		this.tamanhoMax = tamanhoMax;
	}

	public BigDecimal getValorMin()
	{
		return valorMin;
	}

	public void setValorMin(final BigDecimal valorMin)
	{
		this.valorMin = valorMin;
	}

	public BigDecimal getValorMax()
	{
		return valorMax;
	}

	public void setValorMax(final BigDecimal valorMax)
	{
		this.valorMax = valorMax;
	}

	public byte getIdnObrigatorio()
	{
		return idnObrigatorio;
	}

	public void setIdnObrigatorio(final byte idnObrigatorio)
	{
		this.idnObrigatorio = idnObrigatorio;
	}

	public byte getIdnAtivo()
	{
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo)
	{
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnOpcaoFixa()
	{
		return idnOpcaoFixa;
	}

	public void setIdnOpcaoFixa(final byte idnOpcaoFixa)
	{
		this.idnOpcaoFixa = idnOpcaoFixa;
	}

	public byte getIdnPermiteVisualizar()
	{
		return idnPermiteVisualizar;
	}

	public void setIdnPermiteVisualizar(final byte idnPermiteVisualizar)
	{
		this.idnPermiteVisualizar = idnPermiteVisualizar;
	}

	public byte getIdnPermiteCadastrar()
	{
		return idnPermiteCadastrar;
	}

	public void setIdnPermiteCadastrar(final byte idnPermiteCadastrar)
	{
		this.idnPermiteCadastrar = idnPermiteCadastrar;
	}

	public byte getIdnPermiteEditar()
	{
		return idnPermiteEditar;
	}

	public void setIdnPermiteEditar(final byte idnPermiteEditar)
	{
		this.idnPermiteEditar = idnPermiteEditar;
	}

	public ComboTO getCampoTipo()
	{
		return campoTipo;
	}

	public void setCampoTipo(final ComboTO campoTipo)
	{
		this.campoTipo = campoTipo;
	}

	public long getIdTipoBusca()
	{
		return idTipoBusca;
	}

	public void setIdTipoBusca(long idTipoBusca)
	{
		this.idTipoBusca = idTipoBusca;
	}

	public List<ComboTO> getTipoBuscaList()
	{
		return tipoBuscaList;
	}

	public void setTipoBuscaList(final List<ComboTO> tipoBuscaList)
	{
		this.tipoBuscaList = tipoBuscaList;
	}

	public String getSglTabela()
	{
		return sglTabela;
	}

	public void setSglTabela(final String sglTabela)
	{
		this.sglTabela = sglTabela;
	}

	public String getNomeTabela()
	{
		return nomeTabela;
	}

	public void setNomeTabela(final String nomeTabela)
	{
		this.nomeTabela = nomeTabela;
	}

	public long getIdEntidade()
	{
		return idEntidade;
	}

	public void setIdEntidade(final long idEntidade)
	{
		this.idEntidade = idEntidade;
	}

	public List<ComboTO> getEntidadeList()
	{
		return entidadeList;
	}

	public void setEntidadeList(final List<ComboTO> entidadeList)
	{
		this.entidadeList = entidadeList;
	}

	public String getSglEntidade()
	{
		return sglEntidade;
	}

	public void setSglEntidade(final String sglEntidade)
	{
		this.sglEntidade = sglEntidade;
	}

	public long getOrdem()
	{
		return ordem;
	}

	public void setOrdem(final long ordem)
	{
		this.ordem = ordem;
	}

	public String getContexto()
	{
		return contexto;
	}

	public void setContexto(final String contexto)
	{
		this.contexto = contexto;
	}

	public ComboTO toComboTO()
	{
		return new ComboTO(getId(), descricao);
	}

	@Override
	public IPrimaryKey toEntity()
	{
		final Campo campo = new Campo();
		// Only a newly created entity gets a registration date; toEntity(entity) on an existing
		// entity leaves its dataCadastro as it was.
		campo.setDataCadastro(DateUtil.newDate());
		return toEntity(campo);
	}

	@Override
	public IPrimaryKey toEntity(final IPrimaryKey entity)
	{
		// The cast throws ClassCastException for anything but a Campo, and the row's id overwrites
		// the entity's key.
		final Campo ent = (Campo) entity;
		ent.setIdCampo(getId());
		ent.setDescricao(descricao);
		ent.setChave(chave);
		ent.setValorPadrao(valorPadrao);
		ent.setMascara(mascara);
		ent.setTamanhoMin(tamanhoMin);
		ent.setTamanhoMax(tamanhoMax);
		ent.setValorMin(valorMin);
		ent.setValorMax(valorMax);
		ent.setIdnObrigatorio(idnObrigatorio);
		ent.setIdnAtivo(idnAtivo);
		ent.setIdnPermiteVisualizar(idnPermiteVisualizar);
		ent.setIdnPermiteCadastrar(idnPermiteCadastrar);
		ent.setIdnPermiteEditar(idnPermiteEditar);
		ent.setIdnOpcaoFixa(idnOpcaoFixa);
		ent.setOrdem(ordem);
		// The tipo is reloaded by key instead of built from the combo; on a DAOException the stack
		// trace is printed and this call sets no campoTipo.
		if (this.campoTipo != null && this.campoTipo.getId() != null)
		{
			try
			{
				CampoTipo campoTipo = DAOFactory.getDao(CampoTipo.class).findByPk(this.campoTipo.getIdLong());
				campoTipo.setIdCampoTipo(this.campoTipo.getIdLong());
				ent.setCampoTipo(campoTipo);
			}
			catch (DAOException e)
			{
				e.printStackTrace();
			}
		}
		// Turns the numeric entity id back into its code; the sglEntidade field itself is never
		// copied, so changing only that field does not reach the entity.
		if (idEntidade != 0L)
		{
			ECampoDinamicoContexto entidade = ECampoDinamicoContexto.getCampoDinamicoContexto(idEntidade);
			ent.setSglEntidade(entidade.getSgl());
		}
		if (idTipoBusca != 0L)
		{
			// The search type is resolved by id within idEntidade, so the two must belong
			// together; the table name and its code both come from the same enum constant.
			EBuscasCampoDinamico en = EBuscasCampoDinamico.getCampoDinamico(idTipoBusca, idEntidade);
			ent.setNomeTabela(en.getNomeTabela());
			ent.setSglTabela(en.getSgl());
		}
		return ent;
	}

	public Long getIdConfigDadoPessoal() {
		return idConfigDadoPessoal;
	}

	public void setIdConfigDadoPessoal(Long idConfigDadoPessoal) {
		this.idConfigDadoPessoal = idConfigDadoPessoal;
	}
}
