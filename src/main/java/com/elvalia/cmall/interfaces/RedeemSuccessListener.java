/*
 * Navigator callbacks for the redeem-success screen, plus an issue-report click.
 */
package com.elvalia.cmall.interfaces;

public interface RedeemSuccessListener extends NavigatorListener {
    void onReportIssueClicked();
}
