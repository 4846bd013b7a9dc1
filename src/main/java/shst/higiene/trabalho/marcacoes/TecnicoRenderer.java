/*
 * A table cell renderer that paints technician colour cells as plain swatches and every other cell
 * with the table's normal colours.
 */
package shst.higiene.trabalho.marcacoes;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import shst.higiene.HigieneDataProvider;

/**
 * Paints the colour column (2), which holds an index into CORES_TECNICOS, as a swatch.
 */
public class TecnicoRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Only a non-null value in column 2 counts as a colour index, and its text is blanked so
		// the swatch shows alone.
		boolean cor = column == 2 && value != null;
		Component component = super.getTableCellRendererComponent(table, cor ? "" : value, isSelected, hasFocus, row, column);
		// Other cells get their background reset on every call, because one renderer component
		// paints many cells; an index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
		component.setBackground(cor ? HigieneDataProvider.CORES_TECNICOS[(Integer) value] : isSelected ? table.getSelectionBackground() : table.getBackground());
		return component;
	}
}
