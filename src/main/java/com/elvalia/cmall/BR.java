package com.elvalia.cmall;

/**
 * A utility class that is used to associate fields in layout
 * files with the corresponding fields in the binding class.
 */
public class BR {
  /**
   * These values index the name table in DataBinderMapper, so any renumbering must keep both in
   * the same order.
   */
  public static final int _all = 0;

  public static final int branchName = 1;

  public static final int distance = 2;

  public static final int haveCoverMenu = 3;

  public static final int haveInstantValue = 4;

  public static final int haveReportIssue = 5;

  public static final int instantCondition = 6;

  public static final int instantValue = 7;

  public static final int people = 8;

  public static final int point = 9;

  public static final int rate = 10;

  public static final int shopName = 11;

  public static final int view = 12;

  public static final int viewmodel = 13;
}
