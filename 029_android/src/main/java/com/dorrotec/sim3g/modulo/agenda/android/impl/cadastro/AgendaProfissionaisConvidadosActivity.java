/*
 * Reads the intent extras, fetches the invitations through a facade built for the appointment and
 * the logged-in user, and splits them once into two lists by the refusal flag. The layout is built
 * in code: a three-column grid for the non-refused list, and a frame below it that holds a fresh
 * AgendaProfissionalRecusadosFragment. Both lists live for the lifetime of this activity instance.
 * getListaRecusados returns the refused list itself, not a copy. Any failure during setup is
 * passed to AndroidExceptionHandler.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Profissionais convidados de um agendamento: os que nao recusaram o convite numa grade, e os
 * que recusaram abaixo dela (AgendaProfissionalRecusadosFragment). Recebe os extras
 * "idsUsuarios" (long[]), "idAgendamento" e "isUsuarioGerador".
 */
public class AgendaProfissionaisConvidadosActivity extends ActionBarActivity {

	/**
	 * Filled only in onCreate. A recreated activity is a new instance, so it fetches the lists
	 * again.
	 */
	private final List<AgendaConviteTO> listaConvidados = new ArrayList<AgendaConviteTO>();
	private final List<AgendaConviteTO> listaRecusados = new ArrayList<AgendaConviteTO>();
	private static final String TAG_RECUSADOS = "recusados";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			long[] idsUsuarios = getIntent().getLongArrayExtra("idsUsuarios");
			long idAgendamento = getIntent().getLongExtra("idAgendamento", 0L);
			boolean isUsuarioGerador = getIntent().getBooleanExtra("isUsuarioGerador", false);

			// A missing idsUsuarios extra gives an empty array, and the facade is still asked for
			// invitations.
			Long[] ids = new Long[idsUsuarios != null ? idsUsuarios.length : 0];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = idsUsuarios[i];
			}

			// The id of the user in the current session, used together with idAgendamento to
			// create the facade.
			long idUsuarioLogado = ServiceManager.get(ILoginController.class).getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
			IAgendamentoFacade facade = ServiceManager.get(IAgendamentoFacadeFactory.class).createFrom(idAgendamento, idUsuarioLogado);
			for (AgendaConviteTO convite : facade.getAgendaConvites(ids, isUsuarioGerador)) {
				// Only the value 1 counts as refused. Any other value, 0 included, places the
				// invitation in the grid.
				if (convite.getIdnRecusado() == 1) {
					listaRecusados.add(convite);
				} else {
					listaConvidados.add(convite);
				}
			}

			LinearLayout root = new LinearLayout(this);
			root.setOrientation(LinearLayout.VERTICAL);
			root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			root.addView(new WsLabel(this, AppMessages.get("standard.agenda.profissionais.convidados")));
			GridView grade = new GridView(this);
			// Height 0 with weight 1 on both the grid and the frame splits the height left after
			// the two labels equally between them.
			grade.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
			grade.setGravity(Gravity.CENTER);
			grade.setNumColumns(3);
			grade.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			grade.setAdapter(new AgendaProfissionaisConvidadosGradeAdapter(this, listaConvidados));
			root.addView(grade);

			root.addView(new WsLabel(this, AppMessages.get("standard.agenda.profissionais.recusados")));
			FrameLayout frameRecusados = new FrameLayout(this);
			// A container needs an id for the fragment transaction. The id is generated again on
			// every onCreate.
			frameRecusados.setId(View.generateViewId());
			frameRecusados.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
			root.addView(frameRecusados);

			setContentView(root);

			// Removes any fragment with this tag that super.onCreate restored from an earlier
			// instance, so only the fragment added next sits in the new frame.
			if (getSupportFragmentManager().findFragmentByTag(TAG_RECUSADOS) != null) {
				getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag(TAG_RECUSADOS)).commit();
			}
			getSupportFragmentManager().beginTransaction().add(frameRecusados.getId(), new AgendaProfissionalRecusadosFragment(), TAG_RECUSADOS).commit();
		} catch (Exception e) {
			// If the exception comes before setContentView, the activity is left without content.
			AndroidExceptionHandler.handle(e);
		}
	}

	public List<AgendaConviteTO> getListaRecusados() {
		return listaRecusados;
	}
}
