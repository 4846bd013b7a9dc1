/*
 * A small window that shows the chosen company and establishment and has a button that opens a
 * TecnicoEditor owned by the window.
 */
package shst.higiene.trabalho.marcacoes;

import com.evolute.utils.error.ErrorLogger;
import com.evolute.utils.tracker.TrackableWindow;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;

import shst.ui.SHSTFrame;

/**
 * The HS work appointments of a company's establishment, and the technicians who make them.
 */
public class MarcacoesHSTrabalhoWindow extends SHSTFrame implements MarcacoesHSTrabalhoInterface, TrackableWindow {

	private static final long serialVersionUID = 1L;

	private final JLabel labelEstabelecimento = new JLabel(" ");

	public MarcacoesHSTrabalhoWindow() {
		setTitle("Marcações de HS Trabalho");
		JButton tecnicosButton = new JButton("Técnicos");
		// Each click builds a new TecnicoEditor owned by this frame; a failure while opening it is
		// logged and shown instead of escaping the event thread.
		tecnicosButton.addActionListener(e -> {
			try {
				new TecnicoEditor(this).setVisible(true);
			} catch (Exception ex) {
				ErrorLogger.logExceptionAndShow(ex);
			}
		});
		getContentPane().add(labelEstabelecimento, BorderLayout.CENTER);
		getContentPane().add(tecnicosButton, BorderLayout.EAST);
		setSize(600, 120);
		setLocationRelativeTo(null);
	}

	@Override
	public void setEmpresaAndEstabelecimento(Integer empresaID, Integer estabelecimentoID) throws Exception {
		// Only the label changes; the ids are used for nothing else.
		labelEstabelecimento.setText(describe(empresaID, estabelecimentoID));
	}
}
