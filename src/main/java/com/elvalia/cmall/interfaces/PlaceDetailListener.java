/*
 * Place-detail navigator callbacks for map, cover menu, issue reports and tab icons.
 */
package com.elvalia.cmall.interfaces;

public interface PlaceDetailListener extends NavigatorListener {
    void onMapClicked();

    void onCoverMenuClicked();

    void onReportIssueClicked();

    void addIconTab(int levelColor);

}
