/*
 * Wraps a one-line text field or a word-wrapping text area with Save and Revert buttons. The
 * buttons are enabled only while the text differs from the last saved value and passes the
 * optional validator. setValue sets that baseline. Save publishes the edit as an ACTION_SAVE
 * property change on this panel and adopts it as the new baseline, while Revert restores the
 * baseline and publishes ACTION_REVERT.
 */
package leaf.ui;

import com.evolute.adt.Validator;
import com.evolute.swing.factories.ButtonFactory;
import com.evolute.utils.ui.text.CopyPasteHandler;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.JTextComponent;

import shst.spellchecker.SHSTSpellChecker;

public class LeafTextAreaEditor extends JPanel {
	
	public static final String ACTION_SAVE = "ACTION_SAVE";
	public static final String ACTION_REVERT = "ACTION_REVERT";

	private static final long serialVersionUID = 1L;
	
    private static final String ICON_NAME_SAVE = LeafUIConstants.ICON_SAVE;
    private static final String ICON_NAME_REVERT = LeafUIConstants.ICON_REVERT;

	private final JButton buttonSave = ButtonFactory.getButton("Guardar", ICON_NAME_SAVE);
	private final JButton buttonRevert = ButtonFactory.getButton("Reverter", ICON_NAME_REVERT);
	
	private final JTextComponent fieldText;
	private final JScrollPane scroll;
	
	private final Validator<String> validator;
	
	/**
	 * The baseline that the caret check compares against; it is never null, as setValue maps null
	 * to an empty string.
	 */
	private String initialValue = "";
	
    public LeafTextAreaEditor(Validator<String> validator) {
    	this(validator, false);
    }
    
    public LeafTextAreaEditor(Validator<String> validator, boolean oneLine) {
    	super();
    	this.validator = validator;
		this.fieldText = oneLine ? new JTextField() : new JTextArea();
		this.scroll = new JScrollPane(fieldText);
    	startupComponents(oneLine);
    	startupLayout(oneLine);
    	placeComponents(oneLine);
    	setupListeners();
    	
    	// The buttons start disabled until an edit differs from the baseline.
    	enableButtons(false);
    }
    
    public void setValue(String value) {
    	// The baseline is set before the text so that any caret check triggered by setText already
    	// compares against the new value.
    	this.initialValue = value == null ? "" : value;
    	this.fieldText.setText(initialValue);
    }
    
    private void startupComponents(boolean oneLine) {
    	if (!oneLine) {
    		((JTextArea) fieldText).setWrapStyleWord(true);
    		((JTextArea) fieldText).setLineWrap(true); 
    	} 
    	new CopyPasteHandler(fieldText);
		
		scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		buttonSave.setMargin(new Insets(0,0,0,0));
		buttonRevert.setMargin(new Insets(0,0,0,0));
		
		SHSTSpellChecker.getInstance().attachSpellCheckToComponent(fieldText);
    }
    
    private void startupLayout(boolean oneLine) {
    	TableLayout layout = null;
    	if (!oneLine) {
    		// The text takes the spare width and the buttons their minimum size. In multi-line
    		// mode the buttons sit in the top row and the text spans all three columns below them.
    		layout = new TableLayout(new double[] {TableLayout.FILL, TableLayout.MINIMUM, TableLayout.MINIMUM}, new double[] {TableLayout.MINIMUM, TableLayout.FILL});
    	} else {
    		// One-line mode has a single row: the text field in the filling column and the two
    		// buttons beside it.
    		layout = new TableLayout(new double[] {TableLayout.FILL, TableLayout.MINIMUM, TableLayout.MINIMUM}, new double[] {TableLayout.MINIMUM});
    	}
		setLayout(layout);
    }
    
    private void placeComponents(boolean oneLine) {
    	if (!oneLine) {
    		add(scroll, new TableLayoutConstraints(0, 1, 2, 1));
    		add(buttonSave, new TableLayoutConstraints(1, 0));
    		add(buttonRevert, new TableLayoutConstraints(2, 0));
    	} else {
    		// A single-line field is placed without the scroll pane.
    		add(fieldText, new TableLayoutConstraints(0, 0));
    		add(buttonSave, new TableLayoutConstraints(1, 0));
    		add(buttonRevert, new TableLayoutConstraints(2, 0));
    	}
    }
    
    private void setupListeners() {
    	buttonSave.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
    		save();
    	}});
    	buttonRevert.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
    		revert();
    	}});
    	fieldText.addCaretListener(new CaretListener() { public void caretUpdate(CaretEvent e) {
    		// Example: with baseline "abc" and no validator, typing "abcd" enables both buttons
    		// and deleting back to "abc" disables them; with a validator, invalid text keeps them
    		// off.
    		enableButtons(!initialValue.equals(fieldText.getText()) && (validator == null || validator.isValid(fieldText.getText())));
    	}});
    }
    
    private void enableButtons(boolean enable) {
		buttonRevert.setEnabled(enable);
		buttonSave.setEnabled(enable);
    }
    
    private void save() {
    	enableButtons(false);
    	// Fired before the baseline moves, so listeners get the previously saved text as the old
    	// value.
    	firePropertyChange(ACTION_SAVE, initialValue, fieldText.getText());
    	initialValue = fieldText.getText();
    }
    
    private void revert() {
    	// The discarded text is kept so the revert event can report it as the old value.
    	String text = fieldText.getText();
    	fieldText.setText(initialValue);
    	enableButtons(false);
    	firePropertyChange(ACTION_REVERT, text, initialValue);
    }
    
    public void setEnabled(boolean enabled) {
    	// Only the text component changes state; the buttons keep theirs, and enabling also moves
    	// focus to the text.
    	fieldText.setEnabled(enabled);
        if (enabled) {
        	fieldText.requestFocusInWindow();
        }
    }
}
