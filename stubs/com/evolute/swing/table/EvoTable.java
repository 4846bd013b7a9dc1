// Stand-in for the outside library: a table of row objects with a bar of actions above it.
package com.evolute.swing.table;

import com.evolute.ui.icon.EvoIcon;
import com.evolute.utils.error.ErrorLogger;
import com.evolute.utils.tables.BaseTable;
import com.evolute.utils.tables.VectorTableModel;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class EvoTable<T> extends JPanel {

	private static final long serialVersionUID = 1L;

	private final VectorTableModel<T> model;
	private final BaseTable table;
	private final JToolBar actions = new JToolBar();
	private final List<EvoTableAdapter<T>> listeners = new ArrayList<>();

	public EvoTable(VectorTableModel<T> model) {
		super(new BorderLayout());
		this.model = model;
		this.table = new BaseTable(model);
		actions.setFloatable(false);
		actions.setVisible(false);
		JPanel top = new JPanel(new BorderLayout());
		top.add(actions, BorderLayout.NORTH);
		top.add(table.getTableHeader(), BorderLayout.SOUTH);
		add(top, BorderLayout.NORTH);
		add(table, BorderLayout.CENTER);
		table.getSelectionModel().addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting()) {
				List<T> selected = getSelectedRows();
				for (EvoTableAdapter<T> listener : listeners) {
					listener.selectionChanged(selected);
				}
			}
		});
	}

	/** A button for the action, named by the tool tip when it has no text. */
	public void addAction(Action action, EvoIcon icon, String text, String tooltip) {
		JButton button = new JButton(action);
		button.setText(text == null ? tooltip : text);
		button.setToolTipText(tooltip);
		try {
			button.setIcon(icon.getIcon());
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		actions.add(button);
	}

	public void setShowActions(boolean show) {
		actions.setVisible(show);
	}

	public void addEvoTableListener(EvoTableAdapter<T> listener) {
		listeners.add(listener);
	}

	public List<T> getSelectedRows() {
		List<T> result = new ArrayList<>();
		for (int row : table.getSelectedRows()) {
			result.add(model.getRowAt(row));
		}
		return result;
	}

	public void clearTable() {
		model.clearAll();
	}

	public void setValues(Collection<? extends T> values) {
		model.setValues(values);
	}

	public List<T> getValues() {
		return model.getValues();
	}
}
