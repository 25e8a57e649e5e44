/*
 * Translates between HorarioLaboralTO and HorarioLaboralEntity on top of ASlickGridParser, filling
 * in the weekdays and the user links by hand after the inherited conversion. Inbound, the weekdays
 * arrive as a comma-separated string of numbers and the user links as a TO list. Outbound, the
 * entity is first reloaded from the Repository so the child lists reflect what is stored.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model;

import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.to.HorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.UsuarioHorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.diasemanalaboral.model.DiaSemanaLaboralBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.diasemanalaboral.model.DiaSemanaLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.model.UsuarioHorarioLaboralBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.model.UsuarioHorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser class for HorarioLaboral parsing
 *
 */
public class HorarioLaboralParser extends ASlickGridParser<HorarioLaboralEntity, HorarioLaboral, HorarioLaboralTO> {
    
	public HorarioLaboralParser() {
        super(HorarioLaboralEntity.class, HorarioLaboralTO.class);
    }
	
	@Override
	public HorarioLaboralEntity parseEntity(HorarioLaboralTO to) throws WSException {
		HorarioLaboralEntity entity = super.parseEntity(to);
		
		String d = to.getDiasSemana();
		
		// Only a non-empty string replaces the weekdays; null or "" leaves whatever the base parse
		// produced. For example, "1,3,5" clears the list and adds three children with days 1, 3
		// and 5. A token such as " 2", or the empty token in "1,,3", makes new Long throw
		// NumberFormatException.
		if (d != null && d.length() > 0) {
			String[] dias = d.split(",");
			
			entity.clearDiasSemanaLaboral();
			
			for (String string : dias) {
				DiaSemanaLaboralEntity diaEntity = new DiaSemanaLaboralBuilder().create();
				diaEntity.setDiaSemana(new Long(string));
				
				entity.addDiaSemanaLaboral(diaEntity);
			}
		}
		
		// This loop does not clear the entity's existing user links; it appends one new
		// UsuarioHorarioLaboralEntity for each TO, copying only the user id and the access flag.
		if (to.getUsuariolaboralTOList() != null && to.getUsuariolaboralTOList().size() > 0) {
		    for (UsuarioHorarioLaboralTO uhlTO : to.getUsuariolaboralTOList()) {
                UsuarioHorarioLaboralEntity UHLEntity = new UsuarioHorarioLaboralBuilder().create();
                UHLEntity.setIdUsuario(uhlTO.getIdUsuario());
                UHLEntity.setIdnBloquearAcesso(uhlTO.getIdnBloquearAcesso());
                entity.addUsuarioHorarioLaboral(UHLEntity);
            }
		}
		
		return entity;
	}
	
	@Override
	public HorarioLaboralTO parseTO(HorarioLaboralEntity entity) {
	    // Reloads by primary key so the TO reflects the stored children. When nothing is found,
	    // the entity passed in is used as it is.
	    HorarioLaboralEntity entityAtualizada = Repository.get(HorarioLaboralEntity.class).getByPk(entity.getPK());
	    if (entityAtualizada != null) {
	        entity = entityAtualizada;
	    }
        HorarioLaboralTO to = super.parseTO(entity);
		
		StringBuffer dias = new StringBuffer();
		List<DiaSemanaLaboralEntity> list = entity.getDiaSemanaLaboralList();
		
		// Joins the weekdays with commas and no trailing separator, so days 2 and 4 give "2,4" and
		// an empty list gives "".
		for (int i = 0; i < list.size(); i++) {
			dias.append(list.get(i).getDiaSemana());
			if (i != list.size()-1) {
				dias.append(",");
			}
		}
		
		to.setDiasSemana(dias.toString());
		to.setIdHorarioLaboral(entity.getPK());
				
		if (entity.getUsuarioHorarioLaboralList() != null && entity.getUsuarioHorarioLaboralList().size() > 0) {
		    List<UsuarioHorarioLaboralTO> toList = new ArrayList<UsuarioHorarioLaboralTO>();
		    for (UsuarioHorarioLaboralEntity uhlEntity : entity.getUsuarioHorarioLaboralList()) {
		        UsuarioHorarioLaboralTO uhlTO = new UsuarioHorarioLaboralTO();
		        // The user id goes into the TO's generic id field. The schedule id is read back
		        // through each link's HorarioLaboral reference.
		        uhlTO.setId(uhlEntity.getIdUsuario());
		        uhlTO.setIdHorarioLaboral(uhlEntity.getHorarioLaboral().getPK());
		        toList.add(uhlTO);		        
            }
		    to.setUsuariolaboralTOList(toList);
		}
		
		// A primary key other than 0 marks the TO as persisted; otherwise the flag keeps whatever
		// value the base parse or the TO default gave it.
		if (entity.getPK() != 0l) {
		    to.setIdnPersistido(true);
		}
		
		return to;
	}
}
