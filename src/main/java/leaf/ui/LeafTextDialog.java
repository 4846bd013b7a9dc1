/*
 * A modal, undecorated text-entry dialog that switches between a compact one-row layout and a
 * larger, resizable two-row one. The constructor applies the starting mode, centres and shows the
 * dialog, and blocks there until OK or X closes it. After OK, getText holds the edited text; after
 * X, it holds the default. Each toggle swaps the layout, the text area's preferred size and the
 * button label, then re-adds the components and resizes the dialog to fit.
 */
package leaf.ui;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextArea;

public class LeafTextDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	private static final Dimension buttonSize = new Dimension(30, 20);
	private static final Dimension textSize = new Dimension(200, 20);
	private static final Dimension expandedTextSize = new Dimension(300, 200);
	
	private String text = null;
	private String defaultText = null;
	/**
	 * The current mode; the constructor overwrites it with its argument, and the +/- button flips
	 * it.
	 */
	private boolean expanded = true;

	private final JTextArea textArea = new JTextArea();
	private final JButton expandButton = new JButton("+");
	private final JButton okButton = new JButton("Ok");
	private final JButton cancelButton = new JButton("X");
    private TableLayout layout = null;
    private TableLayout expandedLayout = null;
	
    public LeafTextDialog(LeafWindow parentFrame, JComponent parent, String defaultText, boolean expand) {
    	super(parentFrame);
    	// A null default becomes an empty string, so getText never returns null.
    	this.defaultText = defaultText == null ? "" : defaultText;
    	text = this.defaultText;
    	setModal(true);
    	
    	textArea.setText(text);
		expandButton.setPreferredSize(buttonSize);
		cancelButton.setPreferredSize(buttonSize);
		okButton.setPreferredSize(buttonSize);

		setupLayout();
		
		setUndecorated(true);
		setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
		getRootPane().setWindowDecorationStyle(JRootPane.PLAIN_DIALOG);
		
		this.expanded = expand;
		
		expand(expand);
		// Centred once the size is set.
		setLocationRelativeTo(null);
		addListeners();
		setVisible(true);

    }
    
    private void setupLayout() {

		// Compact grid: the expand button, the text in the filling column, then OK and X, all on
		// one row.
		double[] cols = new double[]{TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED};
		double[] rows = new double[]{TableLayout.PREFERRED};
		layout = new TableLayout(cols, rows);
		
		cols = new double[]{TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED};
		// The second, filling row lets the text area grow downward when the expanded dialog is
		// resized.
		rows = new double[]{TableLayout.PREFERRED, TableLayout.FILL};
		expandedLayout = new TableLayout(cols, rows);

    }
    
    private void placeComponents(boolean expand) {
    	// The previous mode's components and filler panels go first.
    	getContentPane().removeAll();
    	if (expand) {
		    getContentPane().add(expandButton, new TableLayoutConstraints(0, 0));
		    // Empty panels fill the lower cells under the buttons while the text area spans both
		    // rows.
		    getContentPane().add(new JPanel(), new TableLayoutConstraints(0, 1));
			getContentPane().add(textArea, new TableLayoutConstraints(1, 0, 1, 1));
			getContentPane().add(okButton, new TableLayoutConstraints(2, 0));
			getContentPane().add(cancelButton, new TableLayoutConstraints(3, 0));
			getContentPane().add(new JPanel(), new TableLayoutConstraints(2, 1, 3 , 1));
		} else {
		    getContentPane().add(expandButton, new TableLayoutConstraints(0, 0));
			getContentPane().add(textArea, new TableLayoutConstraints(1, 0));
			getContentPane().add(okButton, new TableLayoutConstraints(2, 0));
			getContentPane().add(cancelButton, new TableLayoutConstraints(3, 0));
		}
    	
		((JComponent) getContentPane()).setBorder(BorderFactory.createRaisedBevelBorder());
		// Resizing after every placement makes the dialog shrink or grow to the new mode's
		// preferred size.
		setSize(getLayout().preferredLayoutSize(getRootPane()));
    }
    
    private void setupComponents(boolean expand) {
		getContentPane().setLayout(expand ? expandedLayout : layout);
    	// This preferred size drives the dialog size: 200 by 20 when compact, 300 by 200 when
    	// expanded.
    	textArea.setPreferredSize(expand ? expandedTextSize : textSize);
		expandButton.setText(expand ? "-" : "+");

		placeComponents(expand);
    }
    
    private void expand(boolean expand) {
    	setupComponents(expand);
    	// Only the expanded mode can be resized by the user.
    	setResizable(expand);
    }
    
    private void addListeners() {
		expandButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				expanded = !expanded; 
				expand(expanded);
				}
			}	
		);
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				text = textArea.getText();
				close();
			}
		});
		cancelButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
			// Cancelling discards the edits, so getText returns the default text.
			text = defaultText;
			close();
		}});
    }

    public String getText() {
        return text;
    }
    
    public void close() {
    	setVisible(false);
    	dispose();
    }
}
