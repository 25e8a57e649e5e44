/*
 * Converts between a Departamento entity and a grid-row object: the IPrimaryKey constructor copies
 * entity fields out, and toEntity copies them back. The parent department and responsible user
 * travel as ComboTO pairs of key and label, and on the way back they are rebuilt as new entities
 * that hold only the key.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.to.departamento;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class DepartamentoTO extends ASlickGridKey
{
	private String descricao;
	private String observacao;
	private ComboTO departamentoSuperior;
	private byte   idnAtivo;
	private ComboTO usuarioResponsavel;

	public DepartamentoTO()
	{
		super();
	}

	/**
	 * The argument must be a Departamento, or the cast throws ClassCastException; rows built here
	 * take the entity's primary key as grid id and are marked persisted.
	 */
	public DepartamentoTO(IPrimaryKey IPK)
	{
		super();

		final Departamento departamento = (Departamento) IPK;

		this.descricao       = departamento.getDescricao();
		this.observacao      = departamento.getObservacao();
		this.setIdnAtivo(departamento.getIdnAtivo());

		// A null parent or responsible user leaves the matching ComboTO null, which toEntity then
		// skips.
		if (departamento.getDepartamentoSuperior() != null)
		{
			this.setDepartamentoSuperior(new ComboTO(departamento.getDepartamentoSuperior().getPK(), departamento.getDepartamentoSuperior().getDescricao()));
		}

		if (departamento.getUsuarioResponsavel() != null)
		{
			this.setUsuarioResponsavel(new ComboTO(departamento.getUsuarioResponsavel().getPK(), departamento.getUsuarioResponsavel().getNome()));
		}

		this.setId(departamento.getPK());
		this.setIdnPersistido(true);
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}

	public ComboTO getDepartamentoSuperior()
	{
		return departamentoSuperior;
	}

	public void setDepartamentoSuperior(ComboTO departamentoSuperior)
	{
		this.departamentoSuperior = departamentoSuperior;
	}

	public ComboTO getUsuarioResponsavel()
	{
		return usuarioResponsavel;
	}

	public void setUsuarioResponsavel(ComboTO usuarioResponsavel)
	{
		this.usuarioResponsavel = usuarioResponsavel;
	}

	/**
	 * Writes this object's values into the given entity, which must be a Departamento, and returns
	 * that same instance.
	 */
	@Override
	public Departamento toEntity(IPrimaryKey pEntity)
	{
		final Departamento departamento = (Departamento) pEntity;

		departamento.setObservacao(observacao);
		departamento.setDescricao(descricao);
		departamento.setIdnAtivo(this.getIdnAtivo());

		// A null combo never calls the setter, so the entity keeps whatever parent it already had;
		// otherwise the new Departamento carries only the combo's key.
		if(departamentoSuperior != null)
		{
			final Departamento departamentoS = new Departamento();
			departamentoS.setPK(departamentoSuperior.getIdLong());
			departamento.setDepartamentoSuperior(departamentoS);
		}

		if(usuarioResponsavel != null)
		{
			final Usuario usuarioR = new Usuario();
			usuarioR.setPK(usuarioResponsavel.getIdLong());
			departamento.setUsuarioResponsavel(usuarioR);
		}

		// The grid id overwrites the entity's key, so toEntity() on a fresh Departamento yields
		// one keyed by this row.
		departamento.setPK(this.getId());

		return departamento;
	}

	@Override
	public Departamento toEntity()
	{
		return toEntity(new Departamento());
	}

	public byte getIdnAtivo()
	{
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo)
	{
		this.idnAtivo = idnAtivo;
	}
}
