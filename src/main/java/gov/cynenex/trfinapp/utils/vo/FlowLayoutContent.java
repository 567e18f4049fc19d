/*
 * Holds a display name and a mutable selected flag, both public and set by the constructor.
 */
package gov.cynenex.trfinapp.utils.vo;

public class FlowLayoutContent {
    public String name;
    public boolean isSelected;

    public FlowLayoutContent(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }
}
