package gov.cynenex.trfinapp.activity.service.sightseeing.adapter.expandable;

/**
 * Where one row of an expandable list sits: its view type (0 group header, 1 child), the index of
 * its group and, for a child, its index inside that group.
 */
public class ViewType {

    private int viewType;
    private int groupItemIndex = 0;
    private int subItemIndex = -1;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getGroupItemIndex() {
        return groupItemIndex;
    }

    public void setGroupItemIndex(int groupItemIndex) {
        this.groupItemIndex = groupItemIndex;
    }

    public int getSubItemIndex() {
        return subItemIndex;
    }

    public void setSubItemIndex(int subItemIndex) {
        this.subItemIndex = subItemIndex;
    }
}
