package leaf.ui;

import javax.swing.JFrame;

/**
 * The frame that owns the leaf dialogs.
 */
public class LeafWindow extends JFrame {

	private static final long serialVersionUID = 1L;

	public LeafWindow(String title) {
		super(title);
	}
}
