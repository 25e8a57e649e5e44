/*
 * Carries one working-hours schedule for grid display, built from a HorarioLaboral entity. The
 * entity constructor copies the scalar fields, refreshes the entity through its DAO, and then
 * flattens its weekday list into a comma-separated string with
 * formataDiaSemanaLaboralListForString. The id is kept in the ASlickGridKey superclass and is
 * reached through getIdHorarioLaboral and setIdHorarioLaboral. Instances sort by ordem.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IHorarioLaboralDAO;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.List;

public class HorarioLaboralTO extends ASlickGridKey implements Comparable<HorarioLaboralTO> {

	/**
	 * Neither constructor fills this list; only its setter does.
	 */
	private List<UsuarioHorarioLaboralTO> usuariolaboralTOList;
	private String descricao;
	private String horaInicio;
	private String horaFim;
	private long ordem;
	private String diasSemana;
	private byte idnHoraExtra;
	private byte idnBancoHoras;
	
	public HorarioLaboralTO(){
		
	}
	
	public HorarioLaboralTO(IPrimaryKey IPK) {

		
		HorarioLaboral horarioLaboral = (HorarioLaboral)IPK;
		
		// On DAOException the stack trace is printed and the object keeps whatever was set before
		// the failure, so diasSemana and the two flags can stay at their defaults.
		try{
			
			this.setId(horarioLaboral.getIdHorarioLaboral());
			this.descricao = horarioLaboral.getDescricao();
			this.horaInicio = horarioLaboral.getHoraInicio();
			this.horaFim = horarioLaboral.getHoraFim();
			this.ordem = horarioLaboral.getOrdem();
			
			IHorarioLaboralDAO dslDAO = (IHorarioLaboralDAO) DAOFactory.getDao(HorarioLaboral.class);		
			// The weekday list and the two flags are read only after this refresh of the entity.
			dslDAO.refresh(horarioLaboral);
			
			List<DiaSemanaLaboral> diasSemanaList = horarioLaboral.getDiaSemanaLaboralList();
			this.diasSemana =  formataDiaSemanaLaboralListForString(diasSemanaList);
			
			this.idnHoraExtra = horarioLaboral.getIdnHoraExtra();
			this.idnBancoHoras = horarioLaboral.getIdnBancoHoras();
			
		}catch(DAOException e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Joins each day's getDiaSemana value with commas and leaves no trailing separator. Days 2, 4
	 * and 6 give "2,4,6", and an empty list gives an empty string.
	 */
	public static String formataDiaSemanaLaboralListForString(List<DiaSemanaLaboral> diasSemanaList){
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < diasSemanaList.size(); i++){
			sb.append(String.valueOf(diasSemanaList.get(i).getDiaSemana()));
			if(i != diasSemanaList.size() - 1){
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * The id has no field in this class; it lives in ASlickGridKey.
	 */
	public long getIdHorarioLaboral() {
		return this.getId();
	}

	public void setIdHorarioLaboral(long idHorarioLaboral) {
		this.setId(idHorarioLaboral);
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public String getHoraFim() {
		return horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public String getDiasSemana() {
		return diasSemana;
	}

	public void setDiasSemana(String diasSemana) {
		this.diasSemana = diasSemana;
	}

	public byte getIdnHoraExtra() {
		return idnHoraExtra;
	}

	public void setIdnHoraExtra(byte idnHoraExtra) {
		this.idnHoraExtra = idnHoraExtra;
	}

	public byte getIdnBancoHoras() {
		return idnBancoHoras;
	}

	public void setIdnBancoHoras(byte idnBancoHoras) {
		this.idnBancoHoras = idnBancoHoras;
	}

	public IPrimaryKey toEntity() {
		return null;
	}

	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public List<UsuarioHorarioLaboralTO> getUsuariolaboralTOList() {
		return usuariolaboralTOList;
	}

	public void setUsuariolaboralTOList(
			List<UsuarioHorarioLaboralTO> usuariolaboralTOList) {
		this.usuariolaboralTOList = usuariolaboralTOList;
	}
	
	@Override
	public int compareTo(HorarioLaboralTO other) {
		// Explicit comparisons, rather than a subtraction, keep the sign right for any long
		// values, where a difference cast to int could wrap. An ordem of 3 against 7 gives -1.
		return ordem < other.ordem ? -1 : ordem == other.ordem ? 0 : 1;
	}
}
