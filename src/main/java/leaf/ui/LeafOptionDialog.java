/*
 * Shows a modal, undecorated pick list built from a map's keys and values, and records which keys
 * the user clicks. Each constructor fills the chosen and enabled maps. Then startup stores the
 * source map, lays out the optional message, the option fields and an optional button, and opens
 * the dialog. Because the dialog is modal, setVisible blocks inside the constructor until close
 * runs. A click listener on each field toggles the field's key in the selected list, finding the
 * key from the field's value through getKeyForValue, and callers read getOption or getSelected
 * after the constructor returns.
 */
package leaf.ui;

import com.evolute.adt.OrderedMap;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;

public class LeafOptionDialog<KeyClass> extends JDialog {

    /**
     * Width floor and row height for option fields; the height plus the 3-pixel gap sets both the
     * scroll step and the list height.
     */
    private final Dimension OPTION_SIZE = new Dimension(200, 20);
    private final Dimension BUTTON_SIZE = new Dimension(200, 20);
    /**
     * Above this many options the list stops growing and a vertical scroll bar is always shown.
     */
    private final int MAX_VISIBLE_OPTIONS = 20;

	private static final long serialVersionUID = 1L;
    
	private final String CANCEL_LABEL = "Cancelar";
	private String okLabel = null;

	private final JLabel labelMessage = new JLabel();
    private final JPanel optionsPanel = new JPanel();
    private final JScrollPane optionsScrollPane = new JScrollPane();
    private boolean cancelActive = true;
    
    private final LeafInputField<String> submitButton = new LeafInputField<String>();
    
    private Map<KeyClass, ? extends Object> map = null;
    private OrderedMap<KeyClass> orderedMap = null;
    
    /**
     * Keys the user has picked, in the order they were added; in the ordered constructor the
     * preset choices come first.
     */
    private final List<KeyClass> selected = new ArrayList<KeyClass>();
    private Map<KeyClass, Boolean> mapEnabledForKey = null;
	private Map<KeyClass, Boolean> mapChosenForKey = null;
    private String message = null;
    private boolean ordered = false;
    
    public LeafOptionDialog(LeafWindow owner, Map<KeyClass, ? extends Object> map, String message) {
    	super(owner);
    	mapEnabledForKey = new HashMap<KeyClass, Boolean>();
    	mapChosenForKey = new HashMap<KeyClass, Boolean>();
    	this.message = message;
    	// Single-choice mode: no button is added, every key is clickable, and since okLabel stays
    	// null the first click closes the dialog.
    	cancelActive = false;
    	
    	for (KeyClass k : map.keySet()) {
    		mapEnabledForKey.put(k, true);
    	}
    	
    	startup(map, null);
    }
    
	public LeafOptionDialog(LeafWindow owner, OrderedMap<KeyClass> orderedMap, Map<KeyClass, Boolean> mapChosenForKey, Map<KeyClass, Boolean> mapEnabledForKey, String message, String okButton) {
    	super(owner);
    	ordered = true;
    	this.message = message;
    	okLabel = okButton;
    	// A button is shown only when an OK label is given; without one the dialog closes on the
    	// first click, as in the unordered mode.
    	cancelActive = okButton != null;
    	this.mapChosenForKey = mapChosenForKey == null ? new HashMap<KeyClass, Boolean>() : mapChosenForKey;
    	this.mapEnabledForKey = mapEnabledForKey == null ? new HashMap<KeyClass, Boolean>() : mapEnabledForKey;
    	
    	// Keys marked true in the caller's chosen map start out selected, so getSelected returns
    	// them even if the user clicks nothing.
    	if (mapChosenForKey != null) {
    		for (KeyClass k : mapChosenForKey.keySet()) {
    			Boolean chosen = mapChosenForKey.get(k);
    			if (chosen != null && chosen) {
    				selected.add(k);
    			}
    		}
    	}
    	
    	startup(null, orderedMap);
    }
    
    private void startup(Map<KeyClass, ? extends Object> map, OrderedMap<KeyClass> orderedMap) {
    	if (map == null) {
    		this.map = new HashMap<KeyClass, Object>();
    	} else {
    		this.map = map;
    	}
    	if (orderedMap == null) {
    		this.orderedMap = new OrderedMap<KeyClass>();
    	} else {
    		this.orderedMap = orderedMap;
    	}
    	
        // The option source is the plain map when one is given, else the ordered map; its row
        // count sizes the options table.
        setupComponents(
        		map == null ? orderedMap.iterator() : map.keySet().iterator(), 
        		map == null ? orderedMap.rows() : map.keySet().size(), 
        		map == null
		);
    	
		setUndecorated(true);
		setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
		getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		
    	// Sizing happens after the components are in place, and setVisible comes last because on a
    	// modal dialog it blocks until close.
    	setSize(getLayout().minimumLayoutSize(getRootPane()));
		setLocationRelativeTo(getParent());
        setModal(true);
		setVisible(true);
    }
    
    private void setupComponents(Iterator<KeyClass> it, Integer size, boolean isOrdered) {
    	// Scroll pane if needed the set of options are too high
    	
    	double[] cols = new double[]{TableLayout.PREFERRED};
    	// One row for the options, two more for message and separator, and two for separator and
    	// button; with both present there are 5 rows.
    	double[] rows = new double[(message == null ? 0 : 2) + 1 + (cancelActive ? 2 : 0)];
    	for (int i = 0; i < rows.length; i++) {
    		rows[i] = TableLayout.PREFERRED;
    	}
        TableLayout layout = new TableLayout(cols, rows);
        layout.setVGap(3);
        getContentPane().setLayout(layout);
        int shift = 0;
        if (message != null) {
        	labelMessage.setText(message);
        	getContentPane().add(labelMessage, new TableLayoutConstraints(0, shift++));
        	getContentPane().add(new JSeparator(), new TableLayoutConstraints(0, shift++));
        }
        setupOptionsComponents(it, size);
    	getContentPane().add(optionsScrollPane, new TableLayoutConstraints(0, shift++));
    	if (cancelActive) {
    		getContentPane().add(new JSeparator(), new TableLayoutConstraints(0, shift++));
        	submitButton.setObject(isOrdered ? okLabel : CANCEL_LABEL);
        	submitButton.setClickable(true);
        	submitButton.setPreferredSize(BUTTON_SIZE);
        	getContentPane().add(submitButton, new TableLayoutConstraints(0, shift++));
        	addListenerToComponent(submitButton);
    	} 

    	((JComponent) getContentPane()).setBorder(BorderFactory.createRaisedBevelBorder());
    }
    
    private void setupOptionsComponents(Iterator<KeyClass> it, Integer size) {
    	int maxWidth = OPTION_SIZE.width;
    	
    	double[] cols = new double[]{TableLayout.PREFERRED};
    	double[] rows = new double[size];
    	for (int i = 0; i < rows.length; i++) {
    		rows[i] = TableLayout.PREFERRED;
    	}
        TableLayout layout = new TableLayout(cols, rows);
        layout.setVGap(3);
        optionsPanel.setLayout(layout);
    	KeyClass key = null;
    	// At most size fields are made, stopping early if the iterator runs out; row i of the
    	// options panel holds the i-th key.
    	for (int i = 0; i < size && it.hasNext(); i++) {  
    		key = it.next();
    		LeafInputField<Object> field = new LeafInputField<Object>();
    		Object obj = null;
    		if (ordered) {
    			List<Object> objects = orderedMap.getValues(key);
    			// An ordered key may hold several values; only the first is shown, and a key with
    			// none gets a field with a null object.
    			obj = objects == null || objects.size() == 0 ? null : objects.get(0);
    		} else {
    			obj = map.get(key);
    		}
            field.setObject(obj);
            Boolean chosen = mapChosenForKey.get(key);
            field.setSelected(chosen != null && chosen);
            Boolean enabled = mapEnabledForKey.get(key);
            // A key missing from the enabled map stays clickable.
            field.setClickable(enabled == null ? true : enabled);
            // The list widens to fit the widest field that reports a size.
            if (field.size != null && field.size.width > maxWidth) {
            	maxWidth = field.size.width;
            }
        	optionsPanel.add(field, new TableLayoutConstraints(0, i));
        	addListenerToComponent(field);
    	}	
    	
    	optionsScrollPane.setViewportView(optionsPanel);
    	optionsScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    	
    	JScrollBar sbr = optionsScrollPane.getVerticalScrollBar();
    	sbr.setUnitIncrement((int) OPTION_SIZE.getHeight() + 3);
    	optionsScrollPane.setVerticalScrollBar(sbr);
    	optionsScrollPane.setVerticalScrollBarPolicy(size > MAX_VISIBLE_OPTIONS ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS : ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
    	// Height is rows times 23 pixels, capped at 20 rows: 5 options give 115, and 30 options
    	// give 460 and scroll. The extra 30 pixels of width leave room for the scroll bar.
    	optionsScrollPane.setPreferredSize(new Dimension(
    			maxWidth + 30, 
    			size > MAX_VISIBLE_OPTIONS ? MAX_VISIBLE_OPTIONS * (int) (OPTION_SIZE.getHeight() + 3.0) : size * (int) (OPTION_SIZE.getHeight() + 3.0)
		));
    }
    
    @SuppressWarnings("unchecked")
	private KeyClass getKeyForValue(Object value) {
    	// Reverse lookup that returns the first key, in the map's iteration order, whose value
    	// equals the clicked object, so duplicate values resolve to one key. In the ordered mode
    	// the plain map is empty, so the ordered map answers instead.
    	if (value != null && map.containsValue(value)) {
    		for (KeyClass key : map.keySet()) {
    			if (map.get(key).equals(value)) {
    				return key;
    			}
    		}
    	} else if (ordered) {
    		return (KeyClass) orderedMap.getKeyForValue(value);
    	}
    	return null;
    }
    
    private void addListenerToComponent(JComponent component) {
    	component.addPropertyChangeListener(new PropertyChangeListener() {
			@SuppressWarnings("unchecked")
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getSource() instanceof LeafInputField) {
					LeafInputField<Object> input = (LeafInputField<Object>) evt.getSource();
		    		String property = evt.getPropertyName();				
					// A click on an option toggles its key in selected and its field's highlight;
					// a field whose object is null is not toggled.
					if ("LEAF_PROPERTY_CHANGED_CLICK".equals(property)) {
						KeyClass k = null;
						if (!input.equals(submitButton)) {
							Object value = input.getObject();
							if (value != null) {
								k = getKeyForValue(value);
								if (selected.contains(k)) {
									selected.remove(k);
									input.setSelected(false);
								} else {
									selected.add(k);
									input.setSelected(true);
								}
							}
						}
						// Without an OK label any click closes the dialog; with one, only the
						// button does, so several options can be toggled first.
						if (okLabel == null || input.equals(submitButton)) {
							close();
						}
					}
				}
			}
    	});
    }
    
    public KeyClass getOption() {
    	// Null when nothing was picked; otherwise the earliest entry of the selection list.
    	return selected.isEmpty() ? null : selected.get(0);
    }
    
    public List<KeyClass> getSelected() {
    	// The live list is returned, so later changes to it show up here.
    	return selected;
    }
    
    public void close() {
    	// Hiding the modal dialog returns control to the code that opened it.
    	setVisible(false);
    	dispose();
    }
}
