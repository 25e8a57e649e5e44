package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.list;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroOrdenacaoActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.adapter.RotaCadastroOrdenacaoAdapter;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lista dos clientes selecionados para a rota, que podem ser reordenados: um toque longo pega o
 * cliente e, arrastando, ele troca de lugar com as linhas por onde passa, ate soltar. getItens
 * devolve os clientes na ordem mostrada.
 */
@SuppressWarnings("NullableProblems")
public class RotaCadastroOrdenacaoListView extends ListView {

	private RotaCadastroOrdenacaoAdapter adapter;

	/**
	 * Posicao atual do cliente sendo arrastado, ou INVALID_POSITION fora de um arraste.
	 */
	private int posicaoArrastada = INVALID_POSITION;

	public RotaCadastroOrdenacaoListView(RotaCadastroOrdenacaoActivity activity) {
		super(activity);

		long idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
		IRotaCadastroFacadeFactory factory = ServiceManager.get(IRotaCadastroFacadeFactory.class);
		IRotaCadastroFacade facade = factory.create(idUsuario);

		// Copia, para que a ordem so chegue a fachada quando a tela confirmar.
		List<RotaCadastroClientesTO> itens = new ArrayList<RotaCadastroClientesTO>(facade.getParceiroLocalListSelecionados());
		this.adapter = new RotaCadastroOrdenacaoAdapter(activity, itens);
		this.setAdapter(this.adapter);
		this.setBackgroundColor(0x00000000);
		this.setCacheColorHint(0x00000000);

		this.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				posicaoArrastada = position;
				view.setPressed(true);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (posicaoArrastada != INVALID_POSITION) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_MOVE:
				int posicao = pointToPosition((int) event.getX(), (int) event.getY());
				if (posicao != INVALID_POSITION && posicao != posicaoArrastada) {
					List<RotaCadastroClientesTO> itens = adapter.getItens();
					// Anda uma linha por vez, para que as linhas do meio so desloquem uma posicao.
					int passo = posicao > posicaoArrastada ? 1 : -1;
					while (posicaoArrastada != posicao) {
						Collections.swap(itens, posicaoArrastada, posicaoArrastada + passo);
						posicaoArrastada += passo;
					}
					adapter.notifyDataSetChanged();
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				posicaoArrastada = INVALID_POSITION;
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	public List<RotaCadastroClientesTO> getItens() {
		return this.adapter.getItens();
	}
}
