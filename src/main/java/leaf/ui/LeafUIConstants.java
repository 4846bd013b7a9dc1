/*
 * Icon resource paths, each built by appending a PNG file name to BASE, so moving the icon folder
 * means changing BASE only.
 */
package leaf.ui;

public interface LeafUIConstants {
	 String BASE = "leaf/ui/icons/";

	 String ICON_ADD = BASE + "add.png";
	 String ICON_CREATE = BASE + "create.png";
	 String ICON_DELETE = BASE + "delete.png";
	 String ICON_EDIT = BASE + "edit.png";
	 String ICON_REMOVE = BASE + "rem.png";
	 String ICON_REVERT = BASE + "revert.png";
	 String ICON_SAVE = BASE + "save.png";
	 
}
