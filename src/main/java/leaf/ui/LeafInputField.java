package leaf.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A field that shows its object. A click on a clickable field fires the property
 * LEAF_PROPERTY_CHANGED_CLICK; a selected field is highlighted.
 */
public class LeafInputField<ObjectClass> extends JLabel {

	private static final long serialVersionUID = 1L;

	private static final Color SELECTED = new Color(180, 210, 255);

	/** The preferred size of the object shown. */
	public Dimension size = null;

	private ObjectClass object = null;
	private boolean clickable = false;

	public LeafInputField() {
		setOpaque(true);
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (clickable) {
					firePropertyChange("LEAF_PROPERTY_CHANGED_CLICK", false, true);
				}
			}
		});
	}

	public void setObject(ObjectClass object) {
		this.object = object;
		setText(object == null ? " " : object.toString());
		size = getPreferredSize();
	}

	public ObjectClass getObject() {
		return object;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
		setEnabled(clickable);
		setCursor(clickable ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
	}

	public void setSelected(boolean selected) {
		setBackground(selected ? SELECTED : null);
	}
}
