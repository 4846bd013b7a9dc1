/*
 * The date field and the Gravar and Cancelar buttons sit on the first row, with a wrapped text
 * area spanning all four columns below. fill picks the record to edit, or null for a new one. For
 * a new record, setEstabelecimento must come first, because Gravar copies that establishment's id
 * into it. Gravar parses the date as dd-MM-yyyy, stores the date and text, saves, and asks the
 * owning EstabelecimentoPanel to reload its history. Cancelar asks the owner to show the history.
 */
package shst.clientes;

import com.evolute.utils.ui.DialogException;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import shst.data.outer.EstabelecimentosData;
import shst.data.outer.HistoricoEstabelecimentoData;

/**
 * Edits one event of an establishment's history: a new one when filled with null.
 */
public class HistoricoEstabelecimentoPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Text that doesn't parse with this pattern throws a ParseException, which the handler below
	 * reports without saving.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	private final JTextField dataText = new JTextField();
	private final JTextArea textoText = new JTextArea();
	private EstabelecimentosData estabelecimento;
	private HistoricoEstabelecimentoData historico;

	public HistoricoEstabelecimentoPanel(final EstabelecimentoPanel owner) {
		super(new TableLayout(new double[] { TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED },
				new double[] { TableLayout.PREFERRED, TableLayout.FILL }));
		textoText.setLineWrap(true);
		textoText.setWrapStyleWord(true);
		JButton gravarButton = new JButton("Gravar");
		JButton cancelarButton = new JButton("Cancelar");
		add(new JLabel("Data"), new TableLayoutConstraints(0, 0));
		add(dataText, new TableLayoutConstraints(1, 0));
		add(gravarButton, new TableLayoutConstraints(2, 0));
		add(cancelarButton, new TableLayoutConstraints(3, 0));
		add(new JScrollPane(textoText), new TableLayoutConstraints(0, 1, 3, 1));
		gravarButton.addActionListener(e -> {
			try {
				// After the first save historico is no longer null, so pressing Gravar again
				// updates the same record instead of inserting another.
				if (historico == null) {
					historico = new HistoricoEstabelecimentoData();
					historico.set("estabelecimento_id", estabelecimento.getId());
				}
				historico.set("data", dateFormat.parse(dataText.getText().trim()));
				historico.set("texto", textoText.getText());
				historico.save();
				owner.reloadHistorico();
			} catch (Exception ex) {
				DialogException.showExceptionMessage(ex, "Erro a gravar o evento (data dd-mm-aaaa)", false);
			}
		});
		cancelarButton.addActionListener(e -> owner.showHistorico());
	}

	public void setEstabelecimento(EstabelecimentosData estabelecimento) {
		this.estabelecimento = estabelecimento;
	}

	/** A new event starts with today's date. */
	public void fill(Object value) {
		historico = (HistoricoEstabelecimentoData) value;
		// A stored event without a date shows an empty field.
		Date data = historico == null ? new Date() : (Date) historico.get("data");
		dataText.setText(data == null ? "" : dateFormat.format(data));
		textoText.setText(historico == null ? "" : (String) historico.get("texto"));
	}
}
