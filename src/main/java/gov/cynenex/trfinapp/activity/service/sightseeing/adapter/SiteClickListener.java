/*
 * Callback through which a list row hands its attraction to the caller.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.adapter;

import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;

/**
 * 旅遊景點分類列表
 */
public interface SiteClickListener {
    void onItemClicked(AttractionDataVO data);
}
