/*
 * Callback an adapter uses to report a tapped row's position and its data item.
 */
package gov.cynenex.trfinapplication.activity.education.adapter;

public interface CustomItemClick {

    void onItemClick(int position, Object item);
}
