// Stand-in for the outside library: a JTable over a VectorTableModel.
package com.evolute.utils.tables;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class BaseTable extends JTable {

	private static final long serialVersionUID = 1L;

	private int toolTipColumn = -1;
	private TableCellRenderer renderer;

	public BaseTable(VectorTableModel<?> model) {
		super(model);
	}

	/** Each cell shows the value of this column of its row as its tool tip. */
	public void setToolTipColumn(int col) {
		toolTipColumn = col;
	}

	@Override
	public String getToolTipText(java.awt.event.MouseEvent e) {
		int row = rowAtPoint(e.getPoint());
		Object value = toolTipColumn < 0 || row < 0 ? null : getModel().getValueAt(row, toolTipColumn);
		return value == null ? null : value.toString();
	}

	public void fixColumnWidth(int col, int width) {
		TableColumn column = getColumnModel().getColumn(col);
		column.setMinWidth(width);
		column.setMaxWidth(width);
		column.setPreferredWidth(width);
	}

	public void setNonResizableNorReordable() {
		getTableHeader().setResizingAllowed(false);
		getTableHeader().setReorderingAllowed(false);
	}

	/** The renderer of every cell. */
	public void setTableCellRenderer(TableCellRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int col) {
		return renderer == null ? super.getCellRenderer(row, col) : renderer;
	}
}
